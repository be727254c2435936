/*
 * Turns a loosely typed map from callers into an EditorModel and opens the editor in write or
 * modify mode through EditorConfigManager. The draftOff, speechOff and publishTypeAll flags depend
 * only on whether their key is present, never on its value. Both paths need EditorConfigManager to
 * have been initialised first.
 */
package com.belrelor.mls.editor.manager;

import android.app.Activity;
import android.os.Bundle;

import com.belrelor.mls.editor.activity.EditorActivity;
import com.belrelor.mls.editor.model.EditorModel;

import java.util.Map;

public class EditorControlManager {

    public static void startEditorWrite(Activity activity, int code, Map<String, Object> map, Bundle transition) {

        EditorModel model = new EditorModel();

        // Key presence alone sets the flag, so {"draftOff": false} still turns drafts off.
        if (map.containsKey("draftOff")) {
            model.setDraftOff(true);
        }

        if (map.containsKey("speechOff")) {
            model.setSpeechOff(true);
        }

        if (map.containsKey("publishTypeAll")) {
            model.setPublishTypeAll(true);
        }

        model.setSympaTp((String) map.get("sympaTp"));

        // sympaTp "B" takes only boardId; any other type takes the question and sentence fields
        // instead.
        if (model.getSympaTp().equals("B")) {
            model.setBoardId((String) map.get("boardId"));
        } else {
            model.setSntncKnd((String) map.get("sntncKnd"));
            // Cast to Integer, so qestnNo must be stored as a boxed Integer in the map.
            model.setQestnNo((Integer) map.get("qestnNo"));
            model.setTitleText((String) map.get("titleText"));
            model.setSampleText((String) map.get("sampleText"));
            model.setSntncCateCd((String) map.get("sntncCateCd"));
            model.setSntncWritngMth((String) map.get("sntncWritngMth"));
        }

        // Stored as the value's toString, so Boolean true becomes "true"; a null value leaves the
        // model untouched.
        if (map.containsKey("regQestnYn")) {
            if (map.get("regQestnYn") != null) {
                model.setRegQestnYn(map.get("regQestnYn").toString());
            }
        }

        model.setEnterType(EditorActivity.EDIT_MODE.WRITE.getCode());


        startWrite(activity, code, model, transition);
    }

    /**
     * Modify mode needs contentId as an Integer, copies boardId whenever the key exists, and opens
     * without a transition.
     */
    public static void startEditorModify(Activity activity, int code, Map<String, Object> map) {
        EditorModel model = new EditorModel();
        model.setContentId((Integer) map.get("contentId"));
        model.setSympaTp((String) map.get("sympaTp"));

        if (map.containsKey("boardId")) {
            model.setBoardId((String) map.get("boardId"));
        }

        if (map.containsKey("draftOff")) {
            model.setDraftOff(true);
        }

        if (map.containsKey("speechOff")) {
            model.setSpeechOff(true);
        }

        if (map.containsKey("publishTypeAll")) {
            model.setPublishTypeAll(true);
        }

        if (map.containsKey("regQestnYn")) {
            if (map.get("regQestnYn") != null) {
                model.setRegQestnYn(map.get("regQestnYn").toString());
            }
        }

        model.setEnterType(EditorActivity.EDIT_MODE.MODIFY.getCode());
        startWrite(activity, code, model);
    }

    private static void startWrite(Activity activity, int code, EditorModel model) {
        EditorConfigManager.getInstance().startEditActivity(activity, model, code);
    }

    /**
     * Delegates to the overload that sets FROM_HOME from whether the transition is null.
     */
    private static void startWrite(Activity activity, int code, EditorModel model, Bundle transition) {
        EditorConfigManager.getInstance().startEditActivity(activity, model, code, transition);
    }

}
