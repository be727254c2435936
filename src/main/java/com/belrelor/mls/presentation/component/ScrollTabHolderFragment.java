/*
 * Base fragment that is itself a ScrollTabHolder and also keeps another holder for subclasses to
 * notify.
 */
package com.belrelor.mls.presentation.component;

import androidx.fragment.app.Fragment;

public abstract class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {
	
	protected ScrollTabHolder mScrollTabHolder;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        mScrollTabHolder = scrollTabHolder;
    }
}
