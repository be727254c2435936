/*
 * An API response carrying one TodayMyStory as its payload, null until set.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.TodayMyStory;

public class TodayMyStoryResponse extends ApiResponse {

	private TodayMyStory data;

	public TodayMyStory getData() {
		return data;
	}
	public void setData(TodayMyStory data) {
		this.data = data;
	}
}
