/*
 * Registers the device with the server and applies the settings it returns. request clears local
 * data when the customer ID differs from the last certified one, refreshes the UUID, waits for
 * push-token registration and then posts deviceCert.m. On "000" it marks the device certified and
 * stores appUserId and encKey, which APIManager needs to encrypt the other calls. The same
 * response sets the license, halt, logging, notification and private-server flags. It stops
 * MQTTService on license E or P, halt Y, or a disabled or changed private protocol, and it
 * triggers resends of read reports and unsent clicks as well as log collection.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.content.Intent;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.DeviceInfoUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.push.TokenRegistrationTask;
import com.tms.sdk.push.mqtt.MQTTService;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TMS SDK DEVICE CERT API
 * 최초 API 를 호출할 경우 발생하는 인증관련 API (최초에 1번만 호출 되면 됨)
 *
 */
public class DeviceCert extends BaseRequest {

    public DeviceCert(Context context) {
        super(context);
    }

    public interface Callback {
        void response(APIResult result);
    }

    /**
     * Returns false when any required key is missing, since getString throws and the rest is
     * skipped. Values stored before that point stay saved, so a response without collectApiLogFlag
     * still leaves appUserId and encKey set.
     */
    private boolean requiredResultProc(JSONObject result) {

        try{
            TMSUtil.setAppUserId(mContext, result.getString("appUserId"));
            TMSUtil.setEncKey(mContext, result.getString("encKey"));
            if(result.has("license")) {
                TMSUtil.setLicenseFlag(mContext, result.getString("license"));

                // Read back from storage after saving; E or P stops the MQTT service.
                String licFlag = TMSUtil.getLicenseFlag(mContext);
                if (("E".equals(licFlag)) || "P".equals(licFlag)) {
                    Intent stopMQTT = new Intent(mContext, MQTTService.class);
                    mContext.stopService(stopMQTT);
                }
            }
            if(result.has("sdkHalt")) {
                TMSUtil.setSdkHaltFlag(mContext, result.getString("sdkHalt"));
                if ("Y".equals(TMSUtil.getSdkHaltFlag(mContext))) {
                    Intent stopMQTT = new Intent(mContext, MQTTService.class);
                    mContext.stopService(stopMQTT);
                }
            }

            // APIManager.handleResponse writes API log rows only while api_log_flag is Y.
            DataKeyUtil.setDBKey(mContext, "api_log_flag", result.getString("collectApiLogFlag"));
            DataKeyUtil.setDBKey(mContext, "private_log_flag", result.getString("collectPrivateLogFlag"));

            // Saved so that the next request can tell whether the customer has changed and local
            // data must be cleared.
            if(! StringUtil.isEmpty(TMSUtil.getCustId(mContext)))
                DataKeyUtil.setDBKey(mContext, "logined_cust_id", TMSUtil.getCustId(mContext));

            String notiFlag = result.getString("notiFlag");
            String mktFlag = result.getString("mktFlag");
            DataKeyUtil.setDBKey(mContext, "noti_flag", notiFlag);
            DataKeyUtil.setDBKey(mContext, "mkt_flag", mktFlag);

            JSONArray read_list = TMSUtil.getReadList(mContext);
            // Pending read reports are resent by broadcasting to ReadMsgResendScheduler with a
            // dedicated action.
            if(read_list != null && read_list.length() > 0) {
                Intent resendIntent = new Intent(mContext, ReadMsgResendScheduler.class);
                resendIntent.setAction("ACTION_RESEND_START_FROM_DEVICECERT");
                mContext.sendBroadcast(resendIntent);
            }

            //CHECK UNSENT Clicks
            JSONArray clickArray = TMSUtil.getJSONArrayPref(mContext, "click_list");
            // Unsent clicks go out through ClickMsg; the list is blanked only on "000", so after a
            // failure it is kept for the next certification.
            if(clickArray.length() > 0) {
                ClickMsg clickMsg = new ClickMsg(mContext);
                clickMsg.request(clickArray, new APIManager.APICallback() {
                    @Override
                    public void response(String code, JSONObject result) {
                        if ("000".equals(code)) {
                            mPrefs.putString("click_list", "");
                        }
                    }
                });
            }else{
                CLog.i("clickArray is null");
            }


            String privateFlag = "";
            // Private-server settings apply only when the app's use-private flag is Y.
            if("Y".equals(TMSUtil.getUsePrivateFlag(mContext))) {
                privateFlag = result.getString("privateFlag");
                DataKeyUtil.setDBKey(mContext, "private_flag", privateFlag);

                if("Y".equals(privateFlag)) {
                    String privateProtocol = result.getString("privateProtocol");
                    String protocolScheme = "";

                    try{
                        URI server = new URI(TMSUtil.getPrivateServerUrl(mContext));

                        // Scheme from the protocol letter: "T" lowercases to "t" plus "cp" =
                        // "tcp", "S" gives "ssl", and any other value leaves "", which matches no
                        // URI scheme.
                        if("T".equals(privateProtocol)) {
                            protocolScheme = privateProtocol.toLowerCase()+"cp";
                        }else if("S".equals(privateProtocol)) {
                            protocolScheme = privateProtocol.toLowerCase()+"sl";
                        }

                        // The protocol is stored either way; when it differs from the configured
                        // server URL's scheme, the MQTT service is also stopped.
                        if (protocolScheme.equals(server.getScheme())) {
                            DataKeyUtil.setDBKey(mContext, "private_protocol", privateProtocol);
                        } else {
                            DataKeyUtil.setDBKey(mContext, "private_protocol", privateProtocol);

                            Intent stopMQTT = new Intent(mContext, MQTTService.class);
                            mContext.stopService(stopMQTT);
                        }
                    }catch(NullPointerException e){
                        DataKeyUtil.setDBKey(mContext, "private_protocol", privateProtocol);
                    }


                }else{
                    // A private flag other than Y stops the MQTT service, and any failure to do so
                    // is ignored.
                    try{
                        Intent stopMQTT = new Intent(mContext, MQTTService.class);
                        mContext.stopService(stopMQTT);
                    }catch(Exception e){
                    }
                }
            }

            // Log collection runs unless both collection flags are N.
            boolean isDefaultLog = "N".equals(DataKeyUtil.getDBKey(mContext, "api_log_flag")) && "N".equals(DataKeyUtil.getDBKey(mContext, "private_log_flag"));
            if(!isDefaultLog){
                setCollectLog();
            }


        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Compares the stored yesterday date with today. When DateUtil.isDateAfter reports true,
     * oneday_log is set to N and nothing is sent this time. Otherwise, any stored value other than
     * N sends a CollectLogRequest for the stored date, first seeding yesterday with today when it
     * is empty. A throw from isDateAfter counts as false.
     */
    private void setCollectLog(){
        String prevIssueDate = DataKeyUtil.getDBKey(mContext, "yesterday");
        String curIssueDate = DateUtil.getNowDateMo();
        boolean isIssueDateAfter = false;
        try{
            isIssueDateAfter = DateUtil.isDateAfter(prevIssueDate, curIssueDate);
        }catch(Exception e){
        }

        if (isIssueDateAfter){
            DataKeyUtil.setDBKey(mContext, "oneday_log", "N");
        }

        String innerLog = DataKeyUtil.getDBKey(mContext, "oneday_log");
        if (! "N".equals(innerLog)){
            if(prevIssueDate.equals("")){
                prevIssueDate = DateUtil.getNowDateMo();
                DataKeyUtil.setDBKey(mContext, "yesterday", prevIssueDate);
            }

            CollectLogRequest req = new CollectLogRequest(mContext);
            req.request(prevIssueDate, null);
        }
    }

    public JSONObject getParam(){
        return getParam(null);
    }

    /**
     * Payload for deviceCert.m with a fixed os of "A" and sessCnt of "1"; userData is added only
     * when given. A JSONException returns null, which APIManager rejects as an error.
     */
    public JSONObject getParam(JSONObject userData) {
        JSONObject request = null;
        try{
            request = new JSONObject();

            request.put("appKey", TMSUtil.getAppKey(mContext));
            request.put("uuid", TMSUtil.getUuid(mContext));
            request.put("pushToken", TMSUtil.getPushToken(mContext));
            request.put("appVer", DeviceInfoUtil.getAppVersionName(mContext));
            request.put("custId", TMSUtil.getCustId(mContext));
            request.put("sdkVer", "3.9.11");
            request.put("os", "A");
            request.put("osVer", DeviceInfoUtil.getOsVersion());
            request.put("device", DeviceInfoUtil.getModel());
            request.put("sessCnt", "1");
            request.put("naCode", DeviceInfoUtil.getCountry2(this.mContext));
            request.put("langCode", DeviceInfoUtil.getLanguage2(this.mContext));
            if(userData != null){
                request.put("userData", userData);
            }
        } catch(JSONException e){
            request = null;

            e.printStackTrace();
        }
        return request;
    }

    public void request(final APIManager.APICallback callback) {
        request((JSONObject)null, callback);
    }

    public void request(JSONObject userData, final APIManager.APICallback callback) {

        // The launcher badge is cleared first when badges and auto-clear are both enabled.
        if(TMSUtil.isBadgeEnabled(mContext) && TMSUtil.isBadgeAutoClear(mContext)){
            TMS instance = TMS.getInstance(mContext);
            instance.clearLauncherBadgeValue(false);
        }

        // A customer ID that differs from the one saved after the last successful certification
        // clears mDB.
        if(!TMSUtil.getCustId(mContext).equals(DataKeyUtil.getDBKey(mContext, "logined_cust_id"))){
            CLog.i("DeviceCert:new user");
            mDB.clearAll();
        }


        boolean isCreated = DeviceInfoUtil.updateUuidIfChanged(mContext);
        CLog.i("Device Cert request get UUID : " + (isCreated ? "Created" : "Exists"));

        // Token registration runs asynchronously, and deviceCert.m is posted from its callback
        // whatever done reports, so getParam reads the push token after registration has finished.
        // A throw from requestDefault is only logged, and the callback is not called.
        new TokenRegistrationTask(mContext, TMSUtil.getPushSenderId(mContext), new TokenRegistrationTask.Callback() {
            @Override
            public void onResult(boolean done, String pushToken) {
                try{
                    mApiManager.requestDefault("deviceCert.m", getParam(userData), new APIManager.APICallback() {
                        @Override
                        public void response(String code, JSONObject result) {
                            // The status and the stored keys are set before the caller's callback
                            // runs, so a request that APIManager replays from that callback finds
                            // encKey and appUserId ready.
                            if ("000".equals(code)) {
                                TMSUtil.setDeviceCertStatus(mContext, "devicecert_complete");
                                requiredResultProc(result);
                            }

                            if (callback != null) {
                                callback.response(code, result);
                            }
                        }
                    });
                } catch(Exception e) {
                    CLog.i(e.toString());
                }
            }
        }).execute();
    }

    public void request(final Callback listener) {
        request((JSONObject) null, listener);
    }

    public void request(JSONObject userData, final Callback listener) {
        // Wraps the raw callback into an APIResult built with parseResponseMsg; a null listener
        // only logs a warning.
        request(userData, new APIManager.APICallback() {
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
