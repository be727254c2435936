package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.api.model.GetFriendSearchListResult;

/**
 * One member found by the friend search, on profile_friend_list_item without request buttons.
 * The second line shows the field that was searched: the school for keyWordTp 2, the name for 3;
 * a nickname search (1) shows none.
 */
public class ProfileFriendsSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface Listener {
        void friendListClicked(GetFriendSearchListResult.GetFriendSearch data);
    }

    private GetFriendSearchListResult.GetFriendSearch data;
    private Listener listListener;

    public ProfileFriendsSearchViewHolder(View itemView) {
        super(itemView);
        ProfileFriendsListViewHolder.initRow(itemView, 0, this);
    }

    public void bind(GetFriendSearchListResult.GetFriendSearch data, int keyWordTp) {
        this.data = data;
        String sub = keyWordTp == 2 ? data.getSchulNm() : keyWordTp == 3 ? data.getName() : null;
        ProfileFriendsListViewHolder.bindRow(itemView, data.getImgUrl(), data.getNickName(), sub);
    }

    public void setListListener(Listener listListener) {
        this.listListener = listListener;
    }

    @Override
    public void onClick(View view) {
        if (listListener != null && data != null) {
            listListener.friendListClicked(data);
        }
    }
}
