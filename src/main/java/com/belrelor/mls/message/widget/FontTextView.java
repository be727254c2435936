/*
 * AppCompatTextView that applies a custom typeface and, on the first setText, rescales its text
 * size once based on screen width and density. init reads the font name from the FontView XML
 * attributes. setText escapes two fixed markup sequences and swaps spaces for non-breaking ones.
 * If sizeType is still 0, it then classifies the screen from displayMetrics (or the resources'
 * metrics when none were set) and enlarges or shrinks the current size.
 */
package com.belrelor.mls.message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrelor.mls.R;
import com.belrelor.mls.message.manager.TypefaceManager;

public class FontTextView extends AppCompatTextView {

    private int sizeType; //해상도에 따른 텍스트 사이즈 타입  1~4 작은 텍스트~큰 텍스트

    private final int TEXT_SIZE_MIN = 1;
    private final int TEXT_SIZE_SMALL = 2;
    private final int TEXT_SIZE_NORMAL = 3;
    private final int TEXT_SIZE_LARGE = 4;

    /**
     * Optional override for the screen metrics. It must be set before the first setText to take
     * effect; otherwise the resources' metrics are used.
     */
    public DisplayMetrics displayMetrics;

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FontTextView(Context context, String fontName){
        super(context);
        Typeface typeface = TypefaceManager.getInstance().getTypeface(context, fontName);
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        setTypeface(typeface);
    }

    private void init(Context context,AttributeSet attrs){
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FontView);

        for (int i = 0 ; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 1: {
                    Typeface typeface = TypefaceManager.getInstance().getTypeface(context, ta.getString(attr));
                    setTypeface(typeface);
                    setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
                    break;
                }
            }
        }
        ta.recycle();
    }

    public void setDisplayMetrics(DisplayMetrics screenMetrics) {
        this.displayMetrics = screenMetrics;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        String comment_str = text.toString();

        try {
            comment_str = comment_str.replace("/<SCRIPT/g", "&lt;SCRIPT");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            comment_str = comment_str.replaceAll("/<!—/g", "&lt;!—");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // U+00A0 keeps words joined, so TextView does not wrap at these spaces; getText()
            // afterwards returns the non-breaking characters, not ASCII spaces.
            comment_str = comment_str.replace(" ", "\u00a0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // sizeType is 0 only before the first scaling. Every branch below assigns a value from
            // 1 to 4, so the size is adjusted at most once per view and later calls take this
            // early return.
            if(sizeType != 0){
                super.setText(comment_str,type);
                return;
            }
            if (displayMetrics == null) {
                displayMetrics = getContext().getResources().getDisplayMetrics();
            }
            int screenDensity = displayMetrics.densityDpi;
            int resolution = displayMetrics.widthPixels; // 1080, 1440 (640, 960)

            // Example: widthPixels 1440 with densityDpi 600 is not below 560 but is below 640, so
            // it gives TEXT_SIZE_SMALL. A density of 650 falls in 640 to 700 and gives NORMAL, and
            // 720 gives LARGE.
            if (resolution >= 1440) {
                if (screenDensity < 560) {          // 140*4   = 560 = (WQHD XHDPI 실제 해상도)
                    sizeType = TEXT_SIZE_MIN;       // 기기의 설정이 스크린 사이즈에 보이는 글자수가 -2인 경우
                } else if (screenDensity < 640) {
                    sizeType = TEXT_SIZE_SMALL;     // 기기의 설정이 스크린 사이즈에 보이는 글자수가 -1인 경우
                } else if (screenDensity > 700) {   // 140*4.75 ~ 5  = 665~700 (XXHDPI->XXHDPI) 오버 해상도 처리
                    sizeType = TEXT_SIZE_LARGE;     // 기기의 설정이 스크린 사이즈에 보이는 글자수가 +1 이상인 경우
                } else {
                    sizeType = TEXT_SIZE_NORMAL;    // 기본 DPI 및 기본 설정(최대값)
                }
            } else if (resolution >= 1080) {
                // Example: a width of 1080 at 400 dpi gives MIN, while 490 dpi sits between 480
                // and 500 and gives NORMAL. Widths under 1080 always give NORMAL.
                if (screenDensity < 420) {          // 140*3   = 420 (XXHDPI 실제 해상도)
                    sizeType = TEXT_SIZE_MIN;       // 기기의 설정이 스크린 사이즈에 보이는 글자수가 -2인 경우
                } else if (screenDensity < 480) {
                    sizeType = TEXT_SIZE_SMALL;     // 기기의 설정이 스크린 사이즈에 보이는 글자수가 -1인 경우
                } else if (screenDensity > 500) {
                    sizeType = TEXT_SIZE_LARGE;     // 기기의 설정이 스크린 사이즈에 보이는 글자수가 +1 이상인 경우
                } else {
                    sizeType = TEXT_SIZE_NORMAL;    // 기본 DPI 및 기본 설정(최대값)
                }
            } else {
                sizeType = TEXT_SIZE_NORMAL;
            }
            // getTextSize returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX;
            // with the default sp unit the value would be scaled a second time.
            float textSize = (float) getTextSize();
            // MIN grows the size by 25% (40px becomes 50px) and SMALL by 15% (40px becomes 46px).
            // LARGE shrinks it by 10% (40px becomes 36px). NORMAL has no case and keeps the size.
            switch (sizeType) {
                case TEXT_SIZE_MIN:
                    textSize = textSize + textSize*0.25f;
                    break;
                case TEXT_SIZE_SMALL:
                    textSize = textSize + textSize*0.15f;
                    break;
                case TEXT_SIZE_LARGE:
                    textSize = textSize - textSize*0.1f;
                    break;
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached both on the normal path and after a caught exception, so the text is still
        // applied when resizing fails.
        super.setText(comment_str,type);
    }
}
