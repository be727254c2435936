/*
 * Manages the member account lifecycle. It starts a social login through one of several provider
 * handlers, then calls the member API through NetworkUtil to look up, register, modify, log in,
 * log out and remove the member. Each request reports back through the caller's OnResponseListener
 * with the caller's requestCode: OnRequestSuccess, OnRequestError with the server result code, or
 * OnRequestFail with an HTTP status (0 when no response arrived). Successful lookup, sign-up and
 * login store the returned API token in PreferenceUtil and the member data in the UserModel
 * singleton, while logout and leave clear both. The only instance state is the Facebook handler,
 * so loginFacebook must run before getFacebookCallbackManager on the same instance.
 */
package com.belrelor.mls.domain.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.google.gson.JsonObject;
import com.kakao.auth.AuthType;
import com.kakao.auth.Session;
import com.nhn.android.naverlogin.OAuthLogin;
import com.belrelor.mls.MlsApplication;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.CommonConstant;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.response.UserInfoResponse;
import com.belrelor.mls.domain.executor.sns.SnsDelegator;
import com.belrelor.mls.domain.model.sns.FacebookOauthLoginHandler;
import com.belrelor.mls.domain.model.sns.KakaoOAuthLoginHandler;
import com.belrelor.mls.domain.model.sns.NaverOAuthLoginHandler;
import com.belrelor.mls.domain.model.sns.SamsungAppcardLoginHandler;
import com.belrelor.mls.domain.model.sns.BelrelorLoginHandler;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.Logout;

import org.json.JSONObject;

/**
 * The API_* endpoint names used below are inherited from the two supertypes rather than imported,
 * so each request method refers to them unqualified.
 */
public class LoginModel extends URLConstant implements CommonConstant {

	/**
	 * Kept as a field, unlike the other login handlers, so a later getFacebookCallbackManager call
	 * reaches the handler created by the latest loginFacebook; it is null until then and replaced
	 * on every call.
	 */
	private FacebookOauthLoginHandler handler = null;

	/**
	 * Prefixes each message with "LoginModel]" and logs it under the same "hbc" tag most calls in
	 * this class use.
	 */
	static void log(String str) {
		LogMLS.d("hbc", "LoginModel]" + str);
	}

	/**
	 * 카카오톡 로그인 inital
	 *
	 * @param act
	 *            Activity
	 * @param requestCode
	 *            Api Container requestcode
	 * @param listener
	 *            onResponseListener
	 */
	public void loginKakao(Activity act, int requestCode, OnResponseListener listener) {
		// The handler carries requestCode and listener, so the Kakao session callback can report
		// the result to the caller.
		KakaoOAuthLoginHandler kakaoOAuthLoginHandler = new KakaoOAuthLoginHandler(requestCode, listener);
		// Closing the current session first drops any earlier Kakao login, so the callback added
		// next reacts to this attempt rather than to a session that is already open.
		Session.getCurrentSession().close();
		// The callback is registered before any open call, so it is in place when the session
		// state changes.
		Session.getCurrentSession().addCallback(kakaoOAuthLoginHandler);
		// checkAndImplicitOpen tries to reopen from a cached token without UI; only when it
		// returns false does the code start an interactive login through KakaoTalk on the given
		// activity.
		if (!Session.getCurrentSession().checkAndImplicitOpen()) {
			Session.getCurrentSession().open(AuthType.KAKAO_TALK, act);
		}
	}

