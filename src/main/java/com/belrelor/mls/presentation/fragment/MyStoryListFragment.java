/*
 * Shows a RecyclerView whose adapter reports a fixed ten rows that alternate between a titled and
 * an untitled item layout. newInstance stores a position that onCreateView reads into mPosition.
 * The adapter is attached in onActivityCreated, after ButterKnife has bound rvMyStory in
 * onCreateView and again in onViewCreated.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.constant.MyStoryConstant;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStoryListFragment extends MLFrag implements MyStoryConstant {

    @BindView(R.id.rv_my_story)
    public RecyclerView rvMyStory;

    private ListView mListView;

    private int mPosition;

    private ArrayList<String> mListItems;

    /**
     * View types returned by getItemViewType. onCreateViewHolder uses them to pick the item
     * layout.
     */
    public static final int VIEW_TYPE_WITH_TITLE = 0;
    public static final int VIEW_TYPE_WITHOUT_TITLE = 1;

    @Override
    public void updateData(Bundle bundle) {

    }

    /**
     * Both view types are built into the same holder class; only the inflated layout differs.
     */
    public class StoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Items are inflated with the parent but not attached, so the RecyclerView's layout
            // params apply.
            if (viewType == VIEW_TYPE_WITH_TITLE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_story_list_item_title, parent, false);
                MyStoryListViewHolder vh = new MyStoryListViewHolder(v, viewType);
                return vh;
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_story_list_item_untitle, parent, false);
                MyStoryListViewHolder vh = new MyStoryListViewHolder(v, viewType);
                return vh;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MyStoryListViewHolder myStoryListViewHolder = (MyStoryListViewHolder) holder;

        }

        /**
         * Always returns a new, empty map, whatever the position.
         */
        private Map<String, String> getItem(int position) {
            Map<String, String> item = new HashMap();
            return item;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // Even positions get the untitled layout and odd positions the titled one. With ten
            // rows that makes 0, 2, 4, 6, 8 untitled and 1, 3, 5, 7, 9 titled.
            viewType = position % 2 == 0 ? VIEW_TYPE_WITHOUT_TITLE : VIEW_TYPE_WITH_TITLE;
            return viewType;
        }

        @Override
        public int getItemCount() {
            // The row count is constant, so the list always shows ten rows.
            return 10;
        }

        public void setItems(List<Map<String, String>> item) {

        }
    }

    /**
     * Looks up the same view ids in both item layouts. Any id absent from the inflated layout
     * leaves its field null.
     */
    class MyStoryListViewHolder extends RecyclerView.ViewHolder {

        public MLTextView tvStoryTime;
        public MLTextView tvReadCount;
        public MLTextView tvStoryContent;
        public ImageView ivStoryImage;
        public TextView tvCommentCount;
        public MLTextView tvStoryQuestion;
        public TextView tvLikeCount;
        public TextView tvOpenType;

        public MyStoryListViewHolder(View itemView, int viewType) {
            super(itemView);
            tvStoryTime = (MLTextView) itemView.findViewById(R.id.tv_story_time);
            tvReadCount = (MLTextView) itemView.findViewById(R.id.tv_read_count);
            tvStoryContent = (MLTextView) itemView.findViewById(R.id.tv_story_list_content);
            ivStoryImage = (ImageView) itemView.findViewById(R.id.iv_my_story_list);
            tvCommentCount = (MLTextView) itemView.findViewById(R.id.tv_comment_count);
            tvLikeCount = (MLTextView) itemView.findViewById(R.id.tv_like_count);
            tvOpenType = (TextView) itemView.findViewById(R.id.tv_open_type);

        }
    }

    /**
     * Stores the position under the key "position" for onCreateView to read.
     */
    public static MyStoryListFragment newInstance(int position) {
        MyStoryListFragment fragment = new MyStoryListFragment();
        Bundle arg = new Bundle();
        arg.putInt("position", position);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments from newInstance; creating the fragment without them makes
        // getArguments() null here.
        mPosition = getArguments().getInt("position");
        View view = inflater.inflate(R.layout.c1_mystory_list, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached only here, after the view is created and bound, so rvMyStory is non-null.
        rvMyStory.setAdapter(new StoryListAdapter());
    }

    static final void log(final String text) {
    }

    @Override
    public void adjustScroll(int diff) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }
}
