/*
 * An API response carrying one MyStoryProfile as its payload. getData returns null until setData
 * is called.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.MyStoryProfile;

public class MyStoryProfileResponse extends ApiResponse{

    private MyStoryProfile data;

    public MyStoryProfile getData() {
        return data;
    }

    public void setData(MyStoryProfile data) {
        this.data = data;
    }
}
