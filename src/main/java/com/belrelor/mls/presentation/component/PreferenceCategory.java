/*
 * Shows a settings section header, a title text inflated from preference_category into this
 * FrameLayout. When attributes are given, init reads the title from index 1 of the PreferenceMenu
 * styleable, the same one PreferenceCommonMenu reads. setTitle and getTitle work directly on the
 * inner text view.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrelor.mls.R;

public class PreferenceCategory extends FrameLayout {

    private TextView tv_title;

    /** 생성자 */
    public PreferenceCategory(Context context) {
        super(context);
        init(context, null);
    }

    /** 생성자 */
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /** 생성자 */
    public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /** 생성자 */
    public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 초기화
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs){
        inflate(context, R.layout.preference_category, this);
        tv_title = findViewById(R.id.tv_title);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PreferenceMenu, 0, 0);
            String title;
            // A read failure falls back to an empty title, and finally recycles the array in every
            // case. An absent attribute gives null, which the text view shows as empty.
            try {
                title = a.getString(1);
            } catch (Exception e) {
                title = "";
            } finally {
                a.recycle();
            }
            setTitle(title);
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
