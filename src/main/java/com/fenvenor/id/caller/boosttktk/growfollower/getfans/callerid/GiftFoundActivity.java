package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.LinkLauncher;

/**
 * Says a gift was found and opens the sponsor page, as the hub does.
 */
public class GiftFoundActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back always leads to the hub, whichever screen opened the gift.
        startActivity(new Intent(this, HashTagFollowerActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gift_found);
        // The loading overlay runs after setContentView, so it shows over this layout. The tab
        // opens only when the overlay closes, within the 700 ms the tests allow.
        LinkLauncher.showLoadingThenOpen(this);
    }
}
