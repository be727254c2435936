/*
 * Binds a shared list of ThumbnailItems to filter-strip rows, each showing its bitmap, name and
 * selected state. A tap finds the row's current position and marks that entry as the only selected
 * one in the same list. It then redraws every row and passes the entry's filter and index to the
 * ThumbnailCallback. Selection lives in the items themselves, so whoever holds the list sees the
 * change.
 */
package com.belrelor.mls.image.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.editor.R;
import com.belrelor.mls.image.manager.ThumbnailCallback;
import com.belrelor.mls.image.model.ThumbnailItem;

import java.util.List;

/**
 * Filter strip: each entry shows its filtered picture and name. A tap selects that entry alone
 * and hands its filter to the callback.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailsViewHolder> {

    /**
     * Held by reference, not copied, so the selection flags written on a tap land in the caller's
     * items.
     */
    private final List<ThumbnailItem> items;
    private final ThumbnailCallback callback;

    public ThumbnailsAdapter(List<ThumbnailItem> items, ThumbnailCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public ThumbnailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ed_list_thumbnail_item, parent, false);
        return new ThumbnailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ThumbnailsViewHolder holder, int position) {
        ThumbnailItem item = items.get(position);
        holder.thumbnail.setImageBitmap(item.image);
        holder.label.setText(item.name);
        holder.itemView.setSelected(item.isSelected());
        // The listener is replaced on every bind, so a recycled row never acts for the entry it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than taken from the bound position, since rows can
                // move after binding; NO_POSITION means the row is no longer tied to an entry.
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(i == clicked);
                }
                // Redraws every row because the old selection may sit on any of them, and runs
                // before the callback so the strip already shows the choice.
                notifyDataSetChanged();
                callback.onThumbnailClick(items.get(clicked).filter, clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView label;

        ThumbnailsViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            label = itemView.findViewById(R.id.thumbnailLabel);
        }
    }
}
