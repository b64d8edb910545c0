/*
 * Shows the hashtags stored for one category, passed in as the "id_cat" extra, as a vertical list,
 * under a header made from the "title" extra. DatabaseHelper supplies the rows. onCreate wires the
 * views, prepares the database and then calls loadTags(), which fills the RecyclerView through a
 * TagAdapter. Back always goes to HashTagListActivity, not to whatever screen came before.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TagAdapter;
import app.launcher.LinkLauncher;
import app.database.DatabaseHelper;
import app.model.TaggedEntry;

import java.util.List;

public class TagsActivity extends AppCompatActivity implements TagAdapter.OnTagClickListener {

    public DatabaseHelper helper;

    public TextView headerText;
    public RecyclerView tagsList;

    public TagAdapter adapter;
    public List<TaggedEntry> tags;

    /**
     * Category whose tags are listed. It falls back to 1 when the intent has no "id_cat" extra.
     */
    public int catId;

    @Override
    public void onBackPressed() {
        // Starts the list screen explicitly and then finishes, so this screen leaves the back
        // stack.
        startActivity(new Intent(TagsActivity.this, HashTagListActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);
        LinkLauncher.attach(this);

        headerText = findViewById(R.id.tagheader);

        String headerTitle= getIntent().getStringExtra("title");
        headerText.setText(headerTitle+" "+ getResources().getString(R.string.tags_activity) );

        tagsList = findViewById(R.id.tags);
        tagsList.setHasFixedSize(true);
        tagsList.setLayoutManager(new LinearLayoutManager(this));

        // The database file must be in place before loadTags() runs, because loadTags() queries it
        // straight away; the connection that openDatabase() returns is not used, so it is closed.
        helper = new DatabaseHelper(this);
        helper.openDatabase().close();

        catId = getIntent().getIntExtra("id_cat", 1);

        loadTags();
    }

    public void loadTags() {

        Log.e("TAG",""+catId);
        // A new adapter is built on each call, so calling loadTags() again replaces the shown list
        // with fresh rows for the current catId.
        tags = helper.getTags(catId);

        adapter = new TagAdapter(this, tags);
        // Item clicks from the adapter reach onItemClick below, which currently does nothing.
        adapter.listener = TagsActivity.this;
        tagsList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Opens the Open_link string resource in a Custom Tab. setPackage ties the intent to the
     * Chrome package, so no other browser is picked.
     */
    public void openBrowser(View v) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(getString(R.string.Open_link)));
    }
}
