/*
 * Read-only popup showing a user's consent states for collection, app notifications, email, phone
 * and SMS, along with the consent date. newInstance packs the values into arguments, onCreate
 * unpacks them into fields, and onCreateView renders each flag as accept or not-accept text.
 * Closing the popup in any way posts true as the result, because the result is set in onDismiss.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class PopupPrivateInfoServiceFragment extends AbsResultPopupFragment<Boolean> implements View.OnClickListener {

    /**
     * Bundle keys shared by newInstance and onCreate; a key changed in one place must be changed
     * in the other.
     */
    public static final String PRIVATE_COLLECT_YN    = "getPrivateCollectYn";
    public static final String PRIVATE_NOTI_YN       = "getPrivateNotiYn";
    public static final String PRIVATE_EMAIL_YN      = "getPrivateEmailYn";
    public static final String PRIVATE_HP_YN         = "getPrivateHpYn";
    public static final String PRIVATE_SM_YN         = "getPrivateSmYn";
    public static final String PRIVATE_DATE          = "getPrivateDate";

    /**
     * These stay false, and the date stays null, when the fragment has no arguments;
     * Bundle.getBoolean also yields false for an absent key.
     */
    private boolean privateCollet;
    private boolean privateNoti;
    private boolean privateEmail;
    private boolean privateHp;
    private boolean privateSm;

    private String privateDate;

    public static AbsResultPopupFragment<Boolean> newInstance(String privateDate, boolean privateCollect, boolean privateNoti, boolean privateEmail, boolean privateHp, boolean privateSm) {
        PopupPrivateInfoServiceFragment f = new PopupPrivateInfoServiceFragment();

        Bundle args = new Bundle();

        // 수집이용동의
        args.putBoolean(PRIVATE_COLLECT_YN, privateCollect);

        // 알림수신동의
        args.putBoolean(PRIVATE_NOTI_YN, privateNoti);

        // 이메일수신동의
        args.putBoolean(PRIVATE_EMAIL_YN, privateEmail);

        // 핸드폰수신 동의
        args.putBoolean(PRIVATE_HP_YN, privateHp);

        // SMS수신동의
        args.putBoolean(PRIVATE_SM_YN, privateSm);

        // 동의 날짜
        args.putString(PRIVATE_DATE, privateDate);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // 수집이용동의
            privateCollet = bundle.getBoolean(PRIVATE_COLLECT_YN);

            // 알림수신동의
            privateNoti   = bundle.getBoolean(PRIVATE_NOTI_YN);

            // 이메일수신동의
            privateEmail  = bundle.getBoolean(PRIVATE_EMAIL_YN);

            // 핸드폰수신 동의
            privateHp    = bundle.getBoolean(PRIVATE_HP_YN);

            // SMS수신동의
            privateSm     = bundle.getBoolean(PRIVATE_SM_YN);

            // 동의 날짜
            privateDate   = bundle.getString(PRIVATE_DATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false; the dialog fragment installs the returned view itself.
        View v = inflater.inflate(R.layout.mls_marketting_agree_dialog, container, false);
        Context context = getContext();
        String accept = context.getString(R.string.accept);
        String unaccept = context.getString(R.string.not_accept);

        ((TextView)v.findViewById(R.id.tv_message)).setText(String.format(context.getString(R.string.format_2_private_information_service_message), privateDate));

        ((MLTextView)v.findViewById(R.id.tv_agree_app)).setText(privateNoti ? accept : unaccept);
        ((MLTextView)v.findViewById(R.id.tv_agree_email)).setText(privateEmail ? accept : unaccept);
        ((MLTextView)v.findViewById(R.id.tv_agree_phone)).setText(privateHp ? accept : unaccept);
        ((MLTextView)v.findViewById(R.id.tv_agree_sms)).setText(privateSm ? accept : unaccept);
        ((TextView)v.findViewById(R.id.tv_desc)).setText(privateCollet ? context.getString(R.string.private_information_service_accept_desc) : context.getString(R.string.private_information_service_deny_desc));


        v.findViewById(R.id.tv_confirm).setOnClickListener(this);

        return v;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm: // 확인
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The result is set before the base dismissal runs. It is true whether the popup closes
        // through the confirm button or in any other way.
        setResult(true);
        super.onDismiss(dialog);
    }
}
