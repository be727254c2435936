/*
 * Callback with separate success, failure-code and error-message outcomes, each tagged with the
 * caller's request code.
 */
package com.belrelor.mls.domain.model;

public interface OnResponseListener {
    public void OnRequestSuccess(int requestCode);
    public void OnRequestFail(int requestCode, int errorCode);
    public void OnRequestError(int requestCode, String message);
}
