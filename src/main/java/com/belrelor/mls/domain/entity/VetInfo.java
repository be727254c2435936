/*
 * A Realm-stored answer entry: an answer number and text, an image URL, a like count, a like flag
 * string, a creation-date string and a name string. The public getters and setters forward to
 * realmGet$/realmSet$ accessors that read or write the fields directly, so a Realm proxy subclass
 * can override them. Dates and flags are kept as raw strings, so any parsing or comparison is left
 * to callers.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;
import io.realm.VetInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VetInfo extends RealmObject implements VetInfoRealmProxyInterface {

	private int answerNo;

	private String answer;

	private String vetImgUrl;

	/**
	 * No method here keeps likeCount and likeYn in step. Updating one leaves the other unchanged.
	 */
	private int likeCount;

	private String likeYn;

	private String vetCretDt;

	private String vetNm;

	/**
	 * Only a Realm proxy instance has its object context injected here.
	 */
	public VetInfo() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public int getAnswerNo() {
    return realmGet$answerNo();
	}

	public void setAnswerNo(int answerNo) {
    realmSet$answerNo(answerNo);
	}

	public String getAnswer() {
    return realmGet$answer();
	}

	public void setAnswer(String answer) {
    realmSet$answer(answer);
	}

	public String getVetCretDt() {
    return realmGet$vetCretDt();
	}

	public void setVetCretDt(String vetCretDt) {
    realmSet$vetCretDt(vetCretDt);
	}

	public String getVetNm() {
    return realmGet$vetNm();
	}

	public void setVetNm(String vetNm) {
    realmSet$vetNm(vetNm);
	}

	public String getVetImgUrl() {
    return realmGet$vetImgUrl();
	}

	public void setVetImgUrl(String vetImgUrl) {
    realmSet$vetImgUrl(vetImgUrl);
	}

	public int getLikeCount() {
    return realmGet$likeCount();
	}

	/**
	 * Accepts any int, negative values included, without a check.
	 */
	public void setLikeCount(int likeCount) {
    realmSet$likeCount(likeCount);
	}

	public String getLikeYn() {
    return realmGet$likeYn();
	}

	public void setLikeYn(String likeYn) {
    realmSet$likeYn(likeYn);
	}

	@Override
	public String realmGet$answer() {
		return answer;
	}

	@Override
	public int realmGet$answerNo() {
		return answerNo;
	}

	@Override
	public int realmGet$likeCount() {
		return likeCount;
	}

	@Override
	public String realmGet$likeYn() {
		return likeYn;
	}

	@Override
	public String realmGet$vetCretDt() {
		return vetCretDt;
	}

	@Override
	public String realmGet$vetImgUrl() {
		return vetImgUrl;
	}

	@Override
	public String realmGet$vetNm() {
		return vetNm;
	}

	@Override
	public void realmSet$answer(String answer) {
		this.answer = answer;
	}

	@Override
	public void realmSet$answerNo(int answerNo) {
		this.answerNo = answerNo;
	}

	@Override
	public void realmSet$likeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	@Override
	public void realmSet$likeYn(String likeYn) {
		this.likeYn = likeYn;
	}

	@Override
	public void realmSet$vetCretDt(String vetCretDt) {
		this.vetCretDt = vetCretDt;
	}

	@Override
	public void realmSet$vetImgUrl(String vetImgUrl) {
		this.vetImgUrl = vetImgUrl;
	}

	@Override
	public void realmSet$vetNm(String vetNm) {
		this.vetNm = vetNm;
	}
}
