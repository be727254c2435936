/*
 * Binds one event row. The constructor finds the image and text views and keeps the Glide options
 * supplied by the caller. bind loads the event image with those options, then writes the status,
 * subject, period and like count. The status view is enabled only while the status is not the
 * ended text.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Event;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class EventListContentsItemHolder extends CommonRecyclerViewAdapter.ViewHolder<Event> {

    /**
     * Request options supplied by the caller and applied to every image load this holder makes.
     */
    private final RequestOptions glideRequestOptions;
    private ImageView iv_image;
    private TextView tv_status;
    private TextView tv_title;
    private TextView tv_date;

    private TextView tv_heart;

    public EventListContentsItemHolder(View itemView, RequestOptions glideRequestOptions) {
        super(itemView);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_date = (TextView) itemView.findViewById(R.id.tv_story_time);
        tv_heart = (TextView) itemView.findViewById(R.id.tv_heart);

        this.glideRequestOptions = glideRequestOptions;
    }

    @Override
    public void bind(Event data) {
        // The image request is made only when file info exists and carries a non-empty URL.
        // Otherwise the image view keeps its current drawable.
        if(data.getFileInfo() != null) {
            String imageUrl = data.getFileInfo().getImageUrl();
            if(!TextUtils.isEmpty(imageUrl)) {
                Glide.with(iv_image.getContext())
                        .load(imageUrl)
                        .apply(glideRequestOptions)
                        .into(iv_image);
            }
        }

        // 이벤트 종료여부 체크
        boolean isEventEnded = "종료".equals(data.getEventStatus());

        // Ended is detected by an exact match with the Korean ended status text, so any other
        // status value keeps the view enabled.
        tv_status.setEnabled(!isEventEnded); // 종료되면 비활성
        tv_status.setText(data.getEventStatus());
        tv_title.setText(data.getEventSubject());
        tv_date.setText(data.getEventPeriod());
        // The like count is converted with String.valueOf so that setText receives text instead of
        // reading the number as a resource id.
        tv_heart.setText(String.valueOf(data.getLikeCnt()));
    }
}
