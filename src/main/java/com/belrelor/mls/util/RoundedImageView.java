/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius is stored in dp through setRadiusDp and converted to pixels on each draw. The default
 * radius of 0 gives square corners.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

    private int radiusDp = 0;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadiusDp(int dp){
        // invalidate() is not called here, so the new radius takes effect on the next redraw.
        radiusDp = dp;
    }

    public int getRadiusDp(){
        return radiusDp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        // For example, 8 dp at density 2.0 gives a 16 px radius.
        float radius = this.dpToPx(this.radiusDp);

        int width = this.getWidth();
        int height = this.getHeight();
        RectF rect = new RectF(0, 0, width - 0, height - 0);

        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);

        // The clip must be set before super.onDraw so the image content is cut at the corners. The
        // background, which View.draw paints before onDraw, is not clipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    public int dpToPx(int dp) {
        // Uses the system display density rather than this view's context. The int cast truncates;
        // for example, 3 dp at density 1.5 gives 4 px.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int)(dp * displayMetrics.density);
        return px;
    }
}
