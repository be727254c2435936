/*
 * RecyclerView decoration that reserves space after each item and paints the theme's list divider
 * drawable there. The drawable is read from android.R.attr.listDivider in the constructor.
 * setOrientation accepts only the two constants. In vertical mode getItemOffsets adds the
 * divider's intrinsic height below each item, and drawVertical paints across the padded width. In
 * horizontal mode getItemOffsets pads both sides with a dimension resource, and drawHorizontal
 * paints a strip right after each child.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    private int mOrientation;

    public CustomDividerItemDecoration(Context context, int orientation) {
        // Reads listDivider from the current theme. recycle() must follow so the TypedArray goes
        // back to the pool.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        // Throws IllegalArgumentException for any value other than 0 or 1.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver runs after the children draw, so dividers appear on top of item content.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the RecyclerView's width minus its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Starts just past the child's bottom margin, inside the gap that getItemOffsets
            // reserved. Only attached children from getChildCount are visited.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // The strip starts at the child's right edge plus its right margin, and its width
            // comes from the drawable's intrinsic height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Only the bottom is offset, so every item, the last one included, gets a gap below
            // it.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            // Each item is padded by today_month_space on its left and its right, so two adjacent
            // items sit twice that value apart.
            int space = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.today_month_space);
            outRect.set(space, 0, space, 0);
        }
    }
}
