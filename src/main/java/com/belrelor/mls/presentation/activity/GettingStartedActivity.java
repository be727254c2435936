/*
 * Runs the login screen: each button starts a social or card login through LoginModel or
 * SCardManager, and the results come back through onActivityResult, the SCardAuthResponse
 * callbacks and the OnResponseListener callbacks. A provider success (request codes 2000 to 2004)
 * calls getMemberJoin with 1001. Success there calls login with 1006, and success there updates
 * duplicate-member data if any, registers for push and finishes. A 1001 failure with code 9002
 * sends the user to SignUpCertActivity, and a RESULT_OK return for request 9999 finishes this
 * screen. The flags mIsGoSignUp and isNormalLogin and the stored mMemberCertInfo are shared
 * between these callbacks and decide which branch runs.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.kakao.auth.Session;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.CommonApi;
import com.belrelor.mls.api.impl.MemberApi;
import com.belrelor.mls.api.impl.ProfileApi;
import com.belrelor.mls.api.model.GetCiInfoResult;
import com.belrelor.mls.domain.constant.ApiConstant;
import com.belrelor.mls.domain.constant.CommonConstant;
import com.belrelor.mls.domain.constant.URLConstant;
import com.belrelor.mls.domain.entity.MemberCertInfo;
import com.belrelor.mls.domain.model.LoginModel;
import com.belrelor.mls.domain.model.OnResponseListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonLoginToolbar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.gcm.GcmUtil;
import com.belrelor.mls.util.network.NetworkUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.belrelor.oauth.manager.SCardAuthResponse;
import com.belrelor.oauth.manager.SCardManager;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AccessTokenVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.UserInfoVo;

import org.json.JSONObject;

/**
 * The activity implements the click, card-auth and response listener interfaces itself, so it
 * passes this as the callback to LoginModel and SCardManager.
 */
public class GettingStartedActivity extends SuperActivity implements ApiConstant, View.OnClickListener, SCardAuthResponse, CommonConstant, OnResponseListener {
    /**
     * Created in onCreate and used for every social login and for the member join and login calls;
     * onActivityResult also takes the Facebook callback manager from it.
     */
    private LoginModel mLoginModel;
    /**
     * Set in gotoSignUp and cleared at the start of each onActivityResult, so a second 9002
     * failure while the sign-up screen is open does not start it again.
     */
    private boolean mIsGoSignUp = false;	            // 회원 가입으로 이동 했는지 구분자
    /**
     * Turns true only after a provider login or CI lookup succeeds, and each button press resets
     * it to false; OnRequestFail opens sign-up for 9002 only when it is true.
     */
    private boolean isNormalLogin = false;

    /**
     * Holds the latest card-choice dialog so its own click handlers can dismiss it;
     * selectBelrelorLogin replaces it on every call.
     */
    private AlertDialog alertDialog = null;

    static private final int REQUEST_PERMISSION_READ_PHONE_STATE = 1;

    /**
     * Filled by storeDupleInfo when sign-up returns a duplicate-member result code, and read after
     * the 1006 login succeeds; it is never cleared, so later logins in this activity reuse it.
     */
    private MemberCertInfo mMemberCertInfo;

