package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The login screen's toolbar: the common toolbar under the name its layout uses.
 */
public class CommonLoginToolbar extends CommonToolbar {

    public CommonLoginToolbar(Context context) {
        super(context);
    }

    public CommonLoginToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonLoginToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
