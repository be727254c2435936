/*
 * A SwipeRefreshLayout that gives up interception once a touch has moved sideways beyond the touch
 * slop, so horizontally scrolling children keep the gesture instead of it becoming a
 * pull-to-refresh. The x position is recorded on each touch down and compared on every move; all
 * other cases go to the normal SwipeRefreshLayout logic.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HomeSwipeRefreshLayout extends SwipeRefreshLayout {
    private float mPrevX;
    /**
     * Scaled touch slop in pixels, read once at construction.
     */
    private int mTouchSlop;
    public HomeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {

            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                // Direction does not matter; with a slop of 16, a down at x 100 followed by a move
                // to 120 or 80 gives 20, so interception is refused.
                float diffX = Math.abs(currentX - mPrevX);
                if (diffX > mTouchSlop) {
                    return false;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Only the x value of the copied event is used, taken at the moment of touch down.
                MotionEvent prevEvent = MotionEvent.obtain(ev);
                mPrevX = prevEvent.getX();
                break;
        }
        // Moves within the slop and every other action fall through to the standard refresh
        // interception.
        return super.onInterceptTouchEvent(ev);

    }
}
