/*
 * Describes one app icon row, with its number, name, image URL, order value, description, link
 * address and creation, amendment and deletion times, each a private field with a plain getter and
 * setter.
 */
package com.belrelor.mls.api.model;

public class GetAppIconListResult {

    /** 아이콘 번호 */
    private int iconNo;

    /** 아이콘 명 */
    private String iconNm;

    /** 아이콘 이미지 URL */
    private String iconImgUrl;

    /** 순번 */
    private String ordr;

    /** 아이콘 설명 */
    private String iconDesc;

    /**  생성 일시 */
    private String cretDt;

    /** 수정 일시 */
    private String amdDt;

    /** 삭제 일시 */
    private String delDt;

    /** 링크주소 */
    private String linkAddr;

    public int getIconNo() {
        return iconNo;
    }

    public void setIconNo(int iconNo) {
        this.iconNo = iconNo;
    }

    public String getIconNm() {
        return iconNm;
    }

    public void setIconNm(String iconNm) {
        this.iconNm = iconNm;
    }

    public String getIconImgUrl() {
        return iconImgUrl;
    }

    public void setIconImgUrl(String iconImgUrl) {
        this.iconImgUrl = iconImgUrl;
    }

    /**
     * ordr is held as a String rather than a number, so any ordering by it depends on how the
     * caller compares the text.
     */
    public String getOrdr() {
        return ordr;
    }

    public void setOrdr(String ordr) {
        this.ordr = ordr;
    }

    public String getIconDesc() {
        return iconDesc;
    }

    public void setIconDesc(String iconDesc) {
        this.iconDesc = iconDesc;
    }

    public String getCretDt() {
        return cretDt;
    }

    public void setCretDt(String cretDt) {
        this.cretDt = cretDt;
    }

    public String getAmdDt() {
        return amdDt;
    }

    public void setAmdDt(String amdDt) {
        this.amdDt = amdDt;
    }

    /**
     * The three time fields are stored verbatim as Strings; delDt is null whenever no deletion
     * time was set.
     */
    public String getDelDt() {
        return delDt;
    }

    public void setDelDt(String delDt) {
        this.delDt = delDt;
    }

    public String getLinkAddr() {
        return linkAddr;
    }

    public void setLinkAddr(String linkAddr) {
        this.linkAddr = linkAddr;
    }

}
