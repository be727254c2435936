/*
 * Asks the server to turn an image URL into SNS image information. SnsApi is a cached singleton
 * built on Api, and getSnsImg posts {"imageUrl": ...} to a cloud endpoint, enqueues the call, and
 * reports either the parsed SnsInfoData or an IOException for a bad status or a parse error.
 * Nothing is sent, and the handler is not called, while the device is offline.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.SnsInfoData;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SnsApi extends Api {

    public static final String TAG = SnsApi.class.getName();

    public static SnsApi instance;

    /**
     * The first call's Activity builds the instance; later calls return that same object.
     */
    public static SnsApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (SnsApi.class) {
                instance = new SnsApi(activity);
            }
        }
        return instance;
    }

    private SnsApi(Activity activity) {
        super(activity);
    }

    /**
     * A null imageUrl is stored as a JSON null in the body rather than rejected here.
     */
    public void getSnsImg(String imageUrl, final ApiHandler<SnsInfoData> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("imageUrl", imageUrl);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/cloud/get-s3-image-public-url")
            .post(body)
            .build();

        client().newCall(request).enqueue(
            new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleResponseFailure(handler, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check because it can be consumed only
                    // once.
                    String jsonData = response.body().string();

                    if (!response.isSuccessful()) {
                        handleResponseFailure(handler,
                            new IOException("Unexpected code: " + response.code()));
                        return;
                    }

                    try {
                        Type type = new TypeToken<ApiResponse<SnsInfoData>>(){}.getType();
                        ApiResponse<SnsInfoData> response1 = gson().fromJson(jsonData, type);

                        // An empty body makes Gson return null, so getData throws and the catch
                        // reports it as a failure.
                        handleResponseSuccess(handler, response1.getData());
                    } catch(Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }  // onResponse
            }
        );
    }

}
