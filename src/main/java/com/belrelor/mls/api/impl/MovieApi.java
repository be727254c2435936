/*
 * Wraps the server endpoints for life-image records, their music list and file downloads behind
 * one shared instance, each public method sending one asynchronous request and answering through
 * the caller's ApiHandler. The JSON calls build a Jackson ObjectNode, post it to a path through
 * newRequestBuilder and client() from Api, and in OkHttp's callback either turn the Gson-parsed
 * resultCode into a Boolean or hand back a parsed data list. The two download methods instead
 * fetch an absolute url on their own OkHttpClient and stream the body into a file, one of them
 * also reporting progress through an Android Handler. Every method first checks isNetworkConnected
 * and returns without calling the handler when it is false, so callers get no callback offline.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.ItemVideoEdit;
import com.belrelor.mls.presentation.model.LifeVideoMusic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

// 필카 관련 서버에서 필요 데이터 가져오기위한 MovieApi 클래스
public class MovieApi extends Api {
    public static final String TAG = MovieApi.class.getName();
    /**
     * Holds the single instance made by getInstance, built with the Activity of whichever caller
     * came first.
     */
    public static MovieApi instance = null;

    /**
     * Creates the instance on the first call only; on later calls the activity argument is ignored
     * and the existing instance is returned unchanged.
     */
    public static MovieApi getInstance(Activity activity) {
        if (instance == null) {
            synchronized (MovieApi.class) {
                instance = new MovieApi(activity);
            }
        }
        return instance;
    }

    /**
     * Private so instances come only from getInstance; the Activity goes straight to the Api
     * constructor.
     */
    private MovieApi(Activity activity) {
        super(activity);
    }

    // 서버에 데이터 등록 요청 api
    public void setLifeImage(String subject, String intrcn, String bgm, String thumbUrl, String othbcEstbsCd, JSONArray slideInfo, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        final ObjectNode json = JsonNodeFactory.instance.objectNode();
        json.put("subject", subject); // 영상 제목
        json.put("intrcn", intrcn);   // 영상 내용
        json.put("bgm", bgm);         // 음악 url
        json.put("thumbUrl",thumbUrl); // 썸네일 url
        json.put("othbcEstbsCd", othbcEstbsCd);

        // slideInfo is attached as a POJO node holding the org.json array object itself rather
        // than being converted into Jackson nodes, so the text sent depends on how that object is
        // written out when json.toString() runs.
        json.putPOJO("slideInfo", slideInfo); // 슬라이드 json 리스트

        // MEDIA_TYPE_JSON comes from Api; the whole node is serialised once here and becomes the
        // POST body.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json.toString()); // json 형식으로 데이터 전달
        Request request = newRequestBuilder("/set-life-image")
                .post(body)
                .build();

        // enqueue returns immediately and runs the request on OkHttp's dispatcher, so both
        // callbacks below run off the calling thread.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read to a string before the status check, so on an error status the
                // text is consumed but only the status code reaches the exception.
                final String json = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    // json string to api response object
                    final Type type = new TypeToken<ApiResponse<Integer>>(){}.getType();
                    final ApiResponse<Integer> rd = gson().fromJson(json, type);

                    // A reply with resultCode "0000" yields true and, say, "9999" yields false,
                    // both through the success path; a body without resultCode makes
                    // getResultCode() null, the equals call throws, and the catch reports failure
                    // instead.
                    handleResponseSuccess(handler, rd.getResultCode().equals("0000")); // code 던져주기
                } catch (Exception e) {
                    // Any parse or null error is wrapped in an IOException so the handler sees one
                    // failure type.
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    // 서버에 영상 삭제 하라고 데이터 넘기는 api
    public void rmvLifeImage(int seq, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        final ObjectNode json = JsonNodeFactory.instance.objectNode();
        // The record is named only by lifeImageNo, the same key modLifeImage and
        // modLifeImageOthbcEstbs send.
        json.put("lifeImageNo", seq);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
        Request request = newRequestBuilder("/rmv-life-image")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String json = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    final Type type = new TypeToken<ApiResponse<Integer>>(){}.getType();
                    final ApiResponse<Integer> rd = gson().fromJson(json, type);

                    // Same resultCode rule as setLifeImage: only "0000" gives true.
                    handleResponseSuccess(handler, rd.getResultCode().equals("0000"));
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    // 서버에 데이터 수정 요청
    public void modLifeImage(int seq, String subject, String intrcn, String bgm, String thumbUrl, String othbcEstbsCd, JSONArray slideInfo, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        final ObjectNode json = JsonNodeFactory.instance.objectNode();
        
        // Same payload as setLifeImage plus lifeImageNo naming the existing record.
        json.put("lifeImageNo", seq);
        json.put("subject", subject);
        json.put("intrcn", intrcn);
        json.put("bgm", bgm);
        json.put("thumbUrl", thumbUrl);
        json.put("othbcEstbsCd", othbcEstbsCd);

        json.putPOJO("slideInfo", slideInfo);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
        Request request = newRequestBuilder("/mod-life-image")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String json = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    final Type type = new TypeToken<ApiResponse<Integer>>(){}.getType();
                    final ApiResponse<Integer> rd = gson().fromJson(json, type);

                    handleResponseSuccess(handler, rd.getResultCode().equals("0000"));
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }


    // 이미지 다운로드 받는 함수
    // url정보를 토대로 이미지 받은 후 전달된 경로로 저장 한다.
    public final void downLoadPicture(String url,  final String outputFile, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        // A fresh OkHttpClient with default settings is built for each download instead of
        // client(), and the url is used as given rather than passed through newRequestBuilder.
        final OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a non-2xx status the body is not read and no file is created.
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                InputStream is = null;
                byte[] buf = new byte[4096];
                long done = 0;
                // contentLength() is the declared body length, or -1 when the server sends none.
                long totalLen = response.body().contentLength();

                OutputStream output = null;

                try {
                    is = response.body().byteStream();

                    int len;
                    // The output file is created or truncated only once the body stream is open,
                    // so failures before this point leave any existing file as it was.
                    output = new FileOutputStream(new File(outputFile));

                    // Copies in chunks of at most 4096 bytes; read may return fewer, so only len
                    // bytes are written and counted each pass.
                    while ((len = is.read(buf)) != -1) {
                        output.write(buf, 0, len);
                        done += len;
                    }
                    // Flushing and closing before reporting means the file is complete on disk
                    // when the handler runs.
                    output.flush();
                    output.close();

                    // Success means the byte count matches the declared length, e.g. 10240 bytes
                    // read against a Content-Length of 10240 gives true; with a length of -1 the
                    // comparison is false even when the copy finished.
                    handleResponseSuccess(handler, done == totalLen);
                } catch (IOException e) {
                    // Copy errors are reported through the success path with false, not through
                    // handleResponseFailure, so the handler gets the same value for an I/O error
                    // as for a short download.
                    handleResponseSuccess(handler, false);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        handleResponseSuccess(handler, false);
                    }
                }
            }
        });
    }

    /**
     * Same download as downLoadPicture, but after every chunk written it posts a progress Message
     * to handlerProgress, which must therefore be non-null.
     */
    public final void downLoadVideo(String url, final String outputFile, final Handler handlerProgress, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        final OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                InputStream is = null;
                byte[] buf = new byte[4096];
                long done = 0;
                long totalLen = response.body().contentLength();

                OutputStream output = null;

                try {
                    is = response.body().byteStream();

                    int len;
                    output = new FileOutputStream(new File(outputFile));

                    while ((len = is.read(buf)) != -1) {
                        output.write(buf, 0, len);
                        done += len;

                        // 진행 상황 전달 (arg1: 전체 크기, arg2: 받은 크기)
                        Message msg = new Message();
                        // what is always 0 and both lengths are narrowed to int; after two full
                        // chunks arg2 is 8192, and with no declared length arg1 is -1.
                        msg.what = 0;
                        msg.arg1 = (int) totalLen;
                        msg.arg2 = (int) done;
                        handlerProgress.sendMessage(msg);
                    }
                    output.flush();
                    output.close();

                    // Same completion rule as downLoadPicture: true only when the bytes read equal
                    // the declared length.
                    handleResponseSuccess(handler, done == totalLen);
                } catch (IOException e) {
                    handleResponseSuccess(handler, false);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        handleResponseSuccess(handler, false);
                    }
                }
            }
        });
    }

    // 유저 필카 리스트를 얻기 위한 api
    public void getLifeImageList(final ApiHandler<List<ItemVideoEdit>> handler) {
        if (!isNetworkConnected()) return;

        // An empty object is posted, so the request body is just {}; nothing here narrows which
        // records come back.
        final ObjectNode json = JsonNodeFactory.instance.objectNode();

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
        Request request = newRequestBuilder("/get-life-image-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String json = response.body().string();
                // Logs the raw body under a fixed tag before the status check, so error bodies are
                // logged too.
                Log.d("MRMR",""+json);
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    // The TypeToken keeps the generic List<ItemVideoEdit> type so Gson builds
                    // ItemVideoEdit objects rather than maps.
                    final Type type = new TypeToken<ApiResponse<List<ItemVideoEdit>>>(){}.getType();
                    final ApiResponse<List<ItemVideoEdit>> rd = gson().fromJson(json, type);

                    // 전달된 데이터를 List 형태로 가져온다.
                    final List<ItemVideoEdit> list = rd.getData();

                    // list is null when the reply has no data field; it is passed to the handler
                    // as is.
                    handleResponseSuccess(handler, list);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    // 구친 유저들이 가지고 있는 필카 리스트 얻기위한 api
    public void getUserLifeImageList(int userNm, final ApiHandler<List<ItemVideoEdit>> handler) {
        if (!isNetworkConnected()) return;

        final ObjectNode json = JsonNodeFactory.instance.objectNode();
        // The member number goes under memNo; the reply is parsed exactly as in getLifeImageList.
        json.put("memNo", userNm);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
        Request request = newRequestBuilder("/get-fred-life-image-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String json = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    final Type type = new TypeToken<ApiResponse<List<ItemVideoEdit>>>(){}.getType();
                    final ApiResponse<List<ItemVideoEdit>> rd = gson().fromJson(json, type);

                    final List<ItemVideoEdit> list = rd.getData();

                    handleResponseSuccess(handler, list);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    // 서버에서 음악을 가져오기 위한 api
    public void getMp3FileInfo(final ApiHandler<List<LifeVideoMusic>> handler) {
        if (!isNetworkConnected()) return;

        final ObjectNode json = JsonNodeFactory.instance.objectNode();

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
        // Unlike the other JSON calls this passes false as the builder's second argument.
        Request request = newRequestBuilder("/get-mp3File-info", false)
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String message = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    // This reply is parsed with org.json instead of Gson, building each
                    // LifeVideoMusic field by field.
                    JSONObject jsonObject = new JSONObject(message);

                    // The data value is read as text and parsed again as an array; a missing data
                    // key or text that is not an array throws JSONException, which the catch turns
                    // into a failure.
                    JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                    List<LifeVideoMusic> list = new ArrayList<>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject vo = dataArray.getJSONObject(i);

                        LifeVideoMusic mp3 = new LifeVideoMusic();
                        // Each key is copied only when present, so absent keys leave the
                        // LifeVideoMusic defaults; a present mp3No that is not numeric throws and
                        // fails the whole list.
                        if (vo.has("mp3No")) {
                            mp3.setMp3No(vo.getInt("mp3No"));
                        }
                        if (vo.has("mp3Code")) {
                            mp3.setMp3Code(vo.getString("mp3Code"));
                        }
                        if (vo.has("fileUrl")) {
                            mp3.setFileUrl(vo.getString("fileUrl"));
                        }
                        if (vo.has("nm")) {
                            mp3.setNm(vo.getString("nm"));
                        }
                        // Entries are added in array order, one per element, even when none of the
                        // four keys exist.
                        list.add(mp3);
                    }

                    handleResponseSuccess(handler, list);
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }

    // 필카의 othbcEstbsCd 수정 요청 api
    public void modLifeImageOthbcEstbs(int seq, String othbcEstbsCd, final ApiHandler<Boolean> handler) {
        if (!isNetworkConnected()) return;

        final ObjectNode json = JsonNodeFactory.instance.objectNode();
        // Only lifeImageNo and othbcEstbsCd are sent, so the body carries no subject, slides or
        // music, unlike modLifeImage.
        json.put("lifeImageNo", seq);
        json.put("othbcEstbsCd", othbcEstbsCd);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
        Request request = newRequestBuilder("/mod-life-image-othbc-estbs")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String json = response.body().string();

                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                    return;
                }

                try {
                    final Type type = new TypeToken<ApiResponse<Integer>>(){}.getType();
                    final ApiResponse<Integer> rd = gson().fromJson(json, type);

                    // true only for resultCode "0000", as in the other Boolean calls.
                    handleResponseSuccess(handler, rd.getResultCode().equals("0000"));
                } catch (Exception e) {
                    handleResponseFailure(handler, new IOException(e));
                    e.printStackTrace();
                }
            }
        });
    }
}
