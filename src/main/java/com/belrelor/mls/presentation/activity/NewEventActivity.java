/*
 * Builds the event screen: a toolbar whose left button goes back, a top button that scrolls the
 * visible tab's list to its start, and a ViewPager linked to a TabLayout. EventPagerAdapter owns
 * the three list fragments and their tab titles, and both share the same index. The top button's
 * click handler reads the adapter and viewPager fields, which are assigned later in onCreate but
 * before any click can arrive. showTopButton and closeTopButton are public so code outside the
 * activity can switch the button.
 */
package com.belrelor.mls.presentation.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonToolbar;
import com.belrelor.mls.presentation.fragment.NewEventListFragment;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

/**
 * Event screen with three tabs, current, expired and winners, each a NewEventListFragment of that
 * event type. The lists show and hide the top button as they scroll.
 */
public class NewEventActivity extends SuperActivity {

    /**
     * Read by the top button's click handler to find which page is showing.
     */
    private PagingEnableViewPager viewPager;
    private View btnTop;
    private EventPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event);
        CommonToolbar commonToolbar = findViewById(R.id.common_toolbar);
        commonToolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's left button acts exactly like the system back key.
                onBackPressed();
            }
        });

        btnTop = findViewById(R.id.btn_event_top);
        btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page index doubles as the index into the adapter's fragment array,
                // so scrollTop reaches the list the user sees.
                adapter.getItem(viewPager.getCurrentItem()).scrollTop();
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);
        adapter = new EventPagerAdapter(getSupportFragmentManager());
        // All three lists stay alive, so switching tabs keeps their rows and scroll position.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void showTopButton() {
        btnTop.setVisibility(View.VISIBLE);
    }

    public void closeTopButton() {
        // GONE rather than INVISIBLE, so the hidden button also takes no layout space.
        btnTop.setVisibility(View.GONE);
    }

    /**
     * The fragments are created once, when the adapter is built, and getItem returns those same
     * instances rather than new ones.
     */
    private class EventPagerAdapter extends FragmentPagerAdapter {
        /**
         * The index is the event type each list requests: 0 current, 1 expired, 2 winners.
         */
        private final NewEventListFragment[] fragments = {
                NewEventListFragment.getInstance(0),
                NewEventListFragment.getInstance(1),
                NewEventListFragment.getInstance(2) };

        /**
         * Parallel to fragments: the title at each index labels the list at that index.
         */
        private final int[] titles = { R.string.event_tab_current, R.string.event_tab_expired, R.string.event_tab_winners };

        EventPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public NewEventListFragment getItem(int position) {
            // Valid positions are 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
            return fragments[position];
        }

        @Override
        public int getCount() {
            // Always 3, taken from the array length, which the offscreen limit of 2 above relies
            // on.
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }
}
