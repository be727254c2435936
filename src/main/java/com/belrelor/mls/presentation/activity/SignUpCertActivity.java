/*
 * Runs the text-message identity check used during sign-up, and also in a modify flow. The user
 * agrees to three terms, enters a name, a registration number split over two fields and a phone
 * number, picks a carrier, requests a code and types it back. Clicks go through onClick to the
 * validators and to CertSmsPresenter, and the replies arrive in setCertSms and setCertNumber. A
 * successful request starts a countdown that gates the confirm button through isEnableCert and
 * hides the code row when it ends. Once the code is accepted, the verified values either go to
 * SignUpActivity, whose result is passed back, or go straight back to the caller in modify mode.
 */
package com.belrelor.mls.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.ApiConstant;
import com.belrelor.mls.domain.entity.response.CertNumberResponse;
import com.belrelor.mls.domain.entity.response.CertSmsResponse;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.contract.CertSmsView;
import com.belrelor.mls.presentation.fragment.PopupTelecomSelectFragment;
import com.belrelor.mls.presentation.presenter.CertSmsPresenter;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.rule.PhoneNumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignUpCertActivity extends SuperActivity implements ApiConstant, View.OnClickListener, CertSmsView {

    /**
     * Request code matched in onRequestPermissionsResult to refill the phone number once
     * phone-state access is granted.
     */
    private static final int REQUEST_PERMISSION_PHONE_STATE = 100;
    private static final String TAG = SignUpCertActivity.class.getSimpleName();

    private CommonTitlebar commonToolbar;
    public NestedScrollView scroll;
    private View chkAgreeAll;
    private View chkAgree1;
    private View chkAgree2;
    private View chkAgree3;
    private WebView wvTerm1;
    private WebView wvTerm2;
    private WebView wvTerm3;
    private ViewGroup vgTerm01;
    private ViewGroup vgTerm02;
    private ViewGroup vgTerm03;
    private ViewGroup vgCertNo;
    private CommonEditTextWithDel etName;
    private TextView tvNameCheck;
    private CommonEditTextWithDel etRegnum01;
    private CommonEditTextWithDel etRegnum02;
    private TextView tvRegnumCheck;
    private LinearLayout llRegnum;
    private CommonEditTextWithDel etPhoneNo;
    private TextView tvPhoneNoCheck;
    private TextView tvSkt;
    private TextView tvKt;
    private TextView tvLg;
    private TextView tvCanny;
    private TextView tvCertSend;
    private TextView tvLimitSecond;
    private CommonEditTextWithDel etCertNo;
    private ImageView btnToggleTerm01;
    private ImageView btnToggleTerm02;
    private ImageView btnToggleTerm03;
    private TextView tvConfirm;

    /**
     * Only the agree-all click sets these three together; checkAgree decides from the selection
     * state of the check views instead.
     */
    private boolean isTerm1Agreed = false;
    private boolean isTerm2Agreed = false;
    private boolean isTerm3Agreed = false;
    /**
     * True from the moment a code is requested until the countdown finishes; a confirm click sends
     * the typed code only while it is true.
     */
    private boolean isEnableCert = false;
    private boolean isNameCheckYn = false;
    private boolean isKeyboardOpen = false;

    /**
     * Read in onCreate by string concatenation, so a missing extra becomes the text "null". It is
     * passed on unchanged to SignUpActivity or back to the caller.
     */
    private String mSocialType = "";

    /**
     * Built in onCreate with this activity as its CertSmsView; the replies come back through
     * setCertSms and setCertNumber.
     */
    private CertSmsPresenter presenter;
    /**
     * At most one countdown exists at a time: startTimer cancels the previous one, and onDestroy
     * cancels it so onFinish does not touch views of a destroyed screen.
     */
    private CountDownTimer timer;
    private String phoneNo = "";
    /**
     * Carrier code sent as an integer with the SMS request. It comes from the tapped button's tag
     * or from the popup's tag, so those tags must parse as integers.
     */
    private String currentTeleCd = "";
    private String currentStrCani = "";
    /**
     * Value returned by the SMS request and sent back together with the typed code; it stays empty
     * until setCertSms gets a non-null reply.
     */
    private String currentCtfNatvC = "";
    /**
     * Name, birth date and phone as returned by the SMS request; these, not the typed fields, are
     * what gets passed on after verification.
     */
    private String currentName = "";
    private String currentBirthday = "";
    private String currentHp = "";
    /**
     * Seconds left for the on-screen countdown; reset to 180 for each new countdown and lowered by
     * one on each tick.
     */
    private int mainTime = 180;
    private boolean isPhoneCheckYn = false;
    /**
     * Set only when a code is accepted, so the timeout dialog in onFinish is skipped; onResume
     * clears it again.
     */
    private boolean isCertConfirmed = false;
    private boolean isModifyMode = false;

    private Context mContext = null;


    /**
     * Holds only the dialog built in showErrorDialog, so that method can skip duplicates and
     * onDestroy can dismiss it.
     */
    private CommonDialog commonDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.signup_cert);

        mSocialType = "" + getIntent().getStringExtra("snsSocialType");

        mContext = (Context)getBaseContext();

        commonToolbar = findViewById(R.id.commonToolbar);

        // In modify mode the screen gets another title, a close icon and a default cancelled
        // result, so closing without verifying reports RESULT_CANCELED to the caller.
        if(!isModifyMode()) {
            commonToolbar.setTitle(getString(R.string.cert_ci));
            commonToolbar.setBackIcon(R.drawable.btn_prev);
        } else {
            commonToolbar.setTitle(getString(R.string.cert_mode_ci));
            commonToolbar.setEndIcon(R.drawable.btn_top_close);
            setResult(RESULT_CANCELED);
        }

        // Back uses normal back handling; the end icon, which is set only in modify mode, just
        // finishes with whatever result was last set.
        commonToolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleInnerBtnPressed() {

            }

            @Override
            public void onTitleEndBtnPressed() {
                finish();
            }
        });
        scroll = findViewById(R.id.scroll);

        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        if(!isModifyMode()) {
            tvConfirm.setText(getString(R.string.next));
        } else {
            tvConfirm.setText(getString(R.string.confirm));
        }

        chkAgreeAll = findViewById(R.id.chk_agree_all);
        chkAgree1 = findViewById(R.id.chk_agree_01);
        chkAgree2 = findViewById(R.id.chk_agree_02);
        chkAgree3 = findViewById(R.id.chk_agree_03);
        chkAgreeAll.setOnClickListener(this);
        chkAgree1.setOnClickListener(this);
        chkAgree2.setOnClickListener(this);
        chkAgree3.setOnClickListener(this);
        wvTerm1 = findViewById(R.id.wv_term_01);
        wvTerm2 = findViewById(R.id.wv_term_02);
        wvTerm3 = findViewById(R.id.wv_term_03);

        vgTerm01 = findViewById(R.id.vg_term_01);
        vgTerm02 = findViewById(R.id.vg_term_02);
        vgTerm03 = findViewById(R.id.vg_term_03);
        vgCertNo = findViewById(R.id.vg_cert_no);

        btnToggleTerm01 = findViewById(R.id.btn_toggle_term_01);
        btnToggleTerm02 = findViewById(R.id.btn_toggle_term_02);
        btnToggleTerm03 = findViewById(R.id.btn_toggle_term_03);
        btnToggleTerm01.setOnClickListener(this);
        btnToggleTerm02.setOnClickListener(this);
        btnToggleTerm03.setOnClickListener(this);

        etName = findViewById(R.id.et_name);
        etPhoneNo = findViewById(R.id.et_phone_no);


        etCertNo = findViewById(R.id.et_cert_no);
        etCertNo.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_none);

        etRegnum01 = findViewById(R.id.et_regnum_01);
        etRegnum01.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_none);

        etRegnum02 = findViewById(R.id.et_regnum_02);
        etRegnum02.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_none);

        llRegnum = findViewById(R.id.ll_regnum);

        tvNameCheck = findViewById(R.id.tv_name_check);
        tvRegnumCheck = findViewById(R.id.tv_regnum_check);
        tvPhoneNoCheck = findViewById(R.id.tv_phone_no_check);


        tvSkt = findViewById(R.id.tv_skt);
        tvKt = findViewById(R.id.tv_kt);
        tvLg = findViewById(R.id.tv_lg);
        tvCanny = findViewById(R.id.tv_canny);
        tvCertSend = findViewById(R.id.tv_cert_send);
        tvLimitSecond = findViewById(R.id.tv_limit_second);
        tvSkt.setOnClickListener(this);
        tvKt.setOnClickListener(this);
        tvLg.setOnClickListener(this);
        tvCanny.setOnClickListener(this);
        tvCertSend.setOnClickListener(this);
        tvLimitSecond.setOnClickListener(this);

        // Must run after the input fields are looked up, since it attaches listeners to them.
        initFocusCheck();

        // Keyboard down
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardHidden(SignUpCertActivity.this, v);
                etPhoneNo.setCursorVisible(false);
                etPhoneNo.clearFocus();
                return false;
            }
        });

        // Fills in the phone field from the device line number, but only when phone-state
        // permission is already granted.
        setPhoneNum();

        // Starts with carrier code "0", so the SMS request can still parse a number when no
        // carrier has been tapped.
        currentTeleCd = "0";

        presenter = new CertSmsPresenter(this);

        // The terms text loads at creation, so each WebView already has content when its toggle
        // opens it.
        wvTerm1.loadUrl("https://terms.example/mApp/personal/authorization/authPrivacyAgr.html");
        wvTerm2.loadUrl("https://terms.example/mApp/personal/authorization/authUniqueAgr.html");
        wvTerm3.loadUrl("https://terms.example/mApp/personal/authorization/authAgencyAgr.html");
    }

    /**
     * Each field validates itself when it loses focus and clears its error text and red outline
     * when it gains focus, so errors appear only for fields the user has left. The two
     * registration-number halves share one check, one message and the one outline on llRegnum.
     */
    private void initFocusCheck() {
        etName.setEditTextFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkNickNameValid();
                } else {
                    tvNameCheck.setText("");
                    tvNameCheck.setVisibility(View.GONE);
                    etName.setBackgroundLine(R.drawable.selector_edit_text);
                }
            }
        });

        etRegnum01.setEditTextFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkReginum();
                } else {
                    tvRegnumCheck.setVisibility(View.GONE);
                    llRegnum.setBackgroundResource(R.drawable.shape_round_2_w_s_rect);
                }
            }
        });

        etRegnum02.setEditTextFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkReginum();
                } else {
                    tvRegnumCheck.setVisibility(View.GONE);
                    llRegnum.setBackgroundResource(R.drawable.shape_round_2_w_s_rect);
                }
            }
        });

        etPhoneNo.setEditTextFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkPhoneNo();
                } else {
                    tvPhoneNoCheck.setText("");
                    tvPhoneNoCheck.setVisibility(View.GONE);
                    etPhoneNo.setBackgroundLine(R.drawable.selector_edit_text);
                }
            }
        });
    }

    /**
     * Reads the "modify" extra again on every call and caches it in isModifyMode; without the
     * extra it returns false, which means the normal sign-up flow.
     */
    private boolean isModifyMode() {
        isModifyMode = getIntent().getBooleanExtra("modify", false);

        return isModifyMode;
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }

        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        isCertConfirmed = false;

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // isEnableCert is false both before any code is requested and after the countdown
                // ends, so both cases show the timeout toast instead of calling the server.
                if (isEnableCert) {
                    showLoadingDialog(null);
                    presenter.sendCertNumber(etCertNo.getText().toString(), currentCtfNatvC);
                } else {
                    Toast.makeText(SignUpCertActivity.this, "인증시간 초과, 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                }
                break;

            // The three toggles work as an accordion: opening one first closes all of them through
            // resetToggleTerm, and tapping an open one only closes it.
            case R.id.btn_toggle_term_01:
                if (wvTerm1.getVisibility() == View.VISIBLE) {
                    wvTerm1.setVisibility(View.GONE);
                    btnToggleTerm01.setSelected(false);
                } else {
                    resetToggleTerm();
                    wvTerm1.setVisibility(View.VISIBLE);
                    btnToggleTerm01.setSelected(true);
                }
                break;

            case R.id.btn_toggle_term_02:
                if (wvTerm2.getVisibility() == View.VISIBLE) {
                    wvTerm2.setVisibility(View.GONE);
                    btnToggleTerm02.setSelected(false);
                } else {
                    resetToggleTerm();
                    wvTerm2.setVisibility(View.VISIBLE);
                    btnToggleTerm02.setSelected(true);
                }
                break;

            case R.id.btn_toggle_term_03:
                if (wvTerm3.getVisibility() == View.VISIBLE) {
                    wvTerm3.setVisibility(View.GONE);
                    btnToggleTerm03.setSelected(false);
                } else {
                    resetToggleTerm();
                    wvTerm3.setVisibility(View.VISIBLE);
                    btnToggleTerm03.setSelected(true);
                }
                break;

            // Flips the master check and copies its new state to the three term checks and flags,
            // then collapses or restores the term rows.
            case R.id.tv_gree_all:
            case R.id.chk_agree_all:
                chkAgreeAll.setSelected(!chkAgreeAll.isSelected());
                chkAgree1.setSelected(chkAgreeAll.isSelected());
                chkAgree2.setSelected(chkAgreeAll.isSelected());
                chkAgree3.setSelected(chkAgreeAll.isSelected());
                isTerm1Agreed = chkAgreeAll.isSelected();
                isTerm2Agreed = chkAgreeAll.isSelected();
                isTerm3Agreed = chkAgreeAll.isSelected();
                checkTermVisible();
                break;

            // A single term toggles on its own, and the master check turns on only if all three
            // are selected afterwards. For example, with terms 2 and 3 selected, selecting term 1
            // also selects the master and collapses the rows.
            case R.id.chk_agree_01:
                chkAgree1.setSelected(!chkAgree1.isSelected());
                chkAgreeAll.setSelected(chkAgree1.isSelected() && chkAgree2.isSelected() && chkAgree3.isSelected() ? true : false);
                checkTermVisible();
                break;

            case R.id.chk_agree_02:
                chkAgree2.setSelected(!chkAgree2.isSelected());
                chkAgreeAll.setSelected(chkAgree1.isSelected() && chkAgree2.isSelected() && chkAgree3.isSelected() ? true : false);
                checkTermVisible();
                break;

            case R.id.chk_agree_03:
                chkAgree3.setSelected(!chkAgree3.isSelected());
                chkAgreeAll.setSelected(chkAgree1.isSelected() && chkAgree2.isSelected() && chkAgree3.isSelected() ? true : false);
                checkTermVisible();
                break;

            case R.id.tv_skt:
            case R.id.tv_kt:
            case R.id.tv_lg:
            case R.id.tv_canny:
                selectTelecom(v);
                break;

            // Validation runs first, then the age check on the joined registration number; the SMS
            // is requested only when both pass, with the carrier code parsed from currentTeleCd.
            case R.id.tv_cert_send:
                if (checkValidAll()) {
                    if(calculateManAge(etRegnum01.getText().toString()+etRegnum02.getText().toString())) {
                        showLoadingDialog(null);
                        presenter.sendCertSms(etName.getText().toString().trim(),
                                etRegnum01.getText().toString().trim(),
                                etRegnum02.getText().toString().trim(),
                                etPhoneNo.getText().toString().trim(),
                                Integer.parseInt(currentTeleCd));
                        // Set before the server replies, so confirm is allowed from this point on.
                        // setCertSms then starts the countdown only for a non-null reply.
                        isEnableCert = true;
                    } else {
                        // Applicants under the age limit get a dialog and no SMS is sent.
                        new CommonDialog.Builder(SignUpCertActivity.this).setMessage(R.string.sign_up_birthday_age_check).setPositiveButton(R.string.confirm, null).show();
                    }
                }
                break;
        }
    }

    /**
     * The fourth button opens a popup that is preselected with the current code, or with null when
     * the code is empty. On a non-null choice that button takes the popup's label and tag and
     * becomes the only selected button. Tapping any of the other three makes it the only selected
     * one, uses its tag as the code, and resets the fourth button to its default label and tag
     * "3".
     */
    private void selectTelecom(View v) {
        if (tvCanny.getId() == v.getId()) {
            PopupTelecomSelectFragment.newInstance(TextUtils.isEmpty(currentTeleCd) ? null : currentTeleCd).setOnResultListenerListener(new OnResultListener<PopupTelecomSelectFragment.TeleCode>() {
                @Override
                public void onResult(PopupTelecomSelectFragment.TeleCode data) {
                    if (data != null) {
                        tvCanny.setText("" + data.getLabel());
                        tvCanny.setTag("" + data.getTag());
                        currentStrCani = "" + data.getLabel();
                        tvSkt.setSelected(false);
                        tvKt.setSelected(false);
                        tvLg.setSelected(false);
                        tvCanny.setSelected(true);
                        tvCanny.bringToFront();
                        currentTeleCd = data.getTag();
                    }
                }
            }).show(getSupportFragmentManager(), TAG);
        } else {
            tvCanny.setText(getString(R.string.telecom_economy));
            tvCanny.setTag("3");
            tvSkt.setSelected(tvSkt.getId() == v.getId());
            tvKt.setSelected(tvKt.getId() == v.getId());
            tvLg.setSelected(tvLg.getId() == v.getId());
            tvCanny.setSelected(false);
            // Each of the three fixed buttons must carry a tag; its text becomes the code.
            currentTeleCd = v.getTag().toString();
            v.bringToFront();
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all invalid fields show their
     * errors in one pass. A failed agreement check also disables the confirm button.
     */
    private boolean checkValidAll() {
        boolean isCheck = true;
        if (!checkNickNameValid()) {
            isCheck = false;
        }

        if (!checkAgree()) {
            tvConfirm.setEnabled(false);
            isCheck = false;
        }

        if (!checkReginum()) {
            isCheck = false;
        }
        if (!checkPhoneNo()) {
            isCheck = false;
        }
        scroll.invalidate();
        return isCheck;
    }

    /**
     * Passes when all three term checks or the master check are selected; otherwise it shows a
     * dialog and returns false.
     */
    private boolean checkAgree() {
        if ((chkAgree1.isSelected() && chkAgree2.isSelected() && chkAgree3.isSelected()) || chkAgreeAll.isSelected()) {
            return true;
        }
        new CommonDialog.Builder(this).setMessage(R.string.sign_up_cert_agree_check).setPositiveButton(R.string.confirm, null).show();
        return false;
    }

    /**
     * Passes when the front half has at least six characters and the back half is not empty, and
     * sets the shared outline and message to match. Passing guarantees at least seven characters
     * for calculateManAge.
     */
    private boolean checkReginum() {
        if (etRegnum01.getText().toString().length() < 6 || etRegnum02.getText().toString().length() == 0) {
            llRegnum.setBackgroundResource(R.drawable.shape_round_2_w_s_rect_red);
            tvRegnumCheck.setVisibility(View.VISIBLE);
            scroll.invalidate();
            return false;
        } else {
            llRegnum.setBackgroundResource(R.drawable.shape_round_2_w_s_rect);
            tvRegnumCheck.setVisibility(View.GONE);
            scroll.invalidate();
            return true;
        }
    }

    /**
     * An empty name gets the input-name message. Any other name must consist only of Hangul jamo
     * or syllables or Latin letters, so spaces, digits and punctuation fail. isNameCheckYn records
     * the outcome.
     */
    private boolean checkNickNameValid() {
        String name = etName.getText().toString();
        if (name.length() == 0) {
            tvNameCheck.setText(getString(R.string.input_name));
            tvNameCheck.setVisibility(View.VISIBLE);
            etName.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            isNameCheckYn = false;

            // runOnUiThread runs the redraw at once when already on the main thread, and posts it
            // otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    etName.invalidate();
                }
            });
            scroll.invalidate();
            return false;
        } else {
            // For example "Kim" matches, while "Kim Lee" fails because of the space.
            String kPattern = "^[ㄱ-ㅎ가-힣A-Za-z]+$";
            if (!name.matches(kPattern)) {
                tvNameCheck.setText(getString(R.string.sign_up_realname_pattern_check));
                tvNameCheck.setVisibility(View.VISIBLE);
                isNameCheckYn = false;
                etName.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                scroll.invalidate();
                return false;
            } else {
                isNameCheckYn = true;
                tvNameCheck.setVisibility(View.GONE);
                etName.setBackgroundLine(R.drawable.selector_edit_text);
                scroll.invalidate();
                return true;
            }
        }
    }

    /**
     * The text is trimmed before testing, so spaces alone count as empty. A number that is not
     * empty must also pass PhoneNumberUtil.isValidCellPhoneNumber. The two failures show different
     * messages with the same red outline.
     */
    private boolean checkPhoneNo() {

        if (etPhoneNo.getText().trim().length() == 0) {
            tvPhoneNoCheck.setText(R.string.sign_up_phone_null);
            tvPhoneNoCheck.setVisibility(View.VISIBLE);
            etPhoneNo.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            scroll.invalidate();
            return false;
        }

        if (!PhoneNumberUtil.isValidCellPhoneNumber(etPhoneNo.getText().trim())) {
            tvPhoneNoCheck.setText(R.string.sign_up_phone_pattern_check);
            tvPhoneNoCheck.setVisibility(View.VISIBLE);
            etPhoneNo.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            scroll.invalidate();
            return false;
        }
        etPhoneNo.setBackgroundLine(R.drawable.selector_edit_text);
        tvPhoneNoCheck.setVisibility(View.GONE);
        scroll.invalidate();
        return true;
    }

    /**
     * With all terms agreed, the three term rows are hidden along with any open text and every
     * toggle is deselected. Otherwise only the rows are shown again, and each text's visibility is
     * left as it is.
     */
    private void checkTermVisible() {
        if (chkAgreeAll.isSelected()) {
            vgTerm01.setVisibility(View.GONE);
            vgTerm02.setVisibility(View.GONE);
            vgTerm03.setVisibility(View.GONE);
            btnToggleTerm01.setSelected(false);
            btnToggleTerm02.setSelected(false);
            btnToggleTerm03.setSelected(false);
            wvTerm1.setVisibility(View.GONE);
            wvTerm2.setVisibility(View.GONE);
            wvTerm3.setVisibility(View.GONE);
        } else {
            vgTerm01.setVisibility(View.VISIBLE);
            vgTerm02.setVisibility(View.VISIBLE);
            vgTerm03.setVisibility(View.VISIBLE);
        }
    }

    //모든 약관 본문을 닫고 토글 선택을 해제한다
    private void resetToggleTerm() {
        wvTerm1.setVisibility(View.GONE);
        btnToggleTerm01.setSelected(false);
        wvTerm2.setVisibility(View.GONE);
        btnToggleTerm02.setSelected(false);
        wvTerm3.setVisibility(View.GONE);
        btnToggleTerm03.setSelected(false);
    }

    /**
     * Replaces any running countdown with a new one, shows the code row and enables confirm. The
     * timer ticks once a second; the mainTime > 0 guard stops the display from counting below zero
     * if an extra tick arrives.
     */
    private void startTimer() {
        isEnableCert = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mainTime = 180;
        timer = new CountDownTimer(181000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mainTime > 0) {
                    int minutes = mainTime / 60;
                    int seconds = mainTime % 60;
                    // For example, mainTime 125 gives 2 minutes and 5 seconds and shows as
                    // "2분05초".
                    String timeString = String.format("%d분%02d초", minutes, seconds);
                    tvLimitSecond.setText(timeString);
                    mainTime -= 1;
                }
            }

            @Override
            public void onFinish() {
                if (!isCertConfirmed) {
                    new CommonDialog.Builder(SignUpCertActivity.this).setMessage(R.string.cert_timeout).setPositiveButton(R.string.confirm, null).show();
                }
                etCertNo.setText("");
                isEnableCert = false;
                tvCertSend.setEnabled(true);
                vgCertNo.setVisibility(View.GONE);
                tvConfirm.setEnabled(false);
            }
        };
        mainTime = 180;
        isEnableCert = true;
        vgCertNo.setVisibility(View.VISIBLE);
        tvConfirm.setEnabled(true);
        timer.start();
    }

    @Override
    public void setCertSms(CertSmsResponse.Data data) {
        if (data != null) {
            currentCtfNatvC = data.getCtfNatvC();
            currentName = data.getName();
            currentBirthday = data.getBrthdy();
            currentHp = data.getHp();
            tvCertSend.setEnabled(false);
            startTimer();
        } else {
            new CommonDialog.Builder(SignUpCertActivity.this).setMessage(R.string.cert_fail).setPositiveButton(R.string.confirm, null).show();
        }
        hideLoadingDialog();
    }

    @Override
    public void setCertNumber(final String status, CertNumberResponse.Data data) {
        try {
            hideLoadingDialog();
            if (status.equals("1930")) {
                new CommonDialog.Builder(SignUpCertActivity.this).setMessage(R.string.cert_ci_fail).setPositiveButton(R.string.confirm, null).show();
            } else {
                if (data != null) {
                    isCertConfirmed = true;
                    // cancel stops further ticks and the automatic onFinish, while the direct
                    // onFinish call still runs its cleanup once.
                    if (timer != null) {
                        timer.cancel();
                        timer.onFinish();
                        timer = null;
                    }

                    if (!isModifyMode()) {
                        Intent intent = new Intent(this, SignUpActivity.class);
                        intent.putExtra("ci", data.getCi());
                        intent.putExtra("name", currentName);
                        intent.putExtra("birth", currentBirthday);
                        intent.putExtra("phone", currentHp);
                        intent.putExtra("snsSocialType", mSocialType);
                        startActivityForResult(intent, 9999);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("ci", data.getCi());
                        intent.putExtra("name", currentName);
                        intent.putExtra("birth", currentBirthday);
                        intent.putExtra("phone", currentHp);
                        intent.putExtra("snsSocialType", mSocialType);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    new CommonDialog.Builder(this).setMessage(R.string.cert_confirm_fail).setPositiveButton(R.string.confirm, null).show();
                }
            }
        } catch (Exception e) {
            LogMLS.e(e.getMessage());
        }
    }

    /**
     * getLine1Number can return null, and concatenating "" turns that into the string "null",
     * which the later check rejects. A leading +82 is replaced with 0, so "+82" followed by digits
     * becomes "0" followed by the same digits.
     */
    private void setPhoneNum() {
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String phoneNum = mgr.getLine1Number() + "";
            if (phoneNum != null) {
                if (phoneNum.startsWith("+82")) {
                    phoneNum = phoneNum.replace("+82", "0");
                }
                if (!TextUtils.isEmpty(phoneNum) && !"null".equals(phoneNum)) {
                    etPhoneNo.setText(phoneNum);
                }
            }
        }
    }

    /**
     * Hides the loading dialog, then shows at most one message dialog at a time. The dialog is
     * built 50 ms later through a Handler on the calling thread's looper, and only if the activity
     * is not finishing.
     */
    private void showErrorDialog(final String msg) {
        hideLoadingDialog();

        if ((commonDialog != null) && commonDialog.isShowing()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    commonDialog = new CommonDialog.Builder(SignUpCertActivity.this).setMessage(msg).setPositiveButton(R.string.confirm, null).show();
                }
            }
        }, 50);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PERMISSION_PHONE_STATE:
                try {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        setPhoneNum();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9999) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
            } else if(resultCode == 11 ||
                    resultCode == 12 ||
                    resultCode == 13 ||
                    resultCode == 14 ||
                    resultCode == SignUpActivity.CHANGE_SNS_ID_CODE) {
                setResult(resultCode, data);
            }
            finish();
        }
    }

    //만 14세 이상인지 체크하는 함수
    public boolean calculateManAge(String regNum) {
        boolean bCanSignUp = false;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date currentDate = new Date();

        String currentTime = dateFormat.format(currentDate);   //현재 시간
        int currentYear = Integer.parseInt(currentTime.substring(0, 4));   //현재 년도
        int currentMonth = Integer.parseInt(currentTime.substring(4,6));   //현재 월
        int currentDay = Integer.parseInt(currentTime.substring(6,8));   //현재 일

        int inputYear = Integer.parseInt(regNum.substring(0,2));   //생일 년도
        int inputMonth = Integer.parseInt(regNum.substring(2,4));   //생일 월
        int inputDay = Integer.parseInt(regNum.substring(4,6));   //생일 일

        if (regNum.charAt(6) == '0' || regNum.charAt(6) == '9') { //1800년대생
            inputYear = inputYear + 1800;
        } else if (regNum.charAt(6) == '1' || regNum.charAt(6) == '2' || regNum.charAt(6) == '5' || regNum.charAt(6) == '6') { //1900년대생
            inputYear = inputYear + 1900;
        } else { //2000년대생
            inputYear = inputYear + 2000;
        }

        // For example, a difference of 14 with birth month 7 and current month 3 gives 13 and
        // fails. With equal months, current day 10 and birth day 12 also lower the age by one.
        int age = currentYear - inputYear;

        // 현재 월이 생년월일 월보다 작으면 인증하는 달에서 1살을 뺀다.
        // 현재 월이 생년월일 월과 동일하더라도 일이 작으면 뺀다.
        if (currentMonth < inputMonth) {
            age = age - 1;
        } else if (currentMonth == inputMonth) {
            if (currentDay < inputDay) {
                age = age - 1;
            }
        }

        if (age >= 14) {
            bCanSignUp = true;
        }

        return bCanSignUp;
    }
}
