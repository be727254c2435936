/*
 * Shows a nickname-editing popup, prefilled with the nickname passed in the arguments, whose
 * title-bar end button changes color as the text changes. Pressing that button starts a chain of
 * steps: a server duplicate check, local validation, a confirmation dialog, the update request and
 * a completion dialog. Each step starts the next only on success; a duplicate or invalid name
 * shows a message under the field and a red outline. The completion listener fires only after the
 * user confirms the success dialog. View setup runs from onActivityCreated, because initView needs
 * getView() to be non-null.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MemberApi;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.LoadingDialog;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.rule.NameValidationUtil;

public class PopupNameChange extends AbsResultPopupFragment<Boolean> {

    public static final String TAG = PopupNameChange.class.getSimpleName();

    private CommonTextbtnTitleBar commonToolbar;
    private CommonEditTextWithDel et_nickname;
    private MLTextView textCheckNick;

    private LoadingDialog mLoading;

    /**
     * Read from the "value.originalNickname" argument in onCreateView and compared with the field
     * text to decide whether the user changed anything.
     */
    private String originalNickname;

    /**
     * Optional and null-checked before use; it is called only after the update succeeds and the
     * user presses confirm on the finish dialog.
     */
    private CompleteListener completeListener;

    public interface CompleteListener {
        void onComplete();
    }

    public static AbsResultPopupFragment<Boolean> newInstance() {
        return new PopupNameChange();
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * The name goes into the arguments Bundle under the same key that onCreateView reads, so it
     * survives the fragment being recreated.
     */
    public static PopupNameChange newInstance(String name) {
        PopupNameChange popup = new PopupNameChange();

        Bundle bundle = new Bundle();
        bundle.putString("value.originalNickname", name);
        popup.setArguments(bundle);

        return popup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_name_change, container);

        if (getArguments() != null) {
            originalNickname = getArguments().getString("value.originalNickname");
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has returned, so the findViewById calls inside initView have
        // a view to search.
        initView();
    }

    /* 닉네임 입력 변경시 완료 버튼 색상 변경 */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The end button gets the point color only when the field is non-empty and differs
            // from the original. For example, with original "abc", typing "abcd" gives the point
            // color, while deleting back to "abc" or clearing the field gives edit_confirm.
            if (et_nickname.getText().toString().length() > 0 && !originalNickname.equals(s.toString())) {
                commonToolbar.setEndColor(getResources().getColor(R.color.point));
            } else {
                commonToolbar.setEndColor(getResources().getColor(R.color.edit_confirm));
            }
        }
    };

    private void initView() {

        commonToolbar = (CommonTextbtnTitleBar) getView().findViewById(R.id.commonToolbar);

        commonToolbar.setTitleBarListener(new CommonTextbtnTitleBar.TextbtnTitlebarListener() {
            @Override
            public void onTitleBackPressed() {
                keyboardHidden();
                dismiss(); // 팝업 닫기
            }

            @Override
            public void onTitleInnerTextPressed() {

            }

            @Override
            public void onTitleEndTextPressed() {

                keyboardHidden();

                // When the text is unchanged, pressing the end button only clears any earlier
                // error state; no server call is made and the popup stays open.
                if (originalNickname.equals(et_nickname.getText().toString())) {
                    // no change
                    // no textview error
                    textCheckNick.setText("");
                    textCheckNick.setVisibility(View.GONE);
                    et_nickname.setBackgroundLine(R.drawable.selector_edit_text);

                } else {
                    // change name
                    sameCheckName();
                }
            }
        });

        et_nickname = (CommonEditTextWithDel) getView().findViewById(R.id.et_nickname);
        // The watcher is attached before the prefill on the setText call. The prefill therefore
        // triggers afterTextChanged once, which picks the edit_confirm color because the text
        // equals the original.
        et_nickname.addTextChangedListener(mTextWatcher);

        textCheckNick = (MLTextView) getView().findViewById(R.id.textCheckNick);

        if (!TextUtils.isEmpty(originalNickname)) {
            et_nickname.setText(originalNickname);
        }

        // Focus goes to the field before the keyboard is forced up. Any failure while showing the
        // keyboard is swallowed so the popup still opens.
        et_nickname.requestFocus();

        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A forced soft input stays up until it is hidden explicitly, so keyboardHidden is
            // called on back press, on end press, in onPause and in onDestroy.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1); // 소프트키 팝업
        } catch (Exception e) {
            // 키보드 표시 실패는 무시
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHidden();
    }

    // 프로필 닉네임 중복확인
    private void sameCheckName() {

        // The server duplicate check runs before local validation, so a name with disallowed
        // characters is still sent to the server first. Only a true result goes on to
        // checkNameValid and then to the confirmation dialog; a false result shows the duplicate
        // message.
        MemberApi.getInstance(getActivity()).getMemberNick(et_nickname.getText().toString(), new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean result) {
                if (result) {
                    // true: 중복값 없음
                    if (checkNameValid()) {
                        // 유효성 체크
                        saveDialog();
                    }
                } else {
                    // false: 중복값 존재
                    textCheckNick.setText(getString(R.string.sign_up_nick_check_dup_pop2));
                    textCheckNick.setVisibility(View.VISIBLE);
                    et_nickname.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                return false;
            }
        });
    }

    /**
     * 닉네임 유효성 체크
     */
    private boolean checkNameValid() {

        // Checks run in this order: total length first, then emptiness, then the character
        // pattern. Each failure sets its own message, the red outline, and returns false at once.
        boolean isValid = true;

        // 한글 자모, 한글, 영문, 숫자만 허용
        String pattern = "^[ㄱ-ㅎ가-힣A-Za-z0-9]+$";

        String nickname = et_nickname.getText().toString();

        // The limit is strict: a total length of 16 passes and 17 fails. The total comes from
        // NameValidationUtil.getTotalLength, not from String.length.
        if (NameValidationUtil.getTotalLength(nickname)< 17) {
            // 최대 16글자
            if (nickname.length() == 0) {
                // 미입력
                textCheckNick.setText(getString(R.string.sign_up_nick_null));
                textCheckNick.setVisibility(View.VISIBLE);
                et_nickname.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                isValid = false;
                return isValid;

            } else if (!nickname.matches(pattern)) {

                // 특수문자는 사용불가
                textCheckNick.setText(getString(R.string.sign_up_nickname_pattern_check));
                textCheckNick.setVisibility(View.VISIBLE);
                et_nickname.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
                isValid = false;
                return isValid;

            } else {
                // On success, any earlier error message is hidden and the normal field background
                // is restored before true is returned.
                textCheckNick.setText("");
                textCheckNick.setVisibility(View.GONE);
                et_nickname.setBackgroundLine(R.drawable.selector_edit_text);
            }
        } else {
            // 최대 글자 초과
            textCheckNick.setText(getString(R.string.sign_up_nickname_length_check));
            textCheckNick.setVisibility(View.VISIBLE);
            et_nickname.setBackgroundLine(R.drawable.shape_round_2_w_s_rect_red);
            isValid = false;
            return isValid;
        }

        return isValid;

    }

    /**
     * 프로필 닉네임 변경
     */
    private void updateNickName() {

        // The loading dialog is shown before the request and hidden in both the success and error
        // callbacks.
        showProgress();

        MemberApi.getInstance(getActivity()).modMemberNickname(et_nickname.getText().toString(), new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean result) {
                hideProgress();

                // When the result is false, only the loading dialog is hidden; no message appears
                // and the popup stays open.
                if (result) {
                    // 완료 팝업 띄우기
                    saveFinishDialog();
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                hideProgress();
                return false;
            }
        });
    }

    /**
     * 프로필 닉네임 변경 다이얼로그창
     */
    private void saveDialog() {

        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        // The negative button has no listener, so it just closes the dialog; only the positive
        // button sends the update.
        builder.setMessage(R.string.modify_save_question).setNegativeButton(R.string.no, null).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 변경하기 눌렀을때 닉네임 변경
                updateNickName();
            }
        });

        builder.show();
    }

    /**
     * 프로필 변경 완료 다이얼로그창
     */
    private void saveFinishDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setMessage(R.string.profile_edit_complete).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The popup is dismissed before the listener is told, so the caller reacts after
                // the editor is gone.
                dismiss(); // 팝업 닫기
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });
        builder.show();
    }

    private void showProgress() {

        // Created on first use and reused for later requests.
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }

        mLoading.show();
    }

    private void hideProgress() {

        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    private void keyboardHidden() {
        // 소프트키 숨기
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so it needs both the activity and et_nickname to be
        // available.
        imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0);
    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.AppTheme;
    }

    /**
     * Empty override: the dialog window is left as configured elsewhere.
     */
    @Override
    protected void applyDefaultDialogWindow(Window dialogWindow) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        keyboardHidden();
    }


}
