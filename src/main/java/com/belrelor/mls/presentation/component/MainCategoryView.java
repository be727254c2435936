/*
 * Frame layout that inflates main_category_view into itself and keeps its title text view. The
 * title comes from the first attribute of its styleable set, or later from setTitle.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belrelor.mls.R;

public class MainCategoryView extends FrameLayout {

	private MLTextView mTV_Title;

	public MainCategoryView(Context context) {
		super(context);
		init(context, null);
	}

	public MainCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public MainCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public MainCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		View layout = View.inflate(context, R.layout.main_category_view, this);
		mTV_Title = (MLTextView)layout.findViewById(R.id.tv_title);
		// Without attrs the title keeps the visibility set in the layout file.
		if (attrs != null) {

			TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MainCategoryView, 0, 0);

			try {
				String title = array.getString(0);
				// A missing or empty title attribute hides the text view with GONE, so it takes no
				// space.
				if(title != null && title.length() > 0) {
					setTitle(title);
					mTV_Title.setVisibility(VISIBLE);
				} else {
					mTV_Title.setVisibility(GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				array.recycle();
			}
		}
	}

	/**
	 * Only the text changes here, so a view inflated with no title stays GONE after this call.
	 */
	public void setTitle(final String title) {
		mTV_Title.setText(title);
	}
}
