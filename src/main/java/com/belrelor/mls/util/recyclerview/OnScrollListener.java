/*
 * Base scroll listener that, after each scroll, asks checkCondition whether to react and, if so,
 * passes onScroll the attached child count, the first visible position and the total item count.
 * All three come from the layout manager given at construction, not from the RecyclerView passed
 * to onScrolled.
 */
package com.belrelor.mls.util.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public OnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (checkCondition(recyclerView, dx, dy)) {
            onScroll(layoutManager.getChildCount(), layoutManager.findFirstVisibleItemPosition(), layoutManager.getItemCount());
        }
    }

    protected boolean checkCondition(RecyclerView recyclerView, int dx, int dy) {
        // Default reacts to every scroll event; subclasses narrow it.
        return true;
    }

    abstract protected void onScroll(int visibleItemCount, int firstVisibleItemPosition, int totalItemCount);
}
