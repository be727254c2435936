/*
 * Fills sample request objects with placeholder values and sends a scope lookup through
 * BSOHttpsClient to the configured endpoint.
 */
package com.lansabex.nexledger.sdk.bso.apiclient;

import com.lansabex.nexledger.sdk.bso.apiclient.vo.AccessTokenVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AgreementVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.ScopeVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.UserInfoVo;

public class Test {
	public static void main(String[] args) throws Exception{
		
		// agree 테스트
		AgreementVo acVo = new AgreementVo();
		acVo.setClientId("YOUR_CLIENT_ID");
		acVo.setCode("YOUR_AUTH_CODE");
		acVo.setAgYn("Y");
		
		
		// accessToken 테스트
		AccessTokenVo acTokenVo = new AccessTokenVo();
		// This object carries an authorization code, and rfrshTokenVo a refresh token;
		// getAccesToken and getAccesTokenWithRT set the matching grant type themselves.
		acTokenVo.setClientId("YOUR_CLIENT_ID");
		acTokenVo.setClientSecret("YOUR_CLIENT_SECRET");
		acTokenVo.setRedirectUri("http://localhost/test");
		acTokenVo.setCode("YOUR_TOKEN_AUTH_CODE");
		acTokenVo.setDeviceInfo("72134uihg82");
		
		
		// rfrshToken 테스트
		AccessTokenVo rfrshTokenVo = new AccessTokenVo();
		rfrshTokenVo.setClientId("YOUR_CLIENT_ID");
		rfrshTokenVo.setClientSecret("YOUR_CLIENT_SECRET");
		rfrshTokenVo.setRedirectUri("http://localhost/test");
		rfrshTokenVo.setRefreshToken("YOUR_REFRESH_TOKEN");
		rfrshTokenVo.setDeviceInfo("72134uihg82");
		
		// userInfo 테스트
		UserInfoVo userVo = new UserInfoVo();
		userVo.setAccessToken("YOUR_ACCESS_TOKEN");
		userVo.setDeviceInfo("72134uihg82");
	
		
		// userScope 테스트
		ScopeVo sVo = new ScopeVo();
		sVo.setClientId("YOUR_CLIENT_ID");
		
		// getScope turns failures into an error ScopeVo rather than throwing, and the result is
		// not inspected here. A run that ends without an exception therefore says nothing about
		// whether the request succeeded.
		BSOHttpsClient.getScope(sVo);

	}
}
