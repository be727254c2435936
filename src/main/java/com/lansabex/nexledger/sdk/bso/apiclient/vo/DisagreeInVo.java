/*
 * Holds the client secret and access token for withdrawing an agreement, plus an ok flag that
 * starts false; BaseVo.toString writes it as "ok", which MainActivityTest looks for.
 */
package com.lansabex.nexledger.sdk.bso.apiclient.vo;

public class DisagreeInVo extends BaseVo {
	private String clientSecret;
	private String accessToken;
	private boolean ok;

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/** True when the server accepted the request. */
	public boolean isOK() {
		return ok;
	}
}
