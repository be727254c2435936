/*
 * Shows another member's story page: a profile header filled by one friend-info request, a block
 * or unblock option menu chosen from that response, and four tabs of fragments that all receive
 * the same member number. onCreate reads that number from the intent and closes the screen if it
 * is missing. Otherwise it sets up the title bar, header sizes, profile view, tab fonts and pager,
 * in that order. Relationship actions started from the header show a confirmation dialog, then
 * make an API call. Each successful call runs setProfileView again, so the header, block state and
 * option menu are rebuilt from fresh server data.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FamilyApi;
import com.belrelor.mls.api.impl.FriendApi;
import com.belrelor.mls.api.impl.MemberApi;
import com.belrelor.mls.api.model.FamilyCode;
import com.belrelor.mls.api.model.FriendList;
import com.belrelor.mls.api.model.GetFriendInfoResult;
import com.belrelor.mls.api.model.ProfileList;
import com.belrelor.mls.domain.model.OnResultListener;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.message.activity.SendActivity;
import com.belrelor.mls.message.model.SearchUserModel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonOptionTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.ScrollTabHolder;
import com.belrelor.mls.presentation.component.UserMyStoryProfileView;
import com.belrelor.mls.presentation.fragment.MyFamilyFragment;
import com.belrelor.mls.presentation.fragment.MyStoryFragment;
import com.belrelor.mls.presentation.fragment.PopupFriendManagement;
import com.belrelor.mls.presentation.fragment.PopupProfileView;
import com.belrelor.mls.presentation.fragment.SympathyFragment;
import com.belrelor.mls.presentation.fragment.UserStoryMovieFragment;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;
import com.belrelor.mls.util.TabUtils;
import com.belrelor.mls.util.widget.E_Font_Style;

import java.util.ArrayList;
import java.util.List;

public class UserMyStoryActivity extends SuperActivity {
    /**
     * Intent extra key for the member number to show; onCreate falls back to -1 when it is absent,
     * and any negative value ends the activity.
     */
    public static final String INTENT_USERID_KEY = "intent.value.userId";
    @BindView(R.id.pager)
    public PagingEnableViewPager mViewPager;
    @BindView(R.id.tabs)
    public TabLayout mSlidingTabLayout;
    @BindView(R.id.user_my_story_toobar)
    public CommonOptionTitlebar mTitleBar;
    @BindView(R.id.mystory_profile_view)
    public UserMyStoryProfileView mUserMyStoryProfileView;

    /**
     * Holds this activity itself, set in onCreate, so toasts inside anonymous API callbacks have a
     * context without writing UserMyStoryActivity.this.
     */
    private Context mContext;

    private PagerAdapter mPagerAdapter;
    /**
     * Member whose story is shown; fixed in onCreate and at least 0 past its check; passed to
     * every friend, family and block API call and to all four tab fragments when PagerAdapter is
     * built.
     */
    private int memNo;
    /**
     * Last profile received by setProfileView; replaced on each successful load, left unchanged
     * when a load fails or returns null.
     */
    private GetFriendInfoResult myStoryProfile;
    private AlertDialog userProfileDialog;
    private AlertDialog userFriendDialog;
    /**
     * Index of the tab last chosen by the user, set only in onTabSelected; it stays 0 until then,
     * so onActivityResult forwards results to the first tab's fragment.
     */
    private int mCurrentPositon;

    /**
     * Block record number used to lift a block, with -1 meaning there is none; only set to a real
     * value when the loaded profile is marked blocked, and optionUnBlock checks it before calling
     * unBlockUser.
     */
    private int blockNo = -1;
    /**
     * Header sizes in pixels, filled by initHeader from dimension resources.
     */
    private int mMinHeaderHeight;
    private int mHeaderHeight;
    private int mMinHeaderTranslation;
    /**
     * Request code for the own-profile screen; onActivityResult matches it to reload the header
     * instead of forwarding the result to a tab fragment.
     */
    private final int REQ_INTENT_MY_PROFILE = 3030;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_mystory);
        mContext = this;
        // Binding must come before the init calls below, because each of them uses a bound view.
        ButterKnife.bind(UserMyStoryActivity.this);

        // 다른 사람 프로파일 볼 때 넘어오는 회원 정보번호
        memNo = getIntent().getIntExtra(INTENT_USERID_KEY, -1);
        // 회원이 아닌 경우 종료
        if (memNo < 0) {
            Toast.makeText(mContext, "사용자 정보가 없습니다_test", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here stops the init calls, so no fragments or API requests are created for
            // the -1 member number.
            return;
        }

        // setProfileView runs after initTitleBar because its response replaces the title bar's
        // option menu; initViewPager runs last because its adapter builds the fragments from
        // memNo.
        initTitleBar();
        initHeader();
        setProfileView();
        initTabLayout();
        initViewPager();

    }

    private void initTitleBar() {
        mTitleBar.setBackGroundTransparent();
        mTitleBar.setTitle("");
        // Only the back button has behaviour; the end and inner button callbacks are left empty,
        // so tapping those buttons does nothing on this screen.
        mTitleBar.setTitleBarListener(new CommonOptionTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                UserMyStoryActivity.this.onBackPressed();
            }

            @Override
            public void onTitleEndBtnPressed() {

            }

            @Override
            public void onTitleInnerBtnPressed() {

            }
        });
    }

    /**
     * Installs a one-entry option menu, so position 0 is its only item. Login is checked when the
     * item is tapped, not when the menu is installed, so a logged-out user still sees the menu and
     * gets a toast instead of a dialog.
     */
    private void optionBlock() {
        List<String> toppings = new ArrayList<>();
        toppings.add(getString(R.string.user_block));
        mTitleBar.setOptionMenu(toppings, new CommonOptionTitlebar.OptionClickListener() {
            @Override
            public void onOptionClick(int position, String title) {
                if (!UserModel.getInstance().checkLogin()) {
                    Toast.makeText(UserMyStoryActivity.this.getBaseContext(), getString(R.string.profile_need_login), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (position == 0) {
                    new CommonDialog.Builder(UserMyStoryActivity.this)
                            .setMessage(getString(R.string.noti_user_block))
                            .setNegativeButton(getString(R.string.no), null)
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Blocks by member number; the dialog is dismissed right after
                                    // the request is started, and the result arrives later in
                                    // blockUser's handler.
                                    blockUser(memNo);
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Same one-entry menu shape as optionBlock, but confirming lifts the block by blockNo, the
     * block record number taken from the profile, not by memNo.
     */
    private void optionUnBlock() {
        List<String> toppings = new ArrayList<>();
        toppings.add(getString(R.string.profile_friend_radio_bann_cancel));
        mTitleBar.setOptionMenu(toppings, new CommonOptionTitlebar.OptionClickListener() {
            @Override
            public void onOptionClick(int position, String title) {
                if (!UserModel.getInstance().checkLogin()) {
                    Toast.makeText(UserMyStoryActivity.this.getBaseContext(), getString(R.string.profile_need_login), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (position == 0) {
                    new CommonDialog.Builder(UserMyStoryActivity.this)
                            .setMessage(getString(R.string.noti_user_cancel_block))
                            .setNegativeButton(getString(R.string.no), null)
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // When blockNo is still -1, confirming only closes the dialog
                                    // and no request is sent.
                                    if (blockNo != -1) unBlockUser(blockNo);
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Converts the two header dimensions to pixels; the translation is the negated small height,
     * for example 120 px gives -120.
     */
    private void initHeader() {
        mMinHeaderHeight = getResources().getDimensionPixelSize(R.dimen.mystory_header_diff_tab_height);
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.mystory_header_height);
        mMinHeaderTranslation = -mMinHeaderHeight;
    }

    /**
     * On success the toast is shown and setProfileView reloads the profile; the reloaded intercept
     * flag then switches the option menu to the unblock entry.
     */
    private void blockUser(int memberNo) {
        MemberApi.getInstance(this).setMemberIntrcp(memberNo, new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean pNote) {
                Toast.makeText(UserMyStoryActivity.this, getString(R.string.noti_user_block_success), Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                // Shows no message of its own and returns false, whereas the handlers here that
                // toast their own error return true.
                return false;
            }
        });
    }

    /**
     * Mirror of blockUser: after success the reload finds the member unblocked, resets blockNo to
     * -1 and installs the block menu again.
     */
    private void unBlockUser(int memberNo) {
        MemberApi.getInstance(this).rmvMemberIntrcp(memberNo, new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean pNote) {
                Toast.makeText(UserMyStoryActivity.this, getString(R.string.noti_user_cancel_block_success), Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                return false;
            }
        });
    }

    //--- 친구 신청 OK Dialog
    private void addFriendDialog() {
        // The isFinishing check keeps a dialog from being shown on an activity that is already
        // closing; confirming calls addFriendRequest, which checks login again.
        String strMessage = getResources().getString(R.string.profile_friend_add_dialog);
        if (!isFinishing()) {
            new CommonDialog.Builder(this)
                    .setMessage(strMessage)
                    .setNegativeButton(getString(R.string.no), null)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addFriendRequest();
                        }
                    }).show();
        }
    }

    //--- 가족 신청 OK Dialog
    private void addFamilyDialog(final String code) {
        // The code is the relation code id chosen in the management popup, passed unchanged to
        // addFamilyRequest when confirmed.
        String message = getResources().getString(R.string.profile_family_add_dialog);
        if (!isFinishing()) {
            new CommonDialog.Builder(this)
                    .setMessage(message)
                    .setNegativeButton(getString(R.string.no), null)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addFamilyRequest(code);
                        }
                    }).show();
        }
    }

    //--- 가족 관계 변경 OK Dialog
    private void changeFamilyDialog(final FamilyCode code) {
        // Builds the message by replacing the literal "%1$s" placeholder with the relation's
        // display name, instead of formatting with getString arguments; for text "... %1$s ..."
        // and name X the dialog reads "... X ...". Only the code id is sent later.
        String message = getResources().getString(R.string.profile_family_change_dialog).replace("%1$s", code.getCodeNm());
        if (!isFinishing()) {
            new CommonDialog.Builder(this)
                    .setMessage(message)
                    .setNegativeButton(getString(R.string.no), null)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeFamilyRequest(code);
                        }
                    }).show();
        }
    }

    private void relationsDialog(final GetFriendInfoResult pProfile) {
        String message = "";
        // The request state is read once into a final local, so the confirm button acts on the
        // same state the message described, even if setProfileView replaces myStoryProfile while
        // the dialog is open.
        final int requstTp = pProfile.getRequstTp();
        // Values 1–3 are friend states and 5–7 family states; any other value, such as 0 or 4,
        // leaves the message empty, and the dialog still appears but its confirm button does
        // nothing.
        switch (requstTp) {
            //친구---------------------------------------------------------
            case 1:   //친구삭제 요청 Dialog
                message = getResources().getString(R.string.profile_friend_del_dialog);
                break;
            case 2:   //친구신청 취소 요청 Dialog
                message = getResources().getString(R.string.profile_friend_cancel_dialog);
                break;
            case 3:   //친구요청 수락 요청 Dialog
                message = getResources().getString(R.string.profile_friend_agree_dialog);
                break;
            //가족--------------------------------------------------------
            case 5:   //가족삭제 요청 Dialog
                message = getResources().getString(R.string.profile_family_del_dialog);
                break;
            case 6:   //가족신청 취소 요청 Dialog
                message = getResources().getString(R.string.profile_family_cancel_dialog);
                break;
            case 7:   //가족요청 수락 요청 Dialog
                message = getResources().getString(R.string.profile_family_agree_dialog);
                break;
        }

        new CommonDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton(getString(R.string.no), null)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Handles the same state values as the message switch above, one action
                        // per case.
                        switch (requstTp) {
                            //친구-----------------------------------
                            case 1:   //친구삭제 요청
                                delFriendRequest();
                                break;
                            case 2:   //친구신청 취소 요청
                                cancelFriendRequest();
                                break;
                            case 3: {  //친구요청 수락 요청
                                agreeFriendRequest(pProfile);
                                break;
                            }
                            //가족------------------------------------
                            case 5:   //가족삭제 요청
                                delFamilyRequest();
                                break;
                            case 6:   //가족신청 취소 요청
                                cancelFamilyRequest();
                                break;
                            case 7: {  //가족요청 수락 요청
                                agreeFamilyRequest(pProfile);
                                break;
                            }
                        }
                    }
                }).show();
    }

    /**
     * 프로필 설정
     */
    private void setProfileView() {
        // The listener is registered again on every call, and every successful action calls this
        // method, so header taps always go through the current handlers.
        mUserMyStoryProfileView.setOnItemClickLisener(new UserMyStoryProfileView.OnItemClickLisener() {
            @Override
            public void addFriend(final GetFriendInfoResult pProfile) {
                // States 0, 1 and 5 open the management popup, which offers choices; every other
                // state skips the popup and goes straight to the single-action confirmation
                // dialog.
                if (pProfile.getRequstTp() == 0
                        || pProfile.getRequstTp() == 1
                        || pProfile.getRequstTp() == 5) {
                    PopupFriendManagement dialog = PopupFriendManagement.newInstance(pProfile.getRequstTp(), memNo);
                    dialog.setCompleteListener(new PopupFriendManagement.CompleteListener() {
                        @Override
                        public void onComplete(int result, FamilyCode code) {
                            // Popup result codes are handled one by one and any other result is
                            // ignored; result 13 sends the same profile to relationsDialog, where
                            // state 1 becomes a friend delete and 5 a family delete.
                            if (result == 11) { //친구신청
                                addFriendDialog();
                            } else if (result == 12) {  //가족신청
                                // Family requests send only the code id; the change path below
                                // passes the whole FamilyCode so its name can appear in the
                                // message.
                                addFamilyDialog(code.getCodeId());
                            } else if (result == 14) { //가족 변경 신청
                                changeFamilyDialog(code);
                            } else if (result == 13) { //가족 친구 취소신청
                                relationsDialog(pProfile);
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), PopupFriendManagement.TAG);
                } else {
                    relationsDialog(pProfile);
                }
            }

            @Override
            public void onPicture(String pictureUrl) {
                // A null or empty picture URL ignores the tap; the viewer's result callback does
                // nothing.
                if (pictureUrl != null && !pictureUrl.equals("")) {
                    PopupProfileView dialog = PopupProfileView.newInstance(pictureUrl);
                    dialog.setOnResultListenerListener(new OnResultListener<Boolean>() {
                        @Override
                        public void onResult(Boolean pResult) {
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "UserMyStoryActivity");
                }
            }

            @Override
            public void onProfile(boolean isMine, int memberNo) {
                // The own-profile screen is started for a result so that returning from it reloads
                // this header through onActivityResult. Another member's profile gets the number
                // from the view under the "value.memNo" extra, which may differ from memNo.
                if (isMine) {
                    Intent intent = new Intent(UserMyStoryActivity.this, MyProfileInfoActivity.class);
                    startActivityForResult(intent, REQ_INTENT_MY_PROFILE);
                } else {
                    Intent intent = new Intent(UserMyStoryActivity.this, UserProfileActivity.class);
                    intent.putExtra("value.memNo", memberNo);
                    startActivity(intent);

                }
            }

            @Override
            public void onMessage(GetFriendInfoResult pProfile) {
                // #Message No Member
                if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                    // A null or empty token is treated as not signed in, so the user is sent to
                    // the getting-started screen instead of the message composer.
                    startActivity(new Intent(UserMyStoryActivity.this, GettingStartedActivity.class));
                } else {

                    // Copies five profile fields into the model handed to SendActivity under the
                    // "userModel" extra, including the block record number and block flag.
                    SearchUserModel searchUserModel = new SearchUserModel();
                    searchUserModel.setImgUrl(pProfile.getImgUrl());
                    searchUserModel.setMemNo(pProfile.getMemNo());
                    searchUserModel.setNickname(pProfile.getNickname());
                    // 차단 번호 인덱스
                    searchUserModel.setIntrcpNo(pProfile.getIntrcpNo());
                    // 차단 여부
                    searchUserModel.setIntrcpYn(pProfile.getIntrcpYn());

                    UserMyStoryActivity activity = UserMyStoryActivity.this;
                    Intent intent = new Intent(UserMyStoryActivity.this, SendActivity.class);
                    intent.putExtra("userModel", searchUserModel);
                    activity.startActivity(intent);
                }
            }
        });

        // The loading dialog shown here is hidden in both callbacks; a null profile counts as a
        // failure and keeps the previous profile and header data.
        showLoadingDialog(null);
        FriendApi.getInstance(this).getFriendInfo(memNo, new Api.ApiHandler<GetFriendInfoResult>() {

            @Override
            public void onApiSuccess(GetFriendInfoResult pProfile) {
                hideLoadingDialog();
                if (pProfile == null) {
                    Toast.makeText(mContext, "프로필 가져오기 실패", Toast.LENGTH_SHORT).show();
                    return;
                }

                myStoryProfile = pProfile;

                // Self is checked first, so one's own page never gets a block option even if the
                // intercept flag is set. For example selfYn "N", intrcpYn "Y" and intrcpNo 42 give
                // blockNo 42 and the unblock menu; selfYn "N" with intrcpYn "N" resets blockNo to
                // -1 and installs the block menu.
                if ("Y".equals(myStoryProfile.getSelfYn())) {
                    mTitleBar.hideOption();
                    blockNo = -1;
                } else if ("Y".equals(myStoryProfile.getIntrcpYn())) {
                    blockNo = myStoryProfile.getIntrcpNo();
                    optionUnBlock();
                } else {
                    blockNo = -1;
                    optionBlock();
                }
                // The view gets the data after the menu and blockNo are updated, so both reflect
                // the same response.
                mUserMyStoryProfileView.setData(pProfile);
            }

            @Override
            public boolean onApiError(Exception pException) {
                hideLoadingDialog();
                Toast.makeText(mContext, "프로필 가져오기 실패", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    //--- 친구신청
    private void addFriendRequest() {
        // Login is checked before the loading dialog is shown, so a logged-out user never gets a
        // dialog left on screen; the request sends memNo with the literal type "A".
        if (!UserModel.getInstance().checkLogin()) {
            Toast.makeText(UserMyStoryActivity.this, getResources().getString(R.string.profile_need_login), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog(null);
        FriendApi.getInstance(this).setFriendReqstInfo(memNo, "A", new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                hideLoadingDialog();
                Toast.makeText(mContext, "친구신청이 완료 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                hideLoadingDialog();
                Toast.makeText(mContext, "Error - setFriendReqstInfo()", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    //--- 친구 삭제
    private void delFriendRequest() {
        // No login check here; this is reached only from the state 1 confirmation in
        // relationsDialog. Success reloads the profile, which changes the state the header shows.
        showLoadingDialog(null);
        FriendApi.getInstance(this).setFriendDelInfo(memNo, new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                hideLoadingDialog();
                Toast.makeText(mContext, "친구 끊기가 완료 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                hideLoadingDialog();
                Toast.makeText(mContext, "Error - setFriendDelInfo()", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    //--- 친구 신청 취소
    private void cancelFriendRequest() {
        // Reached from the state 2 confirmation; same loading, toast and reload pattern as the
        // other friend calls.
        showLoadingDialog(null);
        FriendApi.getInstance(this).setFriendReqstCancle(memNo, new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                hideLoadingDialog();
                Toast.makeText(mContext, "친구 요청이 취소 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                hideLoadingDialog();
                Toast.makeText(mContext, "Error - setFriendReqstCancle()", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    //--- 친구 요청 수락
    public void agreeFriendRequest(GetFriendInfoResult pProfile) {
        // Accepting sends the pending request number from the profile together with the profile's
        // member number and "Y"; unlike the requests above, no loading dialog is shown.
        FriendApi.getInstance(this).setFriendAgrYnInfo(pProfile.getRelateRequstNo(), pProfile.getMemNo(), "Y", new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                Toast.makeText(UserMyStoryActivity.this, "친구 수락이 완료 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                Toast.makeText(UserMyStoryActivity.this, "friendReqAgreed error", Toast.LENGTH_SHORT).show();
                return true;
            }

        });
    }

    //--- 친구 요청 거절
    public void refuseFriendRequest(GetFriendInfoResult pProfile) {
        // Refusing sends the same request number but -1 as member number and "N"; its error
        // handler only prints the stack trace and shows no toast.
        FriendApi.getInstance(this).setFriendAgrYnInfo(pProfile.getRelateRequstNo(), -1, "N", new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                Toast.makeText(UserMyStoryActivity.this, "친구 요청이 거절 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                pException.printStackTrace();
                return true;
            }

        });
    }

    //--- 가족신청
    private void addFamilyRequest(String code) {
        // Login is checked before the loading dialog; the family code id from the popup is sent
        // with memNo.
        if (!UserModel.getInstance().checkLogin()) {
            Toast.makeText(this, getResources().getString(R.string.profile_need_login), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog(null);
        FamilyApi.getInstance(this).setFamilyReqstInfo(memNo, code, new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                hideLoadingDialog();
                Toast.makeText(mContext, "가족신청이 완료 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                hideLoadingDialog();
                Toast.makeText(mContext, "Error - setFriendReqstInfo()", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    //--- 가족 삭제
    private void delFamilyRequest() {
        // Reached from the state 5 confirmation; success reloads the profile so the header drops
        // the family relation.
        showLoadingDialog(null);
        FamilyApi.getInstance(this).setFamilyDelInfo(memNo, new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                hideLoadingDialog();
                Toast.makeText(mContext, "가족 끊기가 완료 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                hideLoadingDialog();
                Toast.makeText(mContext, "Error - setFriendDelInfo()", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    //--- 가족 신청 취소
    private void cancelFamilyRequest() {
        // Reached from the state 6 confirmation; same pattern as cancelFriendRequest but through
        // the family API.
        showLoadingDialog(null);
        FamilyApi.getInstance(this).setFamilyReqstCancle(memNo, new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                hideLoadingDialog();
                Toast.makeText(mContext, "가족 요청이 취소 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                hideLoadingDialog();
                Toast.makeText(mContext, "Error - setFriendReqstCancle()", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    //--- 가족 요청 수락
    public void agreeFamilyRequest(GetFriendInfoResult pProfile) {
        // Accepts by the pending request number alone; no member number is sent and no loading
        // dialog is shown.
        FamilyApi.getInstance(this).setFamilyAgrYnInfo(pProfile.getRelateRequstNo(), "Y", new Api.ApiHandler<Boolean>() {

            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                Toast.makeText(UserMyStoryActivity.this, "가족 수락이 완료 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                Toast.makeText(UserMyStoryActivity.this, "friendReqAgreed error", Toast.LENGTH_SHORT).show();
                return true;
            }

        });
    }

    //--- 가족 변경
    public void changeFamilyRequest(FamilyCode code) {
        // Sends memNo and the new code id; the code's display name is used only in the
        // confirmation message.
        FamilyApi.getInstance(this).setFamilyUpdinfo(memNo, code.getCodeId(), new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean pIsSuccess) {
                Toast.makeText(UserMyStoryActivity.this, "가족 변경이 완료 되었습니다.", Toast.LENGTH_SHORT).show();
                setProfileView();
            }

            @Override
            public boolean onApiError(Exception pException) {
                Toast.makeText(UserMyStoryActivity.this, "friendReqAgreed error", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    private void initTabLayout() {
        // Sets the tab labels' font through the shared tab helper; the tabs themselves come from
        // the pager adapter's titles.
        TabUtils.setTabTextFont(this, mSlidingTabLayout, E_Font_Style.NOTO_M);
    }

    /**
     * 뷰페이저 초기화
     */
    private void initViewPager() {
        // Swiping is turned off, so tab taps are the only way to change page; the page-change
        // listener keeps the tab indicator in step with setCurrentItem.
        mViewPager.setPagingDisabled();
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mSlidingTabLayout));

        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Besides moving the pager, each selection records the index and asks that tab's
                // fragment to refresh with updateData(null). getItem returns the adapter's own
                // four fragment fields, so each call reaches the same instances.
                mViewPager.setCurrentItem(tab.getPosition());
                mCurrentPositon = tab.getPosition();
                Fragment f = mPagerAdapter.getItem(mCurrentPositon);
                if (f instanceof MyStoryFragment) {
                    ((MyStoryFragment) f).updateData(null);
                } else if (f instanceof MyFamilyFragment) {
                    ((MyFamilyFragment) f).updateData(null);
                } else if (f instanceof SympathyFragment) {
                    ((SympathyFragment) f).updateData(null);
                } else if (f instanceof UserStoryMovieFragment) {
                    ((UserStoryMovieFragment) f).updateData(null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        Log.d("CLINFO", "BBBBBB");
        // Refreshes the pager once, after the adapter and both listeners are attached.
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 유저프로필 팝업 표시
     */
    private void showUserProfileDialog(ProfileList profileList) {
        // Builds one row per profile field that has a value, skips the rest, and puts a divider
        // between rows. A birthday with 8 digits is cut to its first four, for example 19850312
        // becomes "1985"; other lengths are shown whole.
        int birthdy = profileList.getBrthdy();
        String job = profileList.getJob();
        List<ProfileList.ProfileAcdmc> profileAcdmcList = profileList.getProfileAcdmcList();
        List<ProfileList.ProfileHobby> profileHobbyList = profileList.getProfileHobbyList();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dlg_user_profile_body, null);
        MLTextView mtvClose = (MLTextView) dialogView.findViewById(R.id.mtv_close);

        // The dialog is kept in a field so the close button's listener can dismiss it later.
        userProfileDialog = dialogBuilder.create();
        userProfileDialog.setView(dialogView);

        LinearLayout llvListDialog = (LinearLayout) dialogView.findViewById(R.id.llv_list_dialog);
        List<View> listDialogLayout = new ArrayList<View>();
        View listDialog = null;

        MLTextView mtvTitle = null;
        MLTextView mtvContent = null;

        if (birthdy > 0) {
            listDialog = LayoutInflater.from(this).inflate(R.layout.dlg_user_profile_body_item, null);
            mtvTitle = (MLTextView) listDialog.findViewById(R.id.mtv_title);
            mtvContent = (MLTextView) listDialog.findViewById(R.id.mtv_content);

            String birth = String.valueOf(birthdy);
            if (birth.length() == 8) {
                birth = birth.substring(0, 4);
            }

            mtvTitle.setText(getString(R.string.profile_birth));
            mtvContent.setText(getString(R.string.profile_birth_sub).replace("%1$s", birth));
            listDialogLayout.add(listDialog);
        }

        if (!TextUtils.isEmpty(job)) {
            listDialog = LayoutInflater.from(this).inflate(R.layout.dlg_user_profile_body_item, null);
            mtvTitle = (MLTextView) listDialog.findViewById(R.id.mtv_title);
            mtvContent = (MLTextView) listDialog.findViewById(R.id.mtv_content);

            mtvTitle.setText(getString(R.string.profile_job));
            mtvContent.setText(job);
            listDialogLayout.add(listDialog);
        }

        if (profileAcdmcList != null && profileAcdmcList.size() > 0) {
            listDialog = LayoutInflater.from(this).inflate(R.layout.dlg_user_profile_body_item, null);
            mtvTitle = (MLTextView) listDialog.findViewById(R.id.mtv_title);
            mtvContent = (MLTextView) listDialog.findViewById(R.id.mtv_content);

            String acdmc = getString(R.string.profile_graduation);
            String schulNm = "";
            // Each school name gets the graduation text appended, with a newline between entries
            // but none after the last; two schools A and B give "A<graduation>\nB<graduation>".
            for (int i = 0; i < profileAcdmcList.size(); i++) {
                if (i < profileAcdmcList.size() - 1) {
                    schulNm += profileAcdmcList.get(i).getSchulNm() + acdmc + "\n";
                } else {
                    schulNm += profileAcdmcList.get(i).getSchulNm() + acdmc;
                }
            }

            mtvTitle.setText(getString(R.string.profile_school));
            mtvContent.setText(schulNm);
            listDialogLayout.add(listDialog);
        }

        if (profileHobbyList != null && profileHobbyList.size() > 0) {
            listDialog = LayoutInflater.from(this).inflate(R.layout.dlg_user_profile_body_item, null);
            mtvTitle = (MLTextView) listDialog.findViewById(R.id.mtv_title);
            mtvContent = (MLTextView) listDialog.findViewById(R.id.mtv_content);

            String hobbyNm = "";
            // Hobby names are joined the same way, newline between entries and none trailing.
            for (int i = 0; i < profileHobbyList.size(); i++) {
                if (i < profileHobbyList.size() - 1) {
                    hobbyNm += profileHobbyList.get(i).getHobbyNm() + "\n";
                } else {
                    hobbyNm += profileHobbyList.get(i).getHobbyNm();
                }
            }

            mtvTitle.setText(getString(R.string.profile_hobby));
            mtvContent.setText(hobbyNm);
            listDialogLayout.add(listDialog);
        }

        // One dp converted to pixels for divider height; at density 3.0 this gives 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for (int i = 0; i < listDialogLayout.size(); i++) {
            llvListDialog.addView(listDialogLayout.get(i));

            // Dividers go only between rows, so three rows get two dividers and a single row gets
            // none.
            if (i < listDialogLayout.size() - 1) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setBackgroundColor(getResources().getColor(R.color.basic_gray_4));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
                lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
                llvListDialog.addView(linearLayout, lp);
            }
        }

        // Closing goes through the stored field; the null check covers a click before the dialog
        // is assigned.
        mtvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userProfileDialog != null) {
                    userProfileDialog.dismiss();
                }
            }
        });

        userProfileDialog.show();
    }

    /**
     * 함께하는 친구들 팝업 표시
     */
    private void showUserFriendDialog(FriendList friendList) {
        // Builds one row per friend showing the nickname, with dividers between rows; a null or
        // empty list shows the dialog with no rows.
        List<FriendList.Friend> friends = friendList.getListData();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dlg_user_friend_body, null);
        MLTextView mtvClose = (MLTextView) dialogView.findViewById(R.id.mtv_close);

        userFriendDialog = dialogBuilder.create();
        userFriendDialog.setView(dialogView);

        LinearLayout llvListDialog = (LinearLayout) dialogView.findViewById(R.id.llv_list_dialog);
        View listDialog = null;

        ImageView ivProfile = null;
        MLTextView mtvContent = null;

        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        if (friends != null && friends.size() > 0) {
            for (int i = 0; i < friends.size(); i++) {
                listDialog = LayoutInflater.from(this).inflate(R.layout.dlg_user_friend_body_item, null);
                ivProfile = (ImageView) listDialog.findViewById(R.id.iv_profile);
                mtvContent = (MLTextView) listDialog.findViewById(R.id.mtv_content);

                // Every row loads this same fixed URL, circle-cropped by Glide, rather than a
                // value from the friend entry.
                String imgUrl = "http://images.example/sample/profile_sample.jpg";
                Glide.with(this).load(imgUrl).apply(RequestOptions.circleCropTransform()).into(ivProfile);
                mtvContent.setText(friends.get(i).getNickName());
                llvListDialog.addView(listDialog);

                if (i < friends.size() - 1) {
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.basic_gray_4));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
                    lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
                    llvListDialog.addView(linearLayout, lp);
                }
            }
        }


        // Dismisses through the userFriendDialog field, set when the dialog was created above.
        mtvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userFriendDialog != null) {
                    userFriendDialog.dismiss();
                }
            }
        });

        userFriendDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The own-profile result reloads the header. Every other result goes to the fragment of
        // the last selected tab; mCurrentPositon only takes tab indexes 0–3, so getItem returns a
        // fragment.
        if (requestCode == REQ_INTENT_MY_PROFILE) {
            setProfileView();
        } else {
            Fragment f = mPagerAdapter.getItem(mCurrentPositon);
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Supplies four pages, with titles and fragments fixed when the adapter is constructed. Field
     * initializers run inside the constructor, after memNo was set in onCreate, so all four
     * fragments get the member's number; only the family fragment gets true as its flag.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles come from the outer activity's getString, so the adapter must be built after the
         * activity has its resources, as initViewPager does.
         */
        private final String[] TITLES = {getString(R.string.mystory), getString(R.string.tab_family), getString(R.string.identify_story), getString(R.string.tab_my_movie)};
        /**
         * Created empty in the constructor; nothing in the shown methods adds to it or reads it.
         */
        private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

        Fragment myStoryFragment = MyStoryFragment.getInstance(memNo, false);
        Fragment myFamilyFragment = MyFamilyFragment.getInstance(memNo, true);
        Fragment sympathyStoryFragment = SympathyFragment.getInstance(memNo, false);
        Fragment userStoryFragment = UserStoryMovieFragment.newInstance(memNo);

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position must be 0–3, matching TITLES; a larger index would throw
            // ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // Page count follows the title array, four pages, and matches the four cases in
            // getItem.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance for a position every time; a position outside 0–3 returns
            // null.
            switch (position) {
                case 0:
                    return myStoryFragment;
                case 1:
                    return myFamilyFragment;
                case 2:
                    return sympathyStoryFragment;
                case 3:
                    return userStoryFragment;
                default:
                    break;
            }
            return null;
        }
    }
}
