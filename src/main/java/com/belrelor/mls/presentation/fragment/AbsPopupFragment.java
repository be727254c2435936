/*
 * Base DialogFragment that builds a full-screen, title-less, dimmed dialog over an empty
 * RelativeLayout and sends dismissals through an overridable animation hook. dismiss and
 * dismissAllowingStateLoss only set a flag and call onDismissComponentAnimation, whose default at
 * once performs the super dismiss that matches the flag. Because of this, an override that
 * animates must call super.onDismissComponentAnimation when it is done, or the dialog stays up.
 * Show and dismiss events are forwarded to the host context when it implements the matching
 * DialogInterface listener.
 */
package com.belrelor.mls.presentation.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.belrelor.mls.R;

public abstract class AbsPopupFragment extends DialogFragment {

    private static final String TAG = AbsPopupFragment.class.getSimpleName();

    /**
     * Default dim of 0.6 behind the dialog, returned by getDimAmount so subclasses can override
     * it.
     */
    private static final float DIM_AMOUNT = 0.6f;

    /**
     * Makes the status bar translucent, dims the content behind by getDimAmount, and sets a
     * transparent background so only the popup's own layout shows.
     */
    protected void applyDefaultDialogWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(getDimAmount());
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected int getDefaultDialogTheme() {
        return R.style.AppTheme_Fullscreen;
    }

    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), getDefaultDialogTheme());
        RelativeLayout containerLayout = new RelativeLayout(getActivity());
        // requestWindowFeature must come before setContentView, because Android throws if a
        // feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(containerLayout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        applyDefaultDialogWindow(dialog.getWindow());
        // On show, the host context is notified first, and then the subclass animation hook runs.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                AbsPopupFragment.this.onShow(dialogInterface);
                onShowComponentAnimation();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed on both down and up, so the dialog's default cancel never runs.
                // Dismissal happens once, on key up, through the overridden dismiss, so the exit
                // hook still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        AbsPopupFragment.this.dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

    @Override
     public void onViewCreated(View view, Bundle savedInstanceState) {
        // When the layout contains the popup frame, the frame is made clickable so taps on it are
        // absorbed, while taps elsewhere on the root dismiss the dialog. Without the frame, no
        // outside-tap listener is set.
        View frameLayout = view.findViewById(getPopupFrameResourceId());
        if (frameLayout != null) {
            frameLayout.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Override to point at a subclass frame id; v_popup_frame is the default.
     */
    protected int getPopupFrameResourceId() {
        return R.id.v_popup_frame;
    }

    protected void onShowComponentAnimation() {
    }

    /**
     * dismiss(true) goes through the flags and the animation hook, while dismiss(false) calls
     * DialogFragment.dismiss directly and skips both.
     */
    final public void dismiss(boolean animation) {
        if (animation) {
            dismiss();
        } else {
            super.dismiss();
        }
    }

    /**
     * Set when a dismissal starts and never cleared, so later dismiss or dismissAllowingStateLoss
     * calls are ignored. They also tell onDismissComponentAnimation which super method to call.
     */
    private boolean willDismiss = false;
    private boolean willDismissAllowingStateLoss = false;

    @Override
    final public void dismiss() {
        if (willDismiss == false && willDismissAllowingStateLoss == false) {
            willDismiss = true;
            onDismissComponentAnimation();
        }
    }

    final public void dismissAllowingStateLoss(boolean animation) {
        if (animation) {
            dismissAllowingStateLoss();
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    final public void dismissAllowingStateLoss() {
        if (willDismiss == false && willDismissAllowingStateLoss == false) {
            willDismissAllowingStateLoss = true;
            onDismissComponentAnimation();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Context context = getContext();
        if (context instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) context).onDismiss(dialog);
        }
    }

    private void onShow(DialogInterface dialog) {
        Context context = getContext();
        if (context instanceof DialogInterface.OnShowListener) {
            ((DialogInterface.OnShowListener) context).onShow(dialog);
        }
    }

    /**
     * The default hook ends the dismissal at once. If willDismissAllowingStateLoss is set, it uses
     * the state-loss-tolerant call; otherwise it calls super.dismiss, and any exception it throws,
     * such as IllegalStateException after state is saved, is swallowed.
     */
    protected void onDismissComponentAnimation() {
        if (willDismissAllowingStateLoss) {
            super.dismissAllowingStateLoss();
        } else {
            try {
                super.dismiss();
            } catch (Exception e) {
            }
        }
    }

}
