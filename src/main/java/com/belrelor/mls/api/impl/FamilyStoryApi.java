/*
 * Wraps two story endpoints as asynchronous POST calls that follow the same steps as FamilyApi.
 * Each returns without calling the handler when there is no network, builds a Jackson JSON body,
 * enqueues it with OkHttp, and parses the reply with Gson into an ApiResponse whose data goes to
 * the handler. A member number is added to the body only when it is positive, which lets the
 * shorter list overload omit it by passing -1. getInstance hands out one shared instance.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetMyStoryWritngListResult;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FamilyStoryApi extends Api {

    public static final String TAG = FamilyStoryApi.class.getName();
    public static FamilyStoryApi instance = null;

    /**
     * Builds the instance only while it is null, from that call's Activity; later calls return it
     * and ignore their argument.
     */
    public static FamilyStoryApi getInstance(final Activity activity) {
        if (instance == null) {
            synchronized (FamilyStoryApi.class) {
                instance = new FamilyStoryApi(activity);
            }
        }
        return instance;
    }

    private FamilyStoryApi(final Activity activity) {
        super(activity);
    }

    /**
     * 패밀리 스토리 리스트 불러오기
     */
    public void getFamilyWritngList(final int startRow, final int count, final int orderSelect, final ApiHandler<GetMyStoryWritngListResult> handler) {
        // Passing -1 makes the full overload leave memNo out, so the body carries only startRow,
        // count and orderSelect.
        this.getFamilyWritngList(-1, startRow, count, orderSelect, handler);
    }

    /**
     * 패밀리 스토리 리스트 불러오기
     * @param memNo 0 이하이면 보내지 않음
     */
    public void getFamilyWritngList(final int memNo, final int startRow, final int count, final int orderSelect, final ApiHandler<GetMyStoryWritngListResult> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Only positive member numbers are sent. For example, memNo 7 adds "memNo":7, while 0 or
        // -1 leaves the key out entirely.
        if (memNo > 0) {
            node.put("memNo", memNo);
        }
        node.put("startRow", startRow);
        node.put("count", count);
        // orderSelect is passed through as an int with no range check.
        node.put("orderSelect", orderSelect);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/get-family-writng-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String responseBody = response.body().string();

                if (!response.isSuccessful()) {
                    // Any status outside 200–299 fails here before parsing, with only the status
                    // code in the message.
                    handleResponseFailure(handler,new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The TypeToken keeps the generic argument so Gson builds a
                        // GetMyStoryWritngListResult for the data field.
                        Type responseType = new TypeToken<ApiResponse<GetMyStoryWritngListResult>>() {}.getType();
                        ApiResponse<GetMyStoryWritngListResult> resjson = gson().fromJson(responseBody, responseType);
                        handleResponseSuccess(handler, resjson.getData());
                    } catch (Exception e) {
                        // Parse errors, and the null envelope Gson returns for an empty body, both
                        // end here as failures wrapped in IOException.
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {
                handleResponseFailure(handler, e);
            }
        });
    }

    /**
     * 패밀리 스토리 내용 불러오기
     * @param memNo 0 이하이면 보내지 않음
     */
    public void getFamilyWritngListSel(final int memNo, final int sntncNo, final ApiHandler<GetMyStoryWritngListResult.GetMyStoryWritng> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Follows the same positive-only rule for memNo as the list call, while sntncNo is always
        // sent, even when it is 0.
        if (memNo > 0) {
            node.put("memNo", memNo);
        }
        node.put("sntncNo", sntncNo);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/get-family-writng-list-sel")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String responseBody = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler,new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // Data is parsed as the nested GetMyStoryWritng type, a single entry
                        // rather than the list result.
                        Type responseType = new TypeToken<ApiResponse<GetMyStoryWritngListResult.GetMyStoryWritng>>() {}.getType();
                        ApiResponse<GetMyStoryWritngListResult.GetMyStoryWritng> resjson = gson().fromJson(responseBody, responseType);
                        handleResponseSuccess(handler, resjson.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {
                // Transport failures are passed to the handler as OkHttp reports them.
                handleResponseFailure(handler, e);
            }
        });
    }

}
