/*
 * Fills one bottom-sheet menu row with a thumbnail from a local resource or a remote URL, a title,
 * and either a description or an arrow. Each bind chooses the thumbnail source and the right-hand
 * element from the menu data.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.HomeBottomSheetMenu;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class HomeBottomSheetItemHolder extends CommonRecyclerViewAdapter.ViewHolder<HomeBottomSheetMenu> {

    private ImageView iv_thumbnail;
    private TextView tv_title;
    private ImageView iv_arrow;
    private TextView tv_desc;

    public HomeBottomSheetItemHolder(View itemView) {
        super(itemView);

        iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        tv_title = itemView.findViewById(R.id.tv_title);
        iv_arrow = itemView.findViewById(R.id.iv_arrow);
        tv_desc = itemView.findViewById(R.id.tv_desc);
    }

    @Override
    public void bind(HomeBottomSheetMenu data) {
        // A non-zero resource id wins over the URL. With neither, the thumbnail view is left as it
        // was.
        if(data.getThumbnailResId() != 0) {
            iv_thumbnail.setImageResource(data.getThumbnailResId());
        }
        else if(!TextUtils.isEmpty(data.getThumbnailUrl())) {
            Glide.with(iv_thumbnail.getContext())
                .load(data.getThumbnailUrl())
                .into(iv_thumbnail);
        }

        tv_title.setText(data.getTitle());
        // An empty description shows the arrow and hides the text. Otherwise the description
        // replaces the arrow. Both visibilities are set on every bind, so recycled rows switch
        // correctly.
        if(TextUtils.isEmpty(data.getDesc())) {
            iv_arrow.setVisibility(View.VISIBLE);
            tv_desc.setVisibility(View.GONE);
        } else {
            iv_arrow.setVisibility(View.GONE);
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(data.getDesc());
        }

    }
}
