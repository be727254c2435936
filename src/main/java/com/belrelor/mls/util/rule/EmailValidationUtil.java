/*
 * Splits an address at its first '@', rebuilds one from id and domain, and masks strings by
 * keeping their first two characters.
 */
package com.belrelor.mls.util.rule;

public class EmailValidationUtil {

    private static final String AT = "@";
    private static final String MASK = "*";
    private static final int MASK_INDEX = 2;

    public static final String ID_PATTERN = "^[0-9*a-zA-Z]([0-9*a-zA-Z-_\\.])*";
    public static final String DOMAIN_PATTERN = "^((?:[\\w-]+\\.)*\\w[\\w-]{0,66})\\.([a-z]{2,6}(?:\\.[a-z]{2})?)$";


    /**
     * 전체 길이 중 마스킹을 적용하여 반환
     */
    public static String masking(String str) {
        // Strings of two characters or fewer come back unchanged; longer ones keep indices 0-1 and
        // every later character becomes '*', so 'abcdef' becomes 'ab****'.
        int strLen = str.length();
        if (strLen > 2) {
            StringBuilder sb = new StringBuilder(str);
            sb.replace(MASK_INDEX, strLen, getMasking(strLen - MASK_INDEX));
            str = sb.toString();
        }

        return str;
    }

    /**
     * 이메일주소에서 @ 앞의 아이디 부분을 반환
     */
    public static String getEmailId(String email) {
        // Both getters split at the first '@', so 'a@b@c' gives id 'a' and domain 'b@c'; with no
        // '@' they return null.
        int index = email.indexOf(AT);
        if (index >= 0) {
            return email.substring(0, index);
        }

        return null;
    }

    public static String getEmailDomain(String email) {
        int index = email.indexOf(AT);
        if (index >= 0) {
            return email.substring(index + 1, email.length());
        }

        return null;
    }

    public static String getEmail(String emailId, String emailDomain) {
        return String.format("%s%s%s", emailId, AT, emailDomain);
    }

    private static String getMasking(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(MASK);
        }

        return sb.toString();
    }
}
