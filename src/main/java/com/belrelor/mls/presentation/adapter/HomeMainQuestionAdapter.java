/*
 * Shows home-screen questions in a RecyclerView by supplying CommonRecyclerViewAdapter's body-row
 * hooks. onCreateBodyViewHolder inflates the item layout into a HomeMainQuestionHolder, and
 * onBindBodyViewHolder fetches the item by position and passes it to that holder's bind.
 */
package com.belrelor.mls.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.HomeMainQuestionInfo;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class HomeMainQuestionAdapter extends CommonRecyclerViewAdapter<HomeMainQuestionInfo> {

    @Override
    protected RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtil.inflateItemView(parent, R.layout.mls_home_main_question_main_item_body);

        return new HomeMainQuestionHolder(view);
    }

    @Override
    protected void onBindBodyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast holds because onCreateBodyViewHolder creates only HomeMainQuestionHolder
        // instances.
        HomeMainQuestionInfo item = getItem(position);
        ((HomeMainQuestionHolder) holder).bind(item);
    }

    public class HomeMainQuestionHolder extends ViewHolder<HomeMainQuestionInfo> {

        private ImageView iv_image;
        private TextView tv_qestn;

        public HomeMainQuestionHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_qestn = itemView.findViewById(R.id.tv_qestn);

        }

        /**
         * Binding writes only the question text.
         */
        @Override
        public void bind(HomeMainQuestionInfo item) {
            tv_qestn.setText(item.getQestn());
        }
    }
}
