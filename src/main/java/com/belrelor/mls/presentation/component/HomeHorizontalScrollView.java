/*
 * Wraps HorizontalScrollView and reads the scaled touch slop in every constructor. Touch
 * interception is passed straight to the platform implementation, so scrolling behaves like a
 * plain HorizontalScrollView.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

public class HomeHorizontalScrollView extends HorizontalScrollView {
    private float xDistance, yDistance, lastX, lastY;
    private float mPrevX;

    /**
     * Distance in pixels a touch must travel before the platform treats it as a scroll, scaled for
     * screen density.
     */
    private int mTouchSlop;
    public HomeHorizontalScrollView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HomeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HomeHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Kept as an override so interception can be customised here; today it returns exactly what
     * HorizontalScrollView decides.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
