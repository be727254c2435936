package com.belrelor.oauth;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowPackageManager;

import stub.server.Bso;

/**
 * The App Card app's side of the OAuth tests: installed, it receives callAppCard's Intent; once
 * the member agrees it answers with an auth code from the stand-in server in the extras the
 * callers read.
 */
public final class AppCard {

    private AppCard() {
    }

    /** Makes the App Card app look installed and handle the scapcoauth scheme. */
    public static void install(Context context) {
        ComponentName appCard = new ComponentName("kr.co.belrelor.mpocket", "kr.co.belrelor.mpocket.OAuthActivity");
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.addActivityIfNotPresent(appCard);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("scapcoauth");
        pm.addIntentFilterForActivity(appCard, filter);
    }

    /** The result the App Card app sets once the member agrees to the client that sent request. */
    public static Intent agree(Intent request, String memberId) {
        String code = Bso.issueAuthCode(request.getData().getQueryParameter("clientid"), memberId);
        return new Intent().putExtra("scardrtcode", "0").putExtra("scardrtmsg", "success").putExtra("scardrtdata", code);
    }

    /** Runs the main looper until the SDK's background request has answered (at most 10 s). */
    public static void idleUntil(BooleanSupplier answered) {
        long end = System.currentTimeMillis() + 10_000;
        while (!answered.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
