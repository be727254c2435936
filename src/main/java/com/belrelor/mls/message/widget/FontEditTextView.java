/*
 * EditText that applies a custom typeface from the FontView XML attributes. Before the soft
 * keyboard handles the back key, it reports that key to an optional listener. Whenever text is
 * set, it rewrites two fixed markup sequences into escaped text. setOnEditTextImeBackListener
 * stores the listener, and onKeyPreIme reads it.
 */
package com.belrelor.mls.message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belrelor.mls.R;
import com.belrelor.mls.message.manager.TypefaceManager;

public class FontEditTextView extends EditText {

    /**
     * Null until a listener is registered; onKeyPreIme checks for null before calling it.
     */
    private EditTextImeBackListener mOnImeBack;

    public FontEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public FontEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context,AttributeSet attrs){
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FontView);

        // Same attribute scan as the other font views. Index 1 of FontView gives the font name,
        // and the typeface is applied together with the subpixel text flag.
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

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Fires only on key release, so one back press produces one callback carrying the text as
        // it stands at that moment.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mOnImeBack != null)
                mOnImeBack.onImeBack(this, this.getText().toString());
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 키보드가 내려갈때 연산처리를 하기위한
     * 키보드 리스너..
     */
    public interface EditTextImeBackListener {
        public abstract void onImeBack(FontEditTextView ctrl, String text);
    }

    /**
     * 키보드가 내려갈때 처리할 리스너를 정의한다.
     */
    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        mOnImeBack = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Requires non-null text, because toString() is called without a check.
        String comment_str = text.toString();

        try {
            // String.replace matches its argument literally, including the slashes and the
            // trailing g.
            comment_str = comment_str.replace("/<SCRIPT/g", "&lt;SCRIPT");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // replaceAll treats its argument as a regex, but the argument has no metacharacters,
            // so it too matches exactly that character sequence.
            comment_str = comment_str.replaceAll("/<!—/g", "&lt;!—");
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.setText(comment_str,type);
    }

}
