/*
 * Runs the launch screen, which gates entry to the home screen through a chain of callbacks.
 * onCreate records any deep-link URL, shows cached splash art and refreshes it, then asks for
 * permissions before calling devCheck. From there the chain runs nextStep (root check), then the
 * UnderConstructionLoad maintenance check, then getAppInfo (version check and update dialog), then
 * autoLogin. The token request answers getTokenlistener, and the login result comes back to this
 * activity's own OnRequestSuccess/Error/Fail. Most outcomes end in moveToMain, which opens
 * HomeActivity after a delay, while a root, maintenance or update refusal path ends in finish().
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.adjust.sdk.Adjust;
import com.adobe.mobile.Config;
import com.bumptech.glide.Glide;
import com.crittercism.app.Crittercism;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.igaworks.v2.core.AdBrixRm;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.AppApi;
import com.belrelor.mls.api.impl.CommonApi;
import com.belrelor.mls.api.model.GetMetaInfoResult;
import com.belrelor.mls.domain.constant.ApiConstant;
import com.belrelor.mls.domain.entity.response.SplashInfo;
import com.belrelor.mls.domain.model.HomeInfoModel;
import com.belrelor.mls.domain.model.LoginModel;
import com.belrelor.mls.domain.model.OnResponseListener;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.fragment.PopupPermissionFragment;
import com.belrelor.mls.presentation.fragment.PopupUnderConstruction;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.FileUtil;
import com.belrelor.mls.util.ImageUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.Version;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.io.InputStream;
import java.net.URL;

/**
 * Implements OnResponseListener so that LoginModel.login can report the auto-login result (request
 * code 1006) straight back to this activity.
 */
public class SplashActivity extends SuperActivity implements ApiConstant, OnResponseListener {
    private final String TAG = SplashActivity.class.getSimpleName();
    private static final int PNG_QUALITY = 90;

    public static long start, end;
    /**
     * Holds this instance so async API callbacks can check isDestroyed() before touching views or
     * starting the next step.
     */
    private Activity activity;
    private UserModel userModel;
    private LoginModel loginModel;
    private HomeInfoModel homeInfoModel;
    private String appVer;
    private String breedVer;
    private Context mContext;
    /**
     * Static, so the value set by showUpdateDialog outlives this instance; true only after the
     * forced-update dialog was shown.
     */
    private static boolean mIsForceUpdate;

    private ImageView iv_base, iv_top, iv_center;
    private PercentRelativeLayout android_splash_bg02;

    static void log(String log) {
        Log.d("devlog", "SplashActivity]" + log);
    }

    /**
     * With true (the launch carried a URL), this hides the loading view, shows the empty view and
     * raises the loading dialog; finish() hides that dialog. With false, it shows the plain
     * loading view.
     */
    private void isIntent(boolean isIntent) {
        FrameLayout fl_loading_view = findViewById(R.id.loadingView);
        FrameLayout fl_noinfo_view = findViewById(R.id.emptyView);
        if (isIntent) {
            fl_loading_view.setVisibility(View.GONE);
            fl_noinfo_view.setVisibility(View.VISIBLE);

            showLoadingDialog(null);
        } else {
            fl_loading_view.setVisibility(View.VISIBLE);
            fl_noinfo_view.setVisibility(View.GONE);
        }
    }

    /**
     * nextStep hands both URLs to UnderConstructionLoad; the image is fetched only if the text
     * file says maintenance is on.
     */
    private String errorImageUrl = "https://status.example/resources/serverCheckAos.png";
    private String errorTextUrl = "https://status.example/resources/checking.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mls_splash_main);
        activity = this;

        LogMLS.d(TAG, "start TimeStamp : " + System.currentTimeMillis());

        mContext = getApplicationContext();
        // Stores the installed version before anything else runs, so later code reading
        // preferences sees the current build.
        PreferenceUtil.setNowAppVersion(CommonUtil.getVersion(getBaseContext()));

        // Routes the launch intent through onNewIntent so the deep-link SDK event fires for the
        // first launch too, not only for intents delivered later.
        onNewIntent(getIntent());

