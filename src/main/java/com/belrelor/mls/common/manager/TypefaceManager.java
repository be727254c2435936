/*
 * Process-wide cache of typefaces loaded from the app's assets, keyed by asset path, so each font
 * file is loaded once after it first succeeds.
 */
package com.belrelor.mls.common.manager;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceManager {

    private final static TypefaceManager sInstance = new TypefaceManager();
    private final Map<String, Typeface> mTypefaceMap = new HashMap<String, Typeface>();

    private TypefaceManager() {

    }

    public static TypefaceManager getInstance() {
        return sInstance;
    }

    public Typeface getTypeface(Context context, String type) {

        Typeface typeface = mTypefaceMap.get(type);
        if (typeface == null) {
            context = context.getApplicationContext();

            try {
                typeface = Typeface.createFromAsset(context.getAssets(), type);
                mTypefaceMap.put(type, typeface);
            } catch (Exception e) {
                typeface = Typeface.DEFAULT;
            }
        }

        return typeface;
    }

}
