package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.presentation.activity.FriendActivity;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.MLFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * The part the friends and family tabs of FriendActivity share: one list of the member's
 * relations of type T, grouped under labels by request type (see
 * ProfileFriendsFragment.ProfileFriendType), reloaded after each request that went through.
 */
abstract class ProfileRelationListFragment<T> extends MLFrag {

    /**
     * Rows are fetched in one request, as many as this.
     */
    static final int LIST_COUNT = 10000;

    private RecyclerView rvList;
    private View notFoundLayer;

    /**
     * Reloads the list once a request went through.
     */
    protected final Api.ApiHandler<Boolean> reloadHandler = new Api.ApiHandler<Boolean>() {
        @Override
        public void onApiSuccess(Boolean result) {
            requestList();
        }

        @Override
        public boolean onApiError(Exception e) {
            return false;
        }
    };

    protected static Bundle positionArgs(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        return args;
    }

    protected abstract RecyclerView.Adapter<?> getAdapter();

    protected abstract void requestList();

    protected abstract int getRequstTp(T row);

    /**
     * A label row (request type 99) that shows text.
     */
    protected abstract T newLabel(String text);

    protected abstract void setRows(List<T> rows);

    protected int getLabelId(ProfileFriendsFragment.ProfileFriendType type) {
        return type.labelId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_relation_list, container, false);
        rvList = view.findViewById(R.id.rv_relation_list);
        notFoundLayer = view.findViewById(R.id.not_found_layer);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(getAdapter());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestList();
    }

    /**
     * Reloads the list; before the view exists the first load is left to onActivityCreated.
     */
    @Override
    public void updateData(Bundle args) {
        if (getView() != null) {
            requestList();
        }
    }

    /**
     * Shows data grouped by request type, each group under its label with its size, or the
     * not-found layer when there is nothing. data may be null.
     */
    protected void showRows(List<T> data) {
        hideLoading();
        if (getView() == null) {
            return;
        }
        List<T> rows = new ArrayList<>();
        if (data != null) {
            for (ProfileFriendsFragment.ProfileFriendType type : ProfileFriendsFragment.ProfileFriendType.values()) {
                List<T> group = new ArrayList<>();
                for (T row : data) {
                    if (getRequstTp(row) == type.requstTp) {
                        group.add(row);
                    }
                }
                if (!group.isEmpty()) {
                    rows.add(newLabel(getString(getLabelId(type), group.size())));
                    rows.addAll(group);
                }
            }
        }
        setRows(rows);
        rvList.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        notFoundLayer.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the member's story page; FriendActivity reloads the shown tab when it returns.
     */
    protected void openStory(int memNo) {
        Intent intent = new Intent(getActivity(), UserMyStoryActivity.class);
        intent.putExtra("intent.value.userId", memNo);
        getActivity().startActivityForResult(intent, FriendActivity.REQ_FRIEND_INFO);
    }

    /**
     * Asks with message and, on OK, sends the request.
     */
    protected void confirm(int message, DialogInterface.OnClickListener request) {
        new CommonDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.confirm, request)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
    }
}
