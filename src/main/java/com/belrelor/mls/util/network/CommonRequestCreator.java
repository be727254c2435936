/*
 * Builds each Volleyer request so that its body is declared as UTF-8 JSON and so that it carries
 * one shared retry policy.
 */
package com.belrelor.mls.util.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.navercorp.volleyextensions.volleyer.http.HttpContent;
import com.navercorp.volleyextensions.volleyer.request.VolleyerRequest;
import com.navercorp.volleyextensions.volleyer.request.creator.RequestCreator;
import com.navercorp.volleyextensions.volleyer.response.parser.NetworkResponseParser;

public class CommonRequestCreator implements RequestCreator {

    public static final int DEFAULT_TIMEOUT_MS = 10000;
    public static final float DEFAULT_BACKOFF_MULT = 1f;
    /**
     * With these values Volley waits 10000 ms and retries once. It grows the timeout by the
     * timeout times 1, so the retry gets 20000 ms and a request makes at most two attempts.
     */
    public static final int DEFAULT_MAX_RETRIES = 1;

    @Override
    public <T> Request<T> createRequest(HttpContent httpContent, Class<T> clazz, NetworkResponseParser networkResponseParser, Response.Listener<T> listener, Response.ErrorListener errorListener) {

        VolleyerRequest<T> request = new VolleyerRequest<T>(httpContent, clazz, networkResponseParser, listener, errorListener) {
            // Overriding this per instance sets the Content-Type that Volley sends with any body
            // of this request.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));

        return request;
    }
}
