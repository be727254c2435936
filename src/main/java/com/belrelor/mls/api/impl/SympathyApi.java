/*
 * Wraps a set of JSON-over-POST endpoints for channels, themes, question sentences, boards,
 * stories and written posts, with one asynchronous method per endpoint. Each method that sends a
 * request first checks the inherited isNetworkConnected(). If that returns false, it returns
 * without sending anything and the handler gets no callback. Otherwise it builds a Jackson
 * ObjectNode (or the literal "{}"), posts it through newRequestBuilder and client(), and enqueues
 * the call on OkHttp. The callback treats a non-2xx status as a failure and otherwise has Gson
 * parse an ApiResponse envelope, whose data (or result code, for the edit call) goes to
 * handleResponseSuccess. Overloads with fewer arguments fill in defaults and delegate to the
 * fuller version.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.CateCd;
import com.belrelor.mls.api.model.CateCdStoryCount;
import com.belrelor.mls.api.model.GetEveryStoryListResult;
import com.belrelor.mls.api.model.GetOpenboardDetailResult;
import com.belrelor.mls.api.model.GetOpenboardListResult;
import com.belrelor.mls.api.model.GetSympaQeustnSntncCountResult;
import com.belrelor.mls.api.model.GetSympaWritngListResult;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.api.model.SntncFileInfo;
import com.belrelor.mls.api.model.SympaChanlThema;
import com.belrelor.mls.api.model.SympaList;
import com.belrelor.mls.api.model.SympaQeustnSntncList;
import com.belrelor.mls.api.model.SympaSntncDetail;
import com.belrelor.mls.api.model.Sympathy;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Singleton client. The endpoint methods keep no per-request state in fields; they use the helpers
 * inherited from Api, so several calls can be in flight at once.
 */
public class SympathyApi extends Api {
    public static final String TAG = SympathyApi.class.getName();

    /**
     * Creates the instance on the first call with the given activity. Later calls return that same
     * instance and ignore their argument, so the first activity passed stays bound to the Api
     * base.
     */
    public static SympathyApi getInstance(Activity baseActivity) {
        if (instance == null) {
            synchronized (SympathyApi.class) {
                instance = new SympathyApi(baseActivity);
            }
        }
        return instance;
    }
    /**
     * Public and mutable. getInstance builds a new instance whenever this is null, so resetting it
     * to null makes the next getInstance bind a fresh activity.
     */
    public static SympathyApi instance = null;
    /**
     * Private so that instances come only from getInstance; the activity is handed straight to the
     * Api constructor.
     */
    private SympathyApi(Activity baseActivity) {
        super(baseActivity);
    }


