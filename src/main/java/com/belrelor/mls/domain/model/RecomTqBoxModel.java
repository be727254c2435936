/*
 * Supplies the recommended TqBox list, reading it from Realm and otherwise fetching it from the
 * server over a token-authenticated GET. Server results replace the whole stored table and are
 * then read back, so callers always receive detached copies from Realm rather than the response
 * objects. The callback is optional everywhere; a null callback still lets the fetch and store
 * happen.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.RecomTqBox;
import com.belrelor.mls.domain.entity.response.RecomTqBoxListResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

import io.realm.Realm;

import java.util.List;

public class RecomTqBoxModel {
    private static final String TAG = RecomTqBoxModel.class.getSimpleName();


    /**
     * 추천 TqBox 목록 획득 (DB에 없으면 서버에 요청)
     *
     * @param callback callback
     */
    public void getRecomTqBox(final OnListResultListener<RecomTqBox> callback) {
        // The database is consulted first; only a null result from findRecomTqBox leads to a
        // network request.
        final List<RecomTqBox> recomTqBoxList = findRecomTqBox();
        if (recomTqBoxList != null) {
            if (callback != null) {
                callback.onResult(recomTqBoxList);
            }
        } else {
            requestRecomTqBox(new OnListResultListener<RecomTqBox>() {
                @Override
                public void onResult(List<RecomTqBox> recomTqBoxList) {
                    // A null list from a failed request is ignored by insertRecomTqBox, so the
                    // callback then gets whatever was already stored.
                    insertRecomTqBox(recomTqBoxList);
                    if (callback != null) {
                        // The list is re-read after storing so the caller gets copies detached
                        // from Realm, usable off the Realm thread and after changes.
                        List<RecomTqBox> reList = findRecomTqBox();
                        callback.onResult(reList);
                    }
                }
            });
        }
    }

    /**
     * Recom Item리스트를 DB에 넣는다.
     *
     * @param recomTqBoxList 저장할 아이템들
     */
    private void insertRecomTqBox(List<RecomTqBox> recomTqBoxList) {
        if (recomTqBoxList != null) {
            LogMLS.d(TAG, "insertRecomTqBox");
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Deleting all rows and inserting the new ones share one transaction, so the table is
            // fully replaced with no mix of old and new items.
            realm.delete(RecomTqBox.class);
            realm.insert(recomTqBoxList);
            realm.commitTransaction();
        }
    }

    /**
     * DB 에서 추출
     *
     * @return 저장된 RecomTqBox 목록
     */
    public List<RecomTqBox> findRecomTqBox() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches every row, so edits to the returned list are not written back.
        return realm.copyFromRealm(realm.where(RecomTqBox.class).findAll());
    }

    /**
     * 추천 TqBox 리스트를 서버에서 받아 옴
     *
     * @param callback callback (오류 시 null 전달)
     */
    public void requestRecomTqBox(final OnListResultListener<RecomTqBox> callback) {
        LogMLS.d(TAG, "requestRecomTqBox");
        // Results arrive asynchronously through the Volley listeners below; the method returns
        // before either one runs.
        NetworkUtil.getRequestWithToken(URLConstant.API_GET_TODAY_MYSTORY)
                .withTargetClass(RecomTqBoxListResponse.class)
                .withListener(new Response.Listener<RecomTqBoxListResponse>() {
                    @Override
                    public void onResponse(RecomTqBoxListResponse response) {
                        LogMLS.d(TAG, "onResponse : " + response.getData());
                        if (callback != null) {
                            callback.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogMLS.d(TAG, "onErrorResponse : " + error.getMessage());
                        if (callback != null) {
                            // Errors are reported as a null list instead of a separate failure
                            // call, so callers must treat null as failure.
                            callback.onResult(null);
                        }
                    }
                })
                .execute();
    }
}
