/*
 * An API response carrying one MoreAccount as its payload, held and returned by reference.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.MoreAccount;

public class MoreAccountResponse extends ApiResponse{

    private MoreAccount data;

    public MoreAccount getData() {
        return data;
    }

    public void setData(MoreAccount data) {
        this.data = data;
    }
}
