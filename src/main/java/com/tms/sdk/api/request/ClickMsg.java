/*
 * Sends the stored click records to clickMsg.m as {"clicks": [...]} through
 * APIManager.requestDefault. The result comes back either as a raw code and JSON or wrapped in an
 * APIResult.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * TMS SDK CLICK MSG API
 * 메시지 클릭 목록을 서버로 전송하는 API
 *
 */
public class ClickMsg extends BaseRequest {

    public ClickMsg(Context context) {
        super(context);
    }

    public interface Callback {
        void response(APIResult result);
    }

    /**
     * Success hook that does no processing and returns true.
     */
    private boolean requiredResultProc(JSONObject result) {

        return true;
    }

    public JSONObject getParam(JSONArray clickArray){
        // Returns null when building the object throws, and that null reaches APIManager as the
        // params.
        JSONObject request = null;
        try{
            request = new JSONObject();

            request.put("clicks", clickArray);


        } catch(Exception e){
            request = null;
            e.printStackTrace();
        }

        return request;
    }

    public void request(JSONArray clickArray, final APIManager.APICallback listener) {
        // If requestDefault throws, the exception is only printed and the listener is never
        // called.
        try{

            mApiManager.requestDefault("clickMsg.m", getParam(clickArray), new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject result) {
                    if ("000".equals(code)) {
                        requiredResultProc(result);
                    }

                    if (listener != null) {
                        listener.response(code, result);
                    }
                }
            });

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void request(JSONArray clickArray, final Callback listener) {
        // Wraps the raw callback, building the message with the inherited parseResponseMsg; a null
        // listener only logs a warning.
        request(clickArray, new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject result) {
                if(listener == null) {
                    CLog.w("callback is null");
                } else {
                    listener.response(new APIResult(code, parseResponseMsg(result), result));
                }
            }
        });
    }

}
