/*
 * Text view that applies a cached asset typeface from ed_font or from a path given in code. On its
 * first setText it scales its text size once, based on the screen width and density. The text also
 * goes through the same two markup rewrites as the edit text view. Display metrics come from the
 * view's resources unless setDisplayMetrics supplied them before that first call.
 */
package com.belrelor.mls.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.belrelor.mls.common.manager.TypefaceManager;
import com.belrelor.mls.editor.R;

public class FontTextView extends TextView {

    /**
     * Zero until the first setText computes it; later calls skip resizing, so each instance is
     * scaled only once.
     */
    private int sizeType;
    private final int TEXT_SIZE_MIN = 1;
    private final int TEXT_SIZE_SMALL = 2;
    private final int TEXT_SIZE_NORMAL = 3;
    private final int TEXT_SIZE_LARGE = 4;
    public DisplayMetrics displayMetrics;

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FontTextView(Context context, String type) {
        super(context);

        Typeface typeface = TypefaceManager.getInstance().getTypeface(context, type);
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        setTypeface(typeface);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FontView);
        for (int i = 0; i < ta.getIndexCount(); ++i) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.FontView_ed_font) {
                String fontType = ta.getString(attr);
                Typeface typeface = TypefaceManager.getInstance().getTypeface(context, fontType);
                setTypeface(typeface);
                setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }
        ta.recycle();
    }

    /**
     * Has an effect only if it is called before the first setText, because sizing runs once.
     */
    public void setDisplayMetrics(DisplayMetrics metrics) {
        this.displayMetrics = metrics;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        String value = text.toString();

        try {
            value = value.replace("/<SCRIPT/g", "&lt;SCRIPT");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            value = value.replaceAll("/<!—/g", "&lt;!—");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            if (sizeType != 0) {
                super.setText(value, type);
                return;
            }

            if (displayMetrics == null) {
                displayMetrics = getContext().getResources().getDisplayMetrics();
            }

            int densityDpi = displayMetrics.densityDpi;
            int widthPixels = displayMetrics.widthPixels;
            // Screens narrower than 1080 px stay NORMAL. At 1440 px and wider, density below 560
            // gives MIN, 560 to 639 gives SMALL, 640 to 700 stays NORMAL and above 700 gives
            // LARGE. From 1080 to 1439 px the cut points are 420, 480 and 500.
            sizeType = TEXT_SIZE_NORMAL;
            if (widthPixels >= 1440) {
                if (densityDpi < 560) {
                    sizeType = TEXT_SIZE_MIN;
                } else if (densityDpi < 640) {
                    sizeType = TEXT_SIZE_SMALL;
                } else if (densityDpi > 700) {
                    sizeType = TEXT_SIZE_LARGE;
                }

            } else if (widthPixels >= 1080) {
                if (densityDpi < 420) {
                    sizeType = TEXT_SIZE_MIN;
                } else if (densityDpi < 480) {
                    sizeType = TEXT_SIZE_SMALL;
                } else if (densityDpi > 500) {
                    sizeType = TEXT_SIZE_LARGE;
                }
            }

            // Current size in pixels; for example, 40 px becomes 50 px for MIN, 46 px for SMALL
            // and 36 px for LARGE.
            float textSize = getTextSize();
            switch (sizeType) {
                case TEXT_SIZE_SMALL:
                    textSize += textSize * 0.15f;
                    break;
                case TEXT_SIZE_MIN:
                    textSize += textSize * 0.25f;
                    break;
                case TEXT_SIZE_LARGE:
                    textSize -= textSize * 0.1f;
                    break;
                default:
                    break;
            }
            // The pixel unit is needed because getTextSize already returned pixels; a scaled unit
            // would apply the density a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.setText(value, type);
    }

}
