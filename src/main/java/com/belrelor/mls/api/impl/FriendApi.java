/*
 * Sends friend-related requests to the backend as JSON POST bodies over OkHttp and reports each
 * outcome to an ApiHandler. Every public request method follows one path: return at once if
 * isNetworkConnected() is false, build a Jackson ObjectNode, post it to a fixed path through
 * newRequestBuilder, enqueue the call, then parse the reply body with Gson into an ApiResponse
 * wrapper. The fetch methods hand the wrapper's data to handleResponseSuccess, while the set
 * methods report only whether the result code equals "0000". HTTP errors, transport failures and
 * parse exceptions all go to handleResponseFailure.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.FriendList;
import com.belrelor.mls.api.model.GetFriendInfoResult;
import com.belrelor.mls.api.model.GetFriendSearchListResult;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FriendApi extends Api {
  /**
   * The fully qualified class name, used as the log tag in getFriendSearchList.
   */
  public static final String TAG = FriendApi.class.getName();

  /**
   * Shared instance created lazily by getInstance; it stays bound to the Activity passed on the
   * first call.
   */
  public static FriendApi instance;

  /**
   * Creates the shared instance on the first call; once instance is set, the activity argument of
   * later calls is ignored.
   */
  public static FriendApi getInstance(final Activity activity) {
    if (instance == null) {
      synchronized (FriendApi.class) {
        instance = new FriendApi(activity);
      }
    }
    return instance;
  }

  private FriendApi(final Activity activity) {
    super(activity);
  }

  /**
   * Passes memNo -1, which fails the memNo > 0 check below, so the request carries no memNo field.
   */
  public void getFriendList(final int startRow, final int count, final ApiHandler<FriendList> handler) {
    getFriendList(-1, startRow, count, handler);
  }

  /**
   * Requests count rows of the friend list starting at startRow; when the device is offline it
   * returns before building a request and the handler gets no callback.
   */
  public void getFriendList(final int memNo, final int startRow, final int count, final ApiHandler<FriendList> handler) {
    if (!isNetworkConnected()) {
      return;
    }

    ObjectNode node = JsonNodeFactory.instance.objectNode();
    // Only positive member numbers are sent; for example memNo -1, startRow 0 and count 20 produce
    // the body {"startRow":0,"count":20}.
    if (memNo > 0) {
      node.put("memNo", memNo);
    }
    node.put("startRow", startRow);
    node.put("count", count);

    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

    Request request = newRequestBuilder("/get-friend-list")
      .post(body)
      .build();
    // enqueue runs the call asynchronously, so this method returns before either callback fires.
    client().newCall(request).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        // The body is read into a string before the status check, and an OkHttp response body can
        // be consumed only once.
        final String responseData = response.body().string();

        // Any status outside 200 to 299 is reported as an IOException carrying the status code,
        // and the body is not parsed.
        if (!response.isSuccessful()) {
          handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
        } else {
          try {
            // The anonymous TypeToken subclass keeps the generic argument FriendList, which
            // erasure would otherwise drop, so Gson can build the typed wrapper.
            final Type type = new TypeToken<ApiResponse<FriendList>>() {}.getType();
            final ApiResponse<FriendList> wrap = gson().fromJson(responseData, type);

            handleResponseSuccess(handler, wrap.getData());
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call call, IOException e) {
        // Transport-level failures such as a timeout or a lost connection arrive here and are
        // passed on unchanged.
        handleResponseFailure(handler, e);
      }
    });

  }

  /**
   * keyWordTp and keyWord are sent exactly as given, alongside the paging values startRow and
   * count.
   */
  public void getFriendSearchList(final int startRow, final int count, int keyWordTp,String keyWord, final ApiHandler<GetFriendSearchListResult> handler) {
    if (!isNetworkConnected()) {
      return;
    }

    ObjectNode node = JsonNodeFactory.instance.objectNode();
    node.put("startRow", startRow);
    node.put("count", count);
    node.put("keyWordTp", keyWordTp);
    // keyWord may be null; ObjectNode.put then stores a JSON null under the key.
    node.put("keyWord", keyWord);

    // Logs the full request JSON at error level under TAG before sending.
    Log.e(TAG, "getFriendSearchList: node.toString() "+node.toString() );
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

    Request request = newRequestBuilder("/get-friend-Search-list")
      .post(body)
      .build();
    client().newCall(request).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        final String responseData = response.body().string();

        if (!response.isSuccessful()) {
          handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
        } else {
          try {
            final Type type = new TypeToken<ApiResponse<GetFriendSearchListResult>>() {}.getType();
            final ApiResponse<GetFriendSearchListResult> wrap = gson().fromJson(responseData, type);

            // Parsing and failure routing follow getFriendList, with GetFriendSearchListResult as
            // the data type.
            handleResponseSuccess(handler, wrap.getData());
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call call, IOException e) {
        handleResponseFailure(handler, e);
      }
    });
  }

  /**
   * Sends a request record for member agrMemNo with requstSeCode; the handler gets true only when
   * the server's result code is "0000".
   */
  public void setFriendReqstInfo(final int agrMemNo, final String requstSeCode, final ApiHandler<Boolean> handler) {
    if (!isNetworkConnected()) {
      return;
    }

    ObjectNode node = JsonNodeFactory.instance.objectNode();
    node.put("agrMemNo", agrMemNo);
    node.put("requstSeCode", requstSeCode);

    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

    Request request = newRequestBuilder("/set-friend-reqst-info")
      .post(body)
      .build();
    client().newCall(request).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        final String responseData = response.body().string();

        if (!response.isSuccessful()) {
          handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
        } else {
          try {
            // Only the result code is read from this wrapper, so no data type is needed.
            final Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
            final ApiResponse<Void> wrap = gson().fromJson(responseData, type);

            // A successful HTTP reply with any other result code yields false through the success
            // path, not a failure; a missing result code throws NullPointerException here and is
            // caught below.
            handleResponseSuccess(handler, wrap.getResultCode().equals("0000"));
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call call, IOException e) {
        handleResponseFailure(handler, e);
      }
    });
  }

  /**
   * Sends agrYn for the request relateRequstNo and member agrMemNo; the reply is reduced to a
   * boolean in the same way as in setFriendReqstInfo.
   */
  public void setFriendAgrYnInfo(final int relateRequstNo, final int agrMemNo, final String agrYn, final ApiHandler<Boolean> handler) {
    if (!isNetworkConnected()) {
      return;
    }

    ObjectNode node = JsonNodeFactory.instance.objectNode();
    node.put("relateRequstNo", relateRequstNo);
    node.put("agrMemNo", agrMemNo);
    node.put("agrYn", agrYn);

    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

    Request request = newRequestBuilder("/set-friend-agr-yn-info")
      .post(body)
      .build();
    client().newCall(request).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        final String responseData = response.body().string();

        if (!response.isSuccessful()) {
          handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
        } else {
          try {
            final Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
            final ApiResponse<Void> wrap = gson().fromJson(responseData, type);

            handleResponseSuccess(handler, wrap.getResultCode().equals("0000"));
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call call, IOException e) {
        handleResponseFailure(handler, e);
      }
    });
  }

  /**
   * Posts fredAgrMemNo to the delete path; the handler gets true only for result code "0000".
   */
  public void setFriendDelInfo(final int fredAgrMemNo, final ApiHandler<Boolean> handler) {
    if (!isNetworkConnected()) {
      return;
    }

    ObjectNode node = JsonNodeFactory.instance.objectNode();
    node.put("fredAgrMemNo", fredAgrMemNo);

    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

    Request request = newRequestBuilder("/set-friend-del-info")
      .post(body)
      .build();
    client().newCall(request).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        final String responseData = response.body().string();

        if (!response.isSuccessful()) {
          handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
        } else {
          try {
            final Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
            final ApiResponse<Void> wrap = gson().fromJson(responseData, type);

            handleResponseSuccess(handler, wrap.getResultCode().equals("0000"));
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call call, IOException e) {
        handleResponseFailure(handler, e);
      }
    });
  }

  /**
   * Posts agrMemNo to the cancel path; handler is not declared final here, but it is effectively
   * final, so the callback can still capture it.
   */
  public void setFriendReqstCancle(final int agrMemNo, ApiHandler<Boolean> handler) {
    if (!isNetworkConnected()) {
      return;
    }

    ObjectNode node = JsonNodeFactory.instance.objectNode();
    node.put("agrMemNo", agrMemNo);

    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

    Request request = newRequestBuilder("/set-friend-reqst-cancle")
      .post(body)
      .build();
    client().newCall(request).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        final String responseData = response.body().string();

        if (!response.isSuccessful()) {
          handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
        } else {
          try {
            final Type type = new TypeToken<ApiResponse<Void>>() {}.getType();
            final ApiResponse<Void> wrap = gson().fromJson(responseData, type);

            handleResponseSuccess(handler, wrap.getResultCode().equals("0000"));
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call call, IOException e) {
        handleResponseFailure(handler, e);
      }
    });
  }

  /**
   * Fetches one member's details by memNo; unlike getFriendList, memNo is always included, even
   * when it is zero or negative.
   */
  public void getFriendInfo(final int memNo, final ApiHandler<GetFriendInfoResult> handler) {
    if (!isNetworkConnected()) {
      return;
    }

    ObjectNode node = JsonNodeFactory.instance.objectNode();
    node.put("memNo", memNo);

    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

    Request request = newRequestBuilder("/get-friend-info")
      .post(body)
      .build();
    client().newCall(request).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        final String responseData = response.body().string();

        if (!response.isSuccessful()) {
          handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
        } else {
          try {
            final Type type = new TypeToken<ApiResponse<GetFriendInfoResult>>() {}.getType();
            final ApiResponse<GetFriendInfoResult> wrap = gson().fromJson(responseData, type);

            handleResponseSuccess(handler, wrap.getData());
          } catch (Exception e) {
            handleResponseFailure(handler, new IOException(e));
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call call, IOException e) {
        handleResponseFailure(handler, e);
      }
    });
  }
}
