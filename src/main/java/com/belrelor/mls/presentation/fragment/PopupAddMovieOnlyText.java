/*
 * Lets the user type or edit a piece of text in a dialog and hands the result back through
 * CompleteListener. newInstance stores the initial text in the arguments, onCreateView reads it,
 * and initView wires up the title bar, the character counter, the clear control and the keyboard
 * before filling in that text. The end button accepts the text only if it matches a whole-string
 * pattern; it then calls the listener, hides the keyboard and dismisses. The back button hides the
 * keyboard and dismisses without calling the listener. The host must be a MakeMovieActivity,
 * because keyboardHidden is reached by casting getActivity.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.activity.MakeMovieActivity;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.MLEditText;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PopupAddMovieOnlyText extends AbsResultPopupFragment<Boolean> {
    private CommonTextbtnTitleBar mTitleBar;

    private LinearLayout mRootLayout;
    private LinearLayout mEditLayout;
    private LinearLayout mCancelLayout;
    private MLEditText mEditTxt;
    private MLTextView mTextCountTxt;

    private Context mContext;
    private String text;

    /**
     * Must be set before the end button is pressed, because it is called without a null check.
     */
    private CompleteListener completeListener;

    public static PopupAddMovieOnlyText newInstance(String text) {
        PopupAddMovieOnlyText fragment = new PopupAddMovieOnlyText();
        Bundle args = new Bundle();
        args.putString("value.text", text);
        fragment.setArguments(args);
        return fragment;
    }

    public interface CompleteListener {
        public void onComplete(String text);
    };

    public void setCompleteListener(CompleteListener listener) {
        this.completeListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_add_movie_only_text, null);
        text = getArguments().getString("value.text");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mContext = getActivity();

        initView(view);

    }

    private void initView(View v) {

        mTitleBar = (CommonTextbtnTitleBar) v.findViewById(R.id.add_text_title_layout);
        mRootLayout = (LinearLayout) v.findViewById(R.id.rootLayout);
        mEditLayout = (LinearLayout) v.findViewById(R.id.add_text_layout);
        mCancelLayout = (LinearLayout) v.findViewById(R.id.add_text_cancel_layout);
        mEditTxt = (MLEditText) v.findViewById(R.id.add_text_edit);
        mTextCountTxt = (MLTextView) v.findViewById(R.id.add_text_count_txt);

        // The counter starts at zero; the watcher below keeps it in step with the text length.
        String textCount = String.format(getString(R.string.make_movie_input_text_count), 0);
        mTextCountTxt.setText(textCount);

        mTitleBar.setTitleBarListener(new CommonTextbtnTitleBar.TextbtnTitlebarListener() {
            @Override
            public void onTitleInnerTextPressed() {

            }

            @Override
            public void onTitleBackPressed() {
                ((MakeMovieActivity) getActivity()).keyboardHidden((MakeMovieActivity) getActivity(), mEditTxt);
                dismiss();
            }

            @Override
            public void onTitleEndTextPressed() {

                if (mEditTxt != null) {

                    // The whole input must match the pattern from start to end. Any character
                    // outside its class shows a toast and returns, leaving the dialog open and the
                    // listener uncalled.
                    Pattern regEx = Pattern.compile("(^[\\\\s\u3131-\u314e\u314f-\u31630-9a-zA-Z\uac00-\uD7A3.,\" \"<>?/'\\\"~*&(){}|_`:;!@#$%^*+=\\\\-\\\\[\\\\]\\\\\\\\\u318d]*$)");
                    Matcher matcher = regEx.matcher(mEditTxt.getText().toString());

                    if (!matcher.matches()) {
                        Toast.makeText(getContext(), "이모지 입력은 지원되지 않는 기능입니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                completeListener.onComplete(mEditTxt != null ? mEditTxt.getText().toString() : null);
                ((MakeMovieActivity) getActivity()).keyboardHidden((MakeMovieActivity) getActivity(), mEditTxt);
                dismiss();
            }
        });

        mEditTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The watcher is detached while it runs, so any text change made from inside it
                // cannot re-enter it; it is attached again at the end.
                mEditTxt.removeTextChangedListener(this);

                String textCount = String.format(getString(R.string.make_movie_input_text_count), s.toString().length());
                mTextCountTxt.setText(textCount);

                // Non-empty text switches the end button to the point color and shows the clear
                // control. Empty text restores the confirm color and hides the clear control, so
                // clearing the field also hides it.
                if(s != null && s.toString().length() > 0) {
                    mTitleBar.setEndColor(getResources().getColor(R.color.point));
                    mCancelLayout.setVisibility(View.VISIBLE);
                } else {
                    mTitleBar.setEndColor(getResources().getColor(R.color.edit_confirm));
                    mCancelLayout.setVisibility(View.GONE);
                }

                mEditTxt.addTextChangedListener(this);
            }
        });

        mCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the watcher, which resets the counter to 0 and hides this
                // layout.
                mEditTxt.setText("");
            }
        });

        mEditTxt.requestFocus();

        // Any failure while asking for the soft keyboard is ignored, so the dialog still opens
        // without it.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {

        }


        // Filled after the watcher is attached, so prefilled text updates the counter, color and
        // clear control at once. Null or empty text leaves the field blank.
        if (!TextUtils.isEmpty(text)) {
            mEditTxt.setText(text);
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden again here, which covers the dialog closing by a path other than
        // the title buttons.
        super.onDestroy();
        ((MakeMovieActivity) getActivity()).keyboardHidden((MakeMovieActivity) getActivity(), mEditTxt);
    }

    /**
     * Breaks long lines only for strings longer than 17 and shorter than 50 characters; all other
     * strings come back unchanged. Each newline-separated piece over 17 characters gets a newline
     * before every 17th character. For example, the 20-character abcdefghijklmnopqrst becomes
     * abcdefghijklmnopq, a newline, then rst, and the pieces are joined again with newlines.
     * Trailing newlines are lost, because String.split drops trailing empty pieces.
     */
    private String checkNextLine(String str) {

        if (str.length() < 50 && str.length() > 17) {

            String[] split = str.split("\n");
            String temp = "";
            for (int i = 0; i < split.length; i++) {
                if (split[i].length() > 17) {

                    for (int j = 0; j < split[i].length(); j++) {
                        if (j > 0 && j % 17 == 0) {
                            temp += "\n" + split[i].charAt(j);
                        } else {
                            temp += split[i].charAt(j);
                        }
                    }
                    split[i] = temp;
                    temp = "";
                }
            }

            String result = "";
            for (int k = 0; k < split.length; k++) {
                if (k < split.length - 1) {
                    result += split[k] + "\n";
                } else {
                    result += split[k];
                }
            }

            return result;
        } else {
            return str;
        }

    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.AppTheme;
    }

    @Override
    protected void applyDefaultDialogWindow(Window window) {

    }
}
