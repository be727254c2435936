/*
 * Shows an empty-result row whose text the caller chooses: the string resource passed at
 * construction is set once, and the holder does not override bind.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.belrelor.mls.R;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

/**
 * 조회 결과 없음을 나타내는 UI 홀더 (텍스트 변경 가능)
 */
public class CommonNotFoundItemHolder extends CommonRecyclerViewAdapter.ViewHolder<Void> {

    /**
     * message must be a string resource id rather than literal text, because setText(int) resolves
     * the value as a resource.
     */
    public CommonNotFoundItemHolder(View itemView, @StringRes int message) {
        super(itemView);

        TextView tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        tv_text.setText(message);
    }
}
