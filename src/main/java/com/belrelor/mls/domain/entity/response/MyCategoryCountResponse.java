/*
 * An API response carrying an ArrayList of MyRecordCategory entries. getData returns the same list
 * object that was set.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.MyRecordCategory;

import java.util.ArrayList;

public class MyCategoryCountResponse extends ApiResponse {

	private ArrayList<MyRecordCategory> data;

	public ArrayList<MyRecordCategory> getData() {
		return data;
	}
	public void setData(ArrayList<MyRecordCategory> data) {
		this.data = data;
	}
}
