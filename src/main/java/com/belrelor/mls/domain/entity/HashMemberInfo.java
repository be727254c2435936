package com.belrelor.mls.domain.entity;

/**
 * A member that can be mentioned in a comment (/get-answer-call-list), or one read back from a
 * comment's mention markup.
 */
public class HashMemberInfo {
    private int memNo;
    private String nickname;
    private String email;
    private String profileUrl;

    public int getMemNo() {
        return memNo;
    }

    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileUrl() {
        return profileUrl;
    }
}
