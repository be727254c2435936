/*
 * View contract for a screen showing one BucketTopic and its comments. Success and fail callbacks
 * report the outcome of deleting, liking and reporting the topic, and of registering, deleting and
 * reporting comments; every fail variant carries a message string.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.BucketTopic;
import com.belrelor.mls.domain.entity.Comment;

import java.util.List;

public interface BucketCommentView extends IViewContract{
    // BucketTopic
    void setTopic(BucketTopic bucketTopic);
    void onDeleteTopicSuccess();
    void onDeleteTopicFail(String message);
    void onLikeTopicSuccess(BucketTopic bucketTopic);
    void onLikeTopicFail(String message);
    void onReportTopicSuccess(BucketTopic bucketTopic);
    void onReportTopicFail(String message);

    // comment
    void onRegisterCommentSuccess();
    void onRegisterCommentFail(String message);
    void onDeleteCommentSuccess();
    void onDeleteCommentFail(String message);
    /**
     * Comments arrive by page, and each call carries the page number and the total count along
     * with that page's list.
     */
    void setCommentList(int page, int totalCount, List<Comment> commentList);
    void addCommentList(int page, int totalCount, List<Comment> commentList);
    void clearCommentList();
    void scrollToPosition(int position);

    void onReportCommentSuccess(Comment comment);
    void onReportCommentFail(String message);
}
