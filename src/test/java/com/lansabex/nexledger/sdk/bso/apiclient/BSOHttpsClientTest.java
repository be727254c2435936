/*
 * Drives BSOHttpsClient's static calls end to end against the in-process StubServer, with Bso
 * issuing authorization codes and changing how the server answers (token lifetime, outage). setUp
 * runs before each test and makes sure the server is up, resets it and points the client's static
 * endpoint back at it, because that endpoint and the server's state outlive a single test. One
 * test follows the success path from agreement to withdrawal, one checks that each failure arrives
 * as error fields of the returned VO, and one runs the SDK's manual Test main and checks what the
 * server logged.
 */
package com.lansabex.nexledger.sdk.bso.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lansabex.nexledger.sdk.bso.apiclient.vo.AccessTokenVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AgreementVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.DisagreeInVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.ScopeVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.UserInfoVo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import stub.server.Bso;
import stub.server.StubServer;

/** Jobs 83 and 84: the BSO HTTPS API against the stand-in server at bso.example. */
public class BSOHttpsClientTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        StubServer.reset();
        // Needed on every run because errorsComeBackInTheVo leaves the static endpoint on a path
        // the server does not serve.
        BSOHttpsClient.setEndpoint("https://bso.example");
    }

    /** Code, agreement, token, user info, check, refresh, scope and withdrawal, as the SDK sends them. */
    @Test
    public void codeTokenUserInfoRefreshAndWithdrawal() {
        AgreementVo agree = new AgreementVo();
        agree.setClientId("YOUR_CLIENT_ID");
        // Codes are bound to a client and user id; the agreement must be saved with the code
        // before that code is exchanged, since a refused agreement makes the exchange fail with
        // access_denied.
        agree.setCode(Bso.issueAuthCode("YOUR_CLIENT_ID", "M0001"));
        agree.setAgYn("Y");
        assertTrue(BSOHttpsClient.saveAgreement(agree).isOK());

        // First grant: code set and refresh token null; an errorCode of 0 means the exchange
        // succeeded.
        AccessTokenVo token = BSOHttpsClient.getAccesToken(tokenRequest(agree.getCode(), null));
        assertEquals(0, token.getErrorCode());
        // expireDate is an absolute epoch-millisecond time, not a duration, so it must lie after
        // now.
        assertTrue(token.getExpireDate() > System.currentTimeMillis());
        assertEquals("Hong Test", BSOHttpsClient.getUserInfo(userRequest(token.getAccessToken())).getName());
        assertTrue(BSOHttpsClient.checkAccessToken(userRequest(token.getAccessToken())).isOK());

        // Renewal sends the refresh token and no code.
        AccessTokenVo renewed = BSOHttpsClient.getAccesTokenWithRT(tokenRequest(null, token.getRefreshToken()));
        assertNotNull(renewed.getAccessToken());
        // Refresh tokens are single use: the same token a second time gives invalid_grant.
        assertEquals("invalid_grant", BSOHttpsClient.getAccesTokenWithRT(tokenRequest(null, token.getRefreshToken())).getError());

        ScopeVo scope = new ScopeVo();
        scope.setClientId("YOUR_CLIENT_ID");
        // The scope comes back as one space-separated string.
        assertEquals("name birthDay sex ciNumber email phoneNumber homeAddress", BSOHttpsClient.getScope(scope).getScope());
        assertEquals("ok", BSOHttpsClient.getTest(scope));

        DisagreeInVo disagree = new DisagreeInVo();
        disagree.setClientSecret("YOUR_CLIENT_SECRET");
        disagree.setAccessToken(renewed.getAccessToken());
        // Withdrawal is keyed by the renewed access token plus the client secret.
        assertTrue(BSOHttpsClient.disagree(disagree).isOK());
        UserInfoVo gone = BSOHttpsClient.getUserInfo(userRequest(renewed.getAccessToken()));
        assertEquals("invalid_token", gone.getError());
        // A withdrawn token gives error fields and a null name instead of an exception.
        assertNull(gone.getName());
    }

    /** A used code, a refused agreement, an expired token, a wrong secret and a server fault come back in the VO. */
    @Test
    public void errorsComeBackInTheVo() {
        String code = Bso.issueAuthCode("YOUR_CLIENT_ID", "M0001");
        BSOHttpsClient.getAccesToken(tokenRequest(code, null));
        // Exchanging the same code twice fails on the second try with errorCode 103 and
        // invalid_grant.
        AccessTokenVo used = BSOHttpsClient.getAccesToken(tokenRequest(code, null));
        assertEquals(103, used.getErrorCode());
        assertEquals("invalid_grant", used.getError());

        AgreementVo refuse = new AgreementVo();
        refuse.setClientId("YOUR_CLIENT_ID");
        refuse.setCode(Bso.issueAuthCode("YOUR_CLIENT_ID", "M0001"));
        refuse.setAgYn("N");
        // The save result is ignored; the refusal shows only at the later token exchange.
        BSOHttpsClient.saveAgreement(refuse);
        assertEquals("access_denied", BSOHttpsClient.getAccesToken(tokenRequest(refuse.getCode(), null)).getError());

        // A negative lifetime makes each new token expire as soon as it is issued, so issuing
        // still succeeds and only later use fails.
        Bso.setTokenLifetime(-1000);
        AccessTokenVo expired = BSOHttpsClient.getAccesToken(tokenRequest(Bso.issueAuthCode("YOUR_CLIENT_ID", "M0001"), null));
        assertEquals("access token expired", BSOHttpsClient.getUserInfo(userRequest(expired.getAccessToken())).getErrorDescription());

        AccessTokenVo wrongSecret = tokenRequest(Bso.issueAuthCode("YOUR_CLIENT_ID", "M0001"), null);
        // Starts from the usual request and changes only the secret, so invalid_client is due to
        // the secret alone.
        wrongSecret.setClientSecret("guess");
        assertEquals("invalid_client", BSOHttpsClient.getAccesToken(wrongSecret).getError());

        Bso.setDown(true);
        // With the server down the client answers errorCode 110 rather than throwing.
        assertEquals(110, BSOHttpsClient.getUserInfo(userRequest(expired.getAccessToken())).getErrorCode());

        BSOHttpsClient.setEndpoint("https://bso.example/none");
        // A path the server does not serve gives errorCode 999.
        assertEquals(999, BSOHttpsClient.getUserInfo(userRequest(expired.getAccessToken())).getErrorCode());
    }

    /** Job 84: the manual check sends only the scope request. */
    @Test
    public void manualCheckAsksTheScope() throws Exception {
        // Fully qualified because the imported org.junit.Test annotation takes the simple name
        // Test.
        com.lansabex.nexledger.sdk.bso.apiclient.Test.main(new String[0]);
        // The request log holds host and path; it must equal this one entry, so the manual check
        // sends nothing else.
        assertEquals(List.of("bso.example /scope"), StubServer.requests());
    }

    /**
     * Exactly one of code (first grant) or refreshToken (renewal) is expected to be non-null;
     * credentials, redirect URI and device are fixed.
     */
    private static AccessTokenVo tokenRequest(String code, String refreshToken) {
        AccessTokenVo vo = new AccessTokenVo();
        vo.setClientId("YOUR_CLIENT_ID");
        vo.setClientSecret("YOUR_CLIENT_SECRET");
        vo.setRedirectUri("http://localhost:8080/test");
        vo.setDeviceInfo("device-1");
        vo.setCode(code);
        vo.setRefreshToken(refreshToken);
        return vo;
    }

    /**
     * Uses the same secret and device as tokenRequest, so a token is checked with the values it
     * was issued under.
     */
    private static UserInfoVo userRequest(String accessToken) {
        UserInfoVo vo = new UserInfoVo();
        vo.setAccessToken(accessToken);
        vo.setClientSecret("YOUR_CLIENT_SECRET");
        vo.setDeviceInfo("device-1");
        return vo;
    }
}
