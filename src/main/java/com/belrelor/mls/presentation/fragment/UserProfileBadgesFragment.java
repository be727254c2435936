/*
 * Loads the badges a member has obtained and shows them grouped by badge type, with one titled
 * three-column grid per type, and opens a popup when a badge is tapped. newInstance stores the
 * member number in the arguments and onCreateView reads it back. onActivityCreated then requests
 * the list, after the views are bound. crateBadgeItems groups the reply in the order types are
 * first seen and rebuilds the container. onResume and onPause start and pause lifecycle data
 * collection as a pair.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.BadgeApi;
import com.belrelor.mls.api.model.GetBadgeObtain;
import com.belrelor.mls.presentation.adapter.ProfileBadgeListAdapter;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.AnalyticsState;

import java.util.ArrayList;
import java.util.List;

public class UserProfileBadgesFragment extends Fragment implements ProfileBadgeListAdapter.Listener{

    @BindView(R.id.llv_list)
    public ViewGroup llv_list;

    /**
     * Stays -1 when no arguments bundle is set. A bundle without the key makes getInt return 0
     * instead.
     */
    private int memNo = -1;

    public static UserProfileBadgesFragment newInstance(int memNo){
        UserProfileBadgesFragment fragment = new UserProfileBadgesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("value.memNo",memNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getArguments() != null){
            memNo = getArguments().getInt("value.memNo");
        }

        // Inflated with a null parent, so no container applies the layout params declared on the
        // layout's root.
        View root = inflater.inflate(R.layout.c1_profile_badge_list, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackState(AnalyticsState.friend_story_profile_badge.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    public void requestData(){
        BadgeApi badgeApi = BadgeApi.getInstance(getActivity());
        badgeApi.getBadgeObtainList(memNo, new Api.ApiHandler<List<GetBadgeObtain>>() {
            @Override
            public void onApiSuccess(List<GetBadgeObtain> response) {
                // A null reply draws nothing, and so does an error, which leaves whatever list is
                // already shown.
                if(response != null){
                    crateBadgeItems(response);
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                return true;
            }
        });
    }

    /**
     * Returns each distinct bdgType once, in the order first seen. For types A, B, A, C it returns
     * [A, B, C]. contains compares with equals, so a null type is kept as one entry.
     */
    private ArrayList<String> getBadgeTypeList(ArrayList<GetBadgeObtain> list){
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if(!stringList.contains(list.get(i).getBdgType())){
                stringList.add(list.get(i).getBdgType());
            }
        }
        return stringList;
    }

    private void crateBadgeItems(List<GetBadgeObtain> badges){
        // Copied so the grouping below indexes an ArrayList whatever list type the API returned.
        ArrayList<GetBadgeObtain> list = new ArrayList<>(badges);
        List<List<GetBadgeObtain>> items = new ArrayList<>();
        //bdgType별로 묶음
        ArrayList<String> badgeTypeList = getBadgeTypeList(list);
        // For each distinct type, scans the whole list and keeps the matching badges in their
        // original order. For badges a1, b1, a2 the groups are [a1, a2] and [b1], in that order.
        for (int i = 0; i < badgeTypeList.size(); i++) {
            List<GetBadgeObtain> subList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if(badgeTypeList.get(i).equals(list.get(j).getBdgType())){
                    subList.add(list.get(j));
                }
            }
            items.add(subList);
        }

        if(llv_list != null){
            llv_list.removeAllViews();
        }

        for (int i = 0; i < items.size(); i++) {
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.badge_group_item, null);
            RecyclerView rv_bagdges = (RecyclerView) root.findViewById(R.id.rv_badges);
            MLTextView tv_title = (MLTextView) root.findViewById(R.id.tv_title);
            // Each group has at least one badge, because its type was taken from the list, so the
            // title comes from the first badge's type name.
            tv_title.setText(items.get(i).get(0).getBdgTypeNm());

            ProfileBadgeListAdapter adapter = new ProfileBadgeListAdapter();
            adapter.setItems(items.get(i));
            adapter.setListener(this);

            // Three columns per row, scrolling vertically.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rv_bagdges.setLayoutManager(gridLayoutManager);
            // The group view is added to the container before its grid gets the adapter.
            llv_list.addView(root);
            rv_bagdges.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void badgeItemClick(GetBadgeObtain item) {
        // The popup text depends on obtainYn. "Y" picks the obtained wording, and any other value,
        // null included, picks the before-obtaining wording.
        PopupBadgeFragment newFragment = PopupBadgeFragment.newInstance(
                item.getBdgNm(),
                "Y".equals(item.getObtainYn()) ? item.getBdgObtainWords() : item.getBdgObtainBeforeWords(),
                item.getBdgImgUrl(), item.getBdgType(), item.getBdgWords());
        newFragment.show(getActivity().getSupportFragmentManager(), PopupBadgeFragment.class.getSimpleName());
    }

}
