/*
 * A profile header view inflated from myprofile_view, with its views and click handlers bound by
 * ButterKnife. Clicks on the camera, user-edit and description-edit buttons are passed to an
 * OnItemClickLisener when one is set, and are ignored otherwise. setData fills in the picture,
 * name and description from a Profile. setProfileImage reloads only the picture after a delay.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.Profile;
import com.belrelor.mls.util.CommonUtil;

public class MyProfileView extends FrameLayout {
    /**
     * The context kept here is the one Glide uses in setData and setProfileImage.
     */
    private Context mContext;

    @BindView(R.id.iv_profile)
    public ImageView mIV_Profile;

    @BindView(R.id.tv_name)
    public MLTextView mTV_Name;

    @BindView(R.id.tv_mystory_desc)
    public MLTextView mTV_Desc;

    public MyProfileView(Context context) {
        super(context);
        init(context, null);
    }

    public MyProfileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyProfileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private OnItemClickLisener onItemClickLisener;
    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener=onItemClickLisener;
    }
    private void init(Context context, AttributeSet attributeSet){
        mContext = context;
        View view = inflate(context, R.layout.myprofile_view, this);
        // Binding must run after inflation so the @BindView fields and @OnClick methods point at
        // the inflated views.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_profile_cam)
    public void onPicture(){
        if (onItemClickLisener!=null){
            onItemClickLisener.onPicture();
        }
    }

    /**
     * Both the button and its icon lead to the same callback, and the same holds for the
     * description-edit pair below.
     */
    @OnClick({R.id.btn_user_edit, R.id.iv_user_edit_btn})
    public void onModInfo(){
        if (onItemClickLisener!=null){
            onItemClickLisener.onModInfo();
        }
    }

    @OnClick({R.id.btn_desc_edit, R.id.iv_desc_edit_btn})
    public void onDescEdit(){
        if (onItemClickLisener!=null){
            onItemClickLisener.onDescEdit();
        }
    }

    public void setData(Profile profile){

        // Any exception, such as a null profile, is printed and skipped, so the view may be left
        // partly filled.
        try {

            // Loads the picture as a bitmap cropped to a circle and shows profile_noimg if the
            // load fails.
            Glide.with(mContext).asBitmap().load(profile.getImageUrl()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.errorOf(R.drawable.profile_noimg)).into(mIV_Profile);


            mTV_Name.setText(profile.getNickname());

            // An empty introduction is replaced by a default sentence made from the nickname,
            // which says in Korean that this is the nickname's own story.
            if( TextUtils.isEmpty(profile.getIntrcnSntnc()) )
                mTV_Desc.setText(profile.getNickname() + "의 나의 이야기입니다.");
            else
                mTV_Desc.setText(profile.getIntrcnSntnc());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void setProfileImage(final String imageUrl){
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The same circle-crop and fallback options as setData are used, so a new picture
                // looks the same as the first one.
                Glide.with(mContext).asBitmap().load(imageUrl).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.errorOf(R.drawable.profile_noimg)).into(mIV_Profile);
            }
        }, CommonUtil.DELAY_IMAGE_LOADING_TIME);
    }

    public interface OnItemClickLisener {
        void onPicture();
        void onModInfo();
        void onDescEdit();
    }

}
