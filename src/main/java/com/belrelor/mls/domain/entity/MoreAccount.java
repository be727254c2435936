/*
 * Carries the member's account details together with the result code and message inherited from
 * ApiResponse. One object therefore serves both the read and the change call, and isSuccess can be
 * checked on it directly.
 */
package com.belrelor.mls.domain.entity;

import com.belrelor.mls.domain.entity.response.ApiResponse;

/**
 * The member's account details (/get-member-more, /mod-member-more). A refused change carries its
 * own result and message.
 */
public class MoreAccount extends ApiResponse {
    private String name;
    private String nickname;
    private String email;
    private String hp;
    private String brthdy;
    /**
     * ciYn and nickname have getters only, so setters on this object cannot change them.
     */
    private String ciYn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getBrthdy() {
        return brthdy;
    }

    public void setBrthdy(String brthdy) {
        this.brthdy = brthdy;
    }

    public String getCiYn() {
        return ciYn;
    }
}
