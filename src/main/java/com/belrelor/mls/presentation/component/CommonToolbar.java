/*
 * Builds a toolbar by inflating a fixed layout into this FrameLayout and keeping references to its
 * title, underline and two side slots, each with an icon, a clickable area, a text view and a
 * container for extra layouts. init looks up the child views first and then, when XML attributes
 * are present, applies them through the same public setters callers use later, so XML and code
 * share one path. Side click listeners are attached directly to the slot views, while title clicks
 * go through a handler installed in init that reads onTitleClickListener at click time.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.mls.R;

public class CommonToolbar extends FrameLayout {
    private TextView tv_title;
    private ImageView iv_left;
    /**
     * Clickable area of the left slot: setLeftIcon makes it visible, and setOnLeftClickListener
     * attaches the listener here as well as on tv_left.
     */
    private View v_left;
    private ImageView iv_right;
    private View v_right;
    private TextView tv_left;
    private TextView tv_right;
    /**
     * Container that setLeftLayout inflates caller-supplied layouts into.
     */
    private ViewGroup vg_left;
    private ViewGroup vg_right;
    private View vg_container;

    /**
     * Kept only so the getter can return what was last set; the actual click wiring lives on
     * v_left and tv_left.
     */
    private View.OnClickListener onLeftClickListener;
    private View.OnClickListener onRightClickListener;
    /**
     * Read by the title's click handler at click time, so it can be set or replaced at any point
     * after construction.
     */
    private OnTitleClickListener onTitleClickListener;

    /**
     * Underline view; init can hide it from XML, and no method here shows it again.
     */
    private View mV_Line;
    
    public CommonToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CommonToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout as children, so every findViewById
        // below searches the inflated views and must run after this call.
        inflate(context, R.layout.mls_common_toolbar_main, this);
        vg_container = findViewById(R.id.vg_container);
        tv_title = findViewById(R.id.tv_title);
        // Passes the title's current text as a String; with no listener set, the click does
        // nothing.
        tv_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleClickListener != null) {
                    onTitleClickListener.onTitleClick(tv_title.getText().toString());
                }
            }
        });
        iv_left = findViewById(R.id.iv_left);
        v_left = findViewById(R.id.v_left);
        iv_right = findViewById(R.id.iv_right);
        v_right = findViewById(R.id.v_right);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        vg_left = findViewById(R.id.vg_left);
        vg_right = findViewById(R.id.vg_right);

        mV_Line = findViewById(R.id.v_underline);


        if (attrs != null) {
            // No default style attribute or resource is used, and the numeric indices below are
            // positions in the CommonToolbar styleable array.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonToolbar, 0, 0);

            try {

                setOverlayIndicator(a.getBoolean(7, false));

                // The underline stays visible unless the boolean at index 0 is present and false;
                // a missing value defaults to true.
                if(!a.getBoolean(0, true)){
                    mV_Line.setVisibility(GONE);
                }

                // Always applied, defaulting to white, so it replaces any background the
                // FrameLayout constructor set from XML.
                setTitleBGColor(a.getColor(15, Color.WHITE));


                if(a.hasValue(14)){
                    setTitle(a.getString(14));
                }
                if(a.hasValue(2)){
                    setLeftIcon(a.getResourceId(2,0));
                }
                if(a.hasValue(4)){
                    // Width and height change the icon's existing layout params in place; during
                    // init they take effect at the first layout pass.
                    setLeftIconWidth(a.getDimensionPixelSize(4, 0));
                }
                if(a.hasValue(3)){
                    setLeftIconHeight(a.getDimensionPixelSize(3, 0));
                }
                if(a.hasValue(6)){
                    setLeftText(a.getString(6));
                }
                if(a.hasValue(1)){
                    setLeftTextColor(a.getColor(1, 0));
                }
                if(a.hasValue(5)){
                    // The custom layout is added to vg_left alongside whatever the inflated
                    // toolbar layout already put there.
                    setLeftLayout(a.getResourceId(5, 0));
                }
                if(a.hasValue(9)){
                    setRightIcon(a.getResourceId(9,0));
                }
                if(a.hasValue(11)){
                    setRightIconWidth(a.getDimensionPixelSize(11, 0));
                }
                if(a.hasValue(10)){
                    setRightIconHeight(a.getDimensionPixelSize(10, 0));
                }
                if(a.hasValue(13)){
                    setRightText(a.getString(13));
                }
                if(a.hasValue(8)){
                    setRightTextColor(a.getColor(8, 0));
                }
                if(a.hasValue(12)){
                    setRightLayout(a.getResourceId(12, 0));
                }
                // Always applied; an unset value falls back to the parsed hex color rather than
                // the TextView's own default.
                setTitleColor(a.getColor(16, Color.parseColor("#0b0d0f")));
            }catch (Exception e){
            }finally {
                // Runs even after an exception; the TypedArray goes back to the system pool and
                // must not be used afterwards.
                a.recycle();
            }
        }
    }

    public void setTitleBGColor(int color) {
        this.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setOverlayIndicator(boolean show) {
        // The layout params must be MarginLayoutParams, which the cast assumes of the container's
        // parent layout.
        MarginLayoutParams layoutParams = (MarginLayoutParams) vg_container.getLayoutParams();
        if (show) {
            // getDimension returns a float in pixels, and the cast truncates it, so 24.7 becomes
            // 24.
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.indicator_height);
        } else {
            layoutParams.topMargin = 0;
        }
    }

    public void setTitle(CharSequence text) {
        tv_title.setText(text);
    }
    public CharSequence getTitle() {
        return tv_title.getText();
    }

    public void setLeftIcon(int resid) {
        // Shows both the clickable area and the icon; the drawable is set as the view background,
        // so it stretches to the view's bounds rather than following a scale type.
        v_left.setVisibility(VISIBLE);
        iv_left.setVisibility(VISIBLE);
        iv_left.setBackgroundResource(resid);
    }

    public void setLeftEnabled(boolean enabled) {
        // Only the clickable area and the text are toggled; the icon and any custom layout in
        // vg_left keep their state.
        v_left.setEnabled(enabled);
        tv_left.setEnabled(enabled);
    }

    public void setLeftIconWidth (int width) {
        ViewGroup.LayoutParams layoutParams = iv_left.getLayoutParams();
        layoutParams.width = width;
    }

    public void setLeftIconHeight (int height) {
        ViewGroup.LayoutParams layoutParams = iv_left.getLayoutParams();
        layoutParams.height = height;
    }

    public void setLeftText(CharSequence text) {
        // Null or empty text hides tv_left without clearing it, so the previous text stays in the
        // hidden view.
        if(TextUtils.isEmpty(text)) {
            tv_left.setVisibility(GONE);
        }else {
            tv_left.setVisibility(VISIBLE);
            tv_left.setText(text);
        }
    }

    public void setLeftTextColor(int color) {
        tv_left.setTextColor(color);
    }

    public void setLeftLayout(int layoutId) {
        // Each call inflates another copy into vg_left, so calling it twice adds two layouts;
        // layoutId must be a valid layout resource.
        inflate(getContext(), layoutId, vg_left);
    }

    public void setRightIcon(int resid) {
        // Unlike setLeftIcon, the drawable is set as the image content, so it is drawn according
        // to the ImageView's scale type.
        v_right.setVisibility(VISIBLE);
        iv_right.setVisibility(VISIBLE);
        iv_right.setImageResource(resid);
    }

    public void setRightEnabled(boolean enabled) {
        v_right.setEnabled(enabled);
        tv_right.setEnabled(enabled);
    }

    public void setRightIconWidth (int width) {
        ViewGroup.LayoutParams layoutParams = iv_right.getLayoutParams();
        layoutParams.width = width;
    }

    public void setRightIconHeight (int height) {
        ViewGroup.LayoutParams layoutParams = iv_right.getLayoutParams();
        layoutParams.height = height;
    }

    public void setRightText(CharSequence text) {
        if(TextUtils.isEmpty(text)) {
            tv_right.setVisibility(GONE);
        }else {
            tv_right.setVisibility(VISIBLE);
            tv_right.setText(text);
        }
    }

    public void setRightTextColor(int color) {
        tv_right.setTextColor(color);
    }

    public void setRightLayout (int layoutId) {
        inflate(getContext(), layoutId, vg_right);
    }

    public View.OnClickListener getOnLeftClickListener() {
        return onLeftClickListener;
    }

    public void setOnLeftClickListener(View.OnClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
        // The same listener goes on both the clickable area and the text, so a tap on either
        // produces the same callback.
        v_left.setOnClickListener(onLeftClickListener);
        tv_left.setOnClickListener(onLeftClickListener);
    }

    public View.OnClickListener getOnRightClickListener() {
        return onRightClickListener;
    }

    public void setOnRightClickListener(View.OnClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
        // Mirrors setOnLeftClickListener for the right slot.
        v_right.setOnClickListener(onRightClickListener);
        tv_right.setOnClickListener(onRightClickListener);
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }
    /**
     * Receives the title text as a String at the moment of the click.
     */
    public interface OnTitleClickListener {
        public void onTitleClick(String title);
    }
}
