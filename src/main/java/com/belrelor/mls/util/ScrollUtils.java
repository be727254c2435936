package com.belrelor.mls.util;

/**
 * Scroll arithmetic for headers that follow a list.
 */
public class ScrollUtils {

    /**
     * Clamps value into [minValue, maxValue].
     */
    public static float getFloat(float value, float minValue, float maxValue) {
        return Math.min(maxValue, Math.max(minValue, value));
    }
}
