/*
 * Tab-page scroll contract: reset to top, adjust by a height, forward scrolls with page index.
 */
package com.belrelor.mls.presentation.component;

import android.widget.AbsListView;

public interface ScrollTabHolder {

	void setScrollTop();
	
	void adjustScroll(int scrollHeight);

	void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

}
