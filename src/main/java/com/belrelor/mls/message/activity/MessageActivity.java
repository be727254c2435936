/*
 * Hosts a two-page ViewPager of received and sent message lists, with a pair of tabs and a sliding
 * underline kept in step with the current page. Tab clicks, page swipes and a
 * SendedRefreshListEvent from the EventBus all lead into the same steps: mark one tab selected,
 * store currentIndex, animate the underline to currentIndex times slideViewWidth, and move the
 * pager. The underline view is built only after the slide bar is laid out, so until then its width
 * is zero and animations are skipped. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.belrelor.mls.message.activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.belrelor.mls.R;
import com.belrelor.mls.message.event.SendedRefreshListEvent;
import com.belrelor.mls.message.fragment.ReceivedMessageFragment;
import com.belrelor.mls.message.fragment.SendedMessageFragment;

import de.greenrobot.event.EventBus;

public class MessageActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Page size for list requests; SearchUserActivity sends it as the count parameter of each
     * search.
     */
    public static final int MAX_REQUEST_COUNT = 20;

    private ViewPager viewPager;
    /**
     * Index of the page shown, 0 for received and 1 for sent; multiplied by slideViewWidth to
     * place the underline.
     */
    private int currentIndex;
    private View slideView;
    /**
     * Half the screen width, set in createSlideView; it stays 0 until that runs after the first
     * layout.
     */
    private int slideViewWidth;

    /**
     * Called by EventBus on the main thread after a message is sent, so the sent tab comes to the
     * front.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(SendedRefreshListEvent event) {
        // Nothing to do if the sent tab is already showing.
        if (findViewById(R.id.tab02).isSelected()) return;

        findViewById(R.id.tab01).setSelected(false);
        findViewById(R.id.tab02).setSelected(true);

        currentIndex = 1;
        animateSlideView(currentIndex * slideViewWidth);

        // If the page changes, onPageSelected runs for index 1 and repeats the tab selection and
        // animation.
        viewPager.setCurrentItem(currentIndex, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_message_main, 0);

        findViewById(R.id.tab01).setOnClickListener(this);
        findViewById(R.id.tab02).setOnClickListener(this);

        // Registered here and unregistered in onDestroy, so SendedRefreshListEvent reaches the
        // activity while it exists.
        EventBus.getDefault().register(this);

        // The first page is shown at start, so its tab starts selected.
        findViewById(R.id.tab01).setSelected(true);

        // 레이아웃이 잡힌 뒤에 슬라이드뷰를 추가한다
        findViewById(R.id.slideBarLayout).post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout; building the slide view measures the screen and sets
                // slideViewWidth.
                slideView = createSlideView();
                ((ViewGroup) findViewById(R.id.slideBarLayout)).addView(slideView);
            }
        });

        FragmentManager manager = getSupportFragmentManager();
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(manager);

        viewPager = (ViewPager)findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps both pages alive while the other one is on screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs are cleared first so exactly one ends up selected, whether the page
                // came from a swipe or a tab click.
                findViewById(R.id.tab01).setSelected(false);
                findViewById(R.id.tab02).setSelected(false);

                currentIndex = position;
                switch (position) {
                    case 0: {
                        findViewById(R.id.tab01).setSelected(true);
                        break;
                    }
                    case 1: {
                        findViewById(R.id.tab02).setSelected(true);
                        break;
                    }
                }

                // Example: on a 1080-pixel-wide screen slideViewWidth is 540, so page 1 moves the
                // underline to 540 and page 0 back to 0.
                animateSlideView(currentIndex * slideViewWidth);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private View createSlideView() {
        // Uses the full display width, not the slide bar's width, to size the underline.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // 슬라이드뷰는 화면 폭의 절반을 차지한다
        int width = size.x;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Integer division: an odd width of 1081 gives 540.
        slideViewWidth = width /2;

        View view = new View(this);

        // 탭 border color 설정
        view.setBackgroundColor(Color.parseColor("#ff4852"));
        // Matches the parent's height, so the underline is as tall as the slide bar layout.
        view.setLayoutParams(new LinearLayout.LayoutParams(slideViewWidth, height));

        return view;
    }

    private void animateSlideView(float endValue) {
        // Skipped until the view exists after the first layout pass; calls before then leave the
        // underline unmoved.
        if(slideView != null) {
            // Animates from the view's current x position over 150 ms, slowing towards the end.
            ObjectAnimator ani = ObjectAnimator.ofFloat(slideView,"translationX", slideView.getX(), endValue);
            ani.setDuration(150);
            ani.setInterpolator(new DecelerateInterpolator());
            ani.start();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab01:
            case R.id.tab02: {
                // A click on the tab already selected neither animates nor pages.
                if (v.isSelected()) return;

                findViewById(R.id.tab01).setSelected(false);
                findViewById(R.id.tab02).setSelected(false);
                v.setSelected(true);

                switch (v.getId()) {
                    case R.id.tab01: {
                        currentIndex = 0;
                        break;
                    }
                    case R.id.tab02: {
                        currentIndex = 1;
                        break;
                    }
                }

                animateSlideView(currentIndex * slideViewWidth);

                // The pager then fires onPageSelected for the new index, which repeats these
                // selection steps.
                viewPager.setCurrentItem(currentIndex, true);
                break;
            }
        }
    }

    /**
     * Supplies the received list at index 0 and the sent list at index 1; any other index gets
     * null.
     */
    private class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

        private final int FRAGMENT_ITEM_COUNT = 2;

        public FragmentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0: {
                    return new ReceivedMessageFragment();
                }
                case 1: {
                    return new SendedMessageFragment();
                }
            }

            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class handles the page, the fragment is also removed from its own
            // manager in a separate transaction.
            super.destroyItem(container, position, object);

            if(position <= getCount()) {
                FragmentManager manager = ((Fragment)object).getFragmentManager();
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment)object);
                trans.commit();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so a data-set change
            // recreates both fragments.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return FRAGMENT_ITEM_COUNT;
        }
    }
}
