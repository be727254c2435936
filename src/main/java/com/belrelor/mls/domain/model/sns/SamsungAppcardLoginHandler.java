/*
 * Drives a card-based OAuth login through SCardManager and handles the callback URI that the
 * activity was launched with. startLogin initialises the shared manager with the operational
 * client settings and switches it to the operational server. It then inspects the activity's
 * intent. An authresult callback on the expected scheme triggers an access-token request, with
 * this handler as the response target. An islogin callback on any other scheme shows a
 * confirmation dialog. Finally, the method logs only whether saved tokens exist, together with the
 * saved expiry date.
 */
package com.belrelor.mls.domain.model.sns;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.belrelor.oauth.manager.SCardAuthResponse;
import com.belrelor.oauth.manager.SCardManager;
import com.belrelor.oauth.util.SCardPreferences;
import com.belrelor.oauth.util.SCardUtil;

public class SamsungAppcardLoginHandler implements SCardAuthResponse {

    /**
     * The activity supplies the context for SCardManager, the launching intent for chkSCardIntent,
     * and the parent for the dialog.
     */
    private Activity mActivity;
    private int mRequestCode;

    private final String TAG = SamsungAppcardLoginHandler.class.getSimpleName();

    // Client id
    private final String CLIENTID_OPER =        "";
    private final String CLIENTID_DEV =         "YOUR_CLIENT_ID";

    // Client secret
    private final String CLIENTSECRET_OPER =    "";
    private final String CLIENTSECRET_DEV =     "YOUR_CLIENT_SECRET";

    // Redirect URL
    private final String REDIRECTURL =  "http://localhost:8080/test";

    // 단말유니크아이디 OR handset instance id
    private final String DEVICEINFO =   "qwerasdf1234";

    public SamsungAppcardLoginHandler(Activity activity, int requestCode) {
        mRequestCode = requestCode;
        mActivity = activity;
    }

    public void startLogin() {

        // init runs before chkSCardIntent, so the shared manager is set up before any token
        // request made there.
        SCardManager.getInstance().init(
                mActivity,
                true,
                CLIENTID_OPER,
                CLIENTSECRET_OPER,
                DEVICEINFO,
                REDIRECTURL);
        SCardManager.getInstance().setOperServer(true);

        chkSCardIntent();

        // 등록되어있는 로그인정보 확인 (토큰 값 자체는 로그에 남기지 않음)
        SCardPreferences rtSCardPrefer = new SCardPreferences(mActivity);

        Log.e(TAG, "saved accesstoken exists >> " + (rtSCardPrefer.getPrefSCardAccessToken() != null));
        Log.e(TAG, "saved refreshtoken exists >> " + (rtSCardPrefer.getPrefSCardRefreshToken() != null));
        Log.e(TAG, "saved expireddate >> " + rtSCardPrefer.getPrefSCardExpiredDate());
    }

    /*
     callback URI 처리
     - 인증결과(authresult)가 보내진 경우: scardrtdata 값으로 인증 토큰 요청
     - 미로그인 여부(islogin)가 보내진 경우: 확인 다이얼로그 표시
    */
    private void chkSCardIntent() {
        // This reads the intent that started the activity, so a callback is seen only when the
        // activity was opened through a URI. A plain launch has no data, and the method then does
        // nothing.
        Intent chIntent = mActivity.getIntent();
        if (chIntent != null && chIntent.getData() != null) {
            String tmpScheme = chIntent.getScheme();
            Uri tmpCallbackUri = chIntent.getData();


            Log.e(TAG, "scheme >> " + tmpScheme);
            Log.e(TAG, "uri >> " + tmpCallbackUri.toString());

            if (tmpScheme != null && "scoauthxxxxx".equals(tmpScheme)) {
                // indexOf greater than 0 requires the parameter name to appear after the first
                // character of the URI; getQueryParameter then reads its value.
                if (tmpCallbackUri != null && tmpCallbackUri.toString().indexOf("scardoauthtype") > 0) {
                    if ("authresult".equals(tmpCallbackUri.getQueryParameter("scardoauthtype"))) {
                        String rtnScardrtcode = tmpCallbackUri.getQueryParameter("scardrtcode");
                        String rtnScardrtmsg = tmpCallbackUri.getQueryParameter("scardrtmsg");
                        String rtnScardrtdata = tmpCallbackUri.getQueryParameter("scardrtdata");


                        //인증 토큰요청시작
                        if (!SCardUtil.isEmpty(rtnScardrtdata)) {
                            SCardManager.getInstance().reqGetAccessToken(this, rtnScardrtdata);
                        }
                    }
                }

            } else {
                // This branch covers every scheme other than the expected one, including a null
                // scheme.
                if (tmpCallbackUri != null && tmpCallbackUri.toString().indexOf("scardoauthtype") > 0) {

                    String rtnScardoauthtype = tmpCallbackUri.getQueryParameter("scardoauthtype");
                    String rtnScardcbschm = tmpCallbackUri.getQueryParameter("scardcbschm");
                    Log.e(TAG, "scardoauthtype >> " + rtnScardoauthtype);
                    Log.e(TAG, "scardcbschm >> " + rtnScardcbschm);

                    // Only an islogin callback reaches the dialog, and the dialog's single button
                    // calls retNotLogin.
                    if ("islogin".equals(rtnScardoauthtype)) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("제휴사 가상앱");
                        builder.setMessage("미로그인 여부 전달")
                                .setNeutralButton("확인", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        retNotLogin();
                                    }
                                })
                                .create()
                                .show();

                    }

                }
            }
        }
    }

    // 미로그인 시 전달할 파라미터를 intent 에 구성
    private void retNotLogin() {
        final String rtnScardcbschm = "scoauthjoonggo://scoauthtoclient";

        Intent tmpIntent = new Intent();
        tmpIntent.putExtra("clientid", SCardManager.getInstance().clientid);
        tmpIntent.putExtra("sdkver", "1.0.0");
        tmpIntent.putExtra("redirecturl", SCardManager.getInstance().redirecturl);
        tmpIntent.putExtra("callbackscheme", rtnScardcbschm);
    }

    @Override
    public void SCardAuthResFail(int requestId, Object jobj, int errCd, String errMsg) {}

    @Override
    public void SCardAuthResSucc(int requestId, Object jobj) {}
}
