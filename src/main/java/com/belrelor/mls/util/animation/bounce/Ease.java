package com.belrelor.mls.util.animation.bounce;

/**
 * Easing curves that EasingProvider computes.
 */
public enum Ease {
    BOUNCE_IN,
    BOUNCE_OUT,
    BOUNCE_IN_OUT
}
