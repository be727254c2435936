/*
 * Binds the fragment's list field to the RecyclerView with id list under the given root view,
 * failing through the library helper if it is absent, and nulls that field on unbind.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyStoryTab2_ViewBinding implements Unbinder {
    private SympathyStoryTab2 target;

    public SympathyStoryTab2_ViewBinding(SympathyStoryTab2 target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SympathyStoryTab2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field means any second unbind call throws.
        this.target = null;

        target.list = null;
    }
}
