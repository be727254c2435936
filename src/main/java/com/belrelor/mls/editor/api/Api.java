/*
 * Base class for the editor's HTTP calls. It builds OkHttp request builders that all share one
 * static OkHttpClient (15-second connect, write and read timeouts) and one Gson instance.
 * newRequestBuilder turns a relative path into a full address with buildURL. It then adds the JSON
 * content-type and no-cache headers, then osType and appVersion, and, when asked for and present,
 * the apiToken from EditorConfigManager's current configuration. handleResponseSuccess and
 * handleResponseFailure post an ApiHandler callback onto the main thread, so UI code can run
 * inside it whatever thread the response came back on.
 */
package com.belrelor.mls.editor.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrelor.mls.editor.manager.EditorConfigManager;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class Api {

	public static final MediaType MEDIA_TYPE_JSON	= MediaType.parse("application/json; charset=utf-8");

    protected Activity activity;
	public static final String TAG = "Api";
    public static final String RESULT_OK = "0000";
    public static final String RESULT_0900 = "0900";
    /**
     * Filled once at class load and copied into every builder made by newRequestBuilder;
     * newUploadRequestBuilder does not add these.
     */
    static private final Map<String, String> commonHeaders;
	/**
	 * One client for every Api instance, so requests share OkHttp's connection pool and dispatcher
	 * instead of each subclass opening its own.
	 */
	private static OkHttpClient client;
	private static Gson gson;

	static {
        try {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();

        } catch (Exception e) {
            // Rethrown unchecked so a build failure surfaces as ExceptionInInitializerError when
            // the class loads, instead of leaving client null for later calls.
            throw new RuntimeException(e);
        }
    }

	static {
		gson = new GsonBuilder().create();
	}

    static {
        commonHeaders = new HashMap<String, String>();
        commonHeaders.put("Content-Type", "application/json;charset=UTF-8");
        commonHeaders.put("Cache-Control", "no-cache");
    }


    protected Api(Activity activity) {
        this.activity = activity;
    }

    public OkHttpClient client() {
		return client;
	}

	protected Gson gson() {
		return gson;
	}

    /**
     * Joins path onto the fixed server root; a null or empty path returns null rather than the
     * bare root.
     */
    public static String buildURL(String path) {

        if (path == null || path.length() == 0) {
            return null;
        } else {
            String serverUrl = "https://mystory.example/";
            // Only one leading slash is dropped, so "/story/list" and "story/list" both yield root
            // + "story/list", while "//a" still yields root + "/a".
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            return serverUrl + path;
        }
    }


    /**
     * Defaults to attaching the api token when one is configured.
     */
    public Request.Builder newUploadRequestBuilder(String url) {
        return newUploadRequestBuilder(url, true);
    }

    /**
     * Uses url exactly as given, with no buildURL step, and adds no commonHeaders, so Content-Type
     * comes only from whatever body the caller attaches.
     */
    public Request.Builder newUploadRequestBuilder(String url, boolean needApiToken) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        builder.addHeader("osType", "A");
        builder.addHeader("appVersion", PreferenceUtil.getNowAppVer());

        if (needApiToken) {
            // get api token.
            String token = EditorConfigManager.getInstance().getConfiguration().getApiToken();
            // A null or empty token is skipped without error, so the request goes out with no
            // apiToken header.
            if (null != token && token.length() > 0) {
                builder.addHeader("apiToken", token);
                LogMLS.d("apiToken : added");
            }
        }
        return builder;
    }


	public   Request.Builder  newRequestBuilder(String uri) {
		return newRequestBuilder(uri, true);
	}

    /**
     * request build.
     *  @param uri
     *  @param needApiToken*/
	public   Request.Builder  newRequestBuilder(String uri, boolean needApiToken) {
		String fullURL = buildURL(uri);
		Request.Builder builder = new Request.Builder();
		builder.url(fullURL);

		// addHeader appends rather than replaces, so these go in first and the fixed osType and
		// appVersion headers follow.
		for (Map.Entry<String, String> entrySet : commonHeaders.entrySet()) {
			builder.addHeader(entrySet.getKey(), entrySet.getValue());
		}

        builder.addHeader("osType", "A");
        builder.addHeader("appVersion", PreferenceUtil.getNowAppVer());
        if (needApiToken) {
            // get api token.
            String token = EditorConfigManager.getInstance().getConfiguration().getApiToken();
            if (null != token && token.length() > 0) {
                builder.addHeader("apiToken", token);
                LogMLS.d("apiToken : added");
            }
        }
		return builder;
	}

    /**
     * Both methods are invoked on the main thread via the handleResponse helpers; the boolean
     * returned by onApiError is not read there.
     */
    public interface ApiHandler<T> {
        void onApiSuccess(T responses, int code);
        boolean onApiError(Exception exception);
    }

    /**
     * Bound to the main looper and created per instance, so every posted callback runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing for a null handler. The raw ApiHandler type lets any Object reach onApiSuccess
     * unchecked. An exception thrown by the callback is printed and swallowed, so it cannot crash
     * the main looper.
     */
    protected void handleResponseSuccess(final ApiHandler handler, final Object data, final int code) {
        if (null!=handler) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        handler.onApiSuccess(data, code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Same main-thread posting and exception swallowing as the success path, for a failed call.
     */
    protected void handleResponseFailure(final ApiHandler handler, final Exception e) {
        if (null!=handler) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        handler.onApiError(e);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

}
