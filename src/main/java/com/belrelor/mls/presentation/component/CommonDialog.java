/*
 * Shows a modal message dialog with an optional title, up to two buttons and an optional close
 * control, built through the nested Builder. Builder setters fill one Param object. show() makes
 * sure onCreate has bound the views, then calls apply, which copies the Param values onto the
 * views and registers the Param listeners. The dialog keeps that same Param object, and onClick
 * reads it again on each tap to decide whether a container tap closes the dialog and which button
 * callback to run.
 */
package com.belrelor.mls.presentation.component;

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

import com.belrelor.mls.R;

import java.lang.ref.WeakReference;

public class CommonDialog extends AppCompatDialog implements View.OnClickListener {
    private static final String TAG = CommonDialog.class.getSimpleName();

    private TextView tv_title, tv_message;
    private View v_control;
    private TextView tv_negative, tv_positive;
    private LinearLayout vg_close;
    private ConstraintLayout common_popup_close;

    private Param P;

    private CommonDialog(Context context) {
        // Private, so instances come only from Builder.show(), which also runs apply; a dialog
        // made any other way would leave P null.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window attributes, so besides dimming the screen
        // behind by 0.8 (on a 0 to 1 scale), fields such as width and height take the LayoutParams
        // defaults.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        // The views must be bound here before apply runs, because apply writes to them; this is
        // why show() forces onCreate first.
        setContentView(R.layout.mls_common_dialog);
        tv_title   = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        v_control = findViewById(R.id.v_control);
        tv_negative = findViewById(R.id.tv_negative);
        tv_positive = findViewById(R.id.tv_positive);
        common_popup_close = findViewById(R.id.common_popup_close);
        vg_close = findViewById(R.id.vg_close);

        tv_negative.setOnClickListener(this);
        tv_positive.setOnClickListener(this);
        vg_close.setOnClickListener(this);
        // A tap that no child consumes reaches onClick as vg_container, which closes the dialog
        // only when cancelable is set.
        findViewById(R.id.vg_container).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each button dismisses before its callback runs. Both callbacks receive 0 as the which
        // argument, so a listener shared by both buttons cannot tell them apart from that value.
        switch (view.getId()) {
            case R.id.vg_container: {
                if (P != null && P.cancelable) {
                    dismiss();
                }
            } break;

            // The close control dismisses even when cancelable is false; that flag guards only the
            // container tap and, through setCancelable, the back key.
            case R.id.vg_close: {
                dismiss();
            } break;

            case R.id.tv_negative: {
                dismiss();

                if (P != null && P.negativeOnClickListener != null) {
                    P.negativeOnClickListener.onClick(this, 0);
                }
            } break;

            case R.id.tv_positive: {
                dismiss();

                if (P != null && P.positiveOnClickListener != null) {
                    P.positiveOnClickListener.onClick(this, 0);
                }
            } break;
        }
    }

    /**
     * Empty or null texts leave their view as the layout defines it. The title and each button are
     * made visible only when they have text, and v_control appears as soon as either button has
     * text. A null listener skips registration and keeps any listener already set.
     */
    private void apply(Param param) {
        // Kept by reference, not copied, so Builder setter calls made after show() still change
        // what onClick reads, but not the texts already applied.
        P = param;

        // title
        if (!TextUtils.isEmpty(param.title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(param.title);
        }

        // message
        if (!TextUtils.isEmpty(param.message)) {
            tv_message.setText(param.message);
        }

        // button
        if (!TextUtils.isEmpty(param.negativeText)) {
            v_control.setVisibility(View.VISIBLE);
            tv_negative.setVisibility(View.VISIBLE);
            tv_negative.setText(param.negativeText);
        }
        if (!TextUtils.isEmpty(param.positiveText)) {
            v_control.setVisibility(View.VISIBLE);
            tv_positive.setVisibility(View.VISIBLE);
            tv_positive.setText(param.positiveText);
        }

        if (param.onShowListener != null) {
            setOnShowListener(param.onShowListener);
        }

        if (param.onCancelListener != null) {
            setOnCancelListener(param.onCancelListener);
        }

        if (param.onDismissListener != null) {
            setOnDismissListener(param.onDismissListener);
        }

        if (param.isCloseBtn) {
            common_popup_close.setVisibility(View.VISIBLE);
        }

        setCancelable(param.cancelable);
    }


    /**
     * CommonDialog 설정값 보관
     */
    private static class Param {
        CharSequence title;
        CharSequence message;
        boolean isCloseBtn;
        boolean cancelable = true;

        CharSequence negativeText;
        CharSequence positiveText;

        DialogInterface.OnClickListener negativeOnClickListener;
        DialogInterface.OnClickListener positiveOnClickListener;

        DialogInterface.OnShowListener onShowListener;
        DialogInterface.OnCancelListener onCancelListener;
        DialogInterface.OnDismissListener onDismissListener;
    }


    /**
     * CommonDialog 빌더
     */
    public static class Builder {
        /**
         * Held weakly so a retained Builder does not keep the Context alive. Once the Context is
         * collected, the resource-id setters change nothing and show() returns null.
         */
        private final WeakReference<Context> refContext;
        private final Param P;

        public Builder(Context context) {
            refContext = new WeakReference<>(context);
            P = new Param();
        }

        public Builder setTitle(CharSequence charSequence) {
            P.title = charSequence;
            return this;
        }

        public Builder setTitle(int resId) {
            Context context = refContext.get();
            if (context != null) {
                P.title = context.getString(resId);
            }
            return this;
        }

        public Builder setMessage(CharSequence charSequence) {
            P.message = charSequence;
            return this;
        }

        public Builder setMessage(int resId) {
            Context context = refContext.get();
            if (context != null) {
                P.message = context.getString(resId);
            }
            return this;
        }

        public Builder setCloseBtn(boolean iscloseBtn) {
            P.isCloseBtn = iscloseBtn;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.cancelable = cancelable;
            return this;
        }

        /**
         * Text and listener are stored together only while the Context is available; otherwise
         * both keep their previous values.
         */
        public Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
            Context context = refContext.get();
            if (context != null) {
                P.positiveText = context.getString(textId);
                P.positiveOnClickListener = listener;
            }
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            P.positiveText = text;
            P.positiveOnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
            Context context = refContext.get();
            if (context != null) {
                P.negativeText = context.getString(textId);
                P.negativeOnClickListener = listener;
            }
            return this;
        }

        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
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
         * Returns the dialog even if show() threw, in which case it may not be on screen. Returns
         * null only when the Context is gone.
         */
        public CommonDialog show() {
            Context context = refContext.get();
            if (context == null) {
                return null;
            }

            CommonDialog dialog = new CommonDialog(context);
            // From Lollipop on, create() runs onCreate without showing, so apply fills the views
            // and registers the show listener before show(). On older versions show() itself
            // triggers onCreate and apply follows, so if show() throws, apply is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.create();
                dialog.apply(P);

                try {
                    dialog.show();
                } catch (Exception e) {

                }
            } else {
                try {
                    dialog.show();
                    dialog.apply(P);
                } catch (Exception e) {

                }
            }

            return dialog;
        }
    }
}
