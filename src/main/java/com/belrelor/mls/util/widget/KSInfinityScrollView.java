/*
 * A horizontal carousel that looks endless by recycling three item views inside a very wide
 * container. The first layout sets the page width. reloadData then gets the item count and three
 * views, and starts near the middle of the container at page marginPages. Each time the page
 * changes by one, setCurrentPage moves the trailing view to the leading side and asks the delegate
 * to bind it to item (page - marginPages) modulo the count. Flings, finger release and a repeating
 * timer all pick a page through setCurrentPage and then scroll to page * viewWidth. The timer
 * stops while the user touches the view and restarts afterwards.
 */
package com.belrelor.mls.util.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

// 무한스크롤 뷰
public class KSInfinityScrollView extends HorizontalScrollView {

    /**
     * A fling changes the page only if the finger moves more than 5 px horizontally and the speed
     * is above 50 px per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 5;
    private static final int SWIPE_THRESHOLD_VELOCITY = 50;

    // 뷰에 들어가는 데이터 인터페이스
    public static interface KSInfinityScrollViewDataSource {
        /**
         * This is called three times per build with the page width. Each returned view is added to
         * the container and then reused for many items.
         */
        public View viewForInfitnityContentViewOnInfinityScrollView(KSInfinityScrollView scrollView, int width);
        public int numberOfItemsOnInfinityScrollView(KSInfinityScrollView scrollView);

    }

    // 뷰 표시 및 스크롤 이벤트 인터페이스
    public static interface KSInfinityScrollViewDelegate {
        /**
         * This is called whenever a view is placed or recycled, to bind it to an item index from 0
         * to count-1.
         */
        public void willDisplayViewOnInfinityScrollView(KSInfinityScrollView scrollView, View itemView, int index);

        void didSelectedViewOnInfinityScrollView(KSInfinityScrollView scrollView, View selectedView, int index);

        // 스크롤 이벤트 여부
        public void didScrollOnInfinityScrollView(KSInfinityScrollView scrollView, int offsetItems);

        // 선택된 스크롤뷰
        public void willShowCenterViewOnInfinityScrollView(KSInfinityScrollView scrollView, int position);
    }

    public boolean hasDataSource() {
        return dataSource != null;
    }
    public void setDataSource(KSInfinityScrollViewDataSource dataSource) {
        this.dataSource = dataSource;
        if (inflated) {
            reloadData();
        }
    }
    private KSInfinityScrollViewDataSource dataSource;


    public void setDelegate(KSInfinityScrollViewDelegate delegate) {
        this.delegate = delegate;
    }
    private KSInfinityScrollViewDelegate delegate;

    private FrameLayout container;

    public KSInfinityScrollView(Context context) {
        super(context);
        initialize();
    }
    public KSInfinityScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }
    public KSInfinityScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * The first layout sets this flag. Until then, setDataSource only stores the source, and
     * loading waits for onLayout.
     */
    private Boolean inflated = false;
    /**
     * The value -1 means not yet placed, so the next setCurrentPage lays out all three views from
     * scratch.
     */
    private int currentPage = -1;
    private int numberOfItems = 0;
    /**
     * After loading, this holds the three recycled views in left, center, right order. The list is
     * rotated instead of creating new views.
     */
    public ArrayList<View> views = new ArrayList<>();
    private int viewWidth = 0;
    /**
     * This is the page where item 0 starts. It lies near the container's middle so there is room
     * to scroll both ways.
     */
    private int marginPages = 0;

    private GestureDetector gestureDetector;

    // 자동 스크롤 인터벌
    public int autoScrollInterval = 5000;
    /**
     * This is non-null only while auto-scroll is scheduled.
     */
    private Timer autoScrollTimer;

    public void initialize() {

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    if (e1 == null || e2 == null) {
                        // When an event is missing, only the sign of the velocity decides. A
                        // negative velocityX, a leftward swipe, advances one page.
                        if (velocityX < 0) {
                            int newPage = KSInfinityScrollView.this.currentPage + 1;
                            setCurrentPage(newPage);
                            smoothScrollTo(viewWidth * newPage, 0);
                            return true;
                        }
                        else {
                            int newPage = KSInfinityScrollView.this.currentPage - 1;
                            setCurrentPage(newPage);
                            smoothScrollTo(viewWidth * newPage, 0);
                            return true;
                        }
                    }

                    // 스크롤 이전,이후에 대한 조건
                    if ((e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) && (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)) {
                        // The finger ended left of where it started, so the next page is shown.
                        int newPage = KSInfinityScrollView.this.currentPage + 1;
                        setCurrentPage(newPage);
                        smoothScrollTo(viewWidth * newPage, 0);
                        return true;

                    } else if ((e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) && (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)) {
                        // The finger ended right of where it started, so the previous page is
                        // shown.
                        int newPage = KSInfinityScrollView.this.currentPage - 1;
                        setCurrentPage(newPage);
                        smoothScrollTo(viewWidth * newPage, 0);
                        return true;
                    }

                } catch (Exception e) {
                    Log.e("Fling", e.getMessage() + e2.getX());
                }
                // Returning false lets the touch listener fall through to the snap-on-release
                // branch.
                return false;
            }
        });

        FrameLayout contentFrame = new FrameLayout(getContext());
        contentFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.addView(contentFrame);

        this.container = new FrameLayout(getContext());
        // The container is 16,000,000 px wide, which sets marginPages. For example, a viewWidth of
        // 1000 gives 8,000,000 / 1000 = 8000 pages on each side of the start.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(16000000, FrameLayout.LayoutParams.MATCH_PARENT);
        this.container.setLayoutParams(params);
        contentFrame.addView(container);

        /**
         * 터치 리스너
         */
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With zero or one item, every touch is consumed, so the user cannot scroll.
                if (numberOfItems < 2) {
                    return true;
                }

                if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)) {
                    // The timer stops while a finger is down, so auto-scroll cannot move the
                    // content under it.
                    stopTimer();
                }

                if (gestureDetector.onTouchEvent(event)) {
                    // After a handled fling the timer restarts, so the countdown begins again from
                    // a full interval.
                    startTimer();
                    return true;
                }

                else if ((event.getAction() == MotionEvent.ACTION_UP)
                        || (event.getAction() == MotionEvent.ACTION_CANCEL)) {

                    // This snaps to the nearest page. With viewWidth 1000 and scrollX 5600, center
                    // is 6100 and the page is 6, so the view scrolls to 6000. A scrollX of 5400
                    // gives page 5.
                    int center = (getScrollX() + (viewWidth / 2));
                    int newPage = center / viewWidth;

                    setCurrentPage(newPage);
                    int index = newPage * viewWidth;

                    smoothScrollTo(index, 0);

                    startTimer();
                    return true;
                }
                return false;
            }
        });

        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {

                // A view tree observer listener fires for scroll changes anywhere in the tree, not
                // only for this view.
                if (numberOfItems > 0) {
                    int totalWidth = numberOfItems * viewWidth;
                    // This turns the scroll position into a pixel offset within one cycle of
                    // items. For example, with 3 items, viewWidth 1000, marginPages 8000 and
                    // scrollX 7500, the value is -500, which wraps to 2500. Java's % keeps the
                    // sign, so the loop first makes the value non-negative.
                    int scrollXWithMargin = getScrollX() - (viewWidth * marginPages);
                    while (scrollXWithMargin < 0) {
                        scrollXWithMargin = scrollXWithMargin + totalWidth;
                    }
                    scrollXWithMargin = scrollXWithMargin % totalWidth;
                    delegate.didScrollOnInfinityScrollView(KSInfinityScrollView.this, scrollXWithMargin);
                }

            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each page is as wide as this view, and the width is read again on every layout.
        viewWidth = getMeasuredWidth();
        inflated = true;
        if (hasDataSource()) {
            // This runs on every layout, but after the first build reloadData returns early and
            // only refreshes the item count.
            reloadData();
        }
    }

    /**
     * The item count is fetched on every call, but views are built only while the list is empty. A
     * later change of source or count does not rebuild the views.
     */
    void reloadData() {
        // 데이터 set
        numberOfItems = dataSource.numberOfItemsOnInfinityScrollView(this);
        
        // 이미 만들어져있다면 리턴
        if ( views.size() > 0 )
            return;

        // 타이머 정지
        stopTimer();

        // Resetting to -1 makes the setCurrentPage(marginPages) call below do a full placement.
        currentPage = -1;
        container.removeAllViews();
        views = new ArrayList<>();

        if (numberOfItems > 0) {
            for (int i = 0; i < 3; i++) {
                View itemView = dataSource.viewForInfitnityContentViewOnInfinityScrollView(this, viewWidth);

                int index = 0;
                // At first the center view gets item 0 and the sides get the last item, or item 0
                // when there is one item. setCurrentPage rebinds all three right after.
                if ( i != 1 && numberOfItems != 1) {
                    index = numberOfItems - 1;
                }

                views.add(itemView);
                container.addView(itemView);
                delegate.willDisplayViewOnInfinityScrollView(this, itemView, index);
            }

            if (viewWidth != 0) {
                // The guard avoids dividing by zero. With a width of 0, marginPages keeps its
                // earlier value, which starts at 0.
                marginPages = (container.getLayoutParams().width / 2) / viewWidth;
            }
            setCurrentPage(marginPages);

            startTimer();
        }
    }

    void setCurrentPage(int page) {
        // This maps the page to an item index. For example, with marginPages 8000, page 8002
        // becomes item 2 before wrapping.
        int itemIndex = page - marginPages;

        // 초기여부
        if (currentPage == -1) {
            currentPage = page;

            // 왼쪽, 가운데, 오른쪽 뷰 배치
            if (views.size() > 0) {
                // Offsets -1, 0 and 1 map to views 0, 1 and 2. With 5 items at the start, they
                // show items 4, 0 and 1. With one item, all three show item 0.
                for (int offset = -1; offset < 2; offset++) {
                    View itemView = views.get(offset + 1);
                    LayoutParams itemParams = (FrameLayout.LayoutParams) itemView.getLayoutParams();
                    itemParams.leftMargin = viewWidth * (marginPages + offset);
                    itemView.setLayoutParams(itemParams);

                    int index = itemIndex + offset;
                    if (index < 0) {
                        index = numberOfItems - 1;
                    } else if (index >= numberOfItems) {
                        index = 0;
                    }
                    delegate.willDisplayViewOnInfinityScrollView(this, itemView, index);
                }
            }

            inflated = true;
            // Turning smooth scrolling off makes the first positioning jump without animation.
            setSmoothScrollingEnabled(false);
            scrollTo(viewWidth * marginPages, 0);
            setSmoothScrollingEnabled(true);
            // The center index reported here is 0, whatever page was passed in.
            delegate.willShowCenterViewOnInfinityScrollView(this, 0);
        } else if (currentPage != page) {
            // Each call moves a single view, which matches a page change of one. For example, with
            // 5 items and marginPages 8000, going from 8002 to 8003 gives r = 4. The left view
            // moves to leftMargin viewWidth*8004, becomes the right view, and is bound to item 4.
            if (currentPage < page) {

                int r = (page - marginPages + 1) % numberOfItems;
                // Java's % keeps the sign of the dividend, so a negative remainder is shifted up
                // by the count.
                if (r < 0) {
                    r =r + numberOfItems;
                }

                LayoutParams currentParams = (FrameLayout.LayoutParams) views.get(0).getLayoutParams();
                currentParams.leftMargin = viewWidth * (page + 1);
                views.get(0).setLayoutParams(currentParams);

                View leftView = views.get(0);

                views.set(0, views.get(1));
                views.set(1, views.get(2));
                views.set(2, leftView);


                delegate.willDisplayViewOnInfinityScrollView(this, views.get(2), r);
            } else {
                // This mirrors the forward case. Going from 8000 to 7999 with 5 items gives -2,
                // which becomes 3. The right view moves to viewWidth*7998, becomes the left view,
                // and is bound to item 3.
                int r = (page - marginPages - 1) % numberOfItems;
                if (r < 0) {
                    r =r + numberOfItems;
                }

                LayoutParams currentParams = (FrameLayout.LayoutParams) views.get(2).getLayoutParams();
                currentParams.leftMargin = viewWidth * (page - 1);
                views.get(2).setLayoutParams(currentParams);

                View rightView = views.get(2);
                views.set(2, views.get(1));
                views.set(1, views.get(0));
                views.set(0, rightView);

                delegate.willDisplayViewOnInfinityScrollView(this, views.get(0), r);
            }

            currentPage = page;
            // This is the center item. For example, itemIndex -1 with 5 items gives 4.
            int r = itemIndex % numberOfItems;
            if (r < 0) {
                r = numberOfItems + r;
            }
            delegate.willShowCenterViewOnInfinityScrollView(this, r);
        }
    }

    /**
     * 타이머 정지
     * */
    void stopTimer() {
        if (autoScrollTimer != null) {
            // The timer is purged and cancelled, then set to null so startTimer can create a new
            // one.
            autoScrollTimer.purge();
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }

    /**
     * 타이머 시작
     * */
    void startTimer() {

        if (numberOfItems > 1) {
            if (autoScrollTimer != null) {
                // If a timer is already running, its schedule is kept instead of restarting the
                // countdown.
                return;
            }

            autoScrollTimer = new Timer();
            // The first run comes after one full interval, and then it repeats every
            // autoScrollInterval ms.
            autoScrollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (numberOfItems > 1) {
                        // TimerTask runs on the timer's own thread, so view changes are posted to
                        // the main looper.
                        Handler mainHandler = new Handler(Looper.getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                int newPage = currentPage + 1;
                                setCurrentPage(newPage);
                                // This animates scrollX over 800 ms to the new page start, where
                                // setCurrentPage has already placed the next view.
                                ObjectAnimator xTranslate = ObjectAnimator.ofInt(KSInfinityScrollView.this, "scrollX", new int[] { viewWidth * newPage });
                                xTranslate.setDuration(800);
                                xTranslate.start();
                            }
                        };
                        mainHandler.post(myRunnable);

                    }
                }
            }, autoScrollInterval, autoScrollInterval);
        } else {
            // With zero or one item, no timer is scheduled and page 0 is set instead.
            setCurrentPage(0);
        }
    }

}
