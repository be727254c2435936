/*
 * Supplies autocomplete suggestions for pet breeds. The Filter scans the full breed list for names
 * that contain the typed text, ignoring case, and getView shows each match with the typed part
 * drawn in the point color. performFiltering fills the shared suggestions list that getCount,
 * getItem and getSuggestion read. publishResults stores the typed text in currentConstraint for
 * the highlight and tells the attached view to refresh. Items are breed full names, and
 * getSuggestion returns the Breed object at the same position.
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
import com.belrelor.mls.domain.entity.Breed;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.ArrayList;
import java.util.List;

public class PetBreedsACArrayAdapter extends BaseAdapter implements Filterable {

    private static final int LAYOUT_RESOURCE_ID = R.layout.school_ac_item;

    private static final String TAG = PetBreedsACArrayAdapter.class.getSimpleName();

    /**
     * The constructor keeps the caller's list itself rather than a copy, so later changes to it
     * show up in the next filtering pass.
     */
    private final List<Breed> breeds;
    /**
     * Current matches, rebuilt on every filtering pass; it starts empty, so the count is 0 until
     * the first filter runs.
     */
    private final List<Breed> suggestions;
    private CharSequence currentConstraint;
    public PetBreedsACArrayAdapter(List<Breed> schools) {
        this.breeds = schools;
        this.suggestions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public String getItem(int position) {
        return suggestions.get(position).getPetBreedFullNm();
    }

    public Breed getSuggestion(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell suggestions apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder tvh;

        // Row views are reused: a new row stores its views in a ViewHolder tag, and a reused row
        // reads them back.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.school_ac_item, parent, false);
            tvh = new ViewHolder();
            tvh.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            tvh.v_divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(tvh);
        } else {
            tvh = (ViewHolder) convertView.getTag();
        }

        String text = getItem(position);
        if(TextUtils.isEmpty(currentConstraint)) {
            tvh.tv_text.setText(text);
        } else {
            try {
                SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
                // Finds the first case-insensitive occurrence of the typed text. For example,
                // typing "ret" in "Golden Retriever" gives start 7 and end 10, so "Ret" is
                // coloured.
                int posStart = text.toLowerCase().indexOf(currentConstraint.toString().toLowerCase());
                int posEnd = posStart + currentConstraint.length();
                spannableText.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(convertView.getContext(), R.color.point)), posStart, posEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvh.tv_text.setText(spannableText);
            } catch (Exception e) {
                if(!TextUtils.isEmpty(text)) {
                    tvh.tv_text.setText(text);
                }
            }
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            LogMLS.d(TAG, "performFiltering : " + constraint);
            suggestions.clear();
            // A null constraint leaves no suggestions, while an empty string matches every breed,
            // since every name contains it.
            if (constraint != null) {
                for (int i = 0; i < breeds.size(); i++) {
                    if (breeds.get(i).getPetBreedFullNm().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(breeds.get(i));
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Stored even when nothing matched. Zero results invalidate the data set instead of
            // only reporting a change.
            currentConstraint = constraint;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    };

    private class ViewHolder {
        private TextView tv_text;
        private View v_divider;
    }
}
