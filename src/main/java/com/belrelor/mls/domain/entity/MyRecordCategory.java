/*
 * MyRecordCategory is a plain object, neither Realm-persisted nor serializable, that holds two
 * time-capsule strings, three write counts and a posit string, each behind a getter and setter.
 */
package com.belrelor.mls.domain.entity;

public class MyRecordCategory {
	public String getTimeCapsuleCd() {
		return timeCapsuleCd;
	}

	public void setTimeCapsuleCd(String timeCapsuleCd) {
		this.timeCapsuleCd = timeCapsuleCd;
	}

	public String getTimeCapsule() {
		return timeCapsule;
	}

	public void setTimeCapsule(String timeCapsule) {
		this.timeCapsule = timeCapsule;
	}

	public int getAllWriteCnt() {
		return allWriteCnt;
	}

	public void setAllWriteCnt(int allWriteCnt) {
		this.allWriteCnt = allWriteCnt;
	}

	public int getWriteCnt() {
		return writeCnt;
	}

	public void setWriteCnt(int writeCnt) {
		this.writeCnt = writeCnt;
	}

	public int getNotWriteCnt() {
		return notWriteCnt;
	}

	public void setNotWriteCnt(int notWriteCnt) {
		this.notWriteCnt = notWriteCnt;
	}

	private String timeCapsuleCd;
	private String timeCapsule;
	/**
	 * Each count is set on its own; the class never derives one count from the others or
	 * cross-checks them, and each count reads 0 until set.
	 */
	private int allWriteCnt;
	private int writeCnt;
	private int notWriteCnt;

	public String getPosit() { return posit; }

	public void setPosit(String posit) {
		this.posit = posit;
	}

	private String posit;

}
