/*
 * An API response carrying one DailyInfoDetail as its payload, null until set.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.DailyInfoDetail;

public class DailyMissionResponse extends ApiResponse {

	private DailyInfoDetail data;

	public DailyInfoDetail getData() {
		return data;
	}
	public void setData(DailyInfoDetail data) {
		this.data = data;
	}
}
