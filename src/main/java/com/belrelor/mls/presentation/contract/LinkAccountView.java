/*
 * View contract for linking accounts that also extends the sns Callback. It gets show and check
 * toggles for four sign-in providers, connect and disconnect results, data-load results, and
 * exposes its Activity.
 */
package com.belrelor.mls.presentation.contract;

import android.app.Activity;

import com.belrelor.mls.domain.executor.sns.Callback;

public interface LinkAccountView extends IViewContract, Callback {

    void showBelrelor(boolean visible);
    void checkBelrelor(boolean checked);
    void showFacebook(boolean visible);
    void checkFacebook(boolean checked);
    void showKakao(boolean visible);
    void checkKakao(boolean checked);
    void showNaver(boolean visible);
    void checkNaver(boolean checked);

    /**
     * Connect and disconnect failures carry a code besides the message, unlike onRequestDataFail,
     * which carries only a message.
     */
    void onRequestConnectSuccess(String message);
    void onRequestConnectFail(String code, String message);
    void onRequestDisconnectSuccess(String message);
    void onRequestDisconnectFail(String code, String message);
    void onRequestDataSuccess();
    void onRequestDataFail(String message);

    Activity getActivity();
}
