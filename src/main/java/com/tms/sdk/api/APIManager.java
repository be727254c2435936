/*
 * Sends the SDK's encrypted API calls over Volley and turns each outcome into an APICallback
 * answer. request runs a chain of gates (license and halt flags, logging setup, network, URL,
 * device certification, parameters), then encrypts the JSON parameters and posts them. Both the
 * success and error listeners feed handleResponse, which decrypts the reply, logs it, enforces a
 * 30-minute session and checks for the server's "000" code. Device certification must succeed
 * first, because the other calls are encrypted with the appUserId and encKey it stores; when it is
 * missing or the session has expired, a DeviceCert call runs and the request is replayed through
 * requestDefault. The singleton shares its log entry, logging flag and last parameters across all
 * calls.
 */
package com.tms.sdk.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.bean.LogEntry;
import com.tms.sdk.common.security.DecryptUtil;
import com.tms.sdk.common.security.EncryptUtil;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.DeviceInfoUtil;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.database.MsgDatabase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class APIManager implements ITMSConsts{

    private Context context;
    /**
     * Created by the first getInstance call; the context passed to later calls is ignored.
     */
    private static APIManager instance;

    private Prefs prefs;
    private static int maxRetries;
    private final RequestQueueManager requestQueueManager;


    /**
     * One entry is reused by every call: request fills in the date, time, type, name and request
     * body, and handleResponse adds the decrypted response before inserting it, so it holds the
     * most recently prepared call.
     */
    private LogEntry apiLogEntry;
    /**
     * Recomputed by each request and false only for collectLog.m, so log-collection calls are not
     * themselves logged.
     */
    private Boolean apiLogEnabled = false;

    private MsgDatabase apiLogger;

    private String certStatus;

    private JSONObject cachedResult = null;


    /**
     * Parameters of the most recently queued request, replayed after a session-expiry
     * recertification; each queued request overwrites them.
     */
    private JSONObject lastParams;


    private APIManager(Context context) {
        this.context = context;
        this.prefs = new Prefs(this.context);

        apiLogEntry = new LogEntry();
        this.apiLogger = MsgDatabase.getInstance(this.context);

        this.requestQueueManager = RequestQueueManager.getInstance();
    }

    public static APIManager getInstance(Context context) {
        if(instance == null) {
            instance = new APIManager(context);
        }
        return instance;
    }

    public interface APICallback {
        void response(String code, JSONObject result);
    }


    /*
    서버와 주고받는 Request/Response에 사용될 암호화 Key를 리턴합니다.
     */
    private String getKey(String url){
        // DeviceCert responses are decrypted with the built-in default key because encKey is
        // issued only by that response; every other URL uses the encKey stored by a successful
        // deviceCert.
        String key= "";

        if(isDeviceCertUrl(url)) {
            key = TMSUtil.getDefaultKey();
        } else {
            key = TMSUtil.getEncKey(this.context);
        }

        return key;
    }

    /*
    Request의 파라미터를 암호 알고리즘을 적용하여 암호화하여 리턴한다.
    deviceCert일때와 나머지 API에 따라 암호화 방식이 달라진다.

    deviceCert일때는 기본 Key를 사용하여 파라미터를 암호화한다.
    나머지 API는 encKey로 암호화한 파라미터와 어플리케이션 고유ID를 JSON으로 셋팅하고 이를 다시 encKey로 암호화한다.
     */
    private String encryptParam(String url, String plainParam) throws Exception {
        String encryptedParam;
        if (isDeviceCertUrl(url)){
            encryptedParam = EncryptUtil.encrypt(plainParam, TMSUtil.getDefaultKey());
        }
        else {
            JSONObject encryptObject = new JSONObject();
            String appUserId  = TMSUtil.getAppUserId(this.context);
            String encKey     = TMSUtil.getEncKey(this.context);

            // Throws 901 when either value is empty, which means deviceCert has not succeeded yet;
            // the catch in request turns this into a callback with that code.
            if(StringUtil.isEmptyArr(new String[] {appUserId, encKey})){
                throw new APIException("901", "appUserId or encKey is null, have to call deviceCert before");
            }
            encryptObject.put("id", appUserId);
            // Two layers: for params P the posted body becomes enc({"id": appUserId, "data":
            // enc(P)}), with encKey used for both.
            encryptObject.put("data", EncryptUtil.encrypt(plainParam, encKey));

            encryptedParam = EncryptUtil.encrypt(encryptObject.toString(), encKey);

        }

        return encryptedParam;
    }



    /*
    Http Response에 대한 처리를 담당합니다.
     */
    private boolean handleResponse(String url, String result, APICallback callback) {
        // Returns true only when the server code is "000". The callback is answered here in every
        // case except code 105, which is handed to a new device certification.
        boolean isSuccess = false;
        String finalCode = null;
        JSONObject finalResult = null;


        String resultStringifiedJSON;

        try {
            if(result == null || "".equals(result) ) {
                // Thrown before finalCode is set, so the callback receives a null code and a null
                // result.
                throw new APIException("903", "not response");
            }

            CLog.d(" result:"+result);


            resultStringifiedJSON = decryptResponse(url, result);
            // deviceCert 응답에는 encKey가 포함되므로 로그에 남기지 않는다.
            if (!isDeviceCertUrl(url)) {
                CLog.d(" result decrypted String:" + resultStringifiedJSON);
            }

            // The log row is written only when the last deviceCert response set api_log_flag to Y.
            if(apiLogEnabled) {
                apiLogEntry.response = resultStringifiedJSON;

                if("Y".equals(DataKeyUtil.getDBKey(this.context, "api_log_flag"))){
                    apiLogger.insertLog(apiLogEntry);
                }
            }
            long dateTime = System.currentTimeMillis();

            /*
             * API Session Check
             * 만료된 세션을 감지합니다.
             * deviceCertUrl 의 경우 세션체크를 하지 않는다.
             */
            if (url.indexOf("deviceCert.m")<0) {
                // The window is 1000*60*30 = 1,800,000 ms: if the last call was at 10:00:00, a
                // response at 10:31:00 is later than 10:30:00 and becomes 105. The timestamp is
                // stored only after this check passes, for any decrypted reply including failure
                // codes, so each answered call extends the session.
                long last_api_time = Long.parseLong(this.prefs.getString("pref_last_api_time"));
                CLog.i(" diffTime:"+(dateTime - last_api_time));

                if ((last_api_time + (1000 * 60 * 30)) < dateTime) {
                    throw new APIException("105", "expired session");
                }
            }

            /*
             * SetLastApiTime
             * API 연결에 대한 최종 기록시간을 저장합니다.
             */
            this.prefs.putString("pref_last_api_time", dateTime+"");

            // Result (JSON format)
            JSONObject jsonObject = new JSONObject(resultStringifiedJSON);
            // Error JSON built by onErrorResponse also reaches this point, with code 902, after
            // passing the same session check, so a transport failure after 30 idle minutes is
            // reported as 105 instead.
            finalResult = jsonObject;
            finalCode = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");

            // 정상이 아닐때...
            if ("000".equals(finalCode) == false) {
                // Non-"000" server codes are thrown so that the catch hands the caller that code
                // together with the full server JSON.
                throw new APIException(finalCode, msg);
            }

            CLog.i("API:success");

            isSuccess = true;

            if(callback != null){
                callback.response(finalCode, finalResult);
            }


        } catch(Exception e) {
            CLog.e(e.getMessage());
            isSuccess = false;


            // Session expired: the status becomes devicecert_pending and a new DeviceCert runs.
            // Only when it returns "000" is the status completed and the call replayed through
            // requestDefault with lastParams. If recertification fails, this path gives the
            // original callback no answer.
            if(e instanceof APIException && "105".equals(((APIException)e).getCode())) {

                TMSUtil.setDeviceCertStatus(context, "devicecert_pending");
                // 세션 만료
                DeviceCert deviceCert = new DeviceCert(context);
                deviceCert.request(new APICallback() {
                    @Override
                    public void response(String code, JSONObject result) {
                        try {
                            if("000".equals(code)){
                                TMSUtil.setDeviceCertStatus(context, "devicecert_complete");
                                requestDefault(url, lastParams, callback);
                            }
                        } catch (Exception e) {
                            CLog.e(e.getMessage());
                        }
                    }
                });

                return isSuccess;
            }

            // finalCode and finalResult keep whatever was set before the exception. A decryption
            // or JSON parse failure therefore gives null for both, while a server error code gives
            // that code and its JSON.
            if(callback != null){
                callback.response(finalCode, finalResult);
            }

        }
        return isSuccess;
    }

    private String decryptResponse(String url, String result) throws Exception {
        String resultStringifiedJSON = "";

        try {
            // Plain JSON, such as the local error objects from onErrorResponse, passes through
            // unchanged; anything else is decrypted with the key for this URL. A null result or an
            // exception falls back to the raw text, which then fails JSON parsing in
            // handleResponse.
            if(StringUtil.isJSONValid(result)){
                resultStringifiedJSON = result;
            } else {
                String decrypted = DecryptUtil.decrypt(result, getKey(url));

                if(decrypted != null){
                    resultStringifiedJSON = decrypted;
                }else{
                    resultStringifiedJSON = result;
                }

            }

        } catch(Exception e) {
            resultStringifiedJSON = result;
        }

        return resultStringifiedJSON;
    }


    private boolean isDeviceCertUrl(String url){
        boolean isDeviceCertUrl = false;
       // This is a substring test, so any URL containing deviceCert.m matches, whereas request
       // compares the URL with equals.
       if(url.indexOf("deviceCert.m") > -1){
            isDeviceCertUrl = true;
       }

        return isDeviceCertUrl;
    }

    public Prefs getPrefs() {
        return this.prefs;
    }

    public String describeError(VolleyError error){
        // Prefers the HTTP status, then the cause, then the fixed fallback; a 404 reply gives
        // "[http] status code(404)".
        String result ="[volley] undefined error";


        if(error.networkResponse != null){
            result = "[http] status code("+error.networkResponse.statusCode+")";
        }else if(error.getCause() !=null) {
            result = "[volley] "+error.getCause().toString();
        }

        return result;
    }

    /**
     * Synchronized on the singleton. Each gate throws an APIException whose code and message the
     * catch sends to the callback as {code, msg}. The HTTP call itself is asynchronous, so this
     * method returns before any server answer arrives.
     */
    public synchronized void request(final String url, final String serverActionUrl, final JSONObject params, RequestQueue queue, final APICallback callback) throws Exception {


        CLog.i("API:request="+url);

        String errorCode = "000";
        String errorMsg = "";


        try{

            String licFlag = TMSUtil.getLicenseFlag(context);
            String sdkHaltFlag = TMSUtil.getSdkHaltFlag(context);
            // License E or halt flag Y blocks every URL, deviceCert.m included, with 907.
            if (("E".equals(licFlag)) || "Y".equals(sdkHaltFlag)) {
                errorCode = "907";
                errorMsg = "SDK License Expired";
                throw new APIException(errorCode, errorMsg);
            }

            // Pending license: only deviceCert.m gets through, and only when
            // DateUtil.isDateAfter(stored license_yesterday, today) is true; if it throws, the
            // value stays false and the result is 906. When the call is accepted, today's date is
            // stored for the next comparison.
            if("P".equals(licFlag)){
                boolean isIssueDateAfter = false;
                String prevIssueDate = DataKeyUtil.getDBKey(context, "license_yesterday");
                String curIssueDate = DateUtil.getNowDateMo();
                try{
                    isIssueDateAfter = DateUtil.isDateAfter(prevIssueDate, curIssueDate);
                }catch(Exception e){}

                if (! "deviceCert.m".equals(url) || ! isIssueDateAfter){
                    errorCode = "906";
                    errorMsg = "SDK License Pending";
                    throw new APIException(errorCode, errorMsg);
                }else {
                    DataKeyUtil.setDBKey(context, "license_yesterday", curIssueDate);
                }
            }

            this.apiLogEnabled = "collectLog.m".equals(url)?false:true;
            if(apiLogEnabled){
                apiLogEntry.date = DateUtil.getNowDateMo();
                apiLogEntry.time = DateUtil.getNowTime();
                apiLogEntry.type = "A";
                // Drops the last two characters, so "clickMsg.m" is logged as "clickMsg". A null
                // url, or null params on a logged URL, throws NullPointerException here, and the
                // catch reports it as 902 with the exception message before the 904 and 905 checks
                // are reached.
                apiLogEntry.apiName = url.substring(0, url.length()-2);
                apiLogEntry.request = params.toString();
            }

            /*
             * Network Check
             * 네트워크를 체크한다.
             */
            if ( !(DeviceInfoUtil.isWifiConnected(context) || DeviceInfoUtil.isMobileConnected(context)) ) {
                errorCode = "902";
                errorMsg = "network not available";
                throw new APIException(errorCode, errorMsg);
            }

            /*
             * URL CHECK
             */
            if (url == null || "".equals(url)) {
                errorCode = "904";
                errorMsg = "url is null";
                throw new APIException(errorCode, errorMsg);
            }

            CLog.d(" SERVER_URL + url = "+serverActionUrl+url);


            /*
             * DeviceCert Check
             * 기기등록여부를 체크한다.
             */
            this.certStatus = TMSUtil.getDeviceCertStatus(this.context);

            // Any URL other than deviceCert.m and collectLog.m waits for certification: the status
            // becomes devicecert_progress and DeviceCert runs. On "000" the same params are
            // replayed via requestDefault, which uses the default server URL and the shared queue
            // even if the caller passed others. On failure the caller receives DeviceCert's code
            // and result.
            if ("deviceCert.m".equals(url)==false && "collectLog.m".equals(url)==false && "devicecert_complete".equals(certStatus)==false) {
                CLog.d(" DeviceCert Status -> " + certStatus);

                TMSUtil.setDeviceCertStatus(this.context, "devicecert_progress");
                DeviceCert deviceCert = new DeviceCert(this.context);
                deviceCert.request(new APICallback() {
                    @Override
                    public void response(String code, JSONObject result){
                        try {
                            if ("000".equals(code)) {
                                TMSUtil.setDeviceCertStatus(context, "devicecert_complete");
                                requestDefault(url, params, callback);
                            }else{
                                TMSUtil.setDeviceCertStatus(context, "devicecert_fail");
                                if(callback != null){
                                    callback.response(code, result);
                                }
                            }
                        } catch (Exception e) {
                            CLog.e(e.getMessage());
                        }
                    }
                });
                return;
            }

            /*
             * Request Parameter Validation
             */
            if (params == null || "".equals(params.toString())) {
                // Only collectLog.m calls with null params reach this 905, because logged calls
                // have already failed on params.toString above.
                errorCode = "905";
                errorMsg = "params are null";
                throw new APIException(errorCode, errorMsg);
            }

            CLog.d(" params(json) = "+params.toString());

            final String encryptedParam1 = encryptParam(url, params.toString());

            CLog.d(" encryptedParam:"+encryptedParam1);


            // Stored just before queueing so that a 105 replay in handleResponse can reuse it.
            lastParams = params;
            StringRequest request = new StringRequest(Request.Method.POST, serverActionUrl + url, new Response.Listener<String>(){

                public void onSuccess(String v) {
                    handleResponse(url, v, callback);
                }

                @Override
                public void onResponse(String s) {
                    onSuccess(s);
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport failures become a local {code: "902", msg: describeError(...)}
                    // JSON object, which goes through handleResponse like a server reply.
                    try {
                        JSONObject errorObject = new JSONObject();
                        errorObject.put("code", "902");
                        errorObject.put("msg", describeError(error));

                        handleResponse(url, errorObject.toString(), callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> paramMap = new HashMap<String, String>();

                    //API 서버측에 넘길 데이터는 "d" 라는 키를 사용해야 한다.
                    paramMap.put("d", encryptedParam1);

                    CLog.d(" params(map):" + paramMap.toString());

                    return paramMap;
                }
            };


            // Responses are not cached; the timeout in ms, the retry count and the backoff
            // multiplier all come from TMSUtil settings.
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(TMSUtil.getRequestTimeout(context),
                    TMSUtil.getMaxRetries(context),
                    TMSUtil.getBackoffMultiplier(context)));

            queue.add(request);
        } catch (Exception e) {
            // Exceptions other than APIException map to 902 with their own message.
            errorCode = (e instanceof APIException) ? ((APIException)e).getCode() : "902";
            errorMsg = (e instanceof APIException) ? ((APIException)e).getMsg() : e.getMessage();

            JSONObject msg = new JSONObject();
            msg.put("code", errorCode);
            msg.put("msg", errorMsg);

            CLog.e(errorMsg);

            if(callback != null){

                callback.response(errorCode, msg);
            }
        }
    }

    public synchronized void requestDefault(String url, JSONObject params, APICallback callback) throws Exception {
        request(url, TMSUtil.getServerUrl(context), params, requestQueueManager.getQueue(), callback);
    }

    public MsgDatabase getApiLogger(){
        return apiLogger;
    }

}
