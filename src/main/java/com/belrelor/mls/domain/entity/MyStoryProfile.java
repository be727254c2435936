/*
 * MyStoryProfile is a plain object holding a member number, nickname, imageUrl and a storyCo
 * count, each behind a getter and setter.
 */
package com.belrelor.mls.domain.entity;

public class MyStoryProfile {

	/**
	 * Stored as a long here, while MemberInfo and MyStory keep memNo as an int.
	 */
	private long memNo;
	private String nickname;
	private String imageUrl;
	private long storyCo;

	public void setMemNo(long memNo) {
		this.memNo = memNo;
	}

	public long getMemNo() {
		return memNo;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setStoryCo(long storyCo) {
		this.storyCo = storyCo;
	}

	public long getStoryCo() {
		return storyCo;
	}



}
