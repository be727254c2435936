/*
 * Runs the member sign-up screen, which is opened with identity extras (ci, name, birth, phone,
 * snsSocialType) and ends either with a new account or with a result code that sends the user back
 * to log in. onCreate first asks the server whether the CI and then the phone number are already
 * registered. initView fills the form and loads the term pages only when both checks answer
 * MCS000. Focus, keyboard and checkbox handlers keep validation flags and selection states
 * current, and checkValidAll turns them into btnDone's enabled state. onDone checks the optional
 * consents and shows PopupMarketingAgree2Fragment, whose completion runs signupProc to send the
 * sign-up or profile update.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.igaworks.v2.core.AdBrixRm;
import com.belrelor.mls.MlsApplication;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.impl.MemberApi;
import com.belrelor.mls.domain.constant.ApiConstant;
import com.belrelor.mls.domain.entity.MemberInfo;
import com.belrelor.mls.domain.entity.NotiConfInfo;
import com.belrelor.mls.domain.entity.response.NotiConfInfoResponse;
import com.belrelor.mls.domain.model.LoginModel;
import com.belrelor.mls.domain.model.MoreMenuModel;
import com.belrelor.mls.domain.model.OnResponseListener;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.SignUpCompleteDialog;
import com.belrelor.mls.presentation.fragment.PopupMarketingAgree2Fragment;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.gcm.GcmUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.belrelor.mls.util.rule.DateUtil;
import com.belrelor.mls.util.rule.EmailValidationUtil;
import com.belrelor.mls.util.rule.NameValidationUtil;
import com.belrelor.mls.util.rule.PhoneNumberUtil;
import com.belrelor.mls.util.web.ScrollableWebViewInScrollView;
import com.belrelor.oauth.manager.SCardManager;

import java.io.IOException;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * State lives in fields: views bound by ButterKnife in onCreate, validation flags, consent gates
 * and identity values copied from the launching intent. Handlers read and write these fields
 * directly, and checkValidAll is the only method that turns them into btnDone's enabled state.
 */
public class SignUpActivity extends SuperActivity implements ApiConstant {
    private static final String TAG = SignUpActivity.class.getSimpleName();

    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_DOMAIN = "domain";
    /**
     * Result type "C", which returnLoginActivity maps to CHANGE_SNS_ID_CODE (19). modSnsId passes
     * it after the server accepts an SNS id overwrite. Both fields are public and non-final.
     */
    public static String CHANGE_SNS_ID = "C";
    public static int CHANGE_SNS_ID_CODE = 19;

    /**
     * Y/N strings that signupProc fills from the checkbox states just before it sends the request.
     */
    private String agree1, agree2, agree4, agree5;
    @BindView(R.id.et_real_name)
    public TextView et_real_name;
    @BindView(R.id.etName)
    public CommonEditTextWithDel etName;
    @BindView(R.id.etEmail)
    public CommonEditTextWithDel etEmail;
    @BindView(R.id.etDomain)
    public CommonEditTextWithDel etDomain;
    @BindView(R.id.textExpire)
    public TextView textExpire;
    @BindView(R.id.etPhoneNo)
    public TextView etPhoneNo;
    @BindView(R.id.textMail)
    public TextView textMail;
    @BindView(R.id.etBirthday)
    public TextView etBirthday;

    @BindView(R.id.scroll)
    public NestedScrollView scroll;
    @BindView(R.id.btnDone)
    public TextView btnDone;

    @BindView(R.id.textCheckNick)
    public TextView textCheckNick;
    @BindView(R.id.textCheckName)
    public TextView textCheckName;
    @BindView(R.id.textCheckEmail)
    public TextView textCheckEmail;
    @BindView(R.id.textCheckPhoneNo)
    public TextView textCheckPhoneNo;
    @BindView(R.id.textCheckBirthday)
    public TextView textCheckBirthday;

    @BindView(R.id.webTerm1)
    public ScrollableWebViewInScrollView webTerm1;
    @BindView(R.id.webTerm2)
    public ScrollableWebViewInScrollView webTerm2;
    @BindView(R.id.webTerm4)
    public ScrollableWebViewInScrollView webTerm4;

    @BindView(R.id.btnToggleTerm1)
    public ImageView btnToggleTerm1;
    @BindView(R.id.btnToggleTerm2)
    public ImageView btnToggleTerm2;
    @BindView(R.id.btnToggleTerm4)
    public ImageView btnToggleTerm4;

    @BindView(R.id.loTerm1)
    public LinearLayout loTerm1;
    @BindView(R.id.loTerm2)
    public LinearLayout loTerm2;
    @BindView(R.id.loTerm4)
    public LinearLayout loTerm4;

    /**
     * Consent boxes are plain Views whose selected state counts as checked. Handlers flip
     * setSelected and read isSelected instead of using CheckBox checking.
     */
    @BindView(R.id.chkAgreeAll)
    public View chkAgreeAll;
    @BindView(R.id.chkAgree1)
    public View chkAgree1;
    @BindView(R.id.chkAgree2)
    public View chkAgree2;
    @BindView(R.id.chkAgree4)
    public View chkAgree4;
    @BindView(R.id.chkAgreeCollectAll)
    public View chkAgreeCollectAll;

    /**
     * Each shadow layout has an empty click handler (clickCollectShadow, clickMarketingShadow).
     * That handler makes the layout clickable, so a tap on a visible shadow is consumed. onAgree4
     * and the collect handlers switch the shadows' visibility.
     */
    @BindView(R.id.llCollectShadow)
    public LinearLayout llCollectShadow;
    @BindView(R.id.chkDisagreeCollect)
    public View chkDisagreeCollect;
    @BindView(R.id.chkAgreeCollect)
    public View chkAgreeCollect;

    @BindView(R.id.llMarketingShadow)
    public LinearLayout llMarketingShadow;
    @BindView(R.id.chkMarketing1)
    public View chkMarketing1;
    @BindView(R.id.chkMarketing2)
    public View chkMarketing2;
    @BindView(R.id.chkMarketing3)
    public View chkMarketing3;
    @BindView(R.id.chkMarketing4)
    public View chkMarketing4;

    @BindView(R.id.commonToolbar)
    public CommonTitlebar commonToolbar;

    /**
     * Value picked in showDlgExpire: one of 0, 1, 3 or 5, starting at 1. It is sent unchanged as
     * the dormancy argument of signUp and userModify.
     */
    private int dormancy = 1;
    /**
     * Index of the row picked in showDlgMail: 0 for direct input, 1 to 5 for a preset domain. It
     * only decides which row is pre-checked when the dialog reopens. In signupProc a local String
     * named email hides this field.
     */
    private int email = 0;
    /**
     * Flags read by checkValidAll. The nickname, email, CI and phone flags start false, so btnDone
     * stays disabled until checkMemberCi, checkMemeberHp and the field checks have all passed.
     * isNameCheckYn starts true.
     */
    private boolean isNickCheckYn = false;
    private boolean isNameCheckYn = true;
    private boolean isEmailCheckYn = false;
    private boolean isCiCheckYn = false;
    private boolean isPhoneCheckYn = false;
    private boolean isBirthCheckYn = false;
    /**
     * isTerm4Agreed takes chkAgree4's new state on each toggle in onAgree4, and isTerm5Agreed
     * follows chkAgreeCollectAll. checkValidAll and onDone read the views' selected states
     * directly rather than these booleans.
     */
    private boolean isTermAgreed = false;
    private boolean isTerm4Agreed = false;
    private boolean isTerm5Agreed = false;
    private boolean isFocusingPhoneNo = false;
    private boolean isKeyboardOpen = false;
    /**
     * Last dialog created by showErrorDialog or showExistMemeberDialog. Both skip showing a new
     * one while this one is still on screen, and onDestroy dismisses it.
     */
    private CommonDialog commonDialog = null;
    /**
     * loginModel is created per activity. userModel is read for the token in signupProc and for
     * the current nickname and name in the field checks.
     */
    private LoginModel loginModel = new LoginModel();
    private UserModel userModel = UserModel.getInstance();

    /**
     * Gates for ticking chkAgree4 directly. isCheckCollectAgree follows whether term 4's page is
     * open, as set by toggleTerm4. isCheckCollectAgreeFirst, once set true, is not set back to
     * false in this class. isCheckCollectDisagree decides whether onDisgreeCollect shows its
     * notice.
     */
    private boolean isCheckCollectAgreeFirst = false;
    private boolean isCheckCollectAgree = false;
    private boolean isCheckCollectDisagree = false;

