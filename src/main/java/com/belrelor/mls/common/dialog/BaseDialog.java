package com.belrelor.mls.common.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the module's dialogs, which set their own window features and content.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
