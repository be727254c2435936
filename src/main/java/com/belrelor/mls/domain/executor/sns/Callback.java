/*
 * Receives login and logout outcomes, each tagged with the provider's social type string.
 */
package com.belrelor.mls.domain.executor.sns;

public interface Callback {

    void onLoginSuccess(String socialType, String openId);

    void onLoginFail(String socialType, String msg);

    void onLogoutSuccess(String socialType);

    void onLogoutFail(String socialType, String msg);

}
