/*
 * Runnable that moves from the splash screen to StartActivity and finishes the splash activity, so
 * back navigation does not return to it.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;

import com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid.SplashActivity;
import com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid.StartActivity;

public class SplashNavigator implements Runnable {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
