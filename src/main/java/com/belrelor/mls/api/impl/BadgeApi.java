/*
 * Fetches a member's badge list with one JSON POST through the inherited client and delivers the
 * parsed list to an ApiHandler on OkHttp's callback thread. The one-argument overload sends memNo
 * 0. Other failures reach the handler as IOExceptions, but with no network nothing is sent and the
 * handler is never called.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetBadgeObtain;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BadgeApi extends Api {
    public static final String TAG = BadgeApi.class.getName();

    public static BadgeApi instance;

    public static BadgeApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (BadgeApi.class) {
                instance = new BadgeApi(activity);
            }
        }

        return instance;
    }

    private BadgeApi(Activity activity) {
        super(activity);
    }

    public void getBadgeObtainList(final ApiHandler<List<GetBadgeObtain>> handler) {
        // Delegates with memNo 0, so the body sent is {"memNo":0}.
        getBadgeObtainList(0, handler);
    }

    public void getBadgeObtainList(int memNo, final ApiHandler<List<GetBadgeObtain>> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("memNo", memNo);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/get-badge-obtainList")
                .post(requestBody)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, since OkHttp's string() can consume it
                // only once.
                String json = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        Type type = new TypeToken<ApiResponse<List<GetBadgeObtain>>>() {}.getType();
                        ApiResponse<List<GetBadgeObtain>> result = gson().fromJson(json, type);
                        // The list is passed on as parsed; if the reply has no data field, Gson
                        // leaves it null and the handler receives null, not an empty list.
                        handleResponseSuccess(handler, result.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx replies report only the status code; the body read above is dropped.
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                }
            }
        });
    }
}
