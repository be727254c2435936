/*
 * Plain data holder for one music entry that implements Parcelable, so Android can pass it between
 * components inside a Parcel. The constructor that takes a Parcel and writeToParcel must handle
 * the same fields in the same order, and CREATOR ties them together for the platform.
 */
package com.belrelor.mls.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeVideoMusic implements Parcelable {

    private int mp3No;
    private String mp3Code;
    private String fileUrl;
    private String nm;
    /**
     * Mutable selection flag that is also written into the parcel, so a copy rebuilt from a Parcel
     * keeps the selection state.
     */
    private boolean select;

    public LifeVideoMusic() {
    }

    public int getMp3No() {
        return mp3No;
    }

    public void setMp3No(int mp3No) {
        this.mp3No = mp3No;
    }

    public String getMp3Code() {
        return mp3Code;
    }

    public void setMp3Code(String mp3Code) {
        this.mp3Code = mp3Code;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * alone would put values into the wrong fields.
     */
    protected LifeVideoMusic(Parcel in) {
        mp3No = in.readInt();
        mp3Code = in.readString();
        fileUrl = in.readString();
        nm = in.readString();
        // The flag travels as a single byte, where writeToParcel stores 1 or 0 and any non-zero
        // byte reads back as true.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mp3No);
        dest.writeString(mp3Code);
        dest.writeString(fileUrl);
        dest.writeString(nm);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR: createFromParcel rebuilds an instance through the
     * Parcel constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<LifeVideoMusic> CREATOR = new Creator<LifeVideoMusic>() {
        @Override
        public LifeVideoMusic createFromParcel(Parcel in) {
            return new LifeVideoMusic(in);
        }

        @Override
        public LifeVideoMusic[] newArray(int size) {
            return new LifeVideoMusic[size];
        }
    };
}
