/*
 * Holds the coupon list header row by passing its view to the base holder, with no binding of its
 * own.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;

import com.belrelor.mls.domain.entity.Coupon;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class CouponHeaderHolder extends CommonRecyclerViewAdapter.ViewHolder<Coupon>{

    private boolean isSearch; // 검색중인지 여부
    private int totalCount;
    View wrap_search_result;

    public CouponHeaderHolder(View itemView) {
        super(itemView);
    }
}
