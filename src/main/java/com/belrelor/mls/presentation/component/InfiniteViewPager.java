/*
 * Wraps a ViewPager adapter so that paging wraps around, and can advance pages on a timer. The
 * wrapper puts a mirror of the last item before the first and a mirror of the first after the
 * last. When scrolling settles on a mirror, onRepositionListener jumps without animation to the
 * matching real page. onPageChangeListener passes callbacks for real pages to separately
 * registered listeners, with positions shifted down by one. Auto-scroll uses a Timer whose task
 * posts a one-page advance, pauses while dragging, resumes at idle, and is scheduled only while
 * the view is attached.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InfiniteViewPager extends ViewPager{

    private static final String TAG = InfiniteViewPager.class.getSimpleName();

    private static final long DEFAULT_AUTO_SCROLL_PERIOD = 4000;

    /**
     * Null when no adapter is set; the listeners that read it are registered only while it exists.
     */
    private ViewPagerAdapterWrapper adapterWrapper;

    /**
     * Created on first add. These listeners receive positions in the wrapped adapter's range, 0 to
     * count minus 1.
     */
    private List<OnPageChangeListener> onInfinitePageChangeListeners;

    private Timer timer;
    private TimerTask task;
    /**
     * The caller's setting, changed only by setAutoScrollEnable.
     */
    private boolean isAutoScrollEnable = false;
    /**
     * Milliseconds, used both as the delay before the first advance and as the gap between
     * advances.
     */
    private long period = DEFAULT_AUTO_SCROLL_PERIOD;

    /**
     * The state resetAutoScroll restores; pauseAutoScroll copies isAutoScrollEnable into it before
     * stopping the task.
     */
    private boolean savedAutoScrollState = false;

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A non-null adapter is wrapped and both internal listeners are attached. Null detaches them
     * so they never read a null wrapper.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {

        if(adapter == null) {

            adapterWrapper = null;

            removeOnPageChangeListener(onPageChangeListener);
            removeOnPageChangeListener(onRepositionListener);

            super.setAdapter(adapterWrapper);

        } else {

            adapterWrapper =  new ViewPagerAdapterWrapper(adapter);

            addOnPageChangeListener(onPageChangeListener);
            addOnPageChangeListener(onRepositionListener);

            super.setAdapter(adapterWrapper);

            // Position 1 is the first real item, while 0 is the mirror of the last.
            setCurrentItem(1, false);
        }
    }

    /**
     * Returns the caller's adapter, not the wrapper, so getCount gives the real item count.
     */
    @Override
    public PagerAdapter getAdapter() {

        if(adapterWrapper == null) {
            return null;
        }

        return adapterWrapper.pagerAdapter;
    }

    /**
     * Maps the raw position to an index in the real adapter. It returns -1 with no adapter and 0
     * with an empty one. With 3 items, raw positions 0 to 4 give 2, 0, 1, 2, 0.
     */
    public int getInfiniteCurrentItem() {

        if(adapterWrapper == null) {
            return -1;
        }

        int itemCount = adapterWrapper.getItemCount();
        if(itemCount == 0) {
            return 0;
        }

        int currentItem = getCurrentItem();

        if(currentItem == 0) {
            return itemCount - 1;
        }

        if(currentItem > itemCount) {
            return 0;
        }

        return currentItem - 1;
    }

    public void addOnInfinitePageChangeListener(OnPageChangeListener listener) {

        if(onInfinitePageChangeListeners == null) {
            onInfinitePageChangeListeners = new ArrayList<>();
        }

        onInfinitePageChangeListeners.add(listener);
    }

    public void removeOnInfinitePageChangeListener(OnPageChangeListener listener) {

        if(onInfinitePageChangeListeners == null) {
            return;
        }

        onInfinitePageChangeListeners.remove(listener);
    }

    public void setAutoScrollEnable(boolean enable){
        this.isAutoScrollEnable = enable;
        savedAutoScrollState = enable;

        internalSetAutoScrollEnable(enable);
    }

    /**
     * A TimerTask cannot be scheduled again after it is cancelled, so each start makes a new one.
     * While the view is detached no task is scheduled here, and onAttachedToWindow schedules it
     * instead.
     */
    private void internalSetAutoScrollEnable(boolean enable) {

        if(enable) {
            if(timer == null) {
                timer = new Timer();
            }

            if(task != null) {
                task.cancel();
            }

            if (isAttachedToWindow()) {
                task = new AutoScrollTimerTask();
                timer.schedule(task, period, period);
            }
        }else {
            if(task != null) {
                task.cancel();
                task = null;
            }
        }
    }

    public boolean isAutoScrollEnable() {
        return isAutoScrollEnable;
    }

    public long getPeriod() {
        return period;
    }

    /**
     * Takes effect at once only for a running task, which is replaced so that its next run waits a
     * full new period.
     */
    public void setPeriod(long period) {
        this.period = period;

        if(isAutoScrollEnable && task != null && isAttachedToWindow()) {
            task.cancel();

            task = new AutoScrollTimerTask();
            timer.schedule(task, period, period);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The timer exists only after auto-scroll has been enabled once.
        if(timer!= null && isAutoScrollEnable){
            task = new AutoScrollTimerTask();
            timer.schedule(task, period, period);
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        // Stops advances while off screen; attaching again schedules a new task.
        if(timer!= null && task != null){
            task.cancel();
        }

        super.onDetachedFromWindow();
    }

    /**
     * Keeps the pager off the mirror pages. Dragging pauses auto-scroll, and settling at idle
     * moves a mirror page to its real twin and restarts the auto-scroll period.
     */
    private OnPageChangeListener onRepositionListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    final int itemCount = adapterWrapper.getItemCount();
                    if (itemCount == 0) {
                        return;
                    }

                    int currentItem = getCurrentItem();

                    // With 3 items, stopping on 0 jumps to 3 and stopping on 4 jumps to 1. Both
                    // pairs show the same item, so the move is not visible.
                    if (currentItem == 0) {
                        setCurrentItem(itemCount, false);
                    } else if (currentItem > itemCount) {
                        setCurrentItem(1, false);
                    }

                    // Resuming here means the next timed advance waits a full period after the
                    // pager settles.
                    resetAutoScroll();

                    break;

                case ViewPager.SCROLL_STATE_DRAGGING:
                    pauseAutoScroll();

                    break;
            }
        }
    };

    /**
     * Forwards callbacks to the infinite listeners only while on a real page and shifts positions
     * down by one, so callbacks for the mirror pages are dropped.
     */
    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            if(isValidPosition(position) && onInfinitePageChangeListeners != null) {
                for(OnPageChangeListener listener : onInfinitePageChangeListeners) {
                    listener.onPageScrolled(position-1, positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

            if(isValidPosition(position) && onInfinitePageChangeListeners != null) {
                for(OnPageChangeListener listener : onInfinitePageChangeListeners) {
                    listener.onPageSelected(position-1);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            if(isValidPosition(getCurrentItem()) && onInfinitePageChangeListeners != null) {
                for(OnPageChangeListener listener : onInfinitePageChangeListeners) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        }

        // Real pages are 1 to itemCount, and an empty adapter has none.
        private boolean isValidPosition(int position) {
            final int itemCount = adapterWrapper.getItemCount();

            return (itemCount != 0 && position > 0 && position <= itemCount);
        }
    };

    /**
     * Presents count plus two pages to the ViewPager and maps each page to the real adapter
     * through getReposition. Every other call passes through unchanged, so saved and restored
     * state belongs to the real adapter.
     */
    private class ViewPagerAdapterWrapper extends PagerAdapter {

        private final PagerAdapter pagerAdapter;

        private ViewPagerAdapterWrapper(PagerAdapter pagerAdapter) {
            this.pagerAdapter = pagerAdapter;
        }

        int getItemCount() {
            return pagerAdapter.getCount();
        }

        /**
         * Page 0 maps to the last item, page itemCount plus 1 maps to the first, and every other
         * page maps to position minus 1. With 3 items: 0→2, 1→0, 2→1, 3→2, 4→0.
         */
        int getReposition(int position) {
            final int itemCount = getItemCount();

            if (position == 0) {
                return itemCount - 1;
            } else if (position > itemCount) {
                return 0;
            }

            return position - 1;
        }

        @Override
        public int getCount() {
            return getItemCount() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return pagerAdapter.isViewFromObject(view, o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pagerAdapter.instantiateItem(container, getReposition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pagerAdapter.destroyItem(container, getReposition(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            pagerAdapter.setPrimaryItem(container, getReposition(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            pagerAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            pagerAdapter.finishUpdate(container);
        }

        @Override
        public Parcelable saveState() {
            return pagerAdapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            pagerAdapter.restoreState(state, loader);
        }
    }

    /**
     * run executes on the Timer's thread, so the page change is posted to the view's UI thread.
     * The smooth advance from the last real page lands on the trailing mirror, which
     * onRepositionListener then swaps for page 1.
     */
    private class AutoScrollTimerTask extends TimerTask {

        @Override
        public void run() {

            post(new Runnable() {
                @Override
                public void run() {

                    setCurrentItem(getCurrentItem() + 1);
                }
            });
        }
    }

    static void log(String str){
    }

    /**
     * Restores the state saved by pauseAutoScroll or set by setAutoScrollEnable, and schedules a
     * fresh task if that state is on.
     */
    public void resetAutoScroll() {
        internalSetAutoScrollEnable(savedAutoScrollState);
    }

    /**
     * Remembers the caller's setting before stopping, so that a later reset restores it.
     */
    public void pauseAutoScroll() {
        savedAutoScrollState = isAutoScrollEnable;
        internalSetAutoScrollEnable(false);
    }
}
