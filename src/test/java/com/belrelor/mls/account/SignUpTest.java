/*
 * Drives the SMS identity check from start to finish against the StubServer. certify fills in the
 * form and asks for a code. It then reads the text the server sent to that phone and types the
 * code back, either unchanged or off by one. The passing case expects the sign-up screen with the
 * birth date, channel and CI handed on. The failing case expects the refusal dialog and an
 * unchanged screen.
 */
package com.belrelor.mls.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrelor.mls.AppHost;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.activity.SignUpActivity;
import com.belrelor.mls.presentation.activity.SignUpCertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.CertSms;

/** Jobs 4 and 5: the SMS identity check, then sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * JUnit makes a new instance for each test, so Accounts.host resets the server before every
     * test and the two tests share no state.
     */
    private final AppHost host = Accounts.host();

    /** Job 4: the code texted to the phone, typed back, certifies the person; sign-up opens with who they are. */
    @Test
    public void smsCodeCertifies() {
        certify(true);
        assertTrue(host.until(() -> host.top() instanceof SignUpActivity, 10_000));
        Intent next = host.top().getIntent();
        // Expects the six digits 900101 and the digit 1 typed in certify to come back as the
        // eight-digit 19900101.
        assertEquals("19900101", next.getStringExtra("birth"));
        assertEquals("K", next.getStringExtra("snsSocialType"));
        assertEquals(88, next.getStringExtra("ci").length());
    }

    /** A wrong code is refused and the screen stays. */
    @Test
    public void wrongSmsCodeIsRefused() {
        certify(false);
        String told = host.top().getString(R.string.cert_confirm_fail);
        assertTrue(host.until(() -> told.equals(Accounts.dialogMessage(host)), 10_000));
        assertTrue(host.top() instanceof SignUpCertActivity);
    }

    private void certify(boolean rightCode) {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SignUpCertActivity.class).putExtra("snsSocialType", "K"));
        type("et_name", "Kim");
        type("et_regnum_01", "900101");
        type("et_regnum_02", "1");
        type("et_phone_no", "01012345678");
        host.click("tv_skt");
        host.click("chk_agree_all");
        host.click("tv_cert_send");
        // The send button turning disabled is taken as the sign that the code went out, so the
        // texted message can be read next.
        assertTrue(host.until(() -> !host.find("tv_cert_send").isEnabled(), 10_000));
        // Keeps only the digits of the message, so text such as "code 123456" gives 123456.
        String code = CertSms.message("01012345678").replaceAll("\\D", "");
        // The wrong code is the right one plus one, wrapped at a million: 999999 becomes 0, so it
        // never matches. String.valueOf drops leading zeros, so 012345 gives 12346.
        type("et_cert_no", rightCode ? code : String.valueOf((Integer.parseInt(code) + 1) % 1_000_000));
        host.click("tv_confirm");
    }

    private void type(String id, String text) {
        Accounts.type(host, id, text);
    }
}
