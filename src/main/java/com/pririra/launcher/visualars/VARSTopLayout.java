/*
 * A fixed-height overlay bar with a logo, a seek bar and a toggle button, inflated from a layout
 * resource found by name. The seek bar and toggle listeners receive this layout. The static
 * sendMessage and sendMessageWithData let outside code post MSG_PLAY, MSG_SEEK, MSG_STOP or other
 * codes to the Handler supplied through setHandler; messages are dropped while no handler is set.
 * setProgress maps a 0 to 1 fraction onto the seek bar, and the two visibility methods switch the
 * logo, seek bar and toggle image together. release clears every reference, after which those
 * methods return without acting.
 */
package com.pririra.launcher.visualars;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pririra.util.ResourceUtil;

import app.core.OverlayStyle;
import app.core.SeekBarListener;
import app.core.ToggleClickListener;

public class VARSTopLayout extends LinearLayout
{
	/**
	 * Raw pixels passed to LayoutParams, not scaled by density.
	 */
	private static final int LAYOUT_HEIGHT = 84;
	/**
	 * Message codes sent to the handler's owner; the three values are distinct so they can be told
	 * apart in handleMessage.
	 */
	public static final int MSG_PLAY = 40001;
	public static final int MSG_SEEK = 40002;
	public static final int MSG_STOP = 40003;
	private Context context;
	private FrameLayout rootView;
	private ImageView logoView;
	private SeekBar progressBar;
	private ImageButton toggleButton;
	private Handler handler;

	/**
	 * Unlike setVisible, this leaves the toggle button on screen and only swaps its image.
	 */
	public void setControlsVisible(boolean visible)
	{
        // All three are null after release, so the call does nothing then.
        if ((this.logoView == null) || (this.progressBar == null) || (this.toggleButton == null)) {
			return;
		}

        int visibility = View.INVISIBLE;
        int imgResourceId = 0;
        if (visible) {

        	visibility = View.VISIBLE;
        	imgResourceId = ResourceUtil.getIdentifier(this.context, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));

        }
        else {

        	imgResourceId = ResourceUtil.getIdentifier(this.context, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));

        }

        this.logoView.setVisibility(visibility);
        this.progressBar.setVisibility(visibility);

        this.toggleButton.setImageResource(imgResourceId);

	}

	private void postMessage(int what, Object obj)
	{
		if (this.handler != null) {

			// Message.obtain takes a message from the shared pool and targets it at the handler;
			// sendMessage queues it on that handler's looper thread.
			Message msg = Message.obtain(this.handler, what, obj);
			this.handler.sendMessage(msg);

		}
	}

	private void postMessage(int what)
	{
		postMessage(what, null);
	}

	public VARSTopLayout(Context mainContext)
	{
		super(mainContext);

		this.context = mainContext;

		WindowManager wm = (WindowManager) mainContext.getSystemService(OverlayStyle.decodeString(""));
		Display display = wm.getDefaultDisplay();
		// Pixel width of the default display, so the bar spans the screen.
		int sw = display.getWidth();

		LinearLayout.LayoutParams thisParams = new LinearLayout.LayoutParams(sw, LAYOUT_HEIGHT);
		this.setLayoutParams(thisParams);

		int resId = ResourceUtil.getIdentifier(mainContext, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));

		LayoutInflater inflater = LayoutInflater.from(mainContext);
        // attachToRoot is false so the XML root's params apply; the view is then added explicitly,
        // and the findViewById calls below depend on that.
        this.rootView = ((FrameLayout)inflater.inflate(resId, this, false));
        addView(this.rootView);

        int logoViewId = ResourceUtil.getIdentifier(mainContext, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));
        this.logoView = ((ImageView)findViewById(logoViewId));
        this.logoView.setVisibility(View.VISIBLE);

        int progressBarId = ResourceUtil.getIdentifier(mainContext, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));
        this.progressBar = ((SeekBar)findViewById(progressBarId));
        this.progressBar.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= 21) {

        	// setSplitTrack exists from API 21; false draws the track unbroken under the thumb
        	// instead of leaving a gap around it.
        	this.progressBar.setSplitTrack(false);

        }

        this.progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        int toggleResId = ResourceUtil.getIdentifier(mainContext, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));
        this.toggleButton = ((ImageButton)findViewById(toggleResId));

        int imgResId = ResourceUtil.getIdentifier(mainContext, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));
        this.toggleButton.setImageResource(imgResId);

        this.toggleButton.setOnClickListener(new ToggleClickListener(this));

	}

	public void setVisible(boolean visible)
	{
        if ((this.logoView == null) || (this.progressBar == null) || (this.toggleButton == null)) {
			return;
		}

		// Starts as hidden; the toggle image and visibility are chosen together below.
		int visibility = View.INVISIBLE;
		int imgResourceId = 0;
		if (visible)
		{
			visibility = View.VISIBLE;
			imgResourceId = ResourceUtil.getIdentifier(this.context, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));
		}
		else
		{
			imgResourceId = ResourceUtil.getIdentifier(this.context, OverlayStyle.decodeString(""), OverlayStyle.decodeString(""));
		}

        this.logoView.setVisibility(visibility);
		this.progressBar.setVisibility(visibility);

		this.toggleButton.setImageResource(imgResourceId);
		// Unlike setControlsVisible, this also hides the toggle button itself.
		this.toggleButton.setVisibility(visibility);
	}

	public void setProgress(float progress)
	{
		// The fraction is scaled and truncated, so 0.37 gives 37 and 0.999 gives 99; this assumes
		// the seek bar's max is 100.
		int progressPercent = (int)(progress * 100.0F);
		this.progressBar.setProgress(progressPercent);
	}

	public void setHandler(Handler mainHandler)
	{
		// Messages posted before this call, or with null, are dropped by postMessage.
		this.handler = mainHandler;
	}

	public void release()
	{
        this.handler = null;
        this.context = null;
        this.logoView = null;
        this.progressBar = null;
        this.toggleButton = null;
        this.rootView = null;
	}

	/**
	 * Static entry points that let outside classes reach the private postMessage overloads for a
	 * given layout.
	 */
	public static void sendMessage(VARSTopLayout self, int what) {
		self.postMessage(what);
	}

	public static void sendMessageWithData(VARSTopLayout self, int what, Object obj) {
		self.postMessage(what, obj);
	}

}
