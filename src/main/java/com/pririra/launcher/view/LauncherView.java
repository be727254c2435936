/*
 * Shows an empty full-screen layout and, when the starting intent carries true under
 * VIBRATE_EXTRA_KEY, runs one 300 ms vibration at default amplitude on API 26 and above. onCreate
 * and onNewIntent repeat the same steps, so a re-delivered intent also resets the content view and
 * can vibrate again. onStop finishes the activity, so it lives only while it is on screen.
 */
package com.pririra.launcher.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.LinearLayout;

import com.pririra.util.PririraLog;

import app.core.CallOverlay;
import app.core.LogTags;

public class LauncherView extends Activity
{
	/**
	 * Key read by both onCreate and onNewIntent; it is a public non-final static, so the sender
	 * must build its intent with the same value this field holds.
	 */
	public static String VIBRATE_EXTRA_KEY = LogTags.decode("");

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PririraLog.d(CallOverlay.decode(""), LogTags.decode(""));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout layout = null;
		layout = new LinearLayout(LauncherView.this);
		layout.setLayoutParams(params);
		setContentView(layout);
		// A missing extra defaults to false, which means no vibration.
		boolean shouldVibrate = getIntent().getBooleanExtra(VIBRATE_EXTRA_KEY, false);
		if (shouldVibrate == true)
		{
			Vibrator vb = (Vibrator) this.getSystemService(CallOverlay.decode(""));
			try
			{
				// VibrationEffect exists only from API 26, so on older levels this branch is
				// skipped and nothing vibrates.
				if (Build.VERSION.SDK_INT >= 26)
				{
					VibrationEffect effect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE);
					vb.vibrate(effect);
					PririraLog.d(LogTags.decode(""), CallOverlay.decode(""));
				}
			}
			catch (Exception e)
			{
				// Any exception from the vibrator call is logged and swallowed, so the activity
				// keeps running.
				PririraLog.printStackTrace(e);
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		PririraLog.d(CallOverlay.decode(""), LogTags.decode(""));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout layout = null;
		layout = new LinearLayout(LauncherView.this);
		layout.setLayoutParams(params);
		setContentView(layout);
		// Reads the intent passed in, because getIntent() still returns the one the activity was
		// first started with.
		boolean shouldVibrate = intent.getBooleanExtra(VIBRATE_EXTRA_KEY, false);
		if (shouldVibrate == true)
		{
			Vibrator vb = (Vibrator) this.getSystemService(CallOverlay.decode(""));
			try
			{
				if (Build.VERSION.SDK_INT >= 26)
				{
					VibrationEffect effect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE);
					vb.vibrate(effect);
					PririraLog.d(LogTags.decode(""), CallOverlay.decode(""));
				}
			}
			catch (Exception e)
			{
				PririraLog.printStackTrace(e);
			}
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Finishing here destroys the activity as soon as it leaves the screen, so a later launch
		// starts a fresh instance.
		finish();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
