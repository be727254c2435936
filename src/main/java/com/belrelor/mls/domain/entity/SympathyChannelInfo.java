/*
 * Realm-persisted record of a code id and name, a title, a description, an image URL string and
 * three ints: seq, qestnCount and sntncCount. Each field has a plain getter and setter.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class SympathyChannelInfo extends RealmObject {
	private String codeId;
	private String codeNm;
	private String title;
	private String description;
	/**
	 * The upper-case name is repeated in the accessors. Realm takes the field name as the column
	 * name, so renaming it changes the stored schema and needs a migration.
	 */
	private String IMAGE_URL;
	/**
	 * The three int fields default to 0 until set, so a stored 0 can't tell an unset count from a
	 * real zero.
	 */
	private int seq;
	private int qestnCount;
	private int sntncCount;

	public String getIMAGE_URL() {
		return IMAGE_URL;
	}

	public void setIMAGE_URL(String IMAGE_URL) {
		this.IMAGE_URL = IMAGE_URL;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getCodeNm() {
		return codeNm;
	}

	public void setCodeNm(String codeNm) {
		this.codeNm = codeNm;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public int getQestnCount() {
		return qestnCount;
	}

	public void setQestnCount(int qestnCount) {
		this.qestnCount = qestnCount;
	}

	public int getSntncCount() {
		return sntncCount;
	}

	public void setSntncCount(int sntncCount) {
		this.sntncCount = sntncCount;
	}
}
