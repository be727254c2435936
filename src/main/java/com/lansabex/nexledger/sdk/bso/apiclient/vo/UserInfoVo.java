/*
 * Carries the credentials for a user-info request (access token, client secret, device info) and
 * the member details that come back: name, birth day, sex, CI number, email, phone and home
 * address. All are plain strings with no format checks, so a value such as the birth day is
 * whatever the sender put there. SCardManagerTest reads the name and phone number from the object
 * reqGetUserInfo answers with.
 */
package com.lansabex.nexledger.sdk.bso.apiclient.vo;

public class UserInfoVo extends BaseVo {
	/**
	 * BaseVo.toString writes every field that has a getter as JSON, and that includes these two
	 * credentials.
	 */
	private String accessToken;
	private String clientSecret;
	private String deviceInfo;
	private String name;
	private String birthDay;
	private String sex;
	private String ciNumber;
	private String email;
	private String phoneNumber;
	private String homeAddress;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCiNumber() {
		return ciNumber;
	}

	public void setCiNumber(String ciNumber) {
		this.ciNumber = ciNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getHomeAddress() {
		return homeAddress;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}
}
