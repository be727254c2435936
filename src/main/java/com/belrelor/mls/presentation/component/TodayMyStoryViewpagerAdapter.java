/*
 * A ViewPager adapter that shows one page per MyStory, reusing page views through a pool of up to
 * ten. instantiateItem takes a pooled view or inflates one with an ItemHolder stored as its tag,
 * fills description and nickname, records the position and makes this adapter the click listener.
 * destroyItem returns the view to the pool and detaches it. A click is turned back into its page
 * position and passed to OnItemPositionListener. setItems only stores the list reference and does
 * not notify the pager.
 */
package com.belrelor.mls.presentation.component;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.MyStory;

import java.util.List;

public class TodayMyStoryViewpagerAdapter extends PagerAdapter implements View.OnClickListener {

    private static final String TAG = TodayMyStoryViewpagerAdapter.class.getSimpleName();

    private static final int NO_POSITION = -1;

    /**
     * Debug log with a fixed prefix so these lines can be filtered.
     */
    static void log(String msg) {
        Log.d(TAG, "user1001 TodayMyStoryViewpagerAdapter]" + msg);
    }

    private List<MyStory> items;

    /**
     * Holds at most 10 released views; a release beyond that is dropped and the view is left for
     * garbage collection.
     */
    private final Pools.SimplePool<View> simplePool = new Pools.SynchronizedPool<>(10);

    public void setOnItemPositionListener(OnItemPositionListener onItemPositionListener) {
        this.onItemPositionListener = onItemPositionListener;
    }

    private OnItemPositionListener onItemPositionListener;

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing before setItems.
        return items == null ? 0 : items.size();
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A reused view keeps the holder it got when inflated, so only new views get one.
        View view = simplePool.acquire();
        if (view == null) {
            // attachToRoot is false because addView below attaches the page.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.today_mystory_item, container, false);
            view.setTag(new ItemHolder(view));
        }

        ItemHolder holder = (ItemHolder) view.getTag();

        // The position indexes the list directly, so it must stay below the size reported by
        // getCount.
        MyStory myStory = items.get(position);
        log("instantiateItem position=" + position);
        log("instantiateItem myStory.getSntncCn()=" + position);
        log("instantiateItem myStory.getNickName()=" + myStory.getNickName());
        holder.tv_desc.setText(myStory.getSntncCn());
        holder.tv_nickname.setText(myStory.getNickName());

        // Stored so onClick can report the page without asking the pager.
        holder.position = position;
        view.setOnClickListener(this);
        // The view itself is returned as the page key, matching the identity check in
        // isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view goes back to the pool with its holder, and a later instantiateItem rebinds it.
        simplePool.release((View) object);
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        ItemHolder holder = (ItemHolder) view.getTag();
        // Pages from instantiateItem always carry a holder; this guard covers any other view
        // routed here.
        if (holder == null) {
            Log.w(TAG, "banner position is invalid");
            return;
        }

        if (onItemPositionListener != null) {
            onItemPositionListener.onItemPosition(holder.position);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    public List<MyStory> getItems() {
        return items;
    }

    public void setItems(List<MyStory> items) {
        this.items = items;
    }

    private class ItemHolder {
        TextView tv_desc;
        TextView tv_nickname;
        ImageView iv_profile;
        /**
         * Holds NO_POSITION until instantiateItem assigns the page index.
         */
        private int position = NO_POSITION;

        ItemHolder(View itemView) {
            tv_desc = itemView.findViewById(R.id.tv_today_page_desc);
            tv_nickname = itemView.findViewById(R.id.tv_today_page_nickname);
        }
    }

    public interface OnItemPositionListener {
        void onItemPosition(int position);
    }
}
