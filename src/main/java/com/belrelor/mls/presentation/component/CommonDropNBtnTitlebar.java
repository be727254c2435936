/*
 * Title bar view with a back control, a drop-down toggle on the title and arrow, and inner and end
 * text buttons, reporting through its own DropDownTitleBarListener. The open state is the string
 * tag on the arrow ImageView, "1" for dropped, and onClick flips it and redraws the arrow. XML
 * attributes fill the title, texts and colors in init once the views are bound.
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

/** 드롭다운과 버튼이 있는 버전의 타이틀바 */
public class CommonDropNBtnTitlebar extends FrameLayout implements View.OnClickListener {

    private TextView tvTitle, tvInner, tvEnd;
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
     * Skips init, so the view fields stay null and the setters need an instance made by one of the
     * other constructors.
     */
    public CommonDropNBtnTitlebar(Context context) {
        super(context);
    }

    public CommonDropNBtnTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonDropNBtnTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.mls_common_dropdown_btn_titlebar, this);

        vgContainer = findViewById(R.id.vg_container);
        tvTitle = findViewById(R.id.tv_title);
        vBack = findViewById(R.id.v_back);
        ivBack = findViewById(R.id.iv_back);
        ivDropDown = findViewById(R.id.iv_dropdown);
        tvInner = findViewById(R.id.tv_inner);
        tvEnd = findViewById(R.id.tv_end);
        vUnderLine = findViewById(R.id.v_underline);

        vBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        ivDropDown.setOnClickListener(this);

        // Needs a tag on iv_dropdown from the layout. Here tag "1" draws ic_agree_arrow_u and any
        // other value draws ic_agree_arrow_d, the reverse of the mapping in
        // CommonDropDownTitlebar.
        setDropdownImage(ivDropDown.getTag().toString());

        if (attrs != null) {
            // Indices into the CommonDropdownTitlebar styleable: 3 for inner text, 2 for inner
            // color, 1 for end text, 0 for end color and 4 for the title; colors fall back to
            // opaque black. The title is read last, so an exception in an earlier read leaves it
            // unset; recycle always runs.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonDropdownTitlebar, 0, 0);
            try {
                if (ta.hasValue(3)) {
                    setInnerStr(ta.getString(3));
                }

                if(ta.hasValue(2)) {
                    setInnerColor(ta.getColor(2, 0xff000000));
                }

                if(ta.hasValue(1)) {
                    setEndStr(ta.getString(1));
                }

                if(ta.hasValue(0)) {
                    setEndColor(ta.getColor(0, 0xff000000));
                }

                if (ta.hasValue(4)) {
                    setTitle(ta.getString(4));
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
            ivDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_agree_arrow_u));
        } else {
            ivDropDown.setImageDrawable(getResources().getDrawable(R.drawable.ic_agree_arrow_d));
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

            // The toggle runs only with a listener set. Tag "0" becomes isDrop true and tag "1";
            // any other tag becomes false and "0". The listener hears the new state before the
            // icon changes.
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

            // tv_inner and tv_end get this click listener only through setInnerStr or setEndStr,
            // so they reach these cases only after text has been set.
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

    public void setTitleBarListener(DropDownTitleBarListener listener) {
        this.titleBarListener = listener;
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    /**
     * Sets the text and makes the inner button clickable in one step; no method here removes that
     * listener again.
     */
    public void setInnerStr(String text) {
        tvInner.setText(text);
        tvInner.setOnClickListener(this);
    }

    public void setEndStr(String text) {
        tvEnd.setText(text);
        tvEnd.setOnClickListener(this);
    }

    public void setInnerColor(int color) {
        tvInner.setTextColor(color);
    }

    public void setEndColor(int color) {
        tvEnd.setTextColor(color);
    }
}
