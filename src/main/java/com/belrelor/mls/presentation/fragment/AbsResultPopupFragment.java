/*
 * Popup base that holds a typed result and, on detach, hands it to the registered
 * OnResultListener, if one is set and checkResultValue passes, which by default means the result
 * is non-null.
 */
package com.belrelor.mls.presentation.fragment;

import com.belrelor.mls.domain.model.OnResultListener;

public class AbsResultPopupFragment<T> extends AbsPopupFragment {

    private T resultValue;
    private OnResultListener<T> onResultListener;

    @Override
    public void onDetach() {
        if (onResultListener != null && checkResultValue()) {
            onResultListener.onResult(resultValue);
        }
        super.onDetach();
    }

    protected void setResult(T resultValue) {
        this.resultValue = resultValue;
    }

    protected boolean checkResultValue() {
        return resultValue != null;
    }

    /**
     * Returns this so the call can be chained after construction; a later call replaces the
     * listener.
     */
    public AbsResultPopupFragment<T> setOnResultListenerListener(OnResultListener<T> onResultListener) {
        this.onResultListener = onResultListener;
        return this;
    }

}
