/*
 * A full-screen text-entry popup used from the movie-making screen. newInstance packs an initial
 * text and an optional image file path into the arguments, and onCreateView reads them back.
 * onViewCreated wires the views and listeners, and onActivityCreated then fills the edit box. The
 * title bar's end button checks the input against an allowed-character pattern and passes it to
 * the CompleteListener. The back button, the end button and onDestroy all cast the host to
 * MakeMovieActivity to hide the keyboard, so the popup must be hosted by that activity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.activity.MakeMovieActivity;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.MLEditText;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PopupAddMovieText extends AbsResultPopupFragment<Boolean> {

    /**
     * Receives the confirmed text. The end button calls it without a null check, so it must be set
     * with setCompleteListener before the popup is shown.
     */
    public interface CompleteListener {
        public void onComplete(String text);
    }

    private Context mContext;
    private CommonTextbtnTitleBar mTitleBar;
    private LinearLayout mRootLayout, mEditLayout, mCancelLayout;
    private MLEditText mEditTxt;
    /**
     * text is the initial value from the arguments; besides filling the box, it decides the
     * end-button colour when the box is emptied. filePath is an optional image to preview.
     */
    private String text, filePath;
    private ImageView img;
    private CompleteListener completeListener;

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Either argument may be null or empty: filePath is only used after a TextUtils.isEmpty check,
     * and text after isEmpty or null checks.
     */
    public static PopupAddMovieText newInstance(String text, String filePath) {
        final PopupAddMovieText frag = new PopupAddMovieText();

        final Bundle args = new Bundle();
        args.putString("value.text", text);
        args.putString("value.file.path", filePath);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.popup_add_movie_text, null);
        text = getArguments().getString("value.text");
        filePath = getArguments().getString("value.file.path");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContext = getActivity();
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onViewCreated has attached the TextWatcher, so setText fires
        // afterTextChanged and the end colour and clear button match the initial text from the
        // start.
        if (!TextUtils.isEmpty(text)) {
            mEditTxt.setText(text);
        }
    }

    private void initView(View view) {
        mTitleBar = (CommonTextbtnTitleBar) view.findViewById(R.id.add_text_title_layout);
        mRootLayout = view.findViewById(R.id.rootLayout);
        mEditLayout = view.findViewById(R.id.add_text_layout);
        mCancelLayout = view.findViewById(R.id.add_text_cancel_layout);
        mEditTxt = (MLEditText) view.findViewById(R.id.add_text_edit);
        img = (ImageView) view.findViewById(R.id.img);

        // The image view is filled only when a path was passed; Glide decodes the file as a
        // bitmap.
        if (!TextUtils.isEmpty(filePath)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(new File(filePath))
                    .into(img);
        }

        mTitleBar.setTitleBarListener(new CommonTextbtnTitleBar.TextbtnTitlebarListener() {
            @Override
            public void onTitleBackPressed() {
                ((MakeMovieActivity) getActivity()).keyboardHidden(((MakeMovieActivity) getActivity()), mEditTxt);

                dismiss();
            }

            @Override
            public void onTitleInnerTextPressed() {
            }

            @Override
            public void onTitleEndTextPressed() {
                // matches() tests the whole text, so every character must fall in this class:
                // Korean jamo and syllable ranges, digits, ASCII letters, space and the listed
                // punctuation. Characters outside it, such as emoji, fail. Because of the *, an
                // empty text passes.
                String regex = "(^[\\\\s\u3131-\u314e\u314f-\u31630-9a-zA-Z\uAC00-\uD7A3.,\" \"<>?/'\\\"~*&(){}|_`:;!@#$%^*+=\\\\-\\\\[\\\\]\\\\\\\\\u318d]*$)";
                Matcher mMatcher = mEditTxt != null ? Pattern.compile(regex).matcher(mEditTxt.getText().toString()) : null;
                if (mEditTxt != null && !mMatcher.matches()) {
                    // On a mismatch only a short toast is shown; the listener is not called and
                    // the popup stays open for editing.
                    Toast.makeText(getContext(), "이모지 입력은 지원되지 않는 기능입니다.", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener gets the text first, and only then are the keyboard hidden and
                    // the popup dismissed.
                    completeListener.onComplete(mEditTxt != null ? mEditTxt.getText().toString() : null);

                    ((MakeMovieActivity) getActivity()).keyboardHidden(((MakeMovieActivity) getActivity()), mEditTxt);

                    dismiss();
                }
            }
        });

        mEditTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Worked cases: typing "a" sets the point colour and shows the clear button.
                // Emptying the box when the initial text was "hi" keeps the point colour, because
                // confirming an empty text still changes something. With no initial text it
                // switches to edit_confirm. The clear button is hidden in both empty cases.
                if (s != null && s.toString().length() > 0) {
                    mTitleBar.setEndColor(getResources().getColor(R.color.point));
                    mCancelLayout.setVisibility(View.VISIBLE);
                } else {
                    if (text != null && !text.isEmpty()) {
                        mTitleBar.setEndColor(getResources().getColor(R.color.point));
                    } else {
                        mTitleBar.setEndColor(getResources().getColor(R.color.edit_confirm));
                    }

                    mCancelLayout.setVisibility(View.GONE);
                }
            }
        });

        mCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting an empty text fires afterTextChanged, which hides this clear layout
                // again.
                mEditTxt.setText("");
            }
        });
        // Focus comes before the keyboard toggle so that the soft keyboard opens on the edit box.
        // Any exception while getting the service or toggling is ignored, so it cannot abort view
        // setup.
        mEditTxt.requestFocus();

        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
        }
    }

    /**
     * An empty body, so this popup makes no window changes in this hook.
     */
    @Override
    protected void applyDefaultDialogWindow(Window window) {

    }

    @Override
    protected int getDefaultDialogTheme() {
        return R.style.AppTheme;
    }

    /**
     * Hides the keyboard on every destroy, including after back or confirm have already hidden it.
     * This relies on getActivity() still returning the MakeMovieActivity at this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ((MakeMovieActivity) getActivity()).keyboardHidden(((MakeMovieActivity) getActivity()), mEditTxt);
    }
}
