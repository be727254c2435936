package com.belrelor.mls.domain.entity.response;

/**
 * Answer of the comment page calls (bucket and daily mission comments). No caller reads the
 * payload's fields.
 */
public class CommentListResponse extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
    }
}
