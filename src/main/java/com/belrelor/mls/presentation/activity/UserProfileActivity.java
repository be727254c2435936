/*
 * Shows a member's profile as three tabbed pages: profile details, friends and badges. onCreate
 * reads the member number from the intent, finishing at once if it is missing, then requests the
 * profile. Only when that request succeeds are the pager adapter, its three fragments and the tab
 * listener created, so mPagerAdapter stays null until then. The badges page asks for its data each
 * time its tab becomes selected. When a started screen returns with request code 11 and RESULT_OK,
 * badge-award popups are shown from the returned JSON and the first page receives freshly fetched
 * profile data.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.ProfileApi;
import com.belrelor.mls.api.model.ProfileList;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.ScrollTabHolder;
import com.belrelor.mls.presentation.fragment.PopupBadgeObtainFragment;
import com.belrelor.mls.presentation.fragment.ProfileFriendsFragment;
import com.belrelor.mls.presentation.fragment.UserProfileBadgesFragment;
import com.belrelor.mls.presentation.fragment.UserProfileFragment;
import com.belrelor.mls.presentation.fragment.UserProfileFriendsFragment;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;
import com.belrelor.mls.util.TabUtils;
import com.belrelor.mls.util.widget.E_Font_Style;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <이  클래스(화면)이 생성될때 전달 할 인자값> <br/>
 * - value.memNo (int) : 프로필을 확인할 사용자의 회원번호(memNo) <br/>
 */
public class UserProfileActivity extends SuperActivity {

    public static final String MYPROFILE_MEM_NO = "memNo";

    // 앱 공통 타이틀바
    private CommonTextbtnTitleBar commonToolbar;
    /**
     * Created only in a successful profile response; null before that, which onActivityResult
     * checks.
     */
    private PagerAdapter mPagerAdapter;

    @BindView(R.id.tabs)
    public TabLayout mProfileTabLayout;
    @BindView(R.id.pager)
    public PagingEnableViewPager mViewPager;

    // 사용자님의 프로필 번호(= 사용자의 맴버 번호(memNo))
    private int memNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 레이아웃 세팅
        setContentView(R.layout.activity_my_profile);

        // 화면 구성요소 findViewById
        mProfileTabLayout = findViewById(R.id.story_tab);
        mViewPager = findViewById(R.id.story_view_pager);

        // 이전 화면으로부터 전달받은 회원번호 가져오기
        memNo = getIntent().getIntExtra("value.memNo", -1);
        // -1 is the default when the extra is absent, so a missing or negative number closes the
        // screen, and return stops the rest of setup so no profile request is made.
        if (memNo < 0) {

            finish();
            return;
        }

        setProfileView();

