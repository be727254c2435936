/*
 * A profile header for a member's story page showing avatar, nickname and intro line, and then
 * either own-profile controls or controls for another member (friend request, message, profile).
 * init inflates the layout and binds the fields with ButterKnife. setData fills everything from
 * one GetFriendInfoResult and installs listeners that forward to OnItemClickLisener. Each listener
 * checks for a listener when clicked, so setOnItemClickLisener may be called before or after
 * setData.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetFriendInfoResult;

public class UserMyStoryProfileView extends FrameLayout {
    private Context mContext;

    @BindView(R.id.iv_profile)
    public ImageView mIV_Profile;

    @BindView(R.id.tv_mystory_desc)
    public MLTextView mTV_mystory_desc;

    @BindView(R.id.tv_name)
    public MLTextView mTV_Name;

    @BindView(R.id.btn_profile)
    public View btnProfile;
    @BindView(R.id.btn_add_friend)
    public View btnAddFriend;

    @BindView(R.id.tv_add_friend)
    public TextView tvAddFriend;


    @BindView(R.id.btn_message)
    public View btnMessage;

    @BindView(R.id.layout_my)
    public View layoutMy;
    @BindView(R.id.layout_other)
    public View layoutOther;
    @BindView(R.id.btn_my_profile)
    public View btnMyProfile;



    private OnItemClickLisener onItemClickLisener;

    /**
     * onPicture receives the image URL; onProfile's flag is true from the own-profile button and
     * false from another member's profile button.
     */
    public interface OnItemClickLisener {
        void onPicture(String url);
        void onProfile(boolean isModify, int memNo);
        void onMessage( GetFriendInfoResult profile);
        void addFriend(GetFriendInfoResult profile);

    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public UserMyStoryProfileView(Context context) {
        super(context);
        init(context, null);
    }

    public UserMyStoryProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserMyStoryProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        View view = View.inflate(context, R.layout.user_mystory_profile_view, this);
        // Binding must follow inflation; until it runs, every @BindView field is null.
        ButterKnife.bind(this, view);
    }

    public void setData(GetFriendInfoResult profile) {
        try {
            // Glide loads asynchronously with a circle crop and shows profile_noimg if the load
            // fails; the catch covers only exceptions thrown while starting the request.
            Glide.with(getContext())
                    .asBitmap().load(profile.getImgUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                    .into(mIV_Profile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener captures this profile, and a click on an avatar with an empty URL does
        // nothing.
        mIV_Profile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(profile.getImgUrl())) {
                    if (onItemClickLisener != null)
                        onItemClickLisener.onPicture(profile.getImgUrl());
                }
            }
        });

        mTV_Name.setText(profile.getNickname());

        // TextUtils.isEmpty treats null as empty, and the intro then falls back to the nickname
        // followed by a fixed suffix.
        if(TextUtils.isEmpty(profile.getIntrcnSntnc()))
        {
            mTV_mystory_desc.setText(profile.getNickname()+ "의 나의 이야기입니다.");
        }else{
            mTV_mystory_desc.setText(profile.getIntrcnSntnc());
        }

        // Comparing from the literal side means a null selfYn is shown as another member's
        // profile.
        if("Y".equals(profile.getSelfYn()))
        {
            // Exactly one of the two layouts is visible after this branch or the next.
            layoutOther.setVisibility(GONE);
            layoutMy.setVisibility(VISIBLE);
            btnMyProfile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickLisener != null)
                        onItemClickLisener.onProfile(true, profile.getMemNo());
                }
            });
        }
        else {
            layoutOther.setVisibility(VISIBLE);
            layoutMy.setVisibility(GONE);

            String mBtnNm = "";
            // Maps the request type to the button label: 2 and 6 both give the cancel label, 3 and
            // 7 the agree label, and an unlisted value such as 4 leaves the label empty.
            switch (profile.getRequstTp()) {
                case 0:
                    mBtnNm = getResources().getString(R.string.profile_add);
                    break;
                case 1:
                    mBtnNm = getResources().getString(R.string.profile_friend);
                    break;
                case 2:
                    mBtnNm = getResources().getString(R.string.profile_friend_cancel);
                    break;
                case 3:
                    mBtnNm = getResources().getString(R.string.profile_friend_agree);
                    break;
                case 5:
                    mBtnNm = getResources().getString(R.string.profile_family);
                    break;
                case 6:
                    mBtnNm = getResources().getString(R.string.profile_friend_cancel);
                    break;
                case 7:
                    mBtnNm = getResources().getString(R.string.profile_friend_agree);
                    break;

            }

            tvAddFriend.setText(mBtnNm);

            // The whole profile is passed so the listener can decide the action from its request
            // type.
            btnAddFriend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickLisener != null)
                        onItemClickLisener.addFriend(profile);
                }
            });
            btnMessage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickLisener != null)
                        onItemClickLisener.onMessage(profile);
                }
            });

            // false tells the listener this is another member's profile, unlike the own-profile
            // button.
            btnProfile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickLisener != null)
                        onItemClickLisener.onProfile(false, profile.getMemNo());
                }
            });
        }

    }


}
