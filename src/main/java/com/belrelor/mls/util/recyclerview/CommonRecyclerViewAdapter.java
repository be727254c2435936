/*
 * A RecyclerView adapter base that lays out optional header rows, then the body items, then
 * optional footer rows, and sends view creation, binding and body clicks to the matching section.
 * getItemViewType records header and footer view types as it returns them, and onCreateViewHolder
 * and onBindViewHolder later sort holders by those recorded sets, so any type not recorded is
 * treated as body. Subclasses supply the counts, the types and the holders, while one shared click
 * listener maps a tapped body row back to its item or body index.
 */
package com.belrelor.mls.util.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Default view types; a body type equal to a header or footer type would be dispatched as that
     * header or footer, because the recorded sets are checked first.
     */
    private static final int LIST_HEADER_ITEM = -1;
    private static final int LIST_BODY_ITEM = 0;
    private static final int LIST_FOOTER_ITEM = 1;

    /**
     * First value above the default types -1, 0 and 1, so extra types defined by subclasses can
     * start here without colliding with them.
     */
    protected static final int LIST_ADDITIONAL_ITEM_START = LIST_FOOTER_ITEM + 1;

    private List<T> items;

    private OnItemClickListener<T> onItemClickListener;
    private OnItemPositionListener onItemPositionListener;

    private RecyclerView recyclerView;
    /**
     * Shared by every body row; when both listeners are set only the item-click listener fires,
     * and the clicked position is shifted by the header count, so with 2 headers a click at
     * position 5 reports body index 3; NO_POSITION, returned for a view with no current layout
     * position, is ignored.
     */
    private View.OnClickListener onBodyItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (recyclerView != null) {

                if (onItemClickListener != null) {
                    int childLayoutPosition = recyclerView.getChildLayoutPosition(v);
                    if (childLayoutPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(getBodyItem(childLayoutPosition));
                    }
                } else if (onItemPositionListener != null) {
                    int childLayoutPosition = recyclerView.getChildLayoutPosition(v);
                    if (childLayoutPosition != RecyclerView.NO_POSITION) {
                        onItemPositionListener.onItemPosition(getBodyPosition(childLayoutPosition));
                    }
                }

            }
        }
    };

    /**
     * Filled by getItemViewType as types are seen and never cleared, so a type stays classed as
     * header or footer once it has been returned for such a row.
     */
    private Set<Integer> headerTypes = new HashSet<>();
    private Set<Integer> footerTypes = new HashSet<>();

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemPositionListener(OnItemPositionListener onItemPositionListener) {
        this.onItemPositionListener = onItemPositionListener;
    }

    protected boolean isBodyItemNotFound() {
        return items == null || items.isEmpty();
    }

    /**
     * Subtracts the header rows, so with 1 header adapter position 1 becomes body index 0.
     */
    protected int getBodyPosition(int position) {
        return position - getHeaderItemCount();
    }

    /**
     * Expects a position in the body range; with 1 header, position 0 would become index -1.
     */
    protected T getBodyItem(int position) {
        return items.get(getBodyPosition(position));
    }

    protected RecyclerView getAttachedRecyclerView() {
        return recyclerView;
    }

    @Override
    final public int getItemCount() {
        // A null list counts as zero body rows, so headers and footers still show with no items.
        return getHeaderItemCount() + getBodyItemCount() + getFooterItemCount();
    }

    protected int getBodyItemCount() {
        return items == null ? 0 : items.size();
    }

    protected int getHeaderItemCount() {
        return 0;
    }

    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so the click listener can turn a clicked view into its layout position; cleared on
        // detach, after which clicks do nothing.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        int itemViewType = holder.getItemViewType();

        // The listener is set each time a body holder comes on screen and removed whenever any
        // holder leaves it, so a recycled view holds it only while shown as a body row.
        if (isBodyType(itemViewType)) {
            // set ClickListener
            holder.itemView.setOnClickListener(onBodyItemClickListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // unset ClickListener
        holder.itemView.setOnClickListener(null);
    }

    private void addHeaderViewType(int viewType) {
        if (!headerTypes.contains(viewType)) {
            headerTypes.add(viewType);
        }
    }

    private void addFooterViewType(int viewType) {
        if (!footerTypes.contains(viewType)) {
            footerTypes.add(viewType);
        }
    }

    private boolean isBodyType(int viewType) {
        return !(headerTypes != null && headerTypes.contains(viewType)
                || footerTypes != null && footerTypes.contains(viewType));
    }

    @Override
    final public int getItemViewType(int position) {
        int headerItemCount = getHeaderItemCount();
        int footerItemCount = getFooterItemCount();

        // With no headers or footers every position is a body position and is passed on unshifted.
        if (headerItemCount == 0 && footerItemCount == 0) {
            return getBodyViewType(position);
        } else if (position < headerItemCount) {
            int viewType = getHeaderViewType(position);
            addHeaderViewType(viewType);
            return viewType;
        } else {
            // Example with 1 header, 3 body items and 1 footer: position 2 is body index 1, and
            // position 4 is footer index 4 - 1 - 3 = 0.
            int bodyItemCount = getBodyItemCount();
            if (position < headerItemCount + bodyItemCount) {
                return getBodyViewType(position - headerItemCount);
            } else {
                int viewType = getFooterViewType(position - headerItemCount - bodyItemCount);
                addFooterViewType(viewType);
                return viewType;
            }
        }
    }

    @Override
    final public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Depends on getItemViewType having already recorded this type, which RecyclerView does
        // before it asks for a holder.
        if (headerTypes.contains(viewType)) {
            return onCreateHeaderViewHolder(parent, viewType);
        } else if (footerTypes.contains(viewType)) {
            return onCreateFooterViewHolder(parent, viewType);
        } else {
            return onCreateBodyViewHolder(parent, viewType);
        }
    }

    @Override
    final public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (headerTypes.contains(type)) {
            // Headers come first, so the adapter position already equals the header index.
            onBindHeaderViewHolder(holder, position);
        } else {
            int headerCount = getHeaderItemCount();
            if (footerTypes.contains(type)) {
                // Footer index is the position minus all header and body rows.
                onBindFooterViewHolder(holder, position - headerCount - getBodyItemCount());
            } else {
                onBindBodyViewHolder(holder, position - headerCount);
            }
        }
    }

    protected int getHeaderViewType(int position) {
        return LIST_HEADER_ITEM;
    }

    protected int getBodyViewType(int position) {
        return LIST_BODY_ITEM;
    }

    protected int getFooterViewType(int position) {
        return LIST_FOOTER_ITEM;
    }

    /**
     * Returns null unless overridden, so a subclass that reports header rows needs to supply a
     * holder here; the footer variant below works the same way.
     */
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    abstract protected RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType);

    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    abstract protected void onBindBodyViewHolder(RecyclerView.ViewHolder holder, int position);

    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @SuppressWarnings("unused")
    public static abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(T item) {

        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