        // A data Uri takes priority over the "callUrl" extra. Either one is saved as the push call
        // URL for later screens. A null or empty extra counts as a normal launch.
        Uri callUri = getIntent().getData();
        if (callUri != null) {
            isIntent(true);
            PreferenceUtil.setPushCallUrl(callUri.toString());
            Adjust.appWillOpenUrl(callUri, getApplicationContext());
        } else {
            String callUrl = getIntent().getStringExtra("callUrl");
            if (callUrl != null && !callUrl.equals("")) {
                isIntent(true);
                PreferenceUtil.setPushCallUrl(callUrl);
            } else {
                isIntent(false);
            }
        }

        Config.setContext(getApplicationContext());

        // Reset on every launch so the home guide animation and browser popup may appear again in
        // this session.
        PreferenceUtil.setIsShownHomeGuideAnimation(false);
        PreferenceUtil.setHasRequestedBrowserPopup(false);

        userModel = UserModel.getInstance();
        loginModel = new LoginModel();
        homeInfoModel = new HomeInfoModel();
        iv_base = findViewById(R.id.iv_base);
        iv_top = findViewById(R.id.iv_top);
        iv_center = findViewById(R.id.iv_center);
        setSplashImage();

        // Until the permission popup has been answered ("Y" stored), the chain waits for it.
        // Denying finishes the activity, and allowing continues exactly as if the popup had
        // already been seen.
        if (!PreferenceUtil.getPermissionPop().equals("Y")) {
            PopupPermissionFragment popupPermissionFragment = new PopupPermissionFragment();
            popupPermissionFragment.setListener(new PopupPermissionFragment.OnPermissionDissmissListener() {
                @Override
                public void OnPermissionDismiss(boolean isAllow) {
                    if (isAllow) {
                        devCheck();
                    } else {
                        finish();
                    }
                }
            });
            popupPermissionFragment.show(getSupportFragmentManager(), "PopupPermissionFragment");
        } else {
            devCheck();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AdBrixRm.deeplinkEvent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // Once destroyed, the dialog and the Glide request manager for this activity must not be
        // touched, so only the platform finish runs.
        if (!isDestroyed()) {
            hideLoadingDialog();
            Glide.with(this).pauseRequests();
        }
        super.finish();
    }

    private void devCheck() {
        nextStep();
    }


