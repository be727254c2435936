package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrelor.mls.R;

/**
 * Popup that introduces the service, opened from the More tab's service link and the /services
 * deep link. The close button, a tap outside the frame or back closes it.
 */
public class PopupServiceGuideFragment extends AbsPopupFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_service_guide, container);
        view.findViewById(R.id.tv_service_guide_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
