/*
 * A plain value object holding a code string and an invite count. Unlike most classes in this
 * package, it does not extend ApiResponse.
 */
package com.belrelor.mls.domain.entity.response;

public class RecommendResponse {

    private String sendRecomCd; //추천인 코드

    private int inviteCnt;  //성공적으로 추천한 인원

    public String getSendRecomCd() {
        return sendRecomCd;
    }

    public void setSendRecomCd(String sendRecomCd) {
        this.sendRecomCd = sendRecomCd;
    }

    public int getInviteCnt() {
        return inviteCnt;
    }

    public void setInviteCnt(int inviteCnt) {
        this.inviteCnt = inviteCnt;
    }
}
