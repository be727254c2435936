/*
 * Shared base for the app's REST clients: one static OkHttpClient and Gson, request builders that
 * add the app's headers and token, and helpers that carry results back to the main thread. A
 * subclass checks isNetworkConnected, builds a request with newRequestBuilder, enqueues it, then
 * reports through handleResponseSuccess or handleResponseFailure. The Activity given to the
 * constructor is used for connectivity checks, toasts and hiding the loading dialog. It may be
 * null, in which case those UI steps are skipped.
 */
package com.belrelor.mls.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class Api {
  public final static String TAG = "Api";
  public final static MediaType MEDIA_TYPE_JSON =
          MediaType.parse("application/json; charset=utf-8");

  public static final String RESULT_OK = "0000";
  public static final String RESULT_0900 = "0900";

  /**
   * One client with 15-second connect, write and read timeouts, shared by every Api subclass
   * instance.
   */
  private static OkHttpClient client;
  static {
    try {
      client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
          .writeTimeout(15, TimeUnit.SECONDS)
          .readTimeout(15, TimeUnit.SECONDS)
          .build();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static Gson gson = new GsonBuilder().create();
  private static final Map<String, String> commonHeaders = new HashMap<>();
  static {
    commonHeaders.put("Content-Type", "application/json;charset=UTF-8");
    commonHeaders.put("Cache-Control", "no-cache");
  }

  /**
   * Bound to the main looper, so ApiHandler callbacks run on the UI thread even though OkHttp
   * delivers responses on its own threads.
   */
  private Handler mHandler = new Handler(Looper.getMainLooper());

  public OkHttpClient client() {
    return client;
  }

  protected Gson gson() {
    return gson;
  }

  protected Activity activity;

  protected Api(Activity activity) {
    this.activity = activity;
  }

  /**
   * Strips one leading slash and appends the rest to the fixed base URL, so "/set-answer-info" and
   * "set-answer-info" give the same address; null or empty input returns null.
   */
  public static String buildURL(String uri) {
    if (uri == null || uri.length() == 0) return null;
    return "https://app.example/" + (uri.startsWith("/") ? uri.substring(1) : uri);
  }

  public Request.Builder newUploadRequestBuilder(String uri) {
    return newUploadRequestBuilder(uri, true);
  }

  /**
   * Unlike newRequestBuilder, uses uri unchanged as the full URL and adds no Content-Type or
   * Cache-Control headers, only osType, appVersion and, when requested and non-empty, apiToken.
   */
  public Request.Builder newUploadRequestBuilder(String uri, boolean hasToken) {
    Request.Builder builder = new Request.Builder();

    builder.url(uri);

    builder.addHeader("osType", "A");
    builder.addHeader("appVersion", PreferenceUtil.getNowAppVer());

    if (hasToken) {
      String token = UserModel.getInstance().getToken();

      if (token != null && token.length() > 0) {
        builder.addHeader("apiToken", token);
        LogMLS.d("apiToken : set");
      }
    }

    return builder;
  }

  public Request.Builder newRequestBuilder(String uri) {
    return newRequestBuilder(uri, true);
  }

  /**
   * The token is read from UserModel when the request is built, so a request built while the token
   * is null or empty carries no apiToken header.
   */
  public Request.Builder newRequestBuilder(String uri, boolean hasToken) {
    Request.Builder builder = new Request.Builder();

    uri = buildURL(uri);
    builder.url(uri);

    for (Map.Entry<String, String> entry : commonHeaders.entrySet()) {
      builder.addHeader(entry.getKey(), entry.getValue());
    }

    builder.addHeader("osType", "A");
    builder.addHeader("appVersion", PreferenceUtil.getNowAppVer());

    if (hasToken) {
      String token = UserModel.getInstance().getToken();
      if (token != null && token.length() > 0) {
        builder.addHeader("apiToken", token);
        LogMLS.d("apiToken : set");
      }
    }

    return builder;
  }

  /**
   * Static, so the one-second throttle applies across all activities and Api instances; it is
   * reset from the Timer's background thread.
   */
  private static boolean canPopup = true;

  /**
   * The activity must be a SuperActivity, because the cast runs outside any try block. The loading
   * dialog is hidden on every call, but the toast shows at most once per second: a second call
   * within 1000 ms finds canPopup false and does nothing more.
   */
  public static void showNetworkErrorDialog(final Activity activity) {
    if (activity == null) return;

    ((SuperActivity) activity).hideLoadingDialog();

    if (canPopup) {
      canPopup = false;
      // 연속으로 여러개가 날라올때 아주 잠깐 block...
      Timer timer = new Timer();
      timer.schedule(new TimerTask() {
        public void run() {
          if (!canPopup) canPopup = true;
        }
      }, 1000);

      try {
        if (!activity.isFinishing()) {
          Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * With no activity it reports connected without checking. When offline it shows the error toast
   * and returns false; callers then return without enqueuing, so their ApiHandler gets no callback
   * at all.
   */
  protected boolean isNetworkConnected() {
    boolean isNetworkConnected = true;

    if (activity != null) {
      isNetworkConnected = NetworkUtil.isConnected(activity);
    }

    if (!isNetworkConnected && activity != null) {
      try {
        Api.showNetworkErrorDialog(activity);
        ((SuperActivity) activity).hideLoadingDialog();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    
    return isNetworkConnected;
  }

  public interface ApiHandler<T> {
    void onApiSuccess(T result);

    // implements에서 return값을 false로 하면 기본 에러 팝업 (네트워크 오류 또는 잘못된 동작)을 띄운다.
    // return값을 true로 하면 기본 에러 팝업을 띄우지 않는다.
    boolean onApiError(Exception e);
  }

  /**
   * Any exception thrown by onApiSuccess is caught and printed on the main thread rather than
   * routed to onApiError.
   */
  protected void handleResponseSuccess(final ApiHandler handler, final Object data) {
    if (handler == null) return;

    mHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          handler.onApiSuccess(data);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

  }

  /**
   * No toast is shown when the handler returns true, or when the exception text contains "401",
   * for example the IOException("Unexpected code: 401") that subclasses build for a non-successful
   * status.
   */
  protected void handleResponseFailure(final ApiHandler handler, final Exception e) {
    if (handler == null) return;

    mHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          Log.e(TAG, "api error >>> " + e.getMessage(), e);
          if (!handler.onApiError(e)) {
            if (!e.toString().contains("401")) {
              if (activity != null) {
                String msg = activity.getString(R.string.server_api_error);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
              }
            }
          }
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
    });
  }

}
