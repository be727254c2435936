package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class NoteLineView extends View {

    Paint paint = new Paint();

    /** 생성자 */
    public NoteLineView(Context context) {
        super(context);
        init();
    }

    /** 생성자 */
    public NoteLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** 생성자 */
    public NoteLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** 초기화 */
    private void init() {
        paint.setColor(Color.parseColor("#f6f6f6"));
        // density is pixels per dp, so the stroke is 1 dp, e.g. 3 px on a screen of density 3.0.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** 오버라이딩 */
    @Override
    public void onDraw(Canvas c) {
        Resources r = getResources();
        // On a density 2.0 screen the margin is 30 px and the line spacing 52 px.
        int inMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, r.getDisplayMetrics());
        int inLineH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, r.getDisplayMetrics());

        // i runs from 1 to 4, so with 52 px spacing the lines sit at y = 52, 104, 156 and 208 and
        // none is drawn at the top edge.
        for (int i = 1; i < 5; i++) {
            c.drawLine(inMargin, (inLineH * i), c.getWidth() - inMargin, (inLineH * i), paint);
        }
    }
}