	/**
	 * 네이버 로그인 inital
	 *
	 * @param ctx
	 *            Context
	 * @param requestCode
	 *            Api Container requestcode
	 * @param listener
	 *            onResponseListener
	 */
	public void loginNaver(Context ctx, int requestCode, OnResponseListener listener) {
		// OAuthLogin is a singleton, so the init below reconfigures the shared instance on every
		// call.
		OAuthLogin mOAuthLoginInstance = OAuthLogin.getInstance();
		// Client id and secret are read from string resources, so they follow the app's resource
		// configuration rather than code.
		String mOAuthClientId = ctx.getString(R.string.naver_client_id);
		String mOAuthClientSecret = ctx.getString(R.string.naver_client_secret);
		String mOAuthClientName = "네이버 아이디로 로그인";
		// Deleting the stored token before init forces a fresh Naver login instead of reusing a
		// previous session.
		mOAuthLoginInstance.logoutAndDeleteToken(ctx);
		mOAuthLoginInstance.init(ctx, mOAuthClientId, mOAuthClientSecret, mOAuthClientName);
		NaverOAuthLoginHandler handler = new NaverOAuthLoginHandler(ctx, requestCode, listener);
		// ctx is cast to Activity, so callers must pass an Activity; any other Context throws
		// ClassCastException here before the login screen starts.
		mOAuthLoginInstance.startOauthLoginActivity((Activity) ctx, handler);
	}

	/**
	 * 페이스북 로그인 inital
	 *
	 * @param act
	 *            Activity
	 * @param requestCode
	 *            Api Container requestcode
	 * @param listener
	 *            onResponseListener
	 */
	public void loginFacebook(Activity act, int requestCode, OnResponseListener listener) {
		// Each call builds a new handler and overwrites the field, so only the latest Facebook
		// attempt's callback manager stays reachable.
		handler = new FacebookOauthLoginHandler(act, requestCode, listener);
		handler.startLogin();
	}

	/**
	 * BelreLor 로그인 inital
	 *
	 * @param act
	 *            Activity
	 */
	public void loginBelrelor(Activity act, int requestCode) {
		// Only the activity and requestCode are passed, so this handler reports its outcome
		// outside OnResponseListener.
		BelrelorLoginHandler handler = new BelrelorLoginHandler(act, requestCode);
		handler.startLogin();
	}

	/**
	 * SamsungAppCard 로그인 inital
	 *
	 * @param act
	 *            Activity
	 */
	public void loginSamsungAppcard(Activity act, int requestCode) {
		// As with the Belrelor login, no listener is passed; the handler receives only the
		// activity and requestCode.
		SamsungAppcardLoginHandler handler = new SamsungAppcardLoginHandler(act, requestCode);
		handler.startLogin();
	}

	/**
	 * 페이스북 콜백 매니저 가져오기
	 *
	 * @return CallbackManager
	 */
	public CallbackManager getFacebookCallbackManager() {
		// Precondition: loginFacebook must have run on this instance, because handler starts as
		// null.
		return handler.getFacebookCallbackManager();
	}

	/**
	 * API_GET_MEMBER_JOIN 회원 조회
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param listener
	 *            onResponseListener
	 */
	public void getMemberJoin(final int requestCode, final OnResponseListener listener) {
		// The stored SNS key identifies the member; it is sent as the socialId header rather than
		// in a body.
		String snskey = PreferenceUtil.getSnsKey();
		// The key is masked in the log; only whether it is present shows, as "***" or null.
		LogMLS.d("hbc", "snskey : " + (snskey != null ? "***" : null));
		NetworkUtil.getRequest(API_GET_MEMBER_JOIN).addHeader("socialId", snskey)
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {

					@Override
					public void onResponse(UserInfoResponse result) {

						// "0000" is the success code checked here. Any other code, including null,
						// goes to OnRequestError at the else branch.
						if (result.getResultCode() != null && result.getResultCode().equals("0000")) {

							// A success code with no data is still treated as an error, and "0000"
							// is passed as its code.
							if (result.getData() == null) {
								listener.OnRequestError(requestCode, result.getResultCode());
								return;
							}
							// joinTp picks the outcome. "A" stores the token and user and
							// succeeds, "B" fails with 9002, "C" fails with 9003. Any other value
							// fires no callback at all.
							String joinTp = result.getData().getJoinTp();
							if (joinTp.equals("A")) {
								// The token is stored before insertUser, so the user record and
								// later token requests see the new token.
								PreferenceUtil.setApiToken(result.getData().getApiToken());
								UserModel.getInstance().insertUser(result.getData());
								listener.OnRequestSuccess(requestCode);
							} else if (joinTp.equals("B")) {
								listener.OnRequestFail(requestCode, 9002);
							} else if (joinTp.equals("C")) {
								listener.OnRequestFail(requestCode, 9003);
							}

						} else {
							listener.OnRequestError(requestCode, result.getResultCode());
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// A server reply yields its HTTP status, e.g. 500; a timeout or lost
						// connection has no networkResponse and is reported as 0.
						if (volleyError.networkResponse != null) {
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							listener.OnRequestFail(requestCode, 0);
						}
					}
				}).execute();

	}

