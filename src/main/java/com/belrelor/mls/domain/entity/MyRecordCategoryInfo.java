/*
 * Holds a list of MyRecordCategory by reference: the setter logs the list and stores that same
 * object, so later changes to it show through the getter.
 */
package com.belrelor.mls.domain.entity;

import android.util.Log;

import java.util.ArrayList;

public class MyRecordCategoryInfo {

	public void setMyRecordCategories(ArrayList<MyRecordCategory> data) {
		Log.d("dd", "setMyRecordCategories data=" + data);
		this.data = data;
	}

	public ArrayList<MyRecordCategory> getMyRecordCategories() {
		return this.data;
	}

	private ArrayList<MyRecordCategory> data;
}
