/*
 * A search bar made of an edit text, an erase button and a cancel label, reporting through
 * SearchBarListener. The search key hides the keyboard, then reports either onSearchBlocked for
 * empty or single-space input or onSearch with the text. The erase button is shown only while the
 * field has text. Erase clears the text and brings focus and the keyboard back. Cancel clears the
 * text, hides this bar and an optional search layer, notifies the cancel listener and hides the
 * keyboard.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelor.mls.R;

public class CommonSearchbar extends FrameLayout {
    private AppCompatActivity activityContext;
    /**
     * An extra view hidden together with this bar on cancel; it stays null unless setSearchLayer
     * is called.
     */
    private View searchLayer;
    private View.OnClickListener onCancelListener;

    public EditText getEtSearch() {
        return etSearch;
    }

    private EditText etSearch;
    private ImageView ivErase;
    private View vErase;
    private TextView tvCancel;
    private SearchBarListener searchBarListener;

    /**
     * Named flags for setVisibilityErase: true shows the erase icon and its touch area, and false
     * sets both to GONE.
     */
    private static final boolean DEL_VISIBLE = true;
    private static final boolean DEL_GONE = false;

    public CommonSearchbar(Context context) {
        super(context);
        initView(context, null);
    }

    public CommonSearchbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonSearchbar(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.common_searchbar_main, this);

        etSearch = findViewById(R.id.et_search);
        ivErase = findViewById(R.id.iv_erase);
        vErase = findViewById(R.id.v_erase);
        tvCancel = findViewById(R.id.tv_cancel);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search IME action is handled here; other actions return false, so the
                // framework handles them as usual.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    // The keyboard is hidden and focus dropped before the listener runs, whether
                    // the search is sent or blocked.
                    initInput();
                    // Blocked only when the text is empty or exactly one space; any other text is
                    // passed on untrimmed. Example: " " gives onSearchBlocked, while "  a" gives
                    // onSearch("  a").
                    if (TextUtils.isEmpty(etSearch.getText().toString()) || " ".equals(etSearch.getText().toString())) {
                        if (searchBarListener != null) {
                            searchBarListener.onSearchBlocked();
                        }
                    } else {
                        if (searchBarListener != null) {
                            searchBarListener.onSearch(etSearch.getText().toString());
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText("") calls in erase, cancel and
                // clearSearchText, so clearing the field also hides the erase button.
                if (TextUtils.isEmpty(s.toString())) {
                    setVisibilityErase(DEL_GONE);
                } else {
                    setVisibilityErase(DEL_VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vErase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The watcher hides the erase button once the text is cleared; focus and the
                // keyboard are then brought back so a new word can be typed straight away.
                etSearch.setText("");
                requestInputFocus();
                if (searchBarListener != null) {
                    searchBarListener.onSearchWordClear();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                setVisibilityErase(DEL_GONE);
                // Cancel hides the bar itself, and nothing here makes it visible again, so showing
                // it again is up to the caller.
                CommonSearchbar.this.setVisibility(GONE);
                if (searchLayer != null) {
                    searchLayer.setVisibility(GONE);
                }
                if (onCancelListener != null) {
                    onCancelListener.onClick(v);
                }
                hideKeyboard();
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void appearKeyboard() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not coming directly from the user, so the system may
        // treat it as weaker than an explicit show.
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    public void clearInputFocus() {
        etSearch.clearFocus();
    }

    /**
     * Hides the keyboard and then drops focus without touching the text; the search key path calls
     * it, and hosts can call it to reset input state.
     */
    public void initInput() {
        hideKeyboard();
        clearInputFocus();
    }

    public void requestInputFocus() {
        etSearch.requestFocus();
        appearKeyboard();
    }

    private void setVisibilityErase(boolean visibility) {
        ivErase.setVisibility((visibility) ? VISIBLE : GONE);
        vErase.setVisibility((visibility) ? VISIBLE : GONE);
    }

    /**
     * Unlike the erase button, this neither notifies onSearchWordClear nor changes focus; the
     * watcher still hides the erase button.
     */
    public void clearSearchText() {
        etSearch.setText("");
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        onCancelListener = listener;
    }

    public void setSearchLayer(View view) {
        searchLayer = view;
    }

    /**
     * Returns the raw text with none of the blank check used on the search key path.
     */
    public String getSearchWord() {
        return etSearch.getText().toString();
    }

    public void setSearchBarListener(SearchBarListener listener) {
        this.searchBarListener = listener;
    }

    public void setHint(String hint) {
        etSearch.setHint(hint);
    }

    /**
     * onSearch gets text that is neither empty nor a single space, onSearchBlocked fires for those
     * two cases, and onSearchWordClear fires only from the erase button, not from cancel or
     * clearSearchText.
     */
    public interface SearchBarListener {
        void onSearch(String searchWord);

        void onSearchBlocked();

        void onSearchWordClear();
    }
}
