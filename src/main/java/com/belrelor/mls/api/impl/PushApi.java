/*
 * Registers this device's push key with the server and serves the locally stored push messages.
 * setPushInfo follows the same connectivity check, JSON post, enqueue and Gson parse path as the
 * other Api subclasses, and records Crittercism breadcrumbs at each stage. findAll reads only from
 * PushModel and copies each stored entity into the API's Push model, and setRead reports success
 * without sending a request. A single instance is cached in a static field.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.crittercism.app.Crittercism;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.PmsPushResponse;
import com.belrelor.mls.api.model.Push;
import com.belrelor.mls.domain.model.PushModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PushApi extends Api {

    public static final String TAG = PushApi.class.getName();
    public static PushApi instance;

    /**
     * Sent as osType so the server can tell Android keys apart from those of other platforms.
     */
    private static final String OS_TYPE_ANDROID = "A";

    /**
     * Builds the instance only while the field is null; later calls return the first instance,
     * whatever Activity they pass.
     */
    public static PushApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (PushApi.class) {
                instance = new PushApi(activity);
            }
        }
        return instance;
    }

    private PushApi(Activity activity) {
        super(activity);
    }

    public void setPushInfo(String pushKey, final ApiHandler<PmsPushResponse> handler) {
        // This breadcrumb is left before the connectivity check, so it is recorded even when the
        // method then returns without sending anything.
        Crittercism.leaveBreadcrumb("Push setPushInfo");
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("osType", OS_TYPE_ANDROID);
        objectNode.put("pushKey", pushKey);
        // debugYn is always "N" from this code path.
        objectNode.put("debugYn", "N");

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/set-push-info")
            .post(body)
            .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonData = response.body().string();
                // Left once a response arrives, for success and error statuses alike, before the
                // status is checked.
                Crittercism.leaveBreadcrumb("Push setPushInfo response");
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler,
                        new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<PmsPushResponse>>(){}.getType();
                    ApiResponse<PmsPushResponse> response1 = gson().fromJson(jsonData, type);
                    Crittercism.leaveBreadcrumb("Push setPushInfo success");
                    handleResponseSuccess(handler, response1.getData());
                } catch(Exception e) {
                    Crittercism.leaveBreadcrumb("Push setPushInfo fail");
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }  // onResponse
        });
    }

    /**
     * Works from local storage only: each stored push is copied field by field into a new API
     * Push, with the entity id becoming pushNo, and the list keeps PushModel's order.
     */
    public List<Push> findAll() {
        List<Push> result = new ArrayList<>();
        List<com.belrelor.mls.domain.entity.Push> pushes = PushModel.getInstance().findAll();
        for (com.belrelor.mls.domain.entity.Push p : pushes) {
            Push push = new Push();
            push.setPushNo(p.getId());
            push.setTitle(p.getTitle());
            push.setMessage(p.getMessage());
            push.setCallUrl(p.getCallUrl());
            push.setReceiveDate(p.getReceiveDate());
            push.setRead(p.isRead());
            result.add(push);
        }

        return result;
    }

    /**
     * No request is sent: when connected the handler's onApiSuccess is called with true at once on
     * the calling thread, and when offline it is not called at all.
     */
    public void setRead(int pushNo, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;
        handler.onApiSuccess(true);
    }

}
