/*
 * Inflates a list item layout with the parent's context and layout params, without attaching it.
 */
package com.belrelor.mls.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    public static View inflateItemView(ViewGroup parent, int resId) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }
}
