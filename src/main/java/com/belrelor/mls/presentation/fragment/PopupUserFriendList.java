/*
 * Shows a popup list of a member's friends, loaded page by page. The member number comes from the
 * fragment arguments. Once the activity exists, the fragment sets up the close control and the
 * RecyclerView, then asks FriendApi for the first page. A scroll listener asks for more when the
 * last row comes into view. Two flags, isMoreItems and isDataLoading, are checked before each
 * request, so that only one request is pending at a time and paging stops after an empty or short
 * page. Each row shows a nickname and a circle-cropped profile image loaded with Glide.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FriendApi;
import com.belrelor.mls.api.model.FriendList;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.ArrayList;

public class PopupUserFriendList extends AbsResultPopupFragment<Boolean> implements View.OnClickListener {

    public static final String TAG = PopupUserFriendList.class.getName();

    private MLTextView mTv_Close;
    private LinearLayout llv_no_data;
    private FriendAdapter adapter;
    private RecyclerView rv_friend;
    /**
     * Number of friends requested per call; a page with fewer entries than this is treated as the
     * last one.
     */
    private final int LIST_COUNT = 20;
    private LinearLayoutManager mLayoutManager;
    /**
     * Stays 0 when the fragment is built with the no-argument newInstance(), and that 0 is then
     * passed to the API as the member number.
     */
    private int memNo;
    /**
     * Cleared when a page comes back empty or shorter than LIST_COUNT, after which getFriendList
     * returns without requesting anything.
     */
    private boolean isMoreItems;
    /**
     * Set while a request is pending, so the repeated onScrolled callbacks near the bottom start
     * only one request.
     */
    private boolean isDataLoading;

    public PopupUserFriendList() {
        isMoreItems = true;
    }

    public static AbsResultPopupFragment<Boolean> newInstance() {
        return new PopupUserFriendList();
    }

    public static AbsResultPopupFragment<Boolean> newInstance(int memNo) {
        AbsResultPopupFragment<Boolean> f = new PopupUserFriendList();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putInt("value.memno", memNo);

        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dlg_user_friend_body, container);
        if (getArguments() != null) {
            // memNo is read here, before onActivityCreated starts the first request that uses it.
            memNo = getArguments().getInt("value.memno");
        }

        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because the API callback started by initData uses adapter,
        // llv_no_data and rv_friend.
        initView();
        initData();
    }

    private void initView() {
        llv_no_data = (LinearLayout) getView().findViewById(R.id.llv_no_data);
        mTv_Close = (MLTextView) getView().findViewById(R.id.mtv_close);
        mTv_Close.setOnClickListener(this);
        rv_friend = (RecyclerView) getView().findViewById(R.id.rv_friends);
        rv_friend.setHasFixedSize(true);
        rv_friend.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(getActivity());
        rv_friend.setLayoutManager(mLayoutManager);
        rv_friend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // load the next page once the last item becomes visible
                int totalItem = mLayoutManager.getItemCount();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // A list of 10 or fewer rows never pages. Example: with 20 rows loaded, the last
                // visible position must reach 19 before the next request starts.
                if (totalItem > 10 && lastVisibleItem >= totalItem - 1) {
                    // The start index sent is the last loaded position, not the row count, so with
                    // 20 rows this requests from index 19.
                    int position = adapter.getItemCount() - 1;
                    getFriendList(position);
                }
            }

        });

        adapter = new FriendAdapter(new ArrayList<FriendList.Friend>());
        rv_friend.setAdapter(adapter);
    }

    private void initData() {
        // Resetting both flags makes sure the first request is not skipped by the guard in
        // getFriendList.
        isMoreItems = true;
        isDataLoading = false;
        getFriendList(0);
    }

    private void getFriendList(int startIndex) {

        if (!isMoreItems || isDataLoading) {
            return;
        }

        isDataLoading = true;
        FriendApi.getInstance(getActivity()).getFriendList(memNo, startIndex, LIST_COUNT, new Api.ApiHandler<FriendList>() {
            @Override
            public void onApiSuccess(FriendList data) {
                isDataLoading = false;
                // An empty page ends paging. The no-data view replaces the list only when nothing
                // was loaded before, so an empty later page keeps the rows already shown.
                if (data == null || data.getListData().size() == 0) {
                    isMoreItems = false;
                    if (adapter == null || adapter.getItemCount() == 0) {
                        llv_no_data.setVisibility(View.VISIBLE);
                        rv_friend.setVisibility(View.GONE);
                    }

                } else {
                    // Example: a page of 7 friends is still added, but because 7 is under 20 no
                    // further pages are requested.
                    if (data.getListData().size() < LIST_COUNT)
                        isMoreItems = false;
                    ArrayList<FriendList.Friend> list = new ArrayList<>(data.getListData());
                    if (list.size() > 0)
                        adapter.add(list);
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                // Only isDataLoading is cleared here; isMoreItems stays true, so scrolling to the
                // bottom again retries the request.
                Toast.makeText(getActivity(), "Error - getFriendList()", Toast.LENGTH_SHORT).show();
                isDataLoading = false;
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mtv_close:
                dismiss();
                break;
        }
    }

    /**
     * Holds the list passed to its constructor and changes that same list in place when rows are
     * added.
     */
    public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<FriendList.Friend> items;

        public FriendAdapter(ArrayList<FriendList.Friend> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FriendViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dlg_user_friend_body_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            FriendList.Friend item = items.get(position);

            // A null entry returns early without clearing the row, so a recycled holder keeps
            // whatever image and name it showed before.
            if (item == null) {
                return;
            }

            String imgUrl = item.getImgUrl();
            // Glide ties the image request to the hosting activity.
            Glide.with(getActivity())
                    .load(imgUrl).apply(RequestOptions.circleCropTransform())
                    .into(friendViewHolder.iv_profile);
            friendViewHolder.mtv_name.setText(item.getNickName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private class FriendViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_profile;
            private MLTextView mtv_name;

            public FriendViewHolder(View itemView) {
                super(itemView);
                iv_profile = (ImageView) itemView.findViewById(R.id.iv_profile);
                mtv_name = (MLTextView) itemView.findViewById(R.id.mtv_name);
            }
        }

        public void add(FriendList.Friend item) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }

        /**
         * Appends the whole page and then redraws every row, rather than notifying only the
         * inserted range.
         */
        public void add(ArrayList<FriendList.Friend> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * position must lie between 0 and the current size, otherwise ArrayList.add throws
         * IndexOutOfBoundsException.
         */
        public void add(FriendList.Friend item, int position) {
            items.add(position, item);
            notifyItemInserted(position);
        }

    }
}
