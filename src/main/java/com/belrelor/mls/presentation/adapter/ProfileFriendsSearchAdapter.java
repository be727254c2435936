/*
 * Shows friend search results in a RecyclerView, with one ProfileFriendsSearchViewHolder per
 * result. Each bind passes the result together with the keyword type set through setKeyWordTp.
 * Each holder reports a tap back to this adapter, which forwards it to the Listener if one is set.
 * Results come in through setItems or are appended with addList.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetFriendSearchListResult;
import com.belrelor.mls.presentation.adapter.holder.ProfileFriendsSearchViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProfileFriendsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProfileFriendsSearchViewHolder.Listener {

    public interface Listener {
        void friendListClicked(GetFriendSearchListResult.GetFriendSearch data);
    }

    private Listener listener;
    private int keyWordTp;
    private ArrayList<GetFriendSearchListResult.GetFriendSearch> friendsData = new ArrayList<>();
    private Context mCtx;

    public ProfileFriendsSearchAdapter(Context ctx) {
        mCtx = ctx;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Read at bind time, so rows bound after a change use the new type, while rows already on
     * screen keep the old one until they are rebound.
     */
    public void setKeyWordTp(int tp) {
        keyWordTp = tp;
    }

    /**
     * Replaces the list reference without notifying, so the caller refreshes the view afterwards.
     */
    public void setItems(ArrayList<GetFriendSearchListResult.GetFriendSearch> dataItems) {
        this.friendsData = dataItems;
    }

    public List<GetFriendSearchListResult.GetFriendSearch> getItems() {
        return friendsData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_friend_list_item, parent, false);
        return new ProfileFriendsSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileFriendsSearchViewHolder friendHolder = (ProfileFriendsSearchViewHolder) holder;
        friendHolder.bind(friendsData.get(position), keyWordTp);
        friendHolder.setListListener(this);
    }

    /**
     * All types share one layout; returning the request type only keeps RecyclerView from
     * recycling a holder across request types.
     */
    @Override
    public int getItemViewType(int position) {
        int type = friendsData.get(position).getRequstTp();
        return type;
    }

    @Override
    public int getItemCount() {
        return friendsData.size();
    }

    @Override
    public void friendListClicked(GetFriendSearchListResult.GetFriendSearch friendData) {
        if (listener != null) {
            listener.friendListClicked(friendData);
        }
    }


    /**
     * Appends list after the current results and redraws all rows.
     */
    public void addList(ArrayList<GetFriendSearchListResult.GetFriendSearch> list) {
        if( friendsData.size() == 0 ) {
            friendsData.addAll(list);
            notifyDataSetChanged();
        } else {
            friendsData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public int getArrayItemCount() {
        if (friendsData != null) {
            return friendsData.size();
        } else {
            return friendsData.size();
        }
    }

    /**
     * Clears in place without notifying the RecyclerView, so the caller refreshes the view.
     */
    public void removeAll() {
        if (friendsData != null && friendsData.size() > 0)
            friendsData.clear();
    }


    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }
    }

}
