/*
 * View contract for a leave-account popup: one success callback, separate fail and error
 * callbacks, and access to its attached Activity.
 */
package com.belrelor.mls.presentation.contract;

import android.app.Activity;

public interface PopupLeaveAccountView extends IViewContract {
    void onLeaveAccount();

    void onLeaveFail();

    void onLeaveError();

    Activity getAttachedActivity();
}
