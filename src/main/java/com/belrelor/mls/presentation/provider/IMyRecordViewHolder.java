/*
 * Contract for a record view holder that is given its View through setView.
 */
package com.belrelor.mls.presentation.provider;

import android.view.View;

public interface IMyRecordViewHolder {
    void setView (View view);
}
