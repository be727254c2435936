/*
 * Holds the static state shared by the HTTPS calls: the base endpoint that request paths are
 * appended to, a hostname verifier and a TLSv1.2 socket factory. It also provides a helper that
 * builds a URL-encoded parameter string from a map.
 */
package com.lansabex.nexledger.sdk.bso.apiclient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class HttpsClient {
	/**
	 * Base URL with no trailing slash; BSOHttpsClient appends paths such as /token directly to it.
	 */
	protected static String endpoint = "https://203.0.113.10:18810";
    /**
     * Returns whatever the platform's default verifier decides for the given host and session.
     */
    static HostnameVerifier allHostsValid = new HostnameVerifier() {
		public boolean verify(String arg0, SSLSession arg1) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
		}
	};
	
	protected static void setEndpoint(String itfcCallUri) {
		endpoint = itfcCallUri;
	}
	
	protected static String getEndpoint() {
		return endpoint;
	}
	
	protected static SSLSocketFactory getSSLSocketFactory() {
		SSLContext context;
		SSLSocketFactory sslsf = null;
		
		try {
			context = SSLContext.getInstance("TLSv1.2");
			context.init(null, null, new SecureRandom());
			sslsf  = context.getSocketFactory();
		} catch (Exception e) {
		}
		return sslsf;
	}
	
	/**
	 * Joins the entries as key=value pairs separated by &, URL-encoding only the values in UTF-8.
	 * cnt keeps the & off the last pair, so {a: "x y", b: 3} gives a=x+y&b=3, in the map's
	 * iteration order. An empty map gives "", and a null value throws NullPointerException at
	 * getClass.
	 */
	protected String httpParameterBuilder(Map<String, Object> httpParams) {
		if(httpParams.keySet().size() == 0) {return "";}
		
		StringBuffer sb = new StringBuffer();
		int cnt = 1;
		for (String key : httpParams.keySet()) {
			sb.append(key);
			sb.append("=");
			try {
				if(httpParams.get(key).getClass().equals(String.class)) {
					sb.append(URLEncoder.encode((String)httpParams.get(key),"UTF-8"));
				}else {
					sb.append(URLEncoder.encode(String.valueOf(httpParams.get(key)), "UTF-8")) ;
				}
			} catch (UnsupportedEncodingException e) {}
			if (cnt < httpParams.size()) {sb.append("&"); cnt++;}
		}
		return sb.toString();
	}
}
