/*
 * Shows home-screen banners as rounded images in a RecyclerView, one row per HomeBanner handed in
 * through setItems. onCreateViewHolder inflates a row, and the ViewHolder binds its image view
 * through ButterKnife. onBindViewHolder then starts a Glide load into a CustomTarget that sets the
 * drawable by hand, and attaches a click handler that opens the banner's web page. Every step
 * leaves a Crittercism breadcrumb. The list stays null until setItems is called, and the count is
 * zero until then.
 */
package com.belrelor.mls.presentation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.belrelor.mls.api.model.HomeBanner;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.util.ImageButtonUtil;
import com.belrelor.mls.util.MyGlideModule;
import com.belrelor.mls.util.RoundedImageView;

import java.util.List;

public class HomeEventListAdapter extends RecyclerView.Adapter<HomeEventListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        public void onClick(int pos, boolean isCheck, String mainCate, String subCate);
    }

    /**
     * Stored by the setter; the bind and click code below do not read it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Used to inflate rows, as the Glide request owner and to start the web activity.
     */
    private Activity activity;

    /**
     * Held by reference from setItems; null means no rows.
     */
    private List<HomeBanner> items;

    public HomeEventListAdapter(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Crittercism.leaveBreadcrumb("HomeFragment HomeEventListAdapter create");
        View view = LayoutInflater.from(activity)
                .inflate((R.layout.home_item_event), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Guards the bind against a list that was never set.
        if (items == null) return;
        // The modulo maps a position onto the list: with three banners, position 4 shows index 1.
        // An empty list gives a count of zero, so no bind reaches the division.
        final HomeBanner item = items.get(position % items.size());

        // Corner radius is set on every bind because recycled views keep whatever was applied to
        // them.
        holder.iv_eventitem.setRadiusDp(6);

        Crittercism.leaveBreadcrumb("HomeFragment HomeEventListAdapter image load start");
        // Stops before both the image request and the click handler when the activity is gone or
        // finishing, so no Glide load is tied to an activity that is going away.
        if (activity == null || activity.isFinishing())
            return;
        Glide.with(activity)
                .load(item.fileUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(MyGlideModule.getDrawbleColor(position + 1))
                )
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (null != holder.iv_eventitem && null != placeholder)
                            holder.iv_eventitem.setImageDrawable(placeholder);
                        Crittercism.leaveBreadcrumb("HomeFragment HomeEventListAdapter image load started");

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (null != holder.iv_eventitem && null != resource)
                            holder.iv_eventitem.setImageDrawable(resource);
                        Crittercism.leaveBreadcrumb("HomeFragment HomeEventListAdapter image loaded");
                        // Runs the ImageButtonUtil animation on the image once the drawable is in
                        // place.
                        ImageButtonUtil.btnClickAnimation(holder.iv_eventitem);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        Crittercism.leaveBreadcrumb("HomeFragment HomeEventListAdapter image cleard");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Crittercism.leaveBreadcrumb("HomeFragment HomeEventListAdapter image failed");
                    }
                });

        // Each bind replaces the listener, so a recycled row opens the item captured at its latest
        // bind.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Crittercism.leaveBreadcrumb("HomeFragment HomeEventListAdapter clicked");

                Intent intent = new Intent(activity, WebContentsActivity.class);
                // The target page is passed under the key extra_url.
                intent.putExtra("extra_url", item.mobileWebViewUrl);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setItems supplies a list.
        return null == items ? 0 : items.size();
    }

    /**
     * Only stores the list; callers must notify the adapter themselves to redraw.
     */
    public void setItems(List<HomeBanner> items) {
        this.items = items;
    }

    /**
     * Inner row holder; ButterKnife.bind fills iv_eventitem from the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_eventitem)
        public RoundedImageView iv_eventitem;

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
