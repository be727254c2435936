/*
 * Callback for list results; MyRecordModel passes null here when its request fails.
 */
package com.belrelor.mls.domain.model;

import java.util.List;

public interface OnListResultListener<T> {

    public void onResult(List<T> result);
}
