/*
 * Feeds a dropdown popup with a list of title strings, one row per title from the
 * item_dropdown_menu layout. Each row forwards a tap to the PopupClickListener with its position
 * and title. The divider line v_line is hidden on the last row only.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrelor.mls.R;

import java.util.List;

public class PopupListAdapter extends BaseAdapter {

    private Context mCtx;

    private List<String> titles;

    private PopupClickListener mPopupListener;

    public interface PopupClickListener {
        void onPopupClick(int position, String title);
    }

    public PopupListAdapter(Context ctx, List<String> titles, PopupClickListener listener) {
        this.titles = titles;
        this.mCtx = ctx;
        this.mPopupListener = listener;

    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public String getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Title, click handler and divider are set only when a new row is inflated; a view passed
        // in for reuse is returned unchanged.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout params of the XML root are not applied.
            view = inflater.inflate(R.layout.item_dropdown_menu, null);
            ((TextView) view.findViewById(R.id.text_title)).setText(titles.get(position));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps do nothing.
                    if(mPopupListener != null) {
                        mPopupListener.onPopupClick(position, titles.get(position));
                    }
                }
            });
            if (position == titles.size() - 1) {
                view.findViewById(R.id.v_line).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

}
