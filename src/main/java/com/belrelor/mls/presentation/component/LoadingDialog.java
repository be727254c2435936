/*
 * Indeterminate progress dialog with a transparent window that shows a frame animation from the
 * app's layout. The animation starts on show and stops on dismiss, and cancelling the dialog
 * reports back to the owning activity.
 */
package com.belrelor.mls.presentation.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.activity.SuperActivity;

public class LoadingDialog extends ProgressDialog {

    private AnimationDrawable animation;

    private Context mContext;

    public LoadingDialog(Context context) {
        super(context);
		mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mls_loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        setIndeterminate(true);
	
		ImageView imageView = (ImageView)findViewById(R.id.iv_animation);
		imageView.setBackgroundResource(R.drawable.mls_animation_loading);

         // Kept so that show and dismiss can start and stop it; it is null until onCreate has run.
         animation = (AnimationDrawable) imageView.getBackground();
         // A click listener makes the overlay view consume taps, and turning sound effects off
         // keeps those taps silent.
         findViewById(R.id.loading_touch).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {

			 }
		 });
		findViewById(R.id.loading_touch).setSoundEffectsEnabled(false);
        // The context passed to the constructor must be a SuperActivity, or this cast throws
        // ClassCastException when the dialog is cancelled.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				((SuperActivity)mContext).OnCancelDialog();
			}
		});
    }

    @Override
    public void show(){
        super.show();

        if (animation != null)
        animation.start();
    }

    @Override
    public void dismiss(){
        if (animation != null)
        animation.stop();
        super.dismiss();
    }
}
