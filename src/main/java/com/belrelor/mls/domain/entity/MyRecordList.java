/*
 * MyRecordList bundles three write counts with a list of MyRecord for Java serialization. The
 * counts are stored separately from the list and are never checked against its size.
 */
package com.belrelor.mls.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyRecordList implements Serializable {
	
	public void setAllWriteCnt(int allWriteCnt) {
		this.allWriteCnt = allWriteCnt;
	}

	public int getAllWriteCnt() {
		return allWriteCnt;
	}

	public void setWriteCnt(int writeCnt) {
		this.writeCnt = writeCnt;
	}

	public int getWriteCnt() {
		return writeCnt;
	}

	public void setNotWriteCnt(int notWriteCnt) {
		this.notWriteCnt = notWriteCnt;
	}

	public int getNotWriteCnt() {
		return notWriteCnt;
	}

	public void setAllWriteList(ArrayList<MyRecord> allWriteList) {
		this.allWriteList = allWriteList;
	}

	public ArrayList<MyRecord> getAllWriteList() {
		return this.allWriteList;
	}

	private int allWriteCnt;
	private int writeCnt;
	private int notWriteCnt;
	/**
	 * Serializes together with its elements because ArrayList and MyRecord are both Serializable;
	 * the field holds the caller's own list, not a copy.
	 */
	private ArrayList<MyRecord> allWriteList;


}
