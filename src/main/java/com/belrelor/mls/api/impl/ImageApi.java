/*
 * Asks the backend for a resized image URL. getResizeImg posts imageUrl and imageSize as JSON to a
 * cloud resize path and passes the parsed ResizeImageData to the handler, following the same
 * connectivity check, enqueue and Gson parsing path as FriendApi.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.model.ResizeImageData;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ImageApi extends Api {
  public static final String TAG = ImageApi.class.getName();

  /**
   * Lazily created shared instance; later getInstance calls return it regardless of the activity
   * passed.
   */
  public static ImageApi instance;

  public static ImageApi getInstance(final Activity activity) {
    if (instance == null) {
      synchronized (ImageApi.class) {
        instance = new ImageApi(activity);
      }
    }
    return instance;
  }

  private ImageApi(final Activity activity) {
    super(activity);
  }

  public void getResizeImg(final String imageUrl, final String imageSize, final ApiHandler<ResizeImageData> handler) {
    // When the device is offline the method returns before any request is made, and the handler
    // receives no callback.
    if (!isNetworkConnected()) {
      return;
    }

    ObjectNode node = JsonNodeFactory.instance.objectNode();
    node.put("imageUrl", imageUrl);
    node.put("imageSize", imageSize);

    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, node.toString());

    Request request = newRequestBuilder("/cloud/get-s3-image-resize-url")
      .post(body)
      .build();
    client().newCall(request).enqueue(new Callback() {

      @Override
      public void onResponse(Call call, Response response) throws IOException {

        final String responseData = response.body().string();

        // Non-2xx statuses go to failure with the status code; parse errors and a null wrapper are
        // caught below and wrapped in an IOException.
        if (!response.isSuccessful()) {
          handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
        } else {
          try {
            // The TypeToken subclass keeps the ResizeImageData type argument so Gson can fill the
            // wrapper's data field.
            final Type type = new TypeToken<ApiResponse<ResizeImageData>>() {}.getType();
            final ApiResponse<ResizeImageData> wrap = gson().fromJson(responseData, type);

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
