/*
 * Login provider that opens the app's own login activity with request code 2003. When that
 * activity returns OK, it parses a JSON text extra and checks its response code, then exchanges
 * the auth code for a CI number through MemberApi. A non-empty CI number is reported as the login
 * id, while the failures it detects are shown as toasts rather than reported through onLoginFail.
 * Logout reports success only when no stored access token exists, and otherwise does nothing.
 */
package com.belrelor.mls.domain.executor.sns;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MemberApi;
import com.belrelor.mls.api.model.GetCiInfoResult;
import com.belrelor.mls.presentation.activity.BelrelorLoginActivity;
import com.belrelor.mls.util.preference.PreferenceUtil;

import org.json.JSONObject;

class SnsBelrelor extends BaseSns {

    private static final String TAG = SnsBelrelor.class.getSimpleName();

    SnsBelrelor(Activity activity) {
        super(activity);
    }

    @Override
    void login() {
    	
    	Intent intent = new Intent(getActivity(), BelrelorLoginActivity.class);
    	// The request code 2003 must match the check in handleActivityResult, or the returned
    	// result is never parsed.
    	getActivity().startActivityForResult(intent, 2003);
        
    }

    @Override
    void logout() {

    	if(true == TextUtils.isEmpty(PreferenceUtil.getBelreLorAccessToken())) {
    		onLogoutSuccess();
    	}
    	
    }

    @Override
    boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	// Only results for the request started in login are parsed. The method returns false in
    	// every case, so SnsDelegator keeps offering the same result to the other providers. A
    	// null data intent throws inside the try and ends in the toast below.
    	if (Activity.RESULT_OK == resultCode && 2003 == requestCode) {
            
    		try {
    		    	
    			String value = data.getStringExtra("reponse.text");
	    	    // Null or empty text ends handling with no toast and no callback.
	    	    if (null != value && value.length() > 0) {
	    	    	
	    	    	JSONObject json = new JSONObject(value);
	    	    	
	    	    	// getString throws for a missing key, so a missing authCode, agYn or rspRsC
	    	    	// ends in the catch below with the exception message in a toast.
	    	    	String authCode = json.getString("authCode");
	    			json.getString("agYn");
	        	    String rspCode = json.getString("rspRsC");
	        	    
	        	    // Only response code 000000 continues to the CI lookup; any other code is
	        	    // shown in a toast, for example the code 999999 gives a message ending in
	        	    // (999999).
	        	    if("000000".equals(rspCode)) {
	        	    	
	        	    	MemberApi memberApi = MemberApi.getInstance(getActivity());	// 맴버 api 호출
	        	    	// The CI number returned by this call becomes the openId passed to
	        	    	// onLoginSuccess.
	        	    	memberApi.getCiInfo(authCode, new Api.ApiHandler<GetCiInfoResult>() {
							@Override
							public void onApiSuccess(GetCiInfoResult response) {
								
								GetCiInfoResult.GetCiInfoData data = response.getData();
								String ciNumber = data.getCiNumber();
								
								// A null or empty CI number counts as an error: the server's error
								// code and message are shown in a toast and the callback is not
								// notified.
								if(null != ciNumber && ciNumber.length() > 0) {
			        	    		onLoginSuccess(ciNumber);
								} else {
									// 에러
									String resultErrorCode = data.getErrorCode();
									String resultError = data.getError();
									String errstring = String.format("인증 오류입니다. (%s) %s", resultErrorCode, resultError);
									Toast.makeText(getActivity(), errstring, Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public boolean onApiError(Exception e) {
								Toast.makeText(getActivity(), "인증 오류입니다. ci number 수신 요류.", Toast.LENGTH_SHORT).show();
								// 에러......
								return true;
							}
							
						});
	        	    } else {
	        	    	String errstring = String.format("인증 오류입니다. (%s)", rspCode);
						Toast.makeText(getActivity(), errstring, Toast.LENGTH_SHORT).show();
	        	    	// 삼성카드 인증 에러
	        	    }
	    	    }
	    	    
    		} catch (Exception e) {
    			Toast.makeText(getActivity(), "오류: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    		}
        }
        
        return false;
    }

}
