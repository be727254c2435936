/*
 * Backs the picker's folder list with MediaGroups, one row per folder, reusing recycled rows. Each
 * bind sets the name, count and selected state, clears the thumbnail and asks MediaThumbnailLoader
 * to load the group's picture into it.
 */
package com.belrelor.mls.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.mls.editor.R;
import com.belrelor.mls.picker.loader.MediaThumbnailLoader;
import com.belrelor.mls.picker.media.BaseMediaData;
import com.belrelor.mls.picker.media.MediaGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List of media folders: each row shows the folder's newest thumbnail, its name and, when known,
 * how many items it holds.
 */
public class PickerListAdapter extends BaseAdapter implements IPickerAdapter {

    private final Context mContext;
    private final List<MediaGroup> mGroups;
    private final List<BaseMediaData> mSelectList = new ArrayList<>();

    public PickerListAdapter(Context context, List<MediaGroup> groups) {
        mContext = context;
        mGroups = groups;
    }

    @Override
    public List<BaseMediaData> getSelectList() {
        return mSelectList;
    }

    @Override
    public int getCount() {
        return mGroups.size();
    }

    @Override
    public MediaGroup getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the group ids, so the all-items row built by ImageMediaLoader has id -1.
        return mGroups.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; otherwise the row layout is inflated with no root.
        View view = convertView != null ? convertView
                : View.inflate(mContext, R.layout.ed_view_picker_list_row, null);
        MediaGroup group = getItem(position);
        ((TextView) view.findViewById(R.id.row_picker_list_name)).setText(group.getName());
        ((TextView) view.findViewById(R.id.row_picker_list_count)).setText(
                group.getItemCount() > 0 ? String.valueOf(group.getItemCount()) : "");
        // Relies on MediaGroup equality with the entries of this adapter's own select list.
        view.setSelected(mSelectList.contains(group));

        ImageView thumbView = view.findViewById(R.id.row_picker_list_thumb);
        // Cleared first so a recycled row does not keep the previous folder's thumbnail until the
        // loader sets the new one.
        thumbView.setImageDrawable(null);
        MediaThumbnailLoader.getInstance().load(thumbView, group, null);
        return view;
    }
}
