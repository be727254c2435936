/*
 * Shows a tutorial popup with two buttons; each one sets a Boolean result and closes the popup,
 * true for confirm and false for skip. getDimAmount overrides the base class's value with 0.8.
 */
package com.belrelor.mls.presentation.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrelor.mls.R;

public class PopupTutorialFragment extends AbsResultPopupFragment<Boolean> implements View.OnClickListener {

    private static final String TAG = PopupTutorialFragment.class.getSimpleName();
    private Bitmap bitmap;

    public static PopupTutorialFragment newInstance() {
        return new PopupTutorialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tutorial, container);

        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        TextView tv_skip = (TextView) v.findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(this);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The result is set before dismiss, so it is recorded before the popup starts to close.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_confirm:
            setResult(true);
            dismiss();
            break;

        case R.id.tv_skip:
            setResult(false);
            dismiss();
            break;
        }
    }

    /**
     * Replaces the base class's dim value with 0.8 for this popup.
     */
    @Override
    protected float getDimAmount() {
        return 0.8f;
    }
}
