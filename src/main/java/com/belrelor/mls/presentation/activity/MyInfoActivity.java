/*
 * Loads the member's profile from the profile API, fills the name, email, phone and birthday
 * views, and lets the user change the email through an id field plus a domain field or spinner.
 * Any email edit marks the screen changed. Pressing the toolbar end text then starts a save route:
 * it validates the email, asks the member API whether the address can be used, and only on "Y"
 * shows a confirm dialog that sends the update and finishes with RESULT_OK. Separately, a
 * certification screen returns ci, name, birth and phone, which are sent to the server and shown
 * on success. Listeners are attached only after the first load succeeds, so prefilling the fields
 * never counts as an edit.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MemberApi;
import com.belrelor.mls.api.impl.ProfileApi;
import com.belrelor.mls.domain.entity.MemberInfo;
import com.belrelor.mls.domain.entity.MoreAccount;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.belrelor.mls.presentation.component.CommonSpinner;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.recyclerview.OnItemPositionListener;
import com.belrelor.mls.util.rule.DateUtil;
import com.belrelor.mls.util.rule.EmailValidationUtil;
import com.belrelor.mls.util.rule.PhoneNumberUtil;

import java.util.Arrays;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class MyInfoActivity extends SuperActivity implements View.OnFocusChangeListener {

    private static final String TAG = MyInfoActivity.class.getSimpleName();

    /**
     * Request code for the certification screen; onActivityResult acts only on this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_CERT = 1;

    private CommonTextbtnTitleBar commonToolbar;

    /**
     * The original* values hold the email as split at load time, and checkEmailValid compares the
     * fields against them to skip the server check when nothing changed. They start as "", so a
     * profile with no email compares "" with "" and counts as unchanged.
     */
    private String originalEmailId = "";
    private String currentEmailId = "";
    private String originalEmailDomain = "";
    private String originalPhoneNumber;
    private String currentPhoneNumber;
    private String currentBirthDay;

    /**
     * Validation flags, true by default. checkValid reads only isNickCheckYn and isEmailCheckYn,
     * and in this class only isEmailCheckYn is ever reassigned.
     */
    private boolean isNameCheckYn = true;
    private boolean isNickCheckYn = true;
    private boolean isEmailCheckYn = true;

    private boolean isPhoneCheckYn = true;
    private boolean isBirthDayCheckYn = true;
    private MLTextView et_real_name, textCheckName, textCheckEmail, textCheckPhoneNo, textCheckBirthday;
    private CommonEditTextWithDel et_email_id, et_email_domain;
    private MLTextView et_phone_number, et_birthday;

    private LinearLayout tv_myinfo_mod;
    private FrameLayout ll_myinfo_tooltip;
    private LinearLayout myinfo_tooltip_x;

    /**
     * Set by onStatusChange on the first edit; while it is false, saveChanged returns at once.
     */
    private boolean isChanged = false;
    private View ll_main;
    private CommonSpinner spinner;
    private List<String> domains;

    /**
     * True while a save is in progress. It is set in saveChanged and cleared when the confirm
     * dialog is answered or when the email check reports the address unusable or returns no data.
     * While it is set, focus loss and spinner picks skip their own checkEmailValid, so done() is
     * reached only through the check that saveChanged started.
     */
    private boolean mIsDoneRoute;

    /**
     * Certification results kept in fields, because updateCertInfo's success callback reads these
     * rather than its parameters.
     */
    private String mCi;
    private String mName;
    private String mBirth;
    private String mPhone;

    private MoreAccount savedResponse;
    private Context mContext;

    /**
     * Tracks the email id text in currentEmailId, which done() uses to build the saved address.
     * Every change also marks the screen as changed.
     */
    private TextWatcher emailIdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener is detached before setText, because setText would otherwise call
            // afterTextChanged again and recurse without end. It is reattached afterwards.
            et_email_id.removeTextChangedListener(this);

            currentEmailId = s.toString();

            et_email_id.setText(currentEmailId);
            // Writing the text back moves the cursor to the end of the id.
            et_email_id.setSelection(et_email_id.getText().length());
            et_email_id.addTextChangedListener(this);

            onStatusChange();
        }
    };

    /**
     * The domain field reports changes through its own callback rather than a TextWatcher; any
     * change marks the screen as changed.
     */
    CommonEditTextWithDel.CommonEditTextCallback textChangeListener = new
            CommonEditTextWithDel.CommonEditTextCallback() {
                @Override
                public void onTextChanged() {
                    onStatusChange();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        mContext = this;

        commonToolbar = findViewById(R.id.commonToolbar);
        // Back goes through the discard confirmation in onBackPressed, and the end text starts
        // saveChanged.
        commonToolbar.setTitleBarListener(new CommonTextbtnTitleBar.TextbtnTitlebarListener() {

            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleEndTextPressed() {
                saveChanged();
            }

            @Override
            public void onTitleInnerTextPressed() {

            }
        });
        // The end text starts in edit_confirm; onStatusChange switches it to common_toolbar_button
        // once something has been edited.
        commonToolbar.setEndColor(getResources().getColor(R.color.edit_confirm));

        initViews();
        requestMyInfo();
    }

    /**
     * Shows a loading dialog and fetches the profile. On success with non-null data, it fills each
     * view, shows the certification tooltip unless getCiYn() is "Y", and only then attaches the
     * listeners, so the prefill cannot set isChanged. Null data leaves the screen without
     * listeners. On error, unless the activity is already finishing, it shows a server error
     * dialog whose dismissal closes the activity.
     */
    private void requestMyInfo() {
        showLoadingDialog(null);
        ProfileApi.getInstance(this).getMemberInfo(new Api.ApiHandler<MoreAccount>() {
            @Override
            public void onApiSuccess(MoreAccount data) {
                hideLoadingDialog();
                if (data != null) {
                    hideLoadingDialog();
                    savedResponse = data;

                    setName(data);
                    setEmail(data);
                    setHp(data);
                    setBirthday(data);

                    if (data.getCiYn().equals("Y")) {
                        ll_myinfo_tooltip.setVisibility(View.GONE);
                    } else {
                        ll_myinfo_tooltip.setVisibility(View.VISIBLE);
                    }
                    initListener();
                }
            }

            @Override
            public boolean onApiError(Exception error) {
                hideLoadingDialog();

                if (!isFinishing()) {
                    new CommonDialog.Builder(mContext).setMessage(R.string.server_error)
                            .setPositiveButton(R.string.confirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).show();
                }
                return false;
            }

        });
    }

    /**
     * Sends the edited account. On success it reports RESULT_OK to the caller and closes. On error
     * it shows the same closing server-error dialog as the load does.
     */
    private void updateAccount(MoreAccount accounts) {

        showLoadingDialog(null);
        ProfileApi.getInstance(this).modMemberMore(accounts,new Api.ApiHandler<MoreAccount>() {
            @Override
            public void onApiSuccess(MoreAccount data) {
                hideLoadingDialog();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public boolean onApiError(Exception error) {
                hideLoadingDialog();

                if (!isFinishing()) {
                    new CommonDialog.Builder(mContext)
                            .setMessage(R.string.server_error)
                            .setPositiveButton(R.string.confirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).show();
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the profile screen state on every resume and resumes lifecycle collection;
        // onPause pauses that collection, so the two calls stay paired.
        Analytics.trackState(AnalyticsState.member_profile.value(), null);
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        keyboardHidden();
        Config.pauseCollectingLifecycleData();
    }

    private void keyboardHidden() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void setName(MoreAccount data) {
        if (!TextUtils.isEmpty(data.getName())) {
            et_real_name.setText(data.getName());
        }
    }

    /**
     * Splits the loaded address into id and domain with EmailValidationUtil and records both as
     * the originals. This runs before the watcher is attached, so setText here does not mark the
     * screen changed. An empty address only logs and leaves the originals as "".
     */
    private void setEmail(MoreAccount data) {
        if (!TextUtils.isEmpty(data.getEmail())) {
            currentEmailId = EmailValidationUtil.getEmailId(data.getEmail());
            String emailDomain = EmailValidationUtil.getEmailDomain(data.getEmail());
            et_email_id.setText(currentEmailId);
            et_email_domain.setText(emailDomain);
            originalEmailId = currentEmailId;
            originalEmailDomain = emailDomain;
        } else {
            LogMLS.e(TAG, "requestData email is invalid");
        }

    }

    /**
     * Shows the loaded number unmasked. The String overload shows it masked through
     * PhoneNumberUtil. Both keep the raw number in currentPhoneNumber, which done() saves.
     */
    private void setHp(MoreAccount data) {
        currentPhoneNumber = data.getHp();
        et_phone_number.setText(currentPhoneNumber);
    }

    private void setBirthday(MoreAccount data) {
        currentBirthDay = data.getBrthdy();
        et_birthday.setText(currentBirthDay);
    }

    /**
     * The String overloads apply certification results. Each one ignores null or empty input, so a
     * missing extra keeps the value already shown.
     */
    private void setBirthday(String b) {

        if (!TextUtils.isEmpty(b)) {
            et_birthday.setText(b);
            currentBirthDay = b;
        }
    }

    /**
     * The name is not kept in a field; done() reads it back from et_real_name.
     */
    private void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            et_real_name.setText(name);
        }
    }

    private void setHp(String phone) {

        if (!TextUtils.isEmpty(phone)) {
            et_phone_number.setText(PhoneNumberUtil.getMaskedPhoneNumber(phone));
            currentPhoneNumber = phone;
        }
    }

    /**
     * Does nothing until something has been edited. Otherwise it sets mIsDoneRoute and starts
     * checkEmailValid. done() is called only from that check's server callback when the address is
     * reported usable.
     */
    private void saveChanged() {
        keyboardHidden();

        if (!isChanged) {
            return;
        }

        mIsDoneRoute = true;
        checkEmailValid();
    }

    /**
     * Re-checks the flags, then asks the user to confirm. "No" clears mIsDoneRoute, so focus
     * changes validate again. "Yes" builds a new MoreAccount and sends it with updateAccount.
     */
    private void done() {
        if (!checkValid()) {
            return;
        }
        new CommonDialog.Builder(this).setMessage(R.string.require_save_changed).setNegativeButton(getString(R.string
                .no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mIsDoneRoute = false;
                    }
                }).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog(null);

                        String emailId = et_email_id.getText().toString();
                        String emailDomain = et_email_domain.getText().toString();
                        String nick = "";
                        nick = (TextUtils.isEmpty(et_real_name.getText().toString()) ? "" : et_real_name.getText()
                                .toString());

                        MoreAccount save = new MoreAccount();
                        save.setName(nick);
                        // The id comes from currentEmailId as kept by the watcher, not from the
                        // field text read above. It is joined with the domain field by
                        // EmailValidationUtil.getEmail.
                        save.setEmail(EmailValidationUtil.getEmail(currentEmailId, emailDomain));
                        save.setHp(currentPhoneNumber);
                        // The birthday is converted by DateUtil.getDate before saving, while
                        // currentBirthDay keeps the form in which it was received.
                        String date = DateUtil.getDate(currentBirthDay);
                        save.setBrthdy(date);

                        updateAccount(save);
                        mIsDoneRoute = false;
                    }
                }).show();
    }

    /**
     * True only when both the nick and the email flags hold. Because isNickCheckYn is never
     * changed here, the result in practice follows isEmailCheckYn.
     */
    private boolean checkValid() {
        if (!isNickCheckYn) {
            return false;
        }

        if (!isEmailCheckYn) {
            return false;
        }

        return true;
    }

    /**
     * Runs once, after a successful load. The touch listener returns false so the touch is not
     * consumed and still reaches the views.
     */
    private void initListener() {
        ll_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardHidden();
                return false;
            }
        });

        et_email_id.addTextChangedListener(emailIdTextWatcher);
        et_email_domain.setCallbackTextChanged(textChangeListener);
        et_email_id.setEditTextFocusListener(this);
        et_email_domain.setEditTextFocusListener(this);

        // Position 0 unlocks the domain field for free typing. Any other position locks it and
        // copies domains.get(position) into it; for example, position 2 writes the third entry of
        // R.array.email_domain. The email is then validated unless a save route is running.
        spinner.setOnItemPositionListener(new OnItemPositionListener() {
            @Override
            public void onItemPosition(int position) {
                if (position == 0) {
                    et_email_domain.setEnabled(true);
                } else {
                    et_email_domain.setEnabled(false);
                    et_email_domain.setText(domains.get(position));
                }

                if (!mIsDoneRoute) {
                    checkEmailValid();
                }
            }
        });

        // When the soft keyboard closes, focus is moved from every field to ll_main. The email
        // fields then lose focus, which triggers validation in onFocusChange.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    et_real_name.clearFocus();
                    et_email_id.clearFocus();
                    et_email_domain.clearFocus();
                    et_phone_number.clearFocus();
                    et_birthday.clearFocus();
                    ll_main.requestFocus();
                }
            }
        });
    }

    /**
     * Focusing an email field hides the error message and resets both borders. Losing focus
     * validates the email unless a save route is running.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.et_email_id: {
                if (b) {
                    // Focusing the id field clears its text. That fires emailIdTextWatcher, which
                    // empties currentEmailId and marks the screen as changed, so focusing alone
                    // counts as an edit.
                    et_email_id.setText("");
                    textCheckEmail.setText(R.string.sign_up_email_check_dup_pop);
                    et_email_domain.setBackgroundLine(R.drawable.selector_edit_text);
                    et_email_id.setBackgroundLine(R.drawable.selector_edit_text);
                    textCheckEmail.setVisibility(View.GONE);
                } else {

                    if(!mIsDoneRoute){
                        checkEmailValid();
                    }

                }

                break;
            }
            case R.id.et_email_domain: {
                if (b) {
                    textCheckEmail.setText(R.string.sign_up_email_check_dup_pop);
                    et_email_domain.setBackgroundLine(R.drawable.selector_edit_text);
                    et_email_id.setBackgroundLine(R.drawable.selector_edit_text);
                    textCheckEmail.setVisibility(View.GONE);
                } else {


                    if(!mIsDoneRoute){
                        checkEmailValid();
                    }
                }
                break;
            }
        }
    }

    /**
     * Binds the views and wires the tooltip close button and the certification launch. The same
     * domains list feeds the spinner and is indexed by position in the spinner listener, so the
     * two must stay one list.
     */
    private void initViews() {
        ll_main = findViewById(R.id.ll_main);

        ll_myinfo_tooltip = findViewById(R.id.ll_myinfo_tooltip);
        myinfo_tooltip_x = findViewById(R.id.myinfo_tooltip_x);
        myinfo_tooltip_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_myinfo_tooltip.setVisibility(View.GONE);
            }
        });

        tv_myinfo_mod = findViewById(R.id.tv_myinfo_mod);
        tv_myinfo_mod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "modify" extra is set to true; the result comes back to onActivityResult
                // under REQUEST_CERT.
                Intent intent = new Intent(MyInfoActivity.this, SignUpCertActivity.class);
                intent.putExtra("modify", true);
                startActivityForResult(intent, REQUEST_CERT);
            }
        });

        et_real_name = findViewById(R.id.et_real_name);
        textCheckName = findViewById(R.id.textCheckName);
        et_email_id = findViewById(R.id.et_email_id);
        et_email_domain = findViewById(R.id.et_email_domain);
        textCheckEmail = findViewById(R.id.textCheckEmail);
        et_phone_number = findViewById(R.id.et_phone_number);
        textCheckPhoneNo = findViewById(R.id.textCheckPhoneNo);
        et_birthday = findViewById(R.id.etBirthday);
        textCheckBirthday = findViewById(R.id.textCheckBirthday);

        domains = Arrays.asList(getResources().getStringArray(R.array.email_domain));
        spinner = findViewById(R.id.spinner);
        spinner.setItems(domains);
    }

    /**
     * Checks the unchanged case first: if both fields equal the originals, it clears the error,
     * sets the flag and makes no server call. Otherwise it validates the id, then the domain. Only
     * when both pass does it ask MemberApi whether the full address can be used; the answer
     * arrives asynchronously and, during a save route, calls done().
     */
    private void checkEmailValid() {

        if (originalEmailId != null && originalEmailDomain != null && originalEmailId.equals(et_email_id.getText().toString()) && originalEmailDomain.equals
                (et_email_domain.getText()
                .toString())) {
            textCheckEmail.setText("");
            et_email_domain.setBackgroundLine(R.drawable.selector_edit_text);
            et_email_id.setBackgroundLine(R.drawable.selector_edit_text);
            textCheckEmail.setVisibility(View.GONE);
            isEmailCheckYn = true;
            return;
        }
        // An empty id shows sign_up_email_null, turns the id border red and fails the flag.
        if (et_email_id.getText().toString().length() == 0) {
            textCheckEmail.setText(R.string.sign_up_email_null);
            et_email_id.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            textCheckEmail.setVisibility(View.VISIBLE);
            isEmailCheckYn = false;
        } else if (et_email_id.getText().toString().matches("^[0-9*a-zA-Z]([0-9*a-zA-Z-_\\.])*")) {
            textCheckEmail.setText("");
            et_email_id.setBackgroundLine(R.drawable.selector_edit_text);
            textCheckEmail.setVisibility(View.GONE);
            isEmailCheckYn = true;

            // The domain needs a label followed by a dot and a 2–6 letter lowercase suffix, with
            // an optional trailing two-letter part. "mail.example.com" and "example.co.kr" pass,
            // "example" fails for lack of a dot, and "example.COM" fails on the uppercase.
            if (!(TextUtils.isEmpty(et_email_domain.getText().toString()))
                    && et_email_domain.getText().toString().matches("^((?:[\\w-]+\\.)*\\w[\\w-]{0,66})\\.([a-z]{2,6"
                        + "}(?:\\.[a-z]{2})?)$")) {
                textCheckEmail.setText("");
                et_email_domain.setBackgroundLine(R.drawable.selector_edit_text);
                textCheckEmail.setVisibility(View.GONE);
                String emailId = et_email_id.getText().toString();
                String emailDomain = et_email_domain.getText().toString();
                showLoadingDialog(null);
                // The full address is id + "@" + domain. A useYn of "Y" sets the flag and, in a
                // save route, continues to done(). Any other value marks both fields red with the
                // duplicate message and ends the route. Null data ends the route without changing
                // the flag.
                MemberApi.getInstance(this).getMemberEmail(emailId + "@" + emailDomain, new Api.ApiHandler<MemberInfo>() {
                    @Override
                    public void onApiSuccess(MemberInfo data) {
                        hideLoadingDialog();
                        if (data != null) {
                            if (data.getUseYn().equals("Y")) {
                                isEmailCheckYn = true;
                                if(mIsDoneRoute){
                                    done();
                                }
                            } else {
                                textCheckEmail.setText(R.string.sign_up_email_check_dup_pop);
                                et_email_domain.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                                et_email_id.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                                textCheckEmail.setVisibility(View.VISIBLE);
                                isEmailCheckYn = false;
                                mIsDoneRoute = false;
                            }
                        }else{
                            mIsDoneRoute = false;
                        }
                    }

                    @Override
                    public boolean onApiError(Exception error) {
                        // Only hides the loading dialog; the flag and mIsDoneRoute keep their
                        // current values.
                        hideLoadingDialog();
                        return false;
                    }
                });
            } else {
                // The id passed but the domain did not, so only the domain border turns red.
                textCheckEmail.setText(R.string.sign_up_email_check);
                et_email_domain.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                textCheckEmail.setVisibility(View.VISIBLE);
                isEmailCheckYn = false;
            }
        } else {
            textCheckEmail.setText(R.string.sign_up_email_check);
            et_email_id.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            textCheckEmail.setVisibility(View.VISIBLE);
            isEmailCheckYn = false;
        }
    }

    /**
     * Sets isChanged and switches the end text colour once anything has been edited.
     */
    private void onStatusChange() {
        isChanged = true;
        commonToolbar.setEndColor(getResources().getColor(R.color.common_toolbar_button));
    }

    /**
     * Reads birthDay as yyyyMMdd: characters 0–4 are the year, 4–6 the month and 6–8 the day. For
     * example, "20100315" calls DateUtil.getAge(2010, 3, 15). It returns true for an age of 14 or
     * more; text that is not numeric returns false.
     */
    private boolean checkChildAge(String birthDay) {

        int age = 0;
        try {
            age = DateUtil.getAge(Integer.parseInt(birthDay.substring(0, 4)), Integer.parseInt(birthDay.substring(4,
                    6)), Integer.parseInt(birthDay.substring(6, 8)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return age >= 14;
    }

    /**
     * Replaces the default back action with a confirmation. Cancel dismisses the dialog and stays;
     * confirm finishes without saving and without setting a result.
     */
    @Override
    public void onBackPressed() {
        new CommonDialog.Builder(this).setMessage(R.string.profile_edit_cancel)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    /**
     * Sends the certification values. On true, it hides the tooltip and shows the name, the masked
     * phone and the birthday from the m* fields. On false, the screen stays as it is. On error, it
     * shows the closing server-error dialog.
     */
    private void updateCertInfo(String ci, String nm, String brtdy, String hp) {
        showLoadingDialog(null);
        ProfileApi.getInstance(this).updateCerteInfo(ci, nm, brtdy, hp, new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean success) {
                hideLoadingDialog();

                if (success) {
                    ll_myinfo_tooltip.setVisibility(View.GONE);
                    setName(mName);
                    setHp(mPhone);
                    setBirthday(mBirth);
                }
            }

            @Override
            public boolean onApiError(Exception error) {
                hideLoadingDialog();

                if (!isFinishing()) {
                    new CommonDialog.Builder(mContext).setMessage(R.string.server_error)
                            .setPositiveButton(R.string.confirm, null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).show();
                }
                return false;
            }

        });
    }

    /**
     * Only REQUEST_CERT with RESULT_OK is handled. The extras are stored in fields before
     * updateCertInfo runs, because its callback reads those fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CERT && resultCode == Activity.RESULT_OK) {
            mCi = data.getStringExtra("ci");
            mName = data.getStringExtra("name");
            mBirth = data.getStringExtra("birth");
            mPhone = data.getStringExtra("phone");
            updateCertInfo(mCi, mName, mBirth, mPhone);
        }
    }
}
