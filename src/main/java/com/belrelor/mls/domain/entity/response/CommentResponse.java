package com.belrelor.mls.domain.entity.response;

/**
 * Answer of the comment change and report calls; only the result is read.
 */
public class CommentResponse extends ApiResponse {
}
