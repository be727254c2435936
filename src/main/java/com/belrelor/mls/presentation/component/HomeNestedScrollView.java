/*
 * A NestedScrollView for the home screen that tracks drag distance from each touch down, issues a
 * fling while the finger moves, and refuses to intercept touches inside the vertical bands of two
 * RelativeLayouts. setHorizontalView must be called before the first touch, because
 * onInterceptTouchEvent reads both views' positions on every event. The band test runs after the
 * switch, so distances are updated for every event even when the gesture is then left to the
 * children.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.crittercism.app.Crittercism;
import com.belrelor.mls.image.util.ImageUtil;
import com.belrelor.mls.util.Log.LogMLS;

public class HomeNestedScrollView extends NestedScrollView {
    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Set by setHorizontalView; both must be non-null before any touch reaches
     * onInterceptTouchEvent.
     */
    RelativeLayout view;
    RelativeLayout view2;

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Only with content present does it schedule an animation frame and mark isFling; nothing
        // in this class sets isFling back to false.
        if (getChildCount() > 0) {
            ViewCompat.postInvalidateOnAnimation(this);
            isFling = true;
        }
    }

    public boolean isFling = false;

    public void setHorizontalView(RelativeLayout view, RelativeLayout view2) {
        this.view = view;
        this.view2 = view2;
    }

    private float xDistance, yDistance, lastX, lastY;
    private float mPrevY;
    private int mTouchSlop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x, y;
        yDiff =  mTouchSlop;


        x = ev.getX();
        y = ev.getY();
        switch (ev.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                // Leaves a crash-report breadcrumb on each touch down.
                Crittercism.leaveBreadcrumb("HomeFragment touchdown nestedScrollView");
                // Resets accumulated distances so each gesture starts from zero at its own down
                // point.
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // yDistance grows positive as the finger moves down, so fling(-yDistance) flings
                // toward the top; a 30 px downward drag gives fling(-30).
                xDistance += (curX - lastX);
                yDistance += (curY - lastY);
                lastX = curX;
                lastY = curY;
                try {
                    fling(-(int) yDistance);
                } catch (Exception e) {

                }
            // ACTION_MOVE has no break and falls into this case, which only breaks.
            case MotionEvent.ACTION_UP:
                break;

        }
        LogMLS.d("NHM", "=" + ev.getY() + "|" + getScrollY() + "|" + view.getY() + "|" + view.getY() + ImageUtil.dipTopx(50, getContext()));
        LogMLS.d("NHM", "+" + ev.getY() + "|" + getScrollY() + "|" + view2.getY() + "|" + view2.getY() + ImageUtil.dipTopx(50, getContext()));
        // Touches inside the horizontal views are left to them
        if ((ev.getY() + getScrollY() > view.getY() + ImageUtil.dipTopx(80, getContext()) && ev.getY() + getScrollY() < view.getY() + view.getMeasuredHeight() - ImageUtil.dipTopx(50, getContext()))
                || (ev.getY() + getScrollY() > view2.getY() + ImageUtil.dipTopx(100, getContext()) && ev.getY() + getScrollY() < view2.getY() + view2.getMeasuredHeight() - ImageUtil.dipTopx(50, getContext()))
                ) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);

    }

    float yDiff = 0;
}
