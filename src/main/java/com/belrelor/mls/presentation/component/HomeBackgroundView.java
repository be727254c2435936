/*
 * Draws a two-layer home background whose layers slide vertically in opposite directions as a
 * sheet moves. init inflates the layout, finds both ImageViews and converts the fixed travel
 * distance with Unit.dp2Px once. Callers then drive the motion by passing the current slide offset
 * to onSlide on each change.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrelor.mls.R;
import com.belrelor.mls.util.Unit;

public class HomeBackgroundView extends FrameLayout {
    private ImageView iv_background_add;
    private ImageView iv_background;
    public HomeBackgroundView(Context context) {
        super(context);
        init(context, null);
    }

    public HomeBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HomeBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public HomeBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.home_background, this);
        iv_background_add = findViewById(R.id.iv_background_add);
        iv_background = findViewById(R.id.iv_background);
        backgroundTranslateY = Unit.dp2Px(getContext(), BACKGROUND_TRANSLATE_Y);
    }

    /**
     * Travel distance before conversion; onSlide uses only the converted value in
     * backgroundTranslateY.
     */
    private static final float BACKGROUND_TRANSLATE_Y = 60;
    private float backgroundTranslateY;

    /**
     * The overlay moves from backgroundTranslateY down to 0 as slideOffset goes from 0 to 1, while
     * the main image moves from 0 up to minus backgroundTranslateY. For example, with a travel of
     * 180 and offset 0.5, the overlay sits at +90 and the main image at -90.
     */
    public void onSlide(float slideOffset, float slideHeight) {
        iv_background_add.setTranslationY((1 - slideOffset) * backgroundTranslateY);
        iv_background.setTranslationY(-1 * slideOffset * backgroundTranslateY);
    }
}
