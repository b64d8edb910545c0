/*
 * Opens one fixed web page in a Custom Tab, either at once through attach or after a short loading
 * overlay through showLoadingThenOpen. Both paths end in openInTab.
 */
package app.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Window;

import androidx.browser.customtabs.CustomTabsIntent;

import com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid.R;

public class LinkLauncher {

    public static String requestType = "";
    public static Dialog loadingDialog;            // Loading overlay

    public static void showLoadingThenOpen(final Activity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own content visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.dialog_ads_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread; after 700 ms the overlay closes and the tab opens.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadingDialog.dismiss();
                openInTab(activity);
            }
        }, 700);
    }
    /**
     * Opens the page in a Custom Tab at once, without the loading overlay.
     */
    public static void attach(final Activity activity) {
        openInTab(activity);
    }

    private static void openInTab(final Activity activity) {
        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Pinning the package limits the tab to that one browser; if it is not installed, starting
        // the intent throws ActivityNotFoundException.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity,
                Uri.parse("http://251.live.qureka.com"));

    }
}
