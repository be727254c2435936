/*
 * Callback that receives the body index of a clicked row.
 */
package com.belrelor.mls.util.recyclerview;

public interface OnItemPositionListener {
    void onItemPosition(int itemPosition);
}
