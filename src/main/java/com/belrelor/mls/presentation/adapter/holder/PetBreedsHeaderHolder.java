/*
 * Builds a header of breed tags in a flex layout and reports taps on them. build inflates one tag
 * view per Breed and stores the Breed as that view's tag. onClick reads the Breed back and hands
 * it to the listener. Because onClick reads the listener field at tap time, setOnTagClickListener
 * works whether it is called before or after build.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Breed;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;
import com.belrelor.mls.util.recyclerview.OnItemClickListener;

import java.util.List;

public class PetBreedsHeaderHolder extends CommonRecyclerViewAdapter.ViewHolder<Void> implements View.OnClickListener {

    private FlexboxLayout flexboxLayout;
    private OnItemClickListener<Breed> onTagClickListener;

    public PetBreedsHeaderHolder(@NonNull View itemView) {
        super(itemView);

        flexboxLayout = itemView.findViewById(R.id.flexboxLayout);
    }

    public void setOnTagClickListener(OnItemClickListener<Breed> listener) {
        onTagClickListener = listener;
    }

    public void build(List<Breed> data) {
        // Old tags are removed first, so calling build again replaces the tags instead of
        // appending to them. An empty list leaves the header blank.
        flexboxLayout.removeAllViews();

        for(Breed t : data) {
            View v = ViewUtil.inflateItemView(flexboxLayout, R.layout.pet_breeds_tag);
            v.setTag(t);
            v.setOnClickListener(this);

            Button btn_tag = (Button) v.findViewById(R.id.btn_tag);
            btn_tag.setText(t.getPetBreedNm());

            flexboxLayout.addView(v);
        }
    }

    @Override
    public void onClick(View view) {
        // 태그 클릭
        Object object = view.getTag();
        // The tag must be a Breed before anything is reported. Taps made while no listener is set
        // do nothing.
        if(object instanceof Breed && onTagClickListener != null) {
            onTagClickListener.onItemClick((Breed)object);
        }
    }
}
