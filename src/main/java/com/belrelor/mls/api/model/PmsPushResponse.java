/*
 * Extends ApiResponse with three extra values: a memNo int and the pmsYn and masterYn strings.
 * Each is stored and returned unchanged by its getter and setter.
 */
package com.belrelor.mls.api.model;

import com.belrelor.mls.domain.entity.response.ApiResponse;

public class PmsPushResponse extends ApiResponse {
    private int memNo;
    private String pmsYn;
    private String masterYn;

    public int getMemNo() {
        return memNo;
    }

    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }

    public String getPmsYn() {
        return pmsYn;
    }

    public void setPmsYn(String pmsYn) {
        this.pmsYn = pmsYn;
    }

    public String getMasterYn() {
        return masterYn;
    }

    public void setMasterYn(String masterYn) {
        this.masterYn = masterYn;
    }
}
