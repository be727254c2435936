package com.lansabex.nexledger.sdk.bso.apiclient.vo;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Error fields shared by every value object: BSOHttpsClient sets them on a fresh object when a
 * call fails, and the server sends them back the same way. errorCode 0 means success.
 */
public abstract class BaseVo {
	private String error;
	private int errorCode;
	private String errorDescription;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	/** The object as the JSON it is sent in. */
	@Override
	public String toString() {
		try {
			return new ObjectMapper().writeValueAsString(this);
		} catch (Exception e) {
			return super.toString();
		}
	}
}
