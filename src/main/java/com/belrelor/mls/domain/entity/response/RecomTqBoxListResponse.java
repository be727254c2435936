/*
 * An API response carrying a list of RecomTqBox entries, stored and returned without copying or
 * null checks.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.RecomTqBox;

import java.util.List;

public class RecomTqBoxListResponse extends ApiResponse {

	private List<RecomTqBox> data;

	public List<RecomTqBox> getData() {
		return data;
	}

	public void setData(List<RecomTqBox> data) {
		this.data = data;
	}

}
