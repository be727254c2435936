/*
 * Drives paging: when a downward scroll brings the last item into view it sets the loading flag
 * and calls onLoadMore, and no further call happens until the caller clears the flag with
 * loadComplete or setLoading(false). loadComplete also decides whether later scrolls may ask for
 * more.
 */
package com.belrelor.mls.util.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnLoadMoreScrollListener extends OnScrollListener {

    private boolean isLoading = false;
    private boolean isLoadMore = true;

    public OnLoadMoreScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void loadComplete(int page, int listItemSize) {
        // Keeps paging on only while the first value is below the second: loadComplete(3, 10)
        // allows more, loadComplete(10, 10) stops it.
        setLoadMore(page < listItemSize);
        setLoading(false);
    }

    @Override
    protected boolean checkCondition(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls (dy > 0) count, and never while a load is running or after paging
        // was turned off.
        return isLoadMore && !isLoading && dy > 0;
    }

    @Override
    protected void onScroll(int visibleItemCount, int firstVisibleItemPosition, int totalItemCount) {
        // Fires when the last shown row reaches the end: 5 visible rows from index 15 with 20
        // items gives 20 >= 20.
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
            // Set before onLoadMore so scroll events during the load cannot start a second one.
            isLoading = true;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
