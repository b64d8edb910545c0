/*
 * Binds a list of CategoryEntry records to a RecyclerView, where positions divisible by four get
 * an empty ad layout and all other positions get a title row. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts back to
 * CategoryViewHolder only for kind 0. Row taps reach the public listener field, which callers set
 * after construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvenor.id.caller.boosttktk.growfollower.getfans.callerid.R;

import app.model.CategoryEntry;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CategoryEntry> items;
    public OnCategoryClickListener listener;

    /**
     * The context argument is not stored; layouts are inflated from the parent's context in
     * onCreateViewHolder instead.
     */
    public CategoryAdapter(Context context, List<CategoryEntry> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from categoryId; RecyclerView uses them only if the owner enables stable ids.
        return items.get(position).categoryId;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 4 and 8 give kind 1, positions 1 to 3 give kind 0, and every position still
        // counts toward items.size().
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
                return new NativeAdViewHolder(adLayoutView);

            default: // list_item view
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorie_view, parent, false);
                return new CategoryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The kind is recomputed from the same position, so it matches the holder type created for
        // it, and the cast below only ever sees a CategoryViewHolder.
        switch (getItemViewType(position)) {
            case 1: // native ad
                break;


            // trim() drops whitespace stored around the name; a null categoryName would throw
            // here.
            default: // list item
                ((CategoryViewHolder) holder).titleView.setText(items.get(position).categoryName.trim());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;

        public CategoryViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            // The holder itself is the click handler, so no separate listener object is made per
            // row.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the list is changing, and that
            // value is passed on unchanged.
            if (listener != null) listener.onItemClick(view, getAdapterPosition());
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(View view) {
            super(view);
        }
    }

    public interface OnCategoryClickListener {
        void onItemClick(View view, int position);
    }

}
