/*
 * An API response carrying a list of CateCode entries. The list is null until set and is returned
 * without copying.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.CateCode;

import java.util.List;

public class CateCodeResponse extends ApiResponse {

	private List<CateCode> data;

	public List<CateCode> getData() {
		return data;
	}

	public void setData(List<CateCode> data) {
		this.data = data;
	}
}
