/*
 * Shows a scrollable list of 100 numbered highlight text rows under a header view and reports its
 * scroll events to a shared scroll holder, tagged with its page position. onCreateView builds
 * everything in one pass: the layout choice, the list contents, the header, the scroll listener
 * and the adapter. adjustScroll works in the other direction and moves the list to an offset it is
 * given.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.MyStoryConstant;
import com.belrelor.mls.presentation.component.MLFrag;

import java.util.ArrayList;

public class C1Highlight extends MLFrag implements MyStoryConstant {
    public static MLFrag newInstance(int position) {
        C1Highlight f = new C1Highlight();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    private ListView mListView;
    private ArrayList<String> mListItems;
    private int mPosition;

    @Override
    public void adjustScroll(int scrollHeight) {
        // Example: with scrollHeight 0 and row 1 or later already the top row, the list stays
        // where it is. Otherwise the first item after the header (index 1, since the header takes
        // index 0) is placed scrollHeight pixels from the top.
        if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
            return;
        }

        mListView
                .setSelectionFromTop(1,
                        scrollHeight);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // mLayout is set before the superclass call, and findViewById below runs only after that
        // call has returned the content view.
        mLayout = R.layout.c1_mystory_list;
        mContentView = super.onCreateView(inflater, container,
                savedInstanceState);
        log("onCreateView");

        // Requires arguments holding "position", as newInstance supplies them; without them
        // getArguments() returns null and this line throws.
        mPosition = getArguments().getInt("position");
        mListItems = new ArrayList<String>();
        for (int i = 1; i <= 100; i++)
            mListItems.add(i + ". 하이라이트 페이지 준비중입니다.");
        mListView = (ListView) findViewById(R.id.listView);
        View headerView = inflater.inflate(
                R.layout.c1_mystory_header_placeholder, mListView, false);
        // The header sits at index 0, so data rows start at index 1, which is the index
        // adjustScroll targets.
        mListView.addHeaderView(headerView);

        mListView.setOnScrollListener(new OnScroll());
        mListView.setAdapter(new ArrayAdapter<String>(getActivity(),
                R.layout.list_item, android.R.id.text1, mListItems));
        return mContentView;
    }

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
        ButterKnife.bind(this, v);
    }

    @Override
    public void onActivityCreated(Bundle login) {
        super.onActivityCreated(login);

    }

    static void log(String s) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount, int pagePosition) {
    }

    @Override
    public void updateData(Bundle args) {

    }

    public class OnScroll implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Forwards every scroll event together with mPosition so the holder can tell which
            // page scrolled; nothing is sent while no holder is set.
            if (mScrollTabHolder != null)
                mScrollTabHolder.onScroll(view, firstVisibleItem,
                        visibleItemCount, totalItemCount, mPosition);
        }

    }
}
