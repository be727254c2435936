package com.belrelor.mls.util;

/**
 * Compares dotted version names part by part as numbers, so "1.10.0" ranks above "1.9.2". A
 * missing part counts as 0 ("1.2" equals "1.2.0"), and only the digits of a part are read.
 */
public class Version {

    /**
     * Negative, zero or positive as version a is lower than, equal to or higher than version b.
     */
    public static int compare(String a, String b) {
        String[] partsA = a == null ? new String[0] : a.split("\\.");
        String[] partsB = b == null ? new String[0] : b.split("\\.");
        int length = Math.max(partsA.length, partsB.length);
        for (int i = 0; i < length; i++) {
            int result = Long.compare(number(partsA, i), number(partsB, i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        String digits = parts[index].replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
