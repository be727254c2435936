/*
 * Holds one coupon's data as plain fields, each with a getter and a setter, so a deserializer or a
 * screen can fill it and read it. No accessor checks or converts its value. The Y/N flags, the
 * validity start and end values and the link kinds stay raw strings, and every setter accepts
 * null. Caution entries are kept in atentnCnList as CouponAttention objects. The object keeps no
 * state beyond these fields and needs no particular order of calls.
 */
package com.belrelor.mls.domain.entity;

import java.util.ArrayList;

/**
 * 쿠폰 정보
 */
public class CouponDetail {

    // 쿠폰 일련번호
    private int cponSeq;

    // 쿠폰명
    private String cponNm;

    // 쿠폰 종류
    private String cponKnd;

    // 가맹점지점명
    private String brNm;

    // 매장 설명
    private String shopEpl;

    // 행사 설명
    private String evCn;

    // 주의 사항 or 유의사항 내용
    private ArrayList<CouponAttention> atentnCnList;

    // 매장위치
    private String shopLct;

    // 매장영업시간
    private String shopBznsHh;

    // 회원 일련번호
    private String memNo;

    // 쿠폰 번호
    private String cponC;

    // 쿠폰 이미지 경로
    private String cponImg;

    // 가맹점 로고 이미지 경로
    private String logoImg;

    // 쿠폰사용 여부 Y : 사용함, N : 사용안함
    private String cponUseYn;

    // 회원 쿠폰 일련번호
    private String mbCponSeq;

    // 쿠폰 유효기간 시작일자
    private String cponExpdtStrtdt;

    // 쿠폰 유효기간 종료일자
    private String cponExpdtEnddt;

    // 쿠폰 중복 사용 여부 Y : 중복사용함, N : 중복사용안함
    private String dupUseYn;

    // 비회원 ￮회원전용 구분 여부 Y : 회원전용, N : 비회원포함
    private String woMbYn;

    // 외부 링크 사용 유무
    private String otsdLinkUseYn;

    // 외부 링크 버튼명
    private String otsdLinkBtnNm;

    // PC 외부 URL
    private String pcOtsdLinkUrl;

    // PC 외부 URL 종류
    private String pcOtsdLinkKnd;

    // APP 외부 URL
    private String appOtsdLinkUrl;

    // APP 외부 URL 종류
    private String appOtsdLinkKnd;

    /**
     * cponSeq is an int, so an unset coupon reads as 0, while mbCponSeq and memNo are strings and
     * read as null when unset.
     */
    public int getCponSeq() {
        return cponSeq;
    }

    public void setCponSeq(int cponSeq) {
        this.cponSeq = cponSeq;
    }

    public String getCponNm() {
        return cponNm;
    }

    public void setCponNm(String cponNm) {
        this.cponNm = cponNm;
    }

    public String getCponKnd() {
        return cponKnd;
    }

    public void setCponKnd(String cponKnd) {
        this.cponKnd = cponKnd;
    }

    public String getBrNm() {
        return brNm;
    }

    public void setBrNm(String brNm) {
        this.brNm = brNm;
    }

    public String getShopEpl() {
        return shopEpl;
    }

    public void setShopEpl(String shopEpl) {
        this.shopEpl = shopEpl;
    }

    public String getEvCn() {
        return evCn;
    }

    public void setEvCn(String evCn) {
        this.evCn = evCn;
    }

    public String getShopLct() {
        return shopLct;
    }

    public void setShopLct(String shopLct) {
        this.shopLct = shopLct;
    }

    public String getShopBznsHh() {
        return shopBznsHh;
    }

    public void setShopBznsHh(String shopBznsHh) {
        this.shopBznsHh = shopBznsHh;
    }

    /**
     * Returns the duplicate-use flag exactly as stored; callers compare it with "Y" or "N"
     * themselves, and any other value, including null, passes through unchanged.
     */
    public String getDupUseYn() {
        return dupUseYn;
    }

