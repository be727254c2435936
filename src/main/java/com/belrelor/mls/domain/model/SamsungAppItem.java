/*
 * Plain holder pairing an installed app's display name with its package name, filled by the
 * two-argument constructor or by setters.
 */
package com.belrelor.mls.domain.model;

/**
 * 설치된 APP List 객체
 */
public class SamsungAppItem {
    String appNm;  //APP Name
    String appPkg;  //APP Package name
    public SamsungAppItem(){

    }
    public SamsungAppItem(String appNm, String appPkg) {
        this.appNm = appNm;
        this.appPkg = appPkg;
    }

    public String getAppNm() {
        return appNm;
    }

    public void setAppNm(String appNm) {
        this.appNm = appNm;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }
}
