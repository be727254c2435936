/*
 * MyRecord is a Realm-persisted, Java-serializable object that stores themaNo as an int and nine
 * other fields as Strings, each with its getter and setter placed just above the field. It
 * declares no serialVersionUID, so Java computes one from the shape of the class. Adding or
 * removing a field therefore stops older serialized copies from being read back.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

import java.io.Serializable;

public class MyRecord extends RealmObject implements Serializable {
	public String getExpectAnswer() { return expectAnswer; }
	public void setExpectAnswer(String expectAnswer) { this.expectAnswer = expectAnswer; }

	private String expectAnswer;

	public void setLineType(String lineType) {
		this.lineType = lineType;
	}

	public String getLineType() {
		return lineType;
	}

	private String lineType;
	public int getThemaNo() {
		return themaNo;
	}

	public void setThemaNo(int themaNo) {
		this.themaNo = themaNo;
	}

	/**
	 * Reads as 0 until set, while the String fields read null.
	 */
	private int themaNo;

	public String getTimeCapsuleCd() {
		return timeCapsuleCd;
	}

	public void setTimeCapsuleCd(String timeCapsuleCd) {
		this.timeCapsuleCd = timeCapsuleCd;
	}

	private String timeCapsuleCd;

	public String getTimeCapsule() {
		return timeCapsule;
	}

	public void setTimeCapsule(String timeCapsule) {
		this.timeCapsule = timeCapsule;
	}

	private String timeCapsule;

	public String getThema() {
		return thema;
	}

	public void setThema(String thema) {
		this.thema = thema;
	}

	private String thema;
	
	public String getQestnNo() {
		return qestnNo;
	}

	public void setQestnNo(String qestnNo) {
		this.qestnNo = qestnNo;
	}

	private String qestnNo;

	public String getQestn() {
		return qestn;
	}

	public void setQestn(String qestn) {
		this.qestn = qestn;
	}

	private String qestn;

	public String getWriteYn() {
		return writeYn;
	}

	public void setWriteYn(String writeYn) {
		this.writeYn = writeYn;
	}

	private String writeYn;

	public String getSntncNo() {
		return sntncNo;
	}

	public void setSntncNo(String sntncNo) {
		this.sntncNo = sntncNo;
	}

	/**
	 * Stored as a String here, while MyStory keeps sntncNo as an int, so values moving between the
	 * two classes need converting.
	 */
	private String sntncNo;
}
