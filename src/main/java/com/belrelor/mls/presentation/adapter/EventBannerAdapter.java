/*
 * Pages through event banners in a ViewPager, each page showing an event's image, subject and
 * period, and reports the tapped page's position to an OnItemPositionListener. Page views are
 * recycled through a pool. instantiateItem takes a view from the pool or inflates one with an
 * ItemHolder tag, fills it from items and adds it to the container. destroyItem returns the view
 * to the pool and removes it from the container.
 */
package com.belrelor.mls.presentation.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Event;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.recyclerview.OnItemPositionListener;

import java.util.List;

public class EventBannerAdapter extends PagerAdapter implements View.OnClickListener {

    private static final String TAG = EventBannerAdapter.class.getSimpleName();

    private static final int NO_POSITION = -1;

    /**
     * Keeps at most 10 detached page views for reuse, and release drops any view beyond that.
     * SynchronizedPool guards acquire and release with a lock.
     */
    private final Pools.SimplePool<View> simplePool = new Pools.SynchronizedPool<>(10);

    private List<Event> items;
    private OnItemPositionListener onItemPositionListener;

    public List<Event> getItems() {
        return items;
    }

    public void setItems(List<Event> items) {
        this.items = items;
    }

    public void setOnItemPositionListener(OnItemPositionListener onItemPositionListener) {
        this.onItemPositionListener = onItemPositionListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = simplePool.acquire();

        if (itemView == null) {
            itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.event_banner_item, container, false);
            // The holder lives in the tag, so a pooled view keeps its looked-up children and
            // onClick can read the page position.
            itemView.setTag(new ItemHolder(itemView));
        }

        ItemHolder itemHolder = (ItemHolder) itemView.getTag();

        Event e = items.get(position);

        if (e.getFileInfo() != null) {
            String url = e.getFileInfo().getImageUrl();
            // The image loads only when file info exists and its URL is non-empty.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(itemHolder.iv_image.getContext())
                        .load(url)
                        .into(itemHolder.iv_image);
            }
        }

        itemHolder.tv_title.setText(e.getEventSubject());

        itemHolder.tv_date.setText(e.getEventPeriod());
        // Stored per view because a pooled view can show a different position each time it is
        // instantiated.
        itemHolder.position = position;

        itemView.setOnClickListener(this);

        container.addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pooling the view before removing it lets the next instantiateItem reuse it instead of
        // inflating a new one.
        simplePool.release((View) object);
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        ItemHolder itemHolder = (ItemHolder) v.getTag();
        // A view without an ItemHolder tag is only logged and ignored.
        if (itemHolder == null) {
            LogMLS.w(TAG, "banner position is invalid");
            return;
        }

        if (onItemPositionListener != null) {
            onItemPositionListener.onItemPosition(itemHolder.position);
        }
    }

    private class ItemHolder {
        private ImageView iv_image;
        private TextView tv_title;
        private TextView tv_date;

        /**
         * Stays -1 until instantiateItem sets a real position.
         */
        private int position = NO_POSITION;

        ItemHolder(View itemView) {
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_story_time);
        }
    }
}
