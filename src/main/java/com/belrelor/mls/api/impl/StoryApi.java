/*
 * Wraps the story endpoints of a remote JSON API. Each public method builds a request body, posts
 * it asynchronously through the client and request builder inherited from Api, and reports the
 * outcome to an ApiHandler from OkHttp's callback. A transport error, a non-2xx status or any
 * exception while parsing goes to handleResponseFailure. Otherwise Gson reads the ApiResponse
 * envelope, and either its data or a boolean from comparing its result code with "0000" goes to
 * handleResponseSuccess. Each request path first checks isNetworkConnected; when offline it
 * returns without calling the handler at all. Callers get the object through getInstance, which
 * keeps one shared StoryApi in a static field.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetMyStoryCateQuestnListResult;
import com.belrelor.mls.api.model.GetMyStorySpcifyCategoryCountResult;
import com.belrelor.mls.api.model.GetMyStorySympaListResult;
import com.belrelor.mls.api.model.GetMyStoryWritngListResult;
import com.belrelor.mls.api.model.GetTodayStoryDetailInqireResult;
import com.belrelor.mls.api.model.MyStoryCategory;
import com.belrelor.mls.api.model.MyStoryCategoryCount;
import com.belrelor.mls.api.model.MyStoryInfo;
import com.belrelor.mls.api.model.MyStoryListItem;
import com.belrelor.mls.api.model.QuestionList;
import com.belrelor.mls.api.model.SntncFileInfo;
import com.belrelor.mls.api.model.TodayStory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Relies on its Api superclass for isNetworkConnected, newRequestBuilder, client, gson,
 * MEDIA_TYPE_JSON and the two handleResponse methods. This class only decides the endpoint path,
 * the body fields and how the parsed envelope becomes the handler's value.
 */
public class StoryApi extends Api {
    /**
     * Holds the fully qualified class name as a string constant, in the form usually used as a log
     * tag.
     */
    public static final String TAG = StoryApi.class.getName();

    /**
     * Set only by getInstance and then reused for the life of the process. Because it is public
     * and not final, other code can also read it or reset it to null, which makes the next
     * getInstance build a fresh object.
     */
    public static StoryApi instance = null;

    /**
     * Private so that construction goes through getInstance. The Activity is handed straight to
     * Api, which keeps whatever it needs from it.
     */
    private StoryApi(Activity context) {
        super(context);
    }

    /**
     * Only the first call, while instance is still null, uses the Activity argument. Every later
     * call returns the object built then and ignores the context passed in, so the first caller's
     * Activity is the one the shared instance keeps.
     */
    public static StoryApi getInstance(Activity context) {
        if (instance == null) {
            synchronized (StoryApi.class) {
                instance = new StoryApi(context);
            }
        }
        return instance;
    }

