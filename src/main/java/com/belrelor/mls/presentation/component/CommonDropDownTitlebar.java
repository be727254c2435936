/*
 * Title bar view with a back control, a title and arrow that toggle a drop-down state, and an
 * optional end text button, all reporting through DropDownTitleBarListener. The drop-down state
 * lives in the arrow ImageView's tag as the string "1" for dropped. That tag is first read from
 * the inflated layout and is rewritten on each toggle or setIsIconDropped call. XML attributes are
 * applied in init after the views are bound.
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

/** 드롭다운이 있는 버전의 타이틀바 */
public class CommonDropDownTitlebar extends FrameLayout implements View.OnClickListener {

    private TextView tvTitle, tvEnd;
    private ImageView ivBack, ivDropDown;

    private View vgContainer;
    private View vBack;
    private View vUnderLine;

    private DropDownTitleBarListener titleBarListener;
    private int isClicked = 0;

    public interface DropDownTitleBarListener {
        void onTitleBackPressed();
        void onTitleEndBtnPressed();
        void onTitleInnerBtnPressed();
        void onTitleDropBtnPressed(boolean isDropped);
    }


    /**
     * Skips init, so no layout is inflated and every view field stays null; the setters only work
     * on instances made by the other constructors.
     */
    public CommonDropDownTitlebar(Context context) {
        super(context);
    }

    public CommonDropDownTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonDropDownTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.mls_common_dropdown_titlebar, this);

        vgContainer = findViewById(R.id.vg_container);
        tvTitle = findViewById(R.id.tv_title);
        vBack = findViewById(R.id.v_back);
        ivBack = findViewById(R.id.iv_back);
        ivDropDown = findViewById(R.id.iv_dropdown);
        vUnderLine = findViewById(R.id.v_underline);
        tvEnd = findViewById(R.id.tv_end);

        vBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        ivDropDown.setOnClickListener(this);

        // The layout must give iv_dropdown a tag, or toString() fails here. Tag "1" selects
        // ic_agree_arrow_d, and any other value selects ic_agree_arrow_u.
        setDropdownImage(ivDropDown.getTag().toString());

        if (attrs != null) {
            // Values are read by index into the CommonDropdownTitlebar styleable: 4 for the title,
            // 1 for the end text, 0 for the end color, with opaque black as the fallback. Any
            // exception stops the remaining reads, and recycle always runs.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonDropdownTitlebar, 0, 0);
            try {
                if (ta.hasValue(4)) {
                    setTitle(ta.getString(4));
                }

                if(ta.hasValue(1)) {
                    setEndStr(ta.getString(1));
                }

                if(ta.hasValue(0)) {
                    setEndColor(ta.getColor(0, 0xff000000));
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ta.recycle();
            }
        }
    }

    private void setDropdownImage(String tag) {
        if("1".equals(tag)) {
            ivDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_agree_arrow_d));
        } else {
            ivDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_agree_arrow_u));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_back:
            case R.id.iv_back: {
                if(titleBarListener != null) {
                    titleBarListener.onTitleBackPressed();
                }
            } break;

            // The toggle runs only while a listener is set; with none, the arrow does not change.
            // Tag "0" means closed, so a tap opens it (isDrop true), and any other tag closes it.
            // The listener hears the new state before the icon and tag update, e.g. tag "0" gives
            // callback(true) and then tag "1".
            case R.id.tv_title:
            case R.id.iv_dropdown: {
                if(titleBarListener != null) {
                    String syncData = ivDropDown.getTag().toString();
                    boolean isDrop = true;
                    if("0".equals(syncData)){
                        isDrop = true;
                    } else {
                        isDrop = false;
                    }

                    titleBarListener.onTitleDropBtnPressed(isDrop);

                    setDropdownImage(isDrop? "1" : "0");
                    String arrow = isDrop?"1":"0";
                    ivDropDown.setTag(arrow);
                }
            } break;

            case R.id.tv_inner: {
                if(titleBarListener != null) {
                    titleBarListener.onTitleInnerBtnPressed();
                }
            } break;

            case R.id.tv_end: {
                if(titleBarListener != null) {
                    titleBarListener.onTitleEndBtnPressed();
                }
            } break;
        }
    }

    /**
     * Sets the arrow state without notifying the listener, keeping the icon and tag in step.
     */
    public void setIsIconDropped(boolean isDrop) {
        setDropdownImage(isDrop? "1" : "0");
        String arrow = isDrop?"1":"0";
        ivDropDown.setTag(arrow);
    }

    public void setTitleBarListener(DropDownTitleBarListener listener) {
        this.titleBarListener = listener;
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    /**
     * Setting end text is what makes tv_end clickable. clearEndStr empties the text and removes
     * the listener, so taps no longer reach onTitleEndBtnPressed.
     */
    public void setEndStr(String text) {
        tvEnd.setText(text);
        tvEnd.setOnClickListener(this);
    }

    public void clearEndStr() {
        tvEnd.setText("");
        tvEnd.setOnClickListener(null);
    }

    public void setEndColor(int color) {
        tvEnd.setTextColor(color);
    }

    public void setEndBtnVisibility(int visibility) {
        tvEnd.setVisibility(visibility);
    }
}
