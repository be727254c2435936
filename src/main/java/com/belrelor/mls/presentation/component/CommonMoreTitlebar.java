/*
 * Shows a title bar with a back area, a title text and an end area that opens a popup menu. init
 * inflates the layout, looks up the child views and applies optional icon and title attributes
 * through the same setters that callers use. Clicks on the back area go to the TitleBarListener.
 * Clicks on the end area show the popup only after both a listener and a popup list have been set.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.belrelor.mls.R;

import java.util.List;

public class CommonMoreTitlebar extends FrameLayout implements  View.OnClickListener {

    private TitleBarListener titleBarListener;
    private PopupMenu popupMenu;

    private View vgContainer, vBack, vEnd;
    private TextView tvTitle;
    private ImageView ivBack, ivEnd;

    /**
     * Does not call init, so no layout is inflated and the child views stay null; only the
     * attribute constructors set them up.
     */
    public CommonMoreTitlebar(Context context) {
        super(context);
    }

    public CommonMoreTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public CommonMoreTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.mls_common_more_titlebar, this);

        vgContainer = findViewById(R.id.vg_container);
        tvTitle = findViewById(R.id.tv_title);
        vBack = findViewById(R.id.v_back);
        ivBack = findViewById(R.id.iv_back);

        vEnd = findViewById(R.id.v_end);
        ivEnd = findViewById(R.id.iv_end);

        // Registered before the attrs check so the end area handles clicks even when attrs is
        // null.
        vEnd.setOnClickListener(this);

        if (attrs == null) return;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonMoreTitlebar, 0, 0);
        try {
            // Each setter runs only when its attribute is present: index 0 is the back icon, 1 the
            // end icon and 2 the title.
            if (typedArray.hasValue(0)) setBackIcon(typedArray.getResourceId(0, 0));
            if (typedArray.hasValue(1)) setEndIcon(typedArray.getResourceId(1, 0));
            if (typedArray.hasValue(2)) setTitle(typedArray.getString(2));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            typedArray.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.v_back:
                if (titleBarListener != null) {
                    titleBarListener.onTitleBackPressed();
                }
                break;

            case R.id.iv_end:
            case R.id.v_end:
                // Both must be set: without a listener the popup stays closed even when a list
                // exists.
                if (titleBarListener != null && popupMenu != null) {
                    popupMenu.show();
                }
                break;

        }
    }

    public void setPopupList(Context context, List<String> contents) {
        // A null list keeps any popup built earlier; a non-null list replaces it with a new menu.
        if (contents == null) return;

        popupMenu = new PopupMenu(context, vEnd);
        Menu popupMenuRef = popupMenu.getMenu();

        for (int i = 0; i < contents.size(); i++) {
            // Item ids are list positions. For the list ["Edit", "Delete"], tapping the second
            // item shows the toast "1 : Delete".
            popupMenuRef.add(Menu.NONE, i, Menu.NONE, contents.get(i));
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Toast.makeText(context, menuItem.getItemId() + " : " + menuItem.getTitle(), Toast.LENGTH_SHORT).show();
                // Returning true marks the menu click as handled.
                return true;
            }
        });
    }

    public void setTitleBarListener(TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setBackIcon(int resId) {
        // The icon is set as a background, and the back area starts handling clicks only once an
        // icon has been set.
        ivBack.setBackgroundResource(resId);
        vBack.setOnClickListener(this);
    }

    public void setEndIcon(int resId) {
        ivEnd.setBackgroundResource(resId);
        vEnd.setOnClickListener(this);
    }

    public interface TitleBarListener {
        void onTitleBackPressed();
        void onTitleMoreBtnPressed();
    }
}
