/*
 * Hosts the message screens inside a shared toolbar layout and shows or hides a loading dialog
 * around network work. Subclasses call setContentView(int, int) instead of the single-argument
 * form: it installs the toolbar frame, inflates the screen layout into its container, and wires
 * the send and back buttons. showLoadingDialog stores a cancel listener that OnCancelDialog later
 * forwards to. hideLoadingDialog drops the dialog so that the next show builds a new one.
 */
package com.belrelor.mls.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.component.LoadingDialog;
import com.belrelor.mls.util.network.NetworkUtil;

public class ToolbarActivity extends BaseActivity {

    /**
     * Toolbar type values passed to setContentView(int, int); only the main type makes the send
     * button visible there.
     */
    public static final int TOOLBAR_TYPE_MAIN = 0;

    public static final int TOOLBAR_TYPE_PUSH = 1;

    public static final int TOOLBAR_TYPE_MODAL = 2;

    private LoadingDialog mLoading;

    /**
     * Set on each showLoadingDialog call and replaced by the next one, so OnCancelDialog reaches
     * only the most recent caller's listener.
     */
    private SuperActivity.OnCancelLoadingDialog mListener;

    /**
     * Holds the toolbarType given to the last setContentView(int, int) call.
     */
    public int mCurrentType;

    private static Activity current;

    /**
     * When the device is offline the method returns before storing the listener, so no dialog
     * appears and an earlier listener stays in place.
     */
    public void showLoadingDialog(SuperActivity.OnCancelLoadingDialog listener) {
        if (!NetworkUtil.isConnected(this)) {
            return;
        }

        // Showing a dialog on a finishing or destroyed activity would fail to attach a window, so
        // the call is skipped.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }

        mListener = listener;

        // The dialog is built lazily and reused while it exists; hideLoadingDialog nulls it, so
        // the next call after a hide creates a fresh one.
        if (mLoading == null) {
            mLoading = new LoadingDialog(this);
        }
        mLoading.show();
    }

    public void hideLoadingDialog() {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }

        // A dialog that exists but is not showing is kept, not nulled, and is shown again by the
        // next showLoadingDialog.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }


    public void OnCancelDialog() {
        if (mListener != null) {
            mListener.OnCancelLoadingDialog();
        }
    }

    /**
     * The toolbar frame replaces any earlier content, and resId is inflated as a child of its
     * container rather than set directly.
     */
    public void setContentView(int resId, int toolBarType) {
        super.setContentView(R.layout.ms_activity_toolbar);
        mCurrentType = toolBarType;

        // Visibility is only raised here, never lowered, so for the other types the button keeps
        // whatever visibility the frame layout declares.
        if (mCurrentType == TOOLBAR_TYPE_MAIN) {
            findViewById(R.id.sendButton).setVisibility(View.VISIBLE);
        }

        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        getLayoutInflater().inflate(resId, container);

        findViewById(R.id.sendButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToolbarActivity.this, SendActivity.class);
                startActivity(intent);
            }
        });

        // The back button just finishes this activity, returning to whatever is below it on the
        // back stack.
        findViewById(R.id.toolbarBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Works only after setContentView(int, int), because the title label lives in the toolbar
     * frame.
     */
    public void setTitleLabel(String text) {
        TextView titleLabel = (TextView) findViewById(R.id.toolbarTitleLabel);
        titleLabel.setText(text);
    }

    public interface OnCancelLoadingDialog {
        void OnCancelLoadingDialog();
    }
}
