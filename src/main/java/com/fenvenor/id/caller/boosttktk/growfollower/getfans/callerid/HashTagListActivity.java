/*
 * Lists hashtag categories read through DatabaseHelper in a RecyclerView, splicing an "ads"
 * placeholder in at every fourth index, and opens TagsActivity with the tapped row's id and name.
 * onCreate first opens and closes the database, then copies the bundled myodb.sqlite asset over
 * the database file, and fills the list only if that copy ends without an exception. The same
 * two-animation gift loop as the entry screen runs here, and the gift opens GiftFoundActivity.
 * Back starts HashTagFollowerActivity.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.database.DatabaseHelper;
import app.model.CategoryEntry;
import app.launcher.LinkLauncher;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class HashTagListActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener {
    public CategoryAdapter adapter;
    /**
     * Shared by loadCategories and onItemClick; its indices are adapter positions, placeholders
     * included.
     */
    public List<CategoryEntry> categories;
    public RecyclerView categoryView;
    /**
     * Opened in onCreate, and closed again before the asset copy replaces the file.
     */
    public DatabaseHelper dbHelper;
    public ImageView giftImage;

    /**
     * Reads the categories, inserts the placeholders, then builds a new adapter and attaches it,
     * replacing any earlier one. The list returned by getCategories must support add at an index.
     */
    public void loadCategories() {
        this.categories = this.dbHelper.getCategories();
        // insert an "ads" placeholder entry at every fourth position
        for (int i = 0; i <= this.categories.size(); i++) {
            if (i % 4 == 0) {
                this.categories.add(i, new CategoryEntry(0, "ads"));
            }
        }
        this.adapter = new CategoryAdapter(this, this.categories);
        // Set before the adapter is attached, so clicks reach onItemClick from the first layout.
        this.adapter.listener = this;
        this.categoryView.setAdapter(this.adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is in the list that includes the placeholders, so an "ads" row sends id 0 and
        // the title "ads".
        int categoryId = this.categories.get(position).categoryId;
        String title = this.categories.get(position).categoryName;
        // "id_cat" and "title" are the extra keys sent with the row's values; this activity
        // finishes once TagsActivity starts.
        Intent intent = new Intent(this, TagsActivity.class);
        intent.putExtra("id_cat", categoryId);
        intent.putExtra("title", title);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HashTagFollowerActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hashtag_activity);
        LinkLauncher.showLoadingThenOpen(this);

        this.dbHelper = new DatabaseHelper(this);
        this.dbHelper.openDatabase().close();
        this.categoryView = findViewById(R.id.categories);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on updates.
        this.categoryView.setHasFixedSize(true);
        this.categoryView.setLayoutManager(new LinearLayoutManager(this));
        InputStream input;
        byte[] buffer;
        FileOutputStream output;

        // Gates loadCategories so categories are read only after a copy that threw nothing.
        boolean copied = false;


        // copy the bundled database from the assets into the app's databases folder
        try {
            input = this.getAssets().open("myodb.sqlite");
            // Copies in 1024-byte chunks; a 2500-byte asset is written as 1024, 1024 and 452
            // bytes, because each write uses only the count actually read.
            buffer = new byte[1024];
            // Writing to this path overwrites any existing file on every onCreate, after
            // openDatabase() has already run and its connection is closed.
            output = new FileOutputStream(getDatabasePath("myodb.sqlite"));

            int read;
            // read returns -1 at the end of the stream, which ends the loop; the log line runs
            // once per chunk, three times for the 2500-byte example.
            while((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
                Log.e("sqlite", "onCreate: opendb1");
            }

            // An exception in any step above jumps straight to the catch, skipping these closes
            // and leaving copied false.
            output.flush();
            output.close();
            input.close();
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (copied) {
            this.loadCategories();
        }

        giftImage = findViewById(R.id.ivGift);

        // As on the entry screen, each animation is loaded once and captured as final so the
        // listeners can start each other.
        final Animation animationZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        final Animation animationZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);

        giftImage.startAnimation(animationZoomIn);

        // zoom in and out of the gift icon in an endless loop
        animationZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Zoom-out follows zoom-in; the mirror listener below restarts zoom-in, keeping
                // the icon pulsing.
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


        // The gift leaves this screen for GiftFoundActivity and finishes it.
        giftImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HashTagListActivity.this.startActivity(new Intent(HashTagListActivity.this, GiftFoundActivity.class));
                HashTagListActivity.this.finish();
            }
        });
    }

    /**
     * Opens the Open_link string resource in a Custom Tab limited to the com.android.chrome
     * package; the View argument is ignored.
     */
    public void openBrowser(View v){
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(getResources().getString(R.string.Open_link)));
    }
}
