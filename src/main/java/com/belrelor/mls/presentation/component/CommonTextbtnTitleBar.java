/*
 * Title bar with a back icon, a title and two text buttons, configured from XML attributes or
 * setters, which reports taps to one TextbtnTitlebarListener. Setting a button's label also
 * attaches the click handler, and clearing it detaches the handler, so a button reports only while
 * it has a label. Only setBackIcon makes the back area visible and wires it, through a separate
 * listener object. The one-argument constructor does not call init, so no child views are inflated
 * or looked up.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.mls.R;

/**
 * 타이틀, 뒤로가기 아이콘, 텍스트 버튼이 있는 타이틀 바 위젯
 */
public class CommonTextbtnTitleBar extends FrameLayout implements View.OnClickListener {

    private ImageView ivBack;
	private View vBack;

	private TextView tvTitle;
	private TextView tvInner;
	private TextView tvEnd;

	/**
	 * While null, taps are ignored.
	 */
	private TextbtnTitlebarListener titleBarListener;

	public interface TextbtnTitlebarListener {
		void onTitleBackPressed();
		void onTitleInnerTextPressed();
		void onTitleEndTextPressed();
	}

	public CommonTextbtnTitleBar(Context context) {
		super(context);
	}

	public CommonTextbtnTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CommonTextbtnTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Inflates first so the setters find their views, then applies styleable entries by index: 5
	 * title, 0 back icon, 4 inner text, 3 inner color, 2 end text, 1 end color. Each one is
	 * applied only if present. An exception is printed and skips the remaining entries, while
	 * recycle always runs.
	 */
	private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.mls_common_textbtn_titlebar, this);
		vBack = findViewById(R.id.v_back);
        ivBack = findViewById(R.id.iv_back);

		tvTitle = findViewById(R.id.tv_title);

		tvInner = findViewById(R.id.tv_inner);
		tvEnd = findViewById(R.id.tv_end);

		if (attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonTextbtnTitleBar,0, 0);
			try {
				if (a.hasValue(5)) this.setTitle(a.getString(5));
				if (a.hasValue(0)) this.setBackIcon(a.getResourceId(0, Resources.ID_NULL));
				if (a.hasValue(4)) this.setInnerStr(a.getString(4));
				if (a.hasValue(3)) this.setInnerColor(a.getColor(3, Color.BLACK));
				if (a.hasValue(2)) this.setEndStr(a.getString(2));
				if (a.hasValue(1)) this.setEndColor(a.getColor(1, Color.BLACK));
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
			case R.id.tv_inner:
				if(this.titleBarListener != null) {
					this.titleBarListener.onTitleInnerTextPressed();
				}
				break;
			case R.id.tv_end:
				if(this.titleBarListener != null) {
					this.titleBarListener.onTitleEndTextPressed();
				}
				break;
		}
	}
	
	public void setTitleBarListener(TextbtnTitlebarListener titleBarListener) {
		this.titleBarListener = titleBarListener;
	}

	/**
	 * Shows both back views and sets the icon as a background. Until this is called, the back area
	 * has no click handler.
	 */
	public void setBackIcon(int id) {
		vBack.setVisibility(View.VISIBLE);
		ivBack.setVisibility(View.VISIBLE);
		this.ivBack.setBackgroundResource(id);
		vBack.setOnClickListener(backClickListener);
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public void setInnerStr(String title) {
		tvInner.setText(title);
		tvInner.setOnClickListener(this);
	}

	/**
	 * Removes the handler, so taps on the empty label report nothing.
	 */
	public void clearInnerStr() {
		tvInner.setText("");
		tvInner.setOnClickListener(null);
	}

	public void setEndStr(String title) {
		tvEnd.setText(title);
		tvEnd.setOnClickListener(this);
	}

	public void clearEndStr() {
		tvEnd.setText("");
		tvEnd.setOnClickListener(null);
	}

	public void setInnerColor(int color) {
		tvInner.setTextColor(color);
	}

	public void setEndColor(int color) {
		tvEnd.setTextColor(color);
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * init calls setBackIcon.
	 */
	private OnClickListener backClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if(titleBarListener != null) {
				titleBarListener.onTitleBackPressed();
			}
		}
	};

}
