package com.belrelor.oauth.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.belrelor.oauth.util.BaseAsyncTask;
import com.belrelor.oauth.util.SCardLog;
import com.belrelor.oauth.util.SCardPreferences;
import com.belrelor.oauth.util.SCardUtil;
import com.lansabex.nexledger.sdk.bso.apiclient.BSOHttpsClient;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AccessTokenVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AgreementVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.DisagreeInVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.ScopeVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.UserInfoVo;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * SCardManager 단일 instance 객체
 */
public class SCardManager {

	private static SCardManager uniqueInstance;
	private Dialog dialog;
	private String TAG = SCardManager.class.getName();

	public String clientid = "";		// 발급받은 client id
	public String clientsecret = "";	// 발급받은 client secret
	public String redirecturl = "";		// 발급받은 redirect url
	public String deviceid = "";
	private boolean useSCardPreference = false;
	public String authCode = "";
	public String accessToken = "";
	public String refreshToken = "";
	public long expiredate = 0;

	/**
	 * private constructor
	 */
	private SCardManager() {
	}

	/**
	 * SCardManager instance GET
	 *
	 * @return SCardManager instance
	 */
	public static SCardManager getInstance()
	{
		// Lazily created without synchronization; the callers shown use it from the main thread.
		if (uniqueInstance == null)
			uniqueInstance = new SCardManager();

		return uniqueInstance;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	/**
	 * Set the server to access
	 */
	public void setServer(String serverurl)
	{
		BSOHttpsClient.setEndpoint(serverurl);
	}

	/**
	 * Set the server to access
	 */
	public void setOperServer(boolean isOperServer)
	{
		if (isOperServer) {
			Log.d(TAG, "bso server set oper");
			BSOHttpsClient.setEndpoint("https://bso.example");
		} else {
			Log.d(TAG, "bso server set dev");
			BSOHttpsClient.setEndpoint("https://203.0.113.31:18810");
		}
	}

	/**
	 * bso server 와의 데이터 주고 받은 후 dialog 제어를 위한 dialog 세팅
	 *
	 * @param dialog dialog
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * get client SDK print log on/off
	 */
	public boolean isPrintLog() {
		return isPrintLog;
	}

	/**
	 * set client SDK print log on/off
	 */
	public void setPrintLog(boolean isPrintLog) {
		this.isPrintLog = isPrintLog;
	}

	/**
	 * Stored only by setPrintLog and read back by isPrintLog; no other line in this class reads
	 * it.
	 */
	private boolean isPrintLog = true;


	/**
	 * 초기 설정값 세팅
	 * SharedPreferences 설정곤 관련 없이 동작
	 * @param context : Activity context.
	 * @param clientid : App ID
	 * @param clientsecret : client secret for OAuth2 호출용, Secure key 용
	 * @param deviceid : deviceid 정보
	 *
	 */
	public void init(final Context context, String clientid, String clientsecret, String deviceid) {


		this.clientid = clientid;
		this.clientsecret = clientsecret;
		this.deviceid = deviceid;

		// This overload always loads the stored tokens, but leaves useSCardPreference unchanged,
		// so later token responses are saved only if that flag was already true.
		SCardPreferences scardpref = new SCardPreferences(context);
		this.accessToken = scardpref.getPrefSCardAccessToken();
		this.refreshToken = scardpref.getPrefSCardRefreshToken();
		this.expiredate = scardpref.getPrefSCardExpiredDate();

		Log.i(TAG, "SCardManager init====================");
		SCardLog.i(TAG, "clientid >> " + this.clientid);
		// Secrets and tokens are logged only as "****" or an empty string, so the logs show
		// whether a value is present without showing it.
		SCardLog.i(TAG, "clientsecret >> " + (SCardUtil.isEmpty(this.clientsecret) ? "" : "****"));
		SCardLog.i(TAG, "deviceid >> " + this.deviceid);
		SCardLog.i(TAG, "accessToken >> " + (SCardUtil.isEmpty(this.accessToken) ? "" : "****"));
		SCardLog.i(TAG, "refreshToken >> " + (SCardUtil.isEmpty(this.refreshToken) ? "" : "****"));
		SCardLog.i(TAG, "expiredate long >> " + this.expiredate);
		SCardLog.i(TAG, "expiredate >> " + isExpiredToken(this.expiredate));

		// Always switches to the operating endpoint, so a setServer call made before init is
		// overwritten; call setServer after init to use another endpoint.
		setOperServer(true);
	}

	/**
	 * SharedPreferences 를 사용할 지 여부 반영
	 * @param context : Activity context.
	 * @param useSCardPreference : SharedPreferences 를 사용할 지 여부, true !!
	 * @param clientid : App ID
	 * @param clientsecret : client secret for OAuth2 호출용, Secure key 용
	 * @param deviceid : deviceid 정보
	 * @param redirecturl redirect url
	 */
	public void init(Context context, boolean useSCardPreference, String clientid, String clientsecret, String deviceid, String redirecturl) {

		this.clientid = clientid;
		this.clientsecret = clientsecret;
		this.deviceid = deviceid;
		this.redirecturl = redirecturl;
		this.useSCardPreference = useSCardPreference;

		Log.i(TAG, "SCardManager init====================");
		SCardLog.i(TAG, "clientid >> " + this.clientid);
		SCardLog.i(TAG, "clientsecret >> " + (SCardUtil.isEmpty(this.clientsecret) ? "" : "****"));
		SCardLog.i(TAG, "deviceid >> " + this.deviceid);
		SCardLog.i(TAG, "redirecturl >> " + this.redirecturl);

		// When the flag is false the token fields keep whatever values they already held.
		if (this.useSCardPreference)
		{
			SCardPreferences scardpref = new SCardPreferences(context);
			this.accessToken = scardpref.getPrefSCardAccessToken();
			this.refreshToken = scardpref.getPrefSCardRefreshToken();

			this.expiredate = scardpref.getPrefSCardExpiredDate();
			SCardLog.i(TAG, "saved accessToken >> " + (SCardUtil.isEmpty(this.accessToken) ? "" : "****"));
			SCardLog.i(TAG, "saved refreshToken >> " + (SCardUtil.isEmpty(this.refreshToken) ? "" : "****"));

			SCardLog.i(TAG, "saved expiredate long >> " + this.expiredate);
			SCardLog.i(TAG, "saved expiredate >> " + isExpiredToken(this.expiredate));
		}

		// Same rule as in the other init: any earlier setServer call is replaced.
		setOperServer(true);
	}

	/**
	 * App Card 호출
	 *
	 * @param context activity context
	 */
	public void callAppCard(Context context) {

		Log.i(TAG, "call callAppCard");
		// map key value 리스트
		Map<String, String> callobj = new HashMap<String, String>();

		try {
			callobj.put("clientid", clientid);
			callobj.put("clientsecret", clientsecret);
			callobj.put("deviceid", deviceid);
			callobj.put("callbackscheme", context.getPackageName());

			// URLEncoder.encode throws NullPointerException on a null redirecturl. The catch then
			// skips the redirecturl entry, but clientid, clientsecret, deviceid and callbackscheme
			// are already in the map and the call still goes ahead.
			String encUrl = URLEncoder.encode(redirecturl, "UTF-8");

			callobj.put("redirecturl", encUrl);
		} catch(Exception e ) {
			e.printStackTrace();
		}

		String url ="scapcoauth://requestscoauth?";
		callAppCard(context, url, callobj);
	}

	/**
	 * App Card 호출
	 *
	 * @param context activity context
	 * @param redirect App card redirect url
	 */
	public void callAppCard(Context context, String redirect) {

		Log.i(TAG, "call callAppCard");
		// map key value 리스트
		Map<String, String> callobj = new HashMap<String, String>();

		try {
			callobj.put("clientid", clientid);
			callobj.put("clientsecret", clientsecret);
			callobj.put("deviceid", deviceid);
			callobj.put("callbackscheme", context.getPackageName());

			// Same rule as above: a null redirect drops only the redirecturl entry.
			String encUrl = URLEncoder.encode(redirect, "UTF-8");

			callobj.put("redirecturl", encUrl);
		} catch(Exception e ) {
			e.printStackTrace();
		}

		String url ="scapcoauth://requestscoauth?";
		callAppCard(context, url, callobj);
	}

	/**
	 * App Card 호출
	 *
	 * @param context activity context
	 * @param callobj App card key String
	 */
	public void callAppCard(Context context, Map<String, String> callobj) {

		Log.i(TAG, "call callAppCard");
		String url ="scapcoauth://requestscoauth?";
		callAppCard(context, url, callobj);
	}

	/**
	 * App Card 호출
	 *
	 * @param context : activity context.
	 * @param scheme : App Card call scheme.
	 * @param param : App Card parameter.
	 */
	public void callAppCard(Context context, String scheme, Map<String, String> param) {

		Log.i(TAG, "call callAppCard");

		StringBuffer sb = new StringBuffer("");

		// Builds key=value pairs joined by '&'. Only redirecturl is URL-encoded, by the callers
		// that build the map; other values go in as given, and a null key or value becomes an
		// empty string. HashMap iteration order is unspecified, so the order of the pairs varies.
		for(String key : param.keySet() ) {

			if( sb.length() > 0 ) {
				sb.append("&");
			}

			String value = param.get(key);

			if( key == null  )
				key = "";

			try {
				sb.append(key).append("=");

				if( value == null)
					value = "";

				sb.append(value);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		sb.append("&").append("sdkver").append("=").append("1.0.0");

		scheme = scheme + sb.toString();

		String package_name = context.getPackageName();

		Uri data = Uri.parse(scheme);
		Intent intent = new Intent(Intent.ACTION_VIEW, data);
		// Restricting the intent to one package means queryIntentActivities finds a match only
		// when that app is installed and handles the scheme.
		intent.setPackage("kr.co.belrelor.mpocket");

		// App Card 설치 여부 확인
		PackageManager manager = context.getPackageManager();

		List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
		boolean chgpocket_install = ((infos.size() > 0) ? true : false);


		SCardLog.i(TAG, "appCardScheme >> "+ data.getScheme());

		//설치여부에 따라 실행(또는 마켓 이동)
		if(chgpocket_install) {
			((Activity)context).startActivityForResult(intent, 900);
		} else {

			Intent intent_market;

			// The referrer is added only when the calling package name is non-empty.
			if( package_name == null || "".equals(package_name)) {
				//마켓이동
				intent_market = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=kr.co.belrelor.mpocket"));
			} else {
				intent_market = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=kr.co.belrelor.mpocket&referrer=" + package_name));
			}

			context.startActivity(intent_market);
		}
	}

	/**
	 * access token request
	 *
	 * @param callback caller SCardAuthResponse
	 * @param strAuthcode authcode value
	 */
	public void reqGetAccessToken(SCardAuthResponse callback, String strAuthcode) {

		Log.i(TAG, "call reqGetAccessToken");
		if (!SCardUtil.isEmpty(strAuthcode))
		{
			AccessTokenVo inObj = new AccessTokenVo();
			inObj.setClientId(clientid);
			inObj.setClientSecret(clientsecret);
			inObj.setDeviceInfo(deviceid);
			inObj.setRedirectUri(redirecturl);
			inObj.setCode(strAuthcode);

			reqGetAccessToken(callback, inObj);
		}
		else
		{
			// Local input checks report error code 100. The first argument is the request type,
			// using the same codes as getCommonAsyncTask.
			callback.SCardAuthResFail(1, null, 100, "authcode is null");
		}
	}

	/**
	 * access token request  force method
	 * You must pass all the parameters directly.
	 *
	 * @param callback caller SCardAuthResponse
	 * @param clientid for Scard oauth, clientid
	 * @param clientsecret for Scard oauth, clientsecret
	 * @param redirectUrl for Scard oauth, redirectUrl
	 * @param strAuthcode authcode value
	 * @param deviceid for Scard oauth, deviceid
	 */
	public void reqGetAccessToken(SCardAuthResponse callback, String clientid, String clientsecret, String redirectUrl, String strAuthcode, String deviceid) {

		Log.i(TAG, "call reqGetAccessToken");
		// Only clientid is checked here; an empty auth code or secret is still sent to the server.
		if (clientid != null && clientid.length() > 0)
		{
			AccessTokenVo inObj = new AccessTokenVo();
			inObj.setClientId(clientid);
			inObj.setClientSecret(clientsecret);
			inObj.setRedirectUri(redirectUrl);
			inObj.setCode(strAuthcode);
			inObj.setDeviceInfo(deviceid);

			reqGetAccessToken(callback, inObj);
		}
		else
		{
			callback.SCardAuthResFail(1, null, 100, "");
		}
	}

	/**
	 * access token request  force method
	 * You must pass the authcode and redirectUri parameters directly.
	 * Parameters other than authcode and redirectUri should be used by the values held by the instance.

	 * @param callback caller SCardAuthResponse
	 * @param strAuthcode authcode value
	 * @param redirectUri for Scard oauth, redirectUrl
	 */
	public void reqGetAccessToken(SCardAuthResponse callback, String strAuthcode, String redirectUri) {

		Log.i(TAG, "call reqGetAccessToken");
		if (!SCardUtil.isEmpty(strAuthcode))
		{
			AccessTokenVo inObj = new AccessTokenVo();
			inObj.setClientId(clientid);
			inObj.setClientSecret(clientsecret);
			inObj.setDeviceInfo(deviceid);
			inObj.setRedirectUri(redirectUri);
			inObj.setCode(strAuthcode);

			reqGetAccessToken(callback, inObj);
		}
		else
		{
			callback.SCardAuthResFail(1, null, 100, "");
		}
	}


	/**
	 * access token request
	 *
	 * @param callback caller SCardAuthResponse
	 * @param inputobj AccessTokenVo
	 */
	public void reqGetAccessToken(SCardAuthResponse callback, AccessTokenVo inputobj) {

		Log.i(TAG, "call reqGetAccessToken");
		// A null VO is ignored silently and the callback is never called.
		if (inputobj != null)
			new getCommonAsyncTask().execute(callback, 1, inputobj);
	}

	/**
	 * access token request  with refresh token
	 *
	 * @param callback caller SCardAuthResponse
	 */
	public void reqGetAccessTokenWithRT(SCardAuthResponse callback, String redirectUrl) {

		Log.i(TAG, "call reqGetAccessTokenWithRT");
		// 입력값 미사용
		if (SCardUtil.isEmpty(refreshToken))
			callback.SCardAuthResFail(2, null, 100, "refreshtoken is null");
		else
			reqGetAccessTokenWithRT(callback, redirecturl, refreshToken);
	}

	/**
	 * access token request  with refresh token  force method
	 * You must pass directly input parameter.
	 *
	 * @param callback caller SCardAuthResponse
	 * @param redirectUri Scard oauth redirect uri
	 * @param strRefresToken refresh token
	 */
	public void reqGetAccessTokenWithRT(SCardAuthResponse callback, String redirectUri,  String strRefresToken) {

		Log.i(TAG, "call reqGetAccessTokenWithRT");
		if (!SCardUtil.isEmpty(strRefresToken))
		{
			AccessTokenVo inObj = new AccessTokenVo();
			inObj.setClientId(clientid);
			inObj.setClientSecret(clientsecret);
			inObj.setDeviceInfo(deviceid);
			inObj.setRedirectUri(redirectUri);
			inObj.setRefreshToken(strRefresToken);

			reqGetAccessTokenWithRT(callback, inObj);
		}
		else
		{
			callback.SCardAuthResFail(2, null, 100, "refreshtoken is null");
		}
	}

	/**
	 * access token request  with refresh token
	 *
	 * @param callback caller SCardAuthResponse
	 * @param inputobj AccessTokenVo
	 */
	public void reqGetAccessTokenWithRT(SCardAuthResponse callback, AccessTokenVo inputobj) {

		Log.i(TAG, "call reqGetAccessTokenWithRT");
		if (inputobj != null)
			new getCommonAsyncTask().execute(callback, 2, inputobj);
	}

	/**
	 * check access token validation
	 *
	 * @param callback presenter return
	 * @param strAccesstoken - accesstoken value
	 */
	public void reqCheckAccessToken(SCardAuthResponse callback, String strAccesstoken) {
		Log.i(TAG, "call reqCheckAccessToken");
		if (!SCardUtil.isEmpty(strAccesstoken))
		{
			UserInfoVo inputobj = new UserInfoVo();
			inputobj.setAccessToken(strAccesstoken);
			inputobj.setClientSecret(clientsecret);
			reqCheckAccessToken(callback, inputobj);
		}
		else
		{
			callback.SCardAuthResFail(7, null, 100, "inputdata is null");
		}
	}

	/**
	 * check access token validation  force method
	 *
	 * @param callback callback interface
	 * @param strAccesstoken - accesstoken value
	 * @param scardClientsecret - Scard oAuth client secret
	 */
	public void reqCheckAccessToken(SCardAuthResponse callback, String strAccesstoken, String scardClientsecret) {
		Log.i(TAG, "call reqCheckAccessToken");
		// Unlike the overload above, this one also rejects an empty client secret.
		if (!SCardUtil.isEmpty(strAccesstoken)  && !SCardUtil.isEmpty(scardClientsecret))
		{
			UserInfoVo inputobj = new UserInfoVo();
			inputobj.setAccessToken(strAccesstoken);
			inputobj.setClientSecret(scardClientsecret);
			reqCheckAccessToken(callback, inputobj);
		}
		else
		{
			callback.SCardAuthResFail(7, null, 100, "inputdata is null");
		}
	}

	/**
	 * check access token validation
	 *
	 * @param callback caller SCardAuthResponse
	 * @param inputobj UserInfoVo
	 */
	public void reqCheckAccessToken(SCardAuthResponse callback, UserInfoVo inputobj) {

		Log.i(TAG, "call reqCheckAccessToken");
		if (inputobj != null)
			new getCommonAsyncTask().execute(callback, 7, inputobj);
	}


	/**
	 * Scard oauth 를 통한 오픈 api 호출로 access token, refresh token 으로 사용자 정보 조회
	 * open api 호출 중 access token 이 없거나 만료되었을 경우 refresh token 을 이용하여 access token 요청
	 * access token 이 갱신된 경우 userinfo 까지 가져와서 처리
	 * @param callback caller SCardAuthResponse
	 */
	public void reqGetUserInfo(SCardAuthResponse callback) {

		Log.i(TAG, "call reqGetUserInfo");
		// Works on a snapshot of the fields taken at entry; the refresh path in
		// reqGetAccessTokenWithRTUserInfo reads the fields again.
		String accesstoken = accessToken;
		String refreshtoken = refreshToken;
		long expiredate = this.expiredate;

		// 가지고 있는 access token 이 없을 때
		if (SCardUtil.isEmpty(accesstoken))
		{
			SCardLog.i(TAG, "case -> accesstoken is null");
			callback.SCardAuthResFail(3, null, 100, "accesstoken is empty");
		}
		else
		{
			// access token 이 만료되었을 때
			if (isExpiredToken(expiredate)) {
				SCardLog.i(TAG, "case -> accesstoken is expired");
				// refresh token 이 없을 때
				if (SCardUtil.isEmpty(refreshtoken))
				{
					SCardLog.i(TAG, "case -> refreshtoken is null");
					// Error 203 tells the caller that no refresh is possible and a new
					// authorization code is needed.
					callback.SCardAuthResFail(3, null, 203, "refreshtoken is null >> need request accesstoken");
				}
				else
				{
					SCardLog.i(TAG, "case -> refreshtoken is not null -> request accesstoken with refreshtoken");
					// access token 조회 -> access token 과 refresh token 상태 변경 -> 사용자 정보 조회
					reqGetAccessTokenWithRTUserInfo(callback);
				}
			} else {
				// 사용자 정보 조회
				SCardLog.i(TAG, "case -> request userinfo");
				UserInfoVo inputobj = new UserInfoVo();
				inputobj.setAccessToken(getInstance().accessToken);
				inputobj.setDeviceInfo(deviceid);
				inputobj.setClientSecret(clientsecret);

				reqGetUserInfo(callback, inputobj);
			}
		}
	}


	/**
	 * Scard oauth 를 통한 오픈 api 호출로 access token 으로 사용자 정보 조회
	 *
	 * @param callback caller SCardAuthResponse
	 * @param strAccessToken open api client access token (scard oauth access token)
	 */
	public void reqGetUserInfo(SCardAuthResponse callback, String strAccessToken) {

		Log.i(TAG, "call reqGetUserInfo");
		String accesstoken = strAccessToken;

		if (SCardUtil.isEmpty(accesstoken)) {
			Log.e(TAG, "accesstoken is null");
			callback.SCardAuthResFail(3, null, 100, "accesstoken is null");
		} else {
			// 사용자 정보 조회
			UserInfoVo inputobj = new UserInfoVo();
			inputobj.setAccessToken(accesstoken);
			inputobj.setDeviceInfo(deviceid);
			inputobj.setClientSecret(clientsecret);

			reqGetUserInfo(callback, inputobj);
		}
	}


	/**
	 * get user info
	 *
	 * @param callback caller SCardAuthResponse
	 * @param inputobj UserInfoVo
	 */
	public void reqGetUserInfo(SCardAuthResponse callback, UserInfoVo inputobj) {

		Log.i(TAG, "call reqGetUserInfo");
		if (inputobj != null)
			new getCommonAsyncTask().execute(callback, 3, inputobj);
	}


	/**
	 * client id 에 대한 권한 정보 조회
	 *
	 * @param callback caller SCardAuthResponse
	 */
	public void reqGetScope(SCardAuthResponse callback) {

		Log.i(TAG, "call reqGetScope");
		if (!SCardUtil.isEmpty(clientid))
		{
			ScopeVo inObj = new ScopeVo();
			inObj.setClientId(clientid);
			reqGetScope(callback, inObj);
		}
		else
		{
			callback.SCardAuthResFail(4, null, 100, "clientid is null");
		}
	}

	/**
	 * get scope info
	 *
	 * @param callback caller SCardAuthResponse
	 * @param inputobj ScopeVo
	 */
	public void reqGetScope(SCardAuthResponse callback, ScopeVo inputobj) {
		Log.i(TAG, "call reqGetScope");
		if (inputobj != null)
			new getCommonAsyncTask().execute(callback, 4, inputobj);
	}

	/**
	 * save user agreement
	 *
	 * @param callback caller SCardAuthResponse
	 * @param inputobj AgreementVo
	 */
	public void reqSaveAgreement(SCardAuthResponse callback, AgreementVo inputobj) {

		Log.i(TAG, "call reqSaveAgreement");
		if (inputobj != null)
			new getCommonAsyncTask().execute(callback, 5, inputobj);
	}


	/**
	 * access token 갱신 프로세스
	 *
	 * access token 이 만료 시 refresh toen 을 이용해서 access token 을 재발급 하고 내부에서 저장 프로세스 처리
	 *
	 * @param callback caller SCardAuthResponse
	 */
	public void reqGetAccessTokenWithRTUserInfo(SCardAuthResponse callback) {

		Log.i(TAG, "call reqGetAccessTokenWithRTUserInfo");
		// The refreshToken field is not checked here; reqGetUserInfo calls this only when the
		// field is non-empty.
		AccessTokenVo inObj = new AccessTokenVo();
		inObj.setClientId(clientid);
		inObj.setClientSecret(clientsecret);
		inObj.setDeviceInfo(deviceid);
		inObj.setRedirectUri(redirecturl);
		inObj.setRefreshToken(refreshToken);

		new getCommonAsyncTask().execute(callback, 6, inObj);
	}

	/**
	 * 연결끊기
	 *
	 * @param callback caller SCardAuthResponse
	 * @param strAccessToken - accesstoken value
	 */
	public void reqDisAgree(SCardAuthResponse callback, String strAccessToken) {

		Log.i(TAG, "call reqDisagree");
		if (!SCardUtil.isEmpty(strAccessToken))
		{
			DisagreeInVo inputobj = new DisagreeInVo();
			inputobj.setClientSecret(clientsecret);
			inputobj.setAccessToken(strAccessToken);
			reqDisAgree(callback, inputobj);
		}
		else
		{
			callback.SCardAuthResFail(8, null, 100, "accesstoken is null");
		}
	}

	/**
	 * 연결끊기
	 *
	 * @param callback caller SCardAuthResponse
	 * @param inputobj DisagreeInVo
	 */
	public void reqDisAgree(SCardAuthResponse callback, DisagreeInVo inputobj) {

		Log.i(TAG, "call reqDisagree");
		if (inputobj != null)
			new getCommonAsyncTask().execute(callback, 8, inputobj);
	}

	/**
	 * Token 관련 정보 저장
	 *
	 * SharedPreference 사용 시 access , refresh token, expired date 를 전역 변수에 저장함
	 *
	 * @param context Activity context
	 * @param obj AccessTokenVo
	 */
	public void setTokenInfo(Context context, AccessTokenVo obj) {

		// Does nothing unless useSCardPreference is true, and only the six-argument init sets that
		// flag; otherwise the fields and the store keep their old tokens.
		if (useSCardPreference)
		{
			//preference 초기화
			SCardPreferences scardpref = new SCardPreferences(context);
			// The store is cleared before the three saves, so no value from an earlier token set
			// can sit next to the new ones.
			scardpref.removeAllPreferences();
			scardpref.savePrefSCardAccessToken(obj.getAccessToken());
			scardpref.savePrefSCardRefreshToken(obj.getRefreshToken());
			scardpref.savePrefSCardExpiredDate(obj.getExpireDate());

			// The fields are updated after the store, so the fields and the store hold the same
			// token set once this returns.
			this.accessToken = obj.getAccessToken();
			this.refreshToken = obj.getRefreshToken();
			this.expiredate = obj.getExpireDate();
		}
	}

	/**
	 * Returns true when tokendate, in epoch milliseconds, is strictly before the current time; a
	 * value equal to now counts as not expired. The default 0, where nothing was stored, always
	 * counts as expired. The formatted strings are built only for the debug log.
	 */
	public boolean isExpiredToken(long tokendate)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getDefault());

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(tokendate);

		String strDate1 = dateFormat.format(cal.getTime());

		long currentdate = System.currentTimeMillis();

		String strDate2 = dateFormat.format(new Date(currentdate));

		SCardLog.d(TAG, "expiredate long >> " + tokendate);
		SCardLog.d(TAG, "currentdate long >> " + currentdate);

		SCardLog.d(TAG, "expiredate >> " + strDate1);
		SCardLog.d(TAG, "currentdate >> " + strDate2);

		// Example: tokendate 1000 and currentdate 1001 give true; tokendate 1001 and currentdate
		// 1001 give false.
		if (tokendate < currentdate)
		{
			Log.e(TAG, "token is expired");
			return true;
		}
		else
		{
			Log.e(TAG, "token is not expired");
			return false;
		}

	}


	/**
	 * params: callback, request type (1 access token, 2 refresh, 3 user info, 4 scope,
	 * 5 agreement, 6 refresh then user info, 7 token check, 8 disagree), request vo
	 */
	private class getCommonAsyncTask extends BaseAsyncTask<Object, Void, Object> {

		/**
		 * Filled from params in doInBackground and read back in onPostExecute or onCancelled.
		 */
		private SCardAuthResponse callback;
		private int reqCd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A single dialog, held by the singleton, is shown for every request and dismissed in
			// onPostExecute.
			if (getInstance().dialog != null)
				getInstance().dialog.show();
		}

		@Override
		protected Object doInBackground(Object... params) {
			callback = (SCardAuthResponse)params[0];
			reqCd = (Integer)params[1];

			if (reqCd == 1)
			{
				AccessTokenVo inObj = (AccessTokenVo) params[2];
				return BSOHttpsClient.getAccesToken(inObj);
			}
			else if (reqCd == 2)
			{
				AccessTokenVo inObj = (AccessTokenVo) params[2];
				return BSOHttpsClient.getAccesTokenWithRT(inObj);
			}
			else if (reqCd == 7)
			{
				UserInfoVo inputobj = (UserInfoVo) params[2];
				return BSOHttpsClient.checkAccessToken(inputobj);
			}
			else if (reqCd == 3)
			{
				UserInfoVo inputobj = (UserInfoVo) params[2];
				return BSOHttpsClient.getUserInfo(inputobj);
			}
			else if (reqCd == 4)
			{
				ScopeVo inputobj = (ScopeVo) params[2];
				return BSOHttpsClient.getScope(inputobj);
			}
			else if (reqCd == 5)
			{
				AgreementVo inputobj = (AgreementVo) params[2];
				return BSOHttpsClient.saveAgreement(inputobj);
			}
			else if (reqCd == 6)
			{
				AccessTokenVo inObj = (AccessTokenVo) params[2];
				return BSOHttpsClient.getAccesTokenWithRT(inObj);
			}
			else if (reqCd == 8)
			{
				DisagreeInVo inputobj = (DisagreeInVo) params[2];
				return BSOHttpsClient.disagree(inputobj);
			}
			else
				return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			if (getInstance().dialog != null)
				getInstance().dialog.dismiss();

			SCardLog.d(TAG, "result VO >> " + result);
			if (result != null)
			{

				// switch 및 case문 사용
				switch (reqCd)
				{
				// Refresh then user info: after a successful refresh, reqGetUserInfo(callback)
				// runs again and reads the accessToken, refreshToken and expiredate fields that
				// setTokenInfo has just written.
				case 6 :
					AccessTokenVo gatobj1 = (AccessTokenVo)result;
					if (gatobj1.getErrorCode() == 0)
					{
						// The callback is cast to Context, so the object passed as callback for
						// codes 1, 2 and 6 must also be a Context, normally the calling Activity.
						setTokenInfo((Context) callback, gatobj1);
						reqGetUserInfo(callback);
					}
					else
					{
						callback.SCardAuthResFail(reqCd, gatobj1, gatobj1.getErrorCode(), gatobj1.getErrorDescription());
					}
					break;
				case 1 :
					AccessTokenVo gatobj = (AccessTokenVo)result;
					if (gatobj.getErrorCode() == 0)
					{
						setTokenInfo((Context) callback, gatobj);
						callback.SCardAuthResSucc(reqCd, gatobj);
					}
					else
					{
						callback.SCardAuthResFail(reqCd, gatobj, gatobj.getErrorCode(), gatobj.getErrorDescription());
					}
					break;
				case 2 :
					AccessTokenVo gattobj = (AccessTokenVo)result;
					if (gattobj.getErrorCode() == 0)
					{
						setTokenInfo((Context) callback, gattobj);
						callback.SCardAuthResSucc(reqCd, gattobj);
					}
					else
					{
						callback.SCardAuthResFail(reqCd, gattobj, gattobj.getErrorCode(), gattobj.getErrorDescription());
					}
					break;
				case 3 :
					UserInfoVo guiobj = (UserInfoVo)result;
					if (guiobj.getErrorCode() == 0)
					{
						callback.SCardAuthResSucc(reqCd, guiobj);
					}
					else
					{
						callback.SCardAuthResFail(reqCd, guiobj, guiobj.getErrorCode(), guiobj.getErrorDescription());
					}
					break;
				case 5 :
					// Code 5 hands the raw result to the success callback without checking an
					// error code.
					callback.SCardAuthResSucc(reqCd, result);

					break;
				case 7 :
					AgreementVo catobj = (AgreementVo)result;
					if (catobj.getErrorCode() == 0)
					{
						callback.SCardAuthResSucc(reqCd, catobj);
					}
					else
					{
						callback.SCardAuthResFail(reqCd, catobj, catobj.getErrorCode(), catobj.getErrorDescription());
					}

					break;
				case 4 :
					ScopeVo gsobj = (ScopeVo)result;
					if (gsobj.getErrorCode() == 0)
					{
						callback.SCardAuthResSucc(reqCd, gsobj);
					}
					else
					{
						callback.SCardAuthResFail(reqCd, gsobj, gsobj.getErrorCode(), gsobj.getErrorDescription());
					}

					break;
				case 8 :
					DisagreeInVo disobj = (DisagreeInVo)result;
					if (disobj.getErrorCode() == 0)
					{
						callback.SCardAuthResSucc(reqCd, disobj);
					}
					else
					{
						callback.SCardAuthResFail(reqCd, disobj, disobj.getErrorCode(), disobj.getErrorDescription());
					}

					break;
				// A request code not handled above reports request type -1 with error 999.
				default :
					callback.SCardAuthResFail(-1, null, 999, "");
					break;
				}
			}
			else
			{
				// A null result, either from an unknown code in doInBackground or from a null
				// client response, reports error 999 for the same request type.
				Log.e(TAG, "onPostExecute call SCardAuthResFail()");
				callback.SCardAuthResFail(reqCd, null, 999, "");
			}
		}

		@Override
		protected void onCancelled() {
			// callback and reqCd are set only in doInBackground, so this relies on that method
			// having run.
			Log.e(TAG, "onCancelled call SCardAuthResFail()");
			callback.SCardAuthResFail(reqCd, null, 999, "");
		}
	}
}
