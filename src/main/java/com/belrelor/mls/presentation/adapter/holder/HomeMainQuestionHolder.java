/*
 * Shows one home-screen question row by writing the question text from HomeMainQuestionInfo. The
 * image view is looked up, but bind does not set it.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.HomeMainQuestionInfo;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

public class HomeMainQuestionHolder extends CommonRecyclerViewAdapter.ViewHolder<HomeMainQuestionInfo> {

    /**
     * Found in the constructor only, so its content comes from the layout.
     */
    private ImageView iv_image;
    private TextView tv_qestn;

    public HomeMainQuestionHolder(View itemView) {
        super(itemView);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_qestn = (TextView) itemView.findViewById(R.id.tv_qestn);
    }

    @Override
    public void bind(HomeMainQuestionInfo data) {
        tv_qestn.setText( data.getQestn() );
    }
}