    /**
     * Logs at debug level with the class name put in front of msg.
     */
    static void log(String msg) {
        LogMLS.d("hbc", "GettingStartedActivity]" + msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.getScreenWidth(this);
        // Widths of 1536 or more pick the fold layout; for example 1536 uses
        // mls_getting_started_main_fold and 1535 the regular one. Both layouts must define the
        // view ids used below, or findViewById returns null and the listener calls throw.
        if(CommonUtil.getScreenWidth(this) >= 1536) {
            setContentView(R.layout.mls_getting_started_main_fold);
        } else {
            setContentView(R.layout.mls_getting_started_main);
        }

        mLoginModel = new LoginModel();

        // The SCardManager singleton is set up here with this activity, before any card action
        // below calls it.
        SCardManager.getInstance().init(this, true, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "YOUR_PASSWORD", "http://localhost:8080/test");

        // All five views route to onClick, which dispatches on the view id; the logo has no case
        // there, so tapping it only runs the network check.
        findViewById(R.id.iv_logo).setOnClickListener(this);
        findViewById(R.id.v_kakao).setOnClickListener(this);
        findViewById(R.id.v_naver).setOnClickListener(this);
        findViewById(R.id.v_facebook).setOnClickListener(this);
        findViewById(R.id.v_belrelor).setOnClickListener(this);

        MLTextView tv_contact_us = findViewById(R.id.tv_contact_us);
        // The listener is attached in a Runnable posted to the view, so it takes effect on a later
        // pass of the main thread's message queue and not during onCreate.
        tv_contact_us.post(new Runnable() {
            @Override
            public void run() {
                tv_contact_us.setOnClickListener(GettingStartedActivity.this);
            }
        });

        CommonLoginToolbar topToolbar = findViewById(R.id.commonToolbar);
        // The toolbar's left button closes this screen without any login.
        topToolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 퍼미션을 체크한다
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is checked; if it is denied, the app settings dialog is
            // shown.
            CommonUtil.showAppSettingDialog(this);	// 퍼미션 설정 dialog
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the login screen as a tracked state each time it becomes visible and resumes
        // lifecycle data collection, paired with the pause in onPause.
        Analytics.trackState(AnalyticsState.member_login.value(), null);
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
        // Hiding the loading dialog here keeps it from staying up when another activity, such as a
        // provider login, covers this one.
        hideLoadingDialog();
    }

    @Override
    public void onClick(View v) {

        // 네트워크 연결 될 때만, API 호출
        if (!NetworkUtil.isConnected(this)) {
            // Without a connection a server-error dialog is shown and no login starts.
            new CommonDialog.Builder(this).setMessage(R.string.server_error).setPositiveButton(R.string.confirm, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }

        // Each login branch first resets isNormalLogin so an earlier success cannot open sign-up;
        // the request codes passed here come back in OnRequestSuccess, OnRequestError or
        // OnRequestFail.
        switch (v.getId()) {
            case R.id.v_kakao:  // 카카오톡 로그인
                isNormalLogin = false;
                // Wi-Fi is switched off before the Kakao, Naver and app-card logins and switched
                // back on in their success paths; the Facebook path never toggles it.
                CommonUtil.wifiOff(this);
                mLoginModel.loginKakao(this, 2001, this);
                break;
            case R.id.v_naver:  // 네이버 로그인
                isNormalLogin = false;
                CommonUtil.wifiOff(this);
                mLoginModel.loginNaver(this, 2000, this);
                break;
            case R.id.v_facebook: // 페이스북 로그인
                isNormalLogin = false;
                mLoginModel.loginFacebook(this, 2002, this);
                break;
            case R.id.v_belrelor:    // 삼성카드
                isNormalLogin = false;
                selectBelrelorLogin();
                break;
            case R.id.tv_contact_us: // 이용문의, 고객센터
                // This case has no break and falls into default, which only breaks.
                WebContentsActivity.startActivity(this, URLConstant.WEB_PAGE_JOIN_CONTACT);
            default:
                break;

        }
    }

    // 삼성카드로그인 선택
    private void selectBelrelorLogin() {
        // Builds a dialog with two card-login choices and a close button; each choice starts its
        // flow and then dismisses the dialog through the alertDialog field.
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dlgView = inflater.inflate(R.layout.dlg_select_belrelor_login, null);

        View v_samsungappcard = dlgView.findViewById(R.id.layout_samsungappcard);
        View v_belrelor = dlgView.findViewById(R.id.layout_belrelor);
        MLTextView mtv_close = dlgView.findViewById(R.id.mtv_close);

        v_samsungappcard.setOnClickListener(new View.OnClickListener() {   // 삼성카드(모바일어플리케이션 이용)
            @Override
            public void onClick(View v) {
                CommonUtil.wifiOff(GettingStartedActivity.this);
                // The app card flow returns to onActivityResult with request code 900, and its
                // auth code is then exchanged for an access token.
                SCardManager.getInstance().callAppCard(GettingStartedActivity.this);
                alertDialog.dismiss();
            }
        });

        v_belrelor.setOnClickListener(new View.OnClickListener() {   // 삼성카드(앱이용 안함)
            @Override
            public void onClick(View v) {
                // This flow returns to onActivityResult with request code 2003, where the JSON
                // response is parsed and a CI number is fetched.
                mLoginModel.loginBelrelor(GettingStartedActivity.this, 2003);
                alertDialog.dismiss();
            }
        });

        mtv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        // alertDialog must be assigned before show, because the click handlers above read the
        // field when tapped.
        alertDialog = dlgBuilder.create();
        alertDialog.setView(dlgView);
        alertDialog.show();
    }


    // 홈화면 이동
    private void gotoHome() {
        // Opens HomeActivity and finishes this screen so it is removed from the back stack.
        hideLoadingDialog();

        Intent intent = new Intent(GettingStartedActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    // 회원가입 페이지로 이동
    private void gotoSignUp() {
        // Setting the flag first stops OnRequestFail from opening sign-up again until
        // onActivityResult clears it.
        mIsGoSignUp = true;

        hideLoadingDialog();
        UserModel userModel = UserModel.getInstance();

        Intent intent = new Intent(GettingStartedActivity.this, SignUpCertActivity.class);
        // Joining with an empty string turns a null channel or key into the text null, so these
        // comparisons never throw; channels A and S are the two card logins set in
        // SCardAuthResSucc and in the 2003 result.
        if(("A").equals(""+userModel.getSnsChannel()) || ("S").equals(""+userModel.getSnsChannel())) { // 삼성앱카드 및 삼성카드로 연동한 경우 cin값 전달
            intent.putExtra("scCi", ""+userModel.getSnsKey());
        }

        intent.putExtra("snsSocialType", userModel.getSnsChannel());

        // Request code 9999 comes back to onActivityResult, which finishes this screen on
        // RESULT_OK.
        startActivityForResult(intent, 9999);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 회원가입 이동 구분자 초기화
        mIsGoSignUp = false;

        // The Kakao session gets the result first; when it handles it, the method returns at once
        // and none of the branches below or super run.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (Activity.RESULT_OK == resultCode) { // 정상 처리 수신
            if(2003 == requestCode) { // 삼성카드(앱이용 안함)
                try {
                    // The response comes as a JSON string under the extra key reponse.text,
                    // spelled as written. A missing or empty string does nothing, and any parse
                    // error or missing key lands in the catch and shows a toast.
                    String content = data.getStringExtra("reponse.text");
                    if(content != null && content.length() > 0) {
                        JSONObject jsonObj = new JSONObject(content);
                        final String authCode = jsonObj.getString("authCode");
                        jsonObj.getString("agYn");
                        String rspRsC = jsonObj.getString("rspRsC");
                        // Only an rspRsC of 000000 goes on to the CI lookup; 300001 and every
                        // other value just show a toast.
                        if("000000".equals(rspRsC)) {
                            // authCode 로 서버에서 CIN을 수신한다.
                            MemberApi.getInstance(this).getCiInfo(authCode, new Api.ApiHandler<GetCiInfoResult>() {
                                @Override
                                public void onApiSuccess(GetCiInfoResult result) {
                                    GetCiInfoResult.GetCiInfoData data = result.getData();
                                    String cin = data.getCiNumber();
                                    // A null or empty CI counts as a failed lookup, and the
                                    // server's error code and message are shown instead.
                                    if(cin!=null && cin.length()>0) {
                                        Log.d("zzz", "삼성카드 로그인 성공");
                                        // The flag and the channel S are stored before
                                        // OnRequestSuccess(2003), because that case does not set
                                        // isNormalLogin itself and gotoSignUp reads the channel.
                                        isNormalLogin = true;
                                        PreferenceUtil.setSnsKey(cin);
                                        PreferenceUtil.setSnsChannel("S");
                                        UserModel.getInstance().setSnsKey(cin);
                                        UserModel.getInstance().setSnsChannel("S");
                                        OnRequestSuccess(2003);   // 삼성카드로그인
                                    } else {
                                        String errCode = data.getErrorCode();
                                        String errMsg = data.getError();

                                        Toast.makeText(GettingStartedActivity.this, String.format("인증 오류입니다. (%s) %s", errCode, errMsg), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public boolean onApiError(Exception e) {
                                    Toast.makeText(GettingStartedActivity.this, "인증 오류입니다. CIN 수신 오류.", Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                            });
                        } else if("300001".equals(rspRsC)) {
                            Toast.makeText(this, "삼성카드 정회원만 로그인이 가능합니다", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, String.format("시스템 오류입니다. (%s)", rspRsC), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    Toast.makeText(this, "오류: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if(requestCode == 900) { // 삼성앱카드
                if(data != null) {
                    // The loading dialog stays up through the token and user-info requests and is
                    // hidden by SCardAuthResFail, onPause, or OnRequestFail for 1001.
                    showLoadingDialog(null);

                    String result_code = data.getExtras().getString("scardrtcode");
                    String result_msg = data.getExtras().getString("scardrtmsg");
                    String auth_code = data.getExtras().getString("scardrtdata");

                    LogMLS.d("hbc", "RESULT OK ");
                    LogMLS.d("hbc", "resultcode : " + result_code);
                    LogMLS.d("hbc", "resultmsg : " + result_msg);

                    // The token answer is handled in SCardAuthResSucc under request code 1.
                    SCardManager.getInstance().reqGetAccessToken(this, auth_code);
                }
            } else if(requestCode == FacebookSdk.getCallbackRequestCodeOffset()) { // 페이스북
                try {
                    LogMLS.d("hbc", "facebook on activityresult ok");
                    if (mLoginModel != null) {
                        mLoginModel.getFacebookCallbackManager().onActivityResult(requestCode, resultCode, data);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(requestCode == 9999) {
                try {
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (Activity.RESULT_CANCELED == resultCode) { // 취소
            // A cancelled app card result is only logged; no loading dialog was shown on this
            // path.
            if(requestCode == 900) {
                if(data != null) {
                    String result_code = data.getExtras().getString("scardrtcode");
                    String result_msg = data.getExtras().getString("scardrtmsg");
                    String auth_code = data.getExtras().getString("scardrtdata");

                    LogMLS.d("hbc", "RESULT CANCEL ");

                }
            }

        } else if(resultCode == 11) { // 카카오중복가입
            storeDupleInfo(data, resultCode);
            mLoginModel.loginKakao(this, 2001, this);

        } else if(resultCode == 12) { // 네이버중복가입
            storeDupleInfo(data, resultCode);
            mLoginModel.loginNaver(this, 2000, this);

        } else if(resultCode == 13) { // 페이스북중복가입
            storeDupleInfo(data, resultCode);
            mLoginModel.loginFacebook(this, 2002, this);

        } else if(resultCode == 14) { // 삼성카드중복가입
            storeDupleInfo(data, resultCode);
            selectBelrelorLogin();

        } else if(resultCode == SignUpActivity.CHANGE_SNS_ID_CODE) {
            storeDupleInfo(data, resultCode);
            mLoginModel.getMemberJoin(1001, this);
        }

        // super runs last on every path except the Kakao early return.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 중복회원 처리
    private void updateDupleCertInfo(String ci, String name, String birthday, String hp, String duplKey) {
        // Sends the stored cert fields and duplicate key to the profile API; the success and error
        // results are not acted on.
        ProfileApi.getInstance(this).updateDuplicateCerteInfo(ci, name, birthday, hp, duplKey, new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean values) {
                values.booleanValue();
            }

            @Override
            public boolean onApiError(Exception e) {
                return false;
            }
        });
    }


    // 중복회원 정보 저장
    private void storeDupleInfo(Intent data, int storeCode) {
        // A new object replaces any earlier one, and storeCode keeps which result code caused it,
        // 11 to 14 or the SNS change code; the extras are copied as they are, so missing ones stay
        // null.
        mMemberCertInfo = new MemberCertInfo();
        mMemberCertInfo.setStoreCode(storeCode);

        mMemberCertInfo.setName(data.getStringExtra("name"));
        mMemberCertInfo.setHp(data.getStringExtra("hp"));
        mMemberCertInfo.setBirthday(data.getStringExtra("brthdy"));
        mMemberCertInfo.setCi(data.getStringExtra("ci"));
        mMemberCertInfo.setDuplKey(data.getStringExtra("duplkey"));
    }

    // 삼성카드사용자 정보 요청
    private void getSamsungUserInfo(String accessToken) {
        // The answer comes back through SCardAuthResSucc with request code 3.
        SCardManager.getInstance().reqGetUserInfo(this, accessToken);
    }

    // 삼성 카드 콜백
    @Override
    public void SCardAuthResSucc(int requestCode, Object result) {
        // Request code 1 carries the access token, which is saved and then used to ask for user
        // info; code 3 carries that user info.
        if(requestCode == 1) { // accessToken 성공
            AccessTokenVo vo = (AccessTokenVo) result;
            String accessToken = vo.getAccessToken();

            LogMLS.d("hbc", "requestCode: " + requestCode);

            PreferenceUtil.setBelreLorAccessToken(accessToken);

            getSamsungUserInfo(accessToken);

        } else if(requestCode == 3) { // userInfo 성공
            UserInfoVo userInfoVo = (UserInfoVo) result;

            LogMLS.d("hbc", "user info requestCode: " + requestCode);

            String snsKey = userInfoVo.getCiNumber();

            String email = userInfoVo.getEmail();
            String emailString = "";
            String byDay = "";

            // A null or empty email leaves both parts empty; otherwise the first and second
            // @-separated parts become the email and the domain.
            if(email == null || email.equals("")) {
                emailString = "";
                byDay = "";
            } else {
                emailString = userInfoVo.getEmail().split("@")[0];
                byDay = userInfoVo.getEmail().split("@")[1];
            }

            // sharedPreference 값 저장
            PreferenceUtil.setSnsKey(snsKey);
            PreferenceUtil.setSnsChannel("A");

            // UserModel 값 저장
            UserModel.getInstance().setSnsKey(snsKey);
            UserModel.getInstance().setSnsChannel("A");
            UserModel.getInstance().setEmail(emailString);
            UserModel.getInstance().setDomain(byDay);

            // Wi-Fi is turned back on here to match the wifiOff before callAppCard, and the join
            // request starts the same 1001 chain as the other logins.
            CommonUtil.wifiOn(this);
            isNormalLogin = true;
            mLoginModel.getMemberJoin(1001, this);
        }
    }

    @Override
    public void SCardAuthResFail(int requestCode, Object result, int errorCode, String errorMessage) {
        // Any failure of the token or user-info request hides the loading dialog and is only
        // logged, so the user stays on this screen.
        hideLoadingDialog();

        LogMLS.d("hbc", "requestCode: " + requestCode + ", result : " + result);
        LogMLS.d("hbc", "error code : " + errorCode + ", errorMessage : " + errorMessage);
    }

    @Override
    public void OnRequestSuccess(int requestCode) {
        log("OnRequestSuccess requestCode= " + requestCode);
        // Codes 2000 to 2004 are provider successes, each followed by the join request 1001;
        // success on 1001 leads to login 1006, and 1006 ends the flow.
        switch (requestCode) {
            case 1001:	// 회원가입 Join 기능
                // Join success starts the user-status login, whose success comes back here as
                // 1006.
                mLoginModel.login(this, 1006, this, false);  // 유저 상태
                break;
            case 1006: // 로그인 완료
                // DI 중복 정보 처리.
                if(mMemberCertInfo != null) {
                    // A duplicate key of sns only shows a toast; any other key is sent to
                    // updateDupleCertInfo.
                    if(mMemberCertInfo.getDuplKey().equals("sns")) {
                        Toast.makeText(this, R.string.logined, Toast.LENGTH_SHORT).show();
                    } else {
                        updateDupleCertInfo(mMemberCertInfo.getCi(), mMemberCertInfo.getName(), mMemberCertInfo.getBirthday(), mMemberCertInfo.getHp(), mMemberCertInfo.getDuplKey());
                    }
                }

                // Google Cloud Messaging 등록
                if (checkPlayServices()) {
                    GcmUtil gcmUtil = new GcmUtil(GettingStartedActivity.this);
                    gcmUtil.registGcm(GettingStartedActivity.this);
                }

                finish();
                break;
            case 2001: // 카카오톡
                isNormalLogin = true;
                LogMLS.d("hbc", "카카오 로그인성공");
                CommonUtil.wifiOn(this);
                mLoginModel.getMemberJoin(1001, this);
                break;
            case 2000: // 네이버
                isNormalLogin = true;
                LogMLS.d("hbc", "네이버 로그인성공");
                CommonUtil.wifiOn(this);
                mLoginModel.getMemberJoin(1001, this);
                break;
            case 2002: // 페이스북
                isNormalLogin = true;
                LogMLS.d("hbc", "facebook 로그인 성공");
                mLoginModel.getMemberJoin(1001, this);
                break;
            case 2003: // 삼성카드로그인
                LogMLS.d("hbc", "삼성카드 로그인성공");
                // isNormalLogin was already set in the CI lookup before this call.
                mLoginModel.getMemberJoin(1001, this);
                break;
            case 2004: // 삼성앱카드
                isNormalLogin = true;
                LogMLS.d("hbc", "삼성앱카드 로그인성공");
                mLoginModel.getMemberJoin(1001, this);
                break;
        }
    }

    // Check the device to make sure it has the Google Play Services APK
    private boolean checkPlayServices() {
        // A recoverable problem shows the Play Services error dialog with request code 9000, and
        // an unrecoverable one finishes the activity; both return false.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
            } else {
                LogMLS.i("hbc", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    // S3 파일 접근 key 요청
    private void requestS3Key() {
        CommonApi.getInstance(this);
    }


    @Override
    public void OnRequestError(int requestCode, String msg) {
        log("OnRequestError requestCode= " + requestCode + " resultCode=" + msg);
        // Errors show the provider's failure popup for 2000 to 2003 and a retry toast for 1001;
        // other codes, such as 1006 and 2004, get no reaction.
        switch (requestCode) {
            case 1001: // 로그인
                LogMLS.d("hbc", "회원가입");
                Toast.makeText(this, "로그인에 실패하였습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                break;
            case 2001: // 카카오톡
                popupLoginFailMassage(getString(R.string.kakao) + " " + getString(R.string.exist_login_fail_popup));
                break;
            case 2000: // 네이버
                popupLoginFailMassage(getString(R.string.naver) + " " + getString(R.string.exist_login_fail_popup));
                break;
            case 2002: // 페이스북
                popupLoginFailMassage(getString(R.string.facebook) + " " + getString(R.string.exist_login_fail_popup));
                break;
            case 2003: // 삼성카드로그인
                popupLoginFailMassage(getString(R.string.samsung_appcard) + " " + getString(R.string.exist_login_fail_popup));
                break;
        }
    }

    @Override
    public void OnRequestFail(int requestCode, int resultCode) {
        log("OnRequestFail requestCode= " + requestCode + " errorCode=" + resultCode);
        switch (requestCode) {
            case 1001: // 로그인 하기
                // For 1001 the loading dialog is hidden and the cached user is deleted before the
                // result code is checked.
                hideLoadingDialog();
                UserModel.getInstance().deleteUser();
                // Code 9002 opens sign-up only after a successful provider login and only when
                // sign-up is not already open; 9003 shows a join error dialog; other codes are
                // only logged.
                if(resultCode == 9002){ // 미가입자여부 확인
                    if(!mIsGoSignUp && isNormalLogin) {
                        gotoSignUp();
                    }
                } else if (resultCode == 9003) {
                    try{
                        // The dialog is skipped while the activity is finishing, and any exception
                        // from building it is caught and printed.
                        if(!isFinishing()) {
                            new CommonDialog.Builder(this).setMessage(R.string.join_error_7days).setPositiveButton(R.string.confirm, null).setOnDismissListener(new DialogInterface.OnDismissListener(){
                                @Override
                                public void onDismiss(DialogInterface dialog){
                                    dialog.dismiss();
                                }
                            }).show();
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogMLS.d("hbc", "서버 오류");
                }
                break;
            case 2001: // 카카오톡
                popupLoginFailMassage(getString(R.string.kakao) + " " + getString(R.string.exist_login_fail_popup));
                break;
            case 2000: // 네이버
                popupLoginFailMassage(getString(R.string.naver) + " " + getString(R.string.exist_login_fail_popup));
                break;
            case 2002: // 페이스북
                popupLoginFailMassage(getString(R.string.facebook) + " " + getString(R.string.exist_login_fail_popup));
                break;
            case 2003: // 삼성카드로그인
                popupLoginFailMassage(getString(R.string.samsung_appcard) + " " + getString(R.string.exist_login_fail_popup));
                break;
        }
    }

    private void popupLoginFailMassage(String str) {
        // The popup is shown only while the activity is not finishing; confirm opens the contact
        // web page and cancel just closes it.
        if(!isFinishing()) {
            new CommonDialog.Builder(this).setMessage(str).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WebContentsActivity.startActivity(GettingStartedActivity.this, URLConstant.WEB_PAGE_JOIN_CONTACT);
                }
            }).show();
        }
    }

    private void serviceReadyDiaLog() {
        // Shows a fixed service-preparing message with a single confirm button.
        new CommonDialog.Builder(this).setMessage("서비스 준비중입니다.").setPositiveButton(R.string.confirm, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        }).show();
    }

}
