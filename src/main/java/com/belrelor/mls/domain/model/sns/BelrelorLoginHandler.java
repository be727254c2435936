/*
 * Starts BelrelorLoginActivity for a result, passing the request code given at construction so
 * that the calling activity can match the returned result in its onActivityResult.
 */
package com.belrelor.mls.domain.model.sns;

import android.app.Activity;
import android.content.Intent;

import com.belrelor.mls.presentation.activity.BelrelorLoginActivity;

public class BelrelorLoginHandler {
    private int mRequestCode;
    private Activity mActivity;

    public BelrelorLoginHandler(Activity activity, int requestCode) {
        mRequestCode = requestCode;
        mActivity = activity;
    }

    public void startLogin() {
        Intent intent = new Intent(mActivity, BelrelorLoginActivity.class);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
