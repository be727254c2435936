/*
 * Lets the user pick one of six report reasons for an answer and submit it. answerNo comes from
 * the arguments in onCreate. The checked option's tag is kept in mCommentReason, starting with the
 * first option. The positive button opens a confirmation dialog. Confirming calls
 * AnswerApi.setAnswerSttemnt with answerNo and the reason, and on success a second dialog appears.
 * Its confirm dismisses the popup and passes answerNo to the ConfirmListener. The negative button
 * dismisses without sending anything.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.AnswerApi;
import com.belrelor.mls.api.model.SetAnswerSttemntResult;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLTextView;

public class PopupCommentReportFragment extends AbsPopupFragment implements View.OnClickListener{

    public static String TAG = PopupCommentReportFragment.class.getSimpleName();

    /**
     * These six views act as one single-choice group, kept exclusive by setReportReaseon rather
     * than by a RadioGroup.
     */
    private CommonRadioText mv_report_rpt001;
    private CommonRadioText mv_report_rpt002;
    private CommonRadioText mv_report_rpt003;
    private CommonRadioText mv_report_rpt004;
    private CommonRadioText mv_report_rpt005;
    private CommonRadioText mv_report_rpt006;

    private MLTextView tv_positive;
    private MLTextView tv_negative;

    private ConfirmListener mConfirmListener;

    /**
     * The tag of the checked option; this string, not the visible label, is what is sent.
     */
    private String mCommentReason = "";

    /**
     * Stays 0 when no arguments bundle is present.
     */
    private int answerNo;


    public static PopupCommentReportFragment newInstance(int answerNo) {
        final PopupCommentReportFragment frag = new PopupCommentReportFragment();
        final Bundle args = new Bundle();
        args.putInt("answerNo", answerNo);

        frag.setArguments(args);
        return frag;
    }

    /**
     * Optional; reportDialog checks for null before calling it.
     */
    public void setmConfirmListener(ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    @Override
    protected void applyDefaultDialogWindow(Window window) {
    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.DlgActivity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 if the key is absent.
            answerNo = bundle.getInt("answerNo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.report_select_main, container);

        tv_positive = (MLTextView) view.findViewById(R.id.tv_positive);
        tv_positive.setOnClickListener(this);
        tv_negative = (MLTextView) view.findViewById(R.id.tv_negative);
        tv_negative.setOnClickListener(this);

        mv_report_rpt001 = view.findViewById(R.id.v_report_rpt001);
        mv_report_rpt001.setChecked(true);
        // The first option is pre-checked and its tag read at once, so submitting without touching
        // the options reports the first reason. The cast needs that tag to be a String.
        mCommentReason = (String)mv_report_rpt001.getTag();
        mv_report_rpt002 = view.findViewById(R.id.v_report_rpt002);
        mv_report_rpt003 = view.findViewById(R.id.v_report_rpt003);
        mv_report_rpt004 = view.findViewById(R.id.v_report_rpt004);
        mv_report_rpt005 = view.findViewById(R.id.v_report_rpt005);
        mv_report_rpt006 = view.findViewById(R.id.v_report_rpt006);

        mv_report_rpt001.setOnClickListener(this);
        mv_report_rpt002.setOnClickListener(this);
        mv_report_rpt003.setOnClickListener(this);
        mv_report_rpt004.setOnClickListener(this);
        mv_report_rpt005.setOnClickListener(this);
        mv_report_rpt006.setOnClickListener(this);

        return view;
    }

    /**
     * Clears all six and then checks the clicked one, so exactly one stays checked. Example:
     * tapping rpt004 after the default unchecks rpt001, checks rpt004 and sets the reason to
     * rpt004's tag.
     */
    private void setReportReaseon(View view){
        mv_report_rpt001.setChecked(false);
        mv_report_rpt002.setChecked(false);
        mv_report_rpt003.setChecked(false);
        mv_report_rpt004.setChecked(false);
        mv_report_rpt005.setChecked(false);
        mv_report_rpt006.setChecked(false);

        mCommentReason = ((CommonRadioText)view).getTag().toString();
        ((CommonRadioText)view).setChecked(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                dismiss();
                break;

            case R.id.tv_positive:
                // Nothing is sent yet; sending waits for the user to confirm in the dialog.
                reprotCheckDialog();
                break;

            case R.id.v_report_rpt001:
            case R.id.v_report_rpt002:
            case R.id.v_report_rpt003:
            case R.id.v_report_rpt004:
            case R.id.v_report_rpt005:
            case R.id.v_report_rpt006:
                setReportReaseon(view);
                break;
        }
    }

    private void reprotCheckDialog(){
        new CommonDialog.Builder(getContext())
                .setMessage(getString(R.string.report_check))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // mCommentReason is read when confirm is pressed, so the latest selection
                        // is what gets reported.
                        AnswerApi.getInstance(getActivity())
                                .setAnswerSttemnt(answerNo, mCommentReason,
                                        new Api.ApiHandler<SetAnswerSttemntResult>() {
                                            @Override
                                            public void onApiSuccess(SetAnswerSttemntResult result) {
                                                reportDialog();
                                            }

                                            @Override
                                            public boolean onApiError(Exception e) {
                                                return true;
                                            }
                                        });
                    }
                })
                .show();
    }

    private void reportDialog(){
        new CommonDialog.Builder(getContext())
                .setMessage(getString(R.string.report_confrim))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The popup is dismissed first, and then the listener gets the same
                        // answerNo that was reported.
                        dismiss();
                        if(mConfirmListener != null){
                            mConfirmListener.onConfirm(answerNo);
                        }
                    }
                })
                .show();
    }

    /**
     * Implemented by the caller to learn which answer was reported successfully.
     */
    public interface ConfirmListener {
        void onConfirm(int answerNo);
    }

}
