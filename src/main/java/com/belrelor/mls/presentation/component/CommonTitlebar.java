/*
 * Title bar with a title and three icon buttons (back, inner, end), configured from XML attributes
 * or setters, which reports taps to one TitleBarListener. Each icon setter sets its image as a
 * background and makes the surrounding v_ area call onClick, which maps the tapped id to the
 * matching listener method. The one-argument constructor does not call init, so no views are
 * inflated or looked up.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.mls.R;

public class CommonTitlebar extends FrameLayout implements View.OnClickListener {
	private View vgContainer;
	private TextView tvTitle;
	private ImageView ivBack;
	private ImageView ivInner;
	private ImageView ivEnd;

	private View vBack;
	private View vInner;
	private View vEnd;

	private TitleBarListener titleBarListener;

	public interface TitleBarListener {
		void onTitleBackPressed();
		void onTitleInnerBtnPressed();
		void onTitleEndBtnPressed();
	}

	public CommonTitlebar(Context context) {
		super(context);
	}

	public CommonTitlebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CommonTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Inflates before reading attributes so the setters find their views. Styleable entries by
	 * index are 0 back icon, 2 inner icon, 1 end icon and 3 title, each applied only if present.
	 * An exception is printed and skips the rest, while recycle always runs.
	 */
	private void init(Context context, AttributeSet attrs) {
		View.inflate(context, R.layout.mls_common_titlebar, this);
		vgContainer = findViewById(R.id.vg_container);

		tvTitle = findViewById(R.id.tv_title);
		vBack = findViewById(R.id.v_back);
		ivBack = findViewById(R.id.iv_back);
		vInner = findViewById(R.id.v_inner);
		ivInner = findViewById(R.id.iv_inner);
		vEnd = findViewById(R.id.v_end);
		ivEnd = findViewById(R.id.iv_end);

		if (attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonTitlebar, 0, 0);
			try {
				if (a.hasValue(0)) this.setBackIcon(a.getResourceId(0, Resources.ID_NULL));
				if (a.hasValue(2)) this.setInnerIcon(a.getResourceId(2, Resources.ID_NULL));
				if (a.hasValue(1)) this.setEndIcon(a.getResourceId(1, Resources.ID_NULL));
				if (a.hasValue(3)) this.setTitle(a.getString(3));
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				a.recycle();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back :
			case R.id.v_back :
				if(this.titleBarListener != null) {
					this.titleBarListener.onTitleBackPressed();
				}
				break;
			case R.id.iv_inner :
			case R.id.v_inner :
				if(this.titleBarListener != null) {
					this.titleBarListener.onTitleInnerBtnPressed();
				}
				break;
			case R.id.iv_end :
			case R.id.v_end :
				if(this.titleBarListener != null) {
					this.titleBarListener.onTitleEndBtnPressed();
				}
				break;
		}
	}

	public void setTitleBarListener(TitleBarListener titleBarListener) {
		this.titleBarListener = titleBarListener;
	}

	public void setTitle(String title) {
		this.tvTitle.setText(title);
	}

	/**
	 * The icon is set as a background, and the area's handler is added at the same time. Calling
	 * again just replaces both.
	 */
	public void setBackIcon(int id) {
		ivBack.setBackgroundResource(id);
		vBack.setOnClickListener(this);
	}

	public void setInnerIcon(int id) {
		ivInner.setBackgroundResource(id);
		vInner.setOnClickListener(this);
	}

	public void setEndIcon(int id) {
		ivEnd.setBackgroundResource(id);
		vEnd.setOnClickListener(this);
	}
}
