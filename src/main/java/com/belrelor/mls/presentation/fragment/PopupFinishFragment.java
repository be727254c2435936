/*
 * An exit-confirmation popup that picks one of three layouts by screen width and returns true only
 * when the positive button is tapped. The negative button and a tap on the body dismiss it without
 * a result. The image and the message have click listeners with no matching case, so tapping them
 * does nothing instead of reaching the body's dismiss.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrelor.mls.R;
import com.belrelor.mls.util.CommonUtil;

public class PopupFinishFragment extends AbsResultPopupFragment<Boolean> implements View.OnClickListener {

    private static final String TAG = PopupFinishFragment.class.getSimpleName();
    private final String PACKAGE_NAME = "com.belrelor.mls";

    public static AbsResultPopupFragment<Boolean> newInstance() {
        return new PopupFinishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view;
        // Worked cases: a width of 1536 or more uses the fold layout, 1000 or less the small one,
        // and anything between, such as 1200, the default layout.
        if(CommonUtil.getScreenWidth(getActivity()) >= 1536) {
           view = inflater.inflate(R.layout.mls_finish_main_fold, container);
        } else if(CommonUtil.getScreenWidth(getActivity()) <= 1000) {
            view = inflater.inflate(R.layout.mls_finish_main_small, container);
        } else {
            view = inflater.inflate(R.layout.mls_finish_main, container);
        }
        view.findViewById(R.id.tv_negative).setOnClickListener(this);
        view.findViewById(R.id.tv_positive).setOnClickListener(this);
        view.findViewById(R.id.loBody).setOnClickListener(this);
        // Giving these children click listeners makes them take their own taps, so taps there do
        // not fall through to loBody and close the popup.
        view.findViewById(R.id.img_common_pop).setOnClickListener(this);
        view.findViewById(R.id.tv_message).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
            case R.id.loBody:
                dismiss();
                break;

            case R.id.tv_positive:
                // The result is set before dismiss(), and only on this path; other dismissals
                // leave it unset.
                setResult(true);
                dismiss();
                break;

        }
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }

}
