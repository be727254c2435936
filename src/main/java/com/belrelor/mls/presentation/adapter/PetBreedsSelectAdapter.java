/*
 * Lists pet breeds in a RecyclerView built on CommonRecyclerViewAdapter and narrows them by a
 * search text. setBreeds stores the full list and resets the search. setSearch rebuilds the
 * adapter's own item list from that full list, keeping names that contain the search text
 * regardless of case. Body rows are PetBreedsItemHolder views; a header holder built from the tags
 * and the tag click listener is defined, and getHeaderItemCount reports 0.
 */
package com.belrelor.mls.presentation.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Breed;
import com.belrelor.mls.presentation.adapter.holder.PetBreedsHeaderHolder;
import com.belrelor.mls.presentation.adapter.holder.PetBreedsItemHolder;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;
import com.belrelor.mls.util.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PetBreedsSelectAdapter extends CommonRecyclerViewAdapter<Breed> {

    private List<Breed> tags;

    private List<Breed> breeds;

    private OnItemClickListener<Breed> onTagClickListener;

    private String search;

    public PetBreedsSelectAdapter() {
        // The item list is installed once here. Because setItems is blocked afterwards, the
        // contents change only through setSearch.
        super.setItems(new ArrayList<>());
    }

    public List<Breed> getTags() {
        return tags;
    }

    public void setTags(List<Breed> tags) {
        this.tags = tags;
    }

    public void setOnTagClickListener(OnItemClickListener<Breed> onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setBreeds(List<Breed> breeds) {
        this.breeds = breeds;
        // Resetting the search fills the items with every breed.
        setSearch(null);
    }

    @Override
    @Deprecated
    public void setItems(List<Breed> items) {
        // Blocks replacing the item list so that it stays the one setSearch rewrites.
        throw new IllegalStateException("not use");
    }

    @Override
    public int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        PetBreedsHeaderHolder headerHolder = new PetBreedsHeaderHolder(ViewUtil.inflateItemView(parent, R.layout.pet_breeds_panel_item));
        // The tag listener and tags are read when the header is created, so they must be set
        // before then.
        headerHolder.setOnTagClickListener(onTagClickListener);
        headerHolder.build(this.tags);
        return headerHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        return new PetBreedsItemHolder(ViewUtil.inflateItemView(parent, R.layout.pet_breeds_select_item));
    }

    @Override
    protected void onBindBodyViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PetBreedsItemHolder breedsHolder = (PetBreedsItemHolder) holder;
        breedsHolder.bind(getItem(position));
    }

    /**
     * breeds must be set first, and no notify call is made here. For example, the search "bull"
     * keeps "Bulldog" and "Pit Bull" but drops "Beagle".
     */
    public void setSearch(String search) {
        this.search = search;
        getItems().clear();
        if(TextUtils.isEmpty(search)) {
            getItems().addAll(breeds);
        } else {
            for (int i = 0; i < breeds.size(); i++) {
                if (breeds.get(i).getPetBreedFullNm().toLowerCase().contains(search.toLowerCase())) {
                    getItems().add(breeds.get(i));
                }
            }
        }
    }
}
