/*
 * Backs the picker grid with one PickerGridColumn per MediaItem and owns the live selection list
 * the picker edits. Each bind looks the item up in that list to set the tile's selected state and
 * its 1-based place. The tile's own click goes back through the AdapterView as an item click and
 * reaches the activity's listener.
 */
package com.belrelor.mls.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.belrelor.mls.picker.media.BaseMediaData;
import com.belrelor.mls.picker.media.MediaItem;
import com.belrelor.mls.picker.view.PickerGridColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of media tiles. A selected tile shows its place in the selection, counting from 1. The
 * tile takes its own taps, so they are passed on as the list's item clicks.
 */
public class PickerGridAdapter extends BaseAdapter implements IPickerAdapter {

    private final Context mContext;
    private final List<MediaItem> mItems;
    /**
     * Kept in pick order; getView reads each tile's place from it.
     */
    private final List<BaseMediaData> mSelectList = new ArrayList<>();

    public PickerGridAdapter(Context context, List<MediaItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public List<BaseMediaData> getSelectList() {
        return mSelectList;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MediaItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Recycled tiles are reused, and the selected state is set on every bind, so a reused tile
        // never keeps an old item's highlight.
        final PickerGridColumn column = convertView instanceof PickerGridColumn
                ? (PickerGridColumn) convertView : new PickerGridColumn(mContext);
        column.setData(getItem(position));
        // indexOf relies on MediaItem.equals; with [B, A] picked, A has index 1 and shows 2.
        int order = mSelectList.indexOf(getItem(position));
        column.setSelected(order >= 0);
        if (order >= 0) {
            column.setCountLabel(order + 1);
        }
        column.setDelegate(new PickerGridColumn.PickerGridColumnDelegate() {
            @Override
            public void onClick(PickerGridColumn view, BaseMediaData data) {
                // performItemClick reaches the same listener as a plain list tap, so the selection
                // logic stays in one place.
                if (parent instanceof AdapterView) {
                    ((AdapterView<?>) parent).performItemClick(column, position, getItemId(position));
                }
            }
        });
        return column;
    }
}
