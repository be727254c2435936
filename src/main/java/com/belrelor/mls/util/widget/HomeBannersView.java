/*
 * A clickable banner tile. initialize inflates R.layout.view_home_banner into the view itself and
 * sends clicks on the whole view to the listener set with setClickListener. setBanner stores the
 * banner and loads its fileUrl into R.id.image_view through Glide with a center crop, and
 * getBanner returns it later.
 */
package com.belrelor.mls.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.HomeBanner;

public class HomeBannersView extends RelativeLayout {
    public interface HomeBannersViewClickListener {
        void clickOnHomeBannersView(HomeBannersView self);
    }
    /**
     * Glide.with ties image loads to the view's context, so they follow that context's lifecycle.
     */
    RequestManager requestManager;

    private HomeBannersViewClickListener clickListener;
    public void setClickListener(HomeBannersViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public HomeBannersView(Context context) {
        super(context);
        initialize();
    }
    public HomeBannersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }
    public HomeBannersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    void initialize() {
        requestManager = Glide.with(getContext());
        inflate(getContext(), R.layout.view_home_banner, this);

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The view passes itself, so one listener can serve several banners and read each
                // one's getBanner.
                HomeBannersView.this.clickListener.clickOnHomeBannersView(HomeBannersView.this);
            }
        });
    }

    private HomeBanner banner;
    public void setBanner(HomeBanner banner) {
        this.banner = banner;

        // The banner must be non-null, because fileUrl is read from it directly.
        String imageUrl = banner.fileUrl;
        // A null or empty URL clears the image with resource 0, so an earlier picture does not
        // stay on screen.
        if (imageUrl != null && imageUrl.length() > 0) {
            requestManager.load(imageUrl).apply(RequestOptions.centerCropTransform()).into((ImageView)findViewById(R.id.image_view));
        }
        else {
            ((ImageView)findViewById(R.id.image_view)).setImageResource(0);
        }
    }
    public HomeBanner getBanner() { return banner; }

}