	/**
	 * API_GET_MEMBER_JOIN 회원 조회
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param listener
	 *            onResponseListener
	 */
	public void getMemberToken(final int requestCode, final OnResponseListener listener) {
		// Same lookup as getMemberJoin, but it can fall back to the key held in UserModel when
		// preferences hold an empty string.
		String snskey = PreferenceUtil.getSnsKey();
		if (snskey.equals("")) {
			snskey = UserModel.getInstance().getSnsKey();
		}
		// Example: preferences hold "" and UserModel returns null, so the method fails with 0 here
		// without sending a request.
		if (snskey == null) {
			listener.OnRequestFail(requestCode, 0);
			return;
		}

		// A fallback that yields an empty string skips the request and fails with 0 in the else
		// branch below.
		if (!snskey.equals("")) {

			NetworkUtil.getRequest(API_GET_MEMBER_JOIN).addHeader("socialId", snskey)
					.withTargetClass(UserInfoResponse.class)
					.withListener(new Response.Listener<UserInfoResponse>() {

						@Override
						public void onResponse(UserInfoResponse result) {

							if (result.getResultCode() != null && result.getResultCode().equals("0000")) {

								if (result.getData() == null) {
									listener.OnRequestError(requestCode, result.getResultCode());
									return;
								}
								String joinTp = result.getData().getJoinTp();
								// Only join type "A" stores a token; "B" and "C" map to the same
								// 9002 and 9003 fail codes as getMemberJoin.
								if (joinTp.equals("A")) {
									PreferenceUtil.setApiToken(result.getData().getApiToken());

									UserModel.getInstance().insertUser(result.getData());
                                    LogMLS.d("NHM","Get token by snskey");
									listener.OnRequestSuccess(requestCode);
								} else if (joinTp.equals("B")) {
									listener.OnRequestFail(requestCode, 9002);
								} else if (joinTp.equals("C")) {
									listener.OnRequestFail(requestCode, 9003);
								}

							} else {
								listener.OnRequestError(requestCode, result.getResultCode());
							}
						}
					})
					.withErrorListener(new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							// Without a networkResponse there is no HTTP status, so 0 marks a
							// transport failure.
							if (volleyError.networkResponse != null) {

								listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
							} else {
								listener.OnRequestFail(requestCode, 0);
							}
						}
					}).execute();
		}
		else {

			listener.OnRequestFail(requestCode, 0);
		}




	}

	/**
	 * API_GET_MEMBER_NICK 닉네임 조회
	 *
	 * @param requestCode
	 *            requestCode
	 * @param nickName
	 *            닉네임
	 * @param listener
	 *            listener
	 */
	public void checkNickName(final int requestCode,String nickName, final OnResponseListener listener) {

		// The request body is a single JSON member, {"nickname": nickName}, posted without a token
		// or socialId header.
		JsonObject jObject = new JsonObject();
		jObject.addProperty("nickname", nickName);

		NetworkUtil.postRequest(API_GET_MEMBER_NICK)
				.withBody(jObject.toString())
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {

					@Override
					public void onResponse(UserInfoResponse result) {
						LogMLS.d("hbc", "getData : " + result);
						// useYn "Y" means the nickname is available. Any other value, including
						// null, is reported as error "9999", so callers cannot tell taken from
						// unknown.
						String useYn = result.getData().getUseYn();
						if (useYn != null && useYn.equals("Y")) {
							listener.OnRequestSuccess(requestCode);
						} else {
							listener.OnRequestError(requestCode, "9999");
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						 LogMLS.d("hbc", "error : " + volleyError);
						// Network errors follow the same rule as the other requests: HTTP status
						// when present, otherwise 0.
						if (volleyError.networkResponse != null) {
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							listener.OnRequestFail(requestCode, 0);
						}
					}
				}).execute();
	}

	/**
	 * API_SET_MEMBER_JOIN 회원가입(일반적인 회원가입)
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param snsKey
	 *            SNS Key
	 * @param nickName
	 *            닉네임
	 * @param email
	 *            이메일 account
	 * @param domain
	 *            이메일 domain
	 * @param dormancy
	 *            휴면계정 전환
	 * @param snsChannel
	 *            SNSChannel ( facebook, kakao, naver ... )
	 * @param listener
	 *            onResponseListener
	 */
	public void signUp(final int requestCode, String snsKey, String nickName,
			String email, String domain, int dormancy,String snsChannel,
			String privacySelectYn,String privateCollectYn, final OnResponseListener listener) {

		// The SNS key is never logged in clear; the other sign-up fields are logged as given.
		LogMLS.d("hbc", "signUp");
		LogMLS.d("hbc", " - requestCode : " + requestCode);
		LogMLS.d("hbc", " - nickName : " + nickName);
		LogMLS.d("hbc", " - email : " + email);
		LogMLS.d("hbc", " - domain : " + domain);
		LogMLS.d("hbc", " - dormancy : " + dormancy);
		LogMLS.d("hbc", " - snsChannel : " + snsChannel);
		LogMLS.d("hbc", " - snskey : " + (snsKey != null ? "***" : null));

		JsonObject jObject = new JsonObject();
		jObject.addProperty("nickname", nickName);
		jObject.addProperty("email", email + "@" + domain);
		// Terms acceptance and the two privacy agreements are always sent as "Y"; only the two
		// optional consents come from the caller.
		jObject.addProperty("acceptTerms", "Y");
		jObject.addProperty("privacyUse", "Y");
		jObject.addProperty("privacyAgr", "Y");
		jObject.addProperty("privateCollectYn",privateCollectYn);		//개인정보수집 동의
		jObject.addProperty("privacySelectYn",privacySelectYn);			//선택정보이용 동의
		jObject.addProperty("dormancyPeriod", dormancy);
		jObject.addProperty("socialType", snsChannel);

		LogMLS.d("hbc", "param : " + jObject.toString());

		// The new account is tied to the SNS identity through the socialId header, while profile
		// fields travel in the body.
		NetworkUtil.postRequest(API_SET_MEMBER_JOIN)
				.addHeader("socialId",snsKey)
				.withBody(jObject.toString())
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {

					@Override
					public void onResponse(UserInfoResponse result) {
						LogMLS.d("hbc", "result code : " + result.getResultCode() + ", message : " + result.getMessage());
						// Only "0000" counts as success. The returned token is stored, then the
						// user, before the listener hears of success.
						if (result.getResultCode().equals("0000")) {
							LogMLS.d("hbc","회원가입 성공");
							PreferenceUtil.setApiToken(result.getData().getApiToken());
							UserModel.getInstance().insertUser(result.getData());
							listener.OnRequestSuccess(requestCode);
						} else {
							listener.OnRequestError(requestCode, result.getResultCode());
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						if (volleyError.networkResponse != null) {
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							listener.OnRequestFail(requestCode, 0);
						}
					}
				}).execute();

	}


	/**
	 * API_SET_MEMBER_JOIN 회원가입(일반적인 회원가입)
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param snsKey
	 *            SNS Key
	 * @param nickName
	 *            닉네임
	 * @param email
	 *            이메일 account
	 * @param domain
	 *            이메일 domain
	 * @param dormancy
	 *            휴면계정 전환
	 * @param snsChannel
	 *            SNSChannel ( facebook, kakao, naver ... )
	 * @param hp
	 * @param brthdy
	 * @param listener
	 *            onResponseListener
	 */
	public void signUp(Context context, final int requestCode, String snsKey, String ci, String name, String nickName,
	                   String email, String domain, int dormancy, String snsChannel, String hp, String brthdy,
	                   String privateCollectYn, String privacySelectYn,
	                   String privateNotiYn, String privateSmsYn, String privateEmailYn, String privateHpYn,
	                   String adid, String referrer,
	                   final OnResponseListener listener) {

		// Extended sign-up that also sends name, ci, phone, birth date, marketing consents, an
		// advertising id and referrer, plus the app version.
		LogMLS.d("hbc", "signUp");
		LogMLS.d("hbc", " - requestCode : " + requestCode);
		// name is logged only when non-empty, matching how it is added to the body below.
		if(!TextUtils.isEmpty(name) ) {
			LogMLS.d("hbc", " - name : " + name);
		}
		LogMLS.d("hbc", " - nickName : " + nickName);
		LogMLS.d("hbc", " - email : " + email);
		LogMLS.d("hbc", " - domain : " + domain);
		LogMLS.d("hbc", " - dormancy : " + dormancy);
		LogMLS.d("hbc", " - snsChannel : " + snsChannel);
		LogMLS.d("hbc", " - snskey : " + (snsKey != null ? "***" : null));
		LogMLS.d("hbc", " - hp : " + hp);
		LogMLS.d("hbc", " - brthdy : " + brthdy);
		LogMLS.d("hbc", " adid : " + adid);
		LogMLS.d("hbc", " referrer : " + referrer);

		JsonObject jObject = new JsonObject();
		jObject.addProperty("nickname", nickName);
		// name is added only when non-empty and ci only when non-null, so either may be absent
		// from the body; every other field is always present.
		if(!TextUtils.isEmpty(name)) {
			jObject.addProperty("name", name);
		}
		if(ci != null)
			jObject.addProperty("ci", ci);
		// The email is assembled the same way as in the shorter signUp, account plus "@" plus
		// domain.
		jObject.addProperty("email", email + "@" + domain);
			jObject.addProperty("dormancyPeriod", dormancy);
		jObject.addProperty("socialType", snsChannel);
		jObject.addProperty("hp",hp);
		jObject.addProperty("brthdy",brthdy);
		jObject.addProperty("acceptTerms", "Y");
		jObject.addProperty("privacyAgr", "Y");
		jObject.addProperty("privacyUse", "Y");
		jObject.addProperty("privateCollectYn",privateCollectYn);
		jObject.addProperty("privacySelectYn",privacySelectYn);
		jObject.addProperty("privateNotiYn",privateNotiYn);
		jObject.addProperty("privateSmsYn",privateSmsYn);
		jObject.addProperty("privateEmailYn",privateEmailYn);
		jObject.addProperty("privateHpYn",privateHpYn);
		jObject.addProperty("adid", adid);
		jObject.addProperty("referrer", referrer);
		// joinType is fixed to "A", the same letter getMemberJoin treats as a completed join.
		jObject.addProperty("joinType", "A");
		// The app version goes under the key spelled "vserion"; renaming it changes the body the
		// server receives.
		jObject.addProperty("vserion", CommonUtil.getVersion(context));

		LogMLS.d("hbc", "param : " + jObject.toString());

		NetworkUtil.postRequest(API_SET_MEMBER_JOIN)
				.addHeader("socialId",snsKey)
				.withBody(jObject.toString())
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {

					@Override
					public void onResponse(UserInfoResponse result) {
						log("API_SET_MEMBER_JOIN result code : " + result.getResultCode() + ", message : " + result.getMessage());
						// Success path logs the token only as masked presence and the join step
						// before storing token and user in the same order as the shorter signUp.
						if (result.getResultCode().equals("0000")) {
							LogMLS.d("hbc","회원가입 성공");
							log("API_SET_MEMBER_JOIN insertUser before : " + (result.getData().getApiToken() != null ? "***" : null));
							log("API_SET_MEMBER_JOIN insertUser getJoinStep="+result.getData().getMemberInfo().getJoinStep());
							PreferenceUtil.setApiToken(result.getData().getApiToken());
							UserModel.getInstance().insertUser(result.getData());
							listener.OnRequestSuccess(requestCode);
						} else {
							listener.OnRequestError(requestCode, result.getResultCode());
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Each failure branch logs its own message, so a missing networkResponse
						// can be told apart from an HTTP error in the log.
						if (volleyError.networkResponse != null) {
							LogMLS.d("hbc", "회원가입 OnRequestFail requestCode=" + requestCode + " status=" + volleyError.networkResponse.statusCode);
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							LogMLS.d("hbc", "회원가입 OnRequestFail networkResponse null");
							listener.OnRequestFail(requestCode, 0);
						}
					}
				}).execute();

	}


	/**
	 * API_MOD_MEMBER_JOIN 회원 수정
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param nickName
	 *            닉네임
	 * @param email
	 *            이메일 account
	 * @param domain
	 *            이메일 domain
	 * @param dormancy
	 *            휴면계정 전환
	 * @param listener
	 *            onResponseListener
	 */
	public void userModify(final int requestCode, String nickName,
	                       String email, String domain, int dormancy, final OnResponseListener listener) {

		// Profile update sent with the stored token, so it requires a logged-in member; no SNS key
		// header is used.
		LogMLS.d("hbc", "userModify");
		LogMLS.d("hbc", " - requestCode : " + requestCode);
		LogMLS.d("hbc", " - nickName : " + nickName);
		LogMLS.d("hbc", " - email : " + email);
		LogMLS.d("hbc", " - domain : " + domain);
		LogMLS.d("hbc", " - dormancy : " + dormancy);

		// Only nickname, email, two fixed "Y" agreements and dormancy are sent; the other profile
		// fields are not part of this body.
		JsonObject jObject = new JsonObject();
		jObject.addProperty("nickname", nickName);
		jObject.addProperty("email", email + "@" + domain);
		jObject.addProperty("acceptTerms", "Y");
		jObject.addProperty("privacyAgr", "Y");
		jObject.addProperty("dormancyPeriod", dormancy);

		LogMLS.d("hbc", "param : " + jObject.toString());

		NetworkUtil.postRequestWithToken(API_MOD_MEMBER_JOIN)

				.withBody(jObject.toString())
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {

					@Override
					public void onResponse(UserInfoResponse result) {
						LogMLS.d("hbc", "result code : " + result.getResultCode() + ", message : " + result.getMessage());
						// Success is judged by isSuccess rather than a literal "0000".
						// updateMember refreshes the member data and the stored token is left as
						// is.
						if (result.isSuccess()) {
							LogMLS.d("hbc","회원수정 성공");
							UserModel.getInstance().updateMember(result.getData());
							listener.OnRequestSuccess(requestCode);
						} else {
							listener.OnRequestError(requestCode, result.getResultCode());
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						if (volleyError.networkResponse != null) {
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							listener.OnRequestFail(requestCode, 0);
						}
					}
				}).execute();

	}


	/**
	 * API_MOD_MEMBER_JOIN 회원 수정
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param nickName
	 *            닉네임
	 * @param email
	 *            이메일 account
	 * @param domain
	 *            이메일 domain
	 * @param dormancy
	 *            휴면계정 전환
	 * @param listener
	 *            onResponseListener
	 */
	public void userModify(final int requestCode, String nickName,
	                       String email, String domain, int dormancy, String hp, String brthdy,
	                       String privateCollectYn, String privacySelectYn,
	                       final OnResponseListener listener) {

		LogMLS.d("hbc", "userModify");
		LogMLS.d("hbc", " - requestCode : " + requestCode);
		LogMLS.d("hbc", " - nickName : " + nickName);
		LogMLS.d("hbc", " - email : " + email);
		LogMLS.d("hbc", " - domain : " + domain);
		LogMLS.d("hbc", " - dormancy : " + dormancy);
		LogMLS.d("hbc", " - hp : " + hp);
		LogMLS.d("hbc", " - brthdy : " + brthdy);

		// Wider update that adds phone, birth date and the two optional consents to the fields of
		// the shorter userModify.
		JsonObject jObject = new JsonObject();
		jObject.addProperty("nickname", nickName);
		jObject.addProperty("email", email + "@" + domain);
		jObject.addProperty("acceptTerms", "Y");
		jObject.addProperty("privacyAgr", "Y");
		jObject.addProperty("dormancyPeriod", dormancy);
		jObject.addProperty("hp", hp);
		jObject.addProperty("brthdy", brthdy);
		// acceptTerms and privacyAgr are added a second time; Gson replaces an existing member of
		// the same name, so the body still holds each key once with "Y".
		jObject.addProperty("acceptTerms", "Y");
		jObject.addProperty("privacyUse", "Y");
		jObject.addProperty("privacyAgr", "Y");
		jObject.addProperty("privateCollectYn",privateCollectYn);
		jObject.addProperty("privacySelectYn",privacySelectYn);

		LogMLS.d("hbc", "param : " + jObject.toString());

		NetworkUtil.postRequestWithToken(API_MOD_MEMBER_JOIN)

				.withBody(jObject.toString())
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {

					@Override
					public void onResponse(UserInfoResponse result) {
						LogMLS.d("hbc", "result code : " + result.getResultCode() + ", message : " + result.getMessage());
						if (result.isSuccess()) {
							LogMLS.d("hbc", "회원수정 성공");
							UserModel.getInstance().updateMember(result.getData());
							listener.OnRequestSuccess(requestCode);
						} else {
							listener.OnRequestError(requestCode, result.getResultCode());
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Unlike the other handlers, this one also tolerates a null volleyError
						// and reports it as 0.
						if (volleyError != null && volleyError.networkResponse != null) {
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							listener.OnRequestFail(requestCode, 0);
						}
					}
				}).execute();

	}
	/**
	 * API_GET_MEMBER_LOGIN 로그인
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param listener
	 *            onResponseListener
	 */
	public void login(final Context context, final int requestCode, final OnResponseListener listener, boolean checkToken) {
		// Authenticates with the stored token; the context and checkToken arguments take no part
		// in the request.
		NetworkUtil
				.getRequestWithToken(API_GET_MEMBER_LOGIN)
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {
					@Override
					public void onResponse(UserInfoResponse response) {
						log("Resultcode : " + response.getResultCode());
						if (response.isSuccess()) {
							// The old token is logged only as masked presence before it is
							// overwritten with the one returned.
							LogMLS.d("NHM","origin token:" + (PreferenceUtil.getAPiToken() != null ? "***" : null));
                            LogMLS.d("NHM","response:"+response.toString());
							// Storing the returned token first means later token requests use the
							// new value even before insertUser finishes.
							PreferenceUtil.setApiToken(response.getData().getApiToken());
							UserModel.getInstance().insertUser(response.getData());
							// The Adjust event is wrapped in try/catch so an analytics failure
							// cannot stop OnRequestSuccess from being delivered.
							try {
								Adjust.trackEvent(new AdjustEvent("awxz78"));
							}catch (Exception e){
								e.printStackTrace();
							}
                            LogMLS.d("NHM","Log in complete");
							listener.OnRequestSuccess(requestCode);
						} else {
							listener.OnRequestError(requestCode, response.getResultCode());
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						if (volleyError.networkResponse != null) {
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							listener.OnRequestFail(requestCode, 0);

						}
					}
				}).execute();
	}

	/**
	 * API_GET_MEMBER_LOGOUT 로그아웃
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param listener
	 *            onResponseListener
	 */
	public void logout(final Activity ctx, final int requestCode, final OnResponseListener listener) {

		// Server-side logout comes first; local state is cleared only when the server reports
		// success, so a failed call leaves the member logged in on the device.
		NetworkUtil
				.getRequestWithToken(API_GET_MEMBER_LOGOUT)
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {
					@Override
					public void onResponse(UserInfoResponse response) {
						LogMLS.d("hbc", "Resultcode : " + response.getResultCode());
						if (response.isSuccess()) {

							// SNS 종류에 따라 로그아웃
							if (UserModel.getInstance().getSnsChannel() != null ) {
								SnsDelegator sns = new SnsDelegator(ctx);
								sns.logout(UserModel.getInstance().getSnsChannel());
							}
							// Token and SNS key are reset to "" only when they hold a non-empty
							// value; null or already empty values are left untouched.
							if (PreferenceUtil.getAPiToken() != null
									&& !PreferenceUtil.getAPiToken().isEmpty())
								PreferenceUtil.setApiToken("");
							if (PreferenceUtil.getSnsKey() != null
									&& !PreferenceUtil.getSnsKey().isEmpty())
								PreferenceUtil.setSnsKey("");

							UserModel.getInstance().deleteUser();

							// The push SDK Logout is fired with an empty callback, so its result
							// is ignored and success is reported without waiting for it.
							Logout lout = new Logout(ctx);
							lout.request(new APIManager.APICallback(){
								@Override
								public void response(String type, JSONObject response) {
								}
							});




							listener.OnRequestSuccess(requestCode);
						} else {
							listener.OnRequestError(requestCode, response.getResultCode());
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						if (volleyError.networkResponse != null) {
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							listener.OnRequestFail(requestCode, 0);
						}
					}
				}).execute();

	}

	/**
	 * API_GET_MEM_LEAVE 회원 탈퇴
	 *
	 * @param requestCode
	 *            Api Container requestcode
	 * @param listener
	 *            onResponseListener
	 */
	public void leave(final int requestCode, final OnResponseListener listener) {
		// leaveReason is always "0"; callers cannot pass a reason.
		JsonObject jObject = new JsonObject();
		jObject.addProperty("leaveReason", "0");

		NetworkUtil
				.postRequestWithToken(API_GET_MEM_LEAVE)

				.withBody(jObject.toString())
				.withTargetClass(UserInfoResponse.class)
				.withListener(new Response.Listener<UserInfoResponse>() {
					@Override
					public void onResponse(UserInfoResponse response) {
						LogMLS.d("hbc", "Resultcode : " + response.getResultCode());
						if (response.isSuccess()) {
							// Here the user record is deleted before token and key are cleared,
							// the reverse of logout. Both orders finish before the listener is
							// told.
							UserModel.getInstance().deleteUser();

							if (PreferenceUtil.getAPiToken() != null
									&& !PreferenceUtil.getAPiToken().isEmpty())
								PreferenceUtil.setApiToken("");
							if (PreferenceUtil.getSnsKey() != null
									&& !PreferenceUtil.getSnsKey().isEmpty())
								PreferenceUtil.setSnsKey("");

							// No Activity is passed to leave, so the push SDK logout uses the
							// application context instead.
							Logout lout = new Logout(MlsApplication.getContext());
							lout.request(new APIManager.APICallback(){
								@Override
								public void response(String type, JSONObject response) {
								}
							});

							listener.OnRequestSuccess(requestCode);
						} else {
							listener.OnRequestError(requestCode, response.getResultCode());
						}
					}
				})
				.withErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// As elsewhere, an HTTP status is reported when the server answered and 0
						// otherwise, with local data kept.
						if (volleyError.networkResponse != null) {
							listener.OnRequestFail(requestCode, volleyError.networkResponse.statusCode);
						} else {
							listener.OnRequestFail(requestCode, 0);
						}
					}
				}).execute();
	}

}
