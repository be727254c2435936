/*
 * A frame animation drawable that reports, once per instance, when its last frame is shown.
 * Overriding selectDrawable checks each frame switch, and the first time the final index is
 * selected the stored listener, if one is set, is called.
 */
package com.belrelor.mls.util.animation;

import android.graphics.drawable.AnimationDrawable;

public class FrameAnimationDrawable extends AnimationDrawable {

    /**
     * Set on the first arrival at the last frame and never cleared, so the listener fires at most
     * once even if the animation loops or restarts.
     */
    private boolean finished = false;
    public interface OnAnimationFinishListener {
        void onAnimationFinished();
    }
    private OnAnimationFinishListener onAnimationFinished;

    public OnAnimationFinishListener getOnAnimationFinished() {
        return onAnimationFinished;
    }

    public void setOnAnimationFinished(OnAnimationFinishListener onAnimationFinished) {
        this.onAnimationFinished = onAnimationFinished;
    }

    @Override
    public boolean selectDrawable(int idx) {
        boolean ret = super.selectDrawable(idx);
        // The idx != 0 test means a one-frame animation never fires; with 5 frames, only idx 4
        // triggers.
        if (idx != 0 && idx == getNumberOfFrames()-1) {
            if (!finished) {
                finished = true;
                if (onAnimationFinished != null) {
                    onAnimationFinished.onAnimationFinished();
                }
            }
        }
        return ret;
    }
}
