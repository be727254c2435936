/*
 * Shows a full-screen dialog that reports marketing consent results. The title starts with today's
 * date, followed by a description and five rows showing agree or disagree for use, alarm, SMS,
 * email and call. The flags go into arguments in newInstance, are read back in onCreateView and
 * applied to the rows in initView. The single button notifies CompleteListener, if one is set,
 * then dismisses the dialog.
 */
package com.belrelor.mls.presentation.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PopupMarketingAgree2Fragment extends DialogFragment {

    public static final String TAG = PopupMarketingAgree2Fragment.class.getSimpleName();
    /**
     * Argument keys; each only has to be the same string in newInstance and onCreateView.
     */
    private static final String AGREE_POPUP_CHECK_USE = "checkUse";
    private static final String AGREE_POPUP_CHECK_ALARM = "checkAlarmj";
    private static final String AGREE_POPUP_CHECK_SMS = "checkSms";
    private static final String AGREE_POPUP_CHECK_EMAIL = "checkEmail";
    private static final String AGREE_POPUP_CHECK_CALL = "checkCall";

    private MLTextView tv_title;
    private MLTextView tv_desc;
    private MLTextView tv_use_agree;
    private MLTextView tv_alarm_agree;
    private MLTextView tv_sms_agree;
    private MLTextView tv_email_agree;
    private MLTextView tv_call_agree;
    private MLButton tv_positive;

    private CompleteListener completeListener;
    /**
     * Set only from the arguments bundle; they stay null when the no-argument newInstance is used.
     */
    private Boolean isAgreeUse;
    private Boolean isAgreeAlarm;
    private Boolean isAgreeSms;
    private Boolean isAgreeEmail;
    private Boolean isAgreeCall;

    public PopupMarketingAgree2Fragment() {}
    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public static PopupMarketingAgree2Fragment newInstance() {
        PopupMarketingAgree2Fragment fragment = new PopupMarketingAgree2Fragment();
        return fragment;
    }

    /**
     * putBoolean takes a primitive, so each Boolean is unboxed here and must be non-null.
     */
    public static PopupMarketingAgree2Fragment newInstance(Boolean isAgreeUse, Boolean isAgreeAlarm, Boolean isAgreeSms, Boolean isAgreeEmail, Boolean isAgreeCall) {
        PopupMarketingAgree2Fragment fragment = new PopupMarketingAgree2Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(AGREE_POPUP_CHECK_USE, isAgreeUse);
        bundle.putBoolean(AGREE_POPUP_CHECK_ALARM, isAgreeAlarm);
        bundle.putBoolean(AGREE_POPUP_CHECK_SMS, isAgreeSms);
        bundle.putBoolean(AGREE_POPUP_CHECK_EMAIL, isAgreeEmail);
        bundle.putBoolean(AGREE_POPUP_CHECK_CALL, isAgreeCall);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog window exists, so the popup fills the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before the inflate, because window features must be requested before content is
        // added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dlg_marketing_agree2, container);
        // getBoolean returns false for a missing key, so an absent flag shows as disagree.
        if (getArguments() != null) {
            isAgreeUse = getArguments().getBoolean(AGREE_POPUP_CHECK_USE);
            isAgreeAlarm = getArguments().getBoolean(AGREE_POPUP_CHECK_ALARM);
            isAgreeSms = getArguments().getBoolean(AGREE_POPUP_CHECK_SMS);
            isAgreeEmail = getArguments().getBoolean(AGREE_POPUP_CHECK_EMAIL);
            isAgreeCall = getArguments().getBoolean(AGREE_POPUP_CHECK_CALL);
        }
        // Runs here on the freshly inflated view rather than in onActivityCreated.
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View view) {
        tv_title = (MLTextView) view.findViewById(R.id.tv_title);
        // Today's date, formatted with the default locale as a four-digit year and two-digit month
        // and day separated by dots, in the accent colour, followed by subtitle1 on the same line.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dayTime = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String str = dayTime.format(date);
        String titleStr = "<font color=#ff4852>" +str +" ";

        titleStr += "</font>" +"<font color=#0b0d0f>"+ getString(R.string.marketing_agree2_subtitle1) +" "+"</font>" + "<br>";
        titleStr += "<font color=#ff4852>"+getString(R.string.marketing_agree2_subtitle2) +"</font>";
        titleStr += "<font color=#0b0d0f>"+getString(R.string.marketing_agree2_subtitle3)+"</font>" + "<br>";
        titleStr += "<font color=#0b0d0f>"+getString(R.string.marketing_agree2_subtitle4)+"</font>";
        tv_title.setText(Html.fromHtml(titleStr));

        tv_desc = (MLTextView) view.findViewById(R.id.tv_desc);
        // desc2, bold desc3 and desc4 form one line, and desc5 the next.
        String descStr = "<font color=#0b0d0f>"+getString(R.string.marketing_agree2_desc2)+"</font>";
        descStr += "<font color=#0b0d0f><b>"+getString(R.string.marketing_agree2_desc3)+"</b></font>";
        descStr += "<font color=#0b0d0f>"+getString(R.string.marketing_agree2_desc4)+"</font>" + "<br>";
        descStr += "<font color=#0b0d0f>"+getString(R.string.marketing_agree2_desc5)+"</font>";
        tv_desc.setText(Html.fromHtml(descStr));

        tv_use_agree = (MLTextView) view.findViewById(R.id.tv_use_agree);
        tv_alarm_agree = (MLTextView) view.findViewById(R.id.tv_alarm_agree);
        tv_sms_agree = (MLTextView) view.findViewById(R.id.tv_sms_agree);
        tv_email_agree = (MLTextView) view.findViewById(R.id.tv_email_agree);
        tv_call_agree = (MLTextView) view.findViewById(R.id.tv_call_agree);
        // Each row shows the agree or disagree string for its flag; each Boolean field is unboxed
        // into setAgreeCheck's boolean parameter.
        setAgreeCheck(isAgreeUse, tv_use_agree);
        setAgreeCheck(isAgreeAlarm, tv_alarm_agree);
        setAgreeCheck(isAgreeSms, tv_sms_agree);
        setAgreeCheck(isAgreeEmail, tv_email_agree);
        setAgreeCheck(isAgreeCall, tv_call_agree);

        tv_positive = (MLButton) view.findViewById(R.id.tv_positive);
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(completeListener != null) completeListener.onComplete();
                dismiss();
            }
        });
    }

    /**
     * For example, true sets marketing_agree2_agree and false sets marketing_agree2_disagree.
     */
    private void setAgreeCheck(boolean isAgree, MLTextView textView) {
        if (isAgree) {
            textView.setText(getString(R.string.marketing_agree2_agree));
        } else {
            textView.setText(getString(R.string.marketing_agree2_disagree));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public interface CompleteListener {
        void onComplete();
    }



}
