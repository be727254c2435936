/*
 * Carries a member's answer to an agreement request: the client id, the auth code and the agYn
 * flag, which SCardManagerTest sets to "N" to refuse. The ok flag starts false on a new object.
 */
package com.lansabex.nexledger.sdk.bso.apiclient.vo;

public class AgreementVo extends BaseVo {
	private String clientId;
	private String code;
	private String agYn;
	private boolean ok;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAgYn() {
		return agYn;
	}

	public void setAgYn(String agYn) {
		this.agYn = agYn;
	}

	/** True when the server accepted the request. */
	public boolean isOK() {
		return ok;
	}
}
