package com.belrelor.mls.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrelor.mls.AppHost;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.BelrelorLoginActivity;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.SignUpCertActivity;
import com.belrelor.oauth.AppCard;
import com.kakao.auth.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Backend;

/** Job 2: signing in on GettingStartedActivity with each channel, and what the server's answer to the key leads to. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AppHost host = Accounts.host();
    private final String kakaoId = String.valueOf(Session.getCurrentSession().getUserId());

    /** A member's Kakao sign-in gets a new api token and closes the login screen. */
    @Test
    public void kakaoMemberSignsIn() {
        Backend.Member m = Backend.join(kakaoId, "K", "Alice");
        Accounts.open(host, GettingStartedActivity.class);
        host.click("v_kakao");
        assertTrue(host.until(() -> host.top() == null, 10_000));
        assertEquals(m.apiToken, UserModel.getInstance().getToken());
    }

    /** Naver's profile API names the account; its member signs in. */
    @Test
    public void naverMemberSignsIn() {
        Backend.Member m = Backend.join("NV0000000001", "N", "Nora");
        Accounts.open(host, GettingStartedActivity.class);
        host.click("v_naver");
        assertTrue(host.until(() -> host.top() == null, 10_000));
        assertEquals(m.apiToken, UserModel.getInstance().getToken());
    }

    /** Job 3: the card company's sign-in page, in its WebView, hands an auth code to the app; the server trades it for the CI. */
    @Test
    public void cardWebMemberSignsIn() throws Exception {
        Backend.Member m = Backend.join("CI0000000000000000000001", "S", "Hong");
        Accounts.open(host, GettingStartedActivity.class);
        host.click("v_belrelor");
        host.click("layout_belrelor");
        assertTrue(host.top() instanceof BelrelorLoginActivity);
        assertTrue(CardWeb.signIn(host.top().findViewById(R.id.webView), "hong", "card1234", true));
        assertTrue(host.until(() -> host.top() == null, 10_000));
        assertEquals(m.apiToken, UserModel.getInstance().getToken());
    }

    /** The App Card app hands back an auth code; its token's user info gives the CI the member joined with. */
    @Test
    public void appCardMemberSignsIn() {
        Backend.Member m = Backend.join("CI0000000000000000000001", "A", "Hong");
        Activity login = Accounts.open(host, GettingStartedActivity.class);
        AppCard.install(login);
        host.click("v_belrelor");
        host.click("layout_samsungappcard");
        Intent sent = host.left.get(0);
        shadowOf(login).receiveResult(sent, Activity.RESULT_OK, AppCard.agree(sent, "M0001"));
        assertTrue(host.until(() -> host.top() == null, 10_000));
        assertEquals(m.apiToken, UserModel.getInstance().getToken());
    }

    /** A key that never joined (9002) goes on to the identity check with its channel. */
    @Test
    public void newKeyGoesToSignUp() {
        Accounts.open(host, GettingStartedActivity.class);
        host.click("v_kakao");
        assertTrue(host.until(() -> host.top() instanceof SignUpCertActivity, 10_000));
        assertEquals("K", host.top().getIntent().getStringExtra("snsSocialType"));
    }

    /** A member who left less than seven days ago (9003) is told so and stays signed out. */
    @Test
    public void leftMemberWaitsSevenDays() {
        Backend.leave(Backend.join(kakaoId, "K", "Alice"));
        Accounts.open(host, GettingStartedActivity.class);
        host.click("v_kakao");
        String told = host.top().getString(R.string.join_error_7days);
        assertTrue(host.until(() -> told.equals(Accounts.dialogMessage(host)), 10_000));
        assertTrue(host.top() instanceof GettingStartedActivity);
        assertEquals("", UserModel.getInstance().getToken());
    }
}
