/*
 * Adds a two-way switch over the swipe flag that PagingEnableViewPager reads in its touch hooks,
 * since that class only offers turning it off.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.util.AttributeSet;

import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

/**
 * ViewPager whose swiping is switched on and off by setPagingEnabled.
 */
public class CustomViewPager extends PagingEnableViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        // The flag is read on every touch event, so the change applies from the next one.
        pagingEnabled = enabled;
    }
}
