/*
 * A tappable row that pairs a description text with a check mark, keeping the checked state as the
 * selected flag of the checkBox view. init inflates the layout, reads desc, checked and font from
 * XML, and applies desc and checked once parsing ends. A tap anywhere on vg_container flips the
 * state and then passes the new value to the OnCheckedChangeListener.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.util.FontUtil;

public class CommonCheckText extends FrameLayout implements View.OnClickListener {
    private static final String TAG = CommonCheckText.class.getSimpleName();
    private TextView    tv_desc;
    private View        vg_container;
    private View        checkBox;

    private OnCheckedChangeListener onCheckedChangeListener;



    public CommonCheckText(Context context) {
        super(context);
        init(context, null);
    }

    public CommonCheckText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonCheckText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout as children, so the lookups below can
        // find them.
        View.inflate(context, R.layout.common_check_text_48, this);

        vg_container = findViewById(R.id.vg_container);
        checkBox = findViewById(R.id.checkBox);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        // These defaults hold when no attributes are given: empty text and unchecked.
        String desc = "";
        boolean checked = false;

        if(attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonCheckText, 0, 0);
            // Any exception while reading is swallowed, so attributes not yet read keep their
            // defaults and construction still finishes.
            try {
                desc = a.getString(R.styleable.CommonCheckText_desc);

                if (a.hasValue(R.styleable.CommonCheckText_fontStyle)) {
                    int style = a.getInteger(R.styleable.CommonCheckText_fontStyle, 0);
                }

                checked = a.getBoolean(R.styleable.CommonCheckText_checked, false);

                if (a.hasValue(R.styleable.CommonCheckText_font)) {
                    int style = a.getInteger(R.styleable.CommonCheckText_font, 0);
                    // The font integer goes straight to FontUtil as its style value.
                    FontUtil.setFontForTextview(context, tv_desc, style);
                }

            } catch (Exception e) {
            } finally {
                a.recycle();
            }
        }
        // These run after the finally block, so the values apply whether or not attributes were
        // present.
        setDesc(desc);
        setChecked(checked);

        vg_container.setOnClickListener(this);
    }

    public void setDesc(CharSequence charSequence) {
        tv_desc.setText(charSequence);
    }

    public CharSequence getDesc() {
        return tv_desc.getText();
    }

    /**
     * The selected flag of checkBox is the only store of the checked state; no separate field
     * holds it.
     */
    public boolean isChecked() {
        return checkBox.isSelected();
    }

    /**
     * Setting the state from code does not call the listener; only a tap does.
     */
    public void setChecked(boolean checked) {
        checkBox.setSelected(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        vg_container.setEnabled(enabled);
        tv_desc.setEnabled(enabled);
    }

    // ---------------------------------------------------------
    // Callback Function.
    // ---------------------------------------------------------
    @Override
    public void onClick(View v) {
        // The state is flipped before the listener runs, so isChecked() already reports the new
        // value; an unchecked box, for example, reports true.
        setChecked(!isChecked());

        if(onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked());
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }


    // ---------------------------------------------------------
    // Callback Interface.
    // ---------------------------------------------------------
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CommonCheckText checkBox, boolean isChecked);
    }
}
