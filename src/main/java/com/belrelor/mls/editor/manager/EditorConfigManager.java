/*
 * Holds one process-wide editor configuration behind a lazily created singleton and launches
 * EditorActivity with an EditorModel. init must be given a non-null configuration before
 * getConfiguration or either startEditActivity overload, which otherwise throw
 * IllegalStateException.
 */
package com.belrelor.mls.editor.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrelor.mls.editor.activity.EditorActivity;
import com.belrelor.mls.editor.config.EditorConfiguration;
import com.belrelor.mls.editor.model.EditorModel;

public class EditorConfigManager {

    /**
     * Volatile so double-checked locking never exposes a half-built instance to another thread.
     */
    private static volatile EditorConfigManager sInstance = null;
    /**
     * Static, so init called on the instance still stores one class-wide configuration.
     */
    private static EditorConfiguration configuration;

    /**
     * The lock is taken only while the instance is still null; later calls return it without
     * synchronizing.
     */
    public static EditorConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (EditorConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new EditorConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Calling init again replaces the earlier configuration.
     */
    public synchronized void init(EditorConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Configuration configuration can not be initialized with null");
        }
        this.configuration = configuration;
    }

    private void checkConfiguration() {
        if (configuration == null) {
            throw new IllegalStateException("Configuration must be init with configuration before using");
        }
    }

    public EditorConfiguration getConfiguration() {
        checkConfiguration();
        return configuration;
    }

    public void startEditActivity(Activity activity, EditorModel model, int requestCode) {
        checkConfiguration();
        Intent intent = new Intent(activity, EditorActivity.class);
        intent.putExtra("model", model);
        // The editor's result comes back to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public void startEditActivity(Activity activity, EditorModel model, int requestCode, Bundle transition) {
        checkConfiguration();
        Intent intent = new Intent(activity, EditorActivity.class);
        intent.putExtra("model", model);
        // Without a transition bundle FROM_HOME is false; with one it is true and the bundle is
        // passed as the activity options.
        if (transition == null) {
            intent.putExtra("FROM_HOME", false);
            activity.startActivityForResult(intent, requestCode);
        } else {
            intent.putExtra("FROM_HOME", true);
            activity.startActivityForResult(intent, requestCode, transition);
        }
    }


}
