/*
 * Splash screen that shows its layout, then hands navigation to SplashNavigator after a short
 * delay.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.SplashNavigator;

/**
 * Launcher screen. Shows the app's name, then SplashNavigator opens StartActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Handler() binds to the looper of onCreate's thread, the main one, so SplashNavigator
        // runs there 1500 ms later.
        new Handler().postDelayed(new SplashNavigator(this), 1500);
    }
}
