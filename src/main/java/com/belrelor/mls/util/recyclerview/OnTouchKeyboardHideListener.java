/*
 * Touch listener that pulls focus to a stored view and hides the soft keyboard for that view's
 * window on each touch, then returns false so the touch still reaches the touched view.
 */
package com.belrelor.mls.util.recyclerview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class OnTouchKeyboardHideListener implements View.OnTouchListener {

    private View mView;

    public OnTouchKeyboardHideListener(View view) {
        mView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (mView != null) {
            mView.requestFocus();
            // Uses the stored view's window token, so the keyboard is hidden for the window that
            // view is in.
            InputMethodManager imm = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
        return false;
    }
}
