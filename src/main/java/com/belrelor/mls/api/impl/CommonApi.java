/*
 * Wraps several backend lookups (code lists, school search, members who answered a question,
 * splash info) and local storage of S3 settings in preferences. Each lookup builds a JSON body and
 * posts it through the inherited client. Its OkHttp callback parses the reply as ApiResponse with
 * Gson and passes the data field to the caller's ApiHandler. Transport errors, non-2xx statuses
 * and parse errors all reach the handler as IOExceptions. With no network the call returns
 * silently without calling the handler. saveS3Key and getS3Key form a pair: one writes the
 * settings as JSON to PreferenceUtil, the other parses them back.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetCmmnCodeListResult;
import com.belrelor.mls.api.model.GetS3SignatureInfoResult;
import com.belrelor.mls.api.model.GetSearchSchulResult;
import com.belrelor.mls.domain.entity.HashMemberInfo;
import com.belrelor.mls.domain.entity.response.SplashInfo;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonApi extends Api {
    private static CommonApi instance;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance; the Activity is used only on first creation.
     */
    public static CommonApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (CommonApi.class) {
                if (instance == null) {
                    instance = new CommonApi(activity);
                }
            }
        }
        return instance;
    }

    private CommonApi(Activity activity) {
        super(activity);
    }


    /**
     * 공통 코드 정보를 조회한다.
     *
     * @param upCodeId
     * @param handler
     */
    public void getCmmnCodeList(String upCodeId, final ApiHandler<List<GetCmmnCodeListResult>> handler) {
        // Returns without any callback when offline, so callers should not wait on the handler in
        // that case.
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("upCodeId", upCodeId);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/get-cmmn-Code-list")
                .post(requestBody)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body must be read once, before the status check, because OkHttp's string()
                // consumes the stream.
                String json = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        // The anonymous TypeToken subclass keeps the full generic type, which
                        // erasure would otherwise lose; without it Gson could not build
                        // GetCmmnCodeListResult items.
                        Type type = new TypeToken<ApiResponse<List<GetCmmnCodeListResult>>>() {
                        }.getType();
                        ApiResponse<List<GetCmmnCodeListResult>> result = gson().fromJson(json, type);
                        // Only the data field is passed on; a reply without it gives the handler
                        // null.
                        handleResponseSuccess(handler, result.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx statuses become one IOException carrying the code, e.g. "Unexpected
                    // code: 404".
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                }
            }
        });
    }


    /**
     * 학교 정보를 검색한다.
     *
     * @param searchWord
     * @param limitNum
     * @param schulType
     * @param handler
     */
    public void getSearchSchulList(String searchWord, int limitNum, String schulType, final ApiHandler<List<GetSearchSchulResult>> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("searchWord", searchWord);
        // limitNum goes out as a JSON number, e.g.
        // {"searchWord":"abc","limitNum":10,"schulType":"..."}.
        objectNode.put("limitNum", limitNum);
        objectNode.put("schulType", schulType);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/get-search-schul-list")
                .post(requestBody)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        Type type = new TypeToken<ApiResponse<List<GetSearchSchulResult>>>() {
                        }.getType();
                        ApiResponse<List<GetSearchSchulResult>> result = gson().fromJson(json, type);
                        handleResponseSuccess(handler, result.getData());
                    } catch (Exception e) {
                        // Parse errors, such as a data field that is not a list, reach the handler
                        // wrapped in an IOException.
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                } else {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                }
            }
        });
    }


    /**
     * S3 입력정보를 preference에 저장한다.
     *
     * @param getS3SignatureInfoResult
     */
    public void saveS3Key(GetS3SignatureInfoResult getS3SignatureInfoResult) {

        // A null argument leaves the stored preference as it was.
        if (getS3SignatureInfoResult != null) {
            ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
            // getS3Key reads this JSON back with Gson, so these key names must stay in line with
            // the fields GetS3SignatureInfoResult maps.
            objectNode.put("SecretKey", getS3SignatureInfoResult.getSecretKey());
            objectNode.put("Accesskey", getS3SignatureInfoResult.getAccesskey());
            objectNode.put("BucketName", getS3SignatureInfoResult.getBucketName());
            PreferenceUtil.setS3KeyInfoJson(objectNode.toString());
        }
    }

    /**
     * S3 입력정보를 preference에서 가져온다.
     * return GetS3SignatureInfoResult
     */
    public GetS3SignatureInfoResult getS3Key() {
        GetS3SignatureInfoResult getS3SignatureInfoResult;
        // Reads the JSON written by saveS3Key.
        String s3keyJson = PreferenceUtil.getNameS3KeyInfoJson();
        try {
            // Gson returns null for a null string, so when nothing was saved yet the caller can
            // receive null instead of an object.
            getS3SignatureInfoResult = gson().fromJson(s3keyJson, GetS3SignatureInfoResult.class);
        } catch (Exception e) {
            // Malformed stored JSON falls back to an empty result object with no fields set.
            getS3SignatureInfoResult = new GetS3SignatureInfoResult();
            e.printStackTrace();
        }

        return getS3SignatureInfoResult;
    }

    /**
     * 질문에 답변한 회원 리스트를 조회한다.
     *
     * @param articleNo
     * @param sntncNo
     * @param searchWord
     * @param handler
     */
    public void getAnswerCallList(int articleNo, int sntncNo, String searchWord, final ApiHandler<List<HashMemberInfo>> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("sntncNo", articleNo);
        objectNode.put("articleNo", sntncNo);
        // The search word is sent under the key "keyWord".
        objectNode.put("keyWord", searchWord);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/get-answer-call-list")
                .post(requestBody)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        Type type = new TypeToken<ApiResponse<List<HashMemberInfo>>>() {
                        }.getType();
                        ApiResponse<List<HashMemberInfo>> result = gson().fromJson(json, type);
                        // The parsed member list goes to the handler unchanged and can be null if
                        // the reply has no data.
                        handleResponseSuccess(handler, result.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                } else {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                }
            }
        });
    }

    /**
     * Fetches splash data for a device type and handles the reply on the same success and failure
     * paths as the other lookups.
     */
    public void getSplashInfo(String deviceType, final ApiHandler<SplashInfo> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("deviceType", deviceType);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/get-main-splash-info")
                .post(requestBody)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // The raw body is logged at debug level before the status check, so error replies
                // are logged too.
                Log.d("Splash Info", json);
                if (response.isSuccessful()) {
                    try {
                        Type type = new TypeToken<ApiResponse<SplashInfo>>() {
                        }.getType();
                        ApiResponse<SplashInfo> result = gson().fromJson(json, type);
                        // A reply without data gives the handler null; a parse error goes to the
                        // catch instead.
                        handleResponseSuccess(handler, result.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                } else {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                }
            }
        });
    }
}
