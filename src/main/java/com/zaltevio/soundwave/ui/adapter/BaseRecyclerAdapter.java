/*
 * Keeps its own copy of the items and leaves it to subclasses to fill each row through bind.
 * Holder looks up itemImage and itemTitle, so every layout passed in needs both ids or those
 * fields are null. updateData replaces the whole list, and addData appends and announces only the
 * new range.
 */
package com.zaltevio.soundwave.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.soundwave.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown as an image and a title (views itemImage and itemTitle of the item
 * layout); a tap hands the item's position to the listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected final Context context;
    private final int layout;
    private final List<T> items = new ArrayList<>();
    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener listener;

    protected BaseRecyclerAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.layout = layout;
        // Copies the items, so later changes to the caller's list are not shown until updateData
        // is called.
        this.items.addAll(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<T> list) {
        items.clear();
        items.addAll(list);
        // A full refresh that rebinds every visible row.
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Captured before adding; for example, 10 items plus 5 new ones announce an insertion at
        // 10 of length 5, which covers positions 10 to 14.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    protected abstract void bind(Holder holder, T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bind(holder, items.get(position));
        // The listener field is read at tap time, so a listener set after binding still receives
        // the taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Asks for the position at tap time rather than using the position it was bound
                // with, so the value stays current when items move without a rebind.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final TextView title;

        Holder(View view) {
            super(view);
            // Both lookups return null if the inflated layout lacks the id.
            image = view.findViewById(R.id.itemImage);
            title = view.findViewById(R.id.itemTitle);
        }
    }
}
