package com.belrelor.mls.api.model;

/**
 * 차단 회원 목록 조회 결과: one blocked member. intrcpNo numbers the block itself, intrcpMemNo is
 * the blocked member.
 */
public class GetMemberIntrcpListResult {
    private int intrcpNo;
    private int intrcpMemNo;
    private String nickname;
    private String imgUrl;

    public int getIntrcpNo() {
        return intrcpNo;
    }

    public int getIntrcpMemNo() {
        return intrcpMemNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
