/*
 * Parcelable model of a bucket entry with subject, detail text, contents, post, join and like
 * counts, the string flags joinYn and likeYn, and an attached FileInfo. It can be filled field by
 * field from another instance through setBucket, or passed between Android components as a Parcel.
 * The Parcel constructor reads values in exactly the order writeToParcel writes them, so both must
 * change together whenever a field is added, removed or moved.
 */
package com.belrelor.mls.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Bucket implements Parcelable {

    private int bucketNo;

    private String subject;

    private String subjectDetail;

    private String contents;

    private int postCnt;

    private int joinCnt;

    private String joinYn;

    private int likeCnt;

    private String likeYn;

    private FileInfo fileInfo;

    public int getBucketNo() {
        return bucketNo;
    }

    public void setBucketNo(int bucketNo) {
        this.bucketNo = bucketNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectDetail() {
        return subjectDetail;
    }

    public void setSubjectDetail(String subjectDetail) {
        this.subjectDetail = subjectDetail;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getPostCnt() {
        return postCnt;
    }

    public void setPostCnt(int postCnt) {
        this.postCnt = postCnt;
    }

    public int getJoinCnt() {
        return joinCnt;
    }

    public void setJoinCnt(int joinCnt) {
        this.joinCnt = joinCnt;
    }

    public String getJoinYn() {
        return joinYn;
    }

    public void setJoinYn(String joinYn) {
        this.joinYn = joinYn;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public String getLikeYn() {
        return likeYn;
    }

    public void setLikeYn(String likeYn) {
        this.likeYn = likeYn;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    /**
     * Copies every field from bucket into this instance; fileInfo is assigned by reference, so
     * later changes to that FileInfo show through both objects. A null bucket throws
     * NullPointerException.
     */
    public void setBucket(Bucket bucket) {

        bucketNo = bucket.bucketNo;
        subject = bucket.subject;
        subjectDetail = bucket.subjectDetail;
        contents = bucket.contents;
        postCnt = bucket.postCnt;
        joinCnt = bucket.joinCnt;
        joinYn = bucket.joinYn;
        likeCnt = bucket.likeCnt;
        likeYn = bucket.likeYn;
        fileInfo = bucket.fileInfo;
    }

    /**
     * Needed next to the Parcel constructor so an instance can be created empty and then filled
     * through setters or setBucket.
     */
    public Bucket() {

    }

    /**
     * Reads in the same order writeToParcel writes: an int, three strings, two ints, a string, an
     * int, a string, then a FileInfo loaded with this class's class loader.
     */
    public Bucket(Parcel in) {

        this.bucketNo = in.readInt();
        this.subject = in.readString();
        this.subjectDetail = in.readString();
        this.contents = in.readString();
        this.postCnt = in.readInt();
        this.joinCnt = in.readInt();
        this.joinYn = in.readString();
        this.likeCnt = in.readInt();
        this.likeYn = in.readString();
        this.fileInfo = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.bucketNo);
        dest.writeString(this.subject);
        dest.writeString(this.subjectDetail);
        dest.writeString(this.contents);
        dest.writeInt(this.postCnt);
        dest.writeInt(this.joinCnt);
        dest.writeString(this.joinYn);
        dest.writeInt(this.likeCnt);
        dest.writeString(this.likeYn);
        // Passes flags through so the nested FileInfo is written with the same options;
        // writeParcelable also records the class name that readParcelable needs.
        dest.writeParcelable(this.fileInfo, flags);
    }

    /**
     * Parcel looks up this static field by the name CREATOR to rebuild Bucket instances through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        public Bucket createFromParcel(Parcel in) {
            return new Bucket(in);
        }

        public Object[] newArray(int size) {
            return new Object[size];
        }
    };
}
