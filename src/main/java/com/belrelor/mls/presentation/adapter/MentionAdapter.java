/*
 * Lists members who can be mentioned, each row showing a circle-cropped profile image, the
 * nickname and a masked email. A tapped row is reported through MentionAdapterListener. The caller
 * manages the list through addUserList, which skips duplicate member numbers, removeSelectList,
 * which drops one entry by nickname, and resetList. None of these calls a notify method.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.navercorp.volleyextensions.volleyer.util.StringUtils;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.HashMemberInfo;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.ArrayList;
import java.util.List;

public class MentionAdapter extends RecyclerView.Adapter<MentionAdapter.HashMemberItemHolder> {

    private Context mCtx;
    private List<HashMemberInfo> mMember = new ArrayList<>();

    private MentionAdapterListener mMentionListener;

    public MentionAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setMentionListener(MentionAdapterListener listener) {
        mMentionListener = listener;
    }

    @Override
    public HashMemberItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_hash_member_list, null, false);

        return new HashMemberItemHolder(view);
    }

    @Override
    public void onBindViewHolder(HashMemberItemHolder holder, final int position) {
        final HashMemberInfo member = mMember.get(position);


        // Without a profile URL no load is started, and the image view is left untouched.
        if (member.getProfileUrl() != null) {
            Glide.with(this.mCtx).load(member.getProfileUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.ivMemberProfile);
        }

        holder.tvUserNick.setText(member.getNickname());

        if (!StringUtils.isEmpty(member.getEmail())) {
            // 이메일 중간글자 '*' 처리
            holder.tvUserEmail.setText(member.getEmail().replaceAll("(^[^@]{2}|(?!^)\\G)[^@]", "$1*"));
        }

        // Tags the row with the member number.
        holder.itemView.setTag(member.getMemNo());
        // The click reuses the position captured at bind time and does nothing when no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMentionListener != null) mMentionListener.onItemClick(getItem(position));
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(HashMemberItemHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return (null == mMember) ? 0 : mMember.size();
    }

    public HashMemberInfo getItem(int position) {
        return mMember.get(position);
    }

    public List<HashMemberInfo> getNameList() {
        return mMember;
    }

    /**
     * Replaces the list rather than clearing it, so a list obtained earlier from getNameList keeps
     * its old contents.
     */
    public void resetList() {
        mMember = new ArrayList<>();
    }

    /**
     * Adds the member only if no existing entry has the same member number. For example, adding
     * member 7 twice leaves one entry. The loop checks every entry even after a match.
     */
    public void addUserList(HashMemberInfo member) {
        boolean flg = true;

        for (HashMemberInfo dup : mMember) {
            if (member.getMemNo() == dup.getMemNo()) {
                flg = false;
            }
        }

        if (flg) mMember.add(member);
    }

    /**
     * Takes the index of the last entry whose nickname equals the given one and removes that
     * single entry. With no match the list is left as is. Every entry needs a non-null nickname
     * for the comparison.
     */
    public void removeSelectList(String nickname) {
        synchronized (mMember) {
            int i = -1;

            if (mMember != null) {
                for (HashMemberInfo member : mMember) {
                    if (member.getNickname().equals(nickname)) {
                        i = mMember.indexOf(member);
                    }
                }
            }

            if (-1 != i) mMember.remove(i);
        }
    }

    /**
     * Holds the nickname, email and profile image views of one row.
     */
    class HashMemberItemHolder extends RecyclerView.ViewHolder {

        public MLTextView tvUserNick;
        public MLTextView tvUserEmail;
        public ImageView ivMemberProfile;

        public HashMemberItemHolder(View itemView) {
            super(itemView);

            this.tvUserNick = itemView.findViewById(R.id.tv_nick_name);
            this.tvUserEmail = itemView.findViewById(R.id.tv_email_addr);
            this.ivMemberProfile = itemView.findViewById(R.id.iv_profile);
        }
    }

    public interface MentionAdapterListener {
        void onItemClick(HashMemberInfo member);
    }
}
