/*
 * Adds one Bucket as data to the result code and message inherited from ApiResponse. It has no
 * setter, so the Bucket is filled only by parsing.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.Bucket;

/**
 * Wraps a single Bucket payload.
 */
public class BucketListInfoResponse extends ApiResponse {

    private Bucket data;

    public Bucket getData() {
        return data;
    }
}
