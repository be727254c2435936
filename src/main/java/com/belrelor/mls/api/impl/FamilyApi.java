/*
 * Wraps the family-relationship endpoints as asynchronous POST calls that all take the same path:
 * return early when isNetworkConnected() is false, build a JSON object with Jackson, send it
 * through a request from newRequestBuilder, and parse the reply in the OkHttp callback with Gson
 * into an ApiResponse envelope. The list and lookup calls pass the envelope's data to the handler.
 * The five set calls instead pass whether the envelope's result code equals "0000". HTTP status
 * errors, transport errors and parse errors all go to handleResponseFailure. getInstance hands out
 * one shared instance.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.FamilyCode;
import com.belrelor.mls.api.model.FamilyList;
import com.belrelor.mls.api.model.FamilyStoryCategory;
import com.belrelor.mls.api.model.QuestionList;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FamilyApi extends Api {

    public static final String TAG = FamilyApi.class.getName();
    /**
     * Stays null until the first getInstance call, then holds the instance built from the Activity
     * passed on that call.
     */
    public static FamilyApi instance = null;

    /**
     * A new FamilyApi is built only while instance is null, so later calls return the existing
     * object and their activity argument has no effect.
     */
    public static FamilyApi getInstance(final Activity activity) {
        if (instance == null) {
            synchronized (FamilyApi.class) {
                instance = new FamilyApi(activity);
            }
        }
        return instance;
    }

    private FamilyApi(final Activity activity) {
        super(activity);
    }

    /**
     * 가족 관계 리스트 가져오기
     * @param startRow 시작 위치
     * @param count 개수
     * @param handler (성공/실패 처리)
     */
    public void getFamilyList(final int startRow, final int count, final ApiHandler<FamilyList> handler) {
        // With no network the method returns at once and the handler is never called, so the
        // caller gets neither a success nor a failure callback.
        if (!isNetworkConnected()) {
            return;
        }

        // Both values are sent as given with no range check; for example, startRow 0 and count 20
        // give the body {"startRow":0,"count":20}.
        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("startRow", startRow);
        node.put("count", count);
        // The body is the compact JSON text of the node, sent with the JSON media type defined in
        // Api.
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        // newRequestBuilder is given only the endpoint path, and the request is always a POST
        // carrying the JSON body.
        final Request request = newRequestBuilder("/get-family-list")
                .post(body)
                .build();

        // enqueue runs the call asynchronously, so this method returns before any reply arrives,
        // and the handler is invoked later from the OkHttp callback thread.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read into a string before the status check; OkHttp's ResponseBody
                // can be consumed only once, so this string is the only copy used by the parse
                // below.
                final String responseBody = response.body().string();

                // Any status outside 200–299 becomes an IOException carrying only the code. For
                // example, a 500 reply gives "Unexpected code: 500", and the body text is not
                // passed on.
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler,new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // ApiResponse<FamilyList>. Gson needs that type to build a FamilyList for
                        // the data field instead of a plain map.
                        Type responseType = new TypeToken<ApiResponse<FamilyList>>() {}.getType();
                        // Gson returns null for an empty body. In that case the getData() call
                        // below throws, and the catch block reports a failure.
                        ApiResponse<FamilyList> resjson = gson().fromJson(responseBody, responseType);
                        // Only the data part reaches the handler, and the envelope's result code
                        // is not looked at here. If the reply has no data field, the handler
                        // receives null through the success path.
                        handleResponseSuccess(handler, resjson.getData());
                    } catch (Exception e) {
                        // Parse errors and runtime exceptions, such as a null envelope, are
                        // wrapped in IOException, so every failure reaches the handler as the same
                        // exception type.
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {
                // Transport-level failures such as no connection, a timeout or a cancelled call
                // reach the handler with OkHttp's own IOException, unwrapped.
                handleResponseFailure(handler, e);
            }
        });
    }


    /**
     * 가족관계 등록 요청
     * @param handler result - 0000 : 성공
     */
    public void setFamilyReqstInfo(final int agrMemNo, final String familyCd, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        // If familyCd is null, Jackson writes "familyCd":null rather than leaving the key out.
        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("agrMemNo", agrMemNo);
        node.put("familyCd", familyCd);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/set-family-reqst-info")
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
                        // ApiResponse<Void> is used because only the result code is read; any data
                        // in the reply is ignored.
                        Type responseType = new TypeToken<ApiResponse<Void>>() {}.getType();
                        ApiResponse<Void> resjson = gson().fromJson(responseBody, responseType);
                        // Success here depends on the envelope's result code, not on the HTTP
                        // status. "0000" gives true, while any other code, such as "9999", still
                        // goes through handleResponseSuccess but with false. A missing result code
                        // makes equals throw, so the call ends in the failure branch.
                        handleResponseSuccess(handler, resjson.getResultCode().equals("0000"));
                    } catch (Exception e) {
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
     * 가족관계 수락 및 거절 요청
     * @param relateRequstNo 가족관계 요청번호
     * @param agrYn 가족관계 수락/거절여부
     * @param handler result - 0000 : 성공
     */
    public void setFamilyAgrYnInfo(final int relateRequstNo, final String agrYn, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        // Both values go into the body unchanged, and agrYn's value is not checked here.
        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("relateRequstNo", relateRequstNo);
        node.put("agrYn", agrYn);
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/set-family-agr-yn-info")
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
                        Type responseType = new TypeToken<ApiResponse<Void>>() {}.getType();
                        ApiResponse<Void> resjson = gson().fromJson(responseBody, responseType);
                        // Uses the same result-code rule as setFamilyReqstInfo: "0000" yields
                        // true, and any other code yields false on the success path.
                        handleResponseSuccess(handler, resjson.getResultCode().equals("0000"));
                    } catch (Exception e) {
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
     * 가족관계 삭제 요청
     * @param fredAgrMemNo 삭제할 가족 고유번호
     * @param handler result - 0000 : 성공
     */
    public void setFamilyDelInfo(final int fredAgrMemNo, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        // The body holds only fredAgrMemNo, sent as given, including zero or negative values.
        node.put("fredAgrMemNo", fredAgrMemNo);
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/set-family-del-info")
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
                        Type responseType = new TypeToken<ApiResponse<Void>>() {}.getType();
                        ApiResponse<Void> resjson = gson().fromJson(responseBody, responseType);
                        // A delete the server rejects with a non-"0000" code arrives as
                        // success(false), not as a failure.
                        handleResponseSuccess(handler, resjson.getResultCode().equals("0000"));
                    } catch (Exception e) {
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
     * 가족관계 요청 취소
     * @param handler result - 0000 : 성공
     */
    public void setFamilyReqstCancle(final int agrMemNo, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Sends only agrMemNo, under the same key that setFamilyReqstInfo uses.
        node.put("agrMemNo", agrMemNo);
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/set-family-reqst-cancle")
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
                        Type responseType = new TypeToken<ApiResponse<Void>>() {}.getType();
                        ApiResponse<Void> resjson = gson().fromJson(responseBody, responseType);
                        // Uses the same "0000" check; a null result code throws inside the try and
                        // is reported as a failure.
                        handleResponseSuccess(handler, resjson.getResultCode().equals("0000"));
                    } catch (Exception e) {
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
     * 가족관계 요청 수정
     * @param handler result - 0000 : 성공
     */
    public void setFamilyUpdinfo(final int agrMemNo, final String familyCd, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        // The body has the same shape as setFamilyReqstInfo's, {agrMemNo, familyCd}; only the
        // endpoint path differs.
        node.put("agrMemNo", agrMemNo);
        node.put("familyCd", familyCd);
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/set-family-upd-info")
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
                        Type responseType = new TypeToken<ApiResponse<Void>>() {}.getType();
                        ApiResponse<Void> resjson = gson().fromJson(responseBody, responseType);
                        // Returns true only for result code "0000"; every other code gives false.
                        handleResponseSuccess(handler, resjson.getResultCode().equals("0000"));
                    } catch (Exception e) {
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
     * 공통코드 리스트 받아오기
     */
    public void getCmmnCodeList(final int memNo, final String upCodeId, final ApiHandler<List<FamilyCode>> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        // upCodeId and memNo are the only fields sent; a null upCodeId is written as JSON null.
        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("upCodeId", upCodeId);
        node.put("memNo", memNo);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/get-cmmn-Code-list")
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
                        Type responseType = new TypeToken<ApiResponse<List<FamilyCode>>>() {}.getType();
                        ApiResponse<List<FamilyCode>> resjson = gson().fromJson(responseBody, responseType);
                        // An empty JSON array in data gives the handler an empty list, and a
                        // missing data field gives it null.
                        handleResponseSuccess(handler, resjson.getData());
                    } catch (Exception e) {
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
     * 부모 유형에 따른 카테고리 리스트 받아오기
     */
    public void getFamilyCategoryList(final String prntType, final ApiHandler<List<FamilyStoryCategory>> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        // prntType is the only field sent; a null value is written as JSON null.
        node.put("prntType", prntType);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/get-family-category-list")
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
                        Type responseType = new TypeToken<ApiResponse<List<FamilyStoryCategory>>>() {}.getType();
                        ApiResponse<List<FamilyStoryCategory>> resjson = gson().fromJson(responseBody, responseType);
                        // The list element type comes from the TypeToken, so each array entry is
                        // built as a FamilyStoryCategory.
                        handleResponseSuccess(handler, resjson.getData());
                    } catch (Exception e) {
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
     * 질문 리스트 받아오기
     * @param writeTp null 이면 "all" 로 보냄
     */
    public void getParentQuestnList(final String prntType, final String timeCapsuleCd, final String writeTp, final ApiHandler<QuestionList> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("prntType", prntType);
        node.put("timeCapsuleCd", timeCapsuleCd);
        // A null writeTp is replaced with "all", so that key is never sent as JSON null. A null
        // prntType or timeCapsuleCd is still sent as null.
        node.put("writeTp",writeTp == null ? "all" : writeTp);

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/get-family-qestn-list")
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
                        // The reply is parsed into the same QuestionList type that
                        // getFamilyQestnListAll uses.
                        Type responseType = new TypeToken<ApiResponse<QuestionList>>() {}.getType();
                        ApiResponse<QuestionList> resjson = gson().fromJson(responseBody, responseType);
                        handleResponseSuccess(handler, resjson.getData());
                    } catch (Exception e) {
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
     * 가족질문 전체 리스트 받아오기
     */
    public void getFamilyQestnListAll(final String prntType, final String timeCapsuleCd, final ApiHandler<QuestionList> handler) {
        if (!isNetworkConnected()) {
            return;
        }

        final ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("prntType", prntType);
        node.put("timeCapsuleCd", timeCapsuleCd);
        // writeTp is fixed to "all", the same body getParentQuestnList builds for a null writeTp.
        // The request goes to a separate path ending in -all.
        node.put("writeTp","all");

        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());
        final Request request = newRequestBuilder("/get-family-qestn-list-all")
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
                        Type responseType = new TypeToken<ApiResponse<QuestionList>>() {}.getType();
                        ApiResponse<QuestionList> resjson = gson().fromJson(responseBody, responseType);
                        // As in the other list calls, only data is handed on, and the result code
                        // is not checked.
                        handleResponseSuccess(handler, resjson.getData());
                    } catch (Exception e) {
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

}
