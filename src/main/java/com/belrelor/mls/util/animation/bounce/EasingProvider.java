/*
 * Turns a linear progress value into a bounce easing. bounceOut is the base curve, and the other
 * two cases either mirror it or join two halves of it.
 */
package com.belrelor.mls.util.animation.bounce;

/**
 * Maps animation progress 0..1 onto an easing curve. The bounce curves reach 1 in four
 * shrinking hops.
 */
public class EasingProvider {

    public static float get(Ease ease, float input) {
        switch (ease) {
            case BOUNCE_IN:
                // Runs bounceOut backwards and flips it: at input 0.25 this gives 1 -
                // bounceOut(0.75), about 1 - 0.973 = 0.027.
                return 1f - bounceOut(1f - input);
            case BOUNCE_IN_OUT:
                // Each half is squeezed into half the time and half the height, and the second
                // half starts at exactly 0.5 at input 0.5.
                return input < 0.5f
                        ? (1f - bounceOut(1f - input * 2f)) / 2f
                        : bounceOut(input * 2f - 1f) / 2f + 0.5f;
            case BOUNCE_OUT:
            default:
                return bounceOut(input);
        }
    }

    private static float bounceOut(float t) {
        // Four parabolas with factor 7.5625 (2.75 squared), each meeting 1 at its segment edges.
        // Each later one dips less below 1, to 0.75, 0.9375 and 0.984375.
        if (t < 1f / 2.75f) {
            return 7.5625f * t * t;
        } else if (t < 2f / 2.75f) {
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        } else {
            t -= 2.625f / 2.75f;
            return 7.5625f * t * t + 0.984375f;
        }
    }
}
