/*
 * Shows one bitmap in a popup and always reports true when the fragment is destroyed, whatever
 * closed it. The bitmap comes from the factory and is kept only in a field. onCreateView puts it
 * into the image view.
 */
package com.belrelor.mls.presentation.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrelor.mls.R;

public class PopupUnderConstruction extends AbsResultPopupFragment<Boolean> {

    private static final String TAG = PopupUnderConstruction.class.getSimpleName();
    private ImageView iv_image;
    private Bitmap bitmap;

    /**
     * The bitmap is kept in a field rather than in the arguments bundle, so it exists only in this
     * instance.
     */
    public static AbsResultPopupFragment<Boolean> newInstance(Bitmap bitmap) {
        PopupUnderConstruction popupFragment = new PopupUnderConstruction();
        popupFragment.bitmap = bitmap;
        return popupFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.under_construction_popup, container);
        iv_image = (ImageView) v.findViewById(R.id.iv_image);
        iv_image.setImageBitmap(bitmap);
        return v;
    }

    /**
     * setResult runs on every destroy, before the superclass call, so every way of closing the
     * popup reports true.
     */
    @Override
    public void onDestroy() {
        setResult(true);
        super.onDestroy();
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }
}
