/*
 * Sends two JSON POST requests to the backend through the client inherited from Api and reports
 * each outcome to an ApiHandler from OkHttp's callback. getMetaInfo posts the OS type and app
 * version. On success it also passes the returned image bucket URL to the AmazonS3Util singleton,
 * so S3 code relies on this call finishing first. setShareInfo posts share details and reduces the
 * reply to a boolean. When isNetworkConnected() is false, either call returns at once and never
 * calls its handler.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetMetaInfoResult;
import com.belrelor.mls.util.aws.AmazonS3Util;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AppApi extends Api {
    public static final String TAG = AppApi.class.getName();

    public static AppApi instance;

    /**
     * Returns the stored instance; the Activity argument is used only when no instance exists yet,
     * and later arguments are ignored.
     */
    public static AppApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AppApi.class) {
                instance = new AppApi(activity);
            }
        }

        return instance;
    }

    private AppApi(Activity activity) {
        super(activity);
    }

    public void getMetaInfo(String version, final ApiHandler<GetMetaInfoResult> handler) {
        try {
            // With no network the method just returns, so a caller waiting on the handler gets no
            // callback at all.
            if (!isNetworkConnected()) return;

            ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
            objectNode.put("osType", "A");
            objectNode.put("currAppVer", version);

            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
            Request request = newRequestBuilder("/get-meta-info")
                    .post(requestBody)
                    .build();
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleResponseFailure(handler, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check, so it is consumed on both
                    // branches; OkHttp lets string() be read only once.
                    String json = response.body().string();
                    if (response.isSuccessful()) {
                        try {
                            Type type = new TypeToken<ApiResponse<GetMetaInfoResult>>() {}.getType();
                            ApiResponse<GetMetaInfoResult> result = gson().fromJson(json, type);
                            // The bucket URL is stored before the handler runs, so handler code
                            // can already use it; missing data throws here and the catch reports
                            // it as a failure.
                            AmazonS3Util.getInstance().setBucketUrl(result.getData().getImageBucketUrl());
                            handleResponseSuccess(handler, result.getData());
                        } catch (Exception e) {
                            handleResponseFailure(handler, new IOException(e));
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx reply discards the body and reports only the status, e.g.
                        // "Unexpected code: 500".
                        handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    }
                }
            });

        } catch (NullPointerException e) {
            // A NullPointerException while building or enqueueing the request is only printed; the
            // handler is not told.
            e.printStackTrace();
        }
    }

    public void setShareInfo(String shareNo, String snsType, String snsId, String title, String desc, String imageUrl, String linkUrl, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("shareNo", shareNo);
        objectNode.put("snsType", snsType);
        objectNode.put("snsId", snsId);
        objectNode.put("title", title);
        objectNode.put("description", desc);
        objectNode.put("imageUrl", imageUrl);
        objectNode.put("linkUrl", linkUrl);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/set-share-info")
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
                        Type type = new TypeToken<ApiResponse<Boolean>>() {}.getType();
                        ApiResponse<Boolean> result = gson().fromJson(json, type);
                        // The handler gets true only when resultCode is exactly "0000" and false
                        // for any other code; a missing resultCode throws and goes to the catch
                        // below.
                        handleResponseSuccess(handler, result.getResultCode().equals("0000") );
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
