/*
 * Contract for modules that are initialised by being handed an Android Activity.
 */
package com.belrelor.mls.domain.executor.external;

import android.app.Activity;

public interface ExternalModule {

    void init(final Activity activity);

}
