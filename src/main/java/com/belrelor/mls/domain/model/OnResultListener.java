/*
 * Single-value callback; the models here pass null when a request fails.
 */
package com.belrelor.mls.domain.model;

public interface OnResultListener<T> {
    public void onResult(T item);
}
