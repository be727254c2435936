package com.belrelor.mls.presentation.fragment;

/**
 * Loading 표시 여부를 알리기 위한 Listener
 */
public interface OnShowLoadingListener {
    /**
     * true shows the loading indicator, and false hides it.
     */
    void showLoading(boolean isLoading);
}
