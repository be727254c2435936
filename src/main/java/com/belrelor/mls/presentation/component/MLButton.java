/*
 * Text view used as a button. It applies a font chosen in XML through the first attribute of the
 * MLTextView styleable and drops the font's extra top and bottom padding.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrelor.mls.R;
import com.belrelor.mls.util.FontUtil;

public class MLButton extends AppCompatTextView {

	public MLButton(Context context) {
		super(context);
		init(context, null);
	}

	public MLButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}


	public MLButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		if(attrs != null) {
			Resources.Theme theme = context.getTheme();

			TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MLTextView, 0, 0);

			try {
				// Index 0 is the first attribute in R.styleable.MLTextView, and its integer goes
				// to FontUtil unchanged. Any failure is printed and construction carries on.
				if(ta.hasValue(0)) {

					int value = ta.getInteger(0, 0);
					FontUtil.setFontForTextview(context, this, value);

				}

			} catch(Exception e){
				e.printStackTrace();
			}

			ta.recycle();
		}

		setIncludeFontPadding(false);
	}

}
