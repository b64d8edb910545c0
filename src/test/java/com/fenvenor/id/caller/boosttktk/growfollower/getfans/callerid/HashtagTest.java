/*
 * Tests the hashtag browser against the SQLite database that the app copies from its assets to
 * myodb.sqlite. The category and tag lists are RecyclerViews with an empty ad slot at each
 * position divisible by four, so data rows sit at 1 to 3, 5 to 7 and so on. The helpers lay a list
 * out before reading a row, open the tags screen with the extras the category list sends, and read
 * the clipboard. Dialog buttons queue their work on the main looper, which press() advances;
 * start() and started() come from FlowTest.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDebug;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The hashtag browser over the bundled database: categories, tags, copy, and copy and open.
 */
@RunWith(RobolectricTestRunner.class)
public class HashtagTest {

    /**
     * Package under which the last test registers an installed app with a launcher activity, so
     * the screen launches it instead of the web page.
     */
    static final String VIDEO_APP = "com.zhiliaoapp.musically";
    /**
     * Hashtags of the row at position 1 in category 2, both as displayed and as copied.
     */
    static final String TRAVEL_1 = "#travel #wanderlust #trip #explore";

    @Before
    public void pauseFrames() {
        // Frames are paused as in FlowTest; row() lays the lists out by hand instead.
        ShadowChoreographer.setPaused(true);
    }

    /** Lays the list out and returns its row at that position. */
    static View row(RecyclerView list, int position) {
        // A fixed 480 by 4000 box fits the 9 category rows or 5 tag rows; a position not laid out
        // has no view holder, and reading its itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static TagsActivity openTags(int categoryId, String title) {
        // id_cat and title are the extras the category list puts on its intent, as the first test
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagsActivity.class)
                .putExtra("id_cat", categoryId).putExtra("title", title);
        return Robolectric.buildActivity(TagsActivity.class, intent).setup().get();
    }

    static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so it fails if nothing was copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Presses a button of the open AlertDialog and lets the clock run on, so that its queued
     * listener and dismissal run.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // One simulated second lets the click's posted listener and the dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void categoryListShowsTheAssetsCategoriesAndOpensTheTappedOne() {
        HashTagListActivity screen = FlowTest.start(HashTagListActivity.class);
        // Creating the screen copies the bundled database out of assets into the databases folder.
        assertTrue(screen.getDatabasePath("myodb.sqlite").exists());
        // The asset copy replaces that file, so no connection may stay open on it.
        for (SQLiteDebug.DbStats open : SQLiteDebug.getDatabaseInfo().dbStats) {
            assertNotEquals(screen.getDatabasePath("myodb.sqlite").getPath(), open.dbName);
        }
        RecyclerView list = screen.findViewById(R.id.categories);
        // 9 rows: ad slots at 0, 4 and 8, and six categories between them.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Love", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());

        // With slots at 0 and 4, position 5 holds the fourth category, which the intent carries as
        // id_cat 4 with its name as title.
        row(list, 5).performClick();
        Intent tags = FlowTest.started();
        assertEquals(TagsActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals(4, tags.getIntExtra("id_cat", -1));
        assertEquals("Fitness", tags.getStringExtra("title"));

        // The gift icon here leads to the gift screen, as on the hub.
        screen.findViewById(R.id.ivGift).performClick();
        assertEquals(GiftFoundActivity.class.getName(), FlowTest.started().getComponent().getClassName());
    }

    @Test
    public void tagsScreenListsOnlyTheChosenCategorysRows() {
        TagsActivity screen = openTags(2, "Travel");
        // The header is the title extra followed by Tags.
        assertEquals("Travel Tags", ((TextView) screen.findViewById(R.id.tagheader)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.tags);
        // 5 rows: slots at 0 and 4 around the three Travel rows at 1 to 3.
        assertEquals(5, list.getAdapter().getItemCount());
        for (int position = 1; position <= 3; position++) {
            String title = ((TextView) row(list, position).findViewById(R.id.tag_title)).getText().toString();
            assertTrue(title, title.startsWith("Travel"));
        }
    }

    @Test
    public void bothListsHoldAnEmptyAdSlotAtEveryFourthPositionOnly() {
        RecyclerView categories = FlowTest.start(HashTagListActivity.class).findViewById(R.id.categories);
        RecyclerView tags = openTags(1, "Love").findViewById(R.id.tags);
        for (RecyclerView list : new RecyclerView[] {categories, tags}) {
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                View row = row(list, position);
                // A row is the ad view exactly when its position is a multiple of four, and that
                // view stays empty.
                assertEquals("position " + position, position % 4 == 0, row.getId() == R.id.llNativeView);
                assertTrue(row.getId() != R.id.llNativeView || ((ViewGroup) row).getChildCount() == 0);
            }
        }
    }

    @Test
    public void copyPutsTheTrimmedHashtagsOnTheClipboard() {
        TagsActivity screen = openTags(2, "Travel");
        View travel1 = row((RecyclerView) screen.findViewById(R.id.tags), 1);
        assertEquals(TRAVEL_1, ((TextView) travel1.findViewById(R.id.tag_hashtags)).getText().toString());

        // Copy puts the shown hashtags on the clipboard unchanged and confirms with a toast.
        travel1.findViewById(R.id.btnCopy).performClick();
        assertEquals(TRAVEL_1, clipboardText());
        assertEquals(screen.getString(R.string.hashtags_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAndOpenAsksThenOpensTheVideoAppOrItsPage() throws Exception {
        TagsActivity screen = openTags(2, "Travel");
        // Pops anything started during setup, so the assertNull after No checks only the dialog.
        FlowTest.started();
        View openCopy = row((RecyclerView) screen.findViewById(R.id.tags), 1).findViewById(R.id.btnOpenCopy);

        openCopy.performClick();
        // The clipboard is filled on the click itself, before the dialog is answered.
        assertEquals(TRAVEL_1, clipboardText());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.do_you_want_open_insta),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The dialog ignores Back; only its buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // No closes the dialog without starting anything.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(FlowTest.started());

        openCopy.performClick();
        // With no video app installed, Yes falls back to a VIEW intent on the site's home page.
        press(AlertDialog.BUTTON_POSITIVE);
        Intent page = FlowTest.started();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.tiktok.com/", page.getDataString());

        // Registers an installed package with a MAIN/LAUNCHER activity, so the package manager can
        // now return a launch intent for it.
        ShadowPackageManager packages = shadowOf(screen.getPackageManager());
        PackageInfo videoApp = new PackageInfo();
        videoApp.packageName = VIDEO_APP;
        packages.installPackage(videoApp);
        ComponentName main = new ComponentName(VIDEO_APP, VIDEO_APP + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);

        openCopy.performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Once that app is present, Yes starts its launcher activity instead of the web page.
        assertEquals(main, FlowTest.started().getComponent());
    }
}
