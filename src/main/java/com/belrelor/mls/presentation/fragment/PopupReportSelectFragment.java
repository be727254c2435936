/*
 * Shows a popup for choosing a report reason and sends the chosen reason to one of two report
 * endpoints. The factories put either an answer number with its type or a message number into the
 * arguments, and onCreate picks the mode from which key is present. onCreateView wires six reason
 * rows and two buttons to one onClick and preselects the first row. The positive button opens a
 * confirmation dialog, whose confirm button sends the report. After a successful send, a
 * completion dialog closes the popup and then notifies the optional listener.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.StoryApi;
import com.belrelor.mls.message.App;
import com.belrelor.mls.message.http.XRestClient;
import com.belrelor.mls.message.manager.AppLogManager;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 신고 하기 > 신고 사유 선택
 */
public class PopupReportSelectFragment extends AbsResultPopupFragment<String> implements View.OnClickListener {

    public static String TAG = PopupReportSelectFragment.class.getSimpleName();

    private MLTextView tv_positive, tv_negative;
    private CommonRadioText mv_report_rpt001, mv_report_rpt002, mv_report_rpt003, mv_report_rpt004, mv_report_rpt005, mv_report_rpt006;
    /**
     * Holds the view tag of the checked row, which is sent as the reason code; onCreateView
     * replaces the empty start value with the first row's tag.
     */
    private String mCommentReason = "";
    /**
     * Zero also means not set: the confirmation step treats answerNo 0 as no answer and takes the
     * message report path instead.
     */
    private int answerNo;       // sntncNo 전달 - sympaTp 와 같이 요청 해야함
    private String sympaTp;
    /**
     * Read only by the message report path; it stays 0 when the popup was built with the answer
     * factory.
     */
    private int messageNo;
    /**
     * Optional; when null, the completion dialog only closes the popup.
     */
    private ConfirmListener mConfirmListener;

