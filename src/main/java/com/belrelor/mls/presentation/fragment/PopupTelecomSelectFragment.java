/*
 * Lets the user pick one of three carrier rows and returns the chosen row's tag and label as a
 * TeleCode result. newInstance can take a tag, which onCreateView uses to precheck the row with an
 * equal tag. Each row tap replaces the pending result and rechecks the rows by hand. The positive
 * button passes the pending result to setResult and closes the popup, while the negative button
 * clears it and closes without a result.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonRadioText;

import java.util.ArrayList;
import java.util.List;

public class PopupTelecomSelectFragment extends AbsResultPopupFragment<PopupTelecomSelectFragment.TeleCode> implements View.OnClickListener {

    private static final String TAG = PopupTelecomSelectFragment.class.getSimpleName();

    /**
     * Used as the argument key; its value is the class's simple name, the same string as TAG.
     */
    public static final String TELECOM_TAG = PopupTelecomSelectFragment.class.getSimpleName();

    /**
     * The pending result: set in onCreateView, replaced on every row tap, and cleared by the
     * negative button.
     */
    private TeleCode mResult;
    private TextView tv_negative, tv_positive;
    private List<CommonRadioText> radioTextList;

    /**
     * Shared row listener: records the row's tag and visible text as the pending result, then
     * updates the check marks.
     */
    private View.OnClickListener onRadioTextClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommonRadioText commonRadioText = (CommonRadioText) view;

            mResult = new TeleCode(commonRadioText.getTag().toString(), commonRadioText.getText().toString());
            setTelecomCheck(commonRadioText);
        }
    };

    /**
     * With no tag, no arguments bundle is attached, so no row is prechecked.
     */
    public static AbsResultPopupFragment<TeleCode> newInstance() {
        return newInstance(null);
    }

    public static AbsResultPopupFragment<TeleCode> newInstance(String telecomTag) {
        PopupTelecomSelectFragment fragment = new PopupTelecomSelectFragment();
        // Arguments are attached only when a tag is given; onCreateView handles a null bundle.
        if(telecomTag != null) {
            Bundle args = new Bundle();
            args.putString(TELECOM_TAG, telecomTag);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telecom_select_main, container);

        tv_negative = view.findViewById(R.id.tv_negative);
        tv_positive = view.findViewById(R.id.tv_positive);

        tv_negative.setOnClickListener(this);
        tv_positive.setOnClickListener(this);

        radioTextList = new ArrayList<>();

        radioTextList.add((CommonRadioText) view.findViewById(R.id.v_telecom_tele001));
        radioTextList.add((CommonRadioText) view.findViewById(R.id.v_telecom_tele002));
        radioTextList.add((CommonRadioText) view.findViewById(R.id.v_telecom_tele003));

        String telecomTag = null;

        if(getArguments() != null) {
            telecomTag = getArguments().getString(TELECOM_TAG);
        }

        // Tags are compared with equals: if no tag matches, every row stays unchecked; if several
        // rows share the tag, all of them are checked.
        for (CommonRadioText radio : radioTextList) {

            if(telecomTag != null) {
                String commTag = radio.getTag().toString();
                if(telecomTag.equals(commTag)) {
                    radio.setChecked(true);
                }
            }
            radio.setOnClickListener(onRadioTextClick);
        }

        // The pending result starts as the first row, so pressing positive without tapping a row
        // returns it.
        mResult = new TeleCode(radioTextList.get(0).getTag().toString(), radioTextList.get(0).getText().toString());

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                mResult = null;
                dismiss();
                break;
            case R.id.tv_positive:
                if(mResult != null) {
                    setResult(mResult);
                }
                dismiss();
                break;
        }
    }

    /**
     * Unchecks every row, then checks the tapped one, so only one row is checked.
     */
    private void setTelecomCheck(View view) {
        for (CommonRadioText radio : radioTextList) {
            radio.setChecked(false);
        }

        CommonRadioText commonRadioText = (CommonRadioText) view;
        commonRadioText.setChecked(true);
    }

    /**
     * An inner class that is not static, so each instance keeps a reference to its fragment; tag
     * is the row's view tag and label is its visible text.
     */
    public class TeleCode {
        private String tag;
        private String label;

        public TeleCode(String tag, String label) {
            this.tag = tag;
            this.label = label;
        }

        public String getTag() {
            return tag;
        }

        public String getLabel() {
            return label;
        }
    }
}
