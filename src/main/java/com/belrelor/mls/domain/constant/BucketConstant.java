/*
 * Bucket extra keys, plus one-letter mode codes W, M and D paired with post, put and delete.
 */
package com.belrelor.mls.domain.constant;

public interface BucketConstant {
    String EXTRA_BUCKET_NO = "extra_bucket_no";
    String EXTRA_BUCKET_JOIN_NO = "extra_bucket_join_no";
    String EXTRA_DETAIL_TITLE = "extra_detail_title";

    String MODE_TYPE_POST = "W";
    String MODE_TYPE_PUT = "M";
    String MODE_TYPE_DELETE = "D";
}
