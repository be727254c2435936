/*
 * A menu link icon view built from the more_link_icon layout. Its icon and label can come from the
 * MoreIcon XML attributes, from setters, or from a GetAppIconListResult. That result is kept so a
 * click handler can get it back with getIconInfo. A remote icon is loaded with Glide as the image
 * content, while setIcon sets a local resource as the background.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetAppIconListResult;

public class MoreLinkIcon extends FrameLayout {
    private TextView tv_text;
    private ImageView iv_image;

    private GetAppIconListResult iconInfo;

    public MoreLinkIcon(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MoreLinkIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MoreLinkIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet){
        View view = inflate(context, R.layout.more_link_icon, this);
        iv_image = view.findViewById(R.id.iv_image);
        tv_text = view.findViewById(R.id.tv_text);

        if( attributeSet != null ){
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MoreIcon, 0, 0);

            if( typedArray.hasValue(0) ) setIcon(typedArray.getResourceId(0, 0));
            // The label is only applied when the attribute is present, so the layout's default
            // text stays otherwise.
            if( typedArray.hasValue(1) ) setText(typedArray.getString(1));
            typedArray.recycle();
        }
    }

    public void setIcon(int resId){
        iv_image.setBackgroundResource(resId);
    }

    /**
     * Remembers the icon entry and shows its image URL and name; icon must not be null, since its
     * getters are called directly.
     */
    public void setIconInfo(Context context, GetAppIconListResult icon){
        iconInfo = icon;
        // Glide loads the image in the background and puts it into the view when ready.
        Glide.with(context).load(icon.getIconImgUrl()).into(iv_image);
        tv_text.setText(icon.getIconNm());
    }
    public GetAppIconListResult getIconInfo(){
        return iconInfo;
    }

    public void setText(CharSequence text){
        tv_text.setText(text);
    }

    public CharSequence getText(){
        return tv_text.getText();
    }
}
