/*
 * Wraps five asynchronous HTTP POST calls, each of which checks connectivity, builds a JSON body,
 * enqueues it on the client() inherited from Api and reports back through an ApiHandler. In every
 * callback the body is read first; a non-2xx status becomes a failure carrying the status code,
 * and otherwise the body is parsed with Gson. Four calls go through newRequestBuilder and unwrap
 * an ApiResponse envelope. The icon-list call instead posts to a fixed absolute URL and strips a
 * script-style wrapper around a bare array. Any parse or lookup exception is wrapped in an
 * IOException and sent to the failure path.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetNotiResult;
import com.belrelor.mls.api.model.More;
import com.belrelor.mls.api.model.BelreLorAppIconData;
import com.belrelor.mls.domain.entity.response.RecommendResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApi extends Api {
    /**
     * Holds the shared instance; it is assigned only by getInstance and never reset here.
     */
    public static MoreApi instance;
    public static final String TAG = MoreApi.class.getName();

    /**
     * Once an instance exists, later calls return it and ignore the activity passed in, so the
     * first caller's activity is the one given to the Api constructor.
     */
    public static MoreApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (MoreApi.class) {
                instance = new MoreApi(activity);
            }
        }
        return instance;
    }

    private MoreApi(Activity activity) {
        super(activity);
    }

    /**
     * When isNetworkConnected() is false this returns without touching the handler, so neither
     * success nor failure is reported; the other four calls behave the same way.
     */
    public void getAppIconList(final ApiHandler<List<BelreLorAppIconData.BelreLor>> handler) {
        if (!isNetworkConnected()) return;
        Request.Builder builder = new Request.Builder();
        // An absolute URL is used here rather than newRequestBuilder, so this request does not get
        // whatever base URL or headers that builder adds.
        builder.url("https://appcard.example/wcms/appcard/menu/mobile_app/mobile_app_down2.json");
        Request request = builder.post(RequestBody.create(MEDIA_TYPE_JSON, "{}")).build();

        // enqueue runs the request off the calling thread, and both callbacks below run on
        // OkHttp's worker thread.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Strip whitespace and the JSONP-style wrapper to leave a plain JSON array
                String body = response.body().string()
                        .replace("\r", "")
                        .replace("\n", "")
                        .replace("\t", "")
                        .replace("mobile_app_down", "")
                        .replace("(", "")
                        .replace(")", "")
                        .replace(";", "");

                // The body has already been consumed above, so on a non-2xx status its content is
                // discarded and only the code is reported.
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(body);
                        List<BelreLorAppIconData.BelreLor> cards = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Each element is re-serialised and parsed by a fresh Gson into a
                            // BelreLor, one per array item in order; a non-object element makes
                            // getJSONObject throw, which fails the whole list.
                            cards.add(
                                    new Gson().fromJson(jsonObject.toString(), BelreLorAppIconData.BelreLor.class));
                        }
                        handleResponseSuccess(handler, cards);
                    } catch (Exception e) {
                        // A JSON syntax error in the stripped body or an element lands here, and
                        // no partial list is delivered.
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void setRecomCdInput(String invitCd, final ApiHandler<String> handler) {
        if (!isNetworkConnected()) return;
        // The request body is a single-field object holding the code as recvRecomCd.
        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("recvRecomCd", invitCd);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/set-Recom-Cd-Input")
                .post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The data is kept as a raw JsonElement because only one field of it is
                        // read.
                        Type resultType = new TypeToken<ApiResponse<JsonElement>>() {}.getType();
                        ApiResponse<JsonElement> result = gson().fromJson(body, resultType);

                        // If data is null or not an object, or recomTp is absent, this throws and
                        // the handler gets a failure instead of a value.
                        String data = result.getData().getAsJsonObject().get("recomTp").getAsString();
                        handleResponseSuccess(handler, data);
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getInviteCd(final ApiHandler<RecommendResponse> handler) {
        if (!isNetworkConnected()) return;
        // The request carries an empty JSON object; nothing about the caller is sent in the body.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");

        Request request = newRequestBuilder("/get-Invit")
                .post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type resultType = new TypeToken<ApiResponse<RecommendResponse>>() {}.getType();
                        // Gson returns null for an empty body, so result.getData() then throws and
                        // the catch below reports a failure.
                        ApiResponse<RecommendResponse> result = gson().fromJson(body, resultType);

                        handleResponseSuccess(handler, result.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getMemLeave(String memNo, String pushKey, final ApiHandler<List<More>> handler) {
        if (!isNetworkConnected()) return;
        // Both memNo and pushKey are sent as string fields of one JSON object.
        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("memNo", memNo);
        objectNode.put("pushKey", pushKey);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/get-Mem-Leave")
                .post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The TypeToken keeps the List<More> element type, so each array entry in
                        // data is parsed as a More rather than a generic map.
                        Type resultType = new TypeToken<ApiResponse<List<More>>>() {}.getType();
                        ApiResponse<List<More>> result = gson().fromJson(body, resultType);

                        handleResponseSuccess(handler, result.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getNoti(final ApiHandler<GetNotiResult> handler) {
        if (!isNetworkConnected()) return;
        // Like getInviteCd, this posts an empty object and relies on the server response alone.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-noti")
                .post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type resultType = new TypeToken<ApiResponse<GetNotiResult>>() {}.getType();
                        ApiResponse<GetNotiResult> result = gson().fromJson(body, resultType);

                        // Whatever data the envelope holds is passed on as is, including null when
                        // the field is missing.
                        handleResponseSuccess(handler, result.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
