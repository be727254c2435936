/*
 * An API response carrying one CouponInfo as its payload, null until set.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.CouponInfo;

public class CouponDetailResponse extends ApiResponse {

	private CouponInfo data;

	public CouponInfo getData() {
		return data;
	}
	public void setData(CouponInfo data) {
		this.data = data;
	}
}