    /**
     * nickName holds whatever checkNickValid last read from etName, and that value is what
     * signupProc sends. initBundle sets ci, name, birth and phoneNo, and returnLoginActivity sends
     * them back. checkNameValid can also overwrite name.
     */
    private String nickName;
    private String name;
    private String phoneNo;
    private String ci;
    private String birth;
    private String phoneNoSec;
    /**
     * Advertising ID set by advertIdTask. It stays empty if the lookup fails or has not finished
     * by the time signupProc reads it.
     */
    private String adid = "";
    /**
     * Read from preferences when the activity object is constructed. signUp sends this copy, and
     * the stored preference is reset after a successful sign-up.
     */
    private String referrer = PreferenceUtil.getReferrer();
    private String socialType;

    /**
     * statusCd values compared in checkMemberCi and checkMemeberHp. MCS000 lets sign-up continue,
     * MCS001 leads to the existing-member dialog, and MCS005 offers the SNS id overwrite. Any
     * other code falls into the branch that shows the server message and finishes.
     */
    private static String CODE_JOIN_PROC = "MCS000";
    private static String CODE_EXIST_MEMBER = "MCS001";
    private static String CODE_SNS_OVERWRITE = "MCS005";
    private static String CODE_LEAVED_MEMBER = "MCS003";

    private static String CODE_QA = "MCS006";

    private static final int REQUEST_PERMISSION_PHONE_STATE = 100;


    /**
     * Looks up the advertising ID on a background thread, because
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and may not run on the main thread. Each
     * caught exception only prints, so adid keeps its earlier value, empty at start. An AsyncTask
     * instance runs once: onCreate executes it and onDestroy cancels it.
     */
    public AsyncTask<Void, Void, String> advertIdTask = new AsyncTask<Void, Void, String>() {
        @Override
        protected String doInBackground(Void... params) {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                // Written from the background thread. signupProc reads the field later on the main
                // thread without waiting for the task.
                adid = adInfo.getId();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return adid;
        }

        // No work is left for the main thread, because doInBackground has already stored the
        // result in adid.
        @Override
        protected void onPostExecute(String data) {
        }
    };

