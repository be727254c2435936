/*
 * Text view that sets its typeface from asset font files chosen by an integer style code. The code
 * comes either from the first attribute of its styleable set at inflation or from a later setFont
 * call. It also turns off font padding, renders HTML strings as styled text, and reads
 * one-argument text sizes as dp.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrelor.mls.R;
import com.belrelor.mls.util.FontUtil;

public class MLTextView extends AppCompatTextView {

	private Context mContext;

	public MLTextView(Context context) {
		super(context);
		init(context, null);
	}

	public MLTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public MLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		mContext = context;

		// Views built in code pass null attrs, so they skip the font attribute, but font padding
		// is still turned off below.
		if (attrs != null) {

			TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
					R.styleable.MLTextView, 0, 0);

			try {

				// Index 0 is the first attribute in R.styleable.MLTextView, and its integer value
				// is handed to FontUtil only when the attribute was set in XML.
				if (array.hasValue(0))
					FontUtil.setFontForTextview(context, this, array.getInteger(0, 0));

			} catch (Exception e) {
				e.printStackTrace();
			}

			array.recycle();

		}
		
		setIncludeFontPadding(false);
	}

	public void setFont(Context context, int style) {

		setFont(context, this, style);

	}

	/**
	 * Maps style codes 0 to 7 to asset font files, for example 2 loads NotoSans-Bold.ttf; any
	 * other code falls to default and leaves the current typeface unchanged.
	 */
	public static void setFont(Context context, TextView textView, int style) {

		switch (style) {
			case 0: {
				textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "NotoSans-Medium.ttf"));
			}
			break;

			case 1: {
				textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "NotoSans-Regular.ttf"));
			}
			break;

			case 2: {
				textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "NotoSans-Bold.ttf"));
			}
			break;

			case 3: {
				textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "NotoSans-Light.ttf"));
			}
			break;

			case 4: {
				textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
			}
			break;

			case 5: {
				textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
			}
			break;

			case 6: {
				textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf"));
			}
			break;

			case 7: {
				// Same file as code 0, but with style flag 2 (Typeface.ITALIC), so the platform
				// may slant it synthetically.
				textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "NotoSans-Medium.ttf"), 2);
			}
			break;

			default:
				break;
		}
	}


	public void setHtmlText(String string){
		Spanned spanned = Html.fromHtml(string);
		setText(spanned);
	}

	/**
	 * TextView's one-argument form uses sp units, while this override uses dp, so setTextSize(14)
	 * gives 14dp and ignores the user's font scale setting.
	 */
	@Override
	public void setTextSize(float size) {
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
	}
}
