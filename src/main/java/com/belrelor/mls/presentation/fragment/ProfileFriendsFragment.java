/*
 * Supplies the friend parts of ProfileRelationListFragment: the adapter, the friend list request,
 * each row's request type, the label rows and how the grouped rows reach the adapter. The listener
 * methods turn row taps into FriendApi calls that all pass the base class's reloadHandler.
 * Agreeing, cancelling and removing first ask through confirm; refusing is sent at once.
 * ProfileFriendType also gives the family tab its request types and labels.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FriendApi;
import com.belrelor.mls.api.model.FriendList;
import com.belrelor.mls.presentation.adapter.ProfileFriendsListAdapter;

import java.util.List;

/**
 * [친구] tab of FriendActivity: the signed-in member's friends, grouped under labels as requests
 * received, requests sent and friends. Requests are agreed, refused or cancelled and friends
 * removed from the rows; a row opens that member's story page.
 */
public class ProfileFriendsFragment extends ProfileRelationListFragment<FriendList.Friend> implements ProfileFriendsListAdapter.Listener {

    /**
     * The groups of the list in the order shown, each with its request type and its label.
     */
    public enum ProfileFriendType {
        /**
         * requstTp 2 is a received request, whose rows show the agree and refuse buttons.
         */
        REQUEST(2, R.string.friend_list_label_request),
        /**
         * requstTp 3 is a sent request, whose rows show the cancel button.
         */
        HAVE_REQUESTED(3, R.string.friend_list_label_requested),
        /**
         * requstTp 1 is a friend, whose rows show the manage button; the family tab replaces only
         * this group's label.
         */
        NORMAL(1, R.string.friend_list_label_friends);

        /**
         * Package-private, so the family fragment reads labelId directly.
         */
        final int requstTp;
        final int labelId;

        ProfileFriendType(int requstTp, int labelId) {
            this.requstTp = requstTp;
            this.labelId = labelId;
        }
    }

    /**
     * A single adapter lives as long as the fragment; getAdapter hands out this same instance.
     */
    private final ProfileFriendsListAdapter adapter = new ProfileFriendsListAdapter();

    public static ProfileFriendsFragment newInstance(int position) {
        ProfileFriendsFragment f = new ProfileFriendsFragment();
        f.setArguments(positionArgs(position));
        return f;
    }

    @Override
    protected RecyclerView.Adapter<?> getAdapter() {
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void requestList() {
        showLoading(null);
        // Asks for the first LIST_COUNT rows from offset 0; no further pages are requested here.
        FriendApi.getInstance(getActivity()).getFriendList(0, LIST_COUNT, new Api.ApiHandler<FriendList>() {
            @Override
            public void onApiSuccess(FriendList result) {
                // A null result passes a null list to showRows.
                showRows(result != null ? result.getListData() : null);
            }

            @Override
            public boolean onApiError(Exception e) {
                // On error only the loading indicator is hidden.
                hideLoading();
                return false;
            }
        });
    }

    @Override
    protected int getRequstTp(FriendList.Friend row) {
        return row.getRequstTp();
    }

    @Override
    protected FriendList.Friend newLabel(String text) {
        FriendList.Friend label = new FriendList.Friend();
        // Label rows use request type 99, apart from the real types 1, 2 and 3, with the label
        // text as the nickname.
        label.setRequstTp(99);
        label.setNickName(text);
        return label;
    }

    @Override
    protected void setRows(List<FriendList.Friend> rows) {
        adapter.setFriendList(rows);
    }

    @Override
    public void friendListClicked(FriendList.Friend friendData) {
        // Opens the story page of the other member.
        openStory(friendData.getFredAgrMemNo());
    }

    @Override
    public void friendReqRefused(FriendList.Friend friendData) {
        // As on the story page, a refusal sends -1 as the member number.
        FriendApi.getInstance(getActivity()).setFriendAgrYnInfo(friendData.getRelateRequstNo(), -1, "N", reloadHandler);
    }

    @Override
    public void friendReqAgreed(final FriendList.Friend friendData) {
        confirm(R.string.profile_friend_agree_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Agreeing sends the requester's member number along with the request number and
                // "Y".
                FriendApi.getInstance(getActivity()).setFriendAgrYnInfo(friendData.getRelateRequstNo(), friendData.getFredAgrMemNo(), "Y", reloadHandler);
            }
        });
    }

    @Override
    public void friendReqCancel(final FriendList.Friend friendData) {
        confirm(R.string.profile_friend_cancel_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling a sent request is keyed by the member number, not the request number.
                FriendApi.getInstance(getActivity()).setFriendReqstCancle(friendData.getFredAgrMemNo(), reloadHandler);
            }
        });
    }

    @Override
    public void friendManagement(final FriendList.Friend friendData) {
        confirm(R.string.profile_friend_del_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removing a friend is also keyed by the member number, after the confirm dialog.
                FriendApi.getInstance(getActivity()).setFriendDelInfo(friendData.getFredAgrMemNo(), reloadHandler);
            }
        });
    }
}