    public void setDupUseYn(String dupUseYn) {
        this.dupUseYn = dupUseYn;
    }

    /**
     * woMbYn is returned as stored; deciding member-only access from it is left entirely to the
     * caller.
     */
    public String getWoMbYn() {
        return woMbYn;
    }

    public void setWoMbYn(String woMbYn) {
        this.woMbYn = woMbYn;
    }

    /**
     * The link fields are independent: otsdLinkUseYn does not gate the URL getters, which return
     * whatever was set even when the flag is not "Y".
     */
    public String getOtsdLinkUseYn() {
        return otsdLinkUseYn;
    }

    public void setOtsdLinkUseYn(String otsdLinkUseYn) {
        this.otsdLinkUseYn = otsdLinkUseYn;
    }

    public String getOtsdLinkBtnNm() {
        return otsdLinkBtnNm;
    }

    public void setOtsdLinkBtnNm(String otsdLinkBtnNm) {
        this.otsdLinkBtnNm = otsdLinkBtnNm;
    }

    /**
     * PC and app links are kept as separate URL and kind pairs, so a caller chooses the pair that
     * matches its platform.
     */
    public String getPcOtsdLinkUrl() {
        return pcOtsdLinkUrl;
    }

    public void setPcOtsdLinkUrl(String pcOtsdLinkUrl) {
        this.pcOtsdLinkUrl = pcOtsdLinkUrl;
    }

    public String getPcOtsdLinkKnd() {
        return pcOtsdLinkKnd;
    }

    public void setPcOtsdLinkKnd(String pcOtsdLinkKnd) {
        this.pcOtsdLinkKnd = pcOtsdLinkKnd;
    }

    public String getAppOtsdLinkUrl() {
        return appOtsdLinkUrl;
    }

    public void setAppOtsdLinkUrl(String appOtsdLinkUrl) {
        this.appOtsdLinkUrl = appOtsdLinkUrl;
    }

    public String getAppOtsdLinkKnd() {
        return appOtsdLinkKnd;
    }

    public void setAppOtsdLinkKnd(String appOtsdLinkKnd) {
        this.appOtsdLinkKnd = appOtsdLinkKnd;
    }

    /**
     * Validity start and end are strings with no parsing and no ordering check, so the end can
     * precede the start if it was set that way.
     */
    public String getCponExpdtStrtdt() {
        return cponExpdtStrtdt;
    }

    public void setCponExpdtStrtdt(String cponExpdtStrtdt) {
        this.cponExpdtStrtdt = cponExpdtStrtdt;
    }

    public String getCponExpdtEnddt() {
        return cponExpdtEnddt;
    }

    public void setCponExpdtEnddt(String cponExpdtEnddt) {
        this.cponExpdtEnddt = cponExpdtEnddt;
    }

    public String getCponImg() {
        return cponImg;
    }

    public void setCponImg(String cponImg) {
        this.cponImg = cponImg;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getCponC() {
        return cponC;
    }

    public void setCponC(String cponC) {
        this.cponC = cponC;
    }

    public String getMemNo() {
        return memNo;
    }

    public void setMemNo(String memNo) {
        this.memNo = memNo;
    }

    /**
     * Returns the use flag as stored; no method in this class changes it on its own.
     */
    public String getCponUseYn() {
        return cponUseYn;
    }

    public void setCponUseYn(String cponUseYn) {
        this.cponUseYn = cponUseYn;
    }

    public String getMbCponSeq() {
        return mbCponSeq;
    }

    public void setMbCponSeq(String mbCponSeq) {
        this.mbCponSeq = mbCponSeq;
    }

    /**
     * Returns the same list object held in the field, so changes a caller makes to it show up in
     * this coupon; it returns null if the list was never set.
     */
    public ArrayList<CouponAttention> getAtentnCnList() {
        return atentnCnList;
    }

    /**
     * Stores the given list reference as is, without copying it.
     */
    public void setAtentnCnList(ArrayList<CouponAttention> atentnCnList) {
        this.atentnCnList = atentnCnList;
    }
}
