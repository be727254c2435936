/*
 * An API response carrying one NotiConfInfo as its payload, held and returned by reference.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.NotiConfInfo;

public class NotiConfInfoResponse extends ApiResponse{

    NotiConfInfo data;

    public NotiConfInfo getData() {
        return data;
    }

    public void setData(NotiConfInfo data) {
        this.data = data;
    }
}
