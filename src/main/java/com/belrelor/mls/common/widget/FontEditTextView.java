/*
 * Edit text whose typeface comes from the shared cache through the ed_font attribute. A registered
 * listener receives the current text when the back key is released, before the input method
 * handles it. setText rewrites two markup sequences before the text is stored.
 */
package com.belrelor.mls.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belrelor.mls.common.manager.TypefaceManager;
import com.belrelor.mls.editor.R;

public class FontEditTextView extends EditText {

    public interface EditTextImeBackListener {
        public abstract void onImeBack(FontEditTextView v, String text);
    }

    /**
     * Optional; when it is null, the back key is passed on without a callback.
     */
    private EditTextImeBackListener mOnImeBack;

    public FontEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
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

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            event.getKeyCode();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up of back fires the callback, so one press reports once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mOnImeBack != null) {
                mOnImeBack.onImeBack(this, getText().toString());
            }
        }
        // Hands the event to dispatchKeyEvent and returns that result instead of calling the
        // superclass pre-IME handler.
        return super.dispatchKeyEvent(event);
    }

    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        mOnImeBack = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        String value = text.toString();

        try {
            // String.replace treats its first argument as plain text, so the slashes and the
            // trailing g are part of what must match.
            value = value.replace("/<SCRIPT/g", "&lt;SCRIPT");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // replaceAll reads its first argument as a regular expression; this one has no special
            // characters, so it also matches only that exact text.
            value = value.replaceAll("/<!—/g", "&lt;!—");
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.setText(value, type);
    }
}
