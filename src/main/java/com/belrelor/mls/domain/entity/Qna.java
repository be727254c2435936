/*
 * Parcelable holder for one counsel entry. It has counselNo, a code and its name, answer, auth and
 * report flags as Strings, a nickname, contents, a creation date string, a PetInfo and a public
 * idx. The Parcel constructor fills counselNo and seven Strings. On that path reportYn, petInfo
 * and idx keep their defaults of null or 0.
 */
package com.belrelor.mls.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Qna implements Parcelable {
	private int counselNo;
	private String counselCd;
	private String counselCdNm;
	private String answerYn;
	private String nickname;
	private String contents;
	private String authYn;
	private String cretDt;
	private String reportYn;
	private PetInfo petInfo;

	/**
	 * Reads an int and then seven Strings in a fixed order. Whatever wrote the parcel must have
	 * used exactly this order, or the values shift into the wrong fields.
	 */
	public Qna(Parcel in) {
		counselNo = in.readInt();
		counselCd = in.readString();
		counselCdNm = in.readString();
		answerYn = in.readString();
		nickname = in.readString();
		contents = in.readString();
		authYn = in.readString();
		cretDt = in.readString();
	}

	/**
	 * Sets only idx, and every other field stays null or 0.
	 */
	public Qna(int idx) {
		this.idx = idx;
	}

	/**
	 * Android looks up this static CREATOR by name to rebuild instances. createFromParcel
	 * delegates to the Parcel constructor, and newArray returns an Object array of the requested
	 * size.
	 */
	public static final Creator CREATOR = new Creator() {

		@Override
		public Object[] newArray(int size) {
			return new Object[size];
		}

		@Override
		public Object createFromParcel(Parcel in) {
			return new Qna(in);
		}
	};
	
	/**
	 * Returning 0 declares that the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
	
	public int getCounselNo() {
		return counselNo;
	}

	public void setCounselNo(int counselNo) {
		this.counselNo = counselNo;
	}
	
	public String getCounselCd() {
		return counselCd;
	}

	public void setCounselCd(String counselCd) {
		this.counselCd = counselCd;
	}

	public String getCounselCdNm() {
		return counselCdNm;
	}

	public void setCounselCdNm(String counselCdNm) {
		this.counselCdNm = counselCdNm;
	}

	public String getAnswerYn() {
		return answerYn;
	}

	public void setAnswerYn(String answerYn) {
		this.answerYn = answerYn;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getAuthYn() {
		return authYn;
	}

	public void setAuthYn(String authYn) {
		this.authYn = authYn;
	}

	public String getCretDt() {
		return cretDt;
	}

	public void setCretDt(String cretDt) {
		this.cretDt = cretDt;
	}

	public int idx;

	public PetInfo getPetInfo() {
		return petInfo;
	}

	public void setPetInfo(PetInfo petInfo) {
		this.petInfo = petInfo;
	}

	public String getReportYn() {
		return reportYn;
	}

	public void setReportYn(String reportYn) {
		this.reportYn = reportYn;
	}
}