    /**
     * Shows last launch's splash art at once from the cache directory, then asks the server for
     * fresh art. The new art is written to the same files and is only seen on the next launch.
     */
    private void setSplashImage() {
        try {
            String appCachePath = getCacheDir().getAbsolutePath();
            // decodeFile gives null when the file is absent (first launch), and the null checks
            // below then leave the layout's default images in place.
            Bitmap bitmapIMG = BitmapFactory.decodeFile(String.format("%s/%s%s", appCachePath, "splash_base", ".png"));
            Bitmap bitmapTopIMG = BitmapFactory.decodeFile(String.format("%s/%s%s", appCachePath, "splash_top", ".png"));

            if (bitmapIMG != null) {
                iv_base.setImageBitmap(bitmapIMG);
                // The center view is hidden only when cached base art exists, so on first launch
                // the default center image stays visible.
                iv_center.setVisibility(View.GONE);
            }

            if (bitmapTopIMG != null) {
                iv_top.setImageBitmap(bitmapTopIMG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Crittercism.leaveBreadcrumb("Splash image request");
        CommonApi.getInstance(this).getSplashInfo("A", new Api.ApiHandler<SplashInfo>() {
            @Override
            public void onApiSuccess(SplashInfo splashInfo) {
                if (activity != null && !activity.isDestroyed()) {
                    String urlBase;
                    String urlTop;

                    Point metrics = new Point();
                    getWindowManager().getDefaultDisplay().getSize(metrics);
                    // Screen width in pixels picks the image set: 1440 px wide gets the
                    // high-quality URLs, while 1080 or exactly 1200 gets the low-quality ones.
                    if (metrics.x > 1200) {
                        urlBase = splashInfo.getImgHqMainUrl();
                        urlTop = splashInfo.getImgHqTopUrl();
                    } else {
                        urlBase = splashInfo.getImgLqMainUrl();
                        urlTop = splashInfo.getImgLqTopUrl();
                    }

                    // The two downloads run as separate tasks, and each writes its own file, so
                    // one can succeed while the other fails.
                    if (mContext != null) {
                        DownloadImageTask downloadBre = new DownloadImageTask();
                        downloadBre.execute(urlBase, "base");

                        DownloadImageTask downloadTopIMG = new DownloadImageTask();
                        downloadTopIMG.execute(urlTop, "top");
                    }
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                // Returning false here leaves error handling to the Api layer. A failed request
                // only means the cached or default art stays.
                return false;
            }
        });
    }

    /**
     * params[0] is the image URL and params[1] the target, "base" or anything else. The type is
     * kept in a field because onPostExecute gets only the bitmap.
     */
    public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        private String strType;

        @Override
        protected Bitmap doInBackground(String... params) {
            strType = params[1];
            return ImageUtil.getBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            Crittercism.leaveBreadcrumb("Splash image loaded");
            // A null download leaves the existing cached file untouched. Any type other than
            // "base" overwrites splash_top.
            if (result != null) {
                if (strType.equals("base")) {
                    FileUtil.saveBitmapToPng(result, getCacheDir().getAbsolutePath(), "splash_base", PNG_QUALITY);
                } else {
                    FileUtil.saveBitmapToPng(result, getCacheDir().getAbsolutePath(), "splash_top", PNG_QUALITY);
                }
            }
        }
    }

    private void selectServerList() {
        StringBuffer sb = new StringBuffer().append("- 접속서버선택");
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            sb.append(" [ ").append(packageInfo.versionName).append(" ]");
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    /**
     * Opens a non-cancelable text prompt prefilled with the saved server IP, or with a placeholder
     * when none is saved. Connecting stores the typed IP and continues the launch chain through
     * setConnectIP.
     */
    private void inputServerIP() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("- 접속 서버 IP 입력");
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);

        String strIP = PreferenceUtil.getConnectIP();

        if (strIP == null || "".equals(strIP))
            strIP = "192.168.0.xx";
        input.setText(strIP);
        builder.setView(input);

        builder.setPositiveButton("접속", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String ip = input.getText().toString();
                Log.d(TAG, "Connect Server IP : " + ip);
                PreferenceUtil.setConnectUP(ip);

                setConnectIP(ip);
            }
        });

        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                selectServerList();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }


    /**
     * The ip argument is not read here; the IP was already saved by inputServerIP before this
     * call, so this only resumes the chain at nextStep.
     */
    public void setConnectIP(String ip) {
        nextStep();
    }

