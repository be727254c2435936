/*
 * Lists Push entries as alarm rows, and shows a single "not found" row instead when there are
 * none. The base adapter asks for body and footer counts and holders separately. The footer count
 * is 1 only when the body is empty, so the placeholder and real rows never appear together. Each
 * body row gets an AlarmItemHolder bound to the Push at its position.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Push;
import com.belrelor.mls.presentation.adapter.holder.AlarmItemHolder;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class AlarmAdapter extends CommonRecyclerViewAdapter<Push> {

    @Override
    protected int getFooterItemCount() {
        return getBodyItemCount() == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        return new AlarmItemHolder(ViewUtil.inflateItemView(parent, R.layout.alarm_item));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the static
        // placeholder layout; onBindFooterViewHolder therefore has nothing to fill.
        return new RecyclerView.ViewHolder(ViewUtil.inflateItemView(parent, R.layout.alarm_not_found)){};
    }

    @Override
    public void onBindBodyViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmItemHolder alarmHolder = (AlarmItemHolder) holder;
        Push item = getItem(position);
        alarmHolder.bind(item);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
