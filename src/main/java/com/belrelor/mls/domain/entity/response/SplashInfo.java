/*
 * A splash screen entry holding a number, a subject, image URL strings at two quality levels plus
 * a thumbnail, display words, and start and close date strings. isRunningDate parses the two date
 * strings with the pattern yyyy.MM.dd. It reports whether the current moment falls strictly
 * between them.
 */
package com.belrelor.mls.domain.entity.response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashInfo {

    private int splashNo;

    private String subject;

    private String imgHqMainUrl;

    private String imgHqTopUrl;

    private String imgLqMainUrl;

    private String imgLqTopUrl;

    private String imgUrlThum;

    private String expsrWords;

    public String expsrStartDt;

    private String expsrCloseDt;

    public int getSplashNo() {
        return splashNo;
    }

    public void setSplashNo(int splashNo) {
        this.splashNo = splashNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImgHqMainUrl() {
        return imgHqMainUrl;
    }

    public void setImgHqMainUrl(String imgHqMainUrl) {
        this.imgHqMainUrl = imgHqMainUrl;
    }

    public String getImgHqTopUrl() {
        return imgHqTopUrl;
    }

    public void setImgHqTopUrl(String imgHqTopUrl) {
        this.imgHqTopUrl = imgHqTopUrl;
    }

    public String getImgLqMainUrl() {
        return imgLqMainUrl;
    }

    public void setImgLqMainUrl(String imgLqMainUrl) {
        this.imgLqMainUrl = imgLqMainUrl;
    }

    public String getImgLqTopUrl() {
        return imgLqTopUrl;
    }

    public void setImgLqTopUrl(String imgLqTopUrl) {
        this.imgLqTopUrl = imgLqTopUrl;
    }

    public String getImgUrlThum() {
        return imgUrlThum;
    }

    public void setImgUrlThum(String imgUrlThum) {
        this.imgUrlThum = imgUrlThum;
    }

    public String getExpsrWords() {
        return expsrWords;
    }

    public void setExpsrWords(String expsrWords) {
        this.expsrWords = expsrWords;
    }


    public Boolean isRunningDate() {
        // A new formatter is built on each call, so no SimpleDateFormat is shared, since that
        // class is not thread-safe. The formatter uses the default time zone and is lenient, so an
        // out-of-range field such as month 13 rolls over instead of failing.
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy.MM.dd");
        Boolean isRun = false;

        try {

            Date SDate = sdformat.parse(expsrStartDt);
            Date EDate = sdformat.parse(expsrCloseDt);
            Date NDate = new Date();

            // Each parsed date is midnight of its day, and both bounds are exclusive. With the
            // close date one day after the start date, the result is true only during the start
            // day and never on the close date itself.
            isRun = NDate.after(SDate) && NDate.before(EDate) ? true : false;

        } catch (ParseException e) {
            // A string that does not match the pattern ends up here. The stack trace is printed
            // and isRun keeps its false default.
            e.printStackTrace();
        }

        return isRun;

    }
}
