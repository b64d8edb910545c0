/*
 * Shows six image choices and sends each tap to CommentStarActivity, finishing this activity so it
 * does not stay on the back stack. It inflates activity_add_followers, so its view ids are the
 * same as in AddFollowersActivity and AddLikeActivity. Right after setting the layout it calls
 * LinkLauncher.showLoadingThenOpen with this activity, before any click is wired. Back does not
 * pop the stack: it starts TiktokNameActivity and finishes.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.launcher.LinkLauncher;

public class AddCommentActivity extends AppCompatActivity {

    public ImageView image200;
    public ImageView image500;
    public ImageView image800;
    public ImageView image1000;
    public ImageView image1m;
    public ImageView image2m;



    /**
     * Overrides the default pop: a new TiktokNameActivity is started and this one finished, so
     * back always lands on that screen whatever opened this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, TiktokNameActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_followers);
        LinkLauncher.showLoadingThenOpen(this);

        // These lookups must come after setContentView; if any id were missing from the layout,
        // findViewById would return null and the matching setOnClickListener call below would
        // throw a NullPointerException.
        this.image1m = findViewById(R.id.fa_txt1m);
        this.image2m = findViewById(R.id.fa_txt2m);
        this.image200 = findViewById(R.id.fa_txt200);
        this.image500 = findViewById(R.id.fa_txt500);
        this.image800 = findViewById(R.id.fa_txt800);
        this.image1000 = findViewById(R.id.fa_txt1000);
        // All six handlers do the same thing, so the named listener and the five anonymous ones
        // are interchangeable.
        this.image1m.setOnClickListener(new CommentStarClickListener());
        this.image2m.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AddCommentActivity.this.startActivity(new Intent(AddCommentActivity.this, CommentStarActivity.class));
                AddCommentActivity.this.finish();
            }
        });
        this.image200.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AddCommentActivity.this.startActivity(new Intent(AddCommentActivity.this, CommentStarActivity.class));
                AddCommentActivity.this.finish();
            }
        });
        this.image500.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AddCommentActivity.this.startActivity(new Intent(AddCommentActivity.this, CommentStarActivity.class));
                AddCommentActivity.this.finish();
            }
        });
        this.image800.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AddCommentActivity.this.startActivity(new Intent(AddCommentActivity.this, CommentStarActivity.class));
                AddCommentActivity.this.finish();
            }
        });
        this.image1000.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AddCommentActivity.this.startActivity(new Intent(AddCommentActivity.this, CommentStarActivity.class));
                AddCommentActivity.this.finish();
            }
        });
    }

    /**
     * Opens the URL held in the Open_link string resource in a Custom Tab whose intent is pinned
     * to the com.android.chrome package; the View argument is not used.
     */
    public void openBrowser(View v){
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(getResources().getString(R.string.Open_link)));
    }

    /**
     * Non-static inner class so it can reach the enclosing activity to start CommentStarActivity
     * and finish it.
     */
    class CommentStarClickListener implements View.OnClickListener {
        public void onClick(View view) {
            AddCommentActivity.this.startActivity(new Intent(AddCommentActivity.this, CommentStarActivity.class));
            AddCommentActivity.this.finish();
        }
    }
}
