/*
 * Shows a view, such as a jump-to-top button, whenever the list is scrolled past its first item,
 * and hides it (GONE) when the first item is visible.
 */
package com.belrelor.mls.util.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollTopListener extends OnScrollListener {

    private final View topView;

    public ScrollTopListener(LinearLayoutManager layoutManager, View topView) {
        super(layoutManager);
        this.topView = topView;
    }

    @Override
    protected void onScroll(int visibleItemCount, int firstVisibleItemPosition, int totalItemCount) {
        // Runs on every scroll, since checkCondition is not overridden here.
        int visibility = firstVisibleItemPosition > 0 ? View.VISIBLE : View.GONE;
        topView.setVisibility(visibility);
    }
}
