/*
 * Entry screen with three tappable areas and an animated gift icon: the boost area and the
 * animation area both open HomeMenuActivity, the hashtag area opens HashTagListActivity, and the
 * gift opens GiftFoundActivity. Each navigation finishes this activity. The gift alternates
 * between two loaded animations, each one's end callback starting the other, so the icon keeps
 * pulsing. Back starts StartActivity and finishes.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.launcher.LinkLauncher;

public class HashTagFollowerActivity extends AppCompatActivity {

    public LinearLayout boostLayout;
    public LinearLayout hashLayout;
    public LinearLayout animationLayout;
    public ImageView giftImage;

    /**
     * Back is redirected to a new StartActivity instead of popping the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hash_tag_follower);
        LinkLauncher.showLoadingThenOpen(this);

        boostLayout = findViewById(R.id.llBoost);
        hashLayout = findViewById(R.id.llHash);
        animationLayout = findViewById(R.id.rvAnimation);
        giftImage = findViewById(R.id.ivGift);

        // Each animation is loaded once and held as a final local so the two anonymous listeners
        // below can start each other's instance.
        final Animation animationZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        final Animation animationZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);

        // The first zoom-in starts here; animations advance only while frames are drawn, after
        // onCreate returns, so the listeners attached just below are in place when it ends.
        giftImage.startAnimation(animationZoomIn);

        // zoom in and out of the gift icon in an endless loop
        animationZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) { }

            // Hands over to zoom-out when zoom-in ends; with the mirror listener below this forms
            // the endless loop.
            @Override
            public void onAnimationEnd(Animation animation) {
                giftImage.startAnimation(animationZoomOut);
            }
        });


        animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                giftImage.startAnimation(animationZoomIn);
            }
        });


        giftImage.setOnClickListener(new GiftClickListener());

        // The animation area and the boost area have the same destination.
        animationLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HashTagFollowerActivity.this.startActivity(new Intent(HashTagFollowerActivity.this, HomeMenuActivity.class));
                HashTagFollowerActivity.this.finish();
            }
        });

        this.boostLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HashTagFollowerActivity.this.startActivity(new Intent(HashTagFollowerActivity.this, HomeMenuActivity.class));
                HashTagFollowerActivity.this.finish();
            }
        });
        this.hashLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HashTagFollowerActivity.this.startActivity(new Intent(HashTagFollowerActivity.this, HashTagListActivity.class));
                HashTagFollowerActivity.this.finish();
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


    /**
     * Inner class so it can start GiftFoundActivity from, and finish, the enclosing activity.
     */
    class GiftClickListener implements View.OnClickListener {
        public void onClick(View view) {
            HashTagFollowerActivity.this.startActivity(new Intent(HashTagFollowerActivity.this, GiftFoundActivity.class));
            HashTagFollowerActivity.this.finish();
        }
    }
}
