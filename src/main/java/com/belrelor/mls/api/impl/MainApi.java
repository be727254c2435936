/*
 * Wraps single POST endpoints, each sent with an empty JSON object, and reports each outcome to an
 * ApiHandler passed with the call through the base class's handleResponseSuccess and
 * handleResponseFailure helpers. Every method follows the same path: return at once when
 * isNetworkConnected reports no network, enqueue the request, read and parse the reply on the
 * OkHttp callback thread, then route the parsed data field to the success helper or an IOException
 * to the failure helper. The class keeps no per-request state; each call carries its own handler.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.CateCode;
import com.belrelor.mls.api.model.CateCode2;
import com.belrelor.mls.api.model.GetMainQuestionResult;
import com.belrelor.mls.api.model.GuidanceWords;
import com.belrelor.mls.api.model.RecomTqBox;
import com.belrelor.mls.api.model.TodayMyStory;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MainApi extends Api {

    public static final String TAG = MainApi.class.getName();

    /**
     * Shared instance created on first use by getInstance.
     */
    public static MainApi instance;

    /**
     * Only the first call constructs the object, so the activity passed to later calls is not
     * used.
     */
    public static MainApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (MainApi.class) {
                instance = new MainApi(activity);
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MainApi(Activity activity) {
        super(activity);
    }

    /**
     * Guidance words, from the same endpoint as Main2Api.getWriteGuidance; here a failure reaches
     * the handler as an IOException instead of a null result.
     */
    public void getWrtGuidanceWords(final ApiHandler<GuidanceWords> handler) {
        // When offline, the method returns without enqueuing anything and without calling the
        // handler, so the handler gets neither success nor failure in that case.
        if (!isNetworkConnected()) return;

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-wrt-Guidance-words")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as timeouts or refused connections reach the handler
                // unchanged.
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Reading the body consumes it, so it is read once into a string before the status
                // check.
                final String responseText = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        TypeToken<ApiResponse<GuidanceWords>> typeToken =
                                new TypeToken<ApiResponse<GuidanceWords>>() {};
                        ApiResponse<GuidanceWords> response1 = gson()
                                .fromJson(responseText, typeToken.getType());
                        // Parsing and this success call happen on OkHttp's background thread, not
                        // posted to the main thread as in Main2Api; which thread the handler
                        // finally runs on is up to handleResponseSuccess.
                        handleResponseSuccess(handler, response1.getData());
                    } catch (Exception e) {
                        // Any parse error, and any exception thrown inside handleResponseSuccess,
                        // is wrapped so the failure helper receives an IOException; it is reported
                        // before the stack trace is printed.
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx reply becomes a failure whose message carries the status: a 404
                    // gives the text Unexpected code: 404, and the body read above is not parsed.
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                }
            }
        });
    }

    /**
     * Fetches a single TodayMyStory object with the same offline check, parsing thread and error
     * routing as getWrtGuidanceWords.
     */
    public void getTodayMystory(final ApiHandler<TodayMyStory> handler) {
        if (!isNetworkConnected()) return;

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-today-mystory")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        TypeToken<ApiResponse<TodayMyStory>> typeToken =
                                new TypeToken<ApiResponse<TodayMyStory>>() {};
                        ApiResponse<TodayMyStory> response1 = gson()
                                .fromJson(responseText, typeToken.getType());
                        handleResponseSuccess(handler, response1.getData());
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
     * The handler receives the data field as List<RecomTqBox>, the same data
     * Main2Api.getRecommendThemes gives its listener during refresh.
     */
    public void getRecomTqBox(final ApiHandler<List<RecomTqBox>> handler) {
        if (!isNetworkConnected()) return;

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-recom-tq-box")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        // The TypeToken keeps the nested list type at runtime so Gson builds
                        // RecomTqBox elements rather than generic maps.
                        TypeToken<ApiResponse<List<RecomTqBox>>> typeToken =
                                new TypeToken<ApiResponse<List<RecomTqBox>>>() {};
                        ApiResponse<List<RecomTqBox>> response1 = gson()
                                .fromJson(responseText, typeToken.getType());
                        handleResponseSuccess(handler, response1.getData());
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
     * Category list from the first category endpoint, the same one Main2Api.getChannels uses
     * inside refresh.
     */
    public void getCateCode(final ApiHandler<List<CateCode>> handler) {
        if (!isNetworkConnected()) return;

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-cate-code")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        TypeToken<ApiResponse<List<CateCode>>> typeToken =
                                new TypeToken<ApiResponse<List<CateCode>>>() {};
                        ApiResponse<List<CateCode>> response1 = gson()
                                .fromJson(responseText, typeToken.getType());
                        handleResponseSuccess(handler, response1.getData());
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
     * List from the second category endpoint, the same one Main2Api.getBoards uses inside refresh.
     */
    public void getCateCode2(final ApiHandler<List<CateCode2>> handler) {
        if (!isNetworkConnected()) return;

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-cate-code2")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        TypeToken<ApiResponse<List<CateCode2>>> typeToken =
                                new TypeToken<ApiResponse<List<CateCode2>>>() {};
                        ApiResponse<List<CateCode2>> response1 = gson()
                                .fromJson(responseText, typeToken.getType());
                        handleResponseSuccess(handler, response1.getData());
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
     * Fetches a list of GetMainQuestionResult items with the same offline check, parsing and error
     * routing as the other methods.
     */
    public void getMainQuestion(final ApiHandler<List<GetMainQuestionResult>> handler) {
        if (!isNetworkConnected()) return;

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-main-question")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        TypeToken<ApiResponse<List<GetMainQuestionResult>>> typeToken =
                                new TypeToken<ApiResponse<List<GetMainQuestionResult>>>() {};
                        ApiResponse<List<GetMainQuestionResult>> response1 = gson()
                                .fromJson(responseText, typeToken.getType());
                        handleResponseSuccess(handler, response1.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                } else {
                    // A 503 reply, for example, reaches the handler as an IOException with the
                    // message Unexpected code: 503.
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                }
            }
        });
    }
}
