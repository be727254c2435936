/*
 * Chooses how a Volley response body becomes the requested type: Void gets no parsing, String gets
 * the raw decoded text, and any other class is mapped from JSON by Gson.
 */
package com.belrelor.mls.util.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.navercorp.volleyextensions.volleyer.response.parser.NetworkResponseParser;

public class CommonNetworkResponseParser implements NetworkResponseParser {

    private NetworkResponseParser stringNetworkResponseParser = new StringNetworkResponseParser();

    private NetworkResponseParser gsonNetworkResponseParser = new GsonNetworkResponseParser();

    @Override
    public <T> Response<T> parseNetworkResponse(NetworkResponse response, Class<T> clazz) {

        // A Void request skips the body entirely and yields a success with a null result and no
        // cache entry.
        if (clazz == Void.class) {
            return (Response<T>) Response.success(null, null);
        }

        if (clazz == String.class) {
            return stringNetworkResponseParser.parseNetworkResponse(response, clazz);
        } else {
            return gsonNetworkResponseParser.parseNetworkResponse(response, clazz);
        }
    }
}
