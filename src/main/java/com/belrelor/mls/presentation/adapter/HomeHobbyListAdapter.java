/*
 * Lists recommended interest questions as RecyclerView rows, each a RecomTqBox supplied through
 * setItems. Rows are inflated in onCreateViewHolder and bound through ButterKnife.
 * onBindViewHolder loads the question image with Glide into a CustomTarget, fills the title and
 * content text, and sets a click handler. The handler opens SympathyChannelFeedListActivity with
 * the question's details in a Bundle. Nothing is filled while the list is null or the activity is
 * finishing, but the closing animation call runs on every bind.
 */
package com.belrelor.mls.presentation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.crittercism.app.Crittercism;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.RecomTqBox;
import com.belrelor.mls.presentation.activity.SympathyChannelFeedListActivity;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.ImageButtonUtil;
import com.belrelor.mls.util.MyGlideModule;
import com.belrelor.mls.util.RoundedImageView;

import java.util.List;

public class HomeHobbyListAdapter extends RecyclerView.Adapter<HomeHobbyListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        public void onClick(int pos, boolean isCheck, String mainCate, String subCate);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inflates rows, owns the Glide request and starts the feed activity.
     */
    private Activity activity;

    /**
     * Held by reference; null until setItems, and then the count is zero.
     */
    private List<RecomTqBox> items;

    public HomeHobbyListAdapter(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter create");
        View view = LayoutInflater.from(activity)
                .inflate((R.layout.home_item_hobby), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (items != null) {
            // Modulo maps the position into the list, so with two items position 3 reads index 1.
            final RecomTqBox item = items.get(position % items.size());

            holder.iv_hobbyitem.setRadiusDp(6);

            // Nested instead of returning early, so the animation after these blocks still runs
            // when this check fails.
            if (activity != null && !activity.isFinishing()) {
                Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter image load start");
                Glide.with(activity)
                        .load(item.getQestnImgUrl() + item.getQestnImgNm())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(MyGlideModule.getDrawbleColor(position + 1))
                        )
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                if (null != holder.iv_hobbyitem && null != placeholder)
                                    holder.iv_hobbyitem.setImageDrawable(placeholder);
                                Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter image started");

                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter image loaded");
                                if (null != holder.iv_hobbyitem && null != resource)
                                    holder.iv_hobbyitem.setImageDrawable(resource);
                                // Animates the image after the loaded drawable is set.
                                ImageButtonUtil.btnClickAnimation(holder.iv_hobbyitem);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter image cleared");
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter image failed");
                            }
                        });

                // Replaced on each bind, so a recycled row opens the item from its most recent
                // bind.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Crittercism.leaveBreadcrumb("HomeFragment HomeHobbyListAdapter clicked");

                        Intent intent = new Intent(activity, SympathyChannelFeedListActivity.class);
                        Bundle bundle = new Bundle();
                        // The share category is always sympa for these rows.
                        bundle.putString("shareCateType", "sympa");
                        bundle.putString("TITLE", item.getQestnThema());
                        bundle.putString("QUESTION", item.getQestnCn());
                        bundle.putString("CODE", item.getCateCd());
                        bundle.putInt("Q_NO", item.getQestnNo());
                        // HAS_IMG is added only when both URL parts are non-empty; otherwise the
                        // key is missing, and Bundle.getBoolean would read it as false.
                        if (!TextUtils.isEmpty(item.getQestnImgUrl()) && !TextUtils.isEmpty(item.getQestnImgNm())) {
                            bundle.putBoolean("HAS_IMG", true);
                        }
                        // Writes the whole Bundle to the debug log on every click.
                        Log.d("Tag", bundle.toString());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });

                // String concatenation turns the channel name into text, so a null name would show
                // as the word null.
                holder.tv_title.setText(item.getChannelNm() + "");          // 나의 관심사 리스트 제목
                holder.tv_content.setText(item.getQestnCn());               // 나의 관심사 리스트 내용
            }
        }

        // Runs on every bind, including when the list is null or the activity is finishing. When a
        // load succeeds, the animation also runs again from onResourceReady.
        ImageButtonUtil.btnClickAnimation(holder.iv_hobbyitem);
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return null == items ? 0 : items.size();
    }

    /**
     * Only stores the list; the caller has to notify the adapter.
     */
    public void setItems(List<RecomTqBox> items) {
        this.items = items;
    }

    /**
     * Inner row holder; ButterKnife.bind fills the image and both text views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_hobbyitem)
        public RoundedImageView iv_hobbyitem;

        @BindView(R.id.tv_title)        // title
        public MLTextView tv_title;

        @BindView(R.id.tv_content)      // main content
        public MLTextView tv_content;

        /**
         * Row root, kept so the click handler covers the whole item.
         */
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
