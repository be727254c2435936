/*
 * Normalizes and checks dot-separated date strings and computes an age in whole years.
 * convertFormatting strips dots through getDate and re-inserts them only for an eight-character
 * result. isThisDateValid parses strictly against a caller-supplied SimpleDateFormat pattern, and
 * getAge compares a birth date with the device's current calendar date.
 */
package com.belrelor.mls.util.rule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private static final String EMPTY = "";
    private static final String DELIMITER = ".";
    private static final String DELIMITER_REG = "[.]";
    private static final String MASK = "*";

    /**
     * Turns 'YYYYMMDD' into 'YYYY.MM.DD'; any input whose dot-free form is not exactly eight
     * characters comes back with its dots removed and no new ones added.
     */
    public static String convertFormatting(String dateNumber) {
        String fullDate = getDate(dateNumber);

        if (fullDate.length() == 8) {

            String year = fullDate.substring(0, 4);
            String month = fullDate.substring(4, 6);
            String day = fullDate.substring(6, 8);

            StringBuffer sb = new StringBuffer();
            sb.append(year).append(DELIMITER).append(month).append(DELIMITER).append(day);

            return sb.toString();

        }

        return fullDate;
    }

    public static String getDate(String dateNumber) {
        return dateNumber.replaceAll(DELIMITER_REG, EMPTY);
    }

    public static boolean isThisDateValid(String dateToValidate, String dateFormat) {

        if (dateToValidate == null) {
            return false;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Non-lenient parsing rejects out-of-range fields such as a thirteenth month instead of
        // rolling them over into the next year.
        sdf.setLenient(false);

        try {
            //if not valid, it will throw ParseException
            Date date = sdf.parse(dateToValidate);
            System.out.println(date);

        } catch (ParseException e) {

            e.printStackTrace();
            return false;
        }

        return true;
    }



    /**
     * 해당 년월일을 입력 받았을때 현재 만 나이를 반환한다.
     */
    public static int getAge(int mYear, int mMonth, int mDay) {
        Calendar current = Calendar.getInstance();
        int currentYear = current.get(Calendar.YEAR);
        int currentMonth = current.get(Calendar.MONTH) + 1;
        int currentDay = current.get(Calendar.DAY_OF_MONTH);
        // 만 나이 구하기.
        // . 현재 날짜가 생년월일보다 작으면 나이에 1을 빼준다.
        int age = currentYear - mYear;
        // Month and day are packed as month*100+day so one comparison orders them: a birthday of
        // 12/05 gives 1205 and today 03/10 gives 310, so the birthday has not come yet this year
        // and one year is taken off.
        if (mMonth * 100 + mDay > currentMonth * 100 + currentDay) {
            age--;
        }
        return age;
    }
}