    /**
     * Builds a popup that reports an answer; both values go into the arguments bundle, so onCreate
     * can read them back.
     */
    public static PopupReportSelectFragment newInstance(int answerNo, String sympathyTp) {
        PopupReportSelectFragment fragment = new PopupReportSelectFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("answerNo", answerNo);
        arguments.putString("sympaTp", sympathyTp);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds a popup that reports a message; onCreate checks whether this key is present, not its
     * value, so even messageNo 0 selects message mode.
     */
    public static  PopupReportSelectFragment newInstance(int messageNo) {
        PopupReportSelectFragment fragment = new PopupReportSelectFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("messageNo", messageNo);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Set this before the user confirms; the listener is read only when the completion dialog's
     * button is pressed.
     */
    public void setmConfirmListener(ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        // Without arguments, all three fields keep their defaults (0, null, 0), so a confirmed
        // report takes the message path with message number 0.
        if(arguments != null) {
            if(arguments.containsKey("messageNo")) {
                messageNo = arguments.getInt("messageNo");
            } else {
                answerNo = arguments.getInt("answerNo");
                sympaTp = arguments.getString("sympaTp");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.report_select_main, container);
        tv_positive = (MLTextView) v.findViewById(R.id.tv_positive);
        tv_positive.setOnClickListener(this);
        tv_negative = (MLTextView) v.findViewById(R.id.tv_negative);
        tv_negative.setOnClickListener(this);

        mv_report_rpt001 = (CommonRadioText) v.findViewById(R.id.v_report_rpt001);
        // The first reason is preselected and stored, so confirming without tapping a row reports
        // that first reason.
        mv_report_rpt001.setChecked(true);
        // Each row's layout tag must be a String holding its reason code, or this cast fails.
        mCommentReason = (String) mv_report_rpt001.getTag();
        mv_report_rpt002 = (CommonRadioText) v.findViewById(R.id.v_report_rpt002);
        mv_report_rpt003 = (CommonRadioText) v.findViewById(R.id.v_report_rpt003);
        mv_report_rpt004 = (CommonRadioText) v.findViewById(R.id.v_report_rpt004);
        mv_report_rpt005 = (CommonRadioText) v.findViewById(R.id.v_report_rpt005);
        mv_report_rpt006 = (CommonRadioText) v.findViewById(R.id.v_report_rpt006);

        // All six rows share this fragment's onClick, which tells them apart by view id.
        mv_report_rpt001.setOnClickListener(this);
        mv_report_rpt002.setOnClickListener(this);
        mv_report_rpt003.setOnClickListener(this);
        mv_report_rpt004.setOnClickListener(this);
        mv_report_rpt005.setOnClickListener(this);
        mv_report_rpt006.setOnClickListener(this);

        return v;
    }

    /**
     * Gives single choice by hand: unchecks all six rows, then checks the tapped one, so exactly
     * one row is checked after each tap. A row with a null tag throws here, because toString is
     * called on it.
     */
    private void setReportReaseon(View view) {
        mv_report_rpt001.setChecked(false);
        mv_report_rpt002.setChecked(false);
        mv_report_rpt003.setChecked(false);
        mv_report_rpt004.setChecked(false);
        mv_report_rpt005.setChecked(false);
        mv_report_rpt006.setChecked(false);

        mCommentReason = ((CommonRadioText) view).getTag().toString();
        ((CommonRadioText) view).setChecked(true);
    }

    /**
     * Left empty on purpose, so the base implementation's window setup is not run for this popup.
     */
    @Override
    protected void applyDefaultDialogWindow(Window window) {
        // do not anything
    }

    @Override
    public void onClick(View v) {
        // A reason row updates the selection, positive asks for confirmation, and negative closes
        // the popup without sending anything.
        switch (v.getId()) {
            case R.id.v_report_rpt001:
            case R.id.v_report_rpt002:
            case R.id.v_report_rpt003:
            case R.id.v_report_rpt004:
            case R.id.v_report_rpt005:
            case R.id.v_report_rpt006:
                setReportReaseon(v);
                break;

            case R.id.tv_positive:
                reprotCheckDialog();
                break;

            case R.id.tv_negative:
                dismiss();
                break;
        }
    }

    /**
     * The cancel button gets no listener, so cancelling sends nothing and the report popup stays
     * open.
     */
    private void reprotCheckDialog() {

        new CommonDialog.Builder(getContext())
                .setMessage(getString(R.string.report_check))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Answer mode needs both a non-null type and a nonzero answer number; any
                        // other case, including an answer popup built with answerNo 0, falls
                        // through to the message report.
                        if(sympaTp != null && answerNo != 0) {
                            // The Boolean result is not inspected; reaching onApiSuccess is enough
                            // to show the completion dialog.
                            StoryApi.getInstance(getActivity()).setSntncReport(sympaTp, answerNo, mCommentReason, new Api.ApiHandler<Boolean>() {
                                @Override
                                public void onApiSuccess(Boolean result) {
                                    reportDialog();
                                }

                                @Override
                                public boolean onApiError(Exception e) {
                                    return false;
                                }
                            });
                        } else {
                            // The body is a two-key JSON object built by Gson; for example,
                            // message 42 with reason tag "R" gives
                            // {"mssageNo":42,"sttemntCd":"R"}, with key order not fixed because a
                            // HashMap is used.
                            Map<String, Object> params = new HashMap<>();
                            params.put("mssageNo", messageNo);
                            params.put("sttemntCd", mCommentReason);
                            String strParams = new Gson().toJson(params);
                            XRestClient collectionClient = new XRestClient("POST", "https://mystory.example//" + "set-note-sttemnt", strParams, new XRestClient.XRestClientListener() {
                                @Override
                                public void onResponse(int statusCode, String responseString) {
                                    // Only HTTP 200 counts as success; other codes are just
                                    // logged, and the user sees no message while the popup stays
                                    // open.
                                    if (statusCode == 200) {
                                        // Any exception thrown while building or showing the
                                        // completion dialog is logged here instead of escaping
                                        // into the client's callback.
                                        try {
                                            reportDialog();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            AppLogManager.printErrorLog("requestReceivedListApi onResponse Exception = " + e.getMessage());
                                        }
                                    } else {
                                        AppLogManager.printErrorLog("requestReceivedListApi statusCode = " + statusCode);
                                    }
                                }
                            });
                            // The headers must be added before request(), which sends the call
                            // with the token, OS marker and app version attached.
                            collectionClient.addHeader("Content-Type", "application/json");
                            collectionClient.addHeader("apiToken", App.getInstance().getToken());
                            collectionClient.addHeader("osType", "A");
                            collectionClient.addHeader("appVersion", PreferenceUtil.getNowAppVer());
                            collectionClient.request();
                        }

                    }
                })
                .show();
    }

    /**
     * The response can arrive after the host activity is gone or finishing; in that case this
     * check skips the completion dialog.
     */
    private void reportDialog() {
        if(getActivity() != null && !getActivity().isFinishing()) {
            new CommonDialog.Builder(getContext())
                    .setMessage(getString(R.string.report_confrim))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The popup is dismissed first, so the listener runs once the report
                            // popup is already closing.
                            dismiss();
                            if (mConfirmListener != null) {
                                mConfirmListener.onConfirm();
                            }
                        }
                    })
                    .show();
        }
    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.DlgActivity;
    }

    /**
     * Called once the user acknowledges that the report was sent; it carries no data about which
     * reason was sent.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
