/*
 * Parcelable model of one post in a bucket: join number, author nickname, contents, creation date
 * string, comment and like counts, string flags for like, report and auth, and a list of FileInfo
 * attachments. setTopic copies another topic's fields into this one. The Parcel constructor and
 * writeToParcel move the same fields in the same fixed order, with the attachment list last as a
 * typed list, so any field change must be mirrored in both.
 */
package com.belrelor.mls.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BucketTopic implements Parcelable {

    private int bucketJoinNo;

    private String nickname;

    private String contents;

    private String cretDt;

    private int commentCnt;

    private int likeCnt;

    private String likeYn;

    private String reportYn;

    private String authYn;

    private List<FileInfo> fileInfo;

    public int getBucketJoinNo() {
        return bucketJoinNo;
    }

    public void setBucketJoinNo(int bucketJoinNo) {
        this.bucketJoinNo = bucketJoinNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCretDt() {
        return cretDt;
    }

    public void setCretDt(String cretDt) {
        this.cretDt = cretDt;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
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

    public String getReportYn() {
        return reportYn;
    }

    public void setReportYn(String reportYn) {
        this.reportYn = reportYn;
    }

    public String getAuthYn() {
        return authYn;
    }

    public void setAuthYn(String authYn) {
        this.authYn = authYn;
    }

    public List<FileInfo> getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(List<FileInfo> fileInfo) {
        this.fileInfo = fileInfo;
    }

    /**
     * Copies all fields from topic; the fileInfo list is assigned by reference, so adding to it
     * through one object changes the other. A null topic throws NullPointerException.
     */
    public void setTopic(BucketTopic topic) {

        bucketJoinNo = topic.bucketJoinNo;
        nickname = topic.nickname;
        contents = topic.contents;
        cretDt = topic.cretDt;
        commentCnt = topic.commentCnt;
        likeCnt = topic.likeCnt;
        likeYn = topic.likeYn;
        reportYn = topic.reportYn;
        authYn = topic.authYn;
        fileInfo = topic.fileInfo;
    }

    public BucketTopic() {

    }

    /**
     * Mirrors the writeToParcel order exactly; a mismatch would shift every later read onto the
     * wrong field.
     */
    public BucketTopic(Parcel in) {

        this.bucketJoinNo = in.readInt();
        this.nickname = in.readString();
        this.contents = in.readString();
        this.cretDt = in.readString();
        this.commentCnt = in.readInt();
        this.likeCnt = in.readInt();
        this.likeYn = in.readString();
        this.reportYn = in.readString();
        this.authYn = in.readString();
        // readTypedList fills a list it is given, so one is created first; a list that was null
        // when written comes back as an empty list, not null.
        this.fileInfo = new ArrayList<>();
        in.readTypedList(this.fileInfo, FileInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.bucketJoinNo);
        dest.writeString(this.nickname);
        dest.writeString(this.contents);
        dest.writeString(this.cretDt);
        dest.writeInt(this.commentCnt);
        dest.writeInt(this.likeCnt);
        dest.writeString(this.likeYn);
        dest.writeString(this.reportYn);
        dest.writeString(this.authYn);
        // Each FileInfo is written through its own writeToParcel with no class name, so reading
        // needs FileInfo.CREATOR, as the Parcel constructor supplies.
        dest.writeTypedList(this.fileInfo);
    }

    /**
     * Parcel finds this static field by the name CREATOR when rebuilding a BucketTopic.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public BucketTopic createFromParcel(Parcel in) {
            return new BucketTopic(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new Object[size];
        }
    };
}
