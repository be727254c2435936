/*
 * An ExternalModule implementation whose init receives the hosting activity and returns without
 * acting on it.
 */
package com.belrelor.mls.domain.executor.external;

import android.app.Activity;

public class CatGameModule implements ExternalModule {

    private static final String ALBUM_NAME = "\uc778\uc0dd\uf95c\uc11c";

    @Override
    public void init(Activity activity) {
    }

}
