/*
 * Gives an ImageView a press effect. On ACTION_DOWN it leaves a Crittercism breadcrumb and shrinks
 * the view to 96% over 50 ms. 200 ms after the press it scales the view back to full size over 50
 * ms, whenever the finger lifts. The listener returns false, so the touch is not consumed and the
 * view's own touch and click handling still runs.
 */
package com.belrelor.mls.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.crittercism.app.Crittercism;

public class ImageButtonUtil {

    public static void btnClickAnimation(final ImageView imageView) {
        // Replaces any touch listener already set on this view.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Crittercism.leaveBreadcrumb("HomeFragment click anim button ");
                        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(imageView, "scaleX", 0.96f);
                        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(imageView, "scaleY", 0.96f);

                        scaleXDown.setDuration(50);
                        scaleYDown.setDuration(50);

                        AnimatorSet scaleDown = new AnimatorSet();
                        // play().with() starts both axes together, so the view shrinks evenly.
                        scaleDown.play(scaleXDown).with(scaleYDown);

                        scaleDown.start();

                        // new Handler() binds to the calling thread's Looper, so the restore runs
                        // on the thread that delivered the touch. Each ACTION_DOWN posts its own
                        // restore, timed from the press.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f);
                                ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f);

                                scaleXUp.setDuration(50);
                                scaleYUp.setDuration(50);

                                AnimatorSet scaleUp = new AnimatorSet();
                                scaleUp.play(scaleXUp).with(scaleYUp);

                                scaleUp.start();
                            }
                        }, 200);
                        break;
                }
                return false;
            }
        });
    }
}
