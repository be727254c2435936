/*
 * Shows a profile's badges in a RecyclerView: the caller hands in a list of GetBadgeObtain
 * records, each row binds one record, and a tap on the row's badge area goes to the registered
 * Listener with that record. Obtained badges (obtain flag "Y") load their image URL through Glide,
 * while the rest get a local placeholder chosen by badge type. The adapter can also count how many
 * records are obtained.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetBadgeObtain;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.ArrayList;
import java.util.List;

public class ProfileBadgeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void badgeItemClick(GetBadgeObtain data);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    List<GetBadgeObtain> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_badge_list_item, parent, false);
        return new BadgeListViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BadgeListViewHolder)holder).bind(getItem(position));
    }

    private GetBadgeObtain getItem(int position) {
        return items.get(position);
    }

    /**
     * Stores the caller's list itself, not a copy, and does not notify the RecyclerView, so the
     * caller must refresh the view after calling this.
     */
    public void setItems(List<GetBadgeObtain> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Counts records whose obtain flag is exactly "Y"; for flags Y, N, Y the result is 2.
     */
    public int getObtainBadgeCount() {
        int badgeCount = 0;

        for (GetBadgeObtain item: items) {
            if (item.getObtainYn().equals("Y"))
                badgeCount++;
        }

        return badgeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so the single view type 0 lets any holder be recycled for any
        // position.
        return 0;
    }

    public class BadgeListViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout vg_badge;

        public ImageView iv_badge;

        public MLTextView tvBadgecnt;

        public BadgeListViewHolder(View itemView, int viewType) {
            super(itemView);
            vg_badge = itemView.findViewById(R.id.vg_badge);
            iv_badge = itemView.findViewById(R.id.iv_badge);
            tvBadgecnt = itemView.findViewById(R.id.tv_badgecnt);
        }

        /**
         * A null item leaves the row as it was, including the image, name and click listener from
         * an earlier binding.
         */
        public void bind(GetBadgeObtain item) {
            if (item != null) {
                if (item.getObtainYn().equals("Y")) {
                    Glide.with(iv_badge.getContext()).load(item.getBdgImgUrl()).into(iv_badge);
                } else {
                    // Unobtained badges need no network load: K02 gets the stamp placeholder, K03
                    // and K04 the square one, and any other type, null included, the default.
                    if ("K02".equals(item.getBdgType())) {
                        iv_badge.setImageResource(R.drawable.badge_noimg_stamp);
                    } else {
                        if ("K03".equals(item.getBdgType()) || "K04".equals(item.getBdgType())) {
                            iv_badge.setImageResource(R.drawable.badge_noimg_square);
                        } else {
                            iv_badge.setImageResource(R.drawable.badge_noimg);
                        }
                    }
                }

                tvBadgecnt.setText(item.getBdgNm());

                // A new listener is set on every bind, so a recycled row reports the record it
                // shows now rather than an earlier one.
                vg_badge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.vg_badge) {
                            if (listener != null) {
                                listener.badgeItemClick(item);
                            }
                        }
                    }
                });
            }
        }

    }

}
