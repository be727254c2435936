/*
 * Shows a full-screen popup where a member enters another member's recommendation code, and locks
 * the field once a code has been sent. On creation it asks MemberApi for the member's own code,
 * the code already sent and whether sending is still allowed. Confirming asks the user first,
 * rejects the member's own code, and otherwise submits it through MoreApi. The shared fields
 * mMyRecomCd and mSentCd drive checkInviteStatus, which switches the field and confirm button
 * between editable and locked. The presenter-side callbacks show the result in dialogs and toasts.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MemberApi;
import com.belrelor.mls.api.impl.MoreApi;
import com.belrelor.mls.api.model.GetMyRecomCdResult;
import com.belrelor.mls.domain.entity.MemberInfo;
import com.belrelor.mls.domain.entity.UserInfo;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.contract.PopupRecommendView;
import com.belrelor.mls.presentation.presenter.PopupRecommendPresenter;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.Log.LogMLS;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class PopupRecommendFragment extends AbsPopupFragment implements PopupRecommendView, View.OnClickListener, CommonTitlebar.TitleBarListener {

    private static final String TAG = PopupRecommendFragment.class.getSimpleName();

    private PopupRecommendPresenter presenter;

    private TextView tv_confirm;
    private EditText et_recommend_code;

    /**
     * The member's own code, kept only to stop self-recommendation; it stays empty until
     * getMyRecomCd succeeds.
     */
    private String mMyRecomCd="";
    /**
     * The code already sent; null or empty means none, and any non-empty value locks the input in
     * checkInviteStatus.
     */
    private String mSentCd;

    public PopupRecommendFragment() {
        super();
    }

    /**
     * Keeps the soft keyboard hidden when the popup window first appears, so the user must tap the
     * field to type.
     */
    @Override protected void applyDefaultDialogWindow(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, so the onResponseSetRecommend* callbacks
        // below come back through it.
        presenter = new PopupRecommendPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mls_recommend_main, container);
        ((CommonTitlebar) v.findViewById(R.id.commonToolbar)).setTitleBarListener(this);

        et_recommend_code = v.findViewById(R.id.et_recommend_code);
        tv_confirm = v.findViewById(R.id.tv_confirm);

        tv_confirm.setOnClickListener(this);
        // Sets the initial enabled state directly, because the watcher below only runs after the
        // text changes.
        tv_confirm.setEnabled(!TextUtils.isEmpty(et_recommend_code.getText()));

        et_recommend_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps confirm enabled only while the field holds at least one character,
                // matching the empty check in onClick.
                tv_confirm.setEnabled(!TextUtils.isEmpty(s));
            }
        });

        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // When the keyboard closes, the field loses focus so the cursor does not stay in
                // it.
                if (!isOpen) {
                    et_recommend_code.clearFocus();
                }
            }
        });

        // At this point mSentCd is still null, so the field starts editable with confirm visible
        // until the server answers.
        checkInviteStatus();

        initData();

        return v;
    }

    private void initData() {
        MemberApi.getInstance(getActivity()).getMyRecomCd(new Api.ApiHandler<GetMyRecomCdResult>() {
            @Override
            public void onApiSuccess(GetMyRecomCdResult result) {
                if (result != null) {

                    mMyRecomCd = result.getMyRecomCd();
                    mSentCd = result.getrCd();

                    // A null flag also counts as not "Y" here. The field is re-checked against the
                    // code the server returned, but it locks only if that code is non-empty.
                    if (!"Y".equalsIgnoreCase(result.getSendRecomEnableYn())) {
                        checkInviteStatus();
                        Toast.makeText(getActivity(),getString(R.string.invite_already),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                // Returns true and changes no state, so the field keeps the editable state set in
                // onCreateView.
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Guards against a click that arrives while the field is empty, even though the watcher
        // disables the button then.
        if (TextUtils.isEmpty(et_recommend_code.getText())) {
            LogMLS.w(TAG, "recommend code may not be empty");
            return;
        }
        CommonDialog.Builder commonDialogBuilder = new CommonDialog.Builder(getContext())
                .setMessage(R.string.register_recommend_code)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // An exact, case-sensitive match against the member's own code shows a
                        // notice and sends nothing.
                        if(et_recommend_code.getText().toString().equals(mMyRecomCd)){
                            CommonDialog.Builder commonDialogBuilder = new CommonDialog.Builder(getActivity())
                                    .setMessage(R.string.recomment_code_is_mine)
                                    .setPositiveButton(R.string.confirm, null);
                            commonDialogBuilder.show();
                        }else {
                            MoreApi.getInstance(getActivity()).setRecomCdInput(et_recommend_code.getText().toString(), new Api.ApiHandler<String>() {
                                @Override
                                public void onApiSuccess(String ynCode) {
                                    // A : 추천인 입력 성공
                                    if("A".equals(ynCode)){
                                        // The entered text becomes the sent code, so the
                                        // checkInviteStatus call that follows shows it read-only
                                        // and hides confirm.
                                        mSentCd = et_recommend_code.getText().toString();
                                        checkInviteStatus();
                                    }else{
                                        // Any other result code leaves mSentCd unchanged, so the
                                        // user can correct the code and try again.
                                        Toast.makeText(getContext(), getString(R.string.check_recomm_user_code), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public boolean onApiError(Exception e) {
                                    Toast.makeText(getContext(), getString(R.string.check_recomm_user_code), Toast.LENGTH_SHORT).show();
                                    // Re-applies the state from mSentCd, which this failed request
                                    // did not change.
                                    checkInviteStatus();
                                    return true;
                                }
                            });
                        }
                    }
                })
                .setNegativeButton(R.string.no, null);

        commonDialogBuilder.show();
    }

    @Override
    public void onResponseSetRecommendFail(String mes) {
        LogMLS.e(TAG, "onResponseSetRecommendFail : " + mes);
        Toast.makeText(getContext(), mes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponseSetRecommendError(String mes) {

        // Shows the dialog only while the host activity is alive and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            CommonDialog.Builder commonDialogBuilder = new CommonDialog.Builder(getContext())
                    .setMessage(mes)
                    .setPositiveButton(R.string.confirm, null);

            commonDialogBuilder.show();
        }
    }

    @Override
    public void onResponseSetRecommendSuccess() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            CommonDialog.Builder commonDialogBuilder = new CommonDialog.Builder(getContext())
                    .setMessage(R.string.register_success)
                    .setPositiveButton(R.string.confirm, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closes the whole popup once the success dialog goes away, by any
                            // means.
                            PopupRecommendFragment.this.dismiss();
                        }
                    });

            commonDialogBuilder.show();
        }
    }

    private void checkInviteStatus() {
        // With a sent code, all four input flags are cleared so the field can't be focused or
        // edited, and confirm is removed from the layout. Without one, each flag is restored.
        if (!TextUtils.isEmpty(mSentCd)) {
            et_recommend_code.setText(mSentCd);
            et_recommend_code.setFocusable(false);
            et_recommend_code.setClickable(false);
            et_recommend_code.setEnabled(false);
            et_recommend_code.setFocusableInTouchMode(false);
            tv_confirm.setVisibility(View.GONE);
        } else {
            et_recommend_code.setFocusable(true);
            et_recommend_code.setClickable(true);
            et_recommend_code.setEnabled(true);
            et_recommend_code.setFocusableInTouchMode(true);
            tv_confirm.setVisibility(View.VISIBLE);
        }
    }

    private String getUserKey() {
        String nickName = null;
        UserInfo userInfo = UserModel.getInstance().getUserInfo();
        if (userInfo != null) {
            MemberInfo memInfo = userInfo.getMemberInfo();
            if (memInfo != null) {
                nickName = memInfo.getNickname();
            }
        }

        // Returns an empty string rather than null when there is no user info, member info or
        // nickname. For example, a member with no nickname gives "".
        return nickName == null ? "" : nickName;
    }

    @Override
    public void onTitleEndBtnPressed() {

    }

    @Override
    public void onTitleInnerBtnPressed() {

    }

    @Override
    public void onTitleBackPressed() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the screen state each time the popup returns to the foreground, and resumes
        // lifecycle collection, which onPause pauses again.
        Analytics.trackState(AnalyticsState.more_command_code.value(),null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.AppTheme;
    }
}
