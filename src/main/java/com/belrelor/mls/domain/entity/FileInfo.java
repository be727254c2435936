/*
 * Describes one file by a type code, path, name, thumbnail name and size, can be passed between
 * Android components as a Parcelable, and builds URLs from its parts. getContentUrl joins the path
 * and the name. getImageUrl chooses between that result and the path plus the thumbnail, based on
 * fileType.
 */
package com.belrelor.mls.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FileInfo implements Parcelable {

    // 파일 일련번호
    private int fileNo;

    // 파일 종류
    private String fileType;

    // 이미지 경로(URI)
    private String filePath;

    // 파일명
    private String fileNm;

    // 썸네일 파일명
    private String thumbnail;

    // 파일 너비
    private int width;

    // 파일 높이
    private int height;

    public int getFileNo() {
        return fileNo;
    }

    public void setFileNo(int fileNo) {
        this.fileNo = fileNo;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileNm() {
        return fileNm;
    }

    public void setFileNm(String fileNm) {
        this.fileNm = fileNm;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public FileInfo() {
    }

    /**
     * Reads in writeToParcel's order: an int, four strings, then width and height as ints. Any
     * change on one side must be mirrored on the other.
     */
    public FileInfo(Parcel parcel) {
        fileNo = parcel.readInt();
        fileType = parcel.readString();
        filePath = parcel.readString();
        fileNm = parcel.readString();
        thumbnail = parcel.readString();
        width = parcel.readInt();
        height = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileNo);
        dest.writeString(fileType);
        dest.writeString(filePath);
        dest.writeString(fileNm);
        dest.writeString(thumbnail);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator CREATOR = new Creator() {
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        public Object[] newArray(int size) {
            return new Object[size];
        }
    };

    /**
     * [메소드 개요]
     * 컨텐츠 이미지 URL 반환
     */
    public String getContentUrl() {
        // Concatenates path and name without adding a separator, so the path must already end with
        // one: path "/img/" and name "a.jpg" give "/img/a.jpg". A null part becomes the text
        // "null".
        return String.format("%s%s", getFilePath(), getFileNm());
    }

    /**
     * [메소드 개요]
     * 컨텐츠 이미지 파일 형식에 따른 이미지 URL 반환
     */
    public String getImageUrl() {
        // Switching on a null String throws NullPointerException, so fileType must be set before
        // this call. "I" and "T" share the content URL, "M" uses the path plus the thumbnail, and
        // any other code returns null, which callers must handle.
        switch (getFileType()) {
            case "I":
            case "T":
                return getContentUrl();
            case "M":
                return String.format("%s%s", getFilePath(), getThumbnail());
            default:
                return null;
        }
    }
}
