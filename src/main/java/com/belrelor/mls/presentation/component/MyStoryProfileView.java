/*
 * Shows a user's story profile (circular picture, nickname, underlined story count and intro text)
 * and forwards taps to a listener the caller sets. Construction inflates the layout into this view
 * and binds fields with ButterKnife, whose binding also attaches debounced click handlers to the
 * name, story and count views. setData fills the views from a Profile and adds plain click
 * listeners to the description and the picture. setProfileImage later swaps just the picture from
 * a local file. Every callback is skipped while no listener is set.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.Profile;

import java.io.File;

public class MyStoryProfileView extends FrameLayout {

    /** 내스토리 프로필 뷰 리스너 */
    public interface OnItemClickLisener {
        void onProfile();
        void onStory();
        /**
         * imgUrl is the image URL of the profile last passed to setData, read at the moment of the
         * tap.
         */
        void onPicture(String imgUrl);
        void onDescEdit();
    }

    @BindView(R.id.iv_profile) public ImageView mIV_Profile;
    @BindView(R.id.tv_name) public MLTextView mTV_Name;
    @BindView(R.id.tv_story_cnt) public MLTextView mTV_Cnt;
    @BindView(R.id.tv_mystory_desc) public MLTextView mTV_Desc;

    private Context mContext;
    private int memNo = -1;
    private OnItemClickLisener onItemClickLisener;

    /**
     * 리스너 세팅
     * @param listener 내스토리 프로필 뷰 리스너
     */
    public void setOnItemClickLisener(OnItemClickLisener listener){
        onItemClickLisener = listener;
    }

    /**
     * 생성자
     */
    public MyStoryProfileView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * 생성자
     */
    public MyStoryProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 생성자
     */
    public MyStoryProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 초기화
     */
    private void init(Context context, AttributeSet attrs){
        mContext = context;
        // Inflating with this as root attaches the layout's children to this FrameLayout and
        // returns this view, so cv is this and binding searches the whole inflated tree.
        View cv = inflate(context, R.layout.mystory_profile_view, this);
        ButterKnife.bind(this, cv);
    }

    /**
     * 프로필 클릭 이벤트 처리
     */
    @OnClick(R.id.tv_name)
    public void onProfile() {
        if(onItemClickLisener != null) onItemClickLisener.onProfile();
    }

    /**
     * 스토리 클릭 이벤트 처리
     */
    @OnClick(R.id.tv_story)
    public void onStory() {
        if(onItemClickLisener != null) onItemClickLisener.onStory();
    }


    /**
     * 스토리갯수 클릭 이벤트 처리
     */
    @OnClick(R.id.tv_story_cnt)
    public void onStoryCount() {
        // Count taps and story-label taps both reach onStory, so the listener cannot tell them
        // apart.
        if(onItemClickLisener != null) onItemClickLisener.onStory();
    }

    /**
     * 데이터 셋팅
     */
    public void setData(Profile pProfile) {
        // Any exception, such as a null profile, is caught and printed, which can leave the views
        // partly filled.
        try {
            String url = pProfile.getImageUrl();
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                    .into(mIV_Profile);
            mTV_Name.setText(pProfile.getNickname());
            // The count is wrapped in u tags and parsed by Html.fromHtml so it shows underlined,
            // e.g. a count of 12 becomes an underlined "12".
            mTV_Cnt.setText(Html.fromHtml("<u>" + String.valueOf(pProfile.getStoryCo()) +"</u>"));

            // When the intro sentence is null or empty, a default line built from the nickname is
            // shown instead.
            if (TextUtils.isEmpty(pProfile.getIntrcnSntnc()))
                mTV_Desc.setText(pProfile.getNickname() +"의 나의 이야기입니다.");
            else
                mTV_Desc.setText(pProfile.getIntrcnSntnc());

            // These listeners are plain, not debounced, and each setData call replaces the
            // previous ones. The description has no handler from the binding class, so this is its
            // only click listener.
            mTV_Desc.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(onItemClickLisener != null) onItemClickLisener.onDescEdit();
                }
            });

            // The listener captures pProfile, so it reports the URL of the profile passed to this
            // setData call.
            mIV_Profile.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(onItemClickLisener != null) onItemClickLisener.onPicture(pProfile.getImageUrl());
                }
            });

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Loads only the picture, from a local file path, with the same circle crop and fallback
     * image; a later picture tap still reports the URL from the last setData, not this file.
     */
    public void setProfileImage(String filePath){
        Glide.with(mContext)
                .asBitmap()
                .load(new File(filePath))
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                .into(mIV_Profile);

    }
}
