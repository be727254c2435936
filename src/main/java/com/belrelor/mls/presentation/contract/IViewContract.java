/*
 * Empty marker type that the screen view contracts in this package extend, so presenters can hold
 * any of them under one type.
 */
package com.belrelor.mls.presentation.contract;

public interface IViewContract {
}
