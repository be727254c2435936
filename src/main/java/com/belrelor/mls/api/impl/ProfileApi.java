/*
 * Wraps the profile and member-account endpoints of the app's server as asynchronous calls that
 * report back through an ApiHandler. Each public method first checks connectivity, then builds a
 * JSON body with Jackson nodes, posts it (or sends a GET) through the shared client from Api, and
 * enqueues the call. The OkHttp callback reads the body, turns a non-2xx status or a parse
 * exception into handleResponseFailure, and otherwise passes a Gson-parsed value to
 * handleResponseSuccess. One instance per process is kept in a static field. When the device is
 * offline the methods return at once and the handler receives no callback at all.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.Profile;
import com.belrelor.mls.api.model.ProfileList;
import com.belrelor.mls.domain.entity.MoreAccount;
import com.belrelor.mls.domain.entity.ProfileImage;
import com.belrelor.mls.util.Log.LogMLS;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProfileApi extends Api {

    public static final String TAG = ProfileApi.class.getName();

    /**
     * Holds the single cached instance; it is set on the first getInstance call and never cleared
     * here.
     */
    public static ProfileApi instance;

    /**
     * Creates the instance only while the field is null, so every later call returns the object
     * built with the first Activity passed in, whatever Activity is given then.
     */
    public static ProfileApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (ProfileApi.class) {
                instance = new ProfileApi(activity);
            }
        }
        return instance;
    }

    private ProfileApi(Activity activity) {
        super(activity);
    }

    /**
     * Passes -1 so the memNo check below fails and the request is sent with an empty JSON object.
     */
    public void getMystoryProfl(final ApiHandler<Profile> handler) {
        getMystoryProfl(-1, handler);
    }

    /**
     * Posts the member number (if any) to the profile endpoint and hands the parsed Profile from
     * the response's data field to the handler.
     */
    public void getMystoryProfl(int memNo, final ApiHandler<Profile> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        // Only positive numbers are sent: memNo 12 gives the body {"memNo":12}, while 0 or -1
        // gives {}.
        if (memNo > 0) {
            objectNode.put("memNo", memNo);
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/get-mystory-profl")
            .post(body)
            .build();

        // enqueue returns immediately; both callbacks below run later on an OkHttp worker thread,
        // not on the caller's thread.
        client().newCall(request).enqueue(
            new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handleResponseFailure(handler, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read in full before the status check because an OkHttp response
                    // body can be consumed only once; reading it here also releases the connection
                    // on the error path.
                    String jsonData = response.body().string();

                    if (!response.isSuccessful()) {
                        handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                        return;
                    }

                    try {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // fills data as a Profile rather than a generic map.
                        Type type = new TypeToken<ApiResponse<Profile>>(){}.getType();
                        ApiResponse<Profile> response1 = gson().fromJson(jsonData, type);

                        // If the body is empty Gson returns null, the getData call throws, and the
                        // catch below reports it as a failure wrapped in an IOException.
                        handleResponseSuccess(handler, response1.getData());
                    } catch(Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }  // onResponse
            }
        );
    }

    /**
     * Same as the -1 overload above: sends {} so no member number is included.
     */
    public void getProflList(final ApiHandler<ProfileList> handler) {
        getProflList(-1, handler);
    }

    /**
     * Same request shape as getMystoryProfl, but against the list endpoint, and the data field is
     * parsed as a ProfileList.
     */
    public void getProflList(int memNo, final ApiHandler<ProfileList> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        if (memNo > 0) {
            objectNode.put("memNo", memNo);
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/get-profl-list")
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
                    String jsonData = response.body().string();

                    if (!response.isSuccessful()) {
                        handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                        return;
                    }

                    try {
                        Type type = new TypeToken<ApiResponse<ProfileList>>(){}.getType();
                        ApiResponse<ProfileList> response1 = gson().fromJson(jsonData, type);

                        handleResponseSuccess(handler, response1.getData());
                    } catch(Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }  // onResponse
            }
        );
    }

    /**
     * Sends both the member number and the new nickname; unlike the getters, memNo is included
     * even when it is zero or negative.
     */
    public void modProflName(int memberNo, String nickName, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("memNo", memberNo);
        objectNode.put("nickname", nickName);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/mod-profl-name")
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

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<Boolean>>(){}.getType();
                    ApiResponse<Boolean> response1 = gson().fromJson(jsonData, type);

                    // The handler's Boolean is whether the result code equals the literal "0000",
                    // so a parsed response with any other code still reaches
                    // handleResponseSuccess, carrying false.
                    handleResponseSuccess(handler, response1.getResultCode().equals("0000"));
                } catch(Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }  // onResponse
        });
    }

    /**
     * The handler receives the whole parsed ApiResponse rather than its data, so the caller reads
     * the result code and message itself.
     */
    public void modProflIntrcnsntnc(String intrcnSntnc, final ApiHandler<ApiResponse> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("intrcnSntnc", intrcnSntnc);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/mod-profl-intrcnsntnc")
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

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    // The body is parsed with a Boolean data type, though only the response object
                    // itself is used afterwards.
                    Type type = new TypeToken<ApiResponse<Boolean>>(){}.getType();
                    ApiResponse<Boolean> response1 = gson().fromJson(jsonData, type);

                    if (response1.getResultCode().equals("2003")) {
                        handleResponseSuccess(handler, response1);
                    } else {
                        handleResponseSuccess(handler, response1);
                    }

                } catch(Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }  // onResponse
        });
    }

    /**
     * Sends the job text plus two arrays of objects built from the lists; for example job "dev",
     * hobbies ["3"] and schools [7] give
     * {"job":"dev","hobbyInfoApi":[{"hobbyNo":"3"}],"acdmcrInfo":[{"schulNo":7}]}.
     */
    public void modProflInfo(String job, List<String> hobbies, List<Integer> schools, final ApiHandler<String> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("job", job);

        ArrayNode hobbyArrayNode = JsonNodeFactory.instance.arrayNode();
        // A null list throws here, before any request is built; an empty list yields an empty JSON
        // array.
        for (String hobby : hobbies) {
            ObjectNode hobbyNode = JsonNodeFactory.instance.objectNode();
            hobbyNode.put("hobbyNo", hobby);
            hobbyArrayNode.add(hobbyNode);
        }

        objectNode.set("hobbyInfoApi", hobbyArrayNode);

        ArrayNode schoolArrayNode = JsonNodeFactory.instance.arrayNode();
        for (Integer school : schools) {
            ObjectNode schoolNode = JsonNodeFactory.instance.objectNode();
            schoolNode.put("schulNo", school);
            schoolArrayNode.add(schoolNode);
        }

        objectNode.set("acdmcrInfo", schoolArrayNode);
        // The full request body, including the job and the hobby and school entries, is written to
        // the debug log.
        LogMLS.d("profile", objectNode.toString());
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/mod-profl-info")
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

                // Unlike the other methods, the HTTP status is not checked here; the resultCode
                // field in the body decides between success and failure, and a non-JSON body
                // throws into the catch.
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    String resultCode = jsonObject.getString("resultCode");
                    String data;
                    // On "0000" the handler gets the data object as JSON text, or null when the
                    // response has no data field.
                    if("0000".equals(resultCode)) {
                        data = null;
                        if (jsonObject.has("data")) {
                            // getJSONObject throws when data is present but is not an object, for
                            // example JSON null or an array, and that ends in the catch as a
                            // failure.
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            data = dataJson.toString();
                        }
                        handleResponseSuccess(handler, data);
                    } else {
                        // For any other result code the server's message becomes the IOException
                        // text; a missing message field throws a JSONException, which the catch
                        // also reports as a failure.
                        String message = jsonObject.getString("message");
                        handleResponseFailure(handler, new IOException(message));
                    }
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }  // onResponse
        });
    }

    /**
     * Posts the uploaded image's URL and returns the server's ProfileImage record from the data
     * field.
     */
    public void modProflImgUrlInfo(String imgUrl, final ApiHandler<ProfileImage> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("imgUrl", imgUrl);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/mod-profl-imgUrl-info")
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

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<ProfileImage>>(){}.getType();
                    ApiResponse<ProfileImage> response1 = gson().fromJson(jsonData, type);

                    handleResponseSuccess(handler, response1.getData());
                } catch(Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }  // onResponse
        });
    }

    /**
     * The only GET in this class: there is no request body, and the parsed MoreAccount comes from
     * the data field.
     */
    public void getMemberInfo(final ApiHandler<MoreAccount> handler) {
        if (!isNetworkConnected()) return;

        Request request = newRequestBuilder("/get-member-more")
            .get()
            .build();

        client().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonData = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<MoreAccount>>(){}.getType();
                    ApiResponse<MoreAccount> response1 = gson().fromJson(jsonData, type);

                    handleResponseSuccess(handler, response1.getData());
                } catch(Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies four fields from the given account into the body and returns the account data that
     * the server sends back; a null moreAccount throws before any request is made.
     */
    public void modMemberMore(MoreAccount moreAccount, final ApiHandler<MoreAccount> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("name", moreAccount.getName());
        objectNode.put("email", moreAccount.getEmail());
        objectNode.put("hp", moreAccount.getHp());
        objectNode.put("brthdy", moreAccount.getBrthdy());

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/mod-member-more")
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

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<MoreAccount>>(){}.getType();
                    ApiResponse<MoreAccount> response1 = gson().fromJson(jsonData, type);

                    handleResponseSuccess(handler, response1.getData());
                } catch(Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the certificate identifier with name, birthday and phone number; the handler gets true
     * only when the result code is "0000".
     */
    public void updateCerteInfo(String ci, String name, String brthdy, String hp, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("ci", ci);
        objectNode.put("name", name);
        objectNode.put("brthdy", brthdy);
        objectNode.put("hp", hp);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/mod-member-cert-info")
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

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    // Void is enough here because only the result code is read from the response,
                    // never its data.
                    Type type = new TypeToken<ApiResponse<Void>>(){}.getType();
                    ApiResponse<Void> response1 = gson().fromJson(jsonData, type);

                    handleResponseSuccess(handler, response1.getResultCode().equals("0000"));
                } catch(Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same body as updateCerteInfo plus a duplicateKey field, posted to a separate endpoint; true
     * is reported only for result code "0000".
     */
    public void updateDuplicateCerteInfo(String ci, String name, String brthdy, String hp, String duplicateKey, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("ci", ci);
        objectNode.put("name", name);
        objectNode.put("brthdy", brthdy);
        objectNode.put("hp", hp);
        objectNode.put("duplicateKey", duplicateKey);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());

        Request request = newRequestBuilder("/mod-duplicate-member-cert-info")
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

                if (!response.isSuccessful()) {
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<Void>>(){}.getType();
                    ApiResponse<Void> response1 = gson().fromJson(jsonData, type);

                    handleResponseSuccess(handler, response1.getResultCode().equals("0000"));
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
