/*
 * Draws a horizontal row of page-indicator lamps, one per page of a ViewPager, and keeps the lamp
 * for the pager's current page lit. setupWithViewPager builds the lamps through the current
 * LampBuilder and registers a page-change listener whose onPageSelected calls selectPosition.
 * Tapping a lamp moves the pager to that lamp's index. Each LampViewHolder tracks its own selected
 * flag and calls onSelect or onUnselect only on a real change. The default builder and holder
 * cross-fade two stacked views that they find by their tags.
 */
package com.belrelor.mls.presentation.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrelor.mls.R;
import com.belrelor.mls.util.Unit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class IndicatorView extends LinearLayoutCompat {

    /**
     * These tags link the views built by DefaultLampBuilder to the lookups in the
     * DefaultLampViewHolder constructor, so both sides must use the same strings.
     */
    private static final String TAG_SELECTED = "selected";
    private static final String TAG_UNSELECTED = "unselected";

    /**
     * Marker for a holder with no position; every LampViewHolder starts with it.
     */
    public static final int NO_POSITION = -1;

    /**
     * Starts as DefaultLampBuilder. Replacing it changes the lamps already shown only if a pager
     * is still attached.
     */
    private LampBuilder lampBuilder;
    /**
     * Kept parallel to the child views: entry i is the holder whose itemView is child i, so an
     * index into this list is a page index.
     */
    private ArrayList<LampViewHolder> lampViewHolders;

    /**
     * Weak so the indicator does not keep the pager alive; every use checks get() for null.
     */
    private WeakReference<ViewPager> viewPagerRef;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        setOrientation(HORIZONTAL);

        lampBuilder = new DefaultLampBuilder();

        lampViewHolders = new ArrayList<>();
    }

    /**
     * Swapping the builder while a pager is attached rebuilds every lamp at once with the new
     * builder, by reusing setupWithViewPager.
     */
    public void setLampBuilder(LampBuilder lampBuilder) {
        this.lampBuilder = lampBuilder;

        if (viewPagerRef != null && viewPagerRef.get() != null) {
            setupWithViewPager(viewPagerRef.get());
        }
    }

    /**
     * Requires an adapter with at least one page, and throws IllegalStateException before touching
     * any state otherwise. The page count is read once here, so the lamps do not follow later
     * adapter changes until this is called again.
     */
    public void setupWithViewPager(ViewPager viewPager) {

        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) {
            throw new IllegalStateException("viewPager must be set pager adapter");
        }

        int itemCount = pagerAdapter.getCount();
        if(itemCount == 0) {
            throw new IllegalStateException("item count must not be zero");
        }

        // Detaches from the previous pager first so it no longer drives this indicator; calling
        // setup twice with the same pager also avoids registering the listener twice.
        if (viewPagerRef != null && viewPagerRef.get() != null) {
            viewPagerRef.get().removeOnPageChangeListener(onPageChangeListener);
        }

        // Old lamps and old holders are dropped together to keep the two in step.
        removeAllViews();
        lampViewHolders.clear();

        viewPagerRef = new WeakReference<>(viewPager);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        for(int i=0; i<itemCount; i++) {
            LampViewHolder lampViewHolder = lampBuilder.onCreateLampViewHolder(this, i);
            // Each listener captures its own loop index, so a tap maps straight to a page.
            lampViewHolder.itemView.setOnClickListener(new OnLampClickListener(i));
            addView(lampViewHolder.itemView);

            lampViewHolders.add(lampViewHolder);
        }

        // Lights the lamp for the page already shown, since no onPageSelected fires for it.
        selectPosition(viewPager.getCurrentItem());
    }

    /**
     * Lights only the lamp at position and turns every other one off. A position at or past the
     * lamp count throws IndexOutOfBoundsException. A negative one, such as NO_POSITION, matches no
     * index and leaves all lamps off. With three lamps and position 1, lamps 0 and 2 get
     * setSelected(false) and lamp 1 gets setSelected(true).
     */
    public void selectPosition(int position) {

        final int itemCount = lampViewHolders.size();

        if(position >= itemCount) {
            throw new IndexOutOfBoundsException();
        }

        for(int i=0; i<itemCount; i++) {
            boolean selected = (i == position);
            lampViewHolders.get(i).setSelected(selected);
        }
    }

    /**
     * Only page selection matters here; scroll offsets and scroll state changes are ignored.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private class OnLampClickListener implements View.OnClickListener {

        private final int index;

        OnLampClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // The pager may have been collected since setup, and a tap then does nothing.
            if(viewPagerRef == null || viewPagerRef.get() == null) {
                return;
            }

            final ViewPager viewPager = viewPagerRef.get();

            int currentItem = viewPager.getCurrentItem();

            // Skips setCurrentItem when the tapped lamp is already the current page.
            if(currentItem != index) {
                viewPager.setCurrentItem(index);
            }
        }
    }


    /**
     * Factory called once per page during setupWithViewPager, where parent is this indicator and
     * index is the page index. The indicator adds the returned holder's itemView as a child
     * itself, so the builder must not add it.
     */
    public static abstract class LampBuilder<VH extends LampViewHolder> {

        public abstract VH onCreateLampViewHolder(ViewGroup parent, int index);
    }

    /**
     * Base holder that turns selection changes into onSelect and onUnselect calls. itemView must
     * be non-null; it is the view the indicator adds and attaches the click listener to.
     */
    public static abstract class LampViewHolder {

        protected final View itemView;

        int position = NO_POSITION;
        boolean isSelected = false;

        public LampViewHolder(View itemView) {

            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }

            this.itemView = itemView;
        }

        /**
         * Repeated calls with the same state are ignored, so selectPosition can run on every page
         * change without restarting animations. Because isSelected starts false, the first
         * setSelected(false) does nothing, and the holder must already look unselected.
         */
        void setSelected(boolean isSelect) {

            if(isSelected == isSelect) {
                return;
            }
            isSelected = isSelect;

            if(this.isSelected) {
                onSelect();
            } else {
                onUnselect();
            }
        }

        public abstract void onSelect();

        public abstract void onUnselect();
    }

    /**
     * Builds each lamp as an outer FrameLayout that holds a fixed-size inner FrameLayout with two
     * full-size layers: the lit shape is added first and the unlit shape sits on top of it.
     */
    final class DefaultLampBuilder extends LampBuilder<DefaultLampViewHolder> {

        private static final float LAMP_HORIZONTAL_MARGIN = 4.0f;
        private static final float LAMP_VERTICAL_MARGIN = 2.0f;

        private static final float LAMP_WIDTH = 7.0f;
        private static final float LAMP_HEIGHT = 7.0f;

        @Override
        public DefaultLampViewHolder onCreateLampViewHolder(ViewGroup parent, int index) {

            Context context = getContext();

            FrameLayout frameLayout = new FrameLayout(context);

            FrameLayout frameLayoutLamp = new FrameLayout(context);

            View viewSelected = new View(context);
            viewSelected.setBackgroundResource(R.drawable.shape_default_lamp_on);
            viewSelected.setTag(TAG_SELECTED);

            frameLayoutLamp.addView(viewSelected, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));

            View viewUnselected = new View(context);
            viewUnselected.setBackgroundResource(R.drawable.shape_default_lamp_off);
            viewUnselected.setTag(TAG_UNSELECTED);
            frameLayoutLamp.addView(viewUnselected, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));

            // Sizes are in dp, converted to pixels and truncated. A lamp plus its margins takes
            // about 7+4+4 = 15 dp by 7+2+2 = 11 dp.
            int lampWidth = (int) Unit.dp2Px(parent.getContext(), LAMP_WIDTH);
            int lampHeight = (int) Unit.dp2Px(parent.getContext(), LAMP_HEIGHT);

            int verticalMargin = (int) Unit.dp2Px(parent.getContext(), LAMP_VERTICAL_MARGIN);
            int horizontalMargin = (int) Unit.dp2Px(parent.getContext(), LAMP_HORIZONTAL_MARGIN);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(lampWidth, lampHeight);
            layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

            frameLayout.addView(frameLayoutLamp, layoutParams);

            return new DefaultLampViewHolder(frameLayout);
        }
    }

    /**
     * Cross-fades the two tagged layers of a DefaultLampBuilder lamp over 250 ms. Its constructor
     * needs both tags inside itemView, so it works only with views built that way.
     */
    final class DefaultLampViewHolder extends LampViewHolder {

        private static final String ALPHA = "alpha";

        private static final long ANIMATION_DURATION = 250;

        private ObjectAnimator selectedAnimator;
        private ObjectAnimator unselectedAnimator;

        private View selected;
        private View unselected;

        DefaultLampViewHolder(View itemView) {
            super(itemView);

            selected = itemView.findViewWithTag(TAG_SELECTED);
            unselected = itemView.findViewWithTag(TAG_UNSELECTED);

            // Starts in the unlit look, which matches the holder's initial isSelected of false.
            selected.setAlpha(0.0f);
            unselected.setAlpha(1.0f);
        }

        @Override
        public void onSelect() {

            // Snaps both layers to the start of the fade so that an interrupted fade restarts from
            // a known state.
            selected.setAlpha(0.0f);
            unselected.setAlpha(1.0f);

            // Cancels any running fade first so that two animators never drive the same alpha.
            if(selectedAnimator != null) {
                selectedAnimator.cancel();
            }

            if(unselectedAnimator != null) {
                unselectedAnimator.cancel();
            }

            selectedAnimator = ObjectAnimator.ofFloat(selected, ALPHA, 0.0f, 1.0f);
            selectedAnimator.setDuration(ANIMATION_DURATION);
            selectedAnimator.start();

            unselectedAnimator = ObjectAnimator.ofFloat(unselected, ALPHA, 1.0f, 0.0f);
            unselectedAnimator.setDuration(ANIMATION_DURATION);
            unselectedAnimator.start();
        }

        @Override
        public void onUnselect() {

            selected.setAlpha(1.0f);
            unselected.setAlpha(0.0f);

            if(selectedAnimator != null) {
                selectedAnimator.cancel();
            }

            if(unselectedAnimator != null) {
                unselectedAnimator.cancel();
            }

            selectedAnimator = ObjectAnimator.ofFloat(selected, ALPHA, 1.0f, 0.0f);
            selectedAnimator.setDuration(ANIMATION_DURATION);
            selectedAnimator.start();

            unselectedAnimator = ObjectAnimator.ofFloat(unselected, ALPHA, 0.0f, 1.0f);
            unselectedAnimator.setDuration(ANIMATION_DURATION);
            unselectedAnimator.start();
        }
    }
}
