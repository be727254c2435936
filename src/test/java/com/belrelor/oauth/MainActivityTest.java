package com.belrelor.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belrelor.mls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Job 82: the OAuth sample screen against the stand-in BSO server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The sample screen opens with its buttons; with no App Card installed, its button sends the user to the market. */
    @Test
    public void opensAndSendsToMarketWithoutAppCard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(((ToggleButton) activity.findViewById(R.id.btn_server)).isChecked());
        assertTrue(((TextView) activity.findViewById(R.id.tv_prefinfo)).getText().toString()
                .startsWith("saved accesstoken >> null"));

        activity.findViewById(R.id.btn_call_appcard).performClick();

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=kr.co.belrelor.mpocket&referrer=com.belrelor.mls", market.getDataString());
    }

    /** App Card's code, confirmed in the dialog, buys a token; the buttons then show the member and the scope. */
    @Test
    public void appCardCodeThenButtonsShowAnswers() {
        MainActivity activity = signIn();
        TextView result = activity.findViewById(R.id.tv_result);

        activity.findViewById(R.id.btn_call_getuserinfo).performClick();
        AppCard.idleUntil(() -> result.getText().toString().contains("Hong Test"));

        activity.findViewById(R.id.btn_call_getscope).performClick();
        AppCard.idleUntil(() -> result.getText().toString().contains("\"scope\":\"name birthDay"));
    }

    /** After the agreement is withdrawn, the token check fails and the screen shows the server's reason. */
    @Test
    public void withdrawnAgreementShowsError() {
        MainActivity activity = signIn();
        TextView result = activity.findViewById(R.id.tv_result);

        activity.findViewById(R.id.btn_call_disagree).performClick();
        AppCard.idleUntil(() -> result.getText().toString().contains("\"ok\":true"));

        activity.findViewById(R.id.btn_call_checkaccesstoken).performClick();
        AppCard.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "unknown access token".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    /** Sends the App Card request, hands back its result for member M0001 and confirms the code dialog. */
    private static MainActivity signIn() {
        StubServer.ensureStarted();
        StubServer.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppCard.install(activity);
        activity.findViewById(R.id.btn_call_appcard).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(900, sent.requestCode);

        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, AppCard.agree(sent.intent, "M0001"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TextView result = activity.findViewById(R.id.tv_result);
        AppCard.idleUntil(() -> result.getText().toString().contains("accessToken"));
        ShadowAlertDialog.reset();
        return activity;
    }
}
