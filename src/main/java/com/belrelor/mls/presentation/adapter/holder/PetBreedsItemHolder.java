package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;

import com.belrelor.mls.domain.entity.Breed;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

/**
 * Holder for one breed row of the breed picker, used with the layout as inflated.
 */
public class PetBreedsItemHolder extends CommonRecyclerViewAdapter.ViewHolder<Breed> {

    public PetBreedsItemHolder(View itemView) {
        super(itemView);
    }
}
