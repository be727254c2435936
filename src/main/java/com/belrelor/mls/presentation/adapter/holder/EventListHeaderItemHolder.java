/*
 * Drives the header of the event list: a banner pager with a page counter and an auto-scroll
 * toggle, a sort spinner, and a total-count label. The constructor wires the prev, next and
 * control buttons and the spinner. bind builds the banner adapter once, from the first non-empty
 * list. Page changes update the counter, and banner taps and sort choices go out through the
 * Listener given to setListener. Auto-scroll state lives in the control icon's selected flag and
 * in the pager, and setAutoScrollEnable updates both.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Event;
import com.belrelor.mls.presentation.adapter.EventBannerAdapter;
import com.belrelor.mls.presentation.component.CommonSpinner;
import com.belrelor.mls.presentation.component.InfiniteViewPager;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;
import com.belrelor.mls.util.recyclerview.OnItemPositionListener;

import java.util.Arrays;
import java.util.List;

public class EventListHeaderItemHolder extends CommonRecyclerViewAdapter.ViewHolder<List<Event>> implements View.OnClickListener, ViewPager.OnPageChangeListener, OnItemPositionListener {

    private static final String TAG = EventListHeaderItemHolder.class.getSimpleName();

    /**
     * Receives banner taps and sort codes. While it is null, both kinds of event are dropped.
     */
    private Listener listener;

    private TextView tv_current, tv_total;
    private ImageView iv_control;
    private InfiniteViewPager viewPager;
    private TextView tv_list_total_count;

    private EventBannerAdapter adapter;

    /**
     * Sort codes run parallel to the spinner labels: spinner position n is sent as sortCodes[n],
     * so both arrays need the same order and length.
     */
    private String[] sortCodes;

    public EventListHeaderItemHolder(@NonNull View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewPager);
        tv_current = itemView.findViewById(R.id.tv_current);
        tv_total = itemView.findViewById(R.id.tv_total);
        iv_control = itemView.findViewById(R.id.iv_control);

        itemView.findViewById(R.id.v_prev).setOnClickListener(this);
        itemView.findViewById(R.id.v_next).setOnClickListener(this);
        itemView.findViewById(R.id.v_control).setOnClickListener(this);
        // Drawable alpha runs from 0 to 255, so 150 makes the control background partly
        // transparent.
        itemView.findViewById(R.id.v_control).getBackground().setAlpha(150);

        tv_list_total_count = itemView.findViewById(R.id.tv_list_total_count);

        Context context = itemView.getContext();
        CommonSpinner spinner = (CommonSpinner) itemView.findViewById(R.id.spinner);
        spinner.setItems(Arrays.asList(context.getResources().getStringArray(R.array.event_sort)));
        spinner.setOnItemPositionListener(new OnItemPositionListener() {
            @Override
            public void onItemPosition(int position) {
                LogMLS.d(TAG, "onItemPosition : " + position);
                if(listener != null ){
                    // sortCodes is read when a selection happens, which is after the constructor
                    // has filled it below.
                    listener.onTabSortSelect( sortCodes[position] );
                }
            }
        });

        sortCodes = context.getResources().getStringArray(R.array.event_sort_code);// 소팅 코드
    }

    @Override
    public void bind(List<Event> data) {
        if(data == null || data.isEmpty()) {
            return;
        }
        // The banner is built only on the first bind that has data. Later binds, even with a
        // different list, leave the existing adapter and pages untouched.
        if(adapter != null) {
            // 이미 리스트 채워지면 안한다.
            return;
        }

        adapter = new EventBannerAdapter();
        adapter.setItems(data);
        adapter.setOnItemPositionListener(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnInfinitePageChangeListener(this);

        // 최초에는 자동 스크롤을 활성화한다
        setAutoScrollEnable(true);

        // The counter starts at 1 out of the adapter count, so five banners show 1 in tv_current
        // and 5 in tv_total until onPageSelected updates it.
        tv_current.setText(String.valueOf(1));
        tv_total.setText(String.valueOf(adapter.getCount()));


    }

    public void bindTotalCnt(int totalCnt) {
        Context context = itemView.getContext();
        // The count is inserted into the format_1_total_count template. For 12 events, the
        // template is shown with 12 filled in.
        tv_list_total_count.setText( String.format( context.getString(R.string.format_1_total_count), totalCnt) );
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.v_prev) { // 이전
            // Auto-scroll is reset before each manual step, and then the pager moves one page from
            // its current item.
            viewPager.resetAutoScroll();
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else if (id == R.id.v_next) { // 다음
            viewPager.resetAutoScroll();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else if (id == R.id.v_control) { // 슬라이드 동작 제어
            LogMLS.v(TAG, "onClick v_control");
            // The selected flag holds the current state, so a tap flips auto-scroll: a selected,
            // running state becomes stopped, and the reverse.
            setAutoScrollEnable(!iv_control.isSelected());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int i) {
        // The page index is zero-based, so index 0 shows 1 and index 4 shows 5.
        tv_current.setText(String.valueOf(i + 1));
    }

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onItemPosition(int position) {
        LogMLS.v(TAG, "on banner item position : " + position);
        if(listener != null) {
            // The banner position comes from EventBannerAdapter and is passed on unchanged.
            listener.onBannerClick(position);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The one place in this holder that changes auto-scroll. It updates the icon state and the
     * pager together so the two stay in step.
     */
    private void setAutoScrollEnable(boolean enable) {
        iv_control.setSelected(enable);
        viewPager.setAutoScrollEnable(enable);
    }

    public interface Listener {
        void onBannerClick(int position);
        void onTabSortSelect(String sortCode);
    }
}
