/*
 * Three buttons each store a request kind ("follower", "like" or "comment") in the static
 * LinkLauncher.requestType, then open NoticeActivity and finish this screen. That string is the
 * only difference between the three handlers, so later screens see which button was chosen only
 * through that field. LinkLauncher.showLoadingThenOpen runs right after the layout is set. Back
 * starts HashTagFollowerActivity.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.launcher.LinkLauncher;

public class HomeMenuActivity extends AppCompatActivity {

    public LinearLayout getFans1Layout;
    public LinearLayout getFans2Layout;
    public LinearLayout getFans3Layout;

    /**
     * Redirects back to a new HashTagFollowerActivity instead of popping.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HashTagFollowerActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home_menu);
        LinkLauncher.showLoadingThenOpen(this);

        // Must follow setContentView; a missing id would make the setOnClickListener call below
        // throw a NullPointerException.
        getFans1Layout = findViewById(R.id.btnGetFans);
        getFans2Layout = findViewById(R.id.btnGetFans2);
        getFans3Layout = findViewById(R.id.btnGetFans3);

        getFans1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // requestType is static, so this value outlives this activity and stays in place
                // until another button overwrites it.
                LinkLauncher.requestType = "follower";
                HomeMenuActivity.this.startActivity(new Intent(HomeMenuActivity.this, NoticeActivity.class));
                HomeMenuActivity.this.finish();

            }
        });
        getFans2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same flow as the first button, recording "like" in requestType.
                LinkLauncher.requestType = "like";
                HomeMenuActivity.this.startActivity(new Intent(HomeMenuActivity.this, NoticeActivity.class));
                HomeMenuActivity.this.finish();

            }
        });
        getFans3Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same flow again, recording "comment" in requestType.
                LinkLauncher.requestType = "comment";
                HomeMenuActivity.this.startActivity(new Intent(HomeMenuActivity.this, NoticeActivity.class));
                HomeMenuActivity.this.finish();

            }
        });
    }

    /**
     * Opens the Open_link string resource in a Custom Tab pinned to the com.android.chrome
     * package; the View is unused.
     */
    public void openBrowser(View v){
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(getResources().getString(R.string.Open_link)));
    }
}
