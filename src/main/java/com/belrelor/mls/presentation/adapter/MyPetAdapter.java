/*
 * Shows a user's pets in a list in two ways. The first is as body rows of a
 * CommonRecyclerViewAdapter, where each PetInfo goes to MyPetItemHolder. The second is as cells
 * for a simple recycler view: HeaderCell shows the pet count with an add button, and ItemCell
 * shows one pet's name, birthday, breed, badge and picture. Clicks go out through the listener
 * interfaces set on each cell, which are checked at click time, and a missing listener drops the
 * click. Both holders bind their views with ButterKnife in their constructors, so the views exist
 * before onBindViewHolder runs.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.PetColor;
import com.belrelor.mls.domain.entity.PetInfo;
import com.belrelor.mls.presentation.adapter.holder.MyPetItemHolder;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

/*
 * ClassName       : MyPetAdapter (내 펫)
 * Description     : My 펫 어댑터
 */


public class MyPetAdapter extends CommonRecyclerViewAdapter<PetInfo> {

    @Override
    public RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same my_pet_item layout that ItemCell uses and wraps it in MyPetItemHolder.
        return new MyPetItemHolder(ViewUtil.inflateItemView(parent, R.layout.my_pet_item));
    }

    @Override
    public void onBindBodyViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyPetItemHolder holder = (MyPetItemHolder)viewHolder;
        // Filling the row is left to MyPetItemHolder.bind with the PetInfo at position i.
        holder.bind(getItem(i));

        if ( TextUtils.isEmpty(getItem(i).getPetNm()) ){
        }
    }

    public static class HeaderCell extends SimpleCell<Void, HeaderCell.HeaderHolder> {

        /**
         * Fixed at construction, so showing a new count needs a new HeaderCell.
         */
        private int count;
        private OnButtonListener onButtonListener;
        public void setOnButtonListener(OnButtonListener onButtonListener) {
            this.onButtonListener = onButtonListener;
        }

        public HeaderCell(Void item, int count) {
            super(item);
            this.count = count;
        }

        @Override
        protected long getItemId() {
            // The fixed -1 keeps the header's id apart from the idx values ItemCells return, as
            // long as no ItemCell uses -1.
            return -1;
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.my_pet_list_header;
        }

        @Override
        protected HeaderCell.HeaderHolder onCreateViewHolder(ViewGroup parent, View cellView) {
            return new HeaderCell.HeaderHolder(cellView);
        }

        @Override
        protected void onBindViewHolder(HeaderCell.HeaderHolder holder, int position, Context context, Object payload) {
            // Appends a fixed unit suffix to the number, so a count of 3 shows as 3 followed by
            // that suffix.
            holder.textCount.setText(count + "마리");
        }

        public class HeaderHolder extends SimpleViewHolder {

            @BindView(R.id.textCount)
            public TextView textCount;

            public HeaderHolder(View cellView) {
                super(cellView);
                ButterKnife.bind(this, cellView);
            }

            @OnClick(R.id.btnAddPet)
            public void onAddPet() {
                if (onButtonListener != null)
                    onButtonListener.onAdd();
            }
        }

        public interface OnButtonListener {
            void onAdd();
        }
    }

    public static class ItemCell extends SimpleCell<PetInfo, ItemCell.ItemHolder> {

        /**
         * Serves as the cell's stable id through getItemId.
         */
        public int idx;
        private String blankName;
        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public ItemCell(PetInfo item, int idx) {
            super(item);
            this.idx = idx;
        }
        public ItemCell(PetInfo item, int idx, String blankName) {
            super(item);
            this.idx = idx;
            this.blankName = blankName;
        }

        @Override
        protected long getItemId() {
            // Two ItemCells with the same idx look like the same item to the list, so callers need
            // distinct indexes.
            return idx;
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.my_pet_item;
        }

        @Override
        protected ItemHolder onCreateViewHolder(ViewGroup parent, View cellView) {
            return new ItemHolder(cellView);
        }

        @Override
        protected void onBindViewHolder(ItemHolder holder, int position, Context context, Object payload) {
            PetInfo info = getItem();
            // A null or empty name shows a fixed placeholder text instead.
            if ( !TextUtils.isEmpty(info.getPetNm()) ) {
                holder.textName.setText(info.getPetNm());
            } else {
                holder.textName.setText("등록해 주세요");
            }
            // TimeUtil.convert reformats yyyyMMdd to yyyy.MM.dd, for example 20190305 becomes
            // 2019.03.05. When the result is null or empty, the placeholder is shown.
            if ( !TextUtils.isEmpty(TimeUtil.convert("yyyyMMdd", "yyyy.MM.dd", info.getPetBirth())) ) {
                holder.textBirthday.setText(TimeUtil.convert("yyyyMMdd", "yyyy.MM.dd", info.getPetBirth()));
            } else {
                holder.textBirthday.setText("등록해 주세요");
            }
            holder.textBreed.setText(info.getPetBreedNm());
            // The badge appears only when petRep is exactly "Y", and getPetRep must not be null or
            // this call throws. INVISIBLE keeps the badge's space, so the row layout does not
            // shift.
            if (info.getPetRep().equals("Y")) {
                holder.imgBadge.setVisibility(View.VISIBLE);
            }
            else {
                holder.imgBadge.setVisibility(View.INVISIBLE);
            }

            String imgUrl;
            String replaceCd = info.getPetColorCd();
            String defaultImg = info.getImgUrl();
            // Only image type "I" looks for an image tied to the pet's color, and any other type
            // uses getImgUrl. getPetImgType must not be null.
            if (!info.getPetImgType().equals("I")) {
                imgUrl = defaultImg;
            }
            else {
                // use the image of the pet's selected color, if one is listed
                imgUrl = defaultImg;
                if (info.getPetColorList() != null) {
                    // Every entry is checked with no break, so if several colors share the code,
                    // the last one's URL wins. With no match the default stays. For example, code
                    // 02 with list [01, 02] picks 02's URL.
                    for (PetColor color : info.getPetColorList()) {
                        if (color.getPetColorCd().equals(replaceCd)) {
                            imgUrl = color.getPetImgUrl();
                        }
                    }
                }
            }

            // An empty URL starts no load, so imgThumb keeps whatever it showed before.
            if (!TextUtils.isEmpty(imgUrl)) {
                // circleCropTransform crops the loaded picture into a circle before it goes into
                // the thumbnail.
                Glide.with(context).load(imgUrl).apply(RequestOptions.circleCropTransform()).into(holder.imgThumb);
            }

            // The listener is set again on every bind, so a recycled holder reports this cell's
            // PetInfo, read by getItem when clicked.
            holder.loBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(getItem());
                }
            });
        }

        public class ItemHolder extends SimpleViewHolder {

            @BindView(R.id.loBody)
            public RelativeLayout loBody;
            
            @BindView(R.id.imgThumb)
            public ImageView imgThumb;

            @BindView(R.id.textName)
            public TextView textName;

            @BindView(R.id.textBirthday)
            public TextView textBirthday;

            @BindView(R.id.textBreed)
            public TextView textBreed;

            @BindView(R.id.imgBadge)
            public View imgBadge;

            public ItemHolder(View cellView) {
                super(cellView);
                ButterKnife.bind(this, cellView);
            }
        }

        public interface OnItemClickListener {
            void onClick(PetInfo item);
        }
    }
}
