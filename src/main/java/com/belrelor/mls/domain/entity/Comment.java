/*
 * Parcelable model of one comment: its number, author nickname, text, the string flags authYn and
 * reportYn, and a creation date kept as a string. setComment copies another comment into this one
 * field by field. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, one int followed by five strings.
 */
package com.belrelor.mls.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Comment implements Parcelable {

    private int commentsNo;

    private String nickname;

    private String contents;

    private String authYn;

    private String reportYn;

    private String cretDt;

    public int getCommentsNo() {
        return commentsNo;
    }

    public void setCommentsNo(int commentsNo) {
        this.commentsNo = commentsNo;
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

    public String getAuthYn() {
        return authYn;
    }

    public void setAuthYn(String authYn) {
        this.authYn = authYn;
    }

    public String getReportYn() {
        return reportYn;
    }

    public void setReportYn(String reportYn) {
        this.reportYn = reportYn;
    }

    public String getCretDt() {
        return cretDt;
    }

    public void setCretDt(String cretDt) {
        this.cretDt = cretDt;
    }

    /**
     * Overwrites all six fields from comment; each is an int or an immutable String, so no mutable
     * state stays shared. A null argument throws NullPointerException.
     */
    public void setComment(Comment comment) {

        commentsNo = comment.commentsNo;
        nickname = comment.nickname;
        contents = comment.contents;
        authYn = comment.authYn;
        reportYn = comment.reportYn;
        cretDt = comment.cretDt;
    }

    public Comment() {

    }

    /**
     * Reading out of order would put, for example, the auth flag into the nickname field with no
     * error raised, since all five fields after the int are strings.
     */
    public Comment(Parcel in) {

        this.commentsNo = in.readInt();
        this.nickname = in.readString();
        this.contents = in.readString();
        this.authYn = in.readString();
        this.reportYn = in.readString();
        this.cretDt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.commentsNo);
        dest.writeString(this.nickname);
        dest.writeString(this.contents);
        dest.writeString(this.authYn);
        dest.writeString(this.reportYn);
        dest.writeString(this.cretDt);
    }

    /**
     * Parcel looks up this field by name to rebuild Comment instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new Object[size];
        }
    };
}
