/*
 * Scales a dp length by the current display density, e.g. 10 dp on a 2.0-density screen gives 20
 * px.
 */
package com.belrelor.mls.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp를 px로 변환하기 위한 class
 */
public class Unit {

    public static float dp2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , dp, context.getResources().getDisplayMetrics());
    }

}
