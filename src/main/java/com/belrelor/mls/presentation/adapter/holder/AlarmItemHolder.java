/*
 * Fills one notification row from a Push: the constructor looks up the three text views once, and
 * bind copies the title and message and formats the receive date.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Push;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class AlarmItemHolder extends CommonRecyclerViewAdapter.ViewHolder<Push> {

    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_timestamp;

    public AlarmItemHolder(View itemView) {
        super(itemView);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        tv_timestamp = (TextView) itemView.findViewById(R.id.tv_timestamp);
    }

    @Override
    public void bind(Push data) {
        tv_title.setText(data.getTitle());
        tv_desc.setText(data.getMessage());

        // The receive date goes through TimeUtil with a dotted year, month and day pattern
        // followed by 24-hour hours and minutes.
        tv_timestamp.setText(TimeUtil.convert("yyyy.MM.dd HH:mm", data.getReceiveDate()));
    }
}
