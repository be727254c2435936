/*
 * A fixed-height bar that shows one entry of a string-array resource at a time in a text view,
 * tinted with a colour read from a string resource. The constructor looks up the array, the
 * colour, the layout and the view ids by name through ResourceUtil, inflates the layout into
 * itself and shows the first entry. next steps through the array cyclically, reset goes back to
 * the first entry, and setText shows any text; these three act only while the text view is shown.
 * After releaseViews, each of these methods and setVisible returns without acting.
 */
package com.pririra.launcher.visualars;

import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.util.ResourceUtil;

import app.core.JsonConfig;
import app.core.StringUtil2;

public class VARSBottomLayout extends LinearLayout
{
	/**
	 * Passed to LayoutParams as raw pixels, so the bar is 30 px tall whatever the screen density.
	 */
	private static final int BAR_HEIGHT = 30;
	private TextView textView;
	private String[] messages;
	/**
	 * Index of the entry on screen; next keeps it within 0 to messages.length - 1.
	 */
	private int currentIndex = 0;
	private LinearLayout contentLayout;
	private FrameLayout container;
	private String textColor;

	public void reset()
	{
        if (textView == null) {
			return;
		}

        if (!textView.isShown()) {
			return;
		}

        this.currentIndex=0;
        // This needs at least one entry in messages, because index 0 of an empty array throws.
        this.textView.setText(messages[this.currentIndex]);

	}

	public void releaseViews()
	{
        // The null checks elsewhere turn later calls into no-ops; messages and contentLayout are
        // kept.
        textView = null;
        container = null;
	}

	public void next()
	{
        if (textView == null) {
			return;
		}

        if (!textView.isShown()) {
			return;
		}

        // With three messages the index runs 0, 1, 2; then 3 equals the length and wraps back to
        // 0.
        this.currentIndex++;
		if(this.currentIndex == this.messages.length){
			this.currentIndex = 0;
		}
		this.textView.setText(this.messages[this.currentIndex]);
	}

	public VARSBottomLayout(Context context)
	{
		super(context);

		int messagesRes = ResourceUtil.getIdentifier(context, StringUtil2.decodeString(""), JsonConfig.xorDecode(""));
		messages = context.getResources().getStringArray(messagesRes);

		int colorRes = ResourceUtil.getIdentifier(context, StringUtil2.decodeString(""), JsonConfig.xorDecode(""));
		// The value must be in a form Color.parseColor accepts, such as #RRGGBB, or the
		// constructor throws below.
		textColor = context.getResources().getString(colorRes);

		WindowManager wm = (WindowManager) context.getSystemService(StringUtil2.decodeString(""));
		Display display = wm.getDefaultDisplay();
		int sw = display.getWidth();

		LinearLayout.LayoutParams thisParams = new LinearLayout.LayoutParams(sw, BAR_HEIGHT);
		this.setLayoutParams(thisParams);

		int resId = ResourceUtil.getIdentifier(context, JsonConfig.xorDecode(""), StringUtil2.decodeString(""));

		LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the XML root's layout params are applied and the view is then
        // added explicitly.
        this.container = ((FrameLayout)inflater.inflate(resId, this, false));
        addView(container);

        int contentLayoutId = ResourceUtil.getIdentifier(context, JsonConfig.xorDecode(""), StringUtil2.decodeString(""));
        // findViewById searches this view's children, so these lookups must come after addView.
        contentLayout = (LinearLayout) findViewById(contentLayoutId);

        int textId = ResourceUtil.getIdentifier(context, JsonConfig.xorDecode(""), StringUtil2.decodeString(""));
        textView = (TextView) findViewById(textId);
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(Color.parseColor(textColor));
        textView.setText(this.messages[this.currentIndex]);
        // A TextView with marquee ellipsizing scrolls only while selected.
        textView.setSelected(true);

	}

	public void setVisible(boolean visible)
	{
        if (textView == null) {
			return;
		}

		// INVISIBLE keeps the text's layout space, unlike GONE.
		int visibility = visible ? View.VISIBLE: View.INVISIBLE;
		this.textView.setVisibility(visibility);
	}

	public void setText(String text)
	{
        if (textView == null) {
			return;
		}

        // isShown is true only when this view and all its ancestors are visible and attached to a
        // window.
        if (!textView.isShown()) {
			return;
		}

		this.textView.setText(text);
	}

}
