/*
 * An ExternalModule implementation holding a folder-name constant; its init receives the activity
 * and returns without work.
 */
package com.belrelor.mls.domain.executor.external;

import android.app.Activity;

public class MusicPlayerModule
        implements ExternalModule {

    private static final String FOLDER_NAME = "petmusic";

    @Override
    public void init(Activity activity) {
    }
}