        // initTabLayout only sets the tab font; the tabs themselves come from the layout, and
        // their count decides how many pages the adapter reports.
        initTabLayout();
    }

    private void initTabLayout() {


        TabUtils.setTabTextFont(this, mProfileTabLayout, E_Font_Style.NOTO_M);


    }

    /**
     * 사용자님의 프로필 화면에 해당하는 서버의 데이터를 연결합니다.
     */
    private void setProfileView() {

        // 로딩바 보이기
        showLoadingDialog(new OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
                // 로딩바가 취소될때
            }
        });

        // 상단 타이틀바
        commonToolbar = findViewById(R.id.commonToolbar);
        // The end text of the title bar opens the friend search screen; the inner text does
        // nothing.
        commonToolbar.setTitleBarListener(new CommonTextbtnTitleBar.TextbtnTitlebarListener() {
            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleInnerTextPressed() {

            }

            @Override
            public void onTitleEndTextPressed() {
                Intent intent = new Intent(UserProfileActivity.this, MyProfileFredSearchActivity.class);
                startActivity(intent);
            }
        });

        // 프로필 영역 서버 접속
        ProfileApi.getInstance(this).getProflList(memNo, new Api.ApiHandler<ProfileList>() {

            @Override
            public void onApiSuccess(ProfileList result) {

                // 닉네임 넣어주기
                commonToolbar.setTitle(result.getNickname());

                // ViewPager 부분

                // 뷰페이저 세팅
                mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), result);

                mViewPager.setPagingDisabled();
                // A limit of 2 pages either side of the current one keeps all three pages alive,
                // so switching tabs does not recreate fragments.
                mViewPager.setOffscreenPageLimit(2);
                mViewPager.setAdapter(mPagerAdapter);
                // Moves the tab indicator to follow the pager when the current page changes.
                mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mProfileTabLayout));

                // for thirdfragment's requesting
                mProfileTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int position = tab.getPosition();
                        // Tab selection drives the pager here; the pager-to-tab direction is
                        // handled by the listener added above.
                        mViewPager.setCurrentItem(position);
                        // getItem returns the adapter's cached fragments rather than creating new
                        // ones, so the instanceof checks see the same instances the pager shows.
                        Fragment fragment = mPagerAdapter.getItem(position);
                        if (fragment != null && fragment instanceof UserProfileFragment) {
                            // first tab
                            //게시된 순 - default - do nothing.
                        } else if (fragment != null && fragment instanceof ProfileFriendsFragment) {
                            // second tab
                            //이름순 - default - do nothing.
                        } else if (fragment != null && fragment instanceof UserProfileBadgesFragment) {
                            // third tab
                            //최신 획득 순 default
                            UserProfileBadgesFragment userProfileBadgesFragment = ((UserProfileBadgesFragment) fragment);
                            // Only the badges page reloads on selection, so each visit to the
                            // third tab issues a new request.
                            userProfileBadgesFragment.requestData();
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                // 데이터 변경 알림
                mPagerAdapter.notifyDataSetChanged();

                // 로딩바 감추기
                hideLoadingDialog();
            }

            @Override
            public boolean onApiError(Exception e) {
                // 로딩바 감추기
                hideLoadingDialog();
                return true;
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 11 with RESULT_OK is handled; the badge popups and the
        // profile refresh below both depend on it.
        if (requestCode == 11 && RESULT_OK == resultCode) {
            if (data != null && data.hasExtra("badge")) {
                try {
                    String jsonString = data.getStringExtra("badge");
                    JSONObject badgesJson = new JSONObject(jsonString);
                    // A result without bdgObtainYn shows nothing and also skips the profile
                    // refresh, because return leaves the method.
                    if (!badgesJson.has("bdgObtainYn")) {
                        return;
                    }
                    // bdgObtainList is a JSON array stored as a string, so it is parsed again;
                    // each element opens one popup, so three awarded badges stack three dialogs.
                    if ("Y".equals(badgesJson.getString("bdgObtainYn"))) {
                        String bdgObtainList = badgesJson.getString("bdgObtainList");
                        JSONArray bdgObtainJsonArray = new JSONArray(bdgObtainList);
                        for (int i = 0; i < bdgObtainJsonArray.length(); i++) {
                            JSONObject bdgObtainJson = bdgObtainJsonArray.getJSONObject(i);
                            bdgObtainJson.getString("bdgNo");
                            PopupBadgeObtainFragment.newInstance(bdgObtainJson.getString("bdgNm"),
                                    bdgObtainJson.getString("bdgObtainWords"),
                                    bdgObtainJson.getString("bdgImgUrl"),
                                    bdgObtainJson.getString("bdgWords")
                            ).show(getSupportFragmentManager(), PopupBadgeObtainFragment.class.getSimpleName());
                        }
                    }
                } catch (JSONException e) {
                    // Any missing key or malformed JSON lands here; popups already created stay,
                    // and the profile refresh below still runs.
                    Toast.makeText(getBaseContext(), "badge error ", Toast.LENGTH_SHORT).show();
                }
            }
            // Skipped when the first profile request has not succeeded yet, since the adapter and
            // its fragments do not exist.
            if (mPagerAdapter != null) {
                ProfileApi.getInstance(this).getProflList(new Api.ApiHandler<ProfileList>() {

                    @Override
                    public void onApiSuccess(ProfileList result) {
                        // Hands the new data to the first page, whose fragment instance the
                        // adapter keeps so it can be reached here.
                        mPagerAdapter.getProfileFrg().refreshProfile(result);
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(UserProfileActivity.this, "프로필 가져오기 실패",Toast.LENGTH_SHORT).show();
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 사용자 프로필에 보여질 프래그먼트들을 관리
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        private ScrollTabHolder mListener;
        private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

        private ProfileList mProfile;

        private UserProfileFragment firstFragment;
        private UserProfileFriendsFragment secondFragment;
        private UserProfileBadgesFragment thirdFragment;

        /**
         * Builds all three fragments up front from the profile response, so profile must be
         * non-null; the friends and badges pages receive only its member number.
         */
        public PagerAdapter(FragmentManager fm, ProfileList profile) {
            super(fm);

            mScrollTabHolders = new SparseArrayCompat<>();
            this.mProfile = profile;

            //fragment 생성
           //기본 프로필 정보 프래그먼트
            firstFragment = UserProfileFragment.newInstance(mProfile);

            //친구 목록 프래그먼트
            secondFragment = UserProfileFriendsFragment.newInstance(mProfile.getMemNo());

            //회원 뱃지 프래그먼트
            thirdFragment = UserProfileBadgesFragment.newInstance(mProfile.getMemNo());

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the tab layout, so position must be below its tab count.
            return mProfileTabLayout.getTabAt(position).getText();
        }

        @Override
        public int getCount() {
            // The page count follows the tabs in the layout; with more than three tabs, getItem
            // returns null for the extra positions.
            return mProfileTabLayout.getTabCount();
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:
                    return firstFragment;
                case 1:
                    return secondFragment;
                case 2:
                    return thirdFragment;
                default:
                    break;
            }
            return null;
        }

        public UserProfileFragment getProfileFrg() {

            return firstFragment;
        }

        public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
            return mScrollTabHolders;
        }

    }

}
