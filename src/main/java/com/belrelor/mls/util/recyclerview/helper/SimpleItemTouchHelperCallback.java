/*
 * ItemTouchHelper callback that reports which drag and swipe directions each row allows, forwards
 * accepted moves and swipes to an ItemTouchHelperAdapter, and tells holders that implement
 * ItemTouchHelperViewHolder when they become active and when they are cleared. During a swipe it
 * draws the row itself, fading it as it slides, and clearView restores full opacity afterwards.
 * Drags start on long press, while swipes are not started by the user's touch because
 * isItemViewSwipeEnabled returns false.
 */
package com.belrelor.mls.util.recyclerview.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An implementation of {@link ItemTouchHelper.Callback} that enables basic drag & drop and
 * swipe-to-dismiss. Drag events are automatically started by an item long-press.
 * <p>
 * <p>Expects the <code>RecyclerView.Adapter</code> to react to {@link ItemTouchHelperAdapter#onItemMove(int, int)}
 * and {@link ItemTouchHelperAdapter#onItemDismiss(int)}.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Opacity restored in clearView and used as the starting point for the swipe fade.
     */
    public static final float ALPHA_FULL = 1.0f;

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Lets a long press on any row start a drag without a call to startDrag.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With this false, the swipe flags from getMovementFlags take effect only when a swipe is
        // started through ItemTouchHelper.startSwipe.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid rows can be dragged in all four directions with no swipe; list rows drag up and
        // down and allow swipes toward start or end.
        if (layoutManager instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Rows of different view types never swap, which keeps for example a header from trading
        // places with a body row.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The adapter's result is not used; once the types match the move is always reported as
        // done.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // The swipe branch sets the translation itself instead of calling super.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if ( actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof ItemTouchHelperViewHolder ) {
            ItemTouchHelperViewHolder itemViewHolder =
                    (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }

        // The superclass call keeps ItemTouchHelper's own selection handling.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Undoes the swipe fade so the row does not keep a reduced opacity when shown again.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if ( viewHolder instanceof ItemTouchHelperViewHolder ) {
            ItemTouchHelperViewHolder itemViewHolder =
                    (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
