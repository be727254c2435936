/*
 * An API response carrying an ArrayList of HomeMainQuestionInfo entries. Both the getter and the
 * setter expose the concrete ArrayList type.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.HomeMainQuestionInfo;

import java.util.ArrayList;

public class HomeMainQuestionInfoResponse extends ApiResponse {

	private ArrayList<HomeMainQuestionInfo> data;

	public ArrayList<HomeMainQuestionInfo> getData() {
		return data;
	}
	public void setData(ArrayList<HomeMainQuestionInfo> data) {
		this.data = data;
	}
}
