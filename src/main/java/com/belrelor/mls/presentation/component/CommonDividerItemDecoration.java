package com.belrelor.mls.presentation.component;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter 상속받은 클래스의 아이템과 아이템을 구분지어 주는 구분선 그려주는 클래스
 * 특징 : marginLeft와 marginRight를 따로 조정할 수 있음
 */
public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private boolean isExistLastDivider;
    private int leftMargin;
    private int rightMargin;

    /**
     * 구분선을 그려주는 데 사용할 Drawable 객체를 지정해주어야 한다.
     */
    public CommonDividerItemDecoration(Drawable divider) {
        this.divider = divider;
        isExistLastDivider = false;
        leftMargin = 0;
        rightMargin = 0;
    }

    /**
     * 구분자가 마지막에도 존재하는지를 true와 false로 분별하는 세터
     */
    public CommonDividerItemDecoration setExistLastDivider(boolean isExistLast) {
        isExistLastDivider = isExistLast;
        return this;
    }

    /**
     * 구분선의 왼쪽 마진값을 설정
     */
    public CommonDividerItemDecoration setLeftMargin(int margin) {
        leftMargin = margin;
        return this;
    }

    /**
     * 구분선의 오른쪽 마진값을 설정
     */
    public CommonDividerItemDecoration setRightMargin(int margin) {
        rightMargin = margin;
        return this;
    }

    /**
     * Draws after the children, over them. No item offset is reserved, so each divider covers
     * whatever lies directly below a child's bottom margin.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int paddingLeft = parent.getPaddingLeft() + leftMargin;
        // Right edge, e.g. width 1080, right padding 16 and right margin 24 give 1040.
        int paddingRight = parent.getWidth() - parent.getPaddingRight() - rightMargin;

        int childCount = parent.getChildCount();
        // Counts attached children only, so this skips the last visible row, not necessarily the
        // last adapter item. With no children the loop does not run.
        if(!isExistLastDivider) {
            childCount--;
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(paddingLeft, top, paddingRight, bottom);
            divider.draw(c);
        }
    }
}
