/*
 * Checks the OAuth client SCardManager against the StubServer's BSO endpoints, using a bare
 * Activity, Caller, to receive each answer as it arrives. Each request reports through
 * SCardAuthResSucc or SCardAuthResFail. Caller queues these answers, and next() takes them one at
 * a time while running the main looper. setUp resets the server and runs init before every test.
 * The cases cover login from the card app's code to a token and then user info, renewal of an
 * expired token, a refused agreement and a server that is down.
 */
package com.belrelor.oauth.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belrelor.oauth.AppCard;
import com.belrelor.oauth.util.SCardPreferences;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AccessTokenVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.AgreementVo;
import com.lansabex.nexledger.sdk.bso.apiclient.vo.UserInfoVo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.server.Bso;
import stub.server.StubServer;

/** Job 81: the App Card OAuth client API, as the app's login screen drives it, against the stand-in BSO server. */
@RunWith(RobolectricTestRunner.class)
public class SCardManagerTest {

    /** A screen that calls the SDK and keeps its answers: {reqCode, body} or {reqCode, body, errCode, errMsg}. */
    public static class Caller extends Activity implements SCardAuthResponse {
        /**
         * Answers are kept in arrival order. A success is two elements and a failure four, so
         * indexes 2 and 3 exist only on failures.
         */
        final List<Object[]> answers = new ArrayList<>();

        @Override
        public void SCardAuthResSucc(int reqCode, Object body) {
            answers.add(new Object[] {reqCode, body});
        }

        @Override
        public void SCardAuthResFail(int statusCode, Object body, int errCode, String errMsg) {
            // statusCode sits at index 0, where a success puts reqCode, and the tests read it as
            // the request's number: 1 for a token and 4 for scope.
            answers.add(new Object[] {statusCode, body, errCode, errMsg});
        }

        Object[] next() {
            // Waits up to 10 seconds and then removes the oldest answer, so two requests in a row
            // are read back in arrival order.
            AppCard.idleUntil(() -> !answers.isEmpty());
            return answers.remove(0);
        }
    }

    private Caller caller;
    private SCardManager manager;

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        StubServer.reset();
        caller = Robolectric.buildActivity(Caller.class).setup().get();
        manager = SCardManager.getInstance();
        // init runs before every test with the fresh Caller from the line above, so answers never
        // reach an Activity from an earlier test.
        manager.init(caller, true, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "device-1", "http://localhost:8080/test");
    }

    /** Login: App Card hands back a code, the code buys a token (kept), the token the member's info. */
    @Test
    public void authCodeGivesTokenThenUserInfo() {
        // Installing first matters: without the card app, callAppCard sends the user to the market
        // instead, as MainActivityTest shows.
        AppCard.install(caller);
        // callAppCard only starts an Activity for result. Robolectric records it, and the next
        // lines check request code 900 and the URI that the card app would receive.
        manager.callAppCard(caller);
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(900, sent.requestCode);
        assertEquals("kr.co.belrelor.mpocket", sent.intent.getPackage());
        Uri uri = sent.intent.getData();
        assertEquals("scapcoauth://requestscoauth", uri.getScheme() + "://" + uri.getHost());
        assertEquals("YOUR_CLIENT_ID", uri.getQueryParameter("clientid"));
        assertEquals("com.belrelor.mls", uri.getQueryParameter("callbackscheme"));
        assertEquals("http://localhost:8080/test", uri.getQueryParameter("redirecturl"));
        assertEquals("1.0.0", uri.getQueryParameter("sdkver"));

        // The card app's reply is skipped: the code is taken from agree's scardrtdata extra and
        // passed straight to reqGetAccessToken.
        manager.reqGetAccessToken(caller, AppCard.agree(sent.intent, "M0001").getStringExtra("scardrtdata"));
        Object[] token = caller.next();
        // Request number 1 marks the token answer. In this class, 3 marks user info, 5 the
        // agreement and 4 the scope.
        assertEquals(1, token[0]);
        String accessToken = ((AccessTokenVo) token[1]).getAccessToken();
        // Both copies of the token are checked: the manager's field and the copy that
        // SCardPreferences stores.
        assertEquals(accessToken, manager.accessToken);
        assertEquals(accessToken, new SCardPreferences(caller).getPrefSCardAccessToken());

        manager.reqGetUserInfo(caller);
        Object[] info = caller.next();
        assertEquals(3, info[0]);
        assertEquals("Hong Test", ((UserInfoVo) info[1]).getName());
        assertEquals("01000000001", ((UserInfoVo) info[1]).getPhoneNumber());
    }

    /** An expired token is refused by the server; reqGetUserInfo renews it with the refresh token first. */
    @Test
    public void expiredTokenIsRefusedAndRenewed() {
        // A negative lifetime makes the token expired the moment it is issued. The normal hour
        // (60*60*1000 = 3,600,000 ms) is restored right after, so the renewed token is valid.
        Bso.setTokenLifetime(-1000);
        manager.reqGetAccessToken(caller, Bso.issueAuthCode("YOUR_CLIENT_ID", "M0001"));
        String expired = ((AccessTokenVo) caller.next()[1]).getAccessToken();
        Bso.setTokenLifetime(60 * 60 * 1000);

        // Sending the expired token explicitly gets errCode 103 at index 2 and the server's
        // message at index 3.
        manager.reqGetUserInfo(caller, expired);
        Object[] refused = caller.next();
        assertEquals(103, refused[2]);
        assertEquals("access token expired", refused[3]);

        manager.reqGetUserInfo(caller);
        Object[] info = caller.next();
        assertEquals(3, info[0]);
        assertEquals("Hong Test", ((UserInfoVo) info[1]).getName());
        // The kept token has changed, which shows that a renewal happened and the old token was
        // not reused.
        assertNotEquals(expired, manager.accessToken);
    }

    /** A member who refuses the agreement gets no token; a server out of service reads as connection refused. */
    @Test
    public void refusedAgreementAndServerDown() {
        // The agreement is built by hand with agYn N around a fresh auth code. Request 5 answers
        // it, and that same code then fails at the token step with 110 and the server's reason.
        AgreementVo refusal = new AgreementVo();
        refusal.setClientId("YOUR_CLIENT_ID");
        refusal.setCode(Bso.issueAuthCode("YOUR_CLIENT_ID", "M0001"));
        refusal.setAgYn("N");
        manager.reqSaveAgreement(caller, refusal);
        assertEquals(5, caller.next()[0]);
        manager.reqGetAccessToken(caller, refusal.getCode());
        Object[] denied = caller.next();
        assertEquals(1, denied[0]);
        assertEquals(110, denied[2]);
        assertEquals("the member has not agreed", denied[3]);

        // With the server marked down, the scope request fails. Its errCode 110 matches the
        // refusal above, so the request number at index 0 is what tells the two apart in these
        // checks.
        Bso.setDown(true);
        manager.reqGetScope(caller);
        Object[] down = caller.next();
        assertEquals(4, down[0]);
        assertEquals(110, down[2]);
    }
}
