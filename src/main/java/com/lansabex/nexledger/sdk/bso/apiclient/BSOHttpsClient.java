/*
 * Sends JSON POST requests over HTTPS to the shared endpoint and maps the replies back into value
 * objects. Each request method serializes its argument with Jackson and opens a connection through
 * defaultHttpsURLConnection. It then writes the body and reads the whole reply with sendByteData,
 * and finally either deserializes the reply or fills an error object. A 503 reply gives error code
 * 110 and any exception gives code 999, except in getTest, which returns an empty string on
 * failure.
 */
package com.lansabex.nexledger.sdk.bso.apiclient;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AccessTokenVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AgreementVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.DisagreeInVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.ScopeVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.UserInfoVo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class BSOHttpsClient extends HttpsClient {
	/**
	 * Hides the protected HttpsClient.setEndpoint and makes it public. Both write the same static
	 * endpoint field, so the new value applies to every later call in the JVM.
	 */
	public static void setEndpoint(String endpoint) {
		BSOHttpsClient.endpoint = endpoint;
	}

	/**
	 * The 503 check runs after sendByteData has already read the body, and the connection caches
	 * the response code, so no second request is sent. Any other status, including other errors,
	 * has its body parsed as an AgreementVo.
	 */
	public static AgreementVo saveAgreement(AgreementVo agreementVo) {
		try {
			String param = objectToJson(agreementVo);
			HttpsURLConnection urlcon = defaultHttpsURLConnection("POST", endpoint + "/agree", 2000);
			byte[] result = sendByteData(urlcon, param.getBytes());

			new String(result);

			AgreementVo ActObj = new AgreementVo();
			if (urlcon.getResponseCode() == 503) {
				ActObj.setError("connection_refused");
				ActObj.setErrorCode(110);
				ActObj.setErrorDescription("connection이 안되는 경우");
				return ActObj;

			} else {
				return jsonToObject(new String(result), AgreementVo.class);
			}

		} catch (Exception e) {
			// Reached on serialization, connection, I/O or parsing failure, because the helpers
			// rethrow all of these as RuntimeException; a reply that does not map to AgreementVo
			// also ends here.
			AgreementVo ActObj = new AgreementVo();
			ActObj.setError("server_error");
			ActObj.setErrorCode(999);
			ActObj.setErrorDescription("server_error");
			return ActObj;
		}
	}

	/**
	 * Sets grantType to authorization_code on the caller's own object before serializing it, so
	 * the passed-in instance is changed.
	 */
	public static AccessTokenVo getAccesToken(AccessTokenVo acVo) {
		try {
			acVo.setGrantType("authorization_code");

			String param = objectToJson(acVo);
			HttpsURLConnection urlcon = defaultHttpsURLConnection("POST", endpoint + "/token", 2000);
			byte[] result = sendByteData(urlcon, param.getBytes());

			new String(result);

			AccessTokenVo ActObj = new AccessTokenVo();
			if (urlcon.getResponseCode() == 503) {
				ActObj.setError("connection_refused");
				ActObj.setErrorCode(110);
				ActObj.setErrorDescription("connection이 안되는 경우");
				return ActObj;

			} else {
				return jsonToObject(new String(result), AccessTokenVo.class);
			}

		} catch (Exception e) {

			AccessTokenVo ActObj = new AccessTokenVo();
			ActObj.setError("server_error");
			ActObj.setErrorCode(999);
			ActObj.setErrorDescription("server_error");
			return ActObj;
		}
	}

	/**
	 * Posts to the same /token path as getAccesToken; the refresh_token grant type set here is all
	 * that tells the two requests apart.
	 */
	public static AccessTokenVo getAccesTokenWithRT(AccessTokenVo acVo) {
		try {
			acVo.setGrantType("refresh_token");

			String param = objectToJson(acVo);
			HttpsURLConnection urlcon = defaultHttpsURLConnection("POST", endpoint + "/token", 2000);
			byte[] result = sendByteData(urlcon, param.getBytes());

			new String(result);

			AccessTokenVo ActObj = new AccessTokenVo();
			if (urlcon.getResponseCode() == 503) {
				ActObj.setError("connection_refused");
				ActObj.setErrorCode(110);
				ActObj.setErrorDescription("connection이 안되는 경우");
				return ActObj;

			} else {
				return jsonToObject(new String(result), AccessTokenVo.class);
			}

		} catch (Exception e) {

			AccessTokenVo ActObj = new AccessTokenVo();
			ActObj.setError("server_error");
			ActObj.setErrorCode(999);
			ActObj.setErrorDescription("server_error");
			return ActObj;
		}
	}

	public static UserInfoVo getUserInfo(UserInfoVo usVo) {
		try {
			String param = objectToJson(usVo);
			HttpsURLConnection urlcon = defaultHttpsURLConnection("POST", endpoint + "/resource", 2000);
			byte[] result = sendByteData(urlcon, param.getBytes());

			new String(result);

			UserInfoVo ActObj = new UserInfoVo();
			if (urlcon.getResponseCode() == 503) {
				ActObj.setError("connection_refused");
				ActObj.setErrorCode(110);
				ActObj.setErrorDescription("connection이 안되는 경우");
				return ActObj;

			} else {
				return jsonToObject(new String(result), UserInfoVo.class);
			}

		} catch (Exception e) {
			UserInfoVo ActObj = new UserInfoVo();
			ActObj.setError("server_error");
			ActObj.setErrorCode(999);
			ActObj.setErrorDescription("server_error");
			return ActObj;
		}
	}

	public static ScopeVo getScope(ScopeVo soVo) {
		try {
			String param = objectToJson(soVo);
			HttpsURLConnection urlcon = defaultHttpsURLConnection("POST", endpoint + "/scope", 2000);
			byte[] result = sendByteData(urlcon, param.getBytes());

			new String(result);

			ScopeVo ActObj = new ScopeVo();
			if (urlcon.getResponseCode() == 503) {
				ActObj.setError("connection_refused");
				ActObj.setErrorCode(110);
				ActObj.setErrorDescription("connection이 안되는 경우");
				return ActObj;
			} else {
				return jsonToObject(new String(result), ScopeVo.class);
			}

		} catch (Exception e) {
			ScopeVo ActObj = new ScopeVo();
			ActObj.setError("server_error");
			ActObj.setErrorCode(999);
			ActObj.setErrorDescription("server_error");
			return ActObj;
		}
	}

	/**
	 * Sends a UserInfoVo but parses the reply as an AgreementVo, so the reply JSON must fit
	 * AgreementVo's fields.
	 */
	public static AgreementVo checkAccessToken(UserInfoVo usVo) {
		try {
			String param = objectToJson(usVo);
			HttpsURLConnection urlcon = defaultHttpsURLConnection("POST", endpoint + "/token/check", 2000);
			byte[] result = sendByteData(urlcon, param.getBytes());

			new String(result);

			AgreementVo ActObj = new AgreementVo();
			if (urlcon.getResponseCode() == 503) {
				ActObj.setError("connection_refused");
				ActObj.setErrorCode(110);
				ActObj.setErrorDescription("connection이 안되는 경우");
				return ActObj;
			} else {
				return jsonToObject(new String(result), AgreementVo.class);
			}

		} catch (Exception e) {
			AgreementVo ActObj = new AgreementVo();
			ActObj.setError("server_error");
			ActObj.setErrorCode(999);
			ActObj.setErrorDescription("server_error");
			return ActObj;
		}
	}

	public static DisagreeInVo disagree(DisagreeInVo inVo) {
		try {
			String param = objectToJson(inVo);
			HttpsURLConnection urlcon = defaultHttpsURLConnection("POST", endpoint + "/disagree", 2000);
			byte[] result = sendByteData(urlcon, param.getBytes());

			new String(result);

			DisagreeInVo ActObj = new DisagreeInVo();
			if (urlcon.getResponseCode() == 503) {
				ActObj.setError("connection_refused");
				ActObj.setErrorCode(110);
				ActObj.setErrorDescription("connection이 안되는 경우");
				return ActObj;

			} else {
				return jsonToObject(new String(result), DisagreeInVo.class);
			}

		} catch (Exception e) {

			DisagreeInVo ActObj = new DisagreeInVo();
			ActObj.setError("server_error");
			ActObj.setErrorCode(999);
			ActObj.setErrorDescription("server_error");
			return ActObj;
		}
	}

	/**
	 * Parses the body as a JSON string value: a quoted "ok" returns ok, while a JSON object fails
	 * to map and yields an empty string. No 503 check is made here.
	 */
	public static String getTest(ScopeVo soVo) {
		try {
			String param = objectToJson(soVo);
			HttpsURLConnection urlcon = defaultHttpsURLConnection("POST", endpoint + "/test", 2000);
			byte[] result = sendByteData(urlcon, param.getBytes());

			return jsonToObject(new String(result), String.class);
		} catch (Exception e) {
			ScopeVo ActObj = new ScopeVo();
			ActObj.setError("server_error");
			return "";
		}
	}

	/**
	 * The cast requires an https address; for any other scheme the ClassCastException is rethrown
	 * as RuntimeException. Only the connect timeout comes from the argument, in milliseconds.
	 * setDoOutput(true) is what lets sendByteData open the output stream.
	 */
	private static HttpsURLConnection defaultHttpsURLConnection(String method, String address, int connectTimeout) {
		HttpsURLConnection urlcon = null;
		try {
			URL u = new URL(address);

			urlcon = (HttpsURLConnection) u.openConnection();
			urlcon.setRequestMethod(method);
			urlcon.setRequestProperty("content-type", "application/json");
			// init with null managers gives a TLSv1.2 context using the default key and trust
			// managers.
			urlcon.setSSLSocketFactory(getSSLSocketFactory());
			urlcon.setHostnameVerifier(allHostsValid);
			urlcon.setDoOutput(true);
			urlcon.setDoInput(true);
			urlcon.setConnectTimeout(connectTimeout);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return urlcon;
	}

	/**
	 * Writing to getOutputStream and then calling getResponseCode is what actually sends the
	 * request. A 200 reply is read from the input stream; any other status is read from the error
	 * stream.
	 */
	private static byte[] sendByteData(HttpsURLConnection urlcon, byte[] sendData) {
		if (sendData != null) {

			try {
				DataOutputStream dos = new DataOutputStream(urlcon.getOutputStream());
				dos.write(sendData);
				dos.flush();

			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		byte[] buf = new byte[4096];

		try {
			DataInputStream dis;
			if (urlcon.getResponseCode() == HttpURLConnection.HTTP_OK) {
				dis = new DataInputStream(urlcon.getInputStream());
			} else {
				// getErrorStream returns null when the server sent no error body. The read then
				// throws NullPointerException, which is not caught here and reaches the caller as
				// a server_error result.
				dis = new DataInputStream(urlcon.getErrorStream());
			}

			// The total length is unknown in advance, so bytes are gathered in a list while m
			// counts them. For example, reads of 4096 and then 904 bytes give m = 5000 and a
			// 5000-byte array.
			List<Byte> byteData = new ArrayList<Byte>();
			int l, m = 0;

			while ((l = dis.read(buf)) != -1) {
				m += l;
				for (int i = 0; i < l; i++) {
					byteData.add(buf[i]);
				}
			}

			byte[] ret_b = new byte[m];
			for (int z = 0; z < m; z++) {
				ret_b[z] = byteData.get(z);
			}

			return ret_b;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Jackson's checked exceptions are rethrown unchecked so that the request methods' catch
	 * blocks receive them.
	 */
	private static String objectToJson(Object object) {
		try {
			ObjectMapper mapper = new ObjectMapper();
			return mapper.writeValueAsString(object);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static <T> T jsonToObject(String json, Class<T> t) {
		try {
			ObjectMapper mapper = new ObjectMapper();
			T obj = mapper.readValue(json, t);
			return obj;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
