/*
 * Holds shared constants: two server base addresses, an SDK version string, query-parameter key
 * names, integer codes 1 to 8, a separate code 900, a custom-scheme URI prefix and a package-name
 * string. Every member is public static final, so values are compile-time constants.
 */
package com.belrelor.oauth.constant;

public class SCardConstants {

    public static final String SDK_SERVER_OPER = "https://oauth-server.example";
    /**
     * The second address uses a raw IPv4 host with explicit port 18810, unlike the first, which
     * uses a host name and the default HTTPS port.
     */
    public static final String SDK_SERVER_DEV = "https://203.0.113.31:18810";
    public static final String SDK_VER = "1.0.0";

    /**
     * All fifteen keys are distinct lowercase strings, so a parameter map built from them has no
     * key collisions.
     */
    public static final String SCARD_SCHEME_KEY_SDKVER = "sdkver";
    public static final String SCARD_SCHEME_KEY_RESPONSETYPE = "responsetype";
    public static final String SCARD_SCHEME_KEY_CALLBACKSCHEME = "callbackscheme";
    public static final String SCARD_SCHEME_KEY_CLIENTID = "clientid";
    public static final String SCARD_SCHEME_KEY_CLIENTSECRET = "clientsecret";
    public static final String SCARD_SCHEME_KEY_REDIRECTURL = "redirecturl";
    public static final String SCARD_SCHEME_KEY_OAUTHTYPE = "scardoauthtype";
    public static final String SCARD_SCHEME_KEY_DEVICEID = "deviceid";
    public static final String SCARD_SCHEME_KEY_DATA = "scardrtdata";
    public static final String SCARD_SCHEME_KEY_AUTHCODE = "authcode";
    public static final String SCARD_SCHEME_KEY_RESULTCODE = "scardrtcode";
    public static final String SCARD_SCHEME_KEY_RESULTMSG = "scardrtmsg";
    public static final String SCARD_SCHEME_KEY_SCARDCBSCHM = "scardcbschm";
    public static final String SCARD_SCHEME_KEY_SCOPE = "scope";
    public static final String SCARD_SCHEME_KEY_AUTHRESULT = "authresult";

    /**
     * Codes run consecutively from 1 to 8 with no duplicates.
     */
    public static final int SCARD_OAUTH_REQ_ACCESSTOKEN = 1;
    public static final int SCARD_OAUTH_REQ_ACCESSTOKEN_WITHRT = 2;
    public static final int SCARD_OAUTH_REQ_USERINFO = 3;
    public static final int SCARD_OAUTH_REQ_SCOPE = 4;
    public static final int SCARD_OAUTH_REQ_SAVEAGREEMENT = 5;
    public static final int SCARD_OAUTH_REQ_ACCESSTOKEN_WITHRT_USERINFO = 6;
    public static final int SCARD_OAUTH_REQ_CHK_ACCESSTOKEN = 7;
    public static final int SCARD_OAUTH_REQ_DISAGREE = 8;

    /**
     * At 900 this lies outside the 1 to 8 range, so it cannot collide with those codes.
     */
    public static final int SCARD_OAUTH_SCHEME_KEY_REQCODE = 900;

    /**
     * Ends with a question mark, so a query string can be appended directly.
     */
    public static final String SCARD_OAUTH_SCHEME_APPCARD = "scapcoauth://requestscoauth?";

    public static final String PACKAGE_NAME_APPCARD = "kr.co.belrelor.mpocket";
}
