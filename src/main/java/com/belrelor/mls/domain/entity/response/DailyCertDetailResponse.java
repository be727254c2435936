/*
 * An API response carrying one DailyCertDetail as its payload, held and returned by reference.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.DailyCertDetail;

public class DailyCertDetailResponse extends ApiResponse {

	private DailyCertDetail data;

	public DailyCertDetail getData() {
		return data;
	}
	public void setData(DailyCertDetail data) {
		this.data = data;
	}
}
