/*
 * Converts timestamp text between patterns and formats display strings for dates and elapsed time.
 * Pattern-based conversions go through get, which caches one Korean-locale SimpleDateFormat per
 * pattern in a shared static map and hands that same instance to later calls. The make and format
 * helpers instead reduce the input to its digits with getNumberStr. They accept 14 digits (year to
 * second) and, in some methods, 8 digits (year to day), parse with freshly built formatters in the
 * device's default time zone, and print absolute dates in GMT+9.
 */
package com.belrelor.mls.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TimeUtil {
    public static final String YYYYMMDD = "yyyyMMdd";
    public static final String YYYYMMDDHHMM = "yyyyMMddHHmm";
    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    public static final String YYYY_MM_DD_HH_MM = "yyyy.MM.dd HH:mm";
    public static final String YYYY_MM_DD_A_HH_MM = "yyyy.MM.dd. aa hh:mm";
    public static final String YYMMDDHHMMSSSSS = "yyMMddHHmmssSSS";

    public static final String YYYY_MM_DD = "yyyy.MM.dd";

    public static final String MM_DD = "MM.dd";
    public static final String M_D = "M.d";

    /**
     * Cache keyed by pattern string; entries are never removed, and every caller asking for a
     * pattern receives the same instance.
     */
    private final static Map<String, SimpleDateFormat> pool = new HashMap<>();

    /**
     * Returns null for null or empty input and when date does not match fromPattern; otherwise
     * parses with one cached formatter and prints with the other.
     */
    public static String convert(String fromPattern, String toPattern, String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }

        SimpleDateFormat sdfFrom = get(fromPattern);
        SimpleDateFormat sdfTo = get(toPattern);

        try {
            return sdfTo.format(sdfFrom.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * date is milliseconds since the epoch.
     */
    public static String convert(String pattern, long date) {
        return convert(pattern, new Date(date));
    }

    public static String convert(String pattern, Date date) {
        return get(pattern).format(date);
    }

    /**
     * Creates the formatter on the first request for a pattern; an invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException before anything is cached.
     */
    public static SimpleDateFormat get(String pattern) {
        SimpleDateFormat sdf = pool.get(pattern);

        if (sdf == null) {
            sdf = new SimpleDateFormat(pattern, Locale.KOREA);
            pool.put(pattern, sdf);
        }

        return sdf;
    }

    /**
     * 화면에 보여주어야하는 시간에 대한 처리를 한다.
     */
    public static String makeDisplayDateTime(String strTime) {
        // Non-digit characters are dropped first, so separated forms of the same timestamp are
        // accepted; any result other than 14 digits, or a parse failure, comes back as the digit
        // string itself.
        String result = getNumberStr(strTime);

        if (result != null && result.length() == 14) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date;
            try {
                date = format.parse(result);
                long mSecond = date.getTime();
                // Converted to epoch seconds as makeViewTimeString expects; an int holds epoch
                // seconds only up to 2^31 - 1.
                int second = (int) (mSecond / 1000);

                result = makeViewTimeString(second);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Accepts 14 or 8 digits and returns yyyy.MM.dd; other lengths return the digits unchanged,
     * and any exception leaves result as the digit string. Parsing uses the device zone but output
     * uses GMT+9, so on a device in another zone a time near midnight can print as a neighbouring
     * day.
     */
    public static String makeEventDate(String strTime) {
        String result = getNumberStr(strTime);
        Date date = null;
        try {
            if (result != null && result.length() == 14) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                date = format.parse(result);
            } else if (result != null && result.length() == 8) {
                SimpleDateFormat tempFormat = new SimpleDateFormat("yyyyMMdd");
                date = tempFormat.parse(result);
            } else {
                return result;
            }

            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy.MM.dd");
            newFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
            result = newFormat.format(date);
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Same input rules as makeEventDate, but the output is month and day with Korean unit labels.
     */
    public static String makeDisplayDateTime_1(String strTime) {
        String result = getNumberStr(strTime);
        Date date = null;
        try {
            if (result != null && result.length() == 14) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                date = format.parse(result);
            } else if (result != null && result.length() == 8) {
                SimpleDateFormat tempFormat = new SimpleDateFormat("yyyyMMdd");
                date = tempFormat.parse(result);
            } else {
                return result;
            }

            SimpleDateFormat newFormat = new SimpleDateFormat("MM월 dd일");
            newFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
            result = newFormat.format(date);
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Only 14-digit input is converted, to year, month and day with Korean unit labels in GMT+9;
     * any other input comes back as its digits.
     */
    public static String makeDisplayDateTime_2(String strTime) {
        String result = getNumberStr(strTime);

        if (result != null && result.length() == 14) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date;
            try {
                date = format.parse(result);

                SimpleDateFormat newFormat = new SimpleDateFormat("yyyy년 MM월 dd일");
                newFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
                result = newFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Drops the seconds: 14 digits become yyyy.MM.dd HH:mm in 24-hour GMT+9 time, and other
     * lengths return the digit string.
     */
    public static String formatTimeWithoutSecond(String strTime) {
        String result = getNumberStr(strTime);

        if (result != null && result.length() == 14) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date;
            try {
                date = format.parse(result);

                SimpleDateFormat newFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                newFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
                result = newFormat.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 화면에 보여주어야하는 시간에 대한 처리를 한다.
     */
    private static String makeViewTimeString(int second) {
        // Elapsed seconds pick the label. Under 60, including future times that give a negative
        // difference, shows the one-minute label; under an hour shows whole minutes, e.g. 150 s
        // gives 2; under a day shows whole hours, e.g. 7200 s gives 2. A day or more prints an
        // absolute date with an AM/PM marker and a 0–11 hour in GMT+9.
        long now = System.currentTimeMillis() / 1000;

        long result = now - second;

        // 60초 이내
        String str = "";
        if (result < 60) {
            str = "1분전";
        }
        // 한시간 이내
        else if (result < (60 * 60)) {
            str = ((int) result / 60) + "분전";
        }
        // 24시간 이내
        else if (result < (60 * 60 * 24)) {
            str = ((int) result / 3600) + "시간전";
        }
        // 24시간 이후
        else {
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy.MM.dd a KK:mm");
            newFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
            str = newFormat.format(new Date((long) second * 1000));
        }

        return str;
    }

    /**
     * Keeps, in order, each character that Integer.parseInt accepts on its own, so ab1-2c3 gives
     * 123 and input without digits gives an empty string; null input throws NullPointerException
     * at data.length().
     */
    public static String getNumberStr(String data) {
        String result = "";
        for (int i = 0; i < data.length(); i++) {
            if (isNumber("" + data.charAt(i))) {
                result += data.charAt(i);
            }
        }

        return result;
    }

    /**
     * Single-character check: parseInt accepts any Unicode decimal digit, so non-ASCII digits also
     * count, while a lone sign character fails.
     */
    private static boolean isNumber(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
