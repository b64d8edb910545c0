/*
 * Drives the app's screens under Robolectric: each test builds an activity, clicks a view or calls
 * onBackPressed, then reads the intent it launched from the application shadow. started() removes
 * and returns the most recently started intent, and next() checks that intent's target before
 * building that screen from it, so a test can walk a chain of screens one click at a time.
 * LinkLauncher.requestType is a static field shared by the screens, which the tests set or read to
 * steer the flow. Frames stay paused in every test, and the clock moves only where a test idles
 * the main looper.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.launcher.LinkLauncher;

/**
 * The start screen, the hub, the request flow, the exit dialog and the sponsor links.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    /** The gift's zoom loop never ends: frames run only when a test moves the clock. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * setup() runs the screen through create, start, resume and visible, so listeners and anything
     * launched on creation are in place when it returns.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns null once nothing further was started, which tests use to prove a click launched
     * nothing.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Checks that the last started screen is the given one, and opens it from that intent. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Handing the same intent on keeps its extras, as the real launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void assertSponsorTab() {
        // A sponsor launch must be a VIEW intent pinned to the browser package, carrying a
        // custom-tabs session extra and aimed at the Open_link string.
        Intent tab = started();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Open_link), tab.getDataString());
    }

    @Test
    public void startButtonReachesHubWhoseAreasOpenTheirScreens() {
        start(StartActivity.class).findViewById(R.id.btnStart).performClick();
        HashTagFollowerActivity hub = next(HashTagFollowerActivity.class);

        // Paired by index: llBoost and rvAnimation both lead to HomeMenuActivity, llHash to the
        // hashtag list, ivGift to the gift screen. The single isFinishing check after the loop
        // shows the clicks finish the hub.
        int[] areas = {R.id.llBoost, R.id.rvAnimation, R.id.llHash, R.id.ivGift};
        Class<?>[] screens = {HomeMenuActivity.class, HomeMenuActivity.class, HashTagListActivity.class,
                GiftFoundActivity.class};
        for (int i = 0; i < areas.length; i++) {
            hub.findViewById(areas[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        assertTrue(hub.isFinishing());
    }

    @Test
    public void requestFlowLeadsFromMenuToThankyou() {
        HomeMenuActivity menu = start(HomeMenuActivity.class);
        // btnGetFans2 sets like, btnGetFans3 comment, btnGetFans follower. Follower is clicked
        // last, so its intent is the one next() takes and follower is the value the name screen
        // reads, sending the flow to AddFollowersActivity.
        int[] buttons = {R.id.btnGetFans2, R.id.btnGetFans3, R.id.btnGetFans};
        String[] modes = {"like", "comment", "follower"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(modes[i], LinkLauncher.requestType);
        }
        next(NoticeActivity.class).findViewById(R.id.btnContinue).performClick();
        TiktokNameActivity name = next(TiktokNameActivity.class);
        ((EditText) name.findViewById(R.id.edUserName)).setText("someone");
        // A non-empty username is needed for btnNext to move on.
        name.findViewById(R.id.btnNext).performClick();
        next(AddFollowersActivity.class).findViewById(R.id.fa_txt200).performClick();
        next(FollowersStarActivity.class).findViewById(R.id.btnStar).performClick();
        next(Thankyou.class);
    }

    @Test
    public void usernameCheckThenModeChoosesTheAmountScreen() {
        TiktokNameActivity name = start(TiktokNameActivity.class);
        // Pops anything queued while the screen was set up, so the assertNull below sees only what
        // the click started.
        started();
        name.findViewById(R.id.btnNext).performClick();
        assertEquals("Please Enter Your Username", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(name.isFinishing());

        ((EditText) name.findViewById(R.id.edUserName)).setText("someone");
        // LIKE still picks the likes screen, so that check ignores case; a value other than like
        // or follower falls through to the comment screen.
        String[] modes = {"LIKE", "follower", "anything"};
        Class<?>[] screens = {AddLikeActivity.class, AddFollowersActivity.class, AddCommentActivity.class};
        for (int i = 0; i < modes.length; i++) {
            // requestType is static, so it is set before each click instead of relying on a value
            // left by another test.
            LinkLauncher.requestType = modes[i];
            name.findViewById(R.id.btnNext).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void everyAmountTileOpensItsStarScreen() {
        Class<?>[] addScreens = {AddFollowersActivity.class, AddLikeActivity.class, AddCommentActivity.class};
        Class<?>[] starScreens = {FollowersStarActivity.class, LikeStarActivity.class, CommentStarActivity.class};
        // Each of the six tiles on an amount screen must open that screen's matching star screen;
        // only the target class is compared.
        int[] tiles = {R.id.fa_txt200, R.id.fa_txt500, R.id.fa_txt800, R.id.fa_txt1000, R.id.fa_txt1m, R.id.fa_txt2m};
        for (int i = 0; i < addScreens.length; i++) {
            Activity add = start(addScreens[i].asSubclass(Activity.class));
            for (int tile : tiles) {
                add.findViewById(tile).performClick();
                assertEquals(starScreens[i].getName(), started().getComponent().getClassName());
            }
        }
    }

    @Test
    public void backGoesToEachScreensFixedScreen() {
        // Each pair is a screen and the screen its Back must start; these screens start a fixed
        // screen and finish instead of returning through the back stack.
        Class<?>[][] backs = {
                {HashTagFollowerActivity.class, StartActivity.class},
                {HomeMenuActivity.class, HashTagFollowerActivity.class},
                {GiftFoundActivity.class, HashTagFollowerActivity.class},
                {NoticeActivity.class, HomeMenuActivity.class},
                {TiktokNameActivity.class, NoticeActivity.class},
                {AddFollowersActivity.class, TiktokNameActivity.class},
                {AddLikeActivity.class, TiktokNameActivity.class},
                {AddCommentActivity.class, TiktokNameActivity.class},
                {FollowersStarActivity.class, AddFollowersActivity.class},
                {LikeStarActivity.class, AddLikeActivity.class},
                {CommentStarActivity.class, AddCommentActivity.class},
                {HashTagListActivity.class, HashTagFollowerActivity.class},
                {TagsActivity.class, HashTagListActivity.class},
        };
        for (Class<?>[] back : backs) {
            Activity screen = start(back[0].asSubclass(Activity.class));
            screen.onBackPressed();
            // The simple name is the failure message, so a failing row names its screen.
            assertEquals(back[0].getSimpleName(), back[1].getName(), started().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void thankyouBackShowsExitDialogThatOnlyItsButtonsClose() {
        Thankyou thanks = start(Thankyou.class);
        thanks.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back on the exit dialog must leave it showing; only its two buttons act.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // No starts the start screen but leaves Thankyou running, so Yes can still be pressed on
        // the same dialog afterwards.
        dialog.findViewById(R.id.btnNo).performClick();
        assertEquals(StartActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(thanks.isFinishing());

        dialog.findViewById(R.id.btnYes).performClick();
        // Yes is what finishes Thankyou.
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void sponsorPageOpensInCustomTab() {
        // Both screens show a loading dialog on creation and launch the sponsor tab only after a
        // delay; 700 ms of clock covers it, and the dialog must be gone by then.
        Class<?>[] overlayScreens = {HashTagFollowerActivity.class, GiftFoundActivity.class};
        for (Class<?> screen : overlayScreens) {
            start(screen.asSubclass(Activity.class));
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertNull(started());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            assertFalse(loading.isShowing());
            assertSponsorTab();
        }

        start(Thankyou.class);
        // Thankyou opens the sponsor tab during setup, with no loading dialog or delay.
        assertSponsorTab();

        Class<?>[] screensWithLink = {HashTagFollowerActivity.class, HomeMenuActivity.class, NoticeActivity.class,
                TiktokNameActivity.class, AddFollowersActivity.class, HashTagListActivity.class, TagsActivity.class};
        for (Class<?> screen : screensWithLink) {
            Activity activity = start(screen.asSubclass(Activity.class));
            ArrayList<View> links = new ArrayList<>();
            // Each of these screens holds a view whose text is the sponsor string; the first match
            // is clicked.
            activity.getWindow().getDecorView().findViewsWithText(links, activity.getString(R.string.sponsor),
                    View.FIND_VIEWS_WITH_TEXT);
            links.get(0).performClick();
            assertSponsorTab();
        }
    }
}
