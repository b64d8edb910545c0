/*
 * Final screen that only shows its layout and catches the back button. Back shows an exit dialog:
 * "No" opens StartActivity and "Yes" closes the app's task. The dialog is never dismissed in code
 * and this activity is not finished when "No" is chosen.
 */
package com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.LinkLauncher;

public class Thankyou extends AppCompatActivity {

    public void showExitDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and taps outside cannot close the dialog, so one of the two buttons must be chosen.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        TextView exit_no = dialog.findViewById(R.id.btnNo);
        TextView exit_yes = dialog.findViewById(R.id.btnYes);
        exit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Thankyou.this, StartActivity.class);
                startActivity(intent);

            }
        });
        exit_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and every activity below it in the task with the same
                // affinity.
                finishAffinity();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        LinkLauncher.attach(this);
    }
}
