/*
 * Serves category codes from the local Realm store and asks the server only when that store is
 * empty. getCateCode reads the store first. On a miss it calls requestCateCode, replaces every
 * stored CateCode with the fetched list, then reads the store again, so both paths hand the caller
 * detached copies from findCateCode. A failed request leaves the store untouched, and the caller
 * then gets whatever the reread finds.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.CateCode;
import com.belrelor.mls.domain.entity.response.CateCodeResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

import io.realm.Realm;

import java.util.List;

public class CateCodeModel {
    private final static String TAG = CateCodeModel.class.getSimpleName();

    public void getCateCode(final OnListResultListener<CateCode> onListResultListener) {
        List<CateCode> categoryList = findCateCode();
        // an empty cache counts as missing, so the codes are fetched from the server
        if (categoryList != null && !categoryList.isEmpty()) {
            if (onListResultListener != null) {
                onListResultListener.onResult(categoryList);
            }
        } else {
            // The server callback runs later, so on this path the caller's listener fires
            // asynchronously, while on the cache hit above it fires before getCateCode returns.
            requestCateCode(new OnListResultListener<CateCode>() {
                @Override
                public void onResult(List<CateCode> categoryList) {
                    // A null list from a failed request is ignored by insertCateCode.
                    insertCateCode(categoryList);

                    if (onListResultListener != null) {
                        // The caller receives the reread store, not the raw server list.
                        List<CateCode> newCategoryList = findCateCode();
                        onListResultListener.onResult(newCategoryList);
                    }
                }
            });
        }
    }

    private void insertCateCode(List<CateCode> categoryList) {
        if (categoryList != null) {
            LogMLS.d(TAG, "insertCateCode");
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Old codes are deleted inside the same transaction before the insert, so the stored
            // set is replaced, not merged.
            realm.delete(CateCode.class);
            realm.insert(categoryList);
            realm.commitTransaction();
        }
    }

    public List<CateCode> findCateCode() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the results, so the returned list is plain objects that are not
        // bound to this Realm instance.
        return realm.copyFromRealm(realm.where(CateCode.class).findAll());
    }

    public void requestCateCode(final OnListResultListener<CateCode> onListResultListener) {
        LogMLS.d(TAG, "requestCateCode");

        NetworkUtil.getRequestWithToken(URLConstant.API_GET_TODAY_MYSTORY)
                .withTargetClass(CateCodeResponse.class)
                .withListener(new com.android.volley.Response.Listener<CateCodeResponse>() {
                    @Override
                    public void onResponse(CateCodeResponse response) {
                        LogMLS.d(TAG, "onResponse : " + response.getData());
                        if (onListResultListener != null) {
                            onListResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogMLS.d(TAG, "onErrorResponse : " + error.getMessage());
                        if (onListResultListener != null) {
                            onListResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }
}
