/*
 * Supplies a list view with TodayStory rows, each showing a timestamp and text from the
 * cell_today_story layout. setModels swaps the backing list, getView reuses convert views through
 * a ViewHolder stored as the view's tag, and an OnClickCell listener can be registered.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.model.TodayStory;

import java.util.ArrayList;
import java.util.List;

public class TodayStoryAdapter extends BaseAdapter {
    public Context context;
    public List<TodayStory> models;
    private LayoutInflater layoutInflater;
    private OnClickCell listener;

    public class ViewHolder {
        private TextView cellDateLabel;
        private TextView cellContentLabel;
        private View cellLineTop;
        private View cellLineBottom;
    }

    public TodayStoryAdapter(Context context) {
        this.context = context;
        // Starts empty, so getCount returns 0 until setModels is called.
        models = new ArrayList<>();
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged
     * for the rows to redraw.
     */
    public void setModels(List<TodayStory> todayStoryList) {
        this.models = todayStoryList;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // Only a newly inflated row gets its views looked up and the holder set as its tag. A
        // recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.cell_today_story, null);
            viewHolder.cellDateLabel = convertView.findViewById(R.id.cellDateLabel);
            viewHolder.cellContentLabel = convertView.findViewById(R.id.cellContentLabel);
            viewHolder.cellLineTop = convertView.findViewById(R.id.cellLineTop);
            viewHolder.cellLineBottom = convertView.findViewById(R.id.cellLineBottom);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TodayStory model = (TodayStory) getItem(position);
        // The timestamp is shown as its raw string value, with no date formatting.
        viewHolder.cellDateLabel.setText(String.valueOf(model.getTimsStamp()));
        viewHolder.cellContentLabel.setText(model.getContent());

        return convertView;
    }

    public void setOnClickCellListener(OnClickCell listener) {
        this.listener = listener;
    }

    public interface OnClickCell {
        void onClickCell(TodayStory model);
    }
}
