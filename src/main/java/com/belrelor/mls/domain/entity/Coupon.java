/*
 * Plain mutable holder for coupon data: two int keys, a name, notice text, start and end dates
 * kept as strings, logo and coupon image references, a day count and a use flag string. It does no
 * parsing or checks, so date order and the range of dDay depend on whatever code fills it.
 */
package com.belrelor.mls.domain.entity;

public class Coupon {

    /**
     * cponSeq and mbCponSeq are separate int keys that their setters store independently, each 0
     * until set.
     */
    private int cponSeq;
    private String cponNm;
    private int mbCponSeq;
    private String atentnCn;
    private String cponExpdtStrtdt;
    private String cponExpdtEnddt;
    private String logoImg;
    private String cponImg;
    private int dDay;
    private String cponUseYn;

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

    public int getMbCponSeq() {
        return mbCponSeq;
    }

    public void setMbCponSeq(int mbCponSeq) {
        this.mbCponSeq = mbCponSeq;
    }

    public String getAtentnCn() {
        return atentnCn;
    }

    public void setAtentnCn(String atentnCn) {
        this.atentnCn = atentnCn;
    }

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

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getCponImg() {
        return cponImg;
    }

    public void setCponImg(String cponImg) {
        this.cponImg = cponImg;
    }

    /**
     * dDay is returned exactly as stored, so zero or negative values pass through unchanged.
     */
    public int getdDay() {
        return dDay;
    }

    public void setdDay(int dDay) {
        this.dDay = dDay;
    }

    public String getCponUseYn() {
        return cponUseYn;
    }

    public void setCponUseYn(String cponUseYn) {
        this.cponUseYn = cponUseYn;
    }
}
