/*
 * Holds name regex patterns and measures text length by weighting characters.
 */
package com.belrelor.mls.util.rule;

import android.text.TextUtils;

public class NameValidationUtil {

    public static final String PATTERN = "^[ㄱ-ㅎ가-힣A-Za-z0-9]+$";
    public static final String PATTERN_ONLY_NAME = "^[ㄱ-ㅎ가-힣A-Za-z]+$";

    public static int getTotalLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        int len = 0;
        for (int i = 0, s = str.length(); i < s; i++) {
            // 코드값이 255를 넘는 문자는 2byte로 처리
            int cp = str.codePointAt(i);
            // For example '가a' gives 2 + 1 = 3; null or empty input returns 0 before the loop.
            len += cp > 255 ? 2 : 1;
        }

        return len;
    }
}
