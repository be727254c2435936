/*
 * A menu icon view built from the more_header_icon layout, with an image and a label in a fixed
 * gray text color. When it is created from XML, the MoreIcon attributes at indexes 0 and 1 supply
 * the icon resource and the label. setIcon, setText and getText work directly on those two child
 * views.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelor.mls.R;

public class MoreHeaderIcon extends FrameLayout {
    private TextView tv_text;
    private ImageView iv_image;

    public MoreHeaderIcon(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MoreHeaderIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MoreHeaderIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MoreHeaderIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet){
        View view = inflate(context, R.layout.more_header_icon, this);

        // These child views must exist in the layout; every setter below uses them without
        // checking.
        iv_image = view.findViewById(R.id.iv_image);
        tv_text = view.findViewById(R.id.tv_text);
        tv_text.setTextColor(Color.parseColor("#575a63"));

        if( attributeSet != null ){
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MoreIcon, 0, 0);

            // Index 0 is the icon resource and index 1 the label, as read here.
            if( typedArray.hasValue(0) ) setIcon(typedArray.getResourceId(0, 0));

            String text = "";
            try {text = typedArray.getString(1);} catch (Exception e){}

            // The TypedArray is recycled before setText, since text already holds its own copy of
            // the label. The label is applied whenever attributes are present, even if it was not
            // set.
            typedArray.recycle();
            setText(text);
        }
    }





    public void setIcon(int resId){
        // The icon is set as the view's background, not as its image content.
        iv_image.setBackgroundResource(resId);
    }

    public void setText(CharSequence text){
        tv_text.setText(text);
    }

    public CharSequence getText(){
        return tv_text.getText();
    }
}
