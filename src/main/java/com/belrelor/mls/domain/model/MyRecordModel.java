/*
 * Requests the question list for one time capsule code. The listener gets the unwrapped list from
 * MyRecordResponse, or null when the request fails.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.MyRecord;
import com.belrelor.mls.domain.entity.response.MyRecordResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

public class MyRecordModel {

    static private final String TAG = MyRecordModel.class.getSimpleName();

    /**
     * Debug-logs message under the class's simple name, with a class prefix.
     */
    static void log(String message) {
        LogMLS.d(TAG, "MyRecordModel]"+message);
    }

    public void requestMyRecordQuestnList(String timeCapuleCd, final OnListResultListener<MyRecord> onResultListener) {

        LogMLS.d(TAG, "requestMyRecord timeCapuleCd="+timeCapuleCd);

        JsonObject param = new JsonObject();
        // The argument is sent under the key "timeCapsuleCd", e.g. {"timeCapsuleCd":"tc1"}, in a
        // POST that carries the login token.
        param.addProperty("timeCapsuleCd", timeCapuleCd);
        NetworkUtil.postRequestWithToken(URLConstant.API_GET_MYSTORY_QUESTN_LIST)
                .withBody(param.toString())
                .withTargetClass(MyRecordResponse.class)
                .withListener(new Response.Listener<MyRecordResponse>() {
                    @Override
                    public void onResponse(MyRecordResponse response) {
                        // Logs the payload before forwarding it. The listener receives
                        // response.getData() rather than the response object, so a null result can
                        // mean either a failure or a reply whose data is null.
                        LogMLS.d(TAG, "requestMyRecord onResponse : "+response.getData());
                        if (onResultListener != null) {
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are logged with the VolleyError message and reported to the
                        // listener as null.
                        LogMLS.d(TAG, "requestMyRecord onErrorResponse : "+error.getMessage());
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                })
                .execute();
    }

}
