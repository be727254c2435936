/*
 * A selectable TextView that draws a list of XTextStyle spans over its current text, using a
 * typeface from TypefaceManager with subpixel text positioning. addStyle records a style and keeps
 * the list sorted. setSpanable then reapplies every stored style to a copy of the text and sets
 * the result back on the view.
 */
package com.belrelor.mls.editor.editor.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belrelor.mls.common.manager.TypefaceManager;
import com.belrelor.mls.editor.editor.style.XTextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XTextView extends TextView {
    /**
     * Kept sorted by XTextStyle's natural order after each addStyle, and setSpanable applies spans
     * in that order.
     */
    private List<XTextStyle> mTextStyles;

    public XTextView(Context context) {
        super(context);
        mTextStyles = new ArrayList<>();
        Typeface typeface = TypefaceManager.getInstance().getTypeface(context, "NotoSans-Regular.ttf");
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        setTypeface(typeface);
        setTextIsSelectable(true);
    }

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextStyles = new ArrayList<>();
        Typeface typeface = TypefaceManager.getInstance().getTypeface(context, "NotoSans-Regular.ttf");
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        setTypeface(typeface);
        setTextIsSelectable(true);
    }

    public XTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextStyles = new ArrayList<>();
        Typeface typeface = TypefaceManager.getInstance().getTypeface(context, "NotoSans-Regular.ttf");
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        setTypeface(typeface);
        setTextIsSelectable(true);
    }

    /**
     * Returns the live list, so changes made through it show up at the next setSpanable call.
     */
    public List<XTextStyle> getTextStyles() {
        return mTextStyles;
    }


    public void addStyle(XTextStyle style) {
        mTextStyles.add(style);
        Spannable spannable = new SpannableString(getText());
        int max = getText().length();
        spannable.setSpan(style.getCharacterStyle(), style.getStartPosition(),
                Math.min(max, style.getEndPosition()), style.getFlags());
        // The sort relies on XTextStyle being Comparable and decides the order in which spans are
        // set.
        Collections.sort(mTextStyles);
        setSpanable();
    }

    public void setSpanable() {
        SpannableString spannable = new SpannableString(getText());
        int max = getText().length();
        for (XTextStyle s : mTextStyles) {
            // The end is clamped to the text length but the start is not. For example, a style
            // ending at 20 on 12 characters is applied up to 12.
            spannable.setSpan(s.getCharacterStyle(), s.getStartPosition(), Math.min(s.getEndPosition(), max), s.getFlags());
        }
        // The SPANNABLE buffer type keeps the text stored as a Spannable, so spans can be changed
        // on it later.
        setText(spannable, TextView.BufferType.SPANNABLE);
    }

}
