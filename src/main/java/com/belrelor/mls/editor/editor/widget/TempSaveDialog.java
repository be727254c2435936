/*
 * Shows a modal confirmation dialog built from a layout resource, with a title, several message
 * lines, two buttons and a close control. The nested Builder gathers values into a Param object.
 * Its show creates the dialog, lets onCreate find the views, then calls apply to copy Param onto
 * them. onClick reads the same Param later to pick which listener runs and whether a container tap
 * may close the dialog. The Builder holds its Context only weakly, so resource-based setters skip
 * their work and show returns null once that Context is collected.
 */
package com.belrelor.mls.editor.editor.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrelor.mls.editor.R;

import java.lang.ref.WeakReference;

public class TempSaveDialog extends AppCompatDialog implements View.OnClickListener {

    public static class Builder {

        /**
         * A Builder kept after its screen goes away does not hold that Context alive through this
         * field; every resource-id setter and show check it for null first.
         */
        private final WeakReference<Context> refContext;
        /**
         * apply stores this same Param by reference, so changing the Builder after show also
         * changes what onClick reads.
         */
        private final Param P;

        public Builder(Context context) {
            refContext = new WeakReference<>(context);
            P = new Param();
        }

        /**
         * 타이틀 설정
         */
        public Builder setTitle(CharSequence title) {
            P.title = title;
            return this;
        }

        /**
         * 타이틀 설정
         */
        public Builder setTitle(int titleId) {
            Context context = refContext.get();
            // If the Context is gone, the title stays as it was and the call still returns this
            // for chaining.
            if (context != null) {
                P.title = context.getString(titleId);
            }
            return this;
        }

        /**
         * message 설정
         */
        public Builder setMessage(CharSequence message) {
            P.message = message;
            return this;
        }

        /**
         * message 설정
         */
        public Builder setMessage(int messageId) {
            Context context = refContext.get();
            if (context != null) {
                P.message = context.getString(messageId);
            }
            return this;
        }

        /**
         * setMessageFirst 설정
         */
        public Builder setMessageFirst(CharSequence messageFirst) {
            P.messageFirst = messageFirst;
            return this;
        }

        /**
         * setMessageFirst 설정
         */
        public Builder setMessageFirst(int messageId) {
            Context context = refContext.get();
            if (context != null) {
                P.messageFirst = context.getString(messageId);
            }
            return this;
        }

        /**
         * setMessageMidle 설정
         */
        public Builder setMessageMidle(CharSequence messageMidle) {
            P.messageMidle = messageMidle;
            return this;
        }

        /**
         * setMessageMidle 설정
         */
        public Builder setMessageMidle(int messageId) {
            Context context = refContext.get();
            if (context != null) {
                P.messageMidle = context.getString(messageId);
            }
            return this;
        }

        /**
         * setMessageMidleEnd 설정
         */
        public Builder setMessageMidleEnd(CharSequence messageMidleEnd) {
            P.messageMidleEnd = messageMidleEnd;
            return this;
        }

        /**
         * setMessageMidleEnd 설정
         */
        public Builder setMessageMidleEnd(int messageId) {
            Context context = refContext.get();
            if (context != null) {
                P.messageMidleEnd = context.getString(messageId);
            }
            return this;
        }

        /**
         * setMessageEnd 설정
         */
        public Builder setMessageEnd(CharSequence messageEnd) {
            P.messageEnd = messageEnd;
            return this;
        }

        /**
         * setMessageEnd 설정
         */
        public Builder setMessageEnd(int messageId) {
            Context context = refContext.get();
            if (context != null) {
                P.messageEnd = context.getString(messageId);
            }
            return this;
        }
        
        /**
         * setCloseBtn 설정
         */
        public Builder setCloseBtn(boolean isShow) {
            P.isCloseBtn = isShow;
            return this;
        }

        /**
         * 다이얼로그 바깥쪽 터치시 다이얼로그 종료 허용 여부
         */
        public Builder setCancelable(boolean cancelable) {
            P.cancelable = cancelable;
            return this;
        }

        /**
         * OK 버튼 설정
         */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            Context context = refContext.get();
            if (context != null) {
                // Text and listener are stored together, so with a collected Context neither is
                // kept and apply does not reveal the button.
                P.positiveText = context.getString(textId);
                P.positiveOnClickListener = listener;
            }
            return this;
        }

