/*
 * Fetches four per-member counts from the server as integers. Each public method posts a JSON body
 * holding only memNo to its own path through newRequestBuilder and enqueues the call on the shared
 * client. On OkHttp's background callback it parses an ApiResponse<Integer> envelope and passes
 * its data to handleResponseSuccess, while HTTP error codes, transport failures and parse errors
 * all go to handleResponseFailure. The four methods differ only in the request path. Callers get
 * the single shared object through getInstance.
 */
package com.belrelor.mls.api.impl;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StatisticsApi extends Api{
	/***
	 * Log Tag
	 */
	public static final String TAG = StatisticsApi.class.getName();

	/***
	 * instance
	 */
	public static StatisticsApi instance;

	/**
	 * 새 답변수
	 *
	 * @param memNo
	 * @param handler
	 */
	public void getStyAnswerCnt(final String memNo,final ApiHandler<Integer> handler) {
		// With no network the method returns at once and neither handler callback runs, so a
		// caller waiting on the handler hears nothing.
		if (!isNetworkConnected()) {
			return;
		}

		// Builds a one-field JSON object, e.g. memNo "123" gives {"memNo":"123"}; Jackson writes a
		// null memNo as JSON null rather than leaving the field out.
		ObjectNode jo = JsonNodeFactory.instance.objectNode();
		jo.put("memNo", memNo);
		RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jo.toString());

		Request request = newRequestBuilder("/get-sty-answer-cnt")
				.post(body).build();

		Call call = client().newCall(request);
		// enqueue returns immediately; the Callback runs later on an OkHttp worker thread, not on
		// the caller's thread.
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read fully as text before the status check; string() consumes and
				// closes it, so it cannot be read a second time.
				final String responseText = response.body().string();
				if (!response.isSuccessful()) {
					handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
					return;
				}
				try {
					// The anonymous TypeToken subclass keeps the generic argument at runtime,
					// which Gson needs to build ApiResponse<Integer> despite type erasure.
					Type listType = new TypeToken<ApiResponse<Integer>>(){}.getType();
					ApiResponse<Integer> response_obj = gson().fromJson(responseText, listType);

					handleResponseSuccess(handler, response_obj.getData());
				} catch (Exception e) {
					handleResponseFailure(handler, new IOException(e));
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				// Connection, timeout and cancellation errors arrive here, with no response to
				// inspect.
				handleResponseFailure(handler, e);
			}
		});
	}

	// /get-answer-regist-cnt
	/**
	 * 사연 등록자 답변등록 수
	 *
	 * @param memNo
	 * @param handler
	 */
	public void getAnswerRegistCnt(final String memNo,final ApiHandler<Integer> handler) {
		// Same offline early return as getStyAnswerCnt: no handler callback fires.
		if (!isNetworkConnected()) {
			return;
		}

		ObjectNode jo = JsonNodeFactory.instance.objectNode();
		jo.put("memNo", memNo);
		RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jo.toString());

		Request request = newRequestBuilder("/get-answer-regist-cnt")
				.post(body).build();

		Call call = client().newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String responseText = response.body().string();
				if (!response.isSuccessful()) {
					handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
					return;
				}
				try {
					Type listType = new TypeToken<ApiResponse<Integer>>(){}.getType();
					ApiResponse<Integer> response_obj = gson().fromJson(responseText, listType);
					// Same envelope handling as getStyAnswerCnt; only the request path differs.
					handleResponseSuccess(handler, response_obj.getData());
				} catch (Exception e) {
					handleResponseFailure(handler, new IOException(e));
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				handleResponseFailure(handler, e);
			}
		});
	}

	// /get-all-sympa-cnt
	/**
	 * 전체 공감수
	 *
	 * @param memNo
	 * @param handler
	 */
	public void getAllSympaCnt(final String memNo, final ApiHandler<Integer> handler) {
		if (!isNetworkConnected()) {
			return;
		}

		ObjectNode jo = JsonNodeFactory.instance.objectNode();
		jo.put("memNo", memNo);
		RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jo.toString());
		// Same request shape as the other three methods, built in one chain.
		Request request = newRequestBuilder("/get-all-sympa-cnt").post(body).build();
		Call call = client().newCall(request);

		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String responseText = response.body().string();
				if (!response.isSuccessful()) {
					handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
					return;
				}
				try {
					Type listType = new TypeToken<ApiResponse<Integer>>(){}.getType();
					ApiResponse<Integer> response_obj = gson().fromJson(responseText, listType);

					handleResponseSuccess(handler, response_obj.getData());
				} catch (Exception e) {
					handleResponseFailure(handler, new IOException(e));
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				handleResponseFailure(handler, e);
			}
		});
	}


	// /get-all-sty-cnt
	/**
	 * 분양톡에 등록한 사연수
	 *
	 * @param memNo
	 * @param handler
	 */
	public void getAllStyCnt(final String memNo, final ApiHandler<Integer> handler) {
		// Offline means no request and no callback, as in the other count methods.
		if (!isNetworkConnected()) {
			return;
		}

		ObjectNode jo = JsonNodeFactory.instance.objectNode();
		jo.put("memNo", memNo);
		RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jo.toString());

		Request request = newRequestBuilder("/get-all-sty-cnt")
				.post(body).build();

		Call call = client().newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String responseText = response.body().string();
				if (!response.isSuccessful()) {
					handleResponseFailure(handler, new IOException("Unexpected code: " + response.code()));
					return;
				}
				try {
					Type listType = new TypeToken<ApiResponse<Integer>>(){}.getType();
					ApiResponse<Integer> response_obj = gson().fromJson(responseText, listType);

					handleResponseSuccess(handler, response_obj.getData());
				} catch (Exception e) {
					handleResponseFailure(handler, new IOException(e));
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				handleResponseFailure(handler, e);
			}
		});
	}


	/**
	 * Creates the shared instance lazily; the Activity from the first call is the one it is built
	 * with, and context arguments on later calls are ignored.
	 */
	public static StatisticsApi getInstance(Activity context) {
		if(instance == null) {
			synchronized (StatisticsApi.class) {
				instance = new StatisticsApi(context);
			}
		}
		return instance;
	}

	/**
	 * Private so that instances come only from getInstance.
	 */
	private StatisticsApi(Activity context){super(context);}
}
