/*
 * Shows a single image, loaded by Glide from the URL given to newInstance, over a 0.8 dim, and
 * reports true when destroyed.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;

public class PopupProfileView extends AbsResultPopupFragment<Boolean> {

    private static final String TAG = PopupProfileView.class.getSimpleName();

    private String imgUrl = "";

    public static PopupProfileView newInstance(String imgUrl) {
        PopupProfileView f = new PopupProfileView();

        // Stored in a plain field rather than in arguments, so a fragment rebuilt through the
        // no-argument constructor falls back to the empty URL.
        f.imgUrl = imgUrl;

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_pre_view, container);
        Glide.with(this.getContext()).load(imgUrl).into((ImageView) v.findViewById(R.id.iv_image));
        return v;
    }

    @Override
    protected float getDimAmount() {

        return 0.8f;
    }

    @Override
    public void onDestroy() {
        // The result is set on destruction, so any way of closing reports true.
        setResult(true);
        super.onDestroy();
    }
}
