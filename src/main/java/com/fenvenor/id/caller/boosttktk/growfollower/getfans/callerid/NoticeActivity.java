/*
 * Shows a notice whose continue button starts TiktokNameActivity and finishes this activity, while
 * back starts HomeMenuActivity instead. Like the other screens, it calls
 * LinkLauncher.showLoadingThenOpen right after setting its layout.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.launcher.LinkLauncher;

/**
 * Interstitial screen between the menu and TiktokNameActivity. It does not change
 * LinkLauncher.requestType.
 */
public class NoticeActivity extends AppCompatActivity {

    public Button continueButton;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeMenuActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notice);
        LinkLauncher.showLoadingThenOpen(this);


        // Looked up after setContentView; a missing btnContinue id would make the next call throw
        // a NullPointerException.
        continueButton = findViewById(R.id.btnContinue);

        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NoticeActivity.this.startActivity(new Intent(NoticeActivity.this, TiktokNameActivity.class));
                NoticeActivity.this.finish();
            }
        });
    }

    /**
     * Loads the Open_link string resource in a Custom Tab targeted at the com.android.chrome
     * package; the View is ignored.
     */
    public void openBrowser(View v){
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(getResources().getString(R.string.Open_link)));
    }
}
