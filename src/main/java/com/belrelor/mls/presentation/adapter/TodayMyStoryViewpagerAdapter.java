/*
 * Feeds a ViewPager with one page per MyStory, showing the author's portrait, nickname and text.
 * Pages are recycled: instantiateItem takes a view from a pool of up to 10 or inflates a new one,
 * fills it and adds it to the container, and destroyItem returns the view to the pool and detaches
 * it. Taps on the text button and the profile area go to ContentClickListener, and a tap on the
 * whole page goes through onClick to onItemPositionListener. setItems must be called before pages
 * are requested, since getCount reports zero while items is null.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.navercorp.volleyextensions.volleyer.util.StringUtils;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.MyStory;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.recyclerview.OnItemPositionListener;

import java.util.List;

public class TodayMyStoryViewpagerAdapter extends PagerAdapter implements View.OnClickListener {
    private static final String TAG = TodayMyStoryViewpagerAdapter.class.getSimpleName();
    private static final int NO_POSITION = -1;

    static void log(String log) {
        LogMLS.d(TAG, "dev00001 TodayMyStoryViewpagerAdapter " + log);
    }

    private Context mCtx;
    private List<MyStory> items;
    /**
     * This is a synchronized pool capped at 10 views; a release beyond that capacity does not keep
     * the view.
     */
    private final Pools.SimplePool<View> simplePool;
    private OnItemPositionListener onItemPositionListener;

    public ContentClickListener mContentListener;

    public interface ContentClickListener {
        void onProfileClick(int position);
        void onTextClick(int position);
    }

    public TodayMyStoryViewpagerAdapter(Context context) {
        mCtx = context;
        simplePool = new Pools.SynchronizedPool<>(10);

    }

    public void setContentListener(ContentClickListener listener) {
        mContentListener = listener;
    }

    public List<MyStory> getItems() {
        return items;
    }

    public void setItems(List<MyStory> items) {
        this.items = items;

    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // matches the two.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = simplePool.acquire();
        ItemHolder holder;
        // A freshly inflated view gets a new ItemHolder stored as its tag, while a pooled view
        // already carries one; onClick also depends on that tag.
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.today_mystory_item, container, false);
            holder = new ItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }

        final MyStory item = items.get(position);

        // An empty story text shows a centered placeholder string, and any other text is left
        // aligned. Both branches set gravity because the view may have been reused.
        if(StringUtils.isEmpty(item.getSntncCnText())){
            holder.tv_desc.setGravity(Gravity.CENTER);
            holder.tv_desc.setText(mCtx.getString(R.string.only_content));
        }else{
            holder.tv_desc.setGravity(Gravity.LEFT);
            holder.tv_desc.setText(item.getSntncCnText());

        }

        holder.tv_nickname.setText(item.getNickName());

        // Listeners are reassigned on every instantiation, so a reused view reports this page's
        // position and not the one it showed before.
        holder.btn_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mContentListener != null) {
                    mContentListener.onTextClick(position);
                }
            }
        });

        holder.profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mContentListener != null) {
                    mContentListener.onProfileClick(position);
                }
            }
        });

        Log.d("zzz", "imgUrl: " + item.getImgUrl());

        Glide.with(mCtx)
                .load(item.getImgUrl())
                .apply(new RequestOptions().override(100, 100).placeholder(R.drawable.profile_noimg).error(R.drawable.profile_noimg)).apply(RequestOptions.circleCropTransform())
                .into(holder.iv_profile);


        // Stored so the page-wide click can report which page was tapped; until it is set here, it
        // holds NO_POSITION (-1).
        holder.position = position;
        view.setOnClickListener(this);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view goes back to the pool before removal so the next instantiateItem can reuse it.
        simplePool.release((View) object);
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // A view without an ItemHolder tag is logged and ignored.
        ItemHolder holder = (ItemHolder) v.getTag();
        if (holder == null) {
            LogMLS.w(TAG, "banner position is invalid");
            return;
        }
        if (onItemPositionListener != null) {
            onItemPositionListener.onItemPosition(holder.position);
        }
    }

    private class ItemHolder {
        private ImageView iv_profile;
        private MLTextView tv_nickname;
        private MLTextView tv_desc;
        private View profile;
        private View btn_title;

        private int position = NO_POSITION;

        ItemHolder(View view) {
            this.profile = view.findViewById(R.id.ll_profile);
            this.tv_desc = view.findViewById(R.id.tv_today_page_desc);
            this.tv_nickname = view.findViewById(R.id.tv_today_page_nickname);
            this.iv_profile = view.findViewById(R.id.iv_profile);
            this.btn_title = view.findViewById(R.id.btn_today_title);
        }
    }
}
