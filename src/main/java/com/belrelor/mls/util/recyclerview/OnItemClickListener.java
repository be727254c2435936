/*
 * Callback that receives the body item behind a clicked row.
 */
package com.belrelor.mls.util.recyclerview;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
