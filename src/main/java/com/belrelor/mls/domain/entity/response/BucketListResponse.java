package com.belrelor.mls.domain.entity.response;

/**
 * Answer of the bucket list call. No caller reads the payload's fields.
 */
public class BucketListResponse extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
    }
}
