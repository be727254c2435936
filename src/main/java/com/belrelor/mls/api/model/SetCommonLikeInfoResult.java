/*
 * Pairs a likeYn string with an int likeCo, both stored and returned unchanged. likeCo has the
 * same name and type as likeCo in MyStoryInfo.
 */
package com.belrelor.mls.api.model;

public class SetCommonLikeInfoResult {

    private String likeYn;
    private int likeCo;

    public String getLikeYn() {
        return likeYn;
    }

    public void setLikeYn(String likeYn) {
        this.likeYn = likeYn;
    }

    public int getLikeCo() {
        return likeCo;
    }

    public void setLikeCo(int likeCo) {
        this.likeCo = likeCo;
    }
}
