/*
 * A sign-in banner with a logo image and guide text. Its layout is chosen by screen width, and its
 * text, color and icon come from XML attributes or the public setters. Every constructor funnels
 * into init, so views built in code get only the layout's defaults.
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
import com.belrelor.mls.util.CommonUtil;

public class SignInView extends FrameLayout{

    private TextView tv_text;
    private ImageView iv_logo;

    public SignInView(Context context) {
        super(context);
        init(context, null);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Widths of 1536 or more inflate the fold layout, smaller ones the regular layout. Both
        // layouts need iv_logo and tv_text, since the setters use them without a null check.
        if (CommonUtil.getScreenWidth(context.getApplicationContext()) >= 1536) {
            View.inflate(context, R.layout.mls_sign_in_view_fold, this);
        } else {
            View.inflate(context, R.layout.mls_sign_in_view, this);
        }

        iv_logo = (ImageView)findViewById(R.id.iv_logo);
        tv_text = (TextView)findViewById(R.id.tv_text);

        if (attrs != null){
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SignInView, 0,0);

            // Each attribute is applied only if present, so unset ones keep the layout's values.
            // Otherwise the color default of 0 would make the text fully transparent.
            if (a.hasValue(1)){
                setText(a.getString(1));
            }
            if (a.hasValue(2)){
                setTextColor(a.getColor(2, 0));
            }
            if (a.hasValue(0)){
                setIcon(a.getResourceId(0, 0));
            }

            a.recycle();
        }
    }

    /**
     * Set sign in guide text
     * @param value Input string
     */
    public void setText(CharSequence value){
        tv_text.setText(value);
    }

    /**
     * Get sign in guide text
     * @return sign in guide text
     */
    public CharSequence getText(){
        return tv_text.getText();
    }

    /**
     * Set sign in guide text color
     * @param value Input color value
     */
    public void setTextColor(int value){
        tv_text.setTextColor(value);
    }

    /**
     * Change the sign in icon
     * @param res Input icon resource id
     */
    public void setIcon(int res){
        // Sets the background, not the image source, so the drawable is stretched to the view's
        // bounds.
        iv_logo.setBackgroundResource(res);
    }
}
