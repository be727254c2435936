/*
 * Turns a response body into an object of the requested class with Gson, after decoding the body
 * with the charset named in the response headers and logging it.
 */
package com.belrelor.mls.util.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.navercorp.volleyextensions.volleyer.response.parser.NetworkResponseParser;
import com.belrelor.mls.util.Log.LogMLS;

import java.io.UnsupportedEncodingException;

public class GsonNetworkResponseParser implements NetworkResponseParser {

    private static final String TAG = GsonNetworkResponseParser.class.getSimpleName();

    private Gson gson = new Gson();

    @Override
    public <T> Response<T> parseNetworkResponse(NetworkResponse response, Class<T> clazz) {
        try {
            // The raw JSON is logged at debug level before mapping, so it is logged even when Gson
            // then fails.
            String jsonResponse = NetworkResponseUtil.getBodyString(response);
            LogMLS.d(TAG, jsonResponse);
            return Response.success(gson.fromJson(jsonResponse, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

}
