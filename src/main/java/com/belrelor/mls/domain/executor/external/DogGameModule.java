/*
 * An ExternalModule implementation whose init receives the activity and returns immediately.
 */
package com.belrelor.mls.domain.executor.external;

import android.app.Activity;

public class DogGameModule
        implements ExternalModule {

    @Override
    public void init(Activity activity) {
    }
}
