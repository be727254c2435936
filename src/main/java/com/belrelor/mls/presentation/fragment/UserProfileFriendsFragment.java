/*
 * Shows a paged list of the friends of the member number given to newInstance, asking the server
 * for 20 entries at a time. onActivityCreated first runs initView, which builds the list, its
 * scroll listener and the adapter, and then initData, which requests the first page from offset 0.
 * Later pages are requested from the scroll listener. getFriendList is guarded by two shared
 * flags: isDataLoading allows one request at a time, and isMoreItems stops paging once a short or
 * empty page arrives. Tapping a row opens UserMyStoryActivity for the member number stored in that
 * row's tag.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FriendApi;
import com.belrelor.mls.api.model.FriendList;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;

import java.util.ArrayList;

public class UserProfileFriendsFragment extends MLFrag {

    private FriendAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set just before a request is sent and cleared in both the success and the error callback;
     * while it is set, getFriendList returns at once.
     */
    private boolean isDataLoading;
    /**
     * Page size sent with every request; a response holding fewer entries than this is taken as
     * the last page.
     */
    private final int LIST_COUNT = 20;
    /**
     * Member whose friends are listed, read from the "value.memNo" argument in onCreateView; it
     * stays 0 when the fragment has no arguments, and 0 is then sent to the API.
     */
    private int memNo;
    /**
     * Cleared by a short, empty or null page and never set back except by initData, so once
     * cleared no further page is requested.
     */
    private boolean isMoreItems = true;

    @BindView(R.id.rv_friends)
    public RecyclerView rv_friends;

    @BindView(R.id.not_found_layer)
    public View not_found_layer;

    @BindView(R.id.tv_list_count)
    public MLTextView tv_list_count;

    /**
     * Stores the member number under "value.memNo", the same key onCreateView reads back.
     */
    public static UserProfileFriendsFragment newInstance(int memberNo) {
        UserProfileFriendsFragment fragment = new UserProfileFriendsFragment();

        Bundle args = new Bundle();
        args.putInt("value.memNo", memberNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.user_profile_friend_list, null);
        ButterKnife.bind(this, root);

        if (getArguments() != null) {
            memNo = getArguments().getInt("value.memNo");
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run before initData, because the request callback adds rows to the adapter
        // that initView creates.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackState(AnalyticsState.friend_story_profile_friend.value(), null);
        // Lifecycle collection is resumed here and paused in onPause, so the two calls stay paired
        // with the time the fragment is in the foreground.
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }


    private void initView() {
        rv_friends.setHasFixedSize(true);
        rv_friends.setItemAnimator(new DefaultItemAnimator());
        // Divider only adds a 2-pixel gap below each row.
        rv_friends.addItemDecoration(new Divider(getActivity()));
        mLayoutManager = new LinearLayoutManager(getActivity());
        rv_friends.setLayoutManager(mLayoutManager);
        rv_friends.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This holds the total number of items known to the layout manager, not only the
                // visible ones; for example, with 20 rows loaded the count passes the 10-row
                // threshold, and when position 19 becomes visible the next page is requested.
                int visibleItemCount = mLayoutManager.getItemCount();
                int lastItem = mLayoutManager.findLastVisibleItemPosition();

                // A list of 10 rows or fewer never triggers paging from scrolling.
                if (visibleItemCount > 10) {
                    if (lastItem >= --visibleItemCount) {
                        // After the first page of 20 the next request starts at index 19. Repeated
                        // scroll events near the bottom are dropped by getFriendList's flags, so
                        // they do not send duplicate requests.
                        final int lastIndex = adapter.getItemCount() - 1;
                        getFriendList(lastIndex);
                    }
                }
            }
        });
        adapter = new FriendAdapter(new ArrayList<>());
        rv_friends.setAdapter(adapter);
    }

    private void initData() {
        // Both flags are reset so the first request cannot be blocked by a value left over from an
        // earlier load.
        isMoreItems = true;
        isDataLoading = false;

        getFriendList(0);
    }

    private void getFriendList(int start) {
        // 추가로 더 불러올 경우
        if (!isMoreItems) {
            return;
        }

        // 아직 데이터를 받아오고 있는 경우
        if (isDataLoading) {
            return;
        }

        // The loading indicator shown here is hidden again in both callbacks.
        showLoading(null);

        // Set before the asynchronous call, so a scroll event that arrives while the request is
        // pending is rejected.
        isDataLoading = true;

        FriendApi.getInstance(getActivity()).getFriendList(memNo, start, LIST_COUNT, new Api.ApiHandler<FriendList>() {
            @Override
            public void onApiSuccess(FriendList friendList) {
                hideLoading();
                isDataLoading = false;

                // The total count label is filled only from the response to the first page, the
                // one with start 0.
                if (friendList != null
                        && start == 0) {
                    tv_list_count.setText(String.valueOf(friendList.getListCount()));
                }

                if (friendList != null
                        && friendList.getListData().size() != 0) {

                    // A short page, such as 7 entries when 20 were asked for, marks the end of the
                    // list.
                    if (friendList.getListData().size() < LIST_COUNT) {
                        isMoreItems = false;
                    }

                    // The entries are copied into an ArrayList to match the adapter's
                    // add(ArrayList) overload.
                    ArrayList<FriendList.Friend> datas = new ArrayList<FriendList.Friend>(friendList.getListData());
                    if (datas.size() > 0) {
                        adapter.add(datas);
                    }
                } else {
                    // An empty or null response ends paging. The "not found" layer replaces the
                    // list only when no rows were loaded before, so an empty later page leaves the
                    // rows already shown in place.
                    isMoreItems = false;
                    if (adapter == null || adapter.getItemCount() == 0) {
                        not_found_layer.setVisibility(View.VISIBLE);
                        rv_friends.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public boolean onApiError(Exception thr) {
                // On failure only the loading flag and indicator are reset; isMoreItems keeps its
                // value, so a later scroll can send the request again.
                Toast.makeText(getActivity(), "Error - getFriendList()", Toast.LENGTH_SHORT).show();
                isDataLoading = false;
                hideLoading();
                return true;
            }
        });
    }


    /**
     * Empty implementations of hooks that MLFrag declares; this fragment does nothing in them.
     */
    @Override
    public void updateData(Bundle data) {

    }

    @Override
    public void adjustScroll(int adjustScroll) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }


    /**
     * Item decoration that reserves 2 pixels under every row by setting the bottom offset.
     */
    public static class Divider extends RecyclerView.ItemDecoration {

        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = 2;
        }
    }

    /**
     * Adapter that keeps the list given to its constructor and changes that same list whenever
     * rows are added.
     */
    public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<FriendList.Friend> items;

        public FriendAdapter(ArrayList<FriendList.Friend> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FriendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dlg_user_friend_body_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
            FriendViewHolder holder = (FriendViewHolder) holder_;
            FriendList.Friend friend = items.get(position);
            // A null entry is skipped, and the holder's views keep whatever they showed before.
            if (friend != null) {
                String imgUrl = friend.getImgUrl();
                // The friend's image is loaded with a circular crop into the row's profile view.
                Glide.with(getActivity()).load(imgUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.iv_profile);

                holder.mtv_name.setText(friend.getNickName());
                // 보여지는 프로파일 이미지의 사용자 번호 TAG설정
                holder.itemView.setTag(friend.getFredAgrMemNo());
                // 보여지는 프로파일 상세 이벤트
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    // The member number is read back from the tag when the row is tapped, so a
                    // recycled row opens the friend it is bound to at that moment.
                    @Override
                    public void onClick(View v) {
                        // 보여지는 프로파일 이미지의 사용자 번호
                        int userId = (int) v.getTag();
                        // 프로파일 상세 이동
                        Intent intent = new Intent(getActivity(), UserMyStoryActivity.class);
                        intent.putExtra("intent.value.userId", userId);
                        startActivity(intent);
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void add(FriendList.Friend comment) {
            items.add(comment);
            // Appends at the end and notifies only that one new position.
            notifyItemInserted(items.size() - 1);
        }

        public void add(ArrayList<FriendList.Friend> datas) {
            items.addAll(datas);
            // Appends a whole page and asks the RecyclerView to rebind every row.
            notifyDataSetChanged();
        }

        public void add(FriendList.Friend comment, int position) {
            // Inserts at the given position, which must lie between 0 and the current size, or
            // ArrayList throws IndexOutOfBoundsException.
            items.add(position, comment);
            notifyItemInserted(position);
        }

        private class FriendViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_profile;
            private MLTextView mtv_name;


            public FriendViewHolder(View itemView) {
                super(itemView);
                // Each child view is looked up once per holder, so rebinding does not search the
                // layout again.
                iv_profile = (ImageView) itemView.findViewById(R.id.iv_profile);
                mtv_name = (MLTextView) itemView.findViewById(R.id.mtv_name);
            }
        }
    }


}
