// Stand-in for jaychang SimpleRecyclerView's cell: one list row that knows its item, its layout,
// its id and how to make and bind its holder. createViewHolder and bindViewHolder let any
// RecyclerView adapter show it.
package com.jaychang.srv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleCell<T, VH extends SimpleViewHolder> {

    private final T item;

    public SimpleCell(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    protected abstract long getItemId();

    protected abstract int getLayoutRes();

    protected abstract VH onCreateViewHolder(ViewGroup parent, View cellView);

    protected abstract void onBindViewHolder(VH holder, int position, Context context, Object payload);

    /** Inflates the cell's layout into the parent's context and makes its holder. */
    public VH createViewHolder(ViewGroup parent) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
        return onCreateViewHolder(parent, cellView);
    }

    /** Binds the item to a holder at the given position, with no payload. */
    public void bindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, holder.itemView.getContext(), null);
    }
}
