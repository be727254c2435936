/*
 * Shows a progress dialog that a touch outside cannot dismiss, in one of two modes. The step
 * constructor shows a bar and a percent label, and increaseProgress advances them. The title
 * constructor hides both and shows a title with an icon above it. Because it sets the step count
 * to zero, increaseProgress does nothing in that mode.
 */
package com.belrelor.mls.common.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrelor.mls.editor.R;
import com.belrelor.mls.util.Log.LogMLS;

public class UploadDialog extends BaseDialog {

    private ProgressBar mProgressBar;
    private TextView mPercentLabel, mUploadProcessLabel;

    /**
     * Zero turns increaseProgress into a no-op.
     */
    private int mMaxStep = 0;

    public UploadDialog(Context context, int maxStep, int iconResId) {
        super(context);

        mMaxStep = maxStep;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // In step mode the back key cannot cancel either; the title mode only blocks outside
        // touches.
        setCancelable(false);

        View view = View.inflate(getContext(), R.layout.x_editor_upload_dialog, null);
        setContentView(view);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(R.color.x_theme_color), PorterDuff.Mode.SRC_IN);
        // The bar runs from 0 to 100, the same range as the percent that increaseProgress shows.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);

        mPercentLabel = (TextView) view.findViewById(R.id.percentLabel);
    }

    public UploadDialog(Context context, String title, int iconResId) {
        super(context);

        mMaxStep = 0;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        View view = View.inflate(getContext(), R.layout.x_editor_upload_dialog, null);
        setContentView(view);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(R.color.x_theme_color), PorterDuff.Mode.SRC_IN);
        mProgressBar.setVisibility(View.GONE);

        mPercentLabel = (TextView) view.findViewById(R.id.percentLabel);
        mPercentLabel.setVisibility(View.GONE);

        mUploadProcessLabel = (TextView) view.findViewById(R.id.upload_description);
        mUploadProcessLabel.setText(title);

        mUploadProcessLabel.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
    }

    /**
     * Number of increaseProgress calls so far; it is read before being incremented, so the first
     * call shows 0.
     */
    private int mIncreaseProgress = 0;

    public void increaseProgress() {

        if (mMaxStep != 0) {
            // Integer division: with maxStep 4, the first four calls show 0 and the fifth shows 1,
            // and the label stops at 99.
            mProgressBar.setProgress(mIncreaseProgress / mMaxStep);
            int percent = (mIncreaseProgress / mMaxStep) > 99 ? 99 : (mIncreaseProgress / mMaxStep);

            LogMLS.d("NHM", "" + mIncreaseProgress);
            mPercentLabel.setText(String.valueOf(percent) + " %");
            mIncreaseProgress++;

        }
    }

}
