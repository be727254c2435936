/*
 * A FrameLayout that always measures itself as a square whose side follows the width constraint.
 */
package com.belrelor.mls.editor.editor.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XSquareFrameLayout extends FrameLayout {

    public XSquareFrameLayout(Context context) {
        super(context);
    }

    public XSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing the width spec for both dimensions gives the height the same mode and size, e.g.
     * EXACTLY 300px yields a 300 by 300 layout.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 너비 기준으로 정사각형 측정
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
