/*
 * An API response whose payload is itself another ApiResponse, nesting one response inside
 * another.
 */
package com.belrelor.mls.domain.entity.response;

public class ApiResultResponse extends ApiResponse {

	private ApiResponse data;

	public ApiResponse getData() {
		return data;
	}
	public void setData(ApiResponse data) {
		this.data = data;
	}
}
