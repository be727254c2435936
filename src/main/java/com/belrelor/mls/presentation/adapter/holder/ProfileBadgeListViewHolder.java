/*
 * Shows one badge in the profile badge list and forwards taps on it. bind loads the badge image
 * when the badge is obtained and writes the badge name. It also installs a click handler on the
 * badge container that passes the bound item to the Listener. The handler reads the listener field
 * when tapped, so setListener may be called before or after bind.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetBadgeObtain;
import com.belrelor.mls.presentation.component.MLTextView;

public class ProfileBadgeListViewHolder extends RecyclerView.ViewHolder{

    public ImageView iv_badge;
    public MLTextView tvBadgecnt;
    public LinearLayout vg_badge;
    private  Listener listener;
    public ProfileBadgeListViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        vg_badge = itemView.findViewById(R.id.vg_badge);
        iv_badge = itemView.findViewById(R.id.iv_badge);
        tvBadgecnt = itemView.findViewById(R.id.tv_badgecnt);

    }


    // 나의 뱃지 받아온 데이터 bind
    public void bind(final GetBadgeObtain item) {
        if (item != null) {
            // Only obtained badges, flagged Y, get their image loaded. Otherwise the image view is
            // not touched.
            if(item.getObtainYn().equals("Y")){
                Glide.with(iv_badge.getContext()).load(item.getBdgImgUrl()).into(iv_badge);
            }
       tvBadgecnt.setText(item.getBdgNm());

        // A new handler is created on each bind and replaces the old one, so a tap reports the
        // item from the latest bind.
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
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void badgeItemClick(GetBadgeObtain badge);
    }
}
