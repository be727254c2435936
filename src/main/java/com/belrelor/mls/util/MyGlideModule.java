/*
 * Glide module that sets a 25 MB LRU memory cache for decoded resources and registers no extra
 * components. It also holds a fixed palette of eight light ColorDrawables, which callers get
 * either at random or by index.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import java.util.Random;

public class MyGlideModule implements GlideModule {

    /**
     * The same ColorDrawable instances go to every caller, so a change made to one returned
     * drawable is seen wherever that instance is used.
     */
    private static ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#f0ede4")),
            new ColorDrawable(Color.parseColor("#f1dace")),
            new ColorDrawable(Color.parseColor("#f4e7d2")),
            new ColorDrawable(Color.parseColor("#ddd6c8")),
            new ColorDrawable(Color.parseColor("#d4d9cf")),
            new ColorDrawable(Color.parseColor("#cddada")),
            new ColorDrawable(Color.parseColor("#b9bdc1")),
            new ColorDrawable(Color.parseColor("#d7cacb"))
    };

    /**
     * Maximum heap size in kilobytes.
     */
    private final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    // 25 MB memory cache
    private final int cacheSize = 1024 * 1024 * 25;

    /**
     * Sets up application wide Glide options.
     *
     * @param context
     * @param builder
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 25 = 26,214,400, and LruResourceCache measures its limit in bytes.
        builder.setMemoryCache(new LruResourceCache(cacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }

    public static ColorDrawable getRandomDrawbleColor() {

        Random random = new Random();
        // nextInt(8) yields 0..7.
        int offset = random.nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[offset];
    }

    public static ColorDrawable getDrawbleColor(int idx) {

       // For example, idx 10 gives the third color. idx must be non-negative for the same sign
       // reason as with %.
       return vibrantLightColorList[idx % vibrantLightColorList.length];
    }
}
