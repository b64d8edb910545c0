/*
 * Shows hashtag groups in a RecyclerView with an ad row at each position divisible by four, and
 * lets the user copy a group's hashtags or copy them and then launch an external app. The
 * constructor inserts placeholder TaggedEntry objects into the list it receives so that list
 * positions line up with the ad slots chosen by getItemViewType. onBindViewHolder fills the title
 * and hashtag text and attaches two button handlers on each bind. The second handler shows a
 * confirmation dialog whose yes button starts a fixed app package if isPackageInstalled finds it,
 * or else opens a fixed web address.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid.R;

import app.model.TaggedEntry;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<TaggedEntry> tags;
    public OnTagClickListener listener;

    /**
     * Returns true when the package manager knows the package; NameNotFoundException is the only
     * sign of absence, so it becomes false.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public TagAdapter(Context context, List<TaggedEntry> tags) {
        this.context = context;
        // The list is kept by reference, so the placeholders inserted below also appear in the
        // caller's list.
        this.tags = tags;
        // insert a placeholder entry at every fourth position for the ad slots
        for (int i = 0; i <= tags.size(); i++) {
            // The loop bound rereads tags.size() on each pass, so it grows as placeholders go in.
            // With three entries a, b, c: i=0 inserts (size 4), i=4 inserts at the end (size 5),
            // i=5 adds nothing and i=6 ends the loop, giving ads, a, b, c, ads.
            if (i % 4 == 0) {
                // Each insertion lands after all earlier ones, so placeholders stay at multiples
                // of four and are never bound to a TagViewHolder.
                this.tags.add(i, new TaggedEntry(0, "ads", "ads"));
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // All placeholders share id 0.
        return tags.get(position).code;
    }

    @Override
    public int getItemViewType(int position) {
        if (position % 4 == 0) { // every fourth position is a native ad slot
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // native ad view
                final View adLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_view, parent, false);
                return new TagNativeAdViewHolder(adLayoutView);

            default: // list_item view
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tags_view, parent, false);
                return new TagViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1: // native ad
                break;

            default: // list item
                TagViewHolder tagViewHolder = (TagViewHolder) holder;
                tagViewHolder.titleView.setText(tags.get(position).title.trim());
                // summary is the hashtag text that both buttons copy.
                tagViewHolder.hashtagsView.setText(tags.get(position).summary.trim());


                // Listeners are set again on every bind, replacing those from the holder's
                // previous position; each one captures the position passed to this bind.
                tagViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip label is fixed text; only the trimmed summary is the pasted
                        // content.
                        ClipData clipData = ClipData.newPlainText("hashtags", tags.get(position).summary.trim());
                        clipboardManager.setPrimaryClip(clipData);

                        Toast.makeText(context, context.getResources().getString(R.string.hashtags_copied), Toast.LENGTH_LONG).show();
                    }
                });
                tagViewHolder.openCopyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copy happens before the dialog opens, so the text is on the
                        // clipboard whichever button the user picks.
                        ClipData clipData = ClipData.newPlainText(context.getResources().getString(R.string.hashtags_copied), tags.get(position).summary.trim());
                        clipboardManager.setPrimaryClip(clipData);

                        LayoutInflater inflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // The inflated layout serves as the dialog title, and its text view is
                        // found by the Material library's message id, so the layout must contain a
                        // view with that id.
                        View message = inflater.inflate(R.layout.dailog, null);
                        TextView title = message.findViewById(com.google.android.material.R.id.message);
                        title.setText(context.getResources().getString(R.string.do_you_want_open_insta));
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCustomTitle(message);

                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons.
                        builder.setCancelable(false);
                        builder.setNegativeButton(context.getResources().getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing no just closes the dialog; the hashtags stay copied.
                                return;
                            }
                        });

                        builder.setPositiveButton(context.getResources().getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("https://www.tiktok.com/");
                                PackageManager packageManager = context.getPackageManager();
                                // The launch intent is fetched before the install check but is
                                // used only in the installed branch.
                                Intent openApp = packageManager.getLaunchIntentForPackage("com.zhiliaoapp.musically");
                                if (isPackageInstalled("com.zhiliaoapp.musically")) {
                                    try {
                                        // An ActivityNotFoundException here is swallowed, so
                                        // nothing opens and the user gets no message.
                                        context.startActivity(openApp);
                                    } catch (ActivityNotFoundException e) {
                                    }
                                } else {
                                    // Without the package, the web address opens in whichever app
                                    // handles ACTION_VIEW for it.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                }
                            }
                        });
                        builder.create().show();
                    }
                });


                break;
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView hashtagsView;

        public Button copyButton;
        public Button openCopyButton;

        public TagViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tag_title);
            hashtagsView = view.findViewById(R.id.tag_hashtags);

            copyButton = view.findViewById(R.id.btnCopy);
            openCopyButton = view.findViewById(R.id.btnOpenCopy);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position counts the inserted placeholders, so it indexes tags, not the list of
            // real entries alone.
            if (listener != null) listener.onItemClick(view, getAdapterPosition());
        }
    }

    public class TagNativeAdViewHolder extends RecyclerView.ViewHolder {
        public TagNativeAdViewHolder(View view) {
            super(view);
        }
    }

    public interface OnTagClickListener {
        void onItemClick(View view, int position);
    }
}
