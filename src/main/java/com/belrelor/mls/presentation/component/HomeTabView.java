/*
 * Draws a single tab made of an icon and a label that switch between on and off resources as the
 * checked state changes. init inflates the layout and, when XML attributes exist, stores the on
 * and off icon and text color values, then applies the initial checked state and label. Later
 * calls to setChecked compare against the stored state and only redraw when it differs, unless the
 * forced variant is used.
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

import com.belrelor.mls.R;

public class HomeTabView extends FrameLayout {
    private ImageView iv_tab_bg;
    private ImageView iv_tab_icon;
    private TextView tv_tab;
    private int tabBackgroundOn;
    private int tabBackgroundOff;
    /**
     * Current checked state; it starts false, and only setChecked changes it.
     */
    private boolean checked;
    private int tabIconOn;
    private int tabIconOff;
    private int tabTextColorOn;
    private int tabTextColorOff;

    public HomeTabView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        View root = inflate(context, R.layout.mls_home_tab_view, this);

        iv_tab_bg = root.findViewById(R.id.iv_tab_bg);
        iv_tab_icon = root.findViewById(R.id.iv_tab_icon);
        tv_tab = root.findViewById(R.id.tv_tab);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HomeTabView, 0, 0);

            try {
                // Read from XML and stored but not applied by any method here.
                tabBackgroundOn = a.getResourceId(1, 0);
                tabBackgroundOff = a.getResourceId(0,0);

                tabIconOn = a.getResourceId(4, 0);
                tabIconOff = a.getResourceId(3, 0);

                tabTextColorOn = a.getColor(7, 0);
                tabTextColorOff = a.getColor(6, 0);

                boolean isChecked = a.getBoolean(2,false);
                // Forced because the stored state already starts false, and an unforced false
                // would skip drawing the off icon and color entirely.
                setChecked(isChecked, true);

                // getText keeps any styling in the XML string; if an earlier step threw, this line
                // is skipped by the catch.
                setTabText(a.getText(5));
            } catch (Exception e) {
                
            }
            a.recycle();
        }

    }

    /**
     * Unforced, so calling it with the current state changes nothing.
     */
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean force) {
        if (force || this.checked != checked) {
            // Loads the resource id for the new state; an id of 0, which init stores when the
            // attribute is missing, fails to resolve to a drawable.
            iv_tab_icon.setImageDrawable(getResources().getDrawable(checked ? tabIconOn : tabIconOff));
            tv_tab.setTextColor(checked ? tabTextColorOn : tabTextColorOff);
            this.checked = checked;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setTabText(CharSequence text) {
        tv_tab.setText(text);
    }

}
