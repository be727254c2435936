/*
 * A search box with three CheckBoxes that act as a single-choice option row, a clear button and a
 * search trigger. Tapping a box stores its index in searchFlag. Tapping the search area, or
 * calling onSearch, passes that index and the current text of the edit field to an
 * OnItemClickLisener. The clear button empties the field, and setRadioGroupVisibility can hide the
 * option row.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.belrelor.mls.R;

public class CommonSearchRadio3 extends FrameLayout implements View.OnClickListener {

    private CheckBox rb_1;
    private CheckBox rb_2;
    private CheckBox rb_3;
    private MLEditText mlEditText;
    private Context mContext;
    private ViewGroup rl_search;
    private ImageButton ib_text_clear;
    private OnItemClickLisener onItemClickLisener;
    private ViewGroup llh_radio;

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public CommonSearchRadio3(Context context) {
        super(context);
        init(context, null);
    }

    public CommonSearchRadio3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonSearchRadio3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflated with a null parent and then added, so the root view gets this frame's default
        // layout params instead of its XML layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_search_radio3, null);
        addView(view);

        rb_1 = findViewById(R.id.rb_1);

        // All three boxes share one listener, so the single-selection handling lives in one place.
        rb_1.setOnClickListener(onRadioClickListener);
        rb_2 = findViewById(R.id.rb_2);

        rb_2.setOnClickListener(onRadioClickListener);
        rb_3 = findViewById(R.id.rb_3);

        rb_3.setOnClickListener(onRadioClickListener);

        rl_search = findViewById(R.id.rl_search);
        rl_search.setOnClickListener(this);
        ib_text_clear = findViewById(R.id.ib_text_clear);
        ib_text_clear.setOnClickListener(this);
        mlEditText = findViewById(R.id.met_search);
        mlEditText.addTextChangedListener(textWatcher);
        llh_radio = findViewById(R.id.llh_radio);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Index of the chosen box: 0 for rb_1, 1 for rb_2, 2 for rb_3. It starts at 0, so a search
     * before any tap uses the first option.
     */
    private int searchFlag = 0;

    // keeps exactly one of the three check boxes selected and records which one
    private OnClickListener onRadioClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The CheckBox has already toggled itself when this runs. Clearing all three and then
            // checking the tapped one means a tap on a box that is already checked leaves it
            // checked. Example: with rb_2 checked, tapping rb_2 toggles it off, clears it, then
            // checks it again, and searchFlag stays 1.
            rb_1.setChecked(false);
            rb_2.setChecked(false);
            rb_3.setChecked(false);

            switch (v.getId()) {
                case R.id.rb_1:
                    searchFlag = 0;
                    if (!rb_1.isChecked()) {
                        rb_1.setChecked(true);
                    }
                    break;
                case R.id.rb_2:
                    searchFlag = 1;
                    if (!rb_2.isChecked()) {
                        rb_2.setChecked(true);
                    }
                    break;
                case R.id.rb_3:
                    searchFlag = 2;
                    if (!rb_3.isChecked()) {
                        rb_3.setChecked(true);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The clear button and the search area are the only views registered with this handler;
        // any other id falls to default and is ignored.
        switch (v.getId()) {
            case R.id.ib_text_clear:
                mlEditText.setText("");
                break;
            case R.id.rl_search:
                onSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Public, so a caller can start a search without a tap. Nothing is sent when no listener is
     * set, and the word is passed as typed: untrimmed and possibly empty.
     */
    public void onSearch() {
        if (onItemClickLisener != null) {
            onItemClickLisener.onSearch(searchFlag, mlEditText.getText().toString());
        }
    }

    /**
     * Takes a View visibility constant. Hiding the row doesn't reset searchFlag, so later searches
     * keep the last chosen option.
     */
    public void setRadioGroupVisibility(int visibility) {
        llh_radio.setVisibility(visibility);
    }

    public interface OnItemClickLisener {
        void onSearch(int searchflag, String searchWord);
    }
}