    /**
     * Fetches the channel list. The endpoint takes no parameters, and the data is parsed as a list
     * of Sympathy.
     */
    public void getSympaChanlList(final ApiHandler<List<Sympathy>> handler) {

        // Offline case: nothing is built or sent, and neither handler callback fires, so callers
        // waiting on the handler get no signal here.
        if(isNetworkConnected() == false) {
            return;
        }

        // A body is still posted, as an empty JSON object typed with MEDIA_TYPE_JSON, like every
        // other endpoint in this class.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        // Each method differs mainly in this path, its payload and the type parsed from the reply;
        // how the path becomes a full URL is left to newRequestBuilder.
        Request request = newRequestBuilder("/get-sympa-chanl-list")
                .post(body)
                .build();

        // enqueue returns at once; OkHttp runs the call on its dispatcher and invokes one of the
        // two callbacks there, not on the caller's thread.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached with no response at all, for example on a connection error, timeout or
                // cancellation.
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check because an OkHttp response body
                // can be consumed only once; the error branch does not use it.
                String bodyStr = response.body().string();
                // Any status outside 200-299 becomes a failure that carries the code; for example,
                // a 500 reply yields "Unexpected code: 500".
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The anonymous TypeToken subclass keeps the full generic type at runtime,
                        // which Gson needs in order to build Sympathy elements instead of generic
                        // maps.
                        Type type = new TypeToken<ApiResponse<List<Sympathy>>>(){}.getType();
                        ApiResponse<List<Sympathy>> apiResponse = gson().fromJson(bodyStr, type);
                        // Only the envelope's data is passed on; its other fields are not
                        // inspected, so whatever data a 2xx reply carries, including null, reaches
                        // handleResponseSuccess.
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        // Malformed JSON ends up here, as does an empty body: Gson returns null
                        // for it and getData() then throws. Either way, the cause is wrapped in an
                        // IOException so the handler sees one failure type.
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Fetches the themes of the channel named by codeId, which is the only request field.
     */
    public void getSympaChanlThemaList(String codeId, final ApiHandler<List<SympaChanlThema>> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // A null codeId is written as JSON null rather than left out.
        node.put("codeId", codeId);
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-sympa-chanl-thema-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<List<SympaChanlThema>>>(){}.getType();
                        ApiResponse<List<SympaChanlThema>> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Plain listing without keyword search: it passes null for keyWordTp and keyWord, so neither
     * field is sent. The network check happens in the delegate.
     */
    public void getSympaQeustnSntncList(String qestnNo, String orderSelect, int startRow, int count, final ApiHandler<SympaQeustnSntncList> handler) {
        getSympaQeustnSntncList(null, null, qestnNo, orderSelect, startRow, count, handler);
    }


    /**
     * Pages through the sentences under one question. startRow and count select the window and
     * orderSelect the sort; all three are passed to the server as given, with no range check here.
     */
    public void getSympaQeustnSntncList(String keyWordTp, String keyWord, String qestnNo, String orderSelect, int startRow, int count, final ApiHandler<SympaQeustnSntncList> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // keyWordTp alone decides whether the search fields are sent. When it is non-null, keyWord
        // goes too, as JSON null if it is null; a keyWord without keyWordTp is dropped.
        if(keyWordTp != null) {
            node.put("keyWordTp",keyWordTp);
            node.put("keyWord",keyWord);
        }
        // qestnNo and orderSelect are always sent, as strings or JSON null.
        node.put("qestnNo", qestnNo);
        node.put("orderSelect", orderSelect);
        node.put("startRow", startRow);
        node.put("count", count);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-sympa-qeustn-sntnc-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<SympaQeustnSntncList>>(){}.getType();
                        ApiResponse<SympaQeustnSntncList> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Fetches a single sentence item. Both ids are ints and go as JSON numbers, and the reply data
     * is one SympaQeustnSntnc rather than a page.
     */
    public void getSympaQeustnSntncListSel(int qestnNo, int sntncNo, final ApiHandler<SympaQeustnSntncList.SympaQeustnSntnc> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("qestnNo", qestnNo);
        node.put("sntncNo", sntncNo);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-sympa-qeustn-sntnc-list-sel")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // Gson maps the data object directly onto the nested element type of the
                        // list result.
                        Type type = new TypeToken<ApiResponse<SympaQeustnSntncList.SympaQeustnSntnc>>(){}.getType();
                        ApiResponse<SympaQeustnSntncList.SympaQeustnSntnc> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests a count result for one question within codeId; codeId is a string, while qestnNo is
     * an int sent as a number.
     */
    public void getSympaQeustnSntncCount(String codeId, int qestnNo, final ApiHandler<GetSympaQeustnSntncCountResult> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("codeId", codeId);
        node.put("qestnNo", qestnNo);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-sympa-qeustn-sntnc-count")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<GetSympaQeustnSntncCountResult>>(){}.getType();
                        ApiResponse<GetSympaQeustnSntncCountResult> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    /**
     * Same as the full overload with inqireUp true, so inqireUpYn is sent as Y.
     */
    public void getSympaSntncDetail(int sntncNo, String qestnNo, String keyWordTp, String keyWord, String orderSelect, final ApiHandler<SympaSntncDetail> handler) {
        getSympaSntncDetail(sntncNo, qestnNo, keyWordTp, keyWord, orderSelect, true, handler);
    }

    /**
     * Loads one sentence's detail. qestnNo, keyWordTp, keyWord and orderSelect are each sent only
     * when non-null, so passing null leaves that field out instead of sending JSON null.
     */
    public void getSympaSntncDetail(int sntncNo, String qestnNo, String keyWordTp, String keyWord, String orderSelect, boolean inqireUp, final ApiHandler<SympaSntncDetail> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("sntncNo", sntncNo);
        // articleNo is always 0 in this call; the sentence is named by sntncNo.
        node.put("articleNo", 0);
        node.put("prevNextUseYn", "Y"); // prevNextUseYn 항상 Y
        if(qestnNo != null)
            node.put("qestnNo", qestnNo);
        if(keyWordTp != null)
            node.put("keyWordTp", keyWordTp);
        if(keyWord != null)
            node.put("keyWord", keyWord);
        if(orderSelect != null)
            node.put("orderSelect", orderSelect);

        // With inqireUp false, the field is left out entirely rather than sent as N.
        if (inqireUp)
            node.put("inqireUpYn", "Y");

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-sympa-sntnc-detail2")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<SympaSntncDetail>>(){}.getType();
                        ApiResponse<SympaSntncDetail> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Fetches the category code list, using the same empty-object body as the channel list.
     */
    public void getCateCdList(final ApiHandler<List<CateCd>> handler) {

        if(isNetworkConnected() == false) {
            return;
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-cateCd-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<List<CateCd>>>(){}.getType();
                        ApiResponse<List<CateCd>> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches per-category story counts, parsed as a list of CateCdStoryCount.
     */
    public void getCateCdStoryCount(final ApiHandler<List<CateCdStoryCount>> handler) {

        if(isNetworkConnected() == false) {
            return;
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "{}");
        Request request = newRequestBuilder("/get-cateCd-story-count")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<List<CateCdStoryCount>>>(){}.getType();
                        ApiResponse<List<CateCdStoryCount>> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Requests the sympa list, tagged with the caller's currAppVer string.
     */
    public void getSympaList(String currAppVer, final ApiHandler<SympaList> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Fixed value on every call; only currAppVer varies between requests.
        node.put("osType", "A");
        node.put("currAppVer", currAppVer);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-sympa-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<SympaList>>(){}.getType();
                        ApiResponse<SympaList> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts a like for the item named by sntncNo and articleNo. Both numbers are always sent as
     * given, and the reply is parsed into SetCommonLikeInfoResult.
     */
    public void setCommonLikeInfo(int sntncNo, int articleNo, final ApiHandler<SetCommonLikeInfoResult> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("sntncNo", sntncNo);
        node.put("articleNo", articleNo);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/set-common-like-info")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<SetCommonLikeInfoResult>>(){}.getType();
                        ApiResponse<SetCommonLikeInfoResult> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Board listing without keyword search: it delegates with null keyWordTp and keyWord, so
     * neither is sent. The delegate performs the same network check again.
     */
    public void getOpenboardList(String boardId, String selectBox, int startRow, int count, final ApiHandler<GetOpenboardListResult> handler) {
        if(isNetworkConnected() == false) {
            return;
        }
        getOpenboardList(null, null, boardId, selectBox, startRow, count, handler);
    }


    /**
     * Pages through one board. boardId, selectBox, startRow and count are always sent, with a null
     * string written as JSON null; the search fields are sent only when keyWordTp is non-null.
     */
    public void getOpenboardList(String keyWordTp, String keyWord, String boardId, String selectBox, int startRow, int count, final ApiHandler<GetOpenboardListResult> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();

        if(keyWordTp != null) {
            node.put("keyWordTp", keyWordTp);
            node.put("keyWord", keyWord);
        }
        node.put("boardId", boardId);
        node.put("selectBox", selectBox);
        node.put("startRow", startRow);
        node.put("count", count);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-openboard-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<GetOpenboardListResult>>(){}.getType();
                        ApiResponse<GetOpenboardListResult> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Fetches one board item by boardId and articleNo, parsed as a single GetOpenboardListItem.
     */
    public void getOpenboardListSel(String boardId, int articleNo, final ApiHandler<GetOpenboardListResult.GetOpenboardListItem> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("boardId", boardId);
        node.put("articleNo", articleNo);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-openboard-list-sel")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<GetOpenboardListResult.GetOpenboardListItem>>(){}.getType();
                        ApiResponse<GetOpenboardListResult.GetOpenboardListItem> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Board detail with inqireUpYn sent as Y.
     */
    public void getOpenboardDetail(String boardId, int articleNo, String keyWordTp, String keyWord, String orderSelect, final ApiHandler<GetOpenboardDetailResult> handler) {
        getOpenboardDetail(boardId, articleNo, keyWordTp, keyWord, orderSelect, true, handler);
    }

    /**
     * Board counterpart of getSympaSntncDetail. boardId and articleNo are always sent, while
     * keyWordTp, keyWord and orderSelect go only when non-null; this call has no qestnNo.
     */
    public void getOpenboardDetail(String boardId, int articleNo, String keyWordTp, String keyWord, String orderSelect, boolean inqireUp, final ApiHandler<GetOpenboardDetailResult> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("boardId", boardId);
        node.put("articleNo", articleNo);
        node.put("prevNextUseYn","Y");  // prevNextUseYn 항상 Y
        if(keyWordTp != null)
            node.put("keyWordTp", keyWordTp);
        if(keyWord != null)
            node.put("keyWord", keyWord);
        if(orderSelect != null)
            node.put("orderSelect", orderSelect);
        if (inqireUp)
            node.put("inqireUpYn", "Y");

        // Logs the exact JSON payload under the tag BoardNode before it is sent.
        Log.d("BoardNode", node.toString());

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-openboard-detail2")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<GetOpenboardDetailResult>>(){}.getType();
                        ApiResponse<GetOpenboardDetailResult> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Story listing without search; it delegates with null search fields after its own network
     * check.
     */
    public void getEveryStoryList(int orderSelect, int startRow, int count, final ApiHandler<GetEveryStoryListResult> handler) {
        if(isNetworkConnected() == false) {
            return;
        }
        getEveryStoryList(null, null, orderSelect, startRow, count, handler);
    }


    /**
     * Here orderSelect is an int and goes as a JSON number, whereas the sentence and board lists
     * send it as a string.
     */
    public void getEveryStoryList(String keyWordTp, String keyWord, int orderSelect, int startRow, int count, final ApiHandler<GetEveryStoryListResult> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Same rule as the other lists: the search pair is sent only when keyWordTp is non-null.
        if(keyWordTp != null) {
            node.put("keyWordTp", keyWordTp);
            node.put("keyWord", keyWord);
        }
        node.put("orderSelect", orderSelect);
        node.put("startRow", startRow);
        node.put("count", count);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-every-story-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                // Prints the raw body, wrapped in brackets, to standard output before the status
                // check, so error replies are printed too.
                System.out.println("["+bodyStr+"]");
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<GetEveryStoryListResult>>(){}.getType();
                        ApiResponse<GetEveryStoryListResult> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Fetches one story by sntncNo, which is the only request field.
     */
    public void getEveryStoryListSel(int sntncNo, final ApiHandler<GetEveryStoryListResult.GetEveryStory> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("sntncNo", sntncNo);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-every-story-list-sel")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                System.out.println("["+bodyStr+"]");
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<GetEveryStoryListResult.GetEveryStory>>(){}.getType();
                        ApiResponse<GetEveryStoryListResult.GetEveryStory> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Submits an edit of a board article together with its attachments. The handler receives true
     * or false, derived from the envelope's result code rather than from its data.
     */
    public void modSntncAmdInfo(int articleNo, int memNo, String sntncCn, String sntncCnText, int boardId, List<SntncFileInfo> fileInfoList, final ApiHandler<Boolean> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // Fixed type value; every other field comes from the arguments.
        node.put("sympaTp", "B");
        node.put("articleNo", articleNo);
        node.put("memNo", memNo);
        node.put("sntncCn", sntncCn);
        node.put("sntncCnText", sntncCnText);
        // boardId is an int here and goes as a JSON number, while the board list and detail calls
        // send it as a string.
        node.put("boardId", boardId);

        // fileInfoList must be non-null because it is iterated directly; an empty list sends an
        // empty array. Each entry keeps only fileUrl, fileExt and reprsntImgYn, in list order.
        ArrayNode fileInfoArray = JsonNodeFactory.instance.arrayNode();
        for(SntncFileInfo info : fileInfoList) {
            ObjectNode infoNode = JsonNodeFactory.instance.objectNode();
            infoNode.put("fileUrl",info.getFileUrl());
            infoNode.put("fileExt",info.getFileExt());
            infoNode.put("reprsntImgYn",info.getReprsntImgYn());

            fileInfoArray.add(infoNode);
        }
        // set attaches the array under sntncFileInfo; for example, two files produce a two-element
        // array in the body.
        node.set("sntncFileInfo", fileInfoArray);
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/mod-sntnc-amd-info")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // Void data type: the envelope is parsed only for its result code.
                        Type type = new TypeToken<ApiResponse<Void>>(){}.getType();
                        ApiResponse<Void> apiResponse = gson().fromJson(bodyStr, type);
                        // Only the exact code "0000" gives true. Any other code gives false
                        // through handleResponseSuccess, not a failure callback. A missing result
                        // code makes equals throw, and the catch then reports a failure.
                        handleResponseSuccess(handler, apiResponse.getResultCode().equals("0000"));
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    /**
     * Lists writings with no member filter; -1 makes the full overload leave memNo out.
     */
    public void getSympaWritngList(int startRow, int count, int orderSelect, final ApiHandler<GetSympaWritngListResult> handler) {
        getSympaWritngList(-1, startRow, count, orderSelect, handler);
    }

    /**
     * memNo is sent only when positive, so 0 or -1 lists without a member filter, while memNo 15
     * adds "memNo":15. Paging and sort are always sent.
     */
    public void getSympaWritngList(int memNo, int startRow, int count, int orderSelect, final ApiHandler<GetSympaWritngListResult> handler) {

        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        if(memNo > 0) {
            node.put("memNo", memNo);
        }
        node.put("startRow", startRow);
        node.put("count", count);
        node.put("orderSelect", orderSelect);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-sympa-writng-list")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        Type type = new TypeToken<ApiResponse<GetSympaWritngListResult>>(){}.getType();
                        ApiResponse<GetSympaWritngListResult> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches one writing. memNo and sntncNo are each sent only when positive, and articleNo is
     * always sent; for example, (0, 7, 0) posts {"sntncNo":7,"articleNo":0}.
     */
    public void getSympaWritngListSel(int memNo, int sntncNo, int articleNo, final ApiHandler<GetSympaWritngListResult.GetSympaWritng> handler) {
        if(isNetworkConnected() == false) {
            return;
        }

        ObjectNode node = JsonNodeFactory.instance.objectNode();
        if(memNo > 0) {
            node.put("memNo", memNo);
        }
        if(sntncNo > 0) {
            node.put("sntncNo", sntncNo);
        }
        node.put("articleNo", articleNo);

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

        Request request = newRequestBuilder("/get-sympa-writng-list-sel")
                .post(body)
                .build();

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleResponseFailure(handler, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyStr = response.body().string();
                if (!response.isSuccessful()) {
                    handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
                } else {
                    try {
                        // The reply data is parsed as a single GetSympaWritng element rather than
                        // a page of them.
                        Type type = new TypeToken<ApiResponse<GetSympaWritngListResult.GetSympaWritng>>(){}.getType();
                        ApiResponse<GetSympaWritngListResult.GetSympaWritng> apiResponse = gson().fromJson(bodyStr, type);
                        handleResponseSuccess(handler, apiResponse.getData());
                    } catch (Exception e) {
                        handleResponseFailure(handler, new IOException(e));
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
