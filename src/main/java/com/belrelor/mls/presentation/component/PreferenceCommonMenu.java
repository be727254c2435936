/*
 * Shows a settings menu row with a title and an optional arrow icon, inflated from
 * preference_common_menu. With attributes, index 0 of the PreferenceMenu styleable sets the
 * arrow's visibility and index 1 the title. Without attributes both keep what the layout defines.
 * setTitle and getTitle work directly on the inner text view.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.mls.R;

public class PreferenceCommonMenu extends FrameLayout {

    private TextView tv_title;
    private ImageView iv_arrow;

    /** 생성자 */
    public PreferenceCommonMenu(Context context) {
        super(context);
        init(context, null);
    }

    /** 생성자 */
    public PreferenceCommonMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /** 생성자 */
    public PreferenceCommonMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /** 생성자 */
    public PreferenceCommonMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 초기화
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs){
        inflate(context, R.layout.preference_common_menu, this);
        tv_title = findViewById(R.id.tv_title);
        iv_arrow = findViewById(R.id.iv_arrow);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PreferenceMenu, 0, 0);
            // 화살표 유무 설정
            if (a.getBoolean(0, false)) {
                iv_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_arrow.setVisibility(View.GONE);
            }

            // Unlike PreferenceCategory there is no try block here. An absent title gives null,
            // which shows as empty. recycle comes after both reads because a recycled TypedArray
            // must not be read.
            setTitle(a.getString(1));
            a.recycle();
        }
    }

    /**
     * 설정명 설정
     * @param title 설정명
     */
    public void setTitle(CharSequence title){
        tv_title.setText(title);
    }

    /**
     * 설정명 리턴
     * @return 설정명
     */
    public CharSequence getTitle(){
        return tv_title.getText();
    }
}
