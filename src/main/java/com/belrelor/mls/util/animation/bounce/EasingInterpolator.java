/*
 * Adapts a fixed Ease to Android's Interpolator by passing each input fraction to
 * EasingProvider.get together with that ease.
 */
package com.belrelor.mls.util.animation.bounce;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        return EasingProvider.get(ease, input);
    }

    public Ease getEase() {
        return ease;
    }
}
