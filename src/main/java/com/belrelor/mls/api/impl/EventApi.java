/*
 * Sends event and popup queries to the backend as asynchronous JSON POSTs and hands the decoded
 * results to caller-supplied handlers. Each public method follows the same path: it stops if
 * isNetworkConnected reports no network, builds a small Jackson ObjectNode as the request body,
 * gets a request builder for the endpoint path from newRequestBuilder, and enqueues the call on
 * the shared client(). The OkHttp callback reads the body, checks the HTTP status, and then either
 * parses an ApiResponse wrapper with gson() or reports an IOException. Only the data payload of
 * that wrapper reaches the handler, through handleResponseSuccess or handleResponseFailure. A
 * single instance is kept in a static field and reused.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetEventListResult;
import com.belrelor.mls.api.model.LaunchPopupInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EventApi extends Api {
    public static final String TAG = EventApi.class.getName();

    /**
     * Holds the one shared instance; getInstance fills it on first use.
     */
    public static EventApi instance;

    /**
     * Creates the instance on the first call only, so the Activity given on any later call is
     * ignored and the first Activity stays bound to the instance.
     */
    public static EventApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (EventApi.class) {
                instance = new EventApi(activity);
            }
        }
        return instance;
    }

    private EventApi(Activity context) {
        super(context);
    }

    //등록기간 전시
    public void getEventList(final int startRow, int count, final ApiHandler<GetEventListResult> handler) {
        // With no network the method returns at once and the handler is never called, so callers
        // get no success or failure signal in this case.
        if(!isNetworkConnected()) {
            return;
        }

        // Builds the paging request as JSON, e.g. startRow 0 and count 20 give the body
        // {"startRow":0,"count":20}.
        ObjectNode params = JsonNodeFactory.instance.objectNode();
        params.put("startRow", startRow);
        params.put("count", count);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, params.toString());

        Request request = newRequestBuilder("/get-event-list").post(body).build();
        // enqueue runs the request off the calling thread, so this method returns before any
        // handler call, and both callback methods run later on OkHttp's worker thread.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as timeouts or refused connections arrive here and are
                // passed to the handler unchanged.
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as text before the status is checked, which consumes it in both
                // branches; string() reads the whole body and closes it.
                String responseStr = response.body().string();

                if (!response.isSuccessful()) {
                    // A non-2xx status becomes an IOException carrying only the status code, e.g.
                    // "Unexpected code: 500"; the error body read above is not passed on.
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // ApiResponse<GetEventListResult>, which plain class literals lose to
                        // erasure, so Gson can build the nested data type.
                        Type responseType = new TypeToken<ApiResponse<GetEventListResult>>() {
                        }.getType();
                        ApiResponse<GetEventListResult> resultApiResponse = gson().fromJson(responseStr, responseType);

                        // Only the wrapper's data field reaches the handler; any other fields of
                        // ApiResponse are dropped here.
                        handleResponseSuccess(handler, resultApiResponse.getData());
                    } catch (Exception e) {
                        // Any parse or access failure is wrapped as an IOException, so the handler
                        // sees one failure type; an empty body makes fromJson return null, and the
                        // getData call then throws into this branch.
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //등록기간 전시 상세
    public void getEventListSel(final int eventNo, final ApiHandler<GetEventListResult.GetEventListResultItem> handler) {
        if(!isNetworkConnected()) {
            return;
        }

        ObjectNode params = JsonNodeFactory.instance.objectNode();
        // The detail request carries just the event number, e.g. eventNo 15 gives {"eventNo":15}.
        params.put("eventNo", eventNo);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, params.toString());

        Request request = newRequestBuilder("/get-event-list-sel").post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The item type is decoded directly as the data payload, so the server
                        // must return a single object here, not an array.
                        Type responseType = new TypeToken<ApiResponse<GetEventListResult.GetEventListResultItem>>() {}.getType();
                        ApiResponse<GetEventListResult.GetEventListResultItem> resultApiResponse = gson().fromJson(responseStr, responseType);

                        handleResponseSuccess(handler, resultApiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //만료된 이벤트 (진행종료)
    public void getEventExpiredList(final int startRow, int count, final ApiHandler<GetEventListResult> handler) {
        if(!isNetworkConnected()) {
            return;
        }

        ObjectNode params = JsonNodeFactory.instance.objectNode();
        params.put("startRow", startRow);
        params.put("count", count);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, params.toString());

        Request request = newRequestBuilder("/get-event-expired-list").post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type responseType = new TypeToken<ApiResponse<GetEventListResult>>() {}.getType();
                        ApiResponse<GetEventListResult> resultApiResponse = gson().fromJson(responseStr, responseType);

                        handleResponseSuccess(handler, resultApiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //만료된 이벤트 (진행종료) 상세
    public void getEventExpiredListSel(final int eventNo, final ApiHandler<GetEventListResult.GetEventListResultItem> handler) {
        if(!isNetworkConnected()) {
            return;
        }

        ObjectNode params = JsonNodeFactory.instance.objectNode();
        params.put("eventNo", eventNo);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, params.toString());

        Request request = newRequestBuilder("/get-event-expired-list-sel").post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type responseType = new TypeToken<ApiResponse<GetEventListResult.GetEventListResultItem>>() {}.getType();
                        ApiResponse<GetEventListResult.GetEventListResultItem> resultApiResponse = gson().fromJson(responseStr, responseType);

                        handleResponseSuccess(handler, resultApiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //당첨자 발표
    public void getEventPrzwinList(final int startRow, int count, final ApiHandler<GetEventListResult> handler) {
        if(!isNetworkConnected()) {
            return;
        }

        ObjectNode params = JsonNodeFactory.instance.objectNode();
        params.put("startRow", startRow);
        params.put("count", count);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, params.toString());

        Request request = newRequestBuilder("/get-event-przwin-list").post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type responseType = new TypeToken<ApiResponse<GetEventListResult>>() {}.getType();
                        ApiResponse<GetEventListResult> resultApiResponse = gson().fromJson(responseStr, responseType);

                        handleResponseSuccess(handler, resultApiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 당첨자 발표 상세
    public void getEventPrzwinListSel(final int przwinNoticeNo, final ApiHandler<GetEventListResult.GetEventListResultItem> handler) {
        if(!isNetworkConnected()) {
            return;
        }

        ObjectNode params = JsonNodeFactory.instance.objectNode();
        params.put("przwinNoticeNo", przwinNoticeNo);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, params.toString());

        Request request = newRequestBuilder("/get-event-przwin-list-sel").post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type responseType = new TypeToken<ApiResponse<GetEventListResult.GetEventListResultItem>>() {}.getType();
                        ApiResponse<GetEventListResult.GetEventListResultItem> resultApiResponse = gson().fromJson(responseStr, responseType);

                        handleResponseSuccess(handler, resultApiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //메인 및 혜택 팝업정보 조회
    public void getMainPopupInfo(String currAppVer, final ApiHandler<List<LaunchPopupInfo>> handler) {
        if(!isNetworkConnected()) {
            return;
        }

        ObjectNode params = JsonNodeFactory.instance.objectNode();
        // The OS type is always sent as the fixed value "A", whatever the caller passes.
        params.put("osType", "A");
        params.put("currAppVer", currAppVer);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, params.toString());

        Request request = newRequestBuilder("/get-main-popup-info").post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                // Logs the raw response text under the tag "main-popup" before the status check,
                // so failed responses are logged too.
                Log.d("main-popup", responseStr);

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The data payload is decoded as a JSON array of popup entries; the
                        // anonymous TypeToken keeps the List element type for Gson.
                        Type responseType = new TypeToken<ApiResponse<List<LaunchPopupInfo>>>(){}.getType();
                        ApiResponse<List<LaunchPopupInfo>> resultApiResponse = gson().fromJson(responseStr, responseType);

                        handleResponseSuccess(handler, resultApiResponse.getData());
                    } catch (Exception e) {
                        // Unlike the other methods, a parse failure here only prints the stack
                        // trace; the handler receives neither success nor failure.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
