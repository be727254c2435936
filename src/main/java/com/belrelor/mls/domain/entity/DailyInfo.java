/*
 * Holds one mission row (number, name, pet type, status and a count). Because it extends
 * RealmObject, Realm can store it, and as a Parcelable it can be sent between Android components.
 * The Parcel constructor and writeToParcel share one field order, and CREATOR uses that
 * constructor.
 */
package com.belrelor.mls.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class DailyInfo extends RealmObject implements Parcelable {

    // 미션 번호
    private int missionNo;

    // 미션명
    private String missionNm;

    // 펫 타입
    private String petType;

    // 미션상태
    private String missionStatus;

    private int missionCnt;

    public int getMissionNo() {
        return missionNo;
    }

    public void setMissionNo(int missionNo) {
        this.missionNo = missionNo;
    }

    public String getMissionNm() {
        return missionNm;
    }

    public void setMissionNm(String missionNm) {
        this.missionNm = missionNm;
    }

    public String getPetType() {
        return petType;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public String getMissionStatus() {
        return missionStatus;
    }

    public void setMissionStatus(String missionStatus) {
        this.missionStatus = missionStatus;
    }

    public int getMissionCnt() {
        return missionCnt;
    }

    public void setMissionCnt(int missionCnt) {
        this.missionCnt = missionCnt;
    }

    /**
     * Realm needs this public no-argument constructor to create instances; it leaves every field
     * at its default, 0 or null.
     */
    public DailyInfo() {

    }

    /**
     * The order must match writeToParcel: int, string, string, string, int. For example, missionNo
     * is written first and so must be read back first.
     */
    public DailyInfo(Parcel parcel) {
        missionNo = parcel.readInt();
        missionNm = parcel.readString();
        petType = parcel.readString();
        missionStatus = parcel.readString();
        missionCnt = parcel.readInt();
    }

    /**
     * 0 means the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(missionNo);
        dest.writeString(missionNm);
        dest.writeString(petType);
        dest.writeString(missionStatus);
        dest.writeInt(missionCnt);
    }

    public static final Creator CREATOR = new Creator() {
        public DailyInfo createFromParcel(Parcel in) {
            return new DailyInfo(in);
        }

        public Object[] newArray(int size) {
            return new Object[size];
        }
    };
}
