/*
 * Process-wide cache of fonts loaded from the app's assets by asset path, so each font file is
 * read once and the same Typeface object is reused on later calls.
 */
package com.belrelor.mls.message.manager;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceManager {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final TypefaceManager sInstance = new TypefaceManager();
    private final Map<String, Typeface> mTypefaceMap = new HashMap<>();

    private TypefaceManager() {

    }

    public static TypefaceManager getInstance() {
        return sInstance;
    }

    /**
     * Returns the cached Typeface for the asset path, or loads and caches it on a miss; a load
     * failure returns Typeface.DEFAULT without caching it, so the next call tries to load the file
     * again.
     */
    public Typeface getTypeface(Context context, String typefaceName) {
        Typeface typeface = mTypefaceMap.get(typefaceName);
        if (typeface == null) {
            // The application context gives the same assets whichever Activity or other context
            // the caller passes.
            Context applicationContext = context.getApplicationContext();
            try {
                typeface = Typeface.createFromAsset(applicationContext.getAssets(), typefaceName);
                mTypefaceMap.put(typefaceName, typeface);
            } catch (Exception e) {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }

}
