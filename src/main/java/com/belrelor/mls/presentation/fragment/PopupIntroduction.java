/*
 * Lets the user edit their profile introduction in a popup. The text given to newInstance(String)
 * is kept as the original and loaded into the edit field. A text watcher then updates a character
 * counter, the clear icon and the title bar's end-text colour as the text moves away from that
 * original. Pressing the end text hides the keyboard and, if the text differs, asks for
 * confirmation, then sends it through ProfileApi while a loading dialog shows. Result code 2003
 * shows the server's message; any other success shows a completion dialog whose confirm button
 * dismisses the popup and then calls the CompleteListener, if one was set.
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
import android.widget.ImageView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.impl.ProfileApi;
import com.belrelor.mls.editor.editor.widget.XCommonDialog;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.LoadingDialog;
import com.belrelor.mls.presentation.component.MLEditText;
import com.belrelor.mls.presentation.component.MLTextView;

/**
 * <pre>
 * 설명 : AboutMe 팝업
 * </pre>
 */
public class PopupIntroduction extends AbsResultPopupFragment<Boolean> {


    private MLEditText et_text;
    private MLTextView tv_count;
    private ImageView iv_clear;

    /**
     * Set only from the "value.introduction" argument, so it stays null when the popup is built
     * with the no-argument newInstance; the equals check on the end press is then always false, so
     * every press asks to save.
     */
    private String originalIntroduction;
    private LoadingDialog mLoading;
    private CompleteListener completeListener;
    private CommonTextbtnTitleBar commonToolbar;

    public static final String TAG = PopupIntroduction.class.getSimpleName();
    public interface CompleteListener{
        void onComplete();
    }

    /**
     * Returns the base type and sets no argument bundle, so a caller must cast to
     * PopupIntroduction to call setCompleteListener, and originalIntroduction stays null.
     */
    public static AbsResultPopupFragment<Boolean> newInstance() {
        PopupIntroduction fragment = new PopupIntroduction();
        return fragment;
    }
    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }
    public static PopupIntroduction newInstance(String text) {
        PopupIntroduction fragment = new PopupIntroduction();
        Bundle args = new Bundle();
        args.putString("value.introduction", text);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_introduction , container);

        if(getArguments() != null)
            originalIntroduction = getArguments().getString("value.introduction");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here rather than in onCreateView because it reads views through getView(),
        // which is set only after onCreateView returns, and it needs the activity for the input
        // method service.
        initView();
    }

    @Override
    protected void applyDefaultDialogWindow(Window window) {
    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.AppTheme;
    }

    private void initView() {
        commonToolbar = (CommonTextbtnTitleBar) getView().findViewById(R.id.commonToolbar);


        commonToolbar.setTitleBarListener(new CommonTextbtnTitleBar.TextbtnTitlebarListener() {
            @Override
            public void onTitleBackPressed() {
                keyboardHidden();
                PopupIntroduction.this.dismiss();
            }
            @Override
            public void onTitleInnerTextPressed() {

            }
            @Override
            public void onTitleEndTextPressed() {
                keyboardHidden();
                // Compares with the original, not with empty: clearing a non-empty original and
                // pressing still leads to the save prompt, while unchanged text leaves the popup
                // open.
                if(et_text.getText().toString().equals(originalIntroduction)) {
                    // unchanged: nothing to save
                } else {
                    saveDialog();
                }
            }
        });

        // The watcher is attached before the initial setText, so loading the original runs
        // afterTextChanged once; that sets the counter and, because the text equals the original,
        // the confirm colour and a hidden clear icon.
        et_text = (MLEditText)getView().findViewById(R.id.et_text);
        et_text.addTextChangedListener(mTextWatcher);
        tv_count = (MLTextView)getView().findViewById(R.id.tv_count);
        iv_clear = (ImageView)getView().findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(clearListener);

        // Skipped for a null or empty original, so in that case the watcher does not run on open
        // and the counter keeps the layout's text until the first edit.
        if(!TextUtils.isEmpty(originalIntroduction))
            et_text.setText(originalIntroduction);

        et_text.requestFocus();
        // Any exception from the input method call is swallowed, so failing to show the keyboard
        // does not stop the popup from opening.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        } catch(Exception e) {}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the popup leaves the foreground, not only when it is
        // dismissed.
        keyboardHidden();
    }
    private void updateIntroduction() {
        showProgress();
        ProfileApi.getInstance(getActivity()).modProflIntrcnsntnc(et_text.getText().toString(), new Api.ApiHandler<ApiResponse>() {
            @Override
            public void onApiSuccess(ApiResponse data) {
                hideProgress();
                // Every result code other than this one falls through to the completion dialog.
                if(data.getResultCode().equals("2003")) {   // 2003 에러코드 일경우(입력값이에모지 포함될경우)
                    showEmojiMessage(data.getMessage());
                } else {
                    saveFinishDialog();
                }
            }
            @Override
            public boolean onApiError(Exception exception) {
                // On failure only the loading dialog is closed; no message is shown here, and the
                // popup stays open with the edited text.
                hideProgress();
                return true;
            }
        });
    }

    private void saveDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        // The negative button has a null listener, so it only closes the prompt; only the positive
        // button starts the request.
        builder
                .setMessage(R.string.modify_save_question)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateIntroduction();
                    }
                });
        builder.show();
    }

    private void saveFinishDialog() {
        // The response arrives asynchronously, so the activity may be gone or finishing by then;
        // in that case no dialog is shown, and the popup is neither dismissed nor reported
        // complete.
        if(getActivity() != null && !getActivity().isFinishing() ) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder
                    .setMessage(R.string.profile_edit_complete)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismiss is requested before onComplete, so the listener runs after
                            // the popup has been asked to close.
                            PopupIntroduction.this.dismiss();
                            if(completeListener != null) {
                                completeListener.onComplete();
                            }
                        }
                    });
            builder.show();
        }

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int count = et_text.getText().length();
            // Shows the length over a fixed 20, for example "hello" gives "5/20"; the shown code
            // does not cap the length itself.
            tv_count.setText(count +"/20");

            // With original "hi": "hi" gives the confirm colour and hides the clear icon, "hi!"
            // gives the point colour and shows it, and an empty text takes the else branch with
            // the confirm colour and no icon.
            if(et_text.getText().toString().length() > 0 ) {
                if(editable.toString().equals(originalIntroduction)) {
                    commonToolbar.setEndColor(getResources().getColor(R.color.edit_confirm));
                    iv_clear.setVisibility(View.GONE);
                } else {
                    commonToolbar.setEndColor(getResources().getColor(R.color.point));
                    iv_clear.setVisibility(View.VISIBLE);
                }
            } else {
                commonToolbar.setEndColor(getResources().getColor(R.color.edit_confirm));
                iv_clear.setVisibility(View.GONE);
            }

        }
    };

    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Setting empty text triggers afterTextChanged, which shows "0/20" and hides the icon
            // again.
            et_text.setText("");
        }
    };
    private void showProgress() {
        // The loading dialog is created on first use and reused for later requests; hideProgress
        // does nothing if it was never created.
        if( null == mLoading ) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.show();
    }
    private void hideProgress() {
        if( null != mLoading ) {
            mLoading.dismiss();
        }
    }
    private void keyboardHidden() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardHidden();
    }
    private void showEmojiMessage(String msg) {
        // Not cancelable, so the user must press OK; the message text comes from the server
        // response.
        new XCommonDialog.Builder(getActivity()).setMessage(msg).setCancelable(false).setPositiveButton(android.R.string.ok, null).show();
    }
}
