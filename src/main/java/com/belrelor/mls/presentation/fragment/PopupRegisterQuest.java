/*
 * Shows a title-less dialog for editing one short text, pre-filled with a title and text passed in
 * through newInstance. A watcher updates a "n/40" counter and a clear icon as the text changes. On
 * the positive button the whole text is matched against a character pattern, then the dialog
 * closes and a confirmation asks whether to save. A yes passes non-empty text to the
 * CompleteListener. The soft keyboard is toggled when the dialog opens and again when it closes,
 * and onPause notifies the DismissListener.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.LoadingDialog;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLEditText;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.regex.Pattern;

public class PopupRegisterQuest extends DialogFragment {

    public static final String TAG = PopupRegisterQuest.class.getSimpleName();

    // target value
    private static final String TARGET_TITLE = "value.title";
    /**
     * Bundle keys used by newInstance and read back in onCreateView.
     */
    private static final String TARGET_QUEST = "value.quest";

    private CompleteListener completeListener;
    private DismissListener dismissListener;

    private LoadingDialog mLoading;

    /**
     * Called from onPause, so it fires on every pause, not only when the dialog is dismissed.
     */
    public interface DismissListener {
        void dialogDismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface CompleteListener {
        void onComplete(String quest);
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only shows the length: 12 characters become "12/40", and nothing here truncates text
            // beyond 40.
            int len = et_text.getText().length();
            tv_count.setText(len + "/40");
            // The clear icon is shown only while there is text to clear.
            if (et_text.getText().toString().length() > 0) {
                iv_clear.setVisibility(View.VISIBLE);
            } else {
                iv_clear.setVisibility(View.GONE);
            }
        }
    };

    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            et_text.setText("");
        }
    };

    public static PopupRegisterQuest newInstance(String title, String quest) {
        PopupRegisterQuest fragment = new PopupRegisterQuest();

        Bundle extras = new Bundle();
        extras.putString(TARGET_TITLE, title);
        extras.putString(TARGET_QUEST, quest);
        fragment.setArguments(extras);

        return fragment;
    }

    /**
     * Sets no arguments, so title and quest stay null and the layout's own texts remain.
     */
    public static PopupRegisterQuest newInstance() {
        PopupRegisterQuest fragment = new PopupRegisterQuest();

        return fragment;
    }

    private InputMethodManager imm;

    private MLEditText et_text;
    private ImageView iv_clear;
    private MLTextView tv_title, tv_count;
    private MLButton tv_negative, tv_positive;

    private String quest;
    private String title;

    public MLEditText getEditttext() {
        // Returns null until initView has run in onActivityCreated.
        return et_text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it comes before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background, so only the inflated layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dlg_register_quest, container);

        if (getArguments() != null) {
            title = getArguments().getString(TARGET_TITLE);
            quest = getArguments().getString(TARGET_QUEST);
        }

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are looked up here because getView() returns the inflated layout only after
        // onCreateView has finished.
        initView();

    }

    private void initView() {
        tv_title = getView().findViewById(R.id.tv_title);

        et_text = getView().findViewById(R.id.et_text);
        // The watcher uses tv_count and iv_clear, which are found below. It is safe because no
        // text changes until setText(quest) runs after all views are assigned.
        et_text.addTextChangedListener(mTextWatcher);
        tv_count = getView().findViewById(R.id.tv_count);
        iv_clear = getView().findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(clearListener);


        tv_positive = getView().findViewById(R.id.tv_positive);
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_text != null) {

                    // The pattern is anchored and starred, so the whole text must consist of
                    // allowed characters, and an empty text passes.
                    boolean valid = Pattern.compile("(^[\\\\s\u3131-\u314e\u314f-\u31630-9a-zA-Z\uac00-\ud7a3.,\" \"<>?/'\\\"~*&(){}|_`:;!@#$%^*+=\\\\-\\\\[\\\\]\\\\\\\\\u318d]*$)").matcher(et_text.getText().toString()).matches();
                    // On a mismatch a toast is shown and the dialog stays open with the text
                    // unchanged.
                    if (!valid) {
                        Toast.makeText(getContext(), "이모지 입력은 지원되지 않는 기능입니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The dialog closes before the confirmation appears; the confirmation is built on
                // the activity, not on this dialog.
                PopupRegisterQuest.this.dismiss();
                saveDialog();
            }
        });
        tv_negative = getView().findViewById(R.id.tv_negative);
        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupRegisterQuest.this.dismiss();
            }
        });

        if (!TextUtils.isEmpty(quest)) {
            et_text.setText(quest);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        et_text.requestFocus();
        try {
            // Any failure here, such as no attached activity, is swallowed, and then imm stays
            // null.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        try {
            // If initView never set imm, the resulting exception is caught and printed rather than
            // thrown.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveQuest() {
        // Empty text is never delivered, and nothing happens when no CompleteListener was set.
        if (!TextUtils.isEmpty(et_text.getText().toString())) {
            if (this.completeListener != null) {
                this.completeListener.onComplete(et_text.getText().toString());
            }
        }

    }

    private void saveDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setMessage(R.string.modify_save_question)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveQuest();
                    }
                });

        builder.show();
    }

    private void saveFinishDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setMessage(R.string.profile_edit_complete)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes this dialog once the completion message is confirmed.
                        PopupRegisterQuest.this.dismiss();
                    }
                });

        builder.show();
    }

    private void showProgress() {
        // Creates the loading dialog lazily, at most once, and reuses it on later calls.
        if (null == mLoading) {
            mLoading = new LoadingDialog(getActivity());
        }

        mLoading.show();
    }

    private void hideProgress() {
        // Does nothing if showProgress never created the loading dialog.
        if (null != mLoading) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dismissListener != null)
            dismissListener.dialogDismiss();
    }
}