    public void nextStep() {
        // Rooted devices get a dialog whose confirm button finishes the activity, and the chain
        // stops there. Otherwise the maintenance check runs off the main thread.
        if (!CommonUtil.isDeviceRooted()) {
            UnderConstructionLoad load = new UnderConstructionLoad();
            load.execute(errorTextUrl, errorImageUrl);
        } else {
            showRootDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches server meta info for the installed version and stores the newest version, share
     * images and lambda URL in preferences. It then chooses between the update dialog and
     * autoLogin.
     */
    private void getAppInfo() {
        LogMLS.d("applog", "request app info");
        appVer = CommonUtil.getVersion(this);
        breedVer = PreferenceUtil.getBreedVer();
        LogMLS.d("applog", "appVer : " + appVer);
        AppApi.getInstance(this).getMetaInfo(appVer, new Api.ApiHandler<GetMetaInfoResult>() {
            @Override
            public void onApiSuccess(GetMetaInfoResult result) {
                // When the activity is gone or the result is null, nothing is stored and no next
                // step starts.
                if (activity != null && !activity.isDestroyed() && result != null) {
                    try {
                        String newestAppVer = result.getNewestAppVer();
                        String defShareImg = result.getShareImageUrl();
                        String defShareInviteImage = result.getInviteImageUrl();
                        String lambdaUrl = result.getLambdaUrl();
                        PreferenceUtil.setAppVersion(newestAppVer);
                        PreferenceUtil.setShareDefaultImage(defShareImg);
                        PreferenceUtil.setShareInviteDefaultImage(defShareInviteImage);
                        PreferenceUtil.setLambdaUrl(lambdaUrl);

                        // A positive compare result is read as "server has a newer version". The
                        // update dialog appears only if the server also sets popupYn to "Y";
                        // otherwise login proceeds despite the newer version.
                        if (Version.compare(result.getNewestAppVer(), appVer) > 0) {
                            if (result.getPopupYn() != null && result.getPopupYn().equals("Y")) {
                                String newstVer = result.getNewestAppVer();
                                if (newstVer != null) {
                                    // forceUdtYn must be exactly "Y" for the forced variant, and
                                    // any other value, null included, gives the optional dialog.
                                    showUpdateDialog("Y".equals(result.getForceUdtYn()), newstVer);
                                }
                            } else {
                                autoLogin();
                            }
                        } else {
                            autoLogin();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                // Returns true after printing the trace; no later step of the launch chain is
                // started from this handler.
                try {
                    e.printStackTrace();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                }
                return true;
            }
        });
    }

    private void showRootDialog() {
        if (!isDestroyed()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(SplashActivity.this);
            builder.setMessage(R.string.dialog_rooting_desc);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * Both variants are non-cancelable, so the user must press a button. Going to the store always
     * finishes. Only the optional variant lets the user continue with autoLogin, while the forced
     * one offers finish as the only other choice.
     */
    private void showUpdateDialog(boolean forceUpdate, final String newestVer) {
        if (!isDestroyed()) {
            CommonDialog.Builder builder;
            if (!forceUpdate) {
                builder = new CommonDialog.Builder(activity);
                builder.setCancelable(false).setMessage(R.string.dialog_update_desc3).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUtil.moveGooglePlay(SplashActivity.this, getApplicationContext().getPackageName());
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        autoLogin();
                    }
                }).show();
                mIsForceUpdate = false;
            } else {
                builder = new CommonDialog.Builder(activity);
                builder.setCancelable(false).setMessage(getString(R.string.dialog_update_desc1)).setPositiveButton(R.string.dialog_go_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUtil.moveGooglePlay(SplashActivity.this, getApplicationContext().getPackageName());
                        finish();
                    }
                }).setNegativeButton(R.string.dialog_finish, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
                mIsForceUpdate = true;
            }
        }
    }

    private void autoLogin() {
        // With a logged-in user, the member token is requested under code 1001 and the answer goes
        // to getTokenlistener. Without one, the home screen opens directly.
        if (UserModel.getInstance().checkLogin()) {
            loginModel.getMemberToken(1001, getTokenlistener);
        } else {
            moveToMain();
        }
    }

    private void moveToMain() {
        // The Handler is created on the calling thread's looper. After 2000 ms HomeActivity starts
        // with the slide-up transition and this activity finishes, which also runs the finish()
        // cleanup above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_out_up);

                SplashActivity.this.finish();
            }
        }, 2000); //delay is in milliseconds

    }

