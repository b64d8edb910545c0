/*
 * Asks for a username and will not go on while the field is empty. It then opens the follower,
 * like or comment screen according to the shared LinkLauncher.requestType. The typed name is only
 * checked for emptiness and is not stored or passed on. Back returns to NoticeActivity, and each
 * forward step finishes this screen so it drops off the back stack.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.launcher.LinkLauncher;

public class TiktokNameActivity extends AppCompatActivity {
    public EditText userNameField;
    public Button nextButton;

    @Override
    public void onBackPressed(){
        startActivity(new Intent(TiktokNameActivity.this, NoticeActivity.class));
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok_name);
        LinkLauncher.attach(this);

        userNameField=findViewById(R.id.edUserName);
        nextButton=findViewById(R.id.btnNext);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a truly empty field is rejected. The text is not trimmed, so a name made
                // only of spaces passes.
                if (userNameField.getText().toString().equalsIgnoreCase("")){

                    Toast.makeText(TiktokNameActivity.this, "Please Enter Your Username", Toast.LENGTH_SHORT).show();
                }else{
                    // LinkLauncher.requestType picks the next screen, matched case-insensitively.
                    // "follower" and "like" have their own screens, and any other value goes to
                    // AddCommentActivity.
                    if (LinkLauncher.requestType.equalsIgnoreCase("follower")){
                        startActivity(new Intent(TiktokNameActivity.this,AddFollowersActivity.class));
                        finish();
                    }else if (LinkLauncher.requestType.equalsIgnoreCase("like")){
                        startActivity(new Intent(TiktokNameActivity.this, AddLikeActivity.class));
                        finish();
                    }else {
                        startActivity(new Intent(TiktokNameActivity.this, AddCommentActivity.class));
                        finish();
                    }
                }
            }
        });

    }
    /**
     * Same Chrome-bound Custom Tab launcher as in TagsActivity. It takes a View so it can serve as
     * a click handler.
     */
    public void openBrowser(View v) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(getString(R.string.Open_link)));
    }
}