    /**
     * 내 이야기 카테고리 목록 조회
     */
    public void  getMyStoryCategoryList(final ApiHandler<List<MyStoryCategory>> handler){
        // When there is no connection the method just returns. The handler gets neither success
        // nor failure, so a caller that waits for a callback, for example to hide a progress view,
        // must not rely on one in this case.
        if (!isNetworkConnected()) {
            return;
        }
        // The endpoint takes no parameters, so the POST body is the literal empty JSON object
        // rather than an empty body.
        String json = "{}";
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        // Only the path is given here. newRequestBuilder in Api turns it into a full request
        // builder, and this method adds just the POST method and the body.
        Request request = newRequestBuilder("/get-my-story-category-list")
                .post(body)
                .build();
        // enqueue returns at once and the network call runs on an OkHttp worker thread. Exactly
        // one of the two overridden methods below runs per call, and both of them forward to the
        // handler.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellations arrive here as OkHttp produced
                // them and are passed through unchanged.
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check. ResponseBody.string() reads the whole
                // body and closes it, so the response is released on the error path as well as the
                // success path.
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes an IOException that carries the code. For example,
                    // a 500 reply reaches the handler as "Unexpected code: 500", and the body just
                    // read is discarded.
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The anonymous TypeToken subclass keeps the full generic type at runtime.
                    // That lets Gson build MyStoryCategory objects inside the list instead of
                    // generic maps.
                    Type type = new TypeToken<ApiResponse<List<MyStoryCategory>>>() {}.getType();
                    ApiResponse<List<MyStoryCategory>> resp = gson().fromJson(json, type);
                    // If the envelope has no data field, Gson leaves it null and the handler
                    // receives null as a success. If the body is empty, fromJson returns null and
                    // resp.getData() throws, which the catch below reports as a failure.
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    // Any parsing or null-access exception is wrapped in an IOException, so the
                    // handler sees one failure type whatever went wrong. The stack trace is also
                    // printed to standard error.
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 작성 정보 조회
     * 내 이야기 작성 정보 조회한다. memNo는 보내지 않는다.
     * @param startRow 검색시작포지션
     * @param count 조회 개수
     * @param orderSelect 정렬
     */
    public void  getMyStoryWritngList(int startRow, int count, int orderSelect, final ApiHandler<GetMyStoryWritngListResult> handler){
        // Passes -1 as memNo. Because the other overload only adds memNo when it is above zero,
        // the request goes out without a memNo field.
        getMyStoryWritngList(-1, startRow, count, orderSelect, handler);
    }

    /**
     * 내 이야기 작성 정보 조회
     * 내 이야기 작성 정보 조회한다.
     * @param memNo 회원번호(0 이하이면 보내지 않음)
     * @param startRow 검색시작포지션
     * @param count 조회 개수
     * @param orderSelect 정렬
     */
    public void  getMyStoryWritngList(int memNo, int startRow, int count, int orderSelect, final ApiHandler<GetMyStoryWritngListResult> handler){
        // Same offline rule as the other methods: it returns with no callback when
        // isNetworkConnected is false.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // memNo is written only when positive. With memNo 0 or -1 and startRow 0, count 20,
        // orderSelect 1, the body is {"startRow":0,"count":20,"orderSelect":1}. Jackson's
        // ObjectNode keeps fields in insertion order.
        if(memNo > 0) {
            node.put("memNo", memNo);
        }
        // The paging values go out exactly as given. No range or sign check is done here, so the
        // server's own rules decide what a negative startRow or a count of zero returns.
        node.put("startRow", startRow);
        node.put("count", count);
        node.put("orderSelect", orderSelect);

        // ObjectNode.toString serializes the tree as JSON text, escaping any string values.
        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-writng-list")
                .post(body)
                .build();
        // Runs asynchronously, so the caller must not expect the list to be ready when this method
        // returns.
        client().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The envelope's data is read straight into GetMyStoryWritngListResult.
                    // Unknown fields in the JSON are skipped by Gson, and missing ones stay at
                    // their Java defaults.
                    Type type = new TypeToken<ApiResponse<GetMyStoryWritngListResult>>() {}.getType();
                    ApiResponse<GetMyStoryWritngListResult> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 내 이야기 작성 상세 조회
     *
     * 내 이야기 작성 상세를 조회
     * @param memNo 회원번호(0 이하이면 보내지 않음)
     * @param sntncNo 문장번호
     */
    public void  getMyStoryWritngListSel(int memNo, int sntncNo, final ApiHandler<GetMyStoryWritngListResult.GetMyStoryWritng> handler){
        // Returns silently when offline, just as the list variant does.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Without braces only the memNo put is conditional. sntncNo on the next line is always
        // sent, even when it is zero or negative.
        if(memNo > 0)
            node.put("memNo", memNo);
        node.put("sntncNo", sntncNo);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-writng-list-sel")
                .post(body)
                .build();
        // The callback has the same shape as the list query. Only the expected data type differs.
        client().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data is parsed as the nested GetMyStoryWritng type, so this endpoint
                    // must return one item object, not the list wrapper. A JSON array in data
                    // would make Gson throw and end as a failure.
                    Type type = new TypeToken<ApiResponse<GetMyStoryWritngListResult.GetMyStoryWritng>>() {}.getType();
                    ApiResponse<GetMyStoryWritngListResult.GetMyStoryWritng> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 질문등록
     *
     * 질문을 등록 한다.
     * @param sntncKnd 문장종류
     * @param timeCapsuleCd 타임캡슐코드
     * @param qestn 질문
     */
    public void  setQuestnReg(String sntncKnd, String timeCapsuleCd, String qestn, final ApiHandler<Boolean> handler){
        // Offline calls return without notifying the handler.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Jackson's put with a null String writes an explicit JSON null. A null sntncKnd,
        // timeCapsuleCd or qestn is therefore sent as a null field, not left out of the body.
        node.put("sntncKnd", sntncKnd);
        node.put("timeCapsuleCd", timeCapsuleCd);
        node.put("qestn", qestn);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/set-questn-reg")
                .post(body)
                .build();
        // The handler receives a Boolean built from the result code, not from any data the server
        // returns.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // Void is used because this endpoint's data is not needed. Only the envelope's
                    // result code is read.
                    Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
                    ApiResponse<Void> resp = gson().fromJson(json, type);
                    // The result is true only when the result code is exactly "0000". Any other
                    // code still reaches the handler as a success callback carrying false. A
                    // missing result code makes equals throw, and the catch turns that into a
                    // failure.
                    boolean  result = resp.getResultCode().equals("0000");
                    handleResponseSuccess(handler, result);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 질문수정요청
     *
     * 질문에 대해서 수정 요청을 한다
     * @param sntncKnd 문장종류
     * @param qestn 질문
     * @param qestnNo 질문번호
     */
    public void  modQuestnReq(String sntncKnd, String qestn, int qestnNo, final ApiHandler<Boolean> handler){
        // Returns with no callback when there is no connection.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // The question number goes out as a JSON integer, while the kind and the text are strings
        // that may become JSON null.
        node.put("sntncKnd", sntncKnd);
        node.put("qestn", qestn);
        node.put("qestnNo", qestnNo);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        // Posts to the path given here, and the reply is judged only by its result code, in the
        // same way as setQuestnReg.
        Request request = newRequestBuilder("/mod-questn-reg")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
                    ApiResponse<Void> resp = gson().fromJson(json, type);
                    // As with registration, a code other than "0000" gives a false success, and a
                    // missing code gives a failure.
                    boolean  result = resp.getResultCode().equals("0000");
                    handleResponseSuccess(handler, result);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 질문 숨김 설정
     *
     * @param sntncKnd 문장종류
     * @param regQestnYn 등록질문여부
     * @param hideYn 숨김여부
     * @param qestnNo 질문번호
     */
    public void  setQuestnHide(String sntncKnd, String regQestnYn, String hideYn, int qestnNo, final ApiHandler<Boolean> handler){
        // No callback is made when offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // The two Y/N-style flags are passed through as strings without checking. Whatever text
        // the caller supplies, including null, is what the server receives.
        node.put("sntncKnd", sntncKnd);
        node.put("regQestnYn", regQestnYn);
        node.put("hideYn", hideYn);
        node.put("qestnNo", qestnNo);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/set-questn-hide")
                .post(body)
                .build();
        // The reply is reduced to the same "0000" Boolean as the other update calls.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
                    ApiResponse<Void> resp = gson().fromJson(json, type);
                    // true only for result code "0000". A reply with 2xx status and another code
                    // gives false through the success path.
                    boolean  result = resp.getResultCode().equals("0000");
                    handleResponseSuccess(handler, result);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 글쓰기 이동 케이스 조회
     *
     * 글쓰기 이동시 이동케이스가 뭔지 조회한다.
     * 성공 시 timeCapsuleCd, 아니면 빈 문자열을 전달한다.
     */
    public void  getSntncWriteMoveCase(final ApiHandler<String> handler){
        // Returns silently when offline, leaving the handler uncalled.
        if (!isNetworkConnected()) {
            return;
        }
        // There are no request parameters, so an empty JSON object is posted.
        String json = "{}";
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-sntnc-write-move-case")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // This default is what the handler receives when the result code is not
                    // "0000". That makes an empty string the "no case" signal on the success path.
                    String retstr ="";
                    // The data is kept as a raw JsonElement because only one field is needed and
                    // the rest of its shape is not modeled.
                    Type type = new TypeToken<ApiResponse<JsonElement>>() {}.getType();
                    ApiResponse<JsonElement> resp = gson().fromJson(json, type);
                    JsonElement data = resp.getData();
                    // timeCapsuleCd is read only on code "0000". If data is not a JSON object,
                    // getAsJsonObject throws. If the key is missing, get returns null and
                    // getAsString throws. Both cases end in the catch as a failure.
                    if(resp.getResultCode().equals("0000")) {
                        retstr = data.getAsJsonObject().get("timeCapsuleCd").getAsString();
                    }
                    // The value is delivered as a string. For example, data {"timeCapsuleCd":"X"}
                    // with code "0000" gives "X", while code "9999" gives "".
                    handleResponseSuccess(handler, retstr);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 정보 수정
     *
     * 이 API는 사용자 문장을 수정한다.
     * @param sntncNo 문장번호
     * @param writngSttusCode 작성상태코드
     * @param sntncCnText 문장내용
     * @param fileInfos 첨부파일정보
     */
    public void  modSntncAmdInfo(String sntncCn, int memNo, int sntncNo, String othbcEstbsCd, String writngSttusCode, String sntncCnText, List<SntncFileInfo> fileInfos, final ApiHandler<Boolean> handler){
        // Offline calls return before any body is built.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // sympaTp is always sent as "A" by this method. The caller cannot choose it here, unlike
        // in getMyStoryInfo or rmvSntncDelInfo.
        node.put("sympaTp", "A");
        node.put("sntncCn", sntncCn);
        // memNo and sntncNo are ints and go out as JSON numbers. modSntncAmdInfoA sends the same
        // keys as strings.
        node.put("memNo", memNo);
        node.put("sntncNo", sntncNo);
        node.put("othbcEstbsCd", othbcEstbsCd);
        node.put("writngSttusCode", writngSttusCode);
        node.put("sntncCnText", sntncCnText);
        // Entries are added in list order, and each one keeps only the URL, extension and
        // representative-image flag. An empty list gives "sntncFileInfo":[]. A null list throws
        // NullPointerException in the caller's thread before any request is made.
        ArrayNode fileInfoNode = JsonNodeFactory.instance.arrayNode();
        for (SntncFileInfo model : fileInfos) {
            ObjectNode item = JsonNodeFactory.instance.objectNode();
            item.put("fileUrl", model.getFileUrl());
            item.put("fileExt", model.getFileExt());
            item.put("reprsntImgYn", model.getReprsntImgYn());
            fileInfoNode.add(item);
        }
        // set attaches the array node itself under sntncFileInfo. It is done after the loop, so
        // the whole array is in place before the body is serialized.
        node.set("sntncFileInfo", fileInfoNode);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/mod-sntnc-amd-info")
                .post(body)
                .build();
        // The outcome again becomes a Boolean from the result code.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
                    ApiResponse<Void> resp = gson().fromJson(json, type);
                    boolean  result = resp.getResultCode().equals("0000");
                    // A 2xx reply with a code other than "0000" reports false through
                    // handleResponseSuccess, not through the failure path.
                    handleResponseSuccess(handler, result);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 정보 수정 (첨부파일 없이)
     *
     * @param sntncNo 문장번호
     * @param sntncCnText 문장내용
     * @param writngSttusCode 작성상태코드
     * @param memNo 회원번호
     */
    public void  modSntncAmdInfoA(String sntncNo, String sntncCnText, String writngSttusCode, String memNo, final ApiHandler<Boolean> handler){
        // Returns without a callback when offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Every field here is a String, so sntncNo "12" goes out as the JSON string "12", not the
        // number 12. The body has only these four keys: no sympaTp, sntncCn, othbcEstbsCd or file
        // array, even though the path matches modSntncAmdInfo.
        node.put("sntncNo", sntncNo);
        node.put("sntncCnText", sntncCnText);
        node.put("writngSttusCode", writngSttusCode);
        node.put("memNo", memNo);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/mod-sntnc-amd-info")
                .post(body)
                .build();
        // Result handling is the same as in the file-attaching overload.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
                    ApiResponse<Void> resp = gson().fromJson(json, type);
                    // true only for "0000". A missing result code throws and is reported as a
                    // failure.
                    boolean  result = resp.getResultCode().equals("0000");
                    handleResponseSuccess(handler, result);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 메세지 작성정보 등록
     *
     * 메세지 작성정보를 등록한다.
     * @param sntncNo 문장번호
     * @param memNo 회원번호
     * @param sntcKnd 문장종류
     * @param qestnNo 질문번호
     * @param sntncCateCd 문장카테고리코드
     * @param sntncWritngMth 문장작성방식
     * @param sntncCn 문장내용
     * @param sntncCnText 문장내용TEXT
     * @param writngSttusCode 작성상태코드
     */
    public void  setSntncStreInfo(String sntncNo, String memNo, String sntcKnd, String qestnNo, String sntncCateCd, String sntncWritngMth, String sntncCn, String sntncCnText, String othbcEstbsCd, String writngSttusCode, final ApiHandler<Boolean> handler){
        // No callback is made if the device is offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // All ten values are Strings, numeric-looking ones included, and each null becomes an
        // explicit JSON null. The keys are written in the order of the parameters.
        node.put("sntncNo", sntncNo);
        node.put("memNo", memNo);
        // The key is spelled sntcKnd exactly as written here, and the server matches keys by exact
        // name.
        node.put("sntcKnd", sntcKnd);
        node.put("qestnNo", qestnNo);
        node.put("sntncCateCd", sntncCateCd);
        node.put("sntncWritngMth", sntncWritngMth);
        node.put("sntncCn", sntncCn);
        node.put("sntncCnText", sntncCnText);
        node.put("othbcEstbsCd", othbcEstbsCd);
        node.put("writngSttusCode", writngSttusCode);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/set-sntnc-stre-info")
                .post(body)
                .build();
        // The handler gets true or false from the result code once the request completes.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
                    ApiResponse<Void> resp = gson().fromJson(json, type);
                    // Any code other than "0000" gives false. Parsing errors give a failure
                    // callback instead.
                    boolean  result = resp.getResultCode().equals("0000");
                    handleResponseSuccess(handler, result);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 오늘의 이야기 상세 조회
     *
     * 이 API는 오늘의 이야기 목록의 상세 조회 API이다.
     * @param years 년
     * @param month 월
     * @param sntncNo 문장번호
     */
    public void  getTodayStoryDetailInqire(int years, int month, int sntncNo, final ApiHandler<GetTodayStoryDetailInqireResult> handler){
        // Offline calls return without any callback.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // years, month and sntncNo go out as JSON integers with no range check. Whether month
        // counts from zero or one is left to the caller to match what the server expects.
        node.put("years", years);
        node.put("month", month);
        node.put("sntncNo", sntncNo);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-today-story-detail-inqire")
                .post(body)
                .build();
        // The parsed detail object is delivered as it is.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data is read into GetTodayStoryDetailInqireResult. A missing data field
                    // gives a null success value.
                    Type type = new TypeToken<ApiResponse<GetTodayStoryDetailInqireResult>>() {}.getType();
                    ApiResponse<GetTodayStoryDetailInqireResult> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 오늘의 이야기 목록 조회
     *
     * 이 API는 오늘의 이야기 목록 리스트를 조회한다.
     * @param years 년
     * @param month 월
     */
    public void  getTodayStoryListInqire(int years, int month, final ApiHandler<List<TodayStory>> handler){
        // Returns silently when offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Only year and month select the list. No paging fields are sent, so the server decides
        // how many items come back.
        node.put("years", years);
        node.put("month", month);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-today-story-list-inqire")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data array becomes a List of TodayStory. A null or missing data field
                    // gives null, not an empty list.
                    Type type = new TypeToken<ApiResponse<List<TodayStory>>>() {}.getType();
                    ApiResponse<List<TodayStory>> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 질문 목록 전체 조회
     *
     * writeTp를 all로 하여 질문 목록 전체를 조회한다.
     */
    public void  getMyStoryQuestnListAll(String timeCapsuleCd, final ApiHandler<QuestionList> handler){
        // When offline the handler is never called.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("timeCapsuleCd", timeCapsuleCd);
        // writeTp is fixed to "all" here. To choose another value, callers use
        // getMyStoryQuestnList, which also posts to a different path.
        node.put("writeTp", "all");

        String json = node.toString();

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-questn-list-all")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data is parsed into one QuestionList object.
                    Type type = new TypeToken<ApiResponse<QuestionList>>() {}.getType();
                    ApiResponse<QuestionList> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 질문 목록 조회
     *
     * writeTp가 null이면 all로 조회한다.
     */
    public void  getMyStoryQuestnList(String timeCapsuleCd, String writeTp, final ApiHandler<QuestionList> handler){
        // Returns with no callback when offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("timeCapsuleCd", timeCapsuleCd);
        // Only null is replaced by "all". An empty string is kept and sent as "writeTp":"".
        if(writeTp == null) {
            writeTp = "all";
        }
        node.put("writeTp", writeTp);

        String json = node.toString();

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        // This path differs from getMyStoryQuestnListAll even when writeTp ends up as "all", so
        // the two calls may be served differently.
        Request request = newRequestBuilder("/get-my-story-questn-list")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The parsing matches getMyStoryQuestnListAll: the data object becomes one
                    // QuestionList.
                    Type type = new TypeToken<ApiResponse<QuestionList>>() {}.getType();
                    ApiResponse<QuestionList> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 내 이야기 전체 카운트 조회
     *
     * 응답 data의 COUNT 값을 전달한다.
     */
    public void  getMyStoryAllCount(final ApiHandler<Integer> handler){
        // No callback is made when offline.
        if (!isNetworkConnected()) {
            return;
        }
        // The count needs no parameters, so the body is the empty JSON object.
        String json = "{}";
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-all-count")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // This endpoint is read as a plain JSON tree instead of through ApiResponse.
                    // The result code is never checked, so any 2xx reply that has data.COUNT
                    // counts as a success.
                    JsonElement tagJsonObject = gson().fromJson(json, JsonElement.class);
                    JsonObject in = tagJsonObject.getAsJsonObject();
                    // A missing data key gives null, and calling getAsJsonObject on it throws. A
                    // data value that is not an object also throws. Both become failures.
                    JsonObject retval = in.get("data").getAsJsonObject();
                    // The key is upper-case COUNT. For example, {"data":{"COUNT":7}} gives 7. A
                    // numeric string such as "7" is also parsed, while non-numeric text throws
                    // NumberFormatException and is reported as a failure.
                    int countdata = retval.get("COUNT").getAsInt();
                    handleResponseSuccess(handler, countdata);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 카테고리 카운트 조회
     */
    public void  getMyStoryCategoryCount(final ApiHandler<List<MyStoryCategoryCount>> handler){
        // Offline calls return silently.
        if (!isNetworkConnected()) {
            return;
        }
        String json = "{}";
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-category-count")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data array becomes a List of MyStoryCategoryCount. A null data field
                    // gives a null success value.
                    Type type = new TypeToken<ApiResponse<List<MyStoryCategoryCount>>>() {}.getType();
                    ApiResponse<List<MyStoryCategoryCount>> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 리스트 조회
     *
     * 이 API는 내이야기 리스트를 조회한다.
     */
    public void  getMyStoryList(final ApiHandler<List<MyStoryListItem>> handler){
        // Delegates with -1, so memNo is left out and the body is {}.
        getMyStoryList(-1, handler);
    }

    /**
     * 내 이야기 리스트 조회
     *
     * 이 API는 내이야기 리스트를 조회한다.
     * @param memNo 회원번호. 0 이하이면 memNo를 보내지 않는다.
     */
    public void  getMyStoryList(int memNo, final ApiHandler<List<MyStoryListItem>> handler){
        // Returns with no callback if offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // memNo is included only when positive. For example, memNo 5 gives {"memNo":5}, while 0 or
        // -1 gives {}.
        if(memNo > 0) {
            node.put("memNo", memNo);
        }

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-list")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data array is parsed into MyStoryListItem objects.
                    Type type = new TypeToken<ApiResponse<List<MyStoryListItem>>>() {}.getType();
                    ApiResponse<List<MyStoryListItem>> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 조회
     *
     * @param sympaTp 공감 테이블 구분(A 또는 B)
     * @param sntncNo 대상 번호
     * @param handler 서버응답 콜백
     */
    public void  getMyStoryInfo(String sympaTp, int sntncNo, final ApiHandler<MyStoryInfo> handler){
        // Defaults inqireUpYn to true, so this overload always sends inqireUpYn "Y".
        getMyStoryInfo(sympaTp, sntncNo, true, handler);
    }

    /**
     * 내 이야기 조회
     *
     * @param sympaTp 공감 테이블 구분(A 또는 B)
     * @param sntncNo 대상 번호
     * @param inqireUpYn true이면 inqireUpYn=Y를 보낸다
     * @param handler 서버응답 콜백
     */
    public void  getMyStoryInfo(String sympaTp, int sntncNo, boolean inqireUpYn, final ApiHandler<MyStoryInfo> handler){
        // No callback is made when offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("sympaTp", sympaTp);
        node.put("sntncNo", sntncNo);
        // false leaves the field out entirely rather than sending "N". The server therefore sees
        // either "Y" or no key at all.
        if(inqireUpYn) {
            node.put("inqireUpYn", "Y");
        }
        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-info")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data is parsed into one MyStoryInfo object. A missing data field gives
                    // null.
                    Type type = new TypeToken<ApiResponse<MyStoryInfo>>() {}.getType();
                    ApiResponse<MyStoryInfo> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 내 이야기 삭제
     *
     * 이 API는 내이야기 게시물을 삭제 한다.
     * @param sympaTp 공감 테이블 구분(A 또는 B)
     * @param targetNo sympaTp가 A이면 sntncNo, B이면 articleNo
     * @param boardId sympaTp가 B인 경우의 게시판 ID
     * @param handler 서버응답 콜백
     */
    public void  rmvSntncDelInfo(String sympaTp, int targetNo, String boardId, final ApiHandler<Boolean> handler){
        // Returns silently when offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // sympaTp is read with equals, so a null sympaTp throws NullPointerException in the
        // caller's thread before any request is sent.
        node.put("sympaTp", sympaTp);
        // For "A", targetNo becomes sntncNo and articleNo is sent as 0. For "B", targetNo becomes
        // articleNo, sntncNo is 0 and boardId is added. Any other value sends only sympaTp, and
        // both targetNo and boardId are dropped.
        if(sympaTp.equals("A")) {
            node.put("sntncNo", targetNo);
            node.put("articleNo", 0);
        }
        else if(sympaTp.equals("B")) {
            node.put("articleNo", targetNo);
            node.put("sntncNo", 0);
            node.put("boardId", boardId);
        }
        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/rmv-sntnc-del-info")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data is parsed as Boolean only so that the envelope has a slot. The next
                    // line overwrites whatever the server put there.
                    Type type = new TypeToken<ApiResponse<Boolean>>() {}.getType();
                    ApiResponse<Boolean> resp = gson().fromJson(json, type);
                    // The value delivered is whether the result code equals "0000". For example,
                    // code "0000" gives true whatever data held. A missing code throws and becomes
                    // a failure.
                    resp.setData(resp.getResultCode().equals("0000"));
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 신고등록
     *
     * 신고를 접수한다.
     * @param sympaTp 공감테이블 구분(A 또는 B)
     * @param targetNo sympaTp가 A이면 sntncNo, B이면 articleNo
     * @param sttemntCd 신고코드
     * @param handler 서버응답 콜백
     */
    public void  setSntncReport(String sympaTp, int targetNo, String sttemntCd, final ApiHandler<Boolean> handler){
        // No callback is made when offline.
        if (!isNetworkConnected()) {
            return;
        }
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("sympaTp", sympaTp);
        // "A".equals(sympaTp) tolerates null. A null sympaTp is sent as JSON null with neither
        // number field, and the report code is still added below.
        if("A".equals(sympaTp)) {
            node.put("sntncNo", targetNo);
            node.put("articleNo", 0);
        }
        else if("B".equals(sympaTp)) {
            node.put("sntncNo", 0);
            // boardId is not part of this request in either branch, unlike the delete call.
            node.put("articleNo", targetNo);
        }
        // sttemntCd is added after the branch, so it is present whichever sympaTp was given.
        node.put("sttemntCd", sttemntCd);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/set-sntnc-report")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // Only the result code matters for the reply.
                    Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
                    ApiResponse<Void> resp = gson().fromJson(json, type);
                    boolean  result = resp.getResultCode().equals("0000");
                    // true for "0000", false for any other code, both through the success path.
                    handleResponseSuccess(handler, result);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 특정 카테고리별 게시글 숫자 조회
     *
     * 타임캡슐코드 및 대상자회원번호에 따른 특정 카테고리별
     * 게시글 숫자를 조회
     * @param timeCapsuleCd 타임캡슐코드
     * @param memNo 회원번호
     */
    public void getMyStorySpcifyCategoryCount(String timeCapsuleCd, int memNo,final ApiHandler<List<GetMyStorySpcifyCategoryCountResult>> handler){
        // Returns without a callback when offline.
        if (!isNetworkConnected()) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("timeCapsuleCd", timeCapsuleCd);
        // memNo is always sent here, even when it is 0 or negative. The list queries above leave
        // it out in that case.
        node.put("memNo", memNo);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-spcify-category-count")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data array is parsed into GetMyStorySpcifyCategoryCountResult items.
                    Type type = new TypeToken<ApiResponse<List<GetMyStorySpcifyCategoryCountResult>>>() {}.getType();
                    ApiResponse<List<GetMyStorySpcifyCategoryCountResult>> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 공감회원 리스트 조회
     *
     * 이 API는 내 이야기 공감회원 리스트를 조회한다.
     * @param memNo 회원번호
     * @param handler 서버응답 콜백
     */
    public void getMyStorySympaList(int memNo, final ApiHandler<List<GetMyStorySympaListResult>> handler){
        // Offline calls leave the handler uncalled.
        if (!isNetworkConnected()) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // memNo is sent unconditionally, so 0 goes out as "memNo":0.
        node.put("memNo", memNo);

        String json = node.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-sympa-list")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data array becomes a List of GetMyStorySympaListResult. A missing data
                    // field gives a null success value.
                    Type type = new TypeToken<ApiResponse<List<GetMyStorySympaListResult>>>() {}.getType();
                    ApiResponse<List<GetMyStorySympaListResult>> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 내 이야기 카테고리별 질문 목록 카운트 조회
     */
    public void getMyStoryCateQuestnList(final ApiHandler<List<GetMyStoryCateQuestnListResult>> handler){
        // Returns silently if there is no connection.
        if (!isNetworkConnected()) {
            return;
        }

        // No parameters are sent, so the body is the empty JSON object.
        String json = "{}";
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = newRequestBuilder("/get-my-story-cate-questn-list")
                .post(body)
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }
                try {
                    // The data array is parsed into GetMyStoryCateQuestnListResult items. A
                    // parsing exception is reported as a failure, as in every other callback here.
                    Type type = new TypeToken<ApiResponse<List<GetMyStoryCateQuestnListResult>>>() {}.getType();
                    ApiResponse<List<GetMyStoryCateQuestnListResult>> resp = gson().fromJson(json, type);
                    handleResponseSuccess(handler, resp.getData());
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

}
