/*
 * Star screen reached from the comment amounts; Back returns to AddCommentActivity instead.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;

public class CommentStarActivity extends FollowersStarActivity {

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AddCommentActivity.class));
        finish();
    }
}
