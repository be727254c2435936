/*
 * Button that applies a custom typeface fetched from TypefaceManager by font name. The name comes
 * either from a constructor argument or from the FontView styled attributes in layout XML. The XML
 * attributes are read once, in init, during inflation.
 */
package com.belrelor.mls.message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.belrelor.mls.R;
import com.belrelor.mls.message.manager.TypefaceManager;

public class FontButtonView extends Button {

    public FontButtonView(Context context, String fontName){
        super(context);
        // Unlike the attribute path, this constructor leaves the paint flags unchanged, so the
        // subpixel text flag is not set.
        Typeface typeface = TypefaceManager.getInstance().getTypeface(context, fontName);
        setTypeface(typeface);
    }

    public FontButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context,AttributeSet attrs){
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FontView);

        // Walks only the attributes actually present in XML. Index 1 of the FontView array
        // supplies the font name, and every other index is ignored.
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

        // Returns the TypedArray to the framework; ta must not be read after this point.
        ta.recycle();
    }
}
