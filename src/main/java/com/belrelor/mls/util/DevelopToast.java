/*
 * Shows a short toast with the developing string resource in the given context.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.widget.Toast;

import com.belrelor.mls.R;

public class DevelopToast {
	
	public static void show(Context context) {
		Toast.makeText(context, context.getString(R.string.developing), Toast.LENGTH_SHORT).show();
	}
}
