/*
 * Carries a nickname, three text fields, a count and a time string, and lets Android pass them
 * between components as a Parcelable. writeToParcel writes the six fields in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR calls that constructor to
 * rebuild the object.
 */
package com.belrelor.mls.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyCertDetail implements Parcelable {

    // 닉네임
    private String nickname;

    private String certSubject;

    private String certDesc;

    private String certBottom;

    private int certCnt;

    // 미션 수행일시
    private String certDt;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCertSubject() {
        return certSubject;
    }

    public void setCertSubject(String certSubject) {
        this.certSubject = certSubject;
    }

    public String getCertDesc() {
        return certDesc;
    }

    public void setCertDesc(String certDesc) {
        this.certDesc = certDesc;
    }

    public String getCertBottom() {
        return certBottom;
    }

    public void setCertBottom(String certBottom) {
        this.certBottom = certBottom;
    }

    public int getCertCnt() {
        return certCnt;
    }

    public void setCertCnt(int certCnt) {
        this.certCnt = certCnt;
    }

    public String getCertDt() {
        return certDt;
    }

    public void setCertDt(String certDt) {
        this.certDt = certDt;
    }

    public DailyCertDetail() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, an int, then
     * a string. Adding or moving a field on only one side would shift every later read.
     */
    public DailyCertDetail(Parcel parcel) {
        nickname = parcel.readString();
        certSubject = parcel.readString();
        certDesc = parcel.readString();
        certBottom = parcel.readString();
        certCnt = parcel.readInt();
        certDt = parcel.readString();
    }

    /**
     * Returns 0, marking that the written data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(certSubject);
        dest.writeString(certDesc);
        dest.writeString(certBottom);
        dest.writeInt(certCnt);
        dest.writeString(certDt);
    }

    /**
     * Android looks up this static field by name to rebuild the object from a parcel;
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public DailyCertDetail createFromParcel(Parcel in) {
            return new DailyCertDetail(in);
        }

        public Object[] newArray(int size) {
            return new Object[size];
        }
    };
}
