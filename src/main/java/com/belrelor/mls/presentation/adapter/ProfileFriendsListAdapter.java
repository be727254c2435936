/*
 * Lists a profile's friends in a RecyclerView, using the same row scheme as
 * ProfileFamilyListAdapter but for FriendList.Friend entries. An entry whose request type is 99
 * becomes a section label row built from its nickname, and every other entry becomes a
 * ProfileFriendsListViewHolder row. Those holders call back into this adapter for clicks, for
 * refusing, agreeing to or cancelling requests, and for management, and each call goes on to the
 * outer Listener when one is registered. Every list mutator changes the one stored list in place
 * and then redraws the whole list.
 */
package com.belrelor.mls.presentation.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.model.FriendList;
import com.belrelor.mls.presentation.adapter.holder.ProfileFriendsListViewHolder;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.fragment.ProfileFriendsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileFriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProfileFriendsListViewHolder.FriendListListener {

    private int itemCount;
    private ProfileFriendsFragment.ProfileFriendType friendType;

    private static final int FRIEND_TYPE_NORMAL = 1;
    private static final int FRIEND_TYPE_REQUEST = 2;
    private static final int FRIEND_TYPE_HAVE_REQUESTED = 3;

    private List<FriendList.Friend> friendsData = new ArrayList<>();

    public interface Listener {
        void friendListClicked(FriendList.Friend friendData);
        void friendReqRefused(FriendList.Friend friendData);
        void friendReqAgreed(FriendList.Friend friendData);
        void friendReqCancel(FriendList.Friend friendData);
        void friendManagement(FriendList.Friend friendData);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list by reference, so later in-place changes made here also show up in the
     * caller's list.
     */
    public void setItems(List<FriendList.Friend> friendsData) {
        this.friendsData = friendsData;
        notifyDataSetChanged();
    }

    public void addItems(FriendList.Friend dataItems) {
        this.friendsData.add(dataItems);
        notifyDataSetChanged();
    }

    /**
     * Appends dataList in order after the current entries and redraws every row.
     */
    public void addAllItems(List<FriendList.Friend> dataList) {
        friendsData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void replaceItem(List<FriendList.Friend> data) {

    }

    /**
     * Removes by index from the end so no removal shifts an index still to be visited, then adds
     * friendList's entries in order; the stored list object stays the same.
     */
    public void setFriendList(List<FriendList.Friend> friendList) {
        for(int i=getItems().size()-1; i>=0; i--) {
            getItems().remove(i);
        }

        for(FriendList.Friend data : friendList) {
            getItems().add(data);
        }

        notifyDataSetChanged();
    }

    /**
     * The friend must be present, matched by equals; if it is not, indexOf returns -1 and
     * remove(-1) throws IndexOutOfBoundsException. Only the first equal entry goes.
     */
    public void removeFriendItem(FriendList.Friend friendData) {
        int position = getItems().indexOf(friendData);
        getItems().remove(position);

        notifyDataSetChanged();
    }


    public List<FriendList.Friend> getItems() {
        return friendsData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;

        // viewType comes from getItemViewType, which is the entry's request type; 99 selects the
        // label layout.
        switch (viewType) {
            case 99:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_friend_list_label, parent, false);
                holder = new ProfileFriendsLabelViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_friend_list_item, parent, false);
                holder = new ProfileFriendsListViewHolder(view, viewType);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the same request type that getItemViewType returned, so the cast below matches the
        // holder made in onCreateViewHolder.
        int friendType = getItems().get(position).getRequstTp();

        if (99 == friendType) {
            ProfileFriendsLabelViewHolder friendHolder = (ProfileFriendsLabelViewHolder) holder;
            // The + "" turns a null nickname into the string "null".
            friendHolder.setLabel(friendsData.get(position).getNickName() + "");
        } else {
            ProfileFriendsListViewHolder friendHolder = (ProfileFriendsListViewHolder) holder;
            friendHolder.bind(friendsData.get(position));
            // Setting this adapter as the holder's listener on each bind sends row actions through
            // the forwarders below.
            friendHolder.setListListener(this);
        }
    }

    private Map<String, String> getItem(int position) {
        return new HashMap<String, String>();
    }

    @Override
    public int getItemViewType(int position) {
        int type = friendsData.get(position).getRequstTp();
        return type;
    }

    @Override
    public int getItemCount() {
        return friendsData.size();
    }

    /**
     * These forwarders drop the event while listener is null.
     */
    @Override
    public void friendListClicked(FriendList.Friend friendData) {
        if (listener != null) {
            listener.friendListClicked(friendData);
        }
    }

    @Override
    public void friendReqRefused(FriendList.Friend friendData) {
        if (listener != null) {
            listener.friendReqRefused(friendData);
        }
    }

    @Override
    public void friendReqAgreed(FriendList.Friend friendData) {
        if (listener != null) {
            listener.friendReqAgreed(friendData);
        }
    }

    @Override
    public void friendReqCancel(FriendList.Friend friendData) {
        if (listener != null) {
            listener.friendReqCancel(friendData);
        }
    }

    @Override
    public void friendManagement(FriendList.Friend friendData) {
        if (listener != null) {
            listener.friendManagement(friendData);
        }
    }

    public class ProfileFriendsLabelViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private com.belrelor.mls.presentation.component.MLTextView tv_count;

        public ProfileFriendsLabelViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
        }

        /**
         * Example: "Friends@12" shows "Friends" as the name and "12" in red with a black suffix in
         * the count view. A label without "@" hides the count view, so a recycled row does not
         * keep showing an old count.
         */
        public void setLabel(String label) {
            if (label.contains("@")) {
                String[] parts = label.split("@");
                String s1 = parts[0];
                String s2 = "<font color='#ff4852'>"+parts[1]+"</font><font color='#000'>명";
                tvName.setText(s1);
                tv_count.setText(Html.fromHtml(s2));
                tv_count.setVisibility(View.VISIBLE);
            } else {
                tvName.setText(label+"");
                tv_count.setVisibility(View.GONE);
            }
        }
    }

}
