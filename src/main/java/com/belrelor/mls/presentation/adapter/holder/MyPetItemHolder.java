/*
 * Holds a pet row view for the generic adapter. bind takes a PetInfo but leaves the row exactly as
 * inflated.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;

import com.belrelor.mls.domain.entity.PetInfo;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class MyPetItemHolder extends CommonRecyclerViewAdapter.ViewHolder<PetInfo> {

    public MyPetItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PetInfo data) {

    }
}
