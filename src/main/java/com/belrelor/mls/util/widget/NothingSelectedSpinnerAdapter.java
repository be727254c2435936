package com.belrelor.mls.util.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Wraps an adapter and puts a placeholder row at position 0, shifting every wrapped position by
 * EXTRA. For example, wrapped item 2 is shown at position 3.
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter,
        ListAdapter {

    /**
     * Number of rows inserted ahead of the wrapped items.
     */
    protected static final int EXTRA = 1;

    protected SpinnerAdapter adapter;
    protected int nothingSelectedLayout;
    protected int nothingSelectedDropdownLayout;
    protected Context context;
    protected LayoutInflater layoutInflater;
    private String nothingMsg;

    /**
     * Use this constructor to have NO 'Select One...' item, instead use the
     * spinner prompt.
     * 
     * @param spinnerAdapter
     *            the wrapped {@link ListAdapter}
     * @param nothingSelectedLayout
     *            the layout for the Nothing Selected View of the spinner,
     *            could not be -1
     * @param context
     */
    public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter,
                                         int nothingSelectedLayout, Context context) {
        this(spinnerAdapter, nothingSelectedLayout, -1, context);
    }

    public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter,
                                         int nothingSelectedLayout, Context context, String nothingMsg) {
        this(spinnerAdapter, nothingSelectedLayout, -1, context);
        this.nothingMsg = nothingMsg;
    }

    /**
     * 
     * @param spinnerAdapter
     *            the wrapped {@link ListAdapter}
     * @param nothingSelectedLayout
     *            the layout for the Nothing Selected View of the spinner,
     *            could not be -1
     * @param nothingSelectedDropdownLayout
     *            the layout for the Nothing Selected View of the drop down,
     *            could be -1 and the view will be a 0dp height view
     * @param context
     */
    public NothingSelectedSpinnerAdapter(SpinnerAdapter spinnerAdapter,
                                         int nothingSelectedLayout, int nothingSelectedDropdownLayout,
                                         Context context) {
        this.adapter = spinnerAdapter;
        this.context = context;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.nothingSelectedDropdownLayout = nothingSelectedDropdownLayout;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return getNothingSelectedView(parent);
        } else {
            // convertView is not passed on. Placeholder and items share one view type, so a
            // recycled view could be the placeholder layout.
            return adapter.getView(position - EXTRA, null, parent);
        }

    }

    /**
     * Override this method to add logic for Nothing Item View
     * 
     * @param parent
     * @return
     */
    protected View getNothingSelectedView(ViewGroup parent) {
        // The root of nothingSelectedLayout must be a TextView.
        TextView view = (TextView) layoutInflater.inflate(
                nothingSelectedLayout, parent, false);
        // A null message keeps the text from the layout.
        if (this.nothingMsg != null) {
            view.setText(this.nothingMsg);
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // With -1, the dropdown placeholder is an empty View with no content.
            return nothingSelectedDropdownLayout == -1 ? new View(context)
                    : getNothingSelectedDropdownView(parent);
        }
        return adapter
                .getDropDownView(position - EXTRA, null, parent);
    }

    /**
     * Override this method to add logic for Nothing Drop Down Item View
     * 
     * @param parent
     * @return
     */
    protected View getNothingSelectedDropdownView(ViewGroup parent) {
        return layoutInflater
                .inflate(nothingSelectedDropdownLayout, parent, false);
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // An empty wrapped adapter gives 0, so the placeholder never shows alone.
        return count == 0 ? 0 : count + EXTRA;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    @Override
    public long getItemId(int position) {
        // The placeholder id is 0 - EXTRA = -1.
        return position >= EXTRA ? adapter.getItemId(position - EXTRA)
                : position - EXTRA;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Agrees with getCount, which is 0 exactly when the wrapped adapter has no items.
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers attach to the wrapped adapter, so its data changes refresh the spinner.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // The placeholder row cannot be picked from the dropdown.
        return position != 0;
    }
}