    /**
     * Opens sign-up and finishes, so back does not return to the splash screen.
     */
    private void moveToSignUp() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);

        finish();
    }

    @Override
    public void OnRequestSuccess(int request_code) {
        log("OnRequestSuccess requestCode=" + request_code);
        // Only request code 1006, the login started from getTokenlistener, leads to the home
        // screen; other codes are just logged.
        switch (request_code) {
            case 1006:
                LogMLS.d("applog", "auto login sucess");
                moveToMain();
                break;
        }
    }


    @Override
    public void OnRequestError(int request_code, String errMsg) {
        LogMLS.d("applog", "auto 로그인 실패");
        // A login error still lets the user in, so the home screen opens without a session.
        moveToMain();
    }

    @Override
    public void OnRequestFail(int request_code, int status) {
        LogMLS.d("applog", "auto 로그인 실패");
        // For status 401 with a logged-in user, the stored API token and SNS key are cleared, the
        // user is deleted and home opens. For 401 without a logged-in user, nothing further runs.
        // Any other status goes straight home.
        if (status == 401) {
            //로그아웃
            if (UserModel.getInstance().checkLogin()) {
                Toast.makeText(getBaseContext(), "사용자 세션에 오류가 발생하여 강제 로그아웃 합니다.", Toast.LENGTH_SHORT).show();
                if (PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty()) {
                    PreferenceUtil.setApiToken("");
                }
                if (PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty()) {
                    PreferenceUtil.setSnsKey("");
                }

                UserModel.getInstance().deleteUser();
                moveToMain();
            }
        } else {
            moveToMain();
        }
    }

    public static void deviceCert(Context context) {
    }

    public static void gcmRegister(Context context) {
    }

    /**
     * Handles the 1001 token request. Success and error both go on to login under code 1006, whose
     * result comes back to this activity.
     */
    public OnResponseListener getTokenlistener = new OnResponseListener() {
        @Override
        public void OnRequestSuccess(int requestCode) {
            switch (requestCode) {
                case 1001:
                    loginModel.login(getBaseContext(), 1006, SplashActivity.this, true);
                    break;
            }
        }

        @Override
        public void OnRequestError(int requestCode, String message) {
            switch (requestCode) {
                case 1001:
                    loginModel.login(getBaseContext(), 1006, SplashActivity.this, true);
                    break;
            }
        }

        @Override
        public void OnRequestFail(int requestCode, int status) {
            switch (requestCode) {
                case 1001:
                    // Statuses 9002 and 9003 wipe the stored session, like the 401 path. Every
                    // other failure status still tries login.
                    if (status == 9002 || status == 9003) {
                        if (UserModel.getInstance().checkLogin()) {
                            if (PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty()) {
                                PreferenceUtil.setApiToken("");
                            }
                            if (PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty()) {
                                PreferenceUtil.setSnsKey("");
                            }

                            UserModel.getInstance().deleteUser();
                            // isFinishing() guards against navigating or opening a dialog after
                            // the activity has started to close.
                            if (!isFinishing()) {
                                if (status == 9002) {
                                    moveToMain();
                                } else if (status == 9003) {
                                    // With a null positive listener, pressing confirm only closes
                                    // the dialog, and the dismiss listener then opens the home
                                    // screen, so any way of closing it leads home.
                                    new CommonDialog.Builder(SplashActivity.this).setMessage(R.string.join_error_7days)
                                            .setPositiveButton(R.string.confirm, null)
                                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    dialog.dismiss();
                                                    moveToMain();
                                                }
                                            }).show();
                                }
                            }
                        }
                    } else {
                        loginModel.login(getBaseContext(), 1006, SplashActivity.this, true);
                    }
                    break;
            }
        }
    };

    /**
     * Returns true only when Play services report SUCCESS. A recoverable problem shows the
     * platform fix dialog under request code 9000; otherwise the activity finishes. Both failure
     * cases return false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
            } else {
                LogMLS.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }


    /**
     * strings[0] is the status text URL and strings[1] the maintenance image URL. A non-null
     * bitmap means maintenance is on and its image loaded, and null means continue the launch.
     */
    private class UnderConstructionLoad extends AsyncTask<String, String, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            String checkText = FileUtil.readUrlTextFile(strings[0]);

            // The check is a substring test, so text containing "Y" anywhere turns maintenance on;
            // a null read counts as off.
            if (checkText != null && checkText.contains("Y")) {
                try {
                    InputStream is = (InputStream) new URL(strings[1]).getContent();
                    return BitmapFactory.decodeStream(is);
                } catch (Exception e) {
                    LogMLS.w(TAG, "FileNotFoundException" + e.getMessage());
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                PopupUnderConstruction.newInstance(bitmap)
                        .setOnResultListenerListener(new OnResultListener<Boolean>() {
                            @Override
                            public void onResult(Boolean confirmed) {
                                // A confirmed popup finishes the activity. When it is not
                                // confirmed, nothing here continues the chain.
                                if (confirmed) {
                                    finish();
                                }
                            }
                        })
                        .show(getSupportFragmentManager(), TAG);
            } else {
                // Runs on the main thread after the background check, so the meta-info request and
                // its dialogs start from the UI thread.
                getAppInfo();
            }
        }
    }
}
