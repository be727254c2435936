package com.belrelor.mls.presentation.widget.samsung;

/**
 * Told which entry of the app guide list was tapped.
 */
public interface SamsungAppGuideListener {
    void onClickGuide(int index);
}
