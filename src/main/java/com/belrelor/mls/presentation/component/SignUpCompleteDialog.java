/*
 * A dialog with no title that cannot be cancelled, whose single confirm button runs an optional
 * listener and then closes it.
 */
package com.belrelor.mls.presentation.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belrelor.mls.R;

public class SignUpCompleteDialog extends Dialog implements View.OnClickListener {

    Context mContext;

    TextView btnConfirm;

    View.OnClickListener confirmListener;

    public SignUpCompleteDialog(Context context) {
        super(context);

        mContext = context;


        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.mls_sign_up_complete_dialog);

        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        // Back presses and outside taps cannot close it, so the confirm button is the only way out
        // shown here.
        super.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_confirm:
                // The listener runs before dismiss, so it still sees the dialog showing; with no
                // listener the button just closes it.
                if (confirmListener != null)
                    confirmListener.onClick(v);

                dismiss();
                break;
        }
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        confirmListener = listener;
        btnConfirm.setText(text);
        btnConfirm.setVisibility(View.VISIBLE);
    }
}
