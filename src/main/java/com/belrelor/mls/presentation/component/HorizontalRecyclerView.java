/*
 * A RecyclerView fixed to a horizontal linear layout that decides per touch event whether to take
 * a drag for itself. Each intercepted event passes through a GestureDetector whose listener
 * reports true only for scrolls that are more vertical than horizontal. Those events are not
 * intercepted, and every other event, including touch down, goes to the standard RecyclerView
 * interception.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom RecyclerView
 * 가로정렬된 RecyclerView.
 * onInterceptTouchEvent 로 좌우/상하 이동을 판단 해 상하이동은 가로채지 않고, 좌우이동은 자신이 처리함.
 */
public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Created in init with VerticalScrollDetector as its listener and fed every intercepted event.
     */
    private GestureDetector mGestureDetector;


    public HorizontalRecyclerView(Context context) {
        super(context);
        init();
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Replaces any layout manager built from XML by the RecyclerView constructor, so the list
        // starts horizontal regardless of layout attributes.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);

        mGestureDetector = new GestureDetector(getContext(), new VerticalScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // On touch down the simple listener returns false, so super still sees the down and can
        // start tracking.
        if (mGestureDetector.onTouchEvent(e)) {
            return false;
        } else
            return super.onInterceptTouchEvent(e);
    }
    public class VerticalScrollDetector extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Compares the per-event distances, so with distanceX 3 and distanceY 10 the scroll
            // counts as vertical; equal distances count as horizontal.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
