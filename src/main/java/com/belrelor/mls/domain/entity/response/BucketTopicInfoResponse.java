/*
 * An API response carrying a single BucketTopic as its payload, stored and returned by reference.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.BucketTopic;

public class BucketTopicInfoResponse extends ApiResponse {

	private BucketTopic data;

	public BucketTopic getData() {
		return data;
	}
	public void setData(BucketTopic data) {
		this.data = data;
	}
}
