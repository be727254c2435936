/*
 * Extends the AppCompat auto-complete field with an XML-selectable typeface and access to its
 * internal hint view. The constructors with attributes call init, which reads an integer style
 * code from the styleable array, hands it to setFontForAutoCompleteTextView to pick a typeface
 * from FontUtil, and turns off font padding. getHintView reaches into the platform
 * AutoCompleteTextView through reflection to return the view that draws the dropdown hint.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.belrelor.mls.R;
import com.belrelor.mls.util.FontUtil;

import java.lang.reflect.Field;

public class ExAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public ExAutoCompleteTextView(Context context) {
        super(context);
    }

    public ExAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // No default style is applied, so only values written on the view in XML are read.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExAutoCompleteTextView, 0, 0);

            try {
                // The font is changed only when the attribute is present; otherwise the inherited
                // typeface stays.
                if (a.hasValue(0)) {
                    setFontForAutoCompleteTextView(context,
                            this,
                            a.getInteger(0, 0));
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            // Called outside any finally block, after the catch, so the array is recycled even
            // when applying the font failed.
            a.recycle();
        }

        // Removes the extra top and bottom padding TextView reserves for font ascent and descent.
        setIncludeFontPadding(false);
    }

    /**
     * Works on any AutoCompleteTextView passed in, not only this one.
     */
    public void setFontForAutoCompleteTextView(Context context, AutoCompleteTextView view, int style){
        switch (style){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Codes 0 to 6 map straight to a FontUtil typeface with no style override.
                view.setTypeface(FontUtil.getfontTypeface(context, style));
                break;
            case 7:
                // Code 7 loads the FontUtil typeface for 7 and also requests italic; codes outside
                // 0 to 7 leave the typeface unchanged.
                view.setTypeface(FontUtil.getfontTypeface(context, style), Typeface.ITALIC);
                break;
            default:
                break;

        }

    }


    /**
     * Get the internal hint text view for this auto complete text view
     * @return The TextView that is used to display the hint.
     */
    public TextView getHintView() {
        TextView hintTextView = null;
        try {
            // Uses the private field of the platform AutoCompleteTextView class, so the result
            // depends on that field existing.
            Field hintViewField = AutoCompleteTextView.class.getDeclaredField("mHintView");
            hintViewField.setAccessible(true);
            hintTextView = (TextView)hintViewField.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null when the field is missing or cannot be read.
        return hintTextView;
    }

}
