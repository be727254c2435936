/*
 * View contract for a screen showing one Bucket with its topics. It receives the title, the Bucket
 * and paged BucketTopic lists with a total count, plus a scroll position. Paired success and fail
 * callbacks cover liking the Bucket and deleting, liking or reporting a topic.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.Bucket;
import com.belrelor.mls.domain.entity.BucketTopic;

import java.util.List;

public interface BucketTopicView extends IViewContract {
    void setTitle(String bucketTitle);
    void setBucket(Bucket bucket);
    void updateBucket(Bucket bucket);
    void onLikeBucketSuccess(Bucket bucket);
    void onLikeBucketFail(String message);
    void onDeleteTopicSuccess();
    void onDeleteTopicFail(String message);
    void onLikeTopicSuccess(BucketTopic topic);
    void onLikeTopicFail(String message);
    void onReportTopicSuccess(BucketTopic topic);
    void onReportTopicFail(String message);


    void setTopicList(int page, int totalCount, List<BucketTopic> bucketTopics);
    void addTopicList(int page, int totalCount, List<BucketTopic> bucketTopics);
    void scrollToPosition(int position);
}
