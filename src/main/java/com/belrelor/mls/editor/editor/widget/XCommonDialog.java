/*
 * Builds and shows a modal dialog with an optional title, message, two text buttons and a close
 * control, filled from a Param bag of settings. Callers configure a Builder, whose setters only
 * record values in its Param. show() then creates the dialog, onCreate inflates the layout, and
 * apply() copies the Param onto the views. apply() writes to views looked up in onCreate, so it
 * must run after the layout is built, which is why show() calls create() first on Lollipop and
 * newer. Every tap goes through the single onClick handler, which dismisses before invoking the
 * stored listeners.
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

public class XCommonDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Holds every setting gathered by the Builder. The dialog keeps this object after apply(), so
     * onClick can still read the listeners and the cancelable flag. Text fields left null leave
     * their views as the layout defines them.
     */
    private static class Param {
        CharSequence title;
        CharSequence message;
        CharSequence negativeText;
        CharSequence positiveText;
        DialogInterface.OnShowListener onShowListener;
        DialogInterface.OnCancelListener onCancelListener;
        DialogInterface.OnDismissListener onDismissListener;
        DialogInterface.OnClickListener negativeOnClickListener;
        DialogInterface.OnClickListener positiveOnClickListener;
        /**
         * Defaults to true, so unless setCancelable(false) is called, both the back key and a tap
         * on the container close the dialog.
         */
        boolean cancelable = true;
        boolean isCloseBtn;
    }

    /**
     * Null until apply() runs, which is why onClick checks it before reading listeners or flags.
     */
    private Param P;
    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_negative;
    private TextView tv_positive;
    private View v_control;

    private ConstraintLayout common_popup_close;
    private LinearLayout vg_close;


    /**
     * Private, so instances come only from Builder.show(). The translucent no-title theme lets the
     * layout draw its own panel over a see-through window.
     */
    private XCommonDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);


        // With outside touches ignored by the framework, the vg_container branch of onClick
        // decides instead, based on P.cancelable.
        setCanceledOnTouchOutside(false); // 바깥쪽 선택 방지
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window attributes wholesale, keeping only the dim
        // flag. A dimAmount of 0.8 sits near the dark end of the 0 to 1 scale.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.ed_dialog_layout);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_message = (TextView) findViewById(R.id.tv_message);
        v_control = findViewById(R.id.v_control);
        tv_negative = (TextView) findViewById(R.id.tv_negative);
        tv_positive = (TextView) findViewById(R.id.tv_positive);
        common_popup_close = (ConstraintLayout)findViewById(R.id.common_popup_close);
        vg_close = (LinearLayout)findViewById(R.id.vg_close);

        // The dialog itself listens to all four views, so onClick tells them apart by view id.
        tv_negative.setOnClickListener(this);
        tv_positive.setOnClickListener(this);
        vg_close.setOnClickListener(this);
        findViewById(R.id.vg_container).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // negative 버튼
        if(id == R.id.tv_negative) {
            // The dialog is dismissed before the listener runs. The listener gets 0 as its which
            // argument, not one of the DialogInterface BUTTON constants.
            dismiss();
            if(P != null && P.negativeOnClickListener != null) {
                P.negativeOnClickListener.onClick(this, 0);
            }
        }
        // positive 버튼
        else if(id == R.id.tv_positive) {
            dismiss();
            if(P != null && P.positiveOnClickListener != null) {
                P.positiveOnClickListener.onClick(this, 0);
            }
        }
        // 닫기 버튼
        else if(id == R.id.vg_close) {
            // The close control dismisses whatever the cancelable setting is.
            dismiss();
        }
        // 컨테이너 클릭 처리
        else if(id == R.id.vg_container) {
            // A container tap closes the dialog only when cancelable is true; before any Param is
            // applied it does nothing.
            if(P != null) {
                if(P.cancelable) {
                    dismiss();
                }
            }
        }
    }

    /**
     * Needs onCreate to have run, since calling it earlier would dereference null view fields. A
     * view changes only when its text is non-empty. For example, a null negativeText leaves
     * tv_negative as laid out, while v_control becomes visible as soon as either button has text.
     */
    private void apply(Param p) {
        this.P = p;

        if(!TextUtils.isEmpty(p.title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(p.title);
        }

        if(!TextUtils.isEmpty(p.message)) {
            tv_message.setText(p.message);
        }

        if(!TextUtils.isEmpty(p.negativeText)) {
            v_control.setVisibility(View.VISIBLE);
            tv_negative.setVisibility(View.VISIBLE);
            tv_negative.setText(p.negativeText);
        }

        if(!TextUtils.isEmpty(p.positiveText)) {
            v_control.setVisibility(View.VISIBLE);
            tv_positive.setVisibility(View.VISIBLE);
            tv_positive.setText(p.positiveText);
        }

        // Each listener is set only when present, so a null one leaves the dialog's current
        // listener in place.
        if(p.onShowListener != null) {
            setOnShowListener(p.onShowListener);
        }

        if(p.onCancelListener != null) {
            setOnCancelListener(p.onCancelListener);
        }

        if(p.onDismissListener != null) {
            setOnDismissListener(p.onDismissListener);
        }

        if(p.isCloseBtn) {
            common_popup_close.setVisibility(View.VISIBLE);
        }


        // setCancelable governs back-key cancelling, while the container tap reads P.cancelable
        // directly in onClick.
        setCancelable(p.cancelable);
    }

    public static class Builder {
        /**
         * A weak reference does not keep the Context from being collected. Once it is collected,
         * the resource-id setters do nothing and show() returns null.
         */
        private final WeakReference<Context> refContext;
        private final Param P;

        public Builder(Context context) {
            this.refContext = new WeakReference<>(context);
            P = new Param();
        }

        public Builder setTitle(CharSequence text) {
            P.title = text;
            return this;
        }

        public Builder setTitle(int resId) {
            Context context = refContext.get();
            if(context != null) {
                P.title = context.getString(resId);
            }
            return this;
        }

        public Builder setMessage(CharSequence text) {
            P.message = text;
            return this;
        }

        public Builder setMessage(int resId) {
            Context context = refContext.get();
            if(context != null) {
                P.message = context.getString(resId);
            }
            return this;
        }

        public Builder setCloseBtn(boolean isShow) {
            P.isCloseBtn = isShow;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.cancelable = cancelable;
            return this;
        }

        /**
         * Text and listener are dropped together when the Context is gone, so this call never
         * leaves a listener without a label.
         */
        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            Context context = refContext.get();
            if(context != null) {
                P.positiveText = context.getString(resId);
                P.positiveOnClickListener = listener;
            }
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.positiveText = text;
            P.positiveOnClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            Context context = refContext.get();
            if(context != null) {
                P.negativeText = context.getString(resId);
                P.negativeOnClickListener = listener;
            }
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.negativeText = text;
            P.negativeOnClickListener = listener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            P.onShowListener = onShowListener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            P.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            P.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Returns null if the Context was collected. On Lollipop and newer, create() runs onCreate
         * so that apply() can fill the views before the dialog appears. On older versions show()
         * builds and displays the dialog first, and apply() is reached only if isShowing() then
         * reports false.
         */
        public XCommonDialog show() {
            Context context = refContext.get();
            if(context == null) {
                return null;
            }

            XCommonDialog dialog = new XCommonDialog(context);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.create();
                dialog.apply(P);
                if (!dialog.isShowing())
                    dialog.show();
            }else{
                dialog.show();

                if (!dialog.isShowing())
                    dialog.apply(P);

            }

            return dialog;
        }
    }

}
