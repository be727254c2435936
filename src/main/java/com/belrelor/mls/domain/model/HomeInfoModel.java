/*
 * Keeps the home screen's cached data in the default Realm database and asks the server for popup
 * and main-question data. Clearing and replacing both run as one transaction that deletes the
 * HomeInfo, PetInfo, DailyInfo, ToolTip and Message records, so after a replace the store holds
 * only what inserting the new HomeInfo adds. Single-record readers return the first live managed
 * object or null, while list readers return detached copies. The two network methods build
 * token-bearing requests through NetworkUtil and report to a listener that may be null.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.DailyInfo;
import com.belrelor.mls.domain.entity.HomeInfo;
import com.belrelor.mls.domain.entity.HomeMainQuestionInfo;
import com.belrelor.mls.domain.entity.Message;
import com.belrelor.mls.domain.entity.PetInfo;
import com.belrelor.mls.domain.entity.ToolTip;
import com.belrelor.mls.domain.entity.response.HomeMainQuestionInfoResponse;
import com.belrelor.mls.domain.entity.response.PopupInfoResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class HomeInfoModel {
    private static final String TAG = HomeInfoModel.class.getSimpleName();

    /**
     * All five record types are deleted inside one transaction, so the commit applies them
     * together rather than one type at a time.
     */
    public void deleteHomeInfo() {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        realm.delete(HomeInfo.class);
        realm.delete(PetInfo.class);
        realm.delete(DailyInfo.class);
        realm.delete(ToolTip.class);
        realm.delete(Message.class);

        realm.commitTransaction();
    }

    public void updateHomeInfo(HomeInfo homeInfo) {
        LogMLS.v(TAG, "updateHomeInfo");
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        realm.delete(HomeInfo.class);
        realm.delete(PetInfo.class);
        realm.delete(DailyInfo.class);
        realm.delete(ToolTip.class);
        realm.delete(Message.class);
        // The insert runs in the same transaction as the deletes, so the new data replaces the old
        // cache instead of being added to it.
        realm.insert(homeInfo);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored PetInfo in query order as a managed object bound to this Realm
     * instance, or null when none is cached.
     */
    public PetInfo getRepPetInfo() {
        RealmResults<PetInfo> results = (RealmResults<PetInfo>) Realm.getDefaultInstance().where(PetInfo.class).findAll();
        if (results.isEmpty()) {
            return null;
        }
        return results.get(0);
    }

    public List<DailyInfo> getDailyInfos() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm gives unmanaged copies, so callers can change them outside a transaction
        // without writing to the database.
        return realm.copyFromRealm(realm.where(DailyInfo.class).findAll());
    }

    public boolean updateDailyInfo(DailyInfo dailyInfo) {
        Realm realm = Realm.getDefaultInstance();
        // Only the first record with a matching missionNo is updated. When nothing matches, no
        // transaction is opened and false is returned.
        RealmResults<DailyInfo> results = realm.where(DailyInfo.class).equalTo("missionNo", dailyInfo.getMissionNo()).findAll();
        if (!results.isEmpty()) {
            realm.beginTransaction();

            // Setters on the managed record inside the transaction are saved at commit; missionNo
            // is the lookup key and is left as it is.
            DailyInfo curInfo = results.get(0);
            curInfo.setMissionNm(dailyInfo.getMissionNm());
            curInfo.setMissionStatus(dailyInfo.getMissionStatus());
            curInfo.setMissionCnt(dailyInfo.getMissionCnt());
            curInfo.setPetType(dailyInfo.getPetType());

            realm.commitTransaction();
            return true;
        }
        return false;
    }

    @Deprecated
    public List<Message> getMessage() {
        Realm realm = Realm.getDefaultInstance();
        return realm.copyFromRealm(realm.where(Message.class).findAll());
    }

    /**
     * Same pattern as getRepPetInfo: the first cached ToolTip, managed, or null when the table is
     * empty.
     */
    public ToolTip getToolTip() {
        RealmResults<ToolTip> results = (RealmResults<ToolTip>) Realm.getDefaultInstance().where(ToolTip.class).findAll();
        if (results.isEmpty()) {
            return null;
        }
        return results.get(0);
    }

    /**
     * Reports true only when the response is present, marked successful and its isExist value
     * equals "Y". For example, isExist "N", a null response or a network error all give false.
     */
    public void requestPopupInfo(OnResultListener<Boolean> onResultListener) {
        NetworkUtil.getRequestWithToken(URLConstant.API_GET_POPUP_INFO)
                .withTargetClass(PopupInfoResponse.class)
                .withListener(new Response.Listener<PopupInfoResponse>() {
                    @Override
                    public void onResponse(PopupInfoResponse response) {
                        if (onResultListener != null) {
                            if (response == null) {
                                onResultListener.onResult(false);
                            } else if (!response.isSuccess()) {
                                onResultListener.onResult(false);
                            } else {
                                onResultListener.onResult(response.getData().getIsExist().equals("Y"));
                            }
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(false);
                        }
                    }
                })
                .execute();
    }

    public void requestGetMainQuestion(OnListResultListener<HomeMainQuestionInfo> onResultListener) {
        LogMLS.v(TAG, "getMainQuestion");

        // The request body is an empty JSON object, sent as "{}".
        JsonObject requestBody = new JsonObject();

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_MAIN_QUESTION)
                .withBody(requestBody.toString())
                .withTargetClass(HomeMainQuestionInfoResponse.class)
                .withListener(new Response.Listener<HomeMainQuestionInfoResponse>() {
                    @Override
                    public void onResponse(HomeMainQuestionInfoResponse response) {
                        if (onResultListener != null) {
                            // The response data is passed through unchanged on success.
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogMLS.v(TAG, "requestGetMainQuestion error");

                        if (onResultListener != null) {
                            // A network error is reported as null, so listeners must treat null as
                            // a failed request.
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();
    }
}
