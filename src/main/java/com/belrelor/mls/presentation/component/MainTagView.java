/*
 * Frame layout that inflates main_tags_view into itself and adds tag views to the FlexboxLayout
 * inside it, which wraps them into rows.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.belrelor.mls.R;

public class MainTagView extends FrameLayout {

	private FlexboxLayout mFlexboxLayout;

	public MainTagView(Context context) {
		super(context);
		init(context, null);
	}

	public MainTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public MainTagView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public MainTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Passing this as root attaches the inflated views, which is why findViewById on this view
		// finds fb_tag.
		View.inflate(context, R.layout.main_tags_view, this);
		mFlexboxLayout = (FlexboxLayout)findViewById(R.id.fb_tag);
	}

	/**
	 * This overloads FrameLayout.addView rather than overriding it, so a TagView held in a
	 * View-typed variable goes to the frame, not the flexbox.
	 */
	public void addView(final TagView tagView) {
		mFlexboxLayout.addView(tagView);
	}
}
