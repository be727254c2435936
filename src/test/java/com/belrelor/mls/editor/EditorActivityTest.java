/*
 * Writes a story through the real editor screen and checks both ends: the result the caller gets
 * and the record the StubServer stored. The test seeds a member and configures the editor with
 * that member's token. It starts the editor from a bare Activity through EditorControlManager and
 * builds the EditorActivity from the Intent that was started. It then types the text, publishes,
 * and waits for the editor to finish.
 */
package com.belrelor.mls.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.belrelor.mls.editor.activity.EditorActivity;
import com.belrelor.mls.editor.config.EditorConfiguration;
import com.belrelor.mls.editor.manager.EditorConfigManager;
import com.belrelor.mls.editor.manager.EditorControlManager;
import com.belrelor.mls.editor.model.BaseResultModel;
import com.belrelor.mls.util.preference.PreferenceUtil;
import com.belrelor.oauth.AppCard;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stub.server.Backend;
import stub.server.Editor;
import stub.server.StubServer;

/** Job 17: a member writes today's story in the editor and the caller gets the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    @Test
    public void writesTodayStory() {
        StubServer.ensureStarted();
        StubServer.reset();
        PreferenceUtil.build(RuntimeEnvironment.getApplication());
        Backend.Member member = Backend.join("kakao-1", "K", "Writer");
        // The token is overwritten to match the apiToken given to the editor configuration below,
        // so the stored story can be tied to this member, which the memNo check at the end depends
        // on.
        member.apiToken = "token-1";
        // What XenixEditor.setEditConfig and writeMyTodayStory hand to the editor.
        EditorConfigManager.getInstance().init(new EditorConfiguration.Builder()
                .setBaseUrl("https://story.example/").setApiToken("token-1").build());
        Map<String, Object> params = new HashMap<>();
        params.put("sympaTp", "A");
        // The server stores this A02 under the key sntcKnd, which is the name the check near the
        // end reads it by.
        params.put("sntncKnd", "A02");
        params.put("qestnNo", 0);
        params.put("titleText", "Today's story");
        params.put("sampleText", "How was your day?");
        params.put("sntncCateCd", "");
        params.put("sntncWritngMth", "T");
        params.put("draftOff", "");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1. Robolectric only records the started Activity and does not run it, so
        // the next line takes its Intent to build the editor by hand.
        EditorControlManager.startEditorWrite(caller, 1, params, null);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;

        // setup runs the editor's lifecycle up to resumed, so its views exist before the text is
        // typed and the publish button is clicked.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, started).setup().get();
        ((EditText) editor.findViewById(R.id.textLabel)).setText("A walk by the river.");
        editor.findViewById(R.id.editorPublishButton).performClick();
        // Runs the main looper until the editor finishes after the publish request, and fails with
        // an AssertionError after 10 seconds.
        AppCard.idleUntil(editor::isFinishing);

        // RESULT_SAVED and the EXTRA_RESPONSE_MODEL extra are what the caller's onActivityResult
        // would receive.
        assertEquals(EditorActivity.RESULT_SAVED, shadowOf(editor).getResultCode());
        BaseResultModel result = (BaseResultModel) shadowOf(editor).getResultIntent().getSerializableExtra("EXTRA_RESPONSE_MODEL");
        assertEquals("0000", result.getResultCode());
        // The response names story number 501, and Editor.text(501) below reads the stored record
        // under that number.
        assertTrue(result.getResponseBody().contains("\"sntncNo\":501"));
        JsonObject stored = Editor.text(501);
        assertEquals("A walk by the river.", stored.get("sntncCnText").getAsString());
        assertEquals("A02", stored.get("sntcKnd").getAsString());
        // I01 is not among the parameters set above, so this checks a status that came from the
        // editor or the server.
        assertEquals("I01", stored.get("writngSttusCode").getAsString());
        assertEquals(member.memNo, stored.get("memNo").getAsInt());
        // sntncCn is checked with contains, not equals, so extra content around the typed text in
        // that field still passes.
        assertTrue(stored.get("sntncCn").getAsString().contains("A walk by the river."));
    }
}
