/*
 * Plain data holder for an event number and two URL strings.
 */
package com.belrelor.mls.api.model;

public class HomeBanner {
    public int eventNo;

    public String fileUrl;
    public String mobileWebViewUrl;
}
