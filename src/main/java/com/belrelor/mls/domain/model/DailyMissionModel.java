/*
 * Client for daily-mission calls: fetching a mission, checking it, resetting it, setting a like,
 * paging its comment history and fetching one cert detail. Every method packs its arguments into a
 * Gson JsonObject, posts it through NetworkUtil.postRequestWithToken and calls the optional
 * listener once. Most methods forward the parsed response object, but the history call forwards
 * only its data part. Any Volley error reaches the listener as null, with the error itself
 * dropped. Mission number and pet type together make the body for the list, check and reset calls,
 * and the class holds no state between calls.
 */
package com.belrelor.mls.domain.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.response.CommentListResponse;
import com.belrelor.mls.domain.entity.response.DailyCertDetailResponse;
import com.belrelor.mls.domain.entity.response.DailyMissionResponse;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;

public class DailyMissionModel {
    private static final String TAG = DailyMissionModel.class.getSimpleName();
    /**
     * Body keys sent verbatim to the server.
     */
    private static final String MISSION_NO = "missionNo";
    private static final String PET_TYPE = "petType";
    private static final String LIKE_YN = "likeYn";
    private static final String ROWS = "rows";
    private static final String NEXT_NO = "nextNo";
    private static final String CERT_NO = "certNo";

    /**
     * Both arguments are written to the verbose log before the request is built.
     */
    public void requestDailyMissionList(int missionNo, String petType, final OnResultListener<DailyMissionResponse> onResultListener) {
        LogMLS.v(TAG, String.format("requestDailyMissionList. missionNo : %d, petType : %s", missionNo, petType));

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(MISSION_NO, missionNo);
        jsonBody.addProperty(PET_TYPE, petType);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_DAILY_INFO)
                .withBody(jsonBody.toString())
                .withTargetClass(DailyMissionResponse.class)
                .withListener(new Response.Listener<DailyMissionResponse>() {
                    @Override
                    public void onResponse(DailyMissionResponse response) {
                        if (onResultListener != null) {
                            // The parsed DailyMissionResponse is passed on as is; if the listener
                            // is null, it is discarded.
                            onResultListener.onResult(response);
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            // null stands for any network or parse failure; the VolleyError is not
                            // passed on.
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();

    }

    /**
     * Sends the same body as requestDailyMissionList plus one extra flag, and posts it to
     * API_SET_DAILY_CHECK. The reply is parsed into the same DailyMissionResponse type.
     */
    public void requestDailyMissionCheck(int missionNo, String petType, final OnResultListener<DailyMissionResponse> onResultListener) {
        LogMLS.v(TAG, String.format("requestDailyMissionCheck. missionNo : %d, petType : %s", missionNo, petType));

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(MISSION_NO, missionNo);
        jsonBody.addProperty(PET_TYPE, petType);
        // The key is sent spelled exactly "vaildYn", and its value is fixed at "Y"; this method
        // has no argument to send any other value.
        jsonBody.addProperty("vaildYn", "Y");


        NetworkUtil.postRequestWithToken(URLConstant.API_SET_DAILY_CHECK)
                .withBody(jsonBody.toString())
                .withTargetClass(DailyMissionResponse.class)
                .withListener(new Response.Listener<DailyMissionResponse>() {
                    @Override
                    public void onResponse(DailyMissionResponse response) {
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

    /**
     * Same body as the list call, without the flag, posted to API_SET_DAILY_RESET.
     */
    public void requestDailyMissionReset(int missionNo, String petType, final OnResultListener<DailyMissionResponse> onResultListener) {
        LogMLS.v(TAG, String.format("requestDailyMissionReset. missionNo : %d, petType : %s", missionNo, petType));

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(MISSION_NO, missionNo);
        jsonBody.addProperty(PET_TYPE, petType);

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_DAILY_RESET)
                .withBody(jsonBody.toString())
                .withTargetClass(DailyMissionResponse.class)
                .withListener(new Response.Listener<DailyMissionResponse>() {
                    @Override
                    public void onResponse(DailyMissionResponse response) {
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

    /**
     * Unlike the other mission calls, this one sends no pet type. isHearted true is sent as likeYn
     * "Y" and false as "N".
     */
    @Deprecated
    public void requestDailyMissionLike(int missionNo, boolean isHearted, final OnResultListener<DailyMissionResponse> onResultListener) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(MISSION_NO, missionNo);
        jsonBody.addProperty(LIKE_YN, (isHearted) ? "Y" : "N");

        NetworkUtil.postRequestWithToken(URLConstant.API_SET_DAILY_LIKE)
                .withBody(jsonBody.toString())
                .withTargetClass(DailyMissionResponse.class)
                .withListener(new Response.Listener<DailyMissionResponse>() {
                    @Override
                    public void onResponse(DailyMissionResponse response) {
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

    /**
     * rows and nextNo are passed through unchanged, so paging depends entirely on the values the
     * caller supplies. The listener is typed on CommentListResponse.Data rather than on the whole
     * response.
     */
    public void requestDailyMissionHistory(int missionNo, int rows, int nextNo, final OnResultListener<CommentListResponse.Data> onResultListener) {
        LogMLS.v(TAG, String.format("requestDailyMissionHistory. missionNo : %d, rows : %d, nextNo : %d", missionNo, rows, nextNo));

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(MISSION_NO, missionNo);
        jsonBody.addProperty(ROWS, rows);
        jsonBody.addProperty(NEXT_NO, nextNo);

        NetworkUtil.postRequestWithToken(URLConstant.API_GET_DAILY_COMMENTS)
                .withBody(jsonBody.toString())
                .withTargetClass(CommentListResponse.class)
                .withListener(new Response.Listener<CommentListResponse>() {
                    @Override
                    public void onResponse(CommentListResponse response) {
                        if (onResultListener != null) {
                            // Only the data part of CommentListResponse reaches the listener; the
                            // rest of the parsed response is dropped here.
                            onResultListener.onResult(response.getData());
                        }
                    }
                })
                .withErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (onResultListener != null) {
                            // On error the listener receives null, not an empty Data object.
                            onResultListener.onResult(null);
                        }
                    }
                }).execute();
    }

    /**
     * certNumber is an int here and is sent under "certNo". This method and the deprecated like
     * call are the two in this class that write nothing to the log.
     */
    public void requestDailyMissionCert(int certNumber, final OnResultListener<DailyCertDetailResponse> onResultListener) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(CERT_NO, certNumber);
        NetworkUtil.postRequestWithToken(URLConstant.API_GET_DAILY_CERT)
                .withBody(jsonBody.toString())
                .withTargetClass(DailyCertDetailResponse.class)
                .withListener(new Response.Listener<DailyCertDetailResponse>() {
                    @Override
                    public void onResponse(DailyCertDetailResponse response) {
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
