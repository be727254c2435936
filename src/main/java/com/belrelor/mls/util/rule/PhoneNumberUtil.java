/*
 * Formats, masks and checks phone numbers written with optional '-' separators. convertFormatting
 * strips every '-' through getPhoneNumber and regroups the digits, and masking builds on that
 * output. getMaskedPhoneNumber instead masks the string as given, with or without separators.
 * isValidCellPhoneNumber checks the characters and then the length.
 */
package com.belrelor.mls.util.rule;

import java.util.regex.Pattern;

public class PhoneNumberUtil {

    private static final String DELIMITER = "-";
    private static final String DELIMITER_REG = "[-]";
    private static final String EMPTY = "";
    private static final String MASK = "*";

    /**
     * 구분자를 제거한 번호에 3자리 뒤, 그리고 11자리 이상이면 7자리 뒤(그 외 8자리 이상이면 6자리 뒤)에 구분자를 넣어 반환
     */
    public static String convertFormatting(String pNum) {
        String p = getPhoneNumber(pNum);
        int len = p.length();

        StringBuilder sb = new StringBuilder(p);

        if (len > 3) {

            sb.insert(3, DELIMITER);
        }

        if (len > 10) {

            // Index 8 in the builder falls after three digits, the first '-' and four more digits,
            // so an 11-digit number becomes 3-4-4; for 8, 9 or 10 digits index 7 gives 3-3-2,
            // 3-3-3 or 3-3-4.
            sb.insert(8, DELIMITER);
        } else if (len > 7) {

            sb.insert(7, DELIMITER);
        }
        return sb.toString();
    }

    public static String masking(String pNum) {
        String p = convertFormatting(pNum);
        int startIdx = p.indexOf(DELIMITER);
        int endIdx = p.lastIndexOf(DELIMITER);
        if (startIdx != -1 && endIdx != -1) {
            int len = p.length();
            StringBuilder sb = new StringBuilder(p);

            // A single '-' (4 to 7 digits) masks everything after it, so '123-4567' becomes
            // '123-****'; two separators mask only the middle group, so '010-1234-5678' becomes
            // '010-****-5678'. Three digits or fewer get no '-' and pass through unmasked.
            if (startIdx == endIdx) {
                sb.replace(startIdx + 1, len, getMasking(len - startIdx - 1));
            } else {
                sb.replace(startIdx + 1, endIdx, getMasking(endIdx - startIdx - 1));
            }

            p = sb.toString();
        }

        return p;
    }

    public static String getPhoneNumber(String phoneNumber) {
        return phoneNumber.replaceAll(DELIMITER_REG, EMPTY);
    }

    private static String getMasking(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(MASK);
        }

        return sb.toString();
    }

    public static String getMaskedPhoneNumber(String phoneNumber) {
        return getMaskedPhoneNumber(phoneNumber, '*');
    }

    public static String getMaskedPhoneNumber(String phoneNumber, char mask) {
        StringBuilder sb = new StringBuilder();
        int delimitIndex = -1;

        int i = phoneNumber.indexOf(DELIMITER);
        // Without separators, positions 3 to 6 are masked, so 01012345678 becomes 010****5678.
        if (i == -1) {
            for (int j = 0; j < phoneNumber.length(); j++) {
                char ch = phoneNumber.charAt(j);
                if (j > 2 && j < 7) {
                    ch = mask;
                }

                sb.append(ch);
            }
        } else {
            for (int j = 0; j < phoneNumber.length(); j++) {

                char ch = phoneNumber.charAt(j);
                if (ch == '-') {
                    sb.append(ch);

                    // delimitIndex turns on at a '-' and off at the next one, so digits between
                    // the first and second separator are masked, and after a lone separator every
                    // later digit is masked.
                    if (delimitIndex == -1) {
                        delimitIndex = j;
                    } else {
                        delimitIndex = -1;
                    }
                } else {
                    if (j > 2 && delimitIndex != -1) {
                        ch = mask;
                    }

                    sb.append(ch);
                }
            }
        }

        return sb.toString();
    }


    public static boolean isValidCellPhoneNumber(String num) {

        boolean checkSpec = Pattern.compile("(^[\\\\s0-9.,\" \"<>?/'\\\"~*&(){}|_`" +
                ":;!@#$%^*+=\\\\-\\\\[\\\\]\\\\\\\\\u318d]*$)").matcher(num).matches();
        if (checkSpec) {
            // Length counts the raw string, separators included, and must be 10 or 11.
            return num.length() > 9 && num.length() <= 11;

        }

        return false;
    }
}
