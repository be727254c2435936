/*
 * An API response carrying a list of PetInfo entries. The list is stored as given and may be null.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.PetInfo;

import java.util.List;

public class PetInfoResponse extends ApiResponse{

    private List<PetInfo> data;

    public List<PetInfo> getData() {
        return data;
    }

    public void setData(List<PetInfo> data) {
        this.data = data;
    }
}