    /**
     * Runs the login chain keyed by request code. A social-login success code from 2000 to 2004
     * shows the loader and calls getMemberJoin with 1001. Success on 1001 logs in with 1006, and
     * success on 1006 registers GCM when Play services are available, then finishes. The error and
     * fail paths for 1001 delete the cached user.
     */
    public OnResponseListener listener = new OnResponseListener() {
        @Override
        public void OnRequestSuccess(int requestCode) {
            LogMLS.d("MLS_LOGIN", "Log in success");
            SuperActivity.log("OnRequestSuccess requestCode= " + requestCode);

            switch (requestCode) {
                case 1001:
                    LogMLS.d("MLS_DEV", "멤버인지 검사");
                    // Passes this same listener again, so the 1006 result arrives in the case
                    // below.
                    loginModel.login(SignUpActivity.this, 1006, SignUpActivity.this.listener, false);
                    break;
                case 2000:
                    showLoadingDialog(null);
                    LogMLS.d("MLS_DEV", "네이버 로그인성공");
                    loginModel.getMemberJoin(1001, listener);
                    break;
                case 2001:
                    showLoadingDialog(null);
                    LogMLS.d("MLS_DEV", "카카오 로그인성공");
                    loginModel.getMemberJoin(1001, listener);
                    break;
                case 2002:
                    showLoadingDialog(null);
                    LogMLS.d("MLS_DEV", "facebook 로그인 성공");
                    loginModel.getMemberJoin(1001, listener);
                    break;
                case 2003:
                    showLoadingDialog(null);
                    LogMLS.d("MLS_DEV", "ExampleCo 로그인성공");
                    loginModel.getMemberJoin(1001, listener);
                    break;
                case 2004:
                    showLoadingDialog(null);
                    LogMLS.d("MLS_DEV", "ExampleCo 앱 로그인성공");
                    loginModel.getMemberJoin(1001, listener);
                    break;
                case 1006:
                    // checkPlayServices may show a repair dialog or finish the activity itself.
                    // finish() runs here whatever it returns.
                    if (checkPlayServices()) {
                        GcmUtil gcmUtil = new GcmUtil(SignUpActivity.this);
                        gcmUtil.registGcm(SignUpActivity.this);
                    }
                    finish();
                    break;
            }
        }

        @Override
        public void OnRequestError(int requestCode, String errorMessage) {
            LogMLS.d("MLS_LOGIN", "Log in error");
            switch (requestCode) {
                case 1001:
                    LogMLS.d("MLS_DEV", "회원가입");
                    // A 1001 error deletes the user held by UserModel and does nothing more.
                    UserModel.getInstance().deleteUser();
                    break;
                case 2000:
                    LogMLS.d("MLS_DEV", "네이버 로그인 실패");
                    break;
            }

        }

        @Override
        public void OnRequestFail(int requestCode, int failCode) {
            LogMLS.d("MLS_LOGIN", "Log in fail");
            switch (requestCode) {
                case 1001:
                    // Hides the loader that cases 2000 to 2004 showed before getMemberJoin, then
                    // deletes the cached user.
                    hideLoadingDialog();
                    UserModel.getInstance().deleteUser();
                    switch (failCode) {
                        // Fail code 9002 is ignored, and 9003 shows the join_error_7days message.
                        // The isFinishing guard is needed because a dialog cannot attach to the
                        // window of a finishing activity.
                        case 9002:
                            break;
                        case 9003:
                            try {
                                if (!isFinishing()) {
                                    new CommonDialog.Builder(SignUpActivity.this)
                                            .setMessage(R.string.join_error_7days)
                                            .setPositiveButton(R.string.confirm, null)
                                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            LogMLS.d("MLS_DEV", "서버 오류");
                            break;
                    }
                    break;

                case 2000:
                    LogMLS.d("MLS_DEV", "네이버 서버 오류");
                    break;
            }
        }


    };
    private CheckBox mChkRadio0;
    private CheckBox mChkRadio1;
    private CheckBox mChkRadio3;
    private CheckBox mChkRadio5;
    private CheckBox mChkRadioEmail0;
    private CheckBox mChkRadioEmail1;
    private CheckBox mChkRadioEmail2;
    private CheckBox mChkRadioEmail3;
    private CheckBox mChkRadioEmail4;
    private CheckBox mChkRadioEmail5;
    private TextView mTvRadioEmail0;
    private TextView mTvRadioEmail1;
    private TextView mTvRadioEmail2;
    private TextView mTvRadioEmail3;
    private TextView mTvRadioEmail4;
    private TextView mTvRadioEmail5;
    private TextView mTvRadio0;
    private TextView mTvRadio1;
    private TextView mTvRadio3;
    private TextView mTvRadio5;
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Started first, so the ID lookup runs while the layout inflates and the server checks are
        // under way.
        advertIdTask.execute();
        setContentView(R.layout.signup_main);
        // Must follow setContentView, because the views are looked up in the layout set there.
        ButterKnife.bind(this);

        // Reads the extras before checkMemberCi, which needs ci, phoneNo and socialType.
        initBundle();

        commonToolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleInnerBtnPressed() {
            }

            @Override
            public void onTitleEndBtnPressed() {
            }

            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }
        });


        // Closing the keyboard triggers the nickname check. If the keyboard closes while etName
        // has focus and et_real_name does not, checkNickValid runs. Focus is then cleared from
        // every field so the focus state matches the hidden keyboard.
        KeyboardVisibilityEvent.setEventListener(
                this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {

                        isKeyboardOpen = isOpen;

                        // Cursors are visible in the three edit fields only while the keyboard is
                        // open.
                        etName.setCursorVisible(isOpen);
                        etEmail.setCursorVisible(isOpen);
                        etDomain.setCursorVisible(isOpen);

                        if (!isOpen) {

                            // 키보드가 닫힘
                            if (!et_real_name.hasFocus()) {
                                if (etName.hasFocus()) {
                                    checkNickValid();
                                } else if (etDomain.hasFocus() || etEmail.hasFocus()) {
                                } else if (etPhoneNo.hasFocus()) {
                                } else if (etBirthday.hasFocus()) {
                                }
                            }
                            et_real_name.clearFocus();
                            etName.clearFocus();
                            etEmail.clearFocus();
                            etDomain.clearFocus();
                            etPhoneNo.clearFocus();
                            etBirthday.clearFocus();
                        }
                    }
                });


        // Starts the server checks. The form listeners in initView are attached only after
        // checkMemberCi and then checkMemeberHp both return MCS000.
        checkMemberCi();

    }

    /**
     * A missing extra leaves its field null. checkMemberCi finishes on a null ci and
     * checkMemeberHp finishes on a null phoneNo, so the form only becomes usable when both are
     * present.
     */
    private void initBundle() {
        getIntent().getExtras();
        ci = getIntent().getStringExtra("ci");
        name = getIntent().getStringExtra("name");
        birth = getIntent().getStringExtra("birth");
        phoneNo = getIntent().getStringExtra("phone");
        socialType = getIntent().getStringExtra("snsSocialType");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen state each time the activity resumes and restarts lifecycle
        // collection. onPause pauses that collection again.
        Analytics.trackState(AnalyticsState.member_signup.value(), null);
        com.adobe.mobile.Config.collectLifecycleData(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        com.adobe.mobile.Config.pauseCollectingLifecycleData();
    }

    /**
     * Called only from checkMemeberHp after both server checks pass. It attaches focus listeners
     * that validate a field when it loses focus and clear its error when it gains focus. It also
     * prefills the real name, birthday and phone from the extras and the email from UserModel,
     * then loads the three term pages.
     */
    private void initView() {
        // A touch on the scroll view hides the keyboard. Returning false leaves the touch to the
        // scroll view, so scrolling still works.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardHidden(SignUpActivity.this, etPhoneNo);
                return false;
            }
        });

        etName.setEditTextFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the nickname field validates it. Entering it hides the old error and
                // sets isNickCheckYn to true, so checkValidAll does not count the nickname as
                // failed while it is being edited.
                if (!hasFocus) {
                   checkNickValid();
                } else {
                    isNickCheckYn = true;
                    textCheckNick.setVisibility(View.GONE);
                    etName.setBackgroundLine(R.drawable.selector_edit_text);
                }
            }
        });

        etEmail.setEditTextFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Email and domain share textCheckEmail, so focusing either one clears the shared
                // message. Leaving either one reruns the full check of both parts.
                if (!hasFocus) {
                    checkEmailValid();
                } else {
                    textCheckEmail.setText("");
                    textCheckEmail.setVisibility(View.GONE);
                    etEmail.setBackgroundLine(R.drawable.selector_edit_text);
                }
            }
        });
        etDomain.setEditTextFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkEmailValid();
                } else {
                    textCheckEmail.setText("");
                    textCheckEmail.setVisibility(View.GONE);
                    etDomain.setBackgroundLine(R.drawable.selector_edit_text);
                }
            }
        });

        textMail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardHidden(SignUpActivity.this, etPhoneNo);
                return false;
            }
        });


        et_real_name.setText(name);
        etBirthday.setText(birth);
        etPhoneNo.setText(phoneNo);
        UserModel userModel = UserModel.getInstance();
        // Prefills only when both parts are stored, then validates at once. A stored address is
        // therefore checked against the server without the user touching the fields.
        if (!TextUtils.isEmpty(userModel.getEmail()) && !TextUtils.isEmpty(userModel.getDomain())) {
            etDomain.setText(userModel.getDomain());
            etEmail.setText(userModel.getEmail());

            checkEmailValid();
        }

        // 웹뷰 레이아웃 세팅
        webTerm1.loadUrl("https://terms.example/mApp/personal/privacy/privacyAccept.html");
        // Each page loads once, when initView runs. toggleTerm1, toggleTerm2 and toggleTerm4 only
        // change visibility and do not reload.
        webTerm2.loadUrl("https://terms.example/mApp/personal/privacy/privacyUse_v20200601.html");
        webTerm4.loadUrl("https://terms.example/mApp/personal/privacy/privacySelect_v20200601.html");
    }

    /**
     * Master toggle for the two required terms only; chkAgree4 and the marketing boxes are not
     * touched. chkAgreeAll is flipped first, and its new state is then copied to chkAgree1 and
     * chkAgree2.
     */
    @OnClick({R.id.chkAgreeAll, R.id.chkAgreeAllWrap})
    public void onAgreeAll() {
        chkAgreeAll.setSelected(!chkAgreeAll.isSelected());
        chkAgree1.setSelected(chkAgreeAll.isSelected());
        chkAgree2.setSelected(chkAgreeAll.isSelected());
        checkValidAll();
    }

    @OnClick({R.id.chkAgree1, R.id.chkAgree1Wrap})
    public void onAgree1() {
        // After one required box flips, chkAgreeAll is recomputed from allSelected. With chkAgree1
        // on and chkAgree2 off, for example, it ends up off.
        chkAgree1.setSelected(!chkAgree1.isSelected());
        chkAgreeAll.setSelected(allSelected());
        checkValidAll();
    }

    @OnClick({R.id.chkAgree2, R.id.chkAgree2Wrap})
    public void onAgree2() {
        chkAgree2.setSelected(!chkAgree2.isSelected());
        chkAgreeAll.setSelected(allSelected());
        checkValidAll();
    }

    @OnClick({R.id.chkAgree4, R.id.chkAgree4Wrap})
    public void onAgree4() {

        // The box can be toggled directly only when term 4's page is open (isCheckCollectAgree),
        // after a first pass (isCheckCollectAgreeFirst), or to untick it. Otherwise the box is
        // forced off and a notice appears. Dismissing the notice sets both gates and opens term
        // 4's page through toggleTerm4, so the next tap toggles normally.
        if (isCheckCollectAgree || chkAgree4.isSelected() || isCheckCollectAgreeFirst) {
            // isTerm4Agreed takes the state the box is about to get.
            isTerm4Agreed = !chkAgree4.isSelected();
            chkAgree4.setSelected(!chkAgree4.isSelected());
            // Unticking term 4 also clears the collect choice, the marketing master and all four
            // channels, so no optional consent stays selected without term 4.
            if(!isTerm4Agreed) {
                chkAgreeCollectAll.setSelected(false);

                chkAgreeCollect.setSelected(false);
                chkDisagreeCollect.setSelected(false);

                chkMarketing1.setSelected(false);
                chkMarketing2.setSelected(false);
                chkMarketing3.setSelected(false);
                chkMarketing4.setSelected(false);
            }

            // With term 4 off, llMarketingShadow is visible and llCollectShadow is hidden. With
            // term 4 on, llMarketingShadow is hidden and llCollectShadow is visible until
            // onAgreeCollect hides it.
            if(!isTerm4Agreed) {
                llMarketingShadow.setVisibility(View.VISIBLE);
                llCollectShadow.setVisibility(View.GONE);
            } else {
                isCheckCollectAgreeFirst = true;
                llMarketingShadow.setVisibility(View.GONE);
                llCollectShadow.setVisibility(View.VISIBLE);
            }

        } else {

            try {
                if (!isFinishing()) {
                    chkAgree4.setSelected(false);
                    new CommonDialog.Builder(SignUpActivity.this)
                            .setMessage(R.string.sign_up_collect_agree_popup)
                            .setPositiveButton(R.string.confirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isCheckCollectAgreeFirst = true;
                                    isCheckCollectAgree = true;
                                    dialog.dismiss();
                                    toggleTerm4();
                                }
                            }).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.chkAgreeCollectAll, R.id.chkAgreeCollectAllWrap})
    public void onAgree5() {
        // Marketing master toggle. isTerm5Agreed takes chkAgreeCollectAll's new state, and all
        // four channels are set to it. The collect choice is not checked here; onDone blocks the
        // case where term 4 is on without the collect agreement.
        isTerm5Agreed = !chkAgreeCollectAll.isSelected();
        chkAgreeCollectAll.setSelected(!chkAgreeCollectAll.isSelected());
        chkMarketing1.setSelected(isTerm5Agreed);
        chkMarketing2.setSelected(isTerm5Agreed);
        chkMarketing3.setSelected(isTerm5Agreed);
        chkMarketing4.setSelected(isTerm5Agreed);
    }

    @OnClick({R.id.chkAgreeCollect, R.id.chkAgreeCollectWrap})
    public void onAgreeCollect() {
        // Agree and disagree work as a two-way choice: selecting one deselects the other. Agreeing
        // hides the collect shadow but does not tick any marketing channel.
        if (chkDisagreeCollect.isSelected()) {
            chkDisagreeCollect.setSelected(false);
        }
        chkAgreeCollect.setSelected(true);
        llCollectShadow.setVisibility(View.GONE);

    }

    @OnClick({R.id.chkDisagreeCollect, R.id.chkDisagreeCollectWrap})
    public void onDisgreeCollect() {
        if (chkAgreeCollect.isSelected()) {
            chkAgreeCollect.setSelected(false);
        }
        chkDisagreeCollect.setSelected(true);
        llCollectShadow.setVisibility(View.VISIBLE);

        chkAgreeCollectAll.setSelected(false);
        chkMarketing1.setSelected(false);
        chkMarketing2.setSelected(false);
        chkMarketing3.setSelected(false);
        chkMarketing4.setSelected(false);

        // The notice appears on every call made while isCheckCollectDisagree is false.
        if (!isCheckCollectDisagree) {

            try{
                if (!isFinishing()) {
                    new CommonDialog.Builder(this)
                            .setMessage(R.string.set_app_sellect_disagree_desc)
                            .setPositiveButton(R.string.confirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            } catch(Exception e){
                e.printStackTrace();
            }

        }
    }


    @OnClick({R.id.chkMarketing1, R.id.chkMarketing1Wrap})
    public void onMarketing1() {
        // Each channel toggle sets chkAgreeCollectAll and isTerm5Agreed to allMarketingSelected.
        // With channels 1 to 3 on, turning on channel 4 turns the master on, and turning any
        // channel off turns it off again. onMarketing2 to onMarketing4 repeat this for their own
        // box.
        chkMarketing1.setSelected(!chkMarketing1.isSelected());

        if (allMarketingSelected()) {
            chkAgreeCollectAll.setSelected(true);
            isTerm5Agreed = true;
        } else {
            chkAgreeCollectAll.setSelected(false);
            isTerm5Agreed = false;
        }
    }

    @OnClick({R.id.chkMarketing2, R.id.chkMarketing2Wrap})
    public void onMarketing2() {
        chkMarketing2.setSelected(!chkMarketing2.isSelected());
        if (allMarketingSelected()) {
            chkAgreeCollectAll.setSelected(true);
            isTerm5Agreed = true;
        } else {
            chkAgreeCollectAll.setSelected(false);
            isTerm5Agreed = false;
        }
    }

    @OnClick({R.id.chkMarketing3, R.id.chkMarketing3Wrap})
    public void onMarketing3() {
        chkMarketing3.setSelected(!chkMarketing3.isSelected());

        if (allMarketingSelected()) {
            chkAgreeCollectAll.setSelected(true);
            isTerm5Agreed = true;
        } else {
            chkAgreeCollectAll.setSelected(false);
            isTerm5Agreed = false;
        }
    }

    @OnClick({R.id.chkMarketing4, R.id.chkMarketing4Wrap})
    public void onMarketing4() {
        chkMarketing4.setSelected(!chkMarketing4.isSelected());
        if (allMarketingSelected()) {
            chkAgreeCollectAll.setSelected(true);
            isTerm5Agreed = true;
        } else {
            chkAgreeCollectAll.setSelected(false);
            isTerm5Agreed = false;
        }
    }

    /**
     * Returns a boxed Boolean built from primitive isSelected results, so it is not null. Callers
     * unbox it in their if conditions.
     */
    public Boolean allMarketingSelected() {
        return chkMarketing1.isSelected() && chkMarketing2.isSelected() && chkMarketing3.isSelected() && chkMarketing4.isSelected();
    }

    /**
     * True only when all four channels are off.
     */
    public Boolean allMarketingDeselected() {
        return !chkMarketing1.isSelected() && !chkMarketing2.isSelected() && !chkMarketing3.isSelected() && !chkMarketing4.isSelected();
    }

    /**
     * The two required terms. checkValidAll also requires both to be selected.
     */
    public Boolean allSelected() {
        return chkAgree1.isSelected() && chkAgree2.isSelected();
    }


    /**
     * The term pages work like an accordion. Tapping the open page closes it. Tapping a closed one
     * first closes all pages through resetToggleTerm and then opens it, so at most one page is
     * visible.
     */
    @OnClick(R.id.loTerm1)
    public void toggleTerm1() {
        if (webTerm1.getVisibility() == View.VISIBLE) {
            webTerm1.setVisibility(View.GONE);
            btnToggleTerm1.setSelected(false);
        } else {
            resetToggleTerm();
            webTerm1.setVisibility(View.VISIBLE);
            btnToggleTerm1.setSelected(true);
        }
    }

    @OnClick(R.id.loTerm2)
    public void toggleTerm2() {
        if (webTerm2.getVisibility() == View.VISIBLE) {
            webTerm2.setVisibility(View.GONE);
            btnToggleTerm2.setSelected(false);
        } else {
            resetToggleTerm();
            webTerm2.setVisibility(View.VISIBLE);
            btnToggleTerm2.setSelected(true);
        }
    }

    /**
     * Besides the accordion behaviour, isCheckCollectAgree records whether term 4's page is open.
     * onAgree4 checks this gate before it lets the box be ticked directly.
     */
    @OnClick(R.id.loTerm4)
    public void toggleTerm4() {
        if (webTerm4.getVisibility() == View.VISIBLE) {
            webTerm4.setVisibility(View.GONE);
            btnToggleTerm4.setSelected(false);
            isCheckCollectAgree = false;
        } else {
            resetToggleTerm();
            webTerm4.setVisibility(View.VISIBLE);
            btnToggleTerm4.setSelected(true);
            isCheckCollectAgree = true;
        }
    }

    /**
     * Builds a new dialog on each tap and rebinds the mChkRadio and mTvRadio fields to its views.
     * The CheckBoxes work as a radio group. A pick calls resetRadioSelection, checks one box,
     * stores 0, 5, 3 or 1 in dormancy, shows that label in textExpire and closes the dialog.
     */
    @OnClick(R.id.textExpire)
    public void showDlgExpire() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.mls_dormancy_select_dialog, null);

        mChkRadio0 = view.findViewById(R.id.imgRadio0);
        mChkRadio5 = view.findViewById(R.id.imgRadio5);
        mChkRadio3 = view.findViewById(R.id.imgRadio3);
        mChkRadio1 = view.findViewById(R.id.imgRadio1);

        mTvRadio0 = view.findViewById(R.id.textRadio0);
        mTvRadio5 = view.findViewById(R.id.textRadio5);
        mTvRadio3 = view.findViewById(R.id.textRadio3);
        mTvRadio1 = view.findViewById(R.id.textRadio1);


        builder.setView(view);
        final AlertDialog dlg = builder.create();

        // Pre-checks the box for the current dormancy, so reopening shows the last choice. Any
        // value other than 0, 1, 3 or 5 leaves every box unchecked.
        resetRadioSelection();
        switch (dormancy) {
            case 0:
                mChkRadio0.setChecked(true);
                break;
            case 1:
                mChkRadio1.setChecked(true);
                break;
            case 5:
                mChkRadio5.setChecked(true);
                break;
            case 3:
                mChkRadio3.setChecked(true);
                break;
            default:
                break;
        }

        // Labels and their boxes get matching handlers, so tapping either part of a row picks it.
        mTvRadio0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioSelection();
                mChkRadio0.setChecked(true);
                dormancy = 0;
                textExpire.setText(getText(R.string.sign_up_radio_desc_0));
                dlg.dismiss();
            }
        });

        mTvRadio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioSelection();
                mChkRadio5.setChecked(true);
                dormancy = 5;
                textExpire.setText(getText(R.string.sign_up_radio_desc_5));
                dlg.dismiss();
            }
        });

        mTvRadio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioSelection();
                mChkRadio3.setChecked(true);
                dormancy = 3;
                textExpire.setText(getText(R.string.sign_up_radio_desc_3));
                dlg.dismiss();
            }
        });

        mTvRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioSelection();
                mChkRadio1.setChecked(true);
                dormancy = 1;
                textExpire.setText(getText(R.string.sign_up_radio_desc_1));
                dlg.dismiss();
            }
        });

        mChkRadio0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioSelection();
                mChkRadio0.setChecked(true);
                dormancy = 0;
                textExpire.setText(getText(R.string.sign_up_radio_desc_0));
                dlg.dismiss();
            }
        });

        mChkRadio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioSelection();
                mChkRadio5.setChecked(true);
                dormancy = 5;
                textExpire.setText(getText(R.string.sign_up_radio_desc_5));
                dlg.dismiss();
            }
        });

        mChkRadio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioSelection();
                mChkRadio3.setChecked(true);
                dormancy = 3;
                textExpire.setText(getText(R.string.sign_up_radio_desc_3));
                dlg.dismiss();
            }
        });

        mChkRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioSelection();
                mChkRadio5.setChecked(true);
                dormancy = 1;
                textExpire.setText(getText(R.string.sign_up_radio_desc_1));
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * Runs two blocking checks before the marketing popup. Term 4 on without the collect agreement
     * shows sign_up_check_collect. Term 4 and the agreement on with no channel selected shows
     * sign_up_check_noti. In both cases the method returns and nothing is sent; required-field
     * validation happens later, in signupProc.
     */
    @OnClick(R.id.btnDone)
    public void onDone() {

        if (chkAgree4.isSelected() && !chkAgreeCollect.isSelected()) {
            try {
                if (!isFinishing()) {
                    new CommonDialog.Builder(this)
                            .setMessage(R.string.sign_up_check_collect)
                            .setPositiveButton(R.string.confirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        } else if (chkAgree4.isSelected() && chkAgreeCollect.isSelected() && !chkMarketing1.isSelected() && !chkMarketing2.isSelected() && !chkMarketing3.isSelected() && !chkMarketing4.isSelected()) {
            try {
                if (!isFinishing()) {
                    new CommonDialog.Builder(this)
                            .setMessage(R.string.sign_up_check_noti)
                            .setPositiveButton(R.string.confirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        // The popup receives term 4's state and the four channel states, and its completion
        // listener runs signupProc. setCancelable(false) stops back presses and outside taps from
        // dismissing it.
        PopupMarketingAgree2Fragment popupFrag = PopupMarketingAgree2Fragment.newInstance(
                chkAgree4.isSelected(),
                chkMarketing1.isSelected(),
                chkMarketing2.isSelected(),
                chkMarketing3.isSelected(),
                chkMarketing4.isSelected()
                );

        popupFrag.setCompleteListener(new PopupMarketingAgree2Fragment.CompleteListener() {
            @Override
            public void onComplete() {
                signupProc();
            }
        });

        popupFrag.setCancelable(false);

        popupFrag.show(getSupportFragmentManager(), PopupMarketingAgree2Fragment.TAG);
    }

    /**
     * Runs checkValidAll again because flags can change while the popup is open, for example when
     * an email reply arrives. If the form is valid, it gathers the values. It sends signUp when
     * the stored token is empty and userModify otherwise.
     */
    public void signupProc(){

        if (checkValidAll()) {
            // These locals hide the email field, so the picker index is not what gets sent.
            String email = etEmail.getText().toString();
            String domain = etDomain.getText().toString();

            // Uses the preference value when UserModel's SNS channel is null or empty.
            String snsChannel = UserModel.getInstance().getSnsChannel();
            if (snsChannel == null || snsChannel.equals(""))
                snsChannel = PreferenceUtil.getSnsChannel();

            // Written from etName's current text before the request and whatever the request's
            // outcome. The request itself sends nickName from the last checkNickValid.
            MlsApplication.SIGNUP_NICKNAME = etName.getText().toString();
            agree1 = chkAgree1.isSelected() ? "Y" : "N";
            agree2 = chkAgree2.isSelected() ? "Y" : "N";
            agree4 = chkAgree4.isSelected() ? "Y" : "N";
            // agree5 follows the collect-agreement box, not chkAgreeCollectAll.
            agree5 = chkAgreeCollect.isSelected() ? "Y" : "N";
            String marketing1Y1N = chkMarketing1.isSelected() ? "Y" : "N";
            String marketing2Y1N = chkMarketing2.isSelected() ? "Y" : "N";
            String marketing3Y1N = chkMarketing3.isSelected() ? "Y" : "N";
            String marketing4Y1N = chkMarketing4.isSelected() ? "Y" : "N";
            // phoneNo is non-null here. isPhoneCheckYn, which checkValidAll requires, only becomes
            // true after checkMemeberHp ran with a non-null phoneNo. The birthday comes from
            // etBirthday, which initView filled from the birth extra.
            String phoneNoPref = phoneNo.toString();
            String rrnPref = etBirthday.getText().toString();
            // One try covers both conversions. If PhoneNumberUtil throws, the raw phone and raw
            // birthday are sent. If only DateUtil throws, the formatted phone and the raw birthday
            // are sent.
            try {
                phoneNoPref = PhoneNumberUtil.getPhoneNumber(phoneNoPref);
                rrnPref = DateUtil.getDate(rrnPref);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty token sends signUp with request code 1003; any other token sends userModify
            // with 1004.
            if (userModel.getToken().equals("")) {
                showLoadingDialog(null);

                loginModel.signUp(this, 1003, PreferenceUtil.getSnsKey(), ci, et_real_name.getText().toString(), nickName, email, domain, dormancy, snsChannel,
                        phoneNoPref, rrnPref,
                        agree4, agree5, marketing1Y1N, marketing2Y1N, marketing3Y1N, marketing4Y1N, adid, referrer, new OnResponseListener() {
                            @Override
                            public void OnRequestSuccess(int requestCode) {
                                hideLoadingDialog();
                                PreferenceUtil.setShowHomeGuide(true);

                                // Once the account exists, sends the notification settings: five
                                // true flags plus the four marketing Y/N values. The completion
                                // dialog is shown inside this callback, so it waits for this reply
                                // whether the reply succeeds or not.
                                new MoreMenuModel().requestSetNoti(true, true, true, true, true, marketing1Y1N, marketing2Y1N, marketing3Y1N, marketing4Y1N, new OnResultListener<NotiConfInfoResponse>() {
                                    @Override
                                    public void onResult(NotiConfInfoResponse result) {
                                        // A null or failed result is only logged. The cached
                                        // notification settings change only from a successful
                                        // response's data.
                                        if (result == null) {
                                            LogMLS.e(TAG, "result may not null");
                                        } else if (!result.isSuccess()) {
                                            LogMLS.w(TAG, "result is fail : " + result.getMessage());
                                        } else {
                                            NotiConfInfo info = result.getData();
                                            String notiYn = info.getNotiYn();
                                            String articleYn = info.getArticleYn();
                                            String messageYn = info.getMessageYn();
                                            String answerYn = info.getAnswerYn();
                                            String fredReqYn = info.getFredReqYn();

                                            UserModel.getInstance().updateNotiInfo(notiYn, articleYn, messageYn, answerYn, fredReqYn);
                                        }

                                        // Clears the stored referrer after sign-up. This
                                        // activity's own copy was read at construction.
                                        PreferenceUtil.referrerReset();

                                        SignUpCompleteDialog signUpCompleteDialog = new SignUpCompleteDialog(SignUpActivity.this);
                                        // The start button sets RESULT_OK for the caller, opens
                                        // HomeActivity and finishes this screen.
                                        signUpCompleteDialog.setPositiveButton("시작하기", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                SignUpActivity.this.setResult(Activity.RESULT_OK);
                                                Intent intent = new Intent(SignUpActivity.this, HomeActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                        signUpCompleteDialog.show();

                                        // AdBrix & Adjust 회원가입 이벤트
                                        try {
                                            // Both SDK events share one try block. An exception
                                            // from either is printed and the rest of the success
                                            // path still runs.
                                            AdBrixRm.event("register");
                                            Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // 페이스북
                                        AppEventsLogger logger = AppEventsLogger.newLogger(SignUpActivity.this);
                                        Bundle params = new Bundle();
                                        // The registration method comes from UserModel's SNS
                                        // channel, which can differ from the preference fallback
                                        // that the request used.
                                        params.putString("fb_registration_method", UserModel.getInstance().getSnsChannel());
                                        logger.logEvent("fb_mobile_complete_registration", params);

                                        // GCM registration runs only when checkPlayServices
                                        // returns true. On a device that cannot recover, that
                                        // check finishes the activity.
                                        if (checkPlayServices()) {
                                            GcmUtil gcmUtil = new GcmUtil(SignUpActivity.this);
                                            gcmUtil.registGcm(SignUpActivity.this);
                                        }
                                    }
                                });
                            }
                            @Override
                            public void OnRequestError(int requestCode, String errorMessage) {
                                hideLoadingDialog();
                                // The error path hides the loader and shows a toast. The form
                                // stays as it was, so Done can be pressed again.
                                Toast.makeText(SignUpActivity.this, "회원가입 실패. 관리자에게 문의해 주세요", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void OnRequestFail(int requestCode, int failCode) {
                                hideLoadingDialog();
                            }
                        });
            } else {
                // The update call sends nickname, email, dormancy, phone, birthday and the two
                // optional consents. The marketing flags, SNS channel, ci and adid are not part of
                // it.
                loginModel.userModify(1004, nickName, email, domain, dormancy, phoneNoPref, rrnPref, agree4, agree5, new OnResponseListener() {
                    @Override
                    public void OnRequestSuccess(int requestCode) {
                    }

                    @Override
                    public void OnRequestError(int requestCode, String errorMessage) {
                    }

                    @Override
                    public void OnRequestFail(int requestCode, int failCode) {
                    }
                });
            }

        }


    }

    /**
     * Domain picker, built fresh on each tap. Index 0 re-enables etDomain for typing and keeps its
     * text. Indices 1 to 5 write a preset domain from string resources into etDomain, disable it
     * and rerun checkEmailValid. email keeps the index so the dialog reopens with that row
     * checked.
     */
    @OnClick(R.id.textMail)
    public void showDlgMail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.mls_sign_up_email_select_dialog, null);

        mChkRadioEmail0 = view.findViewById(R.id.imgRadio0);
        mChkRadioEmail1 = view.findViewById(R.id.imgRadio1);
        mChkRadioEmail2 = view.findViewById(R.id.imgRadio2);
        mChkRadioEmail3 = view.findViewById(R.id.imgRadio3);
        mChkRadioEmail4 = view.findViewById(R.id.imgRadio4);
        mChkRadioEmail5 = view.findViewById(R.id.imgRadio5);

        mTvRadioEmail0 = view.findViewById(R.id.textRadio0);
        mTvRadioEmail1 = view.findViewById(R.id.textRadio1);
        mTvRadioEmail2 = view.findViewById(R.id.textRadio2);
        mTvRadioEmail3 = view.findViewById(R.id.textRadio3);
        mTvRadioEmail4 = view.findViewById(R.id.textRadio4);
        mTvRadioEmail5 = view.findViewById(R.id.textRadio5);

        builder.setView(view);
        final AlertDialog dlg = builder.create();

        resetRadioEmailSelection();

        switch (email) {
            case 0:
                mChkRadioEmail0.setChecked(true);
                break;
            case 1:
                mChkRadioEmail1.setChecked(true);
                break;
            case 2:
                mChkRadioEmail2.setChecked(true);
                break;
            case 3:
                mChkRadioEmail3.setChecked(true);
                break;
            case 4:
                mChkRadioEmail4.setChecked(true);
                break;
            case 5:
                mChkRadioEmail5.setChecked(true);
                break;
            default:
                break;
        }

        mTvRadioEmail0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail0.setChecked(true);
                email = 0;
                textMail.setText(getText(R.string.direct_input));
                etDomain.setEnabled(true);
                dlg.dismiss();
            }
        });

        mTvRadioEmail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail1.setChecked(true);
                email = 1;
                textMail.setText(getText(R.string.email_naver));
                // The field is disabled so the preset cannot be typed over. checkEmailValid is
                // called directly because a disabled field cannot lose focus and trigger the check
                // itself.
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_naver).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mTvRadioEmail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail2.setChecked(true);
                email = 2;
                textMail.setText(getText(R.string.email_hanmail));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_hanmail).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mTvRadioEmail3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail3.setChecked(true);
                email = 3;
                textMail.setText(getText(R.string.email_gmail));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_gmail).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mTvRadioEmail4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail4.setChecked(true);
                email = 4;
                textMail.setText(getText(R.string.email_hotmail));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_hotmail).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mTvRadioEmail5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail5.setChecked(true);
                email = 5;
                textMail.setText(getText(R.string.email_nate));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_nate).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mChkRadioEmail0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail0.setChecked(true);
                email = 0;
                textMail.setText(getText(R.string.direct_input));
                etDomain.setEnabled(true);
                dlg.dismiss();
            }
        });

        mChkRadioEmail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail1.setChecked(true);
                email = 1;
                textMail.setText(getText(R.string.email_naver));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_naver).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mChkRadioEmail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail2.setChecked(true);
                email = 2;
                textMail.setText(getText(R.string.email_hanmail));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_hanmail).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mChkRadioEmail3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail3.setChecked(true);
                email = 3;
                textMail.setText(getText(R.string.email_gmail));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_gmail).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mChkRadioEmail4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail4.setChecked(true);
                email = 4;
                textMail.setText(getText(R.string.email_hotmail));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_hotmail).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        mChkRadioEmail5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRadioEmailSelection();
                mChkRadioEmail5.setChecked(true);
                email = 5;
                textMail.setText(getText(R.string.email_nate));
                etDomain.clearFocus();
                etDomain.setText(getText(R.string.email_nate).toString());
                etDomain.setEnabled(false);
                checkEmailValid();
                dlg.dismiss();
            }
        });

        dlg.show();
    }

    /**
     * Unchecks the four boxes of the dormancy dialog currently bound to the fields. It must only
     * run after showDlgExpire has assigned them.
     */
    private void resetRadioSelection() {
        mChkRadio0.setChecked(false);
        mChkRadio5.setChecked(false);
        mChkRadio3.setChecked(false);
        mChkRadio1.setChecked(false);
    }

    /**
     * Unchecks the email dialog's boxes before one is checked. It must only run after showDlgMail
     * has assigned the fields.
     */
    private void resetRadioEmailSelection() {
        mChkRadioEmail0.setChecked(false);
        mChkRadioEmail1.setChecked(false);
        mChkRadioEmail2.setChecked(false);
        mChkRadioEmail3.setChecked(false);
        mChkRadioEmail4.setChecked(false);
    }


    /**
     * Closes all three term pages and clears their toggle icons. Each toggle calls it before
     * opening a page.
     */
    private void resetToggleTerm() {

        webTerm1.setVisibility(View.GONE);
        btnToggleTerm1.setSelected(false);

        webTerm2.setVisibility(View.GONE);
        btnToggleTerm2.setSelected(false);

        webTerm4.setVisibility(View.GONE);
        btnToggleTerm4.setSelected(false);
    }

    /**
     * Validates etName in three stages: length (getTotalLength below 17), pattern, then
     * uniqueness. A nickname equal to the current member's nickname is accepted without a server
     * call. Any other goes to checkNickName with request code 1002 and stays invalid until the
     * reply. Each branch updates textCheckNick, the field background and isNickCheckYn, then calls
     * checkValidAll.
     */
    private void checkNickValid() {
        nickName = etName.getText().toString();
        if (NameValidationUtil.getTotalLength(nickName) < 17) {
            // Allows only Hangul jamo and syllables, ASCII letters and digits, with at least one
            // character. For example, "가나다99" and "kim7" match, while "kim 7" (space) and "kim_7"
            // (underscore) do not.
            String regEx = "^[ㄱ-ㅎ가-힣A-Za-z0-9]+$";
            if (nickName.matches(regEx)) {
                //check nickname exists
                String currentNickname = "";
                if (userModel.getUserInfo() != null && userModel.getUserInfo().getMemberInfo() != null)
                    currentNickname = userModel.getUserInfo().getMemberInfo().getNickname();
                if (nickName.equals(currentNickname)) {
                    isNickCheckYn = true;
                    textCheckNick.setVisibility(View.GONE);
                    etName.setBackgroundLine(R.drawable.selector_edit_text);
                } else {
                    // Cleared before the async check so btnDone stays disabled until the server
                    // confirms the name. A duplicate reply leaves the flag false and shows the
                    // duplicate message.
                    isNickCheckYn = false;
                    loginModel.checkNickName(1002, nickName, new OnResponseListener() {
                        @Override
                        public void OnRequestSuccess(int requestCode) {
                            // Each callback acts only on request code 1002, the code this call was
                            // made with.
                            if (requestCode == 1002) {
                                LogMLS.d("MLS_DEV", "사용가능한 닉네임");
                                textCheckNick.setVisibility(View.GONE);
                                isNickCheckYn = true;
                                checkValidAll();
                            }
                        }

                        @Override
                        public void OnRequestError(int requestCode, String errorMessage) {
                            if (requestCode == 1002) {
                                LogMLS.d("MLS_DEV", "중복 닉네임");
                                textCheckNick.setVisibility(View.VISIBLE);
                                textCheckNick.setText(R.string.sign_up_nick_check_dup_pop2);
                                showErrorDialog(getString(R.string.sign_up_nick_check_dup_pop));
                            } else if (requestCode == 1003) {
                                LogMLS.d("MLS_DEV", "회원가입 실패");
                            }
                        }

                        @Override
                        public void OnRequestFail(int requestCode, int failCode) {
                        }
                    });
                    etName.setBackgroundLine(R.drawable.selector_edit_text);
                }

            } else {
                // An empty field fails the pattern, because + needs one character. It gets its own
                // message instead of the generic pattern message.
                if (nickName.length() == 0) {
                    textCheckNick.setText(getString(R.string.sign_up_nick_null));
                    textCheckNick.setVisibility(View.VISIBLE);
                    etName.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                    showErrorDialog(getString(R.string.sign_up_nick_null));
                    isNickCheckYn = false;

                    // runOnUiThread runs the redraw at once when it is already on the main thread.
                    // The early return then skips the invalidate at the end of the method.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            etName.invalidate();
                        }
                    });

                    checkValidAll();

                    return;
                }
                textCheckNick.setText(getString(R.string.sign_up_nickname_pattern_check));
                textCheckNick.setVisibility(View.VISIBLE);
                etName.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                showErrorDialog(getString(R.string.sign_up_nickname_pattern_check));
                isNickCheckYn = false;

                checkValidAll();
                return;
            }
        } else {
            // Too long: the field is marked invalid with the length message. This branch falls
            // through to the invalidate and checkValidAll at the end.
            isNickCheckYn = false;
            etName.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            showErrorDialog(getString(R.string.sign_up_nickname_length_check));
            textCheckNick.setText(getString(R.string.sign_up_nickname_length_check));
            textCheckNick.setVisibility(View.VISIBLE);
        }
        etName.invalidate();
        checkValidAll();
    }

    /**
     * Follows the same structure as checkNickValid for et_real_name, but without a server call. An
     * empty name is accepted and getTotalLength of 17 or more is rejected. The pattern allows only
     * Hangul jamo and syllables and ASCII letters, so digits fail. It overwrites the name field,
     * which returnLoginActivity sends back.
     */
    private void checkNameValid() {
        name = et_real_name.getText().toString();
        if (NameValidationUtil.getTotalLength(name) < 17) {
            if (name.length() == 0) {
                textCheckName.setText("");
                textCheckName.setVisibility(View.GONE);
                et_real_name.setBackgroundResource(R.drawable.selector_edit_text);
                isNameCheckYn = true;
                checkValidAll();
                return;
            }
            String regEx = "^[ㄱ-ㅎ가-힣A-Za-z]+$";
            if (name.matches(regEx)) {
                String currentName = "";
                if (userModel.getUserInfo() != null && userModel.getUserInfo().getMemberInfo() != null)
                    currentName = userModel.getUserInfo().getMemberInfo().getName();
                if (name.equals(currentName)) {
                    isNameCheckYn = true;
                    textCheckName.setVisibility(View.GONE);
                    et_real_name.setBackgroundResource(R.drawable.selector_edit_text);
                } else {
                    textCheckName.setText(getString(R.string.sign_up_nick_null));
                    textCheckName.setVisibility(View.GONE);
                    isNameCheckYn = true;
                    et_real_name.setBackgroundResource(R.drawable.selector_edit_text);
                }
            } else {
                textCheckName.setText(getString(R.string.sign_up_nickname_pattern_check));
                textCheckName.setVisibility(View.VISIBLE);
                isNameCheckYn = false;
                et_real_name.setBackgroundResource(R.drawable.shape_round_2_w_s_rect_red);
                checkValidAll();
                return;
            }
        } else {
            isNameCheckYn = false;
            textCheckName.setText(getString(R.string.sign_up_realname_length_check));
            textCheckName.setVisibility(View.VISIBLE);
            et_real_name.setBackgroundResource(R.drawable.shape_round_2_w_s_rect_red);
        }
        et_real_name.invalidate();
        checkValidAll();
    }

    /**
     * Checks the two parts in order. An empty local part shows sign_up_email_null and returns
     * without calling checkValidAll. A valid local part then needs a domain matching regExMail
     * before getMemberEmail asks the server about the address. A bad domain or a bad local part
     * marks its field red and calls checkValidAll.
     */
    private void checkEmailValid() {
        // String.matches needs the whole input to match. Local part: "kim.lee" passes, ".kim"
        // fails because the first character must be a digit, a letter or '*'. Domain:
        // "example.com" passes with suffix "com" and "example.co.kr" with "co.kr". "localhost" (no
        // dot) and "example.COM" (upper-case suffix) fail.
        String regEx = "^[0-9*a-zA-Z]([0-9*a-zA-Z-_\\.])*";
        String regExMail = "^((?:[\\w-]+\\.)*\\w[\\w-]{0,66})\\.([a-z]{2,6}(?:\\.[a-z]{2})?)$";
        if (etEmail.getText().toString().length() == 0) {
            textCheckEmail.setText(R.string.sign_up_email_null);
            etEmail.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            textCheckEmail.setVisibility(View.VISIBLE);
            isEmailCheckYn = false;
            return;
        } else if (etEmail.getText().toString().matches(regEx)) {
            textCheckEmail.setText("");
            etEmail.setBackgroundLine(R.drawable.selector_edit_text);
            textCheckEmail.setVisibility(View.GONE);
            // Set true before the server reply, so the checkValidAll after this block can enable
            // btnDone. The reply then either keeps the flag or turns it off.
            isEmailCheckYn = true;
            if (etDomain.getText().toString().matches(regExMail) && !TextUtils.isEmpty(etDomain.getText().toString())) {
                textCheckEmail.setText("");
                etDomain.setBackgroundLine(R.drawable.selector_edit_text);
                textCheckEmail.setVisibility(View.GONE);
                isEmailCheckYn = true;

                // 존재하는 이메일인지 체크
                String emailId = etEmail.getText().toString();
                String domain = etDomain.getText().toString();

                // EmailValidationUtil.getEmail joins the two parts before the lookup.
                MemberApi.getInstance(this).getMemberEmail(EmailValidationUtil.getEmail(emailId, domain), new Api.ApiHandler<MemberInfo>() {
                    @Override
                    public void onApiSuccess(MemberInfo model) {
                        hideLoadingDialog();
                        if (model != null) {
                            String useYn = model.getUseYn();
                            // A useYn of "Y" keeps the address accepted. Any other value shows the
                            // duplicate message and the existing-member dialog with key "email".
                            // That dialog's confirm button returns to login with the account's
                            // social type.
                            if (useYn.equals("Y")) {
                                isEmailCheckYn = true;
                                checkValidAll();
                            } else {
                                textCheckEmail.setText(R.string.sign_up_email_check_dup_pop);
                                etDomain.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                                textCheckEmail.setVisibility(View.VISIBLE);
                                isEmailCheckYn = false;
                                checkValidAll();

                                LogMLS.d("MLS_LOGIN", "sns" + model.getSocialType());
                                showExistMemeberDialog("", model.getSocialType(), "", "email", true);
                            }
                        }
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        // A failed lookup marks the email invalid. The next checkValidAll call
                        // then disables btnDone.
                        isEmailCheckYn = false;
                        return false;
                    }
                });

            } else {
                textCheckEmail.setText(R.string.sign_up_email_check);
                etDomain.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                textCheckEmail.setVisibility(View.VISIBLE);
                isEmailCheckYn = false;
            }
            checkValidAll();
            return;
        } else {
            textCheckEmail.setText(R.string.sign_up_email_check);
            etEmail.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            textCheckEmail.setVisibility(View.VISIBLE);
            isEmailCheckYn = false;
            checkValidAll();
            return;
        }
    }

    /**
     * Builds a dialog with two login options and a close button. alertDialog is assigned before
     * show, and the click handlers read it only when tapped, so it is set by then. The first
     * option calls SCardManager.callAppCard, and the second calls loginModel.loginBelrelor with
     * request code 2003.
     */
    private void selectBelrelorLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dlg_select_belrelor_login, null);
        View layout_samsungAppCard = view.findViewById(R.id.layout_samsungappcard);
        View layout_belrelor = view.findViewById(R.id.layout_belrelor);

        layout_samsungAppCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SCardManager.getInstance().callAppCard(SignUpActivity.this);
                alertDialog.dismiss();
            }
        });

        layout_belrelor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginModel.loginBelrelor(SignUpActivity.this, 2003);
                alertDialog.dismiss();
            }
        });

        MLTextView close = (MLTextView) view.findViewById(R.id.mtv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.show();
    }


    // false일 경우 14세 미만
    private boolean checkChildAge(String birth) {
        int age;
        try {
            // Expects birth in yyyyMMdd order with at least eight characters; "20100315" becomes
            // DateUtil.getAge(2010, 3, 15). Only NumberFormatException is caught. "20100a15"
            // therefore returns false, while a string shorter than eight characters throws from
            // substring.
            age = DateUtil.getAge(Integer.parseInt(birth.substring(0, 4)), Integer.parseInt(birth.substring(4, 6)), Integer.parseInt(birth.substring(6, 8)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        // An age of exactly 14 passes, because the test is >=.
        if (age >= 14) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns at the first failing rule, in this order: nickname flag, domain and local-part
     * patterns, CI flag, email flag, phone flag, then both required terms. With every flag true,
     * "kim" at "example.com" and only chkAgree1 ticked, it stops at the last rule and disables the
     * button. The optional term 4 and marketing choices play no part.
     */
    private boolean checkValidAll() {
        if (!isNickCheckYn) {
            btnDone.setEnabled(false);
            return false;
        } else if (!etDomain.getText().toString().matches("^((?:[\\w-]+\\.)*\\w[\\w-]{0,66})\\.([a-z]{2,6}(?:\\.[a-z]{2})?)$")
                || !etEmail.getText().toString().matches("^[0-9*a-zA-Z]([0-9*a-zA-Z-_\\.])*")) {
            // The patterns repeat checkEmailValid's regExMail and regEx. A field edited after its
            // last check therefore still blocks the button until it matches again.
            btnDone.setEnabled(false);
            return false;
        } else if (!isCiCheckYn) {
            btnDone.setEnabled(false);
            return false;
        } else if (!isEmailCheckYn) {
            btnDone.setEnabled(false);
            return false;
        } else if (!isPhoneCheckYn) {
            btnDone.setEnabled(false);
            return false;
        } else if (!chkAgree1.isSelected() || !chkAgree2.isSelected()) {
            btnDone.setEnabled(false);
            return false;
        }

        btnDone.setEnabled(true);
        return true;
    }

    /**
     * First server check. It shows the loader, which on MCS000 stays up until checkMemeberHp's
     * reply hides it. MCS001 shows the existing-member dialog with key "ci". MCS005 offers to move
     * the SNS id to member memNo through modSnsId, and cancel finishes. Any other code shows the
     * server message and finishes on confirm. A request error or a null ci finishes.
     */
    private void checkMemberCi() {
        showLoadingDialog(null);
        if (ci != null) {
            MemberApi.getInstance(this).getMemberCi(ci, phoneNo, socialType, new Api.ApiHandler<MemberInfo>() {
                @Override
                public void onApiSuccess(MemberInfo model) {
                    if (model != null) {
                        String msg = model.getAlertMsg();
                        String statusCd = model.getStatusCd();
                        if (statusCd.equals(CODE_JOIN_PROC)) {
                            isCiCheckYn = true;
                            checkMemeberHp();
                        } else if (statusCd.equals(CODE_EXIST_MEMBER)) {
                            isCiCheckYn = false;
                            hideLoadingDialog();
                            showExistMemeberDialog(model.getSocialName(), model.getSocialType(), msg, "ci", false);
                        } else if (statusCd.equals(CODE_SNS_OVERWRITE)) {
                            isCiCheckYn = false;
                            hideLoadingDialog();
                            // Copied into a final local for the click handler and passed to
                            // modSnsId as a string.
                            final int memNo = model.getMemNo();
                            new CommonDialog.Builder(SignUpActivity.this)
                                    .setMessage(msg)
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            modSnsId(String.valueOf(memNo));
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        } else {
                            isCiCheckYn = false;
                            hideLoadingDialog();
                            new CommonDialog.Builder(SignUpActivity.this)
                                    .setMessage(msg)
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();

                        }
                    }
                }

                @Override
                public boolean onApiError(Exception e) {
                    hideLoadingDialog();
                    finish();
                    return false;
                }
            });
        } else {

            finish();
        }
    }

    /**
     * Second server check, run only after the CI check passes. MCS000 sets isPhoneCheckYn and
     * calls initView, which makes the form usable. MCS001 marks the phone field with the duplicate
     * message and shows the existing-member dialog with key "hp". Other codes show the message and
     * finish on confirm. A null model, a request error or a null phoneNo finishes.
     */
    private void checkMemeberHp() {
        if (phoneNo != null) {
            MemberApi.getInstance(this).getMemberHp(phoneNo, new Api.ApiHandler<MemberInfo>() {
                @Override
                public void onApiSuccess(MemberInfo model) {
                    hideLoadingDialog();
                    if (model != null) {
                        String msg = model.getAlertMsg();
                        String statusCd = model.getStatusCd();
                        if (statusCd.equals(CODE_JOIN_PROC)) {
                            isPhoneCheckYn = true;
                            initView();
                        } else if (statusCd.equals(CODE_EXIST_MEMBER)) {
                            textCheckPhoneNo.setText(R.string.sign_up_phone_check_dup_pop);
                            textCheckPhoneNo.setVisibility(View.VISIBLE);
                            etPhoneNo.setBackgroundResource(R.drawable.shape_round_2_w_s_rect_red);
                            isPhoneCheckYn = false;
                            showExistMemeberDialog(model.getSocialName(), model.getSocialType(), msg, "hp", false);
                        } else {
                            isPhoneCheckYn = false;
                            new CommonDialog.Builder(SignUpActivity.this)
                                    .setMessage(msg)
                                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();

                        }
                    } else
                        finish();
                }

                @Override
                public boolean onApiError(Exception e) {
                    hideLoadingDialog();
                    finish();
                    return false;
                }
            });
        } else
            finish();
    }

    /**
     * Sends the member number, socialType and the stored SNS key. A result code of "0000" returns
     * to login with type "C" (result 19) and key "sns". Any other response finishes without
     * calling setResult here. On error only the loader is hidden and the screen stays open.
     */
    private void modSnsId(String memNo) {
        showLoadingDialog(null);
        MemberApi.getInstance(this).modSnsId(memNo, socialType, PreferenceUtil.getSnsKey(), new Api.ApiHandler<ApiResponse>() {
            @Override
            public void onApiSuccess(ApiResponse response) {
                hideLoadingDialog();
                if (response != null && response.getResultCode().equals("0000")) {
                    returnLoginActivity(CHANGE_SNS_ID, "sns");
                } else {
                    finish();
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoadingDialog();
                return true;
            }
        });
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A recoverable problem shows the Play
     * services error dialog with request code 9000 and returns false without finishing. An
     * unrecoverable one logs and finishes the activity.
     */
    private boolean checkPlayServices() {
        final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        9000).show();
            } else {
                LogMLS.i("MLS_DEV", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Hides the loader, then shows at most one message: while commonDialog is showing, the new
     * message is dropped. The dialog is created 50 ms later on the calling thread's looper, and is
     * skipped if the activity is finishing by then.
     */
    private void showErrorDialog(String msg) {
        hideLoadingDialog();
        if (commonDialog != null && commonDialog.isShowing()) {
            return;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    commonDialog = new CommonDialog.Builder(SignUpActivity.this)
                            .setMessage(msg)
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                }
            }
        }, 50);
    }

    /**
     * cancel(true) stops the ID lookup and interrupts it if it is running. Dismissing commonDialog
     * keeps no dialog window attached to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        advertIdTask.cancel(true);
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        super.onDestroy();

    }

    /**
     * On the email path the display name comes from socialType: "K", "N", "F" and "S" map to
     * string resources, and any other code gives an empty name. It returns early while
     * commonDialog is showing. The CI and phone path uses the server message, or builds one when
     * it is null, and is not cancelable. The email path always builds its own message and adds a
     * cancel button. Confirm calls returnLoginActivity.
     */
    private void showExistMemeberDialog(String socialName, String socialType, String msg, String key, boolean isEmail) {
        if (isEmail) {
            if (socialType.equals("K")) {
                socialName = getString(R.string.kakao);
            } else if (socialType.equals("N")) {
                socialName = getString(R.string.naver);
            } else if (socialType.equals("F")) {
                socialName = getString(R.string.facebook);
            } else if (socialType.equals("S")) {
                socialName = getString(R.string.samsung_appcard);
            } else {
                socialName = "";
            }
        }

        if (commonDialog != null && commonDialog.isShowing()) {
            return;
        }
        if (!isEmail) {
            if (msg == null) {
                msg = getString(R.string.sign_up_pre_exist_popup) + " " + socialName + " " + getString(R.string.sign_up_exist_popup);
            }
            final String finalSocialType = socialType;
            final String finalKey = key;
            commonDialog = new CommonDialog.Builder(this)
                    .setMessage(msg)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            returnLoginActivity(finalSocialType, finalKey);
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            msg = getString(R.string.sign_up_pre_exist_popup) + " " + socialName + " " + getString(R.string.sign_up_existemail_popup);
            final String finalSocialType1 = socialType;
            final String finalKey1 = key;
            commonDialog = new CommonDialog.Builder(this)
                    .setMessage(msg)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            returnLoginActivity(finalSocialType1, finalKey1);
                        }
                    })
                    .show();
        }
    }

    /**
     * Maps the type to a result code: "K" 11, "N" 12, "F" 13, "S" 14, and "C" CHANGE_SNS_ID_CODE
     * (19). Anything else stays 0, the value of Activity.RESULT_CANCELED. The identity extras go
     * back with duplkey set to the check that found the match: "ci", "hp", "email" or "sns".
     */
    private void returnLoginActivity(String type, String key) {
        int resultCode = 0;
        if (type.equals("K")) {
            resultCode = 11;
        } else if (type.equals("N")) {
            resultCode = 12;
        } else if (type.equals("F")) {
            resultCode = 13;
        } else if (type.equals("S")) {
            resultCode = 14;
        } else if (type.equals(CHANGE_SNS_ID)) {
            resultCode = CHANGE_SNS_ID_CODE;
        }

        Intent intent = new Intent();
        intent.putExtra("name", this.name);
        intent.putExtra("hp", this.phoneNo);
        intent.putExtra("brthdy", this.birth);
        intent.putExtra("ci", this.ci);
        intent.putExtra("duplkey", key);
        setResult(resultCode, intent);
        finish();
    }


    /**
     * Empty on purpose: binding it makes llCollectShadow clickable, so taps on it are consumed.
     */
    @OnClick(R.id.llCollectShadow)
    public void clickCollectShadow() {

    }

    /**
     * Empty on purpose: binding it makes llMarketingShadow clickable, so taps on it are consumed.
     */
    @OnClick(R.id.llMarketingShadow)
    public void clickMarketingShadow() {

    }
}
