/*
 * An API response carrying an ArrayList of MyRecord entries. The list is null until setData is
 * called.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.MyRecord;

import java.util.ArrayList;

public class MyRecordResponse extends ApiResponse {

	private ArrayList<MyRecord> data;

	public ArrayList<MyRecord> getData() {
		return data;
	}

	public void setData(ArrayList<MyRecord> data) {
		this.data = data;
	}
}