        /**
         * OK 버튼 설정
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.positiveText = text;
            P.positiveOnClickListener = listener;
            return this;
        }

        /**
         * CANCEL 버튼 설정
         */
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            Context context = refContext.get();
            if (context != null) {
                P.negativeText = context.getString(textId);
                P.negativeOnClickListener = listener;
            }
            return this;
        }

        /**
         * CANCEL 버튼 설정
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.negativeText = text;
            P.negativeOnClickListener = listener;
            return this;
        }

        /**
         * SHOW 리스너
         */
        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            P.onShowListener = listener;
            return this;
        }

        /**
         * CANCEL 리스너
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            P.onCancelListener = listener;
            return this;
        }

        /**
         * DISMISS 리스너
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            P.onDismissListener = listener;
            return this;
        }

        /**
         * 다이얼로그 보여주기
         */
        public TempSaveDialog show() {
            Context context = refContext.get();
            // When the Context has been collected, no dialog is made and the caller gets null
            // instead.
            if (context == null) {
                return null;
            }
            TempSaveDialog dialog = new TempSaveDialog(context);
            // apply needs the views that onCreate finds. On API 21 and later, create() runs
            // onCreate without showing, so texts and listeners are in place before the first draw;
            // on older versions show() runs onCreate and apply comes after it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.create();
                dialog.apply(P);
                dialog.show();
            } else {
                dialog.show();
                dialog.apply(P);
            }
            return dialog;
        }

    }



    /**
     * Holds the values set on the Builder; a null or empty text leaves the matching view with its
     * layout contents.
     */
    private static class Param {
        CharSequence title;
        CharSequence message;
        CharSequence messageFirst;
        CharSequence messageMidle;
        CharSequence messageMidleEnd;
        CharSequence messageEnd;
        CharSequence positiveText;
        CharSequence negativeText;
        DialogInterface.OnClickListener positiveOnClickListener;
        DialogInterface.OnClickListener negativeOnClickListener;
        DialogInterface.OnShowListener onShowListener;
        DialogInterface.OnCancelListener onCancelListener;
        DialogInterface.OnDismissListener onDismissListener;
        /**
         * By default there is no close control, and the dialog can be cancelled with back or by
         * tapping the container.
         */
        boolean isCloseBtn = false;
        boolean cancelable = true;
    }

    /**
     * This is null until apply runs, which is why onClick checks it before reading listeners.
     */
    private Param P;

    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_message_first;
    private TextView tv_message_midle;
    private TextView tv_message_midle_end;
    private TextView tv_message_end;
    private TextView tv_negative;
    private TextView tv_positive;
    private View v_control;
    private ConstraintLayout common_popup_close;
    private LinearLayout vg_close;



    /**
     * Outside-touch cancelling is off; taps on vg_container are handled in onClick instead and
     * obey cancelable.
     */
    private TempSaveDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh LayoutParams replaces the window attributes, so apart from the dim flag and the
        // 0.8 amount, every attribute takes the LayoutParams defaults.
        WindowManager.LayoutParams LPW = new WindowManager.LayoutParams();
        LPW.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        LPW.dimAmount = 0.8f;
        getWindow().setAttributes(LPW);

        setContentView(R.layout.ed_dialog_layout_temp);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_message_first = (TextView) findViewById(R.id.tv_message_first);
        tv_message_midle = (TextView) findViewById(R.id.tv_message_midle);
        tv_message_midle_end = (TextView) findViewById(R.id.tv_message_midle_end);
        tv_message_end = (TextView) findViewById(R.id.tv_message_end);
        v_control = findViewById(R.id.v_control);
        tv_negative = (TextView) findViewById(R.id.tv_negative);
        tv_positive = (TextView) findViewById(R.id.tv_positive);
        common_popup_close = (ConstraintLayout) findViewById(R.id.common_popup_close);
        vg_close = (LinearLayout) findViewById(R.id.vg_close);
        // The four clickable views all use this dialog as their listener, and onClick tells them
        // apart by view id.
        tv_negative.setOnClickListener(this);
        tv_positive.setOnClickListener(this);
        vg_close.setOnClickListener(this);
        findViewById(R.id.vg_container).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissing comes before the callback, so the listener runs with the dialog already
        // closing. Both buttons pass 0 as the which argument, so a shared listener cannot tell
        // them apart by it.
        if (id == R.id.tv_negative) {
            dismiss();
            if (P != null && P.negativeOnClickListener != null) {
                P.negativeOnClickListener.onClick(TempSaveDialog.this, 0);
            }
        } else if (id == R.id.tv_positive) {
            dismiss();
            if (P != null && P.positiveOnClickListener != null) {
                P.positiveOnClickListener.onClick(TempSaveDialog.this, 0);
            }
        } else if (id == R.id.vg_close) {
            dismiss();
        } else if (id == R.id.vg_container) {
            if (P != null && P.cancelable) {
                dismiss();
            }
        }
    }

    /**
     * Needs the view fields from onCreate. It stores P for onClick and copies each non-empty text
     * into its view. Nothing here hides a view, so the title, buttons and close control become
     * visible only when their value is set and otherwise keep their layout visibility.
     */
    private void apply(Param P) {
        this.P = P;
        if (!TextUtils.isEmpty(P.title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(P.title);
        }
        if (!TextUtils.isEmpty(P.message)) {
            tv_message.setText(P.message);
        }
        if (!TextUtils.isEmpty(P.messageFirst)) {
            tv_message_first.setText(P.messageFirst);
        }
        if (!TextUtils.isEmpty(P.messageMidle)) {
            tv_message_midle.setText(P.messageMidle);
        }
        if (!TextUtils.isEmpty(P.messageMidleEnd)) {
            tv_message_midle_end.setText(P.messageMidleEnd);
        }
        if (!TextUtils.isEmpty(P.messageEnd)) {
            tv_message_end.setText(P.messageEnd);
        }
        // v_control is shown if either button has text, e.g. a dialog with only a positive label
        // shows v_control and tv_positive while tv_negative keeps its layout state.
        if (!TextUtils.isEmpty(P.negativeText)) {
            v_control.setVisibility(View.VISIBLE);
            tv_negative.setVisibility(View.VISIBLE);
            tv_negative.setText(P.negativeText);
        }
        if (!TextUtils.isEmpty(P.positiveText)) {
            v_control.setVisibility(View.VISIBLE);
            tv_positive.setVisibility(View.VISIBLE);
            tv_positive.setText(P.positiveText);
        }
        // Each listener is attached only when one was given, so a null from the Builder leaves any
        // listener already on the dialog in place.
        if (P.onShowListener != null) {
            setOnShowListener(P.onShowListener);
        }
        if (P.onCancelListener != null) {
            setOnCancelListener(P.onCancelListener);
        }
        if (P.onDismissListener != null) {
            setOnDismissListener(P.onDismissListener);
        }
        if(P.isCloseBtn) {
            common_popup_close.setVisibility(View.VISIBLE);
        }
        // This always runs, last, so back-key cancelling follows Param even when the default true
        // was never changed.
        setCancelable(P.cancelable);
    }

}
