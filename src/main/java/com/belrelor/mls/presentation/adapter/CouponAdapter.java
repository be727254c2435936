/*
 * Lists coupons of one type, usable or expired, and shows a single placeholder row when there are
 * none. The base adapter calls the body hooks for each coupon and the footer hooks for the
 * placeholder, whose count comes from getFooterItemCount. Binding a coupon also tells the owning
 * fragment whether to show its scroll-to-top button.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Coupon;
import com.belrelor.mls.presentation.adapter.holder.CommonNotFoundItemHolder;
import com.belrelor.mls.presentation.adapter.holder.CouponListItemHolder;
import com.belrelor.mls.presentation.fragment.CouponFragment;
import com.belrelor.mls.util.Unit;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

import java.util.List;

public class CouponAdapter extends CommonRecyclerViewAdapter<Coupon> {
    List<Coupon> listData;

    private CouponFragment mFragment;
    private CouponFragment.CouponType currentCouponType;
    public CouponAdapter(CouponFragment fragment, CouponFragment.CouponType couponType){
        mFragment = fragment;
        currentCouponType = couponType;
    }

    /**
     * The placeholder is a one-row footer that exists only while isBodyItemNotFound() is true.
     */
    @Override
    protected int getFooterItemCount() {
        if(isBodyItemNotFound()){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int itemViewType) {
        return new CouponListItemHolder(ViewUtil.inflateItemView(parent, R.layout.coupon_list_item), currentCouponType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {

        int noItemResId;
        // EXPIRED gets its own empty message; every other coupon type uses the usable message.
        switch (currentCouponType){
            case EXPIRED:
                noItemResId = R.string.coupon_expired_nodata;
                break;
            default:
                noItemResId = R.string.coupon_usable_nodata;
                break;
        }
        View itemView = ViewUtil.inflateItemView(parent, R.layout.coupon_not_found_item);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new CommonNotFoundItemHolder(itemView,noItemResId);
    }

    @Override
    protected void onBindBodyViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponListItemHolder holder = (CouponListItemHolder) viewHolder;
        // Skips filling the row when the fragment's activity is absent or destroyed, so a late
        // bind does not touch a finished screen.
        if (mFragment.getActivity() != null && !mFragment.getActivity().isDestroyed()) {
            holder.bind(getItem(position));
        }
        // Binding any row past index 5 shows the top button, and binding rows 0 to 5, as when
        // scrolling back up, hides it.
        if(position > 5){
            mFragment.showTopButton();
        }else{
            mFragment.hideTopButton();
        }
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(listData == null || listData.size() == 0){
            final RecyclerView recyclerView = getAttachedRecyclerView();
            // Stretches the placeholder to fill the list below its first child, but only when that
            // space exceeds 150dp. For a 1200px list with a 200px first child at density 2.0,
            // 1000px beats 300px and becomes the row height; otherwise the layout's own height
            // stays.
            if(recyclerView != null && recyclerView.getChildAt(0) != null) {
                int defaultNoDataHeight = (int) Unit.dp2Px(recyclerView.getContext(), 150);
                int totalHeight = recyclerView.getMeasuredHeight();
                int headerItemHeight = recyclerView.getChildAt(0).getMeasuredHeight();
                int height = totalHeight - headerItemHeight;
                if (height > defaultNoDataHeight) {
                    viewHolder.itemView.getLayoutParams().height = height;
                }
            }
        }
    }
}
