/*
 * Button that takes its typeface from the shared cache, either from a font asset path passed in
 * code or from the ed_font attribute in XML. Only the XML path also turns on subpixel text
 * rendering.
 */
package com.belrelor.mls.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.belrelor.mls.common.manager.TypefaceManager;
import com.belrelor.mls.editor.R;

public class FontButtonView extends Button {

    public FontButtonView(Context context, String type) {
        super(context);
        Typeface typeface = TypefaceManager.getInstance().getTypeface(context, type);
        setTypeface(typeface);
    }

    public FontButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FontView);

        // Walks only the attributes actually set on the view; any FontView attribute other than
        // ed_font is ignored.
        for (int i = 0; i < ta.getIndexCount(); ++i) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.FontView_ed_font) {
                String fontType = ta.getString(attr);
                Typeface typeface = TypefaceManager.getInstance().getTypeface(context, fontType);
                setTypeface(typeface);
                setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }
        // Typed arrays are pooled by the framework, so this one is returned once it has been read.
        ta.recycle();
    }

}
