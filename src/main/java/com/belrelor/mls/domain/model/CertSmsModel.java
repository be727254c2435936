/*
 * Posts two verification requests to the server as JSON bodies. requestCertSms sends a name, both
 * juminF and juminR parts, a phone number and a numeric agency code, and requestCertNumber sends a
 * typed number together with a ctfNatvNo value. Each method builds a Gson JsonObject from its
 * arguments and gives it to the NetworkUtil request builder along with the class to parse the
 * reply into. The outcome comes back through a single OnResultListener call: the parsed response
 * on success, or null on any Volley error. The class keeps no state, so calls are independent of
 * each other.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.entity.response.CertNumberResponse;
import com.belrelor.mls.domain.entity.response.CertSmsResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

public class CertSmsModel {
    private static final String TAG = CertSmsModel.class.getSimpleName();

    /**
     * JSON keys for the request bodies; the bodies are sent exactly as built, so changing one of
     * these strings changes the field the server receives.
     */
    private static final String NUMBER = "certNumber";
    private static final String CTF_NATV_NO = "ctfNatvC";

    private static final String NAME = "name";
    private static final String JUMIN_F = "juminF";
    private static final String JUMIN_R = "juminR";
    private static final String PHONE_NUMBER = "hp";
    private static final String AGENCY = "agency";

    /**
     * commId is sent as a number under "agency". juminR is hidden only in the log line below; the
     * request body carries it in full. onResultListener may be null.
     */
    public void requestCertSms(String name, String juminF, String juminR, String phone, int commId, final OnResultListener<CertSmsResponse> onResultListener) {
        // the back part of the resident registration number is masked in the log
        LogMLS.v(TAG, String.format("requestCertSms. name : %s, juminF : %s, juminR : %s, phoneNumber : %s, agency : %d", name, juminF, "***", phone, commId));

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(NAME, name);
        jsonBody.addProperty(JUMIN_F, juminF);
        jsonBody.addProperty(JUMIN_R, juminR);
        jsonBody.addProperty(PHONE_NUMBER, phone);
        jsonBody.addProperty(AGENCY, commId);

        NetworkUtil.postRequestWithToken("https://api.example/set-cert-sms")
                .withBody(jsonBody.toString())
                .withTargetClass(CertSmsResponse.class)
                .withListener(new Response.Listener<CertSmsResponse>() {
                    @Override
                    public void onResponse(CertSmsResponse response) {
                        // With a null listener the request still runs, but its outcome is dropped.
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            // The VolleyError is discarded, so callers see only null and cannot
                            // tell a timeout from an error status.
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();

    }

    /**
     * certNumber is sent as a string under "certNumber" and ctfNatvNo under "ctfNatvC". On success
     * the listener gets the parsed CertNumberResponse, and on failure it gets null.
     */
    public void requestCertNumber(String certNumber, String ctfNatvNo, final OnResultListener<CertNumberResponse> onResultListener) {
        // the verification code is masked in the log
        LogMLS.v(TAG, String.format("requestCertNumber. number : %s, ctfNatvNo : %s", "***", ctfNatvNo));

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(NUMBER, certNumber);
        jsonBody.addProperty(CTF_NATV_NO, ctfNatvNo);

        NetworkUtil.postRequestWithToken("https://api.example/set-cert-number")
                .withBody(jsonBody.toString())
                .withTargetClass(CertNumberResponse.class)
                .withListener(new Response.Listener<CertNumberResponse>() {
                    @Override
                    public void onResponse(CertNumberResponse response) {
                        if (onResultListener != null) {
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();

    }
}
