/*
 * Shows a full-screen dialog with a transparent background that asks for marketing consent, with a
 * coloured, partly bold HTML title and description and two buttons. The positive button reports to
 * CompleteListener and the negative button to LaterListener, then the dialog dismisses itself.
 * Both listeners are optional plain fields set by the caller; they are not stored in arguments, so
 * they are not restored when the fragment is recreated.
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

public class PopupMarketingAgree1Fragment extends DialogFragment {

    public static final String TAG = PopupMarketingAgree1Fragment.class.getSimpleName();

    private MLTextView tv_title;
    private MLTextView tv_desc;
    private MLButton tv_positive;

    /**
     * Stays null until setCompleteListener is called; a tap then only dismisses the dialog.
     */
    private CompleteListener completeListener;
    private MLButton tv_negative;
    private LaterListener laterListener;

    public PopupMarketingAgree1Fragment() {}
    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public void setLaterListener(LaterListener listener) {
        laterListener = listener;
    }

    /**
     * Takes no arguments; all text comes from string resources.
     */
    public static PopupMarketingAgree1Fragment newInstance() {
        PopupMarketingAgree1Fragment fragment = new PopupMarketingAgree1Fragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, after the dialog window exists and is shown, so the popup fills the
        // screen instead of wrapping its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before content is added to the window, so it comes before the
        // inflate.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dlg_marketing_agree1, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() returns the inflated layout.
        initView();
    }

    private void initView() {
        tv_title = (MLTextView) getView().findViewById(R.id.tv_title);
        // The first line is dark and the next three are in the accent colour. title5 has no line
        // break before it, so it is appended in dark on the same line as title4.
        String titleStr = "<font color=#0b0d0f>" +getString(R.string.marketing_agree1_title1) +"</font>" + "<br>"
                + "<font color=#ff4852>" + getString(R.string.marketing_agree1_title2)
                +"</font>"  + "<br>"
                + "<font color=#ff4852>" + getString(R.string.marketing_agree1_title3)
                +"</font>" + "<br>"
                + "<font color=#ff4852>" + getString(R.string.marketing_agree1_title4)
                +"</font>"
        + "<font color=#0b0d0f>" + getString(R.string.marketing_agree1_title5) + "</font>";
        tv_title.setText(Html.fromHtml(titleStr));

        tv_desc = (MLTextView) getView().findViewById(R.id.tv_desc);
        // desc1 and a space, then desc2 in bold, on one line; desc3 on the next line.
        String descStr = "<font color=#0b0d0f>" + getString(R.string.marketing_agree1_desc1) + " " +"</font>"
                + "<font color=#0b0d0f><b>"+ getString(R.string.marketing_agree1_desc2) +"</b></font>"+"<br>"
                + "<font color=#0b0d0f>" +  getString(R.string.marketing_agree1_desc3)+"</font>";
        tv_desc.setText(Html.fromHtml(descStr));

        tv_positive = (MLButton) getView().findViewById(R.id.tv_positive);
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified before the dialog dismisses.
                if(completeListener != null) completeListener.onComplete();
                dismiss();
            }
        });


        tv_negative = (MLButton) getView().findViewById(R.id.tv_negative);
        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative button notifies LaterListener, if one is set, and then closes the
                // dialog in the same way.
                if (laterListener != null) laterListener.dialogLater();
                dismiss();
            }
        });



    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public interface CompleteListener {
        void onComplete();
    }

    public interface LaterListener {
        void dialogLater();
    }
}
