/*
 * Star screen reached from the like amounts; Back returns to AddLikeActivity instead.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;

public class LikeStarActivity extends FollowersStarActivity {

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AddLikeActivity.class));
        finish();
    }
}
