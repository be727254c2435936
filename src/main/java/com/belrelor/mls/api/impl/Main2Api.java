/*
 * Sends a fixed set of POST requests, each with an empty JSON object as its body, and turns each
 * JSON reply into model objects for the home screen. Calling refresh starts five requests at once.
 * Each callback reads the body on OkHttp's worker thread, then posts parsing and delivery to the
 * main thread, and finally sets its own completion flag. checkAllEnd uses those flags to tell the
 * single shared listener when all five have finished. The other public getters are independent
 * one-off requests that report to a completion object passed with each call, and they do not touch
 * the flags.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.AllStoryCount;
import com.belrelor.mls.api.model.CateCode;
import com.belrelor.mls.api.model.CateCode2;
import com.belrelor.mls.api.model.GuidanceWords;
import com.belrelor.mls.api.model.HomeAllData;
import com.belrelor.mls.api.model.HomeBanner;
import com.belrelor.mls.api.model.HomeRecommendStory;
import com.belrelor.mls.api.model.RecomTqBox;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Main2Api extends Api {
    public static final String TAG = Main2Api.class.getName();
    /**
     * Shared instance created lazily by getInstance; the listener and the completion flags live on
     * it, so every caller that obtains it shares them.
     */
    public static Main2Api instance;

    /**
     * Replaces the one listener used by refresh and its five requests. It must be set before
     * refresh, because refresh sends nothing while it is null. Each callback reads the field when
     * it runs, so a listener set mid-flight still receives the replies not yet delivered.
     */
    public void setResponseListener(OnMainApiResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * May be null; every delivery point in this class checks it before calling.
     */
    private OnMainApiResponseListener responseListener;

    /**
     * Builds the object only when none exists yet, so only the first call's activity is used;
     * later calls with a different activity get the object built with the first one.
     */
    public static Main2Api getInstance(Activity activity) {
        if (instance == null) {
            synchronized (MainApi.class) {
                instance = new Main2Api(activity);
            }
        }
        return instance;
    }

    protected Main2Api(Activity activity) {
        super(activity);
    }

    /**
     * One completion flag per request started by refresh: end1 recommendations, end3 banners, end4
     * themes, end5 channels, end6 boards. Each is set on both the failure path and the response
     * path, so a failed request still counts as finished.
     */
    private Boolean end1 = false;
    private Boolean end3 = false;
    private Boolean end4 = false;
    private Boolean end5 = false;
    private Boolean end6 = false;

    /**
     * The flags are cleared before any request is sent, and willStartMainApis runs before the
     * requests are enqueued, so the listener sees the start notice before any data or end notice.
     * With no listener set, the flags are still cleared but nothing is sent and no callbacks
     * follow.
     */
    public void refresh() {
        end1 = false;
        end3 = false;
        end4 = false;
        end5 = false;
        end6 = false;
        if (responseListener != null) {
            responseListener.willStartMainApis();
            getTodayRecommends();
            getBanners();
            getRecommendThemes();
            getChannels();
            getBoards();
        }
    }

    // Notifies the listener once every main request has finished, successfully or not.
    private void checkAllEnd() {
        // Called after every flag change; only a call that finds all five flags set reaches the
        // listener. Example: banners, themes, channels and boards have finished, then the
        // recommendation request fails; its onFailure sets end1 and this check passes.
        if (end1 && end3&& end4&& end5&& end6) {
            if (responseListener != null) {
                // onFailure paths call this method on OkHttp's background thread, while response
                // paths call it from the main thread; posting to the main looper makes
                // didEndMainApis run on the main thread in both cases.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.didEndMainApis();
                    }
                });
            }
        }
    }

    private void getTodayRecommends() {
        // The body is the literal JSON text {}; the path alone selects the endpoint, and every
        // request in this file is built this way.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-recommend-story")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A transport failure such as a timeout delivers no data but still marks this
                // request finished, so the end notice is not held back by it.
                end1=true;
                checkAllEnd();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, on the OkHttp callback thread, because reading it can
                // block on the network, which Android forbids on the main thread; only the
                // resulting string is passed into the posted runnable.
                final String responseText = response.body().string();
                Log.d("Recommend",responseText);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // isSuccessful is true for HTTP codes 200 through 299; for a code such as
                        // 500 the parse is skipped, nothing is delivered, and the flag below is
                        // still set.
                        if (response.isSuccessful()) {
                            try {
                                // The anonymous TypeToken subclass keeps the full generic type
                                // ApiResponse<List<HomeRecommendStory>> at runtime, so Gson builds
                                // the list elements as HomeRecommendStory instead of generic maps.
                                TypeToken<ApiResponse<List<HomeRecommendStory>>> typeToken =
                                        new TypeToken<ApiResponse<List<HomeRecommendStory>>>() {};
                                ApiResponse<List<HomeRecommendStory>> response1 = gson()
                                        .fromJson(responseText, typeToken.getType());

                                if (responseListener != null) {
                                    Log.d("Recommend2",response1.getData().toString());
                                    responseListener.onTodayRecommendsReceive(response1.getData());
                                }
                            } catch (Exception e) {
                                // Parse errors, and exceptions thrown by the logging call or by
                                // the listener itself, are printed here and dropped; execution
                                // continues so the flag below is still set.
                                e.printStackTrace();
                            }
                        }
                        // Set on the main thread after delivery, so the listener has handled the
                        // recommendations before the end notice can be posted.
                        end1=true;
                        checkAllEnd();
                    }
                });
            }
        });
    }

    /**
     * Completion for getAllData, called on the main thread with the parsed data field of the
     * reply.
     */
    public interface AllDataResponse {
        void onAllDataReceive(HomeAllData homeAllData);
    }

    /**
     * One-off request for the whole home dataset, separate from refresh and its flags. The
     * completion runs only when the reply has a 2xx code and parses; a transport failure or an
     * error status produces no call at all.
     */
    public void getAllData(final AllDataResponse responseCompletion) {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-main-dataset")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            try {
                                TypeToken<ApiResponse<HomeAllData>> typeToken =
                                        new TypeToken<ApiResponse<HomeAllData>>() {};
                                ApiResponse<HomeAllData> response1 = gson()
                                        .fromJson(responseText, typeToken.getType());
                                if (responseCompletion != null) {
                                    responseCompletion.onAllDataReceive(response1.getData());
                                }
                            } catch (JsonSyntaxException e) {
                                // Only JSON syntax errors are caught here; any other exception
                                // from parsing or from the completion propagates out of the
                                // runnable on the main thread.
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Completion for getWriteGuidance, called on the main thread.
     */
    public interface WriteGuidanceResponse {
        void onWriteGuidanceReceive(GuidanceWords guidanceWords);
    }

    /**
     * Unlike getAllData, an error status is reported by calling the completion with null, so a
     * null argument means the server answered with a non-2xx code. A transport failure gives no
     * call, and a parse error is printed without calling back.
     */
    public void getWriteGuidance(final WriteGuidanceResponse responseCompletion) {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-wrt-Guidance-words")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            try {
                                TypeToken<ApiResponse<GuidanceWords>> typeToken =
                                        new TypeToken<ApiResponse<GuidanceWords>>() {
                                        };
                                ApiResponse<GuidanceWords> response1 = gson()
                                        .fromJson(responseText, typeToken.getType());
                                if (responseCompletion != null) {
                                    responseCompletion.onWriteGuidanceReceive(response1.getData());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (responseCompletion != null) {
                                responseCompletion.onWriteGuidanceReceive(null);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Banner request started by refresh. Banners go to the shared listener, and end3 is set on
     * every path, including a failed call and an unsuccessful status.
     */
    private void getBanners() {
        Log.d("Bannerqqqq","111");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-main-event-banner-list")
                .post(body)
                .build();
        Log.d("Bannerqqqq","what?");
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the message is logged before end3 is set; no banner callback is
                // made.
                Log.d("Bannerqqqq",e.getMessage());
                end3=true;
                checkAllEnd();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                Log.d("Bannerqqqq",responseText);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            try {
                                TypeToken<ApiResponse<List<HomeBanner>>> typeToken =
                                        new TypeToken<ApiResponse<List<HomeBanner>>>() {};
                                ApiResponse<List<HomeBanner>> response1 = gson()
                                        .fromJson(responseText, typeToken.getType());

                                if (responseListener != null) {
                                    responseListener.onBannerReceive(response1.getData());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        end3=true;
                        checkAllEnd();
                    }
                });
            }
        });
    }

    /**
     * Theme-box request started by refresh, using the same endpoint as MainApi.getRecomTqBox, but
     * its result feeds the shared listener and its completion is tracked by end4.
     */
    private void getRecommendThemes() {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-recom-tq-box")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The flag is set before the stack trace is printed; the end notice itself is
                // posted to the main thread, so this order does not change when the listener hears
                // it.
                end4=true;
                checkAllEnd();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            try {
                                TypeToken<ApiResponse<List<RecomTqBox>>> typeToken =
                                        new TypeToken<ApiResponse<List<RecomTqBox>>>() {};
                                ApiResponse<List<RecomTqBox>> response1 = gson()
                                        .fromJson(responseText, typeToken.getType());

                                if (responseListener != null) {
                                    responseListener.onRecommendThemesReceive(response1.getData());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        end4=true;
                        checkAllEnd();
                    }
                });
            }
        });
    }

    /**
     * Channel categories for refresh, delivered through onChannelsReceived and tracked by end5; it
     * hits the same endpoint as MainApi.getCateCode.
     */
    private void getChannels() {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-cate-code")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                end5=true;
                checkAllEnd();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            try {
                                TypeToken<ApiResponse<List<CateCode>>> typeToken =
                                        new TypeToken<ApiResponse<List<CateCode>>>() {
                                        };
                                ApiResponse<List<CateCode>> response1 = gson()
                                        .fromJson(responseText, typeToken.getType());

                                if (responseListener != null) {
                                    responseListener.onChannelsReceived(response1.getData());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        end5=true;
                        checkAllEnd();
                    }
                });
            }
        });
    }

    /**
     * Board categories from the second category endpoint, delivered through onBoardsReceived and
     * tracked by end6. It is the last of the five requests refresh enqueues, but replies can
     * arrive in any order, which is why completion uses flags rather than call order.
     */
    private void getBoards() {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-cate-code2")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                end6=true;
                checkAllEnd();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            try {
                                TypeToken<ApiResponse<List<CateCode2>>> typeToken =
                                        new TypeToken<ApiResponse<List<CateCode2>>>() {
                                        };
                                ApiResponse<List<CateCode2>> response1 = gson()
                                        .fromJson(responseText, typeToken.getType());
                                if (responseListener != null) {
                                    responseListener.onBoardsReceived(response1.getData());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        end6=true;
                        checkAllEnd();
                    }
                });
            }
        });
    }

    /**
     * Completion for getAllWriteCount, called on the main thread with the parsed count object.
     */
    public interface WriteCountResponse {
        void onWriteCountReceive(AllStoryCount allStoryCount);
    }

    /**
     * One-off total story count, outside refresh. The completion runs only on a 2xx reply that
     * parses; transport failures, error statuses and exceptions during parsing or delivery are
     * printed and end without a call.
     */
    public void getAllWriteCount(final WriteCountResponse writeCountResponse) {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-all-story-count")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseText = response.body().string();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            try {
                                TypeToken<ApiResponse<AllStoryCount>> typeToken =
                                        new TypeToken<ApiResponse<AllStoryCount>>() {};
                                ApiResponse<AllStoryCount> response1 = gson()
                                        .fromJson(responseText, typeToken.getType());
                                if (writeCountResponse != null) {
                                    writeCountResponse.onWriteCountReceive(response1.getData());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Callback set for refresh. willStartMainApis runs on the thread that called refresh; each
     * data callback runs on the main thread for every reply that succeeds and parses, in arrival
     * order; didEndMainApis follows on the main thread after all five requests have finished.
     */
    public interface OnMainApiResponseListener {
        void willStartMainApis();
        void didEndMainApis();
        void onTodayRecommendsReceive(List<HomeRecommendStory> response);
        void onBoardsReceived(List<CateCode2> response);
        void onChannelsReceived(List<CateCode> response);
        void onRecommendThemesReceive(List<RecomTqBox> response);
        void onBannerReceive(List<HomeBanner> homeBanners);
        void onWriteGuidanceReceive(GuidanceWords guidanceWords);
    }
}
