package com.belrelor.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belrelor.mls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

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
}
