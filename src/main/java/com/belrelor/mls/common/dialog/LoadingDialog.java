/*
 * Shows a transparent, untitled dialog whose only content is a frame animation. The animation
 * starts when the dialog is shown and stops when it is dismissed, and touching outside the dialog
 * cancels it.
 */
package com.belrelor.mls.common.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.belrelor.mls.editor.R;

public class LoadingDialog extends BaseDialog {

    /**
     * Taken from the background of the inflated image view and cast to a frame animation; show and
     * dismiss start and stop it.
     */
    private AnimationDrawable animation;

    public LoadingDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.ed_loading_dialog, null);
        // Window features must be requested before setContentView, which is why the content view
        // is set last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_animation);
        imageView.setBackgroundResource(R.drawable.ed_animation);

        animation = (AnimationDrawable) imageView.getBackground();
        setContentView(view);
    }

    @Override
    public void show() {
        // The animation is started only after the window has been shown.
        super.show();
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void dismiss() {
        if (animation != null) {
            animation.stop();
        }
        super.dismiss();
    }
}
