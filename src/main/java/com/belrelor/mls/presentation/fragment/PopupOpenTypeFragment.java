/*
 * Dialog that lets the user pick one of four options coded "B01" to "B04", preselects the code
 * passed in, and hands the chosen code to a ConfirmListener when the positive button is pressed.
 * The code is read from the arguments in onCreate, before onCreateView applies it. The four
 * CommonRadioText views act as a single-choice group because every click on one of them clears all
 * four and checks the clicked view.
 */
package com.belrelor.mls.presentation.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLTextView;

public class PopupOpenTypeFragment extends DialogFragment implements View.OnClickListener {

    public static String TAG = PopupOpenTypeFragment.class.getSimpleName();

    /**
     * Set from the "type" argument in onCreate. onCreateView calls type.equals, so the fragment
     * must be built through newInstance with a non-null code.
     */
    private String type;

    private ConfirmListener mConfirmListener;

    private MLTextView tv_positive;
    private MLTextView tv_negative;

    private CommonRadioText mv_report_rpt001;
    private CommonRadioText mv_report_rpt002;
    private CommonRadioText mv_report_rpt003;
    private CommonRadioText mv_report_rpt004;
    public static PopupOpenTypeFragment newInstance(String type) {
        PopupOpenTypeFragment f = new PopupOpenTypeFragment();

        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);

        return f;
    }

    public void setmConfirmListener(ConfirmListener listener) {
        this.mConfirmListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Removes the title and makes the window background transparent, so only the inflated
        // layout is visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.popup_opentype, container);

        tv_positive = v.findViewById(R.id.tv_positive);
        tv_positive.setOnClickListener(this);

        tv_negative = v.findViewById(R.id.tv_negative);
        tv_negative.setOnClickListener(this);

        mv_report_rpt001 = v.findViewById(R.id.v_report_rpt001);
        mv_report_rpt002 = v.findViewById(R.id.v_report_rpt002);
        mv_report_rpt003 = v.findViewById(R.id.v_report_rpt003);
        mv_report_rpt004 = v.findViewById(R.id.v_report_rpt004);

        mv_report_rpt001.setOnClickListener(this);
        mv_report_rpt002.setOnClickListener(this);
        mv_report_rpt003.setOnClickListener(this);
        mv_report_rpt004.setOnClickListener(this);

        // A code outside B01–B04 leaves all four options unchecked. If the user then confirms
        // without picking one, getCheckType falls back to "B04".
        if (type.equals("B01")) {
            mv_report_rpt001.setChecked(true);
        } else if (type.equals("B02")) {
            mv_report_rpt002.setChecked(true);
        } else if (type.equals("B03")) {
            mv_report_rpt003.setChecked(true);
        } else if (type.equals("B04")) {
            mv_report_rpt004.setChecked(true);
        }

        return v;
    }

    // 신고사유 리스트 셋팅
    private void setReportReaseon(View v) {

        // Clearing all four first guarantees at most one stays checked. The cast holds because
        // onClick passes only the four option views here.
        mv_report_rpt001.setChecked(false);
        mv_report_rpt002.setChecked(false);
        mv_report_rpt003.setChecked(false);
        mv_report_rpt004.setChecked(false);

        ((CommonRadioText)v).setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_report_rpt001:
            case R.id.v_report_rpt002:
            case R.id.v_report_rpt003:
            case R.id.v_report_rpt004:
                setReportReaseon(v);
                break;
            // The listener, if set, receives the code before the dialog closes; without a listener
            // the positive button just closes it.
            case R.id.tv_positive: // 확인
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm(getCheckType());
                }
                dismiss();
                break;
            case R.id.tv_negative: // 종료
                dismiss();
                break;
        }
    }

    /**
     * Returns the code of the first checked option in order B01, B02, B03. When none of those is
     * checked it returns "B04", even if nothing is checked at all.
     */
    private String getCheckType() {

        if (mv_report_rpt001.isChecked())
            return "B01";
        else if (mv_report_rpt002.isChecked())
            return "B02";
        else if (mv_report_rpt003.isChecked())
            return "B03";
        else
            return "B04";
    }

    public interface ConfirmListener {
        void onConfirm(String type);
    }
}
