/*
 * Pairs a client id with the scope text for it, both plain strings that BaseVo.toString writes out
 * as JSON.
 */
package com.lansabex.nexledger.sdk.bso.apiclient.vo;

public class ScopeVo extends BaseVo {
	private String clientId;
	private String scope;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}
}
