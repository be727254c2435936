/*
 * View contract that receives Bucket lists page by page, through a set variant and an add variant,
 * each call carrying the page number and the total count.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.Bucket;

import java.util.List;

public interface BucketListView extends IViewContract {
    void setBucketList(int page, int totalCount, List<Bucket> mBuckets);
    void addBucketList(int page, int totalCount, List<Bucket> mBuckets);
}
