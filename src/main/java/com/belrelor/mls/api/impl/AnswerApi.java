/*
 * Client for comment endpoints: posting, setting a comment's status code, listing, editing and
 * deleting comments attached either to a sentence (sntncNo) or to an article (articleNo). Each
 * method checks connectivity, builds a Jackson JSON body, posts it through newRequestBuilder and
 * parses the reply with Gson into ApiResponse types. It then reports through the base class
 * helpers on the main thread. Mentioned members go out as a comma-separated callMemNo string, with
 * the original text in answerCn. Like AlarmApi, one static instance is kept and reused.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.GetAnswerListResult;
import com.belrelor.mls.api.model.SetAnswerSttemntResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AnswerApi extends Api {

    public static final int LIMITED_OF_COMMENT_LENGTH = 1000;

    public static AnswerApi instance;

    /**
     * The single-letter value, not the enum name, is what goes into the pushTp field of
     * setAnswerInfo.
     */
    public enum AnswerType {
        PUBLIC_SYMPATHY("A"), // 소통광장 공감하기
        SYMPATHY_CHANNEL("B"), // 소통채널
        MYSTORY("C"), // 마이집 마이스토리
        TODAY_STORY("D"), // 마이집 오늘스토리
        FAMILY_STORY("E"); // 가족톡

        private String value;

        AnswerType(String v) {
            value = v;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Only the first caller's activity is kept; later calls get the same instance whatever
     * activity they pass.
     */
    public static AnswerApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AnswerApi.class) {
                instance = new AnswerApi(activity);
            }
        }
        return instance;
    }

    // prevent instantiation of the AnswerApi class
    private AnswerApi(Activity activity) {
        super(activity);
    }

    /**
     * The handler always receives the full ApiResponse, whatever the result code, so it must
     * inspect that code itself; only parse or transport errors go to onApiError.
     */
    public void setAnswerInfo(AnswerType pushTp, String answerText, int SntncNo, int memNo, int mystoryNo, int parentNo, int[] callMemNo, String originalText, final ApiHandler<ApiResponse> handler) {
        if(!isNetworkConnected()) return;

        // Only one of SntncNo and mystoryNo survives. PUBLIC_SYMPATHY zeroes the sentence number
        // and keeps mystoryNo as articleNo, and every other type zeroes mystoryNo. For example,
        // FAMILY_STORY with SntncNo 12 and mystoryNo 7 sends sntncNo 12 and articleNo 0.
        if (pushTp.equals(AnswerType.PUBLIC_SYMPATHY)) {
            SntncNo = 0;
        } else {
            mystoryNo = 0;
        }

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("pushTp", pushTp.value());
        objectNode.put("answerText", answerText);
        objectNode.put("sntncNo", SntncNo);
        objectNode.put("memNo", memNo);
        objectNode.put("articleNo", mystoryNo);

        // hgrAnswerNo is sent only for a non-zero parentNo; 0 leaves the field out of the body.
        if (parentNo != 0) {
            objectNode.put("hgrAnswerNo", parentNo);
        }

        // Arrays.toString gives "[3, 5]" for {3, 5}, and removing the brackets leaves "3, 5", with
        // a space after each comma. When callMemNo is present, answerCn carries originalText;
        // otherwise it repeats answerText.
        if (callMemNo != null) {
            objectNode.put("callMemNo", Arrays.toString(callMemNo).replace("[", "").replace("]", ""));
            objectNode.put("answerCn", originalText);
        } else {
            objectNode.put("answerCn", answerText);
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/set-answer-info").post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in AlarmApi, the body is read first and a non-2xx status is turned into
                // IOException("Unexpected code: N").
                String jsonStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    // The reply is parsed with GetAnswerListResult as its data type, but the
                    // handler receives the whole ApiResponse.
                    Type type = new TypeToken<ApiResponse<GetAnswerListResult>>(){}.getType();
                    ApiResponse<GetAnswerListResult> result = (ApiResponse<GetAnswerListResult>) gson().fromJson(jsonStr, type);

                    // Both branches post the same success. The Adjust event is tracked only for
                    // "0000", after the success is queued, and its own try keeps a tracking error
                    // from reaching the failure path. A null result code throws here and is
                    // reported as a failure.
                    if(result.getResultCode().equals(RESULT_OK)) {
                        handleResponseSuccess(handler, result);

                        try {
                            Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        handleResponseSuccess(handler, result);
                    }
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

    /**
     * Sends the comment number with the given status code and passes only the parsed data object
     * to the handler.
     */
    public void setAnswerSttemnt(int answerNo, String answerSttemntCd, final ApiHandler<SetAnswerSttemntResult> handler) {
        if(!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("answerNo", answerNo);
        objectNode.put("answerSttemntCd", answerSttemntCd);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/set-answer-sttemnt").post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<SetAnswerSttemntResult>>(){}.getType();
                    ApiResponse<SetAnswerSttemntResult> result = (ApiResponse<SetAnswerSttemntResult>) gson().fromJson(jsonStr, type);

                    handleResponseSuccess(handler, result.getData());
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

    /**
     * start and pglCnt go out as start and rows for paging; the handler gets the data list, or
     * null if the reply has none.
     */
    public void getAnswerList(int sntncNo, int mystoryNo, int start, int pglCnt, final ApiHandler<List<GetAnswerListResult>> handler) {
        if(!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();

        // -1 marks which id to omit: sntncNo is sent only when mystoryNo is -1, and articleNo only
        // when sntncNo is -1. So (5, -1) sends sntncNo 5 and (-1, 9) sends articleNo 9. Both -1
        // sends both as -1, and neither -1 sends neither.
        if (mystoryNo == -1) {
            objectNode.put("sntncNo", sntncNo);
        }

        if (sntncNo == -1) {
            objectNode.put("articleNo", mystoryNo);
        }

        objectNode.put("start", start);
        objectNode.put("rows", pglCnt);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/get-answer-list2").post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<List<GetAnswerListResult>>>(){}.getType();
                    ApiResponse<List<GetAnswerListResult>> result = (ApiResponse<List<GetAnswerListResult>>) gson().fromJson(jsonStr, type);

                    handleResponseSuccess(handler, result.getData());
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

    /**
     * Edits a comment on a sentence, with articleNo fixed at 0. Here answerNo is sent as a string,
     * unlike the int in setAnswerDelInfo.
     */
    public void setAnswerAmdInfo(int sntncNo, String answerNo, String answerText, int[] callMemNo, String originalText, final ApiHandler<ApiResponse> handler) {
        if(!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("articleNo", 0);
        objectNode.put("sntncNo", sntncNo);
        objectNode.put("answerNo", answerNo);
        objectNode.put("answerText", answerText);

        if (callMemNo != null) {
            objectNode.put("callMemNo", Arrays.toString(callMemNo).replace("[", "").replace("]", ""));
            objectNode.put("answerCn", originalText);
        } else {
            objectNode.put("answerCn", answerText);
        }

        setAnswerAmdInfo_private(objectNode, handler);
    }

    /**
     * Counterpart of setAnswerAmdInfo for an article: sntncNo is fixed at 0 and mystoryNo goes out
     * as articleNo.
     */
    public void setAnswerAmdInfo_public(int mystoryNo, String answerNo, String answerText, int[] callMemNo, String originalText, final ApiHandler<ApiResponse> handler) {
        if(!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("articleNo", mystoryNo);
        objectNode.put("sntncNo", 0);
        objectNode.put("answerNo", answerNo);
        objectNode.put("answerText", answerText);

        if (callMemNo != null) {
            objectNode.put("callMemNo", Arrays.toString(callMemNo).replace("[", "").replace("]", ""));
            objectNode.put("answerCn", originalText);
        } else {
            objectNode.put("answerCn", answerText);
        }

        setAnswerAmdInfo_private(objectNode, handler);
    }

    /**
     * Connectivity is checked again here, after the public wrapper has checked it. Whatever the
     * result code, including "2003", the full ApiResponse reaches onApiSuccess.
     */
    private void setAnswerAmdInfo_private(ObjectNode objectNode, final ApiHandler<ApiResponse> handler) {
        if(!isNetworkConnected()) return;

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/set-answer-amd-info").post(body).build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonStr = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    Type type = new TypeToken<ApiResponse<GetAnswerListResult>>(){}.getType();
                    ApiResponse<GetAnswerListResult> result = (ApiResponse<GetAnswerListResult>) gson().fromJson(jsonStr, type);

                    if(result.getResultCode().equals("2003")) {
                        handleResponseSuccess(handler, result);
                    } else {
                        handleResponseSuccess(handler, result);
                    }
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

    /**
     * All four ids are sent as given, with no zeroing. The handler gets true only for result code
     * "0000", and other codes reach onApiSuccess with false.
     */
    public void setAnswerDelInfo(int memNo, int sntncNo, int mystoryNo, int answerNo, final ApiHandler<Boolean> handler) {
        if(!isNetworkConnected()) return;

        ObjectNode objectNode = JsonNodeFactory.instance.objectNode();
        objectNode.put("memNo", memNo);
        objectNode.put("sntncNo", sntncNo);
        objectNode.put("articleNo", mystoryNo);
        objectNode.put("answerNo", answerNo);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, objectNode.toString());
        Request request = newRequestBuilder("/set-answer-del-info").post(body).build();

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

                    handleResponseSuccess(handler, result.getResultCode().equals(RESULT_OK));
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
