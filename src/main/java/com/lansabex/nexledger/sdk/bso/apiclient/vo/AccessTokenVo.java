/*
 * A mutable holder of nine token-related values, each read and written through its own getter and
 * setter with no checks or conversion. Strings start as null and expireDate as 0 until they are
 * set.
 */
package com.lansabex.nexledger.sdk.bso.apiclient.vo;

public class AccessTokenVo extends BaseVo {
	private String clientId;
	private String clientSecret;
	private String redirectUri;
	private String code;
	private String deviceInfo;
	/**
	 * Free text; nothing here checks it against a set of known values, so the caller chooses it.
	 */
	private String grantType;
	private String refreshToken;
	private String accessToken;
	/**
	 * A long with no unit fixed by this class; whoever sets it decides what it counts.
	 */
	private long expireDate;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public long getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(long expireDate) {
		this.expireDate = expireDate;
	}
}
