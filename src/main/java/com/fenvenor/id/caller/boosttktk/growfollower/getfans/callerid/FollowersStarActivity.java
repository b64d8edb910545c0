package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Star screen of the request flow; its button leads on to Thankyou. LikeStarActivity and
 * CommentStarActivity share it and differ only in where Back goes.
 */
public class FollowersStarActivity extends AppCompatActivity {

    /**
     * Star screen of the follower mode. Like and comment reuse its layout and button, and change
     * only onBackPressed.
     */
    public Button starButton;

    /**
     * Back goes to the screen whose tiles led here.
     */
    @Override
    public void onBackPressed() {
        // The amount screen is started anew because this screen is finished, not popped back to.
        startActivity(new Intent(this, AddFollowersActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_star);

        starButton = findViewById(R.id.btnStar);
        // finish() after each start keeps at most one flow screen alive. Thankyou therefore has
        // nothing under it to return to.
        starButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FollowersStarActivity.this.startActivity(new Intent(FollowersStarActivity.this, Thankyou.class));
                FollowersStarActivity.this.finish();
            }
        });
    }
}
