/*
 * Returns the response body as decoded text with Volley cache headers and ignores clazz. Because
 * of the unchecked cast it only fits String targets, which is the only case
 * CommonNetworkResponseParser routes here.
 */
package com.belrelor.mls.util.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.navercorp.volleyextensions.volleyer.response.parser.NetworkResponseParser;

import java.io.UnsupportedEncodingException;

public class StringNetworkResponseParser implements NetworkResponseParser {

    @Override
    public <T> Response<T> parseNetworkResponse(NetworkResponse response, Class<T> clazz) {

        try {
            return (Response<T>) Response.success(
                    NetworkResponseUtil.getBodyString(response),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset in the headers becomes a ParseError instead of a thrown
            // exception.
            return Response.error(new ParseError(e));
        }
    }
}
