/*
 * Drives an SCard OAuth client by hand: buttons send requests through the SCardManager singleton,
 * and results come back on this activity. onCreate binds the buttons, calls init on the manager
 * with the client constants, shows the saved token values and checks the launching intent. Every
 * request passes this activity as the SCardAuthResponse, so each answer arrives in
 * SCardAuthResSucc or SCardAuthResFail, tagged with an integer action code. An auth code can
 * arrive two ways: as extras in onActivityResult for request code 900, or as query parameters of a
 * deep-link URI read in chkSCardIntent. Either way it leads to reqGetAccessToken. A launch whose
 * URI carries scardoauthtype=islogin under any other scheme is answered at once by retNotLogin,
 * which returns client data and finishes.
 */
package com.belrelor.oauth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belrelor.mls.R;
import com.belrelor.oauth.manager.SCardAuthResponse;
import com.belrelor.oauth.manager.SCardManager;
import com.belrelor.oauth.util.SCardPreferences;
import com.belrelor.oauth.util.SCardUtil;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AccessTokenVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AgreementVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.DisagreeInVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.ScopeVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.UserInfoVo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class MainActivity extends Activity implements View.OnClickListener, SCardAuthResponse{
	
	private final String TAG = MainActivity.class.getName();
	
	private Button btn_call_getaccesstoken;
	private Button btn_call_getaccesstokenrt;
	private Button btn_call_getuserinfo;
	private Button btn_call_getscope;
	private Button btn_call_appcard;
	private Button btn_call_checkaccesstoken;
	private Button btn_call_disagree;
	
	private TextView tv_result;
	private TextView tv_prefinfo;
	
	private ToggleButton btn_server;
	
	/**
	 * Passed only to SCardManager.init; retNotLogin later reads the manager's clientid and
	 * redirecturl fields, not these constants.
	 */
	private final String CLIENTID = "YOUR_CLIENT_ID";
	private final String CLIENTSECRET = "YOUR_CLIENT_SECRET";
	private final String REDIRECTURL = "http://localhost:8080/test";
	private final String DEVICEINFO = "qwerasdf1234";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oauth_main);
		
		btn_call_getaccesstoken = (Button) findViewById(R.id.btn_call_getaccesstoken);
		btn_call_getaccesstoken.setOnClickListener(this);
		
		btn_call_getaccesstokenrt = (Button) findViewById(R.id.btn_call_getaccesstokenrt);
		btn_call_getaccesstokenrt.setOnClickListener(this);
		
		btn_call_getuserinfo = (Button) findViewById(R.id.btn_call_getuserinfo);
		btn_call_getuserinfo.setOnClickListener(this);
		
		btn_call_getscope = (Button) findViewById(R.id.btn_call_getscope);
		btn_call_getscope.setOnClickListener(this);
		
		btn_call_appcard = (Button) findViewById(R.id.btn_call_appcard);
		btn_call_appcard.setOnClickListener(this);
		
		btn_call_checkaccesstoken = (Button) findViewById(R.id.btn_call_checkaccesstoken);
		btn_call_checkaccesstoken.setOnClickListener(this);
		
		btn_call_disagree = (Button) findViewById(R.id.btn_call_disagree);
		btn_call_disagree.setOnClickListener(this);
		
		tv_result = (TextView) findViewById(R.id.tv_result);
		tv_prefinfo = (TextView) findViewById(R.id.tv_prefinfo);
		
		btn_server = (ToggleButton) findViewById(R.id.btn_server);
		
		// init runs before chkSCardIntent because that method may already call reqGetAccessToken
		// from the launch URI.
		SCardManager.getInstance().init(this, true, CLIENTID, CLIENTSECRET, DEVICEINFO, REDIRECTURL);	
		SCardManager.getInstance().setPrintLog(true);
		// setChecked does not fire an OnClickListener, so setOperServer is called only when the
		// user taps the toggle.
		btn_server.setChecked(true);
		
		btn_server.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checked state is passed straight through: checked gives true and unchecked
				// gives false.
				if (btn_server.isChecked()) {
					SCardManager.getInstance().setOperServer(true);
				} else {
					SCardManager.getInstance().setOperServer(false);
				}
			}
		});
		
		chkSCardIntent();
		
		SCardPreferences pref = new SCardPreferences(this);
		
		// 토큰 값은 로그에 남기지 않고 존재 여부만 출력
		Log.e(TAG, "saved accesstoken >> " + (pref.getPrefSCardAccessToken() != null ? "****" : "null"));
		Log.e(TAG, "saved refreshtoken >> " + (pref.getPrefSCardRefreshToken() != null ? "****" : "null"));
		Log.e(TAG, "saved expireddate >> " + pref.getPrefSCardExpiredDate());

		// The expiry is read as epoch milliseconds and turned into a Calendar so it can be
		// formatted with the pattern above in the device's default zone.
		long expdate = pref.getPrefSCardExpiredDate();
		SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		formatter.setTimeZone(TimeZone.getDefault());
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(expdate);
		String expired_dt = formatter.format(cal.getTime());
		
		tv_prefinfo.setText("saved accesstoken >> " + pref.getPrefSCardAccessToken()
				+ "\nsaved refreshtoken >> " + pref.getPrefSCardRefreshToken()
				+ "\nexpireddate >> " + expired_dt
				);
	}

	@Override
	public void onClick(View v) {
		
		if (v.getId() == R.id.btn_call_getaccesstoken) {				// 이 버튼은 동작 없음
		} else if (v.getId() == R.id.btn_call_getaccesstokenrt) {		// 접근토큰 요청(REFRESHTOKEN)
			// Uses the refreshToken field held by the manager, not the value read from
			// SCardPreferences; the answer comes back with action code 2.
			SCardManager.getInstance().reqGetAccessTokenWithRT(this, SCardManager.getInstance().refreshToken);
		} else if (v.getId() == R.id.btn_call_getuserinfo) {		//회원 정보 조회
			SCardManager.getInstance().reqGetUserInfo(this);
		} else if (v.getId() == R.id.btn_call_getscope) {	// 회원 권한(SCOPE) 확인
			SCardManager.getInstance().reqGetScope(this);
		} else if (v.getId() == R.id.btn_call_appcard) {	// APPCARD 호출 
			SCardManager.getInstance().callAppCard(this);
		} else if (v.getId() == R.id.btn_call_notlogin) {	// 비로그인 처리
			retNotLogin();
		} else if (v.getId() == R.id.btn_call_checkaccesstoken) {	// 접근토큰 유효성 확인
			// Checks the manager's in-memory accessToken field; the answer comes back with action
			// code 7, and code 8 follows the same pattern for the disagree call below.
			SCardManager.getInstance().reqCheckAccessToken(this, SCardManager.getInstance().accessToken);
		} else if (v.getId() == R.id.btn_call_disagree) {	// 동의서 철회
			SCardManager.getInstance().reqDisAgree(this, SCardManager.getInstance().accessToken);
		}
	}

	/**
	 * Shows the result's toString first, then casts resultVo to the type expected for the action
	 * code; if the manager sends another type for a code, the cast throws ClassCastException.
	 */
	@Override
	public void SCardAuthResSucc(int actionResult, Object resultVo) {
		Log.e(TAG, "SCardAuthResSucc");
		
		if (resultVo == null) {
			Log.e(TAG, "result is null");
			tv_result.setText("result is null");
		} else {
			tv_result.setText("resultVo >> " + resultVo.toString());
		}
		
		AccessTokenVo acesstokenvo = null;
		UserInfoVo userinfovo = null; 
		ScopeVo scopevo = null; 
		AgreementVo agreementvo = null;
		DisagreeInVo disagreevo = null;

		// Codes follow the labels in the log lines: 1 and 2 are token requests, 3 user info, 4
		// scope, 7 token check, 8 disagree. Other codes, such as 5 or 6, fall to default and only
		// get the text shown above.
		switch(actionResult) {
			case 1 : 
				Log.e(TAG, "SCardAuthResSucc SCARD_OAUTH_REQ_ACCESSTOKEN");
				Log.e(TAG, "accesstoken >> " + (SCardManager.getInstance().accessToken != null ? "****" : "null"));
				acesstokenvo = (AccessTokenVo) resultVo;
				break;
				
			case 2 : 
				Log.e(TAG, "SCardAuthResSucc SCARD_OAUTH_REQ_ACCESSTOKEN_WITHRT");
				Log.e(TAG, "accesstoken >> " + (SCardManager.getInstance().accessToken != null ? "****" : "null"));
				acesstokenvo = (AccessTokenVo) resultVo;
				break;
				
			case 3 : 
				Log.e(TAG, "SCardAuthResSucc SCARD_OAUTH_REQ_USERINFO");
				userinfovo = (UserInfoVo) resultVo;
				Log.e(TAG, "getBirthDay >> " + userinfovo.getBirthDay());
				Log.e(TAG, "getCiNumber >> " + userinfovo.getCiNumber());
				Log.e(TAG, "getEmail >> " + userinfovo.getEmail());
				Log.e(TAG, "getHomeAddress >> " + userinfovo.getHomeAddress());
				Log.e(TAG, "getName >> " + userinfovo.getName());
				Log.e(TAG, "getPhoneNumber >> " + userinfovo.getPhoneNumber());
				Log.e(TAG, "getSex >> " + userinfovo.getSex());
				break;
				
			case 4 : 
				Log.e(TAG, "SCardAuthResSucc SCARD_OAUTH_REQ_SCOPE");
				scopevo = (ScopeVo) resultVo;
				break;

			case 7 : 
				Log.e(TAG, "SCardAuthResSucc SCARD_OAUTH_REQ_CHK_ACCESSTOKEN");
				agreementvo = (AgreementVo) resultVo;
				Log.e(TAG, "check accesstoken >> " + agreementvo.isOK());
				break;

			case 8 : 
				Log.e(TAG, "SCardAuthResSucc SCARD_OAUTH_REQ_DISAGREE");
				disagreevo = (DisagreeInVo) resultVo;
				Log.e(TAG, "isOK >> " + disagreevo.isOK());
				break;
				
			default : break;
		}
	}

	/**
	 * The error dialog is shown for every action code before the switch, so unknown codes still
	 * show errMsg.
	 */
	@Override
	public void SCardAuthResFail(int actionResult, Object resultVo, int errCode, String errMsg) {
		
		showDialog(errCode, errMsg);
		
		switch(actionResult) {
			case 1 : 
				Log.e(TAG, "SCardAuthResFail SCARD_OAUTH_REQ_ACCESSTOKEN");
				break;
				
			case 2 : 
				Log.e(TAG, "SCardAuthResFail SCARD_OAUTH_REQ_ACCESSTOKEN_WITHRT");
				break;
				
			case 3 : 
				Log.e(TAG, "SCardAuthResFail SCARD_OAUTH_REQ_USERINFO");
				break;
				
			case 4 : 
				Log.e(TAG, "SCardAuthResFail SCARD_OAUTH_REQ_SCOPE");
				break;

			case 7 : 
				Log.e(TAG, "SCardAuthResFail SCARD_OAUTH_REQ_CHK_ACCESSTOKEN");
				break;

			case 8 : 
				Log.e(TAG, "SCardAuthResFail SCARD_OAUTH_REQ_DISAGREE");
				break;
				
			default : break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only request code 900 is handled; other request codes and result codes are ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 900) {
				
				if (data != null) {
					// Reads the three string extras the app card returns; scardrtdata holds the
					// auth code and scardrtmsg the text shown to the user.
					Log.e(TAG, "intent >> " + data.getExtras().toString());
					
					String scardrtcode = data.getExtras().getString("scardrtcode");
					String scardrtmsg = data.getExtras().getString("scardrtmsg");
					String scardrtdata = data.getExtras().getString("scardrtdata");	// authcode 정보
					
					Log.e(TAG, "received authcode >>> " + (scardrtdata != null ? "****" : "null"));

					// With no auth code, only the returned message is shown and no token request
					// is made.
					if (SCardUtil.isEmpty(scardrtdata)) {
						new AlertDialog.Builder(this)
						.setMessage(scardrtmsg)
						.setNeutralButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

							}
						})
						.create()
						.show();
					}
					else {
						// Copied into a final local so the anonymous dialog listener can capture
						// it.
						final String authcode = scardrtdata; 
						new AlertDialog.Builder(this)
						.setMessage("received authcode >> " + authcode + "\n\nrequest accesstoken")
						.setNeutralButton("확인", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// The token request waits until the user taps the button, so
								// dismissing the dialog any other way sends no request.
								SCardManager.getInstance().reqGetAccessToken(MainActivity.this, authcode);		// 알람창 확인 클릭시 접근 토큰 요청
							}
						})
						.create()
						.show();
					}
				}
			}
			
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// A cancelled result only shows a notice and makes no manager call.
			if (requestCode == 900) {
				new AlertDialog.Builder(this)
				.setMessage("사용자 취소 >> 이하 진행")
				.setNeutralButton("확인", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				})
				.create()
				.show();

			}
		}
	}
	
	/**
	 * Builds a one-button alert whose button only closes the dialog.
	 */
	private void showDialog(final int errCode, final String msg) {
		new AlertDialog.Builder(this)
		.setMessage(msg)
		.setNeutralButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		})
		.create()
		.show();
	}
	
	// 앱카드 클라이언트 인텐트 데이터 체크
	private void chkSCardIntent() {
		
		Intent intent = getIntent();
		
		// A normal launch carries no data URI, so this check returns without doing anything.
		if (intent != null && intent.getData() != null) {
			String scheme = intent.getScheme();
			Uri uri = intent.getData();
			
			Log.e(TAG, "scheme >> " + scheme);
			Log.e(TAG, "uri >> " + uri.toString());
			
			// 콜백스키마로 콜받음
			if (scheme != null && "scoauthxxxxx".equals(scheme)) {

				if (uri != null && uri.toString().indexOf("scardoauthtype") > 0) {

					String scardoauthtype = uri.getQueryParameter("scardoauthtype");

					if ("authresult".equals(scardoauthtype)) {

						String scardrtcode = uri.getQueryParameter("scardrtcode");
						String scardrtmsg = uri.getQueryParameter("scardrtmsg");
						String scardrtdata = uri.getQueryParameter("scardrtdata");		// authcode 정보

						String msg = "";

						final String authcode = scardrtdata;
						// String concatenation turns a missing scardrtmsg into the text "null" at
						// the front of the message.
						msg = scardrtmsg + "authcode전달받음 가정\nauthcode >> "+ authcode + "\naccesstoken 요청";

						// The dialog is shown even when no auth code arrived; only the token
						// request below depends on scardrtdata.
						showDialog(0, msg);
						
						if (SCardUtil.isEmpty(scardrtdata)) {
							
						} else {
							SCardManager.getInstance().reqGetAccessToken(MainActivity.this, authcode);
						}
					}
				}
			} else {
				// Any scheme other than the callback scheme is treated as a query from the app
				// card; scardcbschm is only logged here.
				if (uri != null && uri.toString().indexOf("scardoauthtype") > 0) {

					String scardoauthtype = uri.getQueryParameter("scardoauthtype");
					String croidscheme = uri.getQueryParameter("scardcbschm");
					
					Log.e(TAG, "scardoauthtype >> " + scardoauthtype);
					Log.e(TAG, "scardcbschm >> " + croidscheme);
					
					// An islogin query gets an immediate answer and this activity closes.
					if ("islogin".equals(scardoauthtype)) {
						retNotLogin();
					}
				}
			}
		}
	}
	
	/**
	 * Builds the reply the caller receives in its onActivityResult: the manager's clientid and
	 * redirecturl, a fixed SDK version string and a callback scheme.
	 */
	private void retNotLogin() {
		Intent resultIntent = new Intent();
		String scardclientid = SCardManager.getInstance().clientid;
		resultIntent.putExtra("clientid", scardclientid);
		resultIntent.putExtra("sdkver", "1.0.0");		// SDK VERSION
		resultIntent.putExtra("redirecturl", SCardManager.getInstance().redirecturl);
		resultIntent.putExtra("callbackscheme", "scoauthsample://scoauthtoclient");
		
		// setResult must come before finish so the extras reach the caller.
		setResult(Activity.RESULT_OK, resultIntent);
		finish();
	}
}
