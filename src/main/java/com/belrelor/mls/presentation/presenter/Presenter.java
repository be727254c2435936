package com.belrelor.mls.presentation.presenter;

import com.belrelor.mls.presentation.contract.IViewContract;

/**
 * Base of the screen presenters: holds the screen contract that the subclasses report to.
 */
public abstract class Presenter<V extends IViewContract> {

    protected V view;

    public Presenter(V view) {
        this.view = view;
    }
}
