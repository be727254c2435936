/*
 * Renders a member's profile as a vertical list of titled rows for birthday, job, schools and
 * hobbies, each followed by a one-dp gray line. newInstance keeps the ProfileList in a public
 * field, and onViewCreated passes it to refreshProfile. refreshProfile inflates a row for each
 * section that has data and replaces the container's children with them. It needs the fragment's
 * view to exist, since it finds the container through getView. onResume and onPause track the
 * profile screen and start or pause lifecycle collection.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.ProfileList;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;

import java.util.ArrayList;
import java.util.List;

public class UserProfileFragment extends Fragment {
    public static final int PROFILE_EDIT = 0x0B;

    /**
     * Held only in this field, since the arguments bundle from newInstance is left empty.
     */
    public ProfileList profileInfo;

    public static UserProfileFragment newInstance(ProfileList profileInfo){
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.profileInfo = profileInfo;
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.c1_profile_list, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        refreshProfile(profileInfo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackState(AnalyticsState.friend_story_profile.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    public void refreshProfile(ProfileList info){
        // A birthday of zero or less means the birthday row is left out.
        int mBrthdy = info.getBrthdy();
        String mJob = info.getJob();
        List<ProfileList.ProfileAcdmc> mAcademyList = info.getProfileAcdmcList();
        List<ProfileList.ProfileHobby> mHobbyList = info.getProfileHobbyList();

        ArrayList<View> views = new ArrayList<>();

        if(mBrthdy > 0){
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_user_profile_body_item, null);
            MLTextView mTvTitle = (MLTextView)root.findViewById(R.id.mtv_title);
            MLTextView mTvContent = (MLTextView)root.findViewById(R.id.mtv_content);
            String body = String.valueOf(mBrthdy);
            // Only an eight-digit value is reformatted, using its month and day digits: 19900315
            // gives "03월15일". Any other length is shown as the plain number.
            if(body.length() == 8) {
                body = body.substring(4, 6) + "월" + body.substring(6, 8) + "일";
            }
            mTvTitle.setText(getResources().getString(R.string.profile_birth_day));
            mTvContent.setText(body);
            views.add(root);
        }

        if(!TextUtils.isEmpty(mJob)){
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_user_profile_body_item, null);
            MLTextView mTvTitle = (MLTextView)root.findViewById(R.id.mtv_title);
            MLTextView mTvContent = (MLTextView)root.findViewById(R.id.mtv_content);
            mTvTitle.setText(getResources().getString(R.string.profile_job));
            mTvContent.setText(mJob);
            views.add(root);
        }

        if(mAcademyList != null && mAcademyList.size() > 0){
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_user_profile_body_item, null);
            MLTextView mTvTitle = (MLTextView)root.findViewById(R.id.mtv_title);
            MLTextView mTvContent = (MLTextView)root.findViewById(R.id.mtv_content);
            String graduation = getResources().getString(R.string.profile_graduation);
            String body = "";
            // Appends the graduation suffix to each school name and puts newlines between entries
            // but not after the last. Schools A and B give "A" + suffix + "\n" + "B" + suffix.
            for (int i = 0; i < mAcademyList.size(); i++) {
                if (i < mAcademyList.size() - 1) {
                    body += (mAcademyList.get(i).getSchulNm() + graduation + "\n");
                } else {
                    body += (mAcademyList.get(i).getSchulNm() + graduation);
                }
            }
            mTvTitle.setText(getResources().getString(R.string.profile_school));
            mTvContent.setText(body);

            views.add(root);
        }

        if(mHobbyList != null && mHobbyList.size() > 0){
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_user_profile_body_item, null);
            MLTextView mTvTitle = (MLTextView)root.findViewById(R.id.mtv_title);
            MLTextView mTvContent = (MLTextView)root.findViewById(R.id.mtv_content);
            String body = "";
            // The same join for hobbies, without a suffix: [x, y, z] gives "x\ny\nz".
            for (int i = 0; i < mHobbyList.size(); i++) {
                if (i < mHobbyList.size() - 1) {
                    body += (mHobbyList.get(i).getHobbyNm() + "\n");
                } else {
                    body += (mHobbyList.get(i).getHobbyNm());
                }
            }
            mTvTitle.setText(getResources().getString(R.string.profile_hobby));
            mTvContent.setText(body);

            views.add(root);
        }

        LinearLayout llv_list = (LinearLayout) getView().findViewById(R.id.llv_profile_list);
        // Clearing first lets refreshProfile be called again with new info without duplicating
        // rows.
        llv_list.removeAllViews();
        // One dp converted to pixels for the divider height. At density 2.0 this is 2 px, and at
        // 1.5 the int cast truncates 1.5 to 1 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        for (int i = 0; i < views.size(); i++) {
            llv_list.addView(views.get(i));

            // A divider follows every row, the last included, so n rows add 2n children.
            LinearLayout line = new LinearLayout(getActivity());
            line.setBackgroundColor(getResources().getColor(R.color.basic_gray_4));
            llv_list.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    static void log(String msg) {
    }
}
