/*
 * Decodes a response body to text using the charset from its Content-Type header, which Volley's
 * HttpHeaderParser sets to ISO-8859-1 when the header names no charset.
 */
package com.belrelor.mls.util.network;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class NetworkResponseUtil {

    public static String getBodyString(NetworkResponse response) throws UnsupportedEncodingException {
        return new String(response.data, HttpHeaderParser.parseCharset(response.headers));
    }
}
