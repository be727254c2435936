/*
 * Renders one coupon row whose look depends on the coupon type fixed at construction. bind first
 * loads the logo through Glide. It then picks a status label, background and colors from either
 * the non-expired branch or the expired branch. Finally it fills in the coupon name and the
 * validity range. The status view is enabled for every type except EXPIRED.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Coupon;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.fragment.CouponFragment;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class CouponListItemHolder extends CommonRecyclerViewAdapter.ViewHolder<Coupon> {

    /**
     * The owning list sets this once per holder, and every bind compares it with EXPIRED to choose
     * a branch.
     */
    private final CouponFragment.CouponType currentCouponType;
    private ImageView iv_image;
    private MLTextView tv_status;
    private MLTextView tv_title;
    private MLTextView tv_date;

    public CouponListItemHolder(View itemView, CouponFragment.CouponType currentCouponType) {
        super(itemView);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_status = (MLTextView) itemView.findViewById(R.id.tv_status);
        tv_title = (MLTextView) itemView.findViewById(R.id.tv_title);
        tv_date = (MLTextView) itemView.findViewById(R.id.tv_date);
        this.currentCouponType = currentCouponType;
    }

    @Override
    public void bind(Coupon data) {
        // A null coupon returns at once, so the row keeps whatever it last displayed.
        if(data == null) {
            return;
        }

        //등록된 쿠폰 이미지를 Url 형태로 가져옵니다.
        String mainImgUrl = data.getLogoImg();

        // A null or empty URL skips the Glide request, so no image load starts for that coupon.
        if(!TextUtils.isEmpty(mainImgUrl)) {
            Glide.with(iv_image.getContext())
                    .load(mainImgUrl)
                    .apply(RequestOptions.centerCropTransform())
                    .into(iv_image);
        }

        // 쿠폰이 유효하면 활성, 만료되었으면 비활성 상태로 표시합니다.
        tv_status.setEnabled(currentCouponType != CouponFragment.CouponType.EXPIRED);

        // dDay is turned into text so it can be compared and formatted. For example, 0 becomes D-0
        // and 7 becomes D-7.
        final String dday = String.valueOf(data.getdDay());
        String text;
        // 유효한 쿠폰
        if (currentCouponType != CouponFragment.CouponType.EXPIRED) {
            if( "0".equals(dday) ){
                text = "D-0";
            }else if (dday == null) {
                text = itemView.getContext().getString(R.string.coupon_dday_null);
            } else {
                text = String.format("D-%s", dday );
            }

            // Valid coupons get the active background and the two text colors, while the expired
            // branch sets its own set. Each bind therefore overwrites all three.
            tv_status.setBackgroundResource(R.drawable.ms_round_button_p_n);
            tv_status.setTextColor(Color.parseColor("#FFFFFF"));
            tv_title.setTextColor(Color.parseColor("#2b2e38"));

        }
        // 만료된 쿠폰
        else {

            // For expired coupons, a use flag of Y shows the used label. Any other value falls
            // back to the coupon_dday_null string.
            if(data.getCponUseYn().equals("Y")) {
                text = itemView.getContext().getString(R.string.coupon_used);
            } else {
                text = itemView.getContext().getString(R.string.coupon_dday_null);
            }

            tv_status.setBackgroundResource(R.drawable.ms_round_button_p_m);
            tv_status.setTextColor(Color.parseColor("#7b7e86"));
            tv_title.setTextColor(Color.parseColor("#7b7e86"));
        }

        tv_status.setText(text);

        tv_title.setText(data.getCponNm());
        // The validity period is shown as the start and end values joined by a tilde, each printed
        // as returned.
        tv_date.setText(String.format("%s ~ %s", data.getCponExpdtStrtdt(), data.getCponExpdtEnddt()));
    }
}
