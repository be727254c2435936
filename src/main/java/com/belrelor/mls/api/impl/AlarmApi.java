/*
 * Client for the alarm endpoints: fetching the alarm list, marking one alarm as read, and counting
 * unread alarms. Each method posts a JSON body built with Jackson and parses the reply with the
 * shared Gson. It then hands either the parsed value or an IOException to the base class helpers,
 * which call the ApiHandler on the main thread. A single instance is kept in a static field, so
 * the Activity it was first created with serves every later caller.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.AlarmListInqire;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AlarmApi extends Api {
    public static final String TAG = AlarmApi.class.getName();
    public static AlarmApi instance;

    /**
     * The activity argument is used only when no instance exists yet; later calls return the
     * existing instance with its original activity.
     */
    public static AlarmApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AlarmApi.class) {
                instance = new AlarmApi(activity);
            }
        }
        return instance;
    }

    // prevent instantiation of the AlarmApi class
    private AlarmApi(Activity activity) {
        super(activity);
    }

    public void getAlarmListInqire(final ApiHandler<List<AlarmListInqire>> handler) {
        if(!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("osType", "A");

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/get-alarm-list-inqire").post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check. A non-2xx status becomes an
                // IOException whose text holds the code, and handleResponseFailure uses that text
                // to suppress the toast for 401.
                String jsonStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<List<AlarmListInqire>>>() {}.getType();
                    ApiResponse<List<AlarmListInqire>> result = (ApiResponse<List<AlarmListInqire>>) gson().fromJson(jsonStr, type);

                    // Passes only the data field, which Gson leaves null if the reply has none; a
                    // body that fails to parse goes to the failure path instead.
                    handleResponseSuccess(handler, result.getData());
                } catch (Exception ex) {
                    handleResponseFailure(handler, new IOException(ex));
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                // Connection errors and timeouts arrive here and reach onApiError with the
                // original exception.
                handleResponseFailure(handler, exception);
            }
        });
    }

    public void setAlarmReadProc(int pushNo, String pmsYn, final ApiHandler<Boolean> handler) {
        if(!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("pushNo", pushNo);
        objectNode.put("pmsYn", pmsYn);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/set-alarm-read-proc").post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
                    ApiResponse<Void> result = (ApiResponse<Void>) gson().fromJson(jsonStr, type);

                    // Any parsed reply counts as success to the handler. The Boolean is true only
                    // for result code "0000", so a business error reaches onApiSuccess with false.
                    handleResponseSuccess(handler, RESULT_OK.equals(result.getResultCode()));
                } catch (Exception ex) {
                    handleResponseFailure(handler, new IOException(ex));
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                handleResponseFailure(handler, exception);
            }
        });
    }

    public void getAlarmNoReadCount(final ApiHandler<Integer> handler) {
        if(!isNetworkConnected()) return;

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-alarm-no-read-count").post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    // Reads data.noReadCo as a string and parses it, so {"data":{"noReadCo":"3"}}
                    // yields 3; a missing field or a non-numeric value throws and is reported
                    // through handleResponseFailure.
                    JsonElement jsonElement = (JsonElement) gson().fromJson(jsonStr, JsonElement.class);

                    JsonElement data = jsonElement.getAsJsonObject().get("data");
                    Integer integer = Integer.valueOf(data.getAsJsonObject().get("noReadCo").getAsString());

                    handleResponseSuccess(handler, integer);
                } catch (Exception ex) {
                    handleResponseFailure(handler, new IOException(ex));
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                handleResponseFailure(handler, exception);
            }
        });
    }
}
