/*
 * Shows one HomeBanner as a full-view image and forwards taps on it to a registered listener.
 * Callers pass the banner and the listener through the setters. The banner must be set before the
 * view is created, because onCreateView reads it only once and setBanner does not refresh an
 * existing view. The image is loaded with Glide, center-cropped, from the banner's fileUrl after
 * spaces are percent-encoded. A missing fileUrl clears the image instead.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.HomeBanner;

public class MainBannerFragment extends Fragment {

    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * Stays null unless setBanner is called, in which case no image is loaded and taps are
     * ignored.
     */
    HomeBanner banner;

    private OnMainBannerClickListener clickListener;

    public void setClickListener(OnMainBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBanner(HomeBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_main_banner, container, false);
        // Binding must happen before the banner branch below, because that branch writes into
        // imageView.
        ButterKnife.bind(this, v);

        // The listener goes on the root view, so a tap anywhere on the page counts as a banner
        // tap.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are checked when the tap happens, so the listener may be registered
                // after the view exists.
                if (MainBannerFragment.this.clickListener != null && MainBannerFragment.this.banner != null) {
                    clickListener.bannerClick(MainBannerFragment.this.banner);
                }
            }
        });

        if (this.banner != null) {
            if (this.banner.fileUrl != null) {
                Log.d("asdfasdf", "" + this.banner.fileUrl);

                // Posting defers the load until after onCreateView has returned. The fragment may
                // be detached by the time the task runs, which is why getContext is checked inside
                // it.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only spaces are encoded, e.g. "a b.png" becomes "a%20b.png"; other
                        // characters pass through unchanged.
                        String url = banner.fileUrl.replace(" ", "%20");
                        if (getContext() != null)
                            Glide.with(getContext())
                                    .load(url)
                                    .apply(RequestOptions.centerCropTransform())
                                    .into(imageView);
                    }
                });
            } else {
                // 없는 이미지 일시 보여주지 않기
                imageView.setImageResource(android.R.color.transparent);
            }
        }

        return v;
    }

    /**
     * This is implemented by whoever hosts the banners, and it receives the same HomeBanner
     * instance passed to setBanner.
     */
    public interface OnMainBannerClickListener {
        void bannerClick(HomeBanner banner);
    }
}
