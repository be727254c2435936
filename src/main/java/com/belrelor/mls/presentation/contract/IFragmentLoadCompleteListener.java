/*
 * Callback telling a listener that a fragment has finished creating its view, identified by an int
 * screen type.
 */
package com.belrelor.mls.presentation.contract;

public interface IFragmentLoadCompleteListener {
    void completeCreateView(int screenType);
}
