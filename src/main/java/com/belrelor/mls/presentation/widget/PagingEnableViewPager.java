/*
 * Puts a ViewPager's own touch handling behind one flag. While pagingEnabled is false, both touch
 * hooks return false without calling ViewPager, so a drag neither gets taken from child views nor
 * moves the pages. The flag starts true, and subclasses can change it through the protected field.
 */
package com.belrelor.mls.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off. Pages still change through setCurrentItem, e.g. from
 * a tab bar.
 */
public class PagingEnableViewPager extends ViewPager {

    protected boolean pagingEnabled = true;

    public PagingEnableViewPager(Context context) {
        super(context);
    }

    public PagingEnableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingDisabled() {
        pagingEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so when paging is off ViewPager never sees the event and the
        // children keep it.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
