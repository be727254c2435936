/*
 * NestedScrollView whose user scrolling can be switched off at runtime. After
 * setScrollEnabled(false), onTouchEvent and onInterceptTouchEvent both return false without
 * calling the parent. As a result, touches neither scroll this view nor get taken from its
 * children. The flag affects only these two touch paths.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Starts true, so the view scrolls normally until setScrollEnabled(false) is called.
     */
    private boolean enabled = true;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Delegates unchanged, so the enabled flag does not change what this reports.
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events are ignored while scrolling is disabled
        if (enabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Nothing is intercepted while scrolling is disabled
        if (enabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setScrollEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
