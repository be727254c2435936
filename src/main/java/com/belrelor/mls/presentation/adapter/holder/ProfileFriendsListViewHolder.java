package com.belrelor.mls.presentation.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.FriendList;

/**
 * One friend row of profile_friend_list_item. The view type is the row's request type: 2 (a
 * request received) shows agree and refuse, 3 (a request sent) shows cancel, 1 (a friend) shows
 * remove. A tap elsewhere on the row reports the row itself.
 */
public class ProfileFriendsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface FriendListListener {
        void friendListClicked(FriendList.Friend friendData);
        void friendReqRefused(FriendList.Friend friendData);
        void friendReqAgreed(FriendList.Friend friendData);
        void friendReqCancel(FriendList.Friend friendData);
        void friendManagement(FriendList.Friend friendData);
    }

    private FriendList.Friend friend;
    private FriendListListener listListener;

    public ProfileFriendsListViewHolder(View itemView, int viewType) {
        super(itemView);
        initRow(itemView, viewType, this);
    }

    /**
     * Shows the buttons that belong to the request type and sends the row's and the buttons'
     * taps to listener. The family and search rows use the same layout and call this too.
     */
    static void initRow(View itemView, int requstTp, View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        initButton(itemView, R.id.btn_agree, requstTp == 2, listener);
        initButton(itemView, R.id.btn_refuse, requstTp == 2, listener);
        initButton(itemView, R.id.btn_cancel_request, requstTp == 3, listener);
        initButton(itemView, R.id.btn_manage, requstTp == 1, listener);
    }

    private static void initButton(View itemView, int id, boolean visible, View.OnClickListener listener) {
        View button = itemView.findViewById(id);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }

    /**
     * Fills the portrait, the nickname and the second line; an empty second line is hidden.
     */
    static void bindRow(View itemView, String imgUrl, String nickName, String sub) {
        Glide.with(itemView).load(imgUrl)
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                .into((ImageView) itemView.findViewById(R.id.iv_profile));
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(nickName);
        TextView tvSub = itemView.findViewById(R.id.tv_sub);
        tvSub.setText(sub);
        tvSub.setVisibility(TextUtils.isEmpty(sub) ? View.GONE : View.VISIBLE);
    }

    public void bind(FriendList.Friend friend) {
        this.friend = friend;
        bindRow(itemView, friend.getImgUrl(), friend.getNickName(), null);
    }

    public void setListListener(FriendListListener listListener) {
        this.listListener = listListener;
    }

    @Override
    public void onClick(View view) {
        if (listListener == null || friend == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_agree:
                listListener.friendReqAgreed(friend);
                break;
            case R.id.btn_refuse:
                listListener.friendReqRefused(friend);
                break;
            case R.id.btn_cancel_request:
                listListener.friendReqCancel(friend);
                break;
            case R.id.btn_manage:
                listListener.friendManagement(friend);
                break;
            default:
                listListener.friendListClicked(friend);
                break;
        }
    }
}
