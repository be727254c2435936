/*
 * Shows home bottom sheet menu entries as a list. The base adapter asks onCreateBodyViewHolder for
 * rows inflated from home_bottom_sheet_item, and onBindBodyViewHolder hands each row the menu item
 * at its position.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.HomeBottomSheetMenu;
import com.belrelor.mls.presentation.adapter.holder.HomeBottomSheetItemHolder;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class HomeBottomSheetAdapter extends CommonRecyclerViewAdapter<HomeBottomSheetMenu> {

    @Override
    protected RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int itemViewType) {
        return new HomeBottomSheetItemHolder(ViewUtil.inflateItemView(parent, R.layout.home_bottom_sheet_item));
    }

    /**
     * The cast holds because every body holder comes from onCreateBodyViewHolder above.
     */
    @Override
    protected void onBindBodyViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeBottomSheetItemHolder holder = (HomeBottomSheetItemHolder) viewHolder;
        holder.bind(getItem(position));
    }
}
