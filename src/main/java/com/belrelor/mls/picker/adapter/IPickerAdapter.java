package com.belrelor.mls.picker.adapter;

import android.widget.ListAdapter;

import com.belrelor.mls.picker.media.BaseMediaData;

import java.util.List;

/**
 * Adapter of the picker's list. getSelectList is the live, ordered selection: the picker adds
 * and removes entries there and then calls notifyDataSetChanged.
 */
public interface IPickerAdapter extends ListAdapter {
    List<BaseMediaData> getSelectList();
}
