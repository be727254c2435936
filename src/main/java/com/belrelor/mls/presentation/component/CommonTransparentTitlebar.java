/*
 * Provides a title bar with a title and optional back and end buttons, inflated from a fixed
 * layout into this FrameLayout. The buttons do nothing until setBackIcon or setEndIcon runs,
 * because those methods both set the icon and register this view as the click listener of the
 * matching clickable area. onClick then maps the clicked view's id to one of the two
 * TitleBarListener callbacks, so a listener must be set for clicks to reach callers.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelor.mls.R;

public class CommonTransparentTitlebar extends FrameLayout implements View.OnClickListener{
    private TextView tvTitle;
    private ImageView ivBack;
    private ImageView ivEnd;
    private View vBack;
    private View vEnd;
    /**
     * Read at click time; while it is null, button clicks are ignored.
     */
    private TitleBarListener titleBarListener;
    public interface TitleBarListener{
        void onTitleBackPressed();
        void onTitleEndBtnPressed();
    }
    public CommonTransparentTitlebar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CommonTransparentTitlebar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonTransparentTitlebar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // inflate returns the root it attached to, which here is this view, so root.findViewById
        // searches the inflated children.
        View root = inflate(context, R.layout.mls_common_transparent_titlebar, this);
        tvTitle = root.findViewById(R.id.tv_title);
        vBack = root.findViewById(R.id.v_back);
        ivBack = root.findViewById(R.id.iv_back);
        vEnd = root.findViewById(R.id.v_end);
        ivEnd = root.findViewById(R.id.iv_end);
        if(attrs != null){
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonTransparentTitlebar, 0, 0);
            try {
                // An icon attribute that is absent leaves its button without a click listener, not
                // just without an image.
                if(a.hasValue(0)){
                    setBackIcon(a.getResourceId(0, 0));
                }
                if(a.hasValue(1)){
                    setEndIcon(a.getResourceId(1, 0));
                }
                if(a.hasValue(2)){
                    setTitle(a.getString(2));
                }
            } catch (Exception e){
                // After an exception the remaining attributes are skipped, and recycle in finally
                // still runs.
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Only v_back and v_end are registered with this listener, so no other id arrives here.
        switch (view.getId()){
            case R.id.v_back:
                if(titleBarListener != null){
                    titleBarListener.onTitleBackPressed();
                }
                break;
            case R.id.v_end:
                if(titleBarListener != null){
                    titleBarListener.onTitleEndBtnPressed();
                }
                break;
        }
    }

    /**
     * sets listener to titlebar
     * @param newTitleBarListener
     */
    public void setTitleBarListener(TitleBarListener newTitleBarListener){this.titleBarListener = newTitleBarListener;}
    /**
     * sets title to titlebar
     * @param title
     */
    public void setTitle(String title){tvTitle.setText(title);}
    /**
     * sets end icon to titlebar
     * @param resEndIcon
     */
    public void setEndIcon(@DrawableRes int resEndIcon){
        // The drawable is set as the background, so it stretches to the ImageView's bounds.
        ivEnd.setBackgroundResource(resEndIcon);
        // Registering here is what turns on end-button clicks; repeated calls just re-register the
        // same listener.
        vEnd.setOnClickListener(this);
    }
    /**
     * sets back icon to titlebar
     * @param resBackIcon
     */
    public void setBackIcon(@DrawableRes int resBackIcon){
        ivBack.setBackgroundResource(resBackIcon);
        vBack.setOnClickListener(this);
    }
}
