/*
 * Supplies a fixed list of school names to a filterable list widget and highlights the typed query
 * inside each name. The filter never narrows the list: it returns every school given to the
 * constructor and only records the constraint, which getView then uses to colour the first
 * matching substring. The query passed to the constructor sets the highlight shown before any
 * filtering runs.
 */
package com.belrelor.mls.presentation.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrelor.mls.R;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.List;

public class SchoolAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private static final int LAYOUT_RESOURCE_ID = R.layout.school_ac_item;
    private static final String TAG = SchoolAutoCompleteAdapter.class.getSimpleName();

    private final List<String> schools;
    private CharSequence currentConstraint;

    public SchoolAutoCompleteAdapter(List<String> schools, CharSequence query) {
        this.schools = schools;
        this.currentConstraint = query;
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public String getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class ViewHolder {
        private TextView tv_text;
        private View v_divider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Rows are recycled: a new view stores its ViewHolder in its tag, and a reused view reads
        // it back, so findViewById runs once per view.
        if (convertView == null) {
            convertView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(LAYOUT_RESOURCE_ID, parent, false);
            holder = new ViewHolder();
            holder.tv_text = convertView.findViewById(R.id.tv_text);
            holder.v_divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String value;
        value = getItem(position);

        if(TextUtils.isEmpty(currentConstraint)) {
            holder.tv_text.setText(value);
        } else {
            try {
                SpannableStringBuilder sb = new SpannableStringBuilder(value);
                // Matching ignores case and only the first match is coloured: for "Seoul High" and
                // query "high", startIdx is 6 and endIdx is 10, colouring "High". When the query
                // is not found, startIdx is -1, setSpan throws, and the catch shows the plain
                // name.
                int startIdx = value.toLowerCase().indexOf(currentConstraint.toString().toLowerCase());
                int endIdx = startIdx + currentConstraint.length();
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(convertView.getContext(), R.color.point)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_text.setText(sb);
            } catch (Exception e) {
                // An empty or null name leaves the text view as it was.
                if(!TextUtils.isEmpty(value)){
                    holder.tv_text.setText(value);
                }
                e.printStackTrace();
            }
        }

        return convertView;
    }

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            LogMLS.d(TAG, "performFiltering : " + constraint);

            FilterResults results = new FilterResults();
            results.values = schools;
            results.count = schools.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; storing the constraint before notifying makes redrawn rows
            // highlight the new query. With zero schools the adapter is invalidated instead of
            // just marked changed.
            currentConstraint = constraint;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
