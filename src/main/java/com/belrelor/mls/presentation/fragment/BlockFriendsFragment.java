/*
 * Shows the list of blocked members fetched from MemberApi and lets the user unblock one or open
 * that member's story screen. onActivityCreated builds the adapter with a click listener, attaches
 * it and makes the first request. updateData and a successful unblock both rerun
 * requestBlockMemberList, which replaces the adapter's whole list and switches between the list
 * with its count and the not-found layer. Row taps travel from the inner adapter through
 * ItemClickListener back to the fragment, where unblocking first asks for confirmation in a
 * CommonDialog. Analytics lifecycle collection starts in onResume and pauses in onPause.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.MemberApi;
import com.belrelor.mls.api.model.FriendList;
import com.belrelor.mls.api.model.GetMemberIntrcpListResult;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;

import java.util.ArrayList;
import java.util.List;

public class BlockFriendsFragment extends MLFrag {
    @BindView (R.id.rv_block_member)
    public RecyclerView rvBlockMember;

    @BindView (R.id.not_found_layer)
    public View notFoundLayer;

    @BindView (R.id.tv_member_count)
    public MLTextView tvMemberCount;

    /**
     * Packs the page position into the arguments bundle under the key "position".
     */
    public static BlockFriendsFragment newInstance(int position) {
        BlockFriendsFragment f = new BlockFriendsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    /**
     * Created in onActivityCreated, and requestBlockMemberList and its result handler both use it,
     * so no request may start before then.
     */
    private BlockFriendsListAdapter mAdapter;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_block_member, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the block-list screen state every time the fragment resumes, including on return
        // from the story screen, then resumes lifecycle collection for the host activity; onPause
        // pauses it so the two stay paired.
        Analytics.trackState(AnalyticsState.more_friend_block.value(), null);

        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();

        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void updateData(Bundle args) {
        // Any args are ignored; every call fetches the full list from the server again.
        requestBlockMemberList();
    }

    /**
     * Shows the loading indicator and fetches the block list asynchronously; success with items,
     * success with nothing and error all end in hideLoading. Views and mAdapter are used inside
     * the callback, so the view must still exist when the result arrives.
     */
    private void requestBlockMemberList() {
        showLoading(null);
        MemberApi.getInstance(getActivity()).getMemberIntrcpListResult(new Api.ApiHandler<List<GetMemberIntrcpListResult>>() {
            @Override
            public void onApiSuccess(List<GetMemberIntrcpListResult> result) {
                // A null result is handled the same way as an empty one, and both land in the
                // branch that shows the not-found layer.
                if (result != null && result.size() != 0) {
                    getView().findViewById(R.id.layout_block_count).setVisibility(View.VISIBLE);
                    rvBlockMember.setVisibility(View.VISIBLE);
                    notFoundLayer.setVisibility(View.GONE);
                    // Copies the result because the adapter keeps the list it is given and its add
                    // methods change that list, so later changes stay off the API's own list. For
                    // example, three results show "3" in the counter and three rows.
                    ArrayList<GetMemberIntrcpListResult> cache = new ArrayList<>(result);
                    if (cache.size() > 0) {
                        tvMemberCount.setText(String.valueOf(cache.size()));
                        mAdapter.setItems(cache);

                    }
                } else {
                    // Hiding the count area and list and resetting the counter to 0 keeps an
                    // earlier non-empty list off screen after the last block is removed.
                    getView().findViewById(R.id.layout_block_count).setVisibility(View.GONE);
                    rvBlockMember.setVisibility(View.GONE);
                    notFoundLayer.setVisibility(View.VISIBLE);
                    tvMemberCount.setText(String.valueOf(0));
                }
                hideLoading();
            }

            @Override
            public boolean onApiError(Exception e) {
                // On failure only the loading indicator is removed; the list, counter and
                // not-found layer keep whatever they showed before.
                hideLoading();
                return false;
            }
        });

        int page = mAdapter.getItems().size() / 20;
    }

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
        ButterKnife.bind(this, v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and its listener are built here, before the first request at the end of this
        // method, because the request callback writes into mAdapter.
        mAdapter = new BlockFriendsListAdapter(new ItemClickListener() {
            @Override
            public void onBlockClick(final GetMemberIntrcpListResult blockInfo) {
                cancelUserBlock(blockInfo);
            }

            @Override
            public void onProfileClick(GetMemberIntrcpListResult blockInfo) {
                Intent intent = new Intent(getActivity(), UserMyStoryActivity.class);
                // Passes the blocked member's number, not the block record's number, to the story
                // screen, with request code 2020.
                intent.putExtra("intent.value.userId", blockInfo.getIntrcpMemNo());
                startActivityForResult(intent, 2020);

            }
        });

        rvBlockMember.setAdapter(mAdapter);

        requestBlockMemberList();
    }

    // Asks for confirmation, then removes the block and reloads the list
    private void cancelUserBlock(final GetMemberIntrcpListResult blockInfo) {
        new CommonDialog.Builder(getActivity())
                .setMessage(R.string.noti_user_cancel_block)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the block by the block record's number from getIntrcpNo. On
                        // success the whole list is fetched again instead of one row being
                        // removed, so the counter and the not-found state are worked out the same
                        // way as on first load.
                        MemberApi.getInstance(getActivity()).rmvMemberIntrcp(blockInfo.getIntrcpNo(), new Api.ApiHandler<Boolean>() {
                            @Override
                            public void onApiSuccess(Boolean result) {
                                requestBlockMemberList();
                                Toast.makeText(getContext(), getString(R.string.noti_user_cancel_block_success), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public boolean onApiError(Exception e) {
                                // A failed removal leaves the list as it was and shows no message.
                                return false;
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }


    /**
     * Lets adapter rows hand the tapped entry back to the fragment: the cancel button triggers
     * onBlockClick and the profile image triggers onProfileClick.
     */
    public interface ItemClickListener {
        void onBlockClick(GetMemberIntrcpListResult blockInfo);

        void onProfileClick(GetMemberIntrcpListResult blockInfo);
    }

    /**
     * Holds the block entries and binds each one to a row with a name, a circular profile image
     * and a cancel button.
     */
    class BlockFriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty, so getItemCount is 0 until the first successful load.
         */
        private List<GetMemberIntrcpListResult> blockMemberList = new ArrayList<>();

        public class BlockFriendsViewHolder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private MLButton btnCancelBlock;
            private ImageView ivUser;

            public BlockFriendsViewHolder(View v) {
                super(v);
                tvName = v.findViewById(R.id.tv_name);
                btnCancelBlock = v.findViewById(R.id.btn_cancel_block);
                ivUser = v.findViewById(R.id.iv_profile);
            }
        }

        ItemClickListener mItemClickListener;

        public BlockFriendsListAdapter(ItemClickListener listener) {
            mItemClickListener = listener;
        }

        /**
         * Keeps the given list itself rather than a copy, so later addItem and addItems calls
         * append to the caller's list; every change redraws all rows through notifyDataSetChanged.
         */
        public void setItems(List<GetMemberIntrcpListResult> arrayList) {
            this.blockMemberList = arrayList;
            notifyDataSetChanged();
        }

        public void addItem(GetMemberIntrcpListResult item) {
            blockMemberList.add(item);
            notifyDataSetChanged();
        }

        public void addItems(List<GetMemberIntrcpListResult> items) {
            this.blockMemberList.addAll(items);
            notifyDataSetChanged();
        }

        public void removeFriendItem(FriendList.Friend item) {
            int index = getItems().indexOf(item);
            getItems().remove(index);
            notifyDataSetChanged();
        }

        public List<GetMemberIntrcpListResult> getItems() {
            return blockMemberList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.block_user_list_item, parent, false);
            BlockFriendsViewHolder vh = new BlockFriendsViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final BlockFriendsViewHolder viewHolder = (BlockFriendsViewHolder) holder;
            viewHolder.tvName.setText(blockMemberList.get(position).getNickname());
            // The image is loaded only when the URL is non-empty and is cropped to a circle; the
            // name is set on every row.
            if (!TextUtils.isEmpty(blockMemberList.get(position).getImgUrl())) {
                Glide.with(viewHolder.ivUser)
                        .load(blockMemberList.get(position).getImgUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(viewHolder.ivUser);
            }

            // Both listeners read the entry at the position this row was bound with, and they do
            // nothing if no listener was supplied.
            viewHolder.btnCancelBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null)
                        mItemClickListener.onBlockClick(blockMemberList.get(position));
                }
            });
            viewHolder.ivUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null)
                        mItemClickListener.onProfileClick(blockMemberList.get(position));
                }
            });
        }

        private GetMemberIntrcpListResult getItem(int position) {
            return blockMemberList.get(position);
        }

        @Override
        public int getItemCount() {
            return blockMemberList.size();
        }
    }


}
