/*
 * Attaches a search bar's holder to its two radio buttons, its search field, and its clear and
 * search buttons, and releases them on unbind. Lookups run in the constructor against the source
 * view. unbind nulls the holder reference first, so a second call throws.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLEditText;

public class C2SympathyStoryTab2Adapter$SearchViewHolder_ViewBinding implements Unbinder {
    private C2SympathyStoryTab2Adapter.SearchViewHolder target;

    public C2SympathyStoryTab2Adapter$SearchViewHolder_ViewBinding(C2SympathyStoryTab2Adapter.SearchViewHolder target, View source) {
        this.target = target;
        target.radioWriter = Utils.findRequiredViewAsType(source, R.id.radioWriter, "field 'radioWriter'", RadioButton.class);
        target.radioContent = Utils.findRequiredViewAsType(source, R.id.radioContent, "field 'radioContent'", RadioButton.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", MLEditText.class);
        // The two buttons are bound as plain View with no cast, so any view class in the layout
        // fits them, but both ids must still exist.
        target.btnClear = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear'");
        target.btnSearch = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
    }

    @Override
    public void unbind() {
        C2SympathyStoryTab2Adapter.SearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioWriter = null;
        target.radioContent = null;
        target.etSearch = null;
        target.btnClear = null;
        target.btnSearch = null;
    }
}
