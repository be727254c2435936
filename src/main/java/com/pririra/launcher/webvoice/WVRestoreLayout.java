package com.pririra.launcher.webvoice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririra.launcher.LauncherLinker;
import com.pririra.util.PririraLog;
import com.pririra.util.ResourceUtil;

import app.core.Event2;
import app.core.LogTags;
import app.core.StringUtil2;

public class WVRestoreLayout extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

	private Context m_context;

	private RelativeLayout m_buttonLayout, m_errorLayout;

	private Handler m_eventHandler = null;
	private Handler m_restoreHandler = null;

	private Button m_restoreButton;

	private ImageView m_closeImage;

	private LinearLayout.LayoutParams m_layoutParams;

	private TextView m_messageText;

	private int m_touchStartX = 0;
	private int m_touchStartY = 0;
	private int m_lastTouchX = 0;
	private int m_lastTouchY = 0;

	private AnimationDrawable m_animation = null;

	private void sendEventCode(int eventCode) {
		sendEvent(eventCode, null);
	}

	private void sendEvent(int aEventCode, Object aData) {
		if (m_eventHandler == null) {
			return;
		}

		Message msg = Message.obtain(m_eventHandler, aEventCode, aData);
		m_eventHandler.sendMessage(msg);
	}

	public void initViews() {

		LayoutInflater inflater = LayoutInflater.from(m_context);

		int m_layout_id = ResourceUtil.getIdentifier(m_context, LogTags.get(""), LauncherLinker.decode(""));

		m_buttonLayout = (RelativeLayout) inflater.inflate(m_layout_id, this, false);
		m_restoreButton = (Button) m_buttonLayout.findViewById(ResourceUtil.getIdentifier(m_context, LogTags.get(""), LauncherLinker.decode("")));
		m_restoreButton.setTag((int) (100));

		m_restoreButton.setOnClickListener(this);
		m_restoreButton.setOnTouchListener(this);

		m_buttonLayout.setVisibility(View.VISIBLE);

		m_animation = (AnimationDrawable) m_restoreButton.getBackground();

		addView(m_buttonLayout);

		PririraLog.d(LogTags.get(""), LauncherLinker.decode(""));

		// 에러 메세지 View
		int errorLayoutId = ResourceUtil.getIdentifier(m_context, LogTags.get(""), LauncherLinker.decode(""));

		m_errorLayout = (RelativeLayout) inflater.inflate(errorLayoutId, this, false);
		m_errorLayout.setLayoutParams(new RelativeLayout.LayoutParams(getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
		m_messageText = (TextView) m_errorLayout.findViewById(ResourceUtil.getIdentifier(m_context, LogTags.get(""), LauncherLinker.decode("")));
		m_closeImage = (ImageView) m_errorLayout.findViewById(ResourceUtil.getIdentifier(m_context, LogTags.get(""), LauncherLinker.decode("")));
		m_closeImage.setOnClickListener(this);

		addView(m_errorLayout);
	}

	private int getScreenWidth() {
		final WindowManager windowManager = (WindowManager) m_context.getSystemService(LauncherLinker.decode(""));
		final DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		return width;
	}

	public WVRestoreLayout(Context context, Handler handler) {
		super(context);

		setSystemUiVisibility(0);

		if (context == null || handler == null) {
			return;
		}

		m_context = context;
		m_eventHandler = handler;
		initViews();
	}

	public void setRestoreHandler(Handler handler) {
		if (handler == null) {
			return;
		}
		m_restoreHandler = handler;
	}

	@Override
	public void onClick(View v) {

		PririraLog.d(LauncherLinker.decode(""), LogTags.get(""));

		int id = v.getId();

		if (v == m_restoreButton) {
			sendEventCode(1002);
		} else if (id == ResourceUtil.getIdentifier(m_context, LauncherLinker.decode(""), LogTags.get(""))) {
			sendEventCode(1003);
		}
	}

	public void stopAnimation() {
		if (m_animation == null) {
			return;
		}
		if (!m_animation.isRunning()) {
			return;
		}
		m_animation.stop();
	}

	public void startAnimation() {
		if (m_animation == null) {
			return;
		}
		if (m_animation.isRunning()) {
			return;
		}
		m_animation.start();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v != m_restoreButton) {
			return false;
		}
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			m_touchStartX = x;
			m_touchStartY = y;
			m_lastTouchX = x;
			m_lastTouchY = y;
			break;

		case MotionEvent.ACTION_UP:
			sendTouchEvent(2001, x, y);
			break;

		case MotionEvent.ACTION_MOVE:
			int dX = x - m_lastTouchX;
			int dY = y - m_lastTouchY;

			m_lastTouchX = x;
			m_lastTouchY = y;
			sendTouchEvent(2002, dX, dY);
			break;
		}

		return false;
	}

	private void sendTouchEvent(int aEventCode, int dX, int dY) {

		if (m_restoreHandler == null) {
			return;
		}

		Message msg = Message.obtain(m_restoreHandler, aEventCode, dX, dY);

		m_restoreHandler.sendMessage(msg);
	}

	public void showButtonLayout() {
		if (m_errorLayout == null || m_buttonLayout == null) {
			return;
		}
		m_buttonLayout.setVisibility(View.VISIBLE);
		m_errorLayout.setVisibility(View.GONE);
	}

	public void showErrorLayout() {

		if (m_errorLayout == null || m_buttonLayout == null) {
			return;
		}
		try {
			m_buttonLayout.setVisibility(View.GONE);
			m_errorLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			PririraLog.printStackTrace(e);
		}
	}

	public void showErrorMessage(Event2 event) {
		if (m_errorLayout == null || m_buttonLayout == null) {
			return;
		}

		String errorMessage = event.getData().getMessage();

		if (StringUtil2.isEmpty(errorMessage)) {
			return;
		}
		PririraLog.d(LauncherLinker.decode(""), LogTags.get("") + errorMessage);

		if (m_messageText == null) {
			int m_layout_id = ResourceUtil.getIdentifier(m_context, LauncherLinker.decode(""), LogTags.get(""));
			m_messageText = (TextView) WVRestoreLayout.this.findViewById(m_layout_id);
		}

		try {
			m_messageText.setText(errorMessage);

			m_buttonLayout.setVisibility(View.GONE);
			m_errorLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			PririraLog.printStackTrace(e);
		}
	}

	public void release() {
		m_eventHandler = null;
		m_context = null;
		m_restoreHandler = null;
		m_buttonLayout = null;
		m_errorLayout = null;
		if (m_animation != null) {
			if (m_animation.isRunning()) {
				m_animation.stop();
			}
			m_animation = null;
		}
	}

	private int dpToPx(final float dp) {
		return (int) (dp * m_context.getResources().getDisplayMetrics().density);
	}
}
