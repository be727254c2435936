package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.UserInfo;

/**
 * Member answer of the login, join and member calls: the user with its token and member info.
 */
public class UserInfoResponse extends ApiResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
