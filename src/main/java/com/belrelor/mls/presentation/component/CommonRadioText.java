/*
 * A labelled CheckBox that takes its text and checked state from the standard android text and
 * checked attributes, and carries a category code string that callers attach and read back. Text
 * and checked state are not stored here: the getters and setters read and write the child views
 * directly.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrelor.mls.R;

public class CommonRadioText extends FrameLayout {

    private TextView tv_text;
    private CheckBox checkBox;

    private String categoryCode;

    /**
     * Null until setCategoryCode is called; nothing in this view reads it.
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }



    public CommonRadioText(Context context) {
        super(context);
        init(context, null);
    }

    public CommonRadioText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonRadioText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CommonRadioText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this frame, then applies XML values. With no attributes, the label
     * and checkbox keep whatever the layout gives them.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.mls_common_radio_text, this);
        checkBox = findViewById(R.id.checkBox);
        tv_text = findViewById(R.id.tv_text);

        if (attrs != null) {
            // ATTRS_text and ATTRS_checked index into ATTRS: text is at 0 and checked at 1. A
            // missing text gives null, and a missing checked gives false, so a view declared in
            // XML starts unchecked unless checked is set.
            TypedArray arr = context.obtainStyledAttributes(attrs, ATTRS);
            CharSequence text = arr.getString(ATTRS_text);
            setText(text);

            boolean checked = arr.getBoolean(ATTRS_checked, false);
            setChecked(checked);

            arr.recycle();
        }
    }

    /**
     * These indices must follow the order of the ATTRS array; if one is reordered without the
     * other, the wrong attribute is read.
     */
    private static final int ATTRS_text = 0;
    private static final int ATTRS_checked = 1;
    private static final int[] ATTRS = {
            android.R.attr.text,
            android.R.attr.checked
    };
    public void setText(CharSequence s) {
        tv_text.setText(s);
    }

    public CharSequence getText() {
        return tv_text.getText();
    }

    public void setChecked(boolean checked) {
       checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
