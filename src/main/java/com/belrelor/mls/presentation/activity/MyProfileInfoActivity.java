/*
 * Builds the screen where a user views and edits their own profile. On creation it fires three
 * independent ProfileApi requests, whose results fill the header view, the account-details list
 * and the job, school and hobby list. Edits happen in other activities or popups. Each return path
 * re-runs only the request for the part it changed, routed by request code in onActivityResult. A
 * new photo goes through a chain of steps: gallery pick, then CropActivity, then a file upload
 * whose returned URL is sent to the profile API before the header shows it. The last loaded
 * Profile is kept in mProfile and seeds the name and introduction popups.
 */
package com.belrelor.mls.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.ProfileApi;
import com.belrelor.mls.api.impl.UploadApi;
import com.belrelor.mls.api.model.Profile;
import com.belrelor.mls.api.model.ProfileList;
import com.belrelor.mls.domain.entity.MoreAccount;
import com.belrelor.mls.domain.entity.ProfileImage;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.MyProfileView;
import com.belrelor.mls.presentation.fragment.PopupBadgeObtainFragment;
import com.belrelor.mls.presentation.fragment.PopupIntroduction;
import com.belrelor.mls.presentation.fragment.PopupLeaveAccountFragment;
import com.belrelor.mls.presentation.fragment.PopupNameChange;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends TemplateCollapsingToolbarActivity, which provides showLoadingDialog and
 * hideLoadingDialog. The annotated view fields are injected by ButterKnife, so they stay null
 * until bind runs in onCreate.
 */
public class MyProfileInfoActivity extends TemplateCollapsingToolbarActivity {
    /**
     * Used both as the log tag and as the fragment tag for the leave, name and introduction
     * popups.
     */
    private static final String TAG = MyProfileInfoActivity.class.getSimpleName();

    @BindView(R.id.commonToolbar)
    public CommonTextbtnTitleBar commonToolbar;
    @BindView(R.id.myprofile_view)
    public MyProfileView mMyProfileView;

    /**
     * Request codes for startActivityForResult and for the permission request. onActivityResult
     * and onRequestPermissionsResult branch on these values, so each must stay distinct from the
     * others, including REQ_IMAGE_CROP.
     */
    private final int REQ_INTENT_PROFILE_IMG = 2201;
    private final int REQ_INTENT_PROFILE = 2202;
    private final int REQ_INTENT_MEMBER_INFO = 2203;
    private final int REQUEST_PERMISSION_PICK_IMAGE = 1012;

    /**
     * Request code for the CropActivity round trip. Unlike the other codes it is public and
     * static, so it can be read without an instance.
     */
    public static final int REQ_IMAGE_CROP = 1200;

    private Context mContext;
    /**
     * Latest profile from requestProfileView, or null before the first load or after a null
     * response. While it is null, nameEdit and descEdit do nothing.
     */
    private Profile mProfile;

    @OnClick(R.id.btn_go_myinfo)
    public void myInfoMod() {
        // Started for a result so that returning, with any result code, lands in the
        // REQ_INTENT_MEMBER_INFO branch and reloads the account details.
        Intent intent = new Intent(mContext, MyInfoActivity.class);
        startActivityForResult(intent, REQ_INTENT_MEMBER_INFO);
    }

    @OnClick(R.id.btn_go_profile)
    public void profileMod() {

        // Defaults to empty, so a missing user or notification config does not count as refusal;
        // only the exact value N blocks editing.
        String strPrivateCollectYn = "";
        if (UserModel.getInstance().getUserInfo() != null && UserModel.getInstance().getUserInfo().getNotiConfInfo() != null) {
            strPrivateCollectYn = UserModel.getInstance().getUserInfo().getNotiConfInfo().getPrivateCollectYn();
        }

        if (strPrivateCollectYn.equals("N")) {
            // With collection refused, the editor is not opened. Dismissing the dialog, whether by
            // the button or otherwise, opens SettingsActivity.
            new CommonDialog.Builder(MyProfileInfoActivity.this)
                    .setMessage(getString(R.string.profile_agree_privacy))
                    .setPositiveButton(R.string.confirm, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Intent intent = new Intent(mContext, SettingsActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }

        // The editor may return a badge JSON extra, which the REQ_INTENT_PROFILE branch of
        // onActivityResult turns into popups before reloading the profile list.
        Intent intent = new Intent(mContext, EditProfileDetailActivity.class);
        startActivityForResult(intent, REQ_INTENT_PROFILE);
    }

    @OnClick(R.id.btn_leave)
    public void leave() {
        // Shows the account-leave popup; nothing on this screen waits for its outcome.
        PopupLeaveAccountFragment fragment = new PopupLeaveAccountFragment();
        fragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_info);
        // Must run before any use of commonToolbar or mMyProfileView, because both are null until
        // bound.
        ButterKnife.bind(this);

        // Kept as the Context for intents, inflation and toasts inside the anonymous callbacks
        // below.
        mContext = this;

        mMyProfileView.setOnItemClickLisener(new MyProfileView.OnItemClickLisener() {
            @Override
            public void onPicture() {
                // Both storage permissions must already be granted to open the gallery directly.
                // Otherwise both are requested together and the flow resumes in
                // onRequestPermissionsResult.
                boolean hasStoragePermission = (PackageManager.PERMISSION_GRANTED == CommonUtil.checkSelfPermission(MyProfileInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                boolean hasStoragePermission2 = (PackageManager.PERMISSION_GRANTED == CommonUtil.checkSelfPermission(MyProfileInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE));
                if (hasStoragePermission && hasStoragePermission2) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // Picks from the shared external image collection; the chosen content URI
                    // comes back in the REQ_INTENT_PROFILE_IMG result.
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQ_INTENT_PROFILE_IMG);

                } else {
                    ActivityCompat.requestPermissions(MyProfileInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_PICK_IMAGE);
                }
            }

            @Override
            public void onModInfo() {
                nameEdit();
            }

            @Override
            public void onDescEdit() {
                descEdit();
            }
        });

        commonToolbar.setTitleBarListener(new CommonTextbtnTitleBar.TextbtnTitlebarListener() {
            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleEndTextPressed() {
                // The end text of the title bar opens MyProfileFredSearchActivity without waiting
                // for a result.
                startActivity(new Intent(MyProfileInfoActivity.this, MyProfileFredSearchActivity.class));
            }

            // The inner text of the title bar has no action on this screen.
            @Override
            public void onTitleInnerTextPressed() {

            }
        });

        // The three requests run independently and may finish in any order. Each writes only its
        // own area of the screen, so no ordering between them is needed.
        requestProfileView();
        requestMyInfo();
        requestProfileList();
    }

    @Override
    public void onRequestPermissionsResult(int _RequestCode, String[] _Permissions, int[] _GrantReults) {
        switch (_RequestCode) {
            case REQUEST_PERMISSION_PICK_IMAGE: {
                // Only the first grant result is checked, which is the write permission because it
                // was requested first. A denial, or an empty result array such as an interrupted
                // request gives, shows the app-settings dialog instead of the picker.
                if (_GrantReults != null && _GrantReults.length > 0 && _GrantReults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQ_INTENT_PROFILE_IMG);
                } else {
                    CommonUtil.showAppSettingDialog(this);
                }
                break;
            }
            default: {
                // Any other request code is passed to the superclass unchanged.
                super.onRequestPermissionsResult(_RequestCode, _Permissions, _GrantReults);
                break;
            }
        }
    }

    /**
     * Loads job, schools and hobbies; this also runs again after the profile editor returns. Both
     * outcomes hide the loading dialog, and on error the list keeps whatever rows it already
     * showed.
     */
    private void requestProfileList() {
        ProfileApi.getInstance(this).getProflList(new Api.ApiHandler<ProfileList>() {
            @Override
            public void onApiSuccess(ProfileList response) {
                setProfileList(response);
                hideLoadingDialog();
            }

            @Override
            public boolean onApiError(Exception error) {
                hideLoadingDialog();
                return true;
            }
        });
    }

    /**
     * Loads name, email, phone and birthday for the account list; a null success response leaves
     * the list unchanged. Unlike the other handlers, its error callback returns false; what that
     * flag controls is decided by Api.ApiHandler.
     */
    private void requestMyInfo() {
        ProfileApi.getInstance(this).getMemberInfo(new Api.ApiHandler<MoreAccount>() {
            @Override
            public void onApiSuccess(MoreAccount response) {
                hideLoadingDialog();

                if (response != null) {
                    setMyInfo(response);
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoadingDialog();

                return false;
            }
        });
    }

    /**
     * Loads the profile shown in the header. It is called at startup and again after each name or
     * introduction edit completes.
     */
    private void requestProfileView() {
        ProfileApi.getInstance(this).getMystoryProfl(new Api.ApiHandler<Profile>() {
            @Override
            public void onApiSuccess(Profile response) {

                // Stored before the null check, so a null response also clears mProfile and stops
                // the edit popups from opening.
                mProfile = response;
                if (response != null) {

                    if (!TextUtils.isEmpty(response.getIntrcnSntnc())) {
                        String intrcnSntnc = response.getIntrcnSntnc();
                    }

                    mMyProfileView.setData(response);
                } else {
                    // A null profile for a logged-in user is handled as a broken session: a toast
                    // is shown, the stored API token and SNS key are blanked if set, the user is
                    // deleted and HomeActivity replaces this screen. For a user who is not logged
                    // in, nothing happens.
                    if (UserModel.getInstance().checkLogin()) {
                        Toast.makeText(mContext, "사용자 세션에 오류가 발생하여 강제 로그아웃 합니다.", Toast.LENGTH_SHORT).show();
                        if (PreferenceUtil.getAPiToken() != null && !PreferenceUtil.getAPiToken().isEmpty()) {
                            PreferenceUtil.setApiToken("");
                        }

                        if (PreferenceUtil.getSnsKey() != null && !PreferenceUtil.getSnsKey().isEmpty()) {
                            PreferenceUtil.setSnsKey("");
                        }
                        UserModel.getInstance().deleteUser();
                        // Removes this screen so that going back from HomeActivity does not return
                        // to a profile with no user.
                        finish();
                        startActivity(new Intent(mContext, HomeActivity.class));
                    }
                }
            }

            @Override
            public boolean onApiError(Exception error) {
                // On failure only a toast is shown, and mProfile keeps its previous value.
                Toast.makeText(mContext, "프로필 가져오기 실패", Toast.LENGTH_SHORT).show();

                return true;
            }
        });
    }

    /**
     * The popup is seeded with the current introduction text. When it completes, the whole profile
     * is reloaded so the header shows the saved text.
     */
    private void descEdit() {
        if (mProfile != null) {
            PopupIntroduction dialog = PopupIntroduction.newInstance(mProfile.getIntrcnSntnc());
            dialog.setCompleteListener(new PopupIntroduction.CompleteListener() {
                @Override
                public void onComplete() {
                    requestProfileView();
                }
            });
            dialog.show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Works like descEdit, but seeds the popup with the current nickname.
     */
    private void nameEdit() {
        if (mProfile != null) {
            PopupNameChange dialog = PopupNameChange.newInstance(mProfile.getNickname());
            dialog.setCompleteListener(new PopupNameChange.CompleteListener() {
                @Override
                public void onComplete() {
                    requestProfileView();
                }
            });
            dialog.show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Second step of a photo change: it registers the uploaded image URL on the profile. The
     * loading dialog hidden after the file upload is shown again for this call.
     */
    private void setProfileImage(String url) {

        showLoadingDialog(null);
        ProfileApi.getInstance(this).modProflImgUrlInfo(url, new Api.ApiHandler<ProfileImage>() {
            @Override
            public void onApiSuccess(ProfileImage response) {
                hideLoadingDialog();

                // Shows the URL returned by this call rather than the one that was sent.
                mMyProfileView.setProfileImage(response.getImageUrl());
            }

            @Override
            public boolean onApiError(Exception error) {
                hideLoadingDialog();
                Toast.makeText(MyProfileInfoActivity.this, "사진 업로드 실패!", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /**
     * Rebuilds the account-details list from a MoreAccount. It runs on first load and again after
     * MyInfoActivity returns.
     */
    private void setMyInfo(MoreAccount info) {
        String name = info.getName();
        String email = info.getEmail();
        String hp = info.getHp();
        String brthdy = info.getBrthdy();

        ArrayList<View> items = new ArrayList<>();

        // The name row is always present and shows a placeholder in the mls_line color when the
        // name is empty. The email, phone and birthday rows appear only when non-empty, so the
        // list holds between one and four rows.
        if (!TextUtils.isEmpty(name)) {
            View items1 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items1.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items1.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.real_name));
            textViewContent.setText(name);
            items.add(items1);

        } else {
            View items1 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items1.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items1.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.real_name));
            textViewContent.setText(getString(R.string.input_name));
            textViewContent.setTextColor(getResources().getColor(R.color.mls_line));
            items.add(items1);
        }

        if (!TextUtils.isEmpty(email)) {
            View items2 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items2.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items2.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.email));
            textViewContent.setText(email);
            items.add(items2);
        }

        if (!TextUtils.isEmpty(hp)) {
            View items3 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items3.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items3.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.phone_number));
            textViewContent.setText(hp);
            items.add(items3);
        }

        if (!TextUtils.isEmpty(brthdy)) {
            View items4 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items4.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items4.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.birthday));
            textViewContent.setText(brthdy);
            items.add(items4);
        }

        LinearLayout listLayout = (LinearLayout) findViewById(R.id.llv_myinfo_list);
        // Clearing first matters because this method runs again on refresh; without it, rows would
        // accumulate.
        listLayout.removeAllViews();
        // One dp converted to pixels and truncated by the cast. At density 2.625 the conversion
        // gives 2.625, stored as a 2 pixel divider.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // Each row is followed by a divider of that height, including the last row.
        for (int i = 0; i < items.size(); ++i) {
            listLayout.addView(items.get(i));
            LinearLayout lineLayout = new LinearLayout(mContext);
            lineLayout.setBackgroundColor(getResources().getColor(R.color.basic_gray_4));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            listLayout.addView(lineLayout, layoutParams);
        }
    }

    /**
     * Always produces exactly three rows, for job, schools and hobbies. Each row shows either the
     * data or a request placeholder in the mls_line color, and the rows are laid out with dividers
     * like setMyInfo.
     */
    private void setProfileList(ProfileList list) {
        String job = list.getJob();
        List<ProfileList.ProfileAcdmc> acdmcList = list.getProfileAcdmcList();
        List<ProfileList.ProfileHobby> hobbyList = list.getProfileHobbyList();

        ArrayList<View> items = new ArrayList<>();

        if (!TextUtils.isEmpty(job)) {
            View items1 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items1.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items1.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.profile_job));
            textViewContent.setText(job);
            items.add(items1);
        } else {
            View items1 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items1.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items1.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.profile_job));
            textViewContent.setText(getResources().getString(R.string.mystory_request_job));
            textViewContent.setTextColor(getResources().getColor(R.color.mls_line));
            items.add(items1);
        }

        // A null or empty school list takes the placeholder branch.
        if (acdmcList != null && acdmcList.size() > 0) {
            View items2 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items2.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items2.findViewById(R.id.mtv_content);
            String info = "";
            String grdtn = getResources().getString(R.string.profile_graduation);

            // Joins each school name plus the graduation suffix with newlines, with no trailing
            // newline. For schools A and B the text is A, suffix, newline, B, suffix.
            for (int i = 0; i < acdmcList.size(); ++i) {
                String nm = ((ProfileList.ProfileAcdmc) acdmcList.get(i)).getSchulNm();
                if (i < acdmcList.size() - 1) {
                    info += nm + grdtn + "\n";
                } else {
                    info += nm + grdtn;
                }
            }

            textViewTitle.setText(getResources().getString(R.string.profile_school));
            textViewContent.setText(info);
            items.add(items2);
        } else {
            View items1 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items1.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items1.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.profile_school));
            textViewContent.setText(getResources().getString(R.string.mystory_request_school));
            textViewContent.setTextColor(getResources().getColor(R.color.mls_line));
            items.add(items1);
        }

        if (hobbyList != null && hobbyList.size() > 0) {
            View items3 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);
            MLTextView textViewTitle = (MLTextView) items3.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items3.findViewById(R.id.mtv_content);
            String info = "";

            // Uses the same joining as for schools, without a suffix: hobbies X, Y and Z give
            // three lines.
            for (int i = 0; i < hobbyList.size(); ++i) {
                String nm = ((ProfileList.ProfileHobby) hobbyList.get(i)).getHobbyNm();
                if (i < hobbyList.size() - 1) {
                    info += nm + "\n";
                } else {
                    info += nm;
                }
            }

            textViewTitle.setText(getResources().getString(R.string.profile_hobby));
            textViewContent.setText(info);
            items.add(items3);
        } else {
            View items1 = LayoutInflater.from(mContext).inflate(R.layout.dlg_user_profile_body_item, null);

            MLTextView textViewTitle = (MLTextView) items1.findViewById(R.id.mtv_title);
            MLTextView textViewContent = (MLTextView) items1.findViewById(R.id.mtv_content);

            textViewTitle.setText(getResources().getString(R.string.profile_hobby));
            textViewContent.setText(getResources().getString(R.string.mystory_request_hobby));
            textViewContent.setTextColor(getResources().getColor(R.color.mls_line));
            items.add(items1);
        }

        LinearLayout listLayout = (LinearLayout) findViewById(R.id.llv_profile_list);
        // Cleared first because the list is rebuilt each time the profile editor returns.
        listLayout.removeAllViews();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); ++i) {
            listLayout.addView(items.get(i));
            LinearLayout lineLayout = new LinearLayout(mContext);
            lineLayout.setBackgroundColor(getResources().getColor(R.color.basic_gray_4));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            listLayout.addView(lineLayout, layoutParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("AQWRQWRQW",requestCode+" "+resultCode+" "+data);
        if (requestCode == REQ_IMAGE_CROP) {
            // The crop result carries a file path under IMG_PATH. That file is uploaded, and the
            // upload's URL is then passed to setProfileImage.
            if (data != null) {
                String path = data.getStringExtra("IMG_PATH");
                final File upload = new File(path);

                showLoadingDialog(null);
                // The same path string is passed alongside the File built from it. Success hides
                // the loading dialog before setProfileImage shows it again.
                UploadApi.getInstance(this).profileUpload(upload, path, new Api.ApiHandler<UploadApi.FileUploadResult>() {
                    @Override
                    public void onApiSuccess(UploadApi.FileUploadResult response) {
                        Log.e(TAG, "image upload succeed");
                        hideLoadingDialog();
                        String url = response.getUrl();
                        setProfileImage(url);
                    }

                    @Override
                    public boolean onApiError(Exception error) {
                        Log.e(TAG, "image upload error ", error);
                        hideLoadingDialog();
                        Toast.makeText(MyProfileInfoActivity.this, "Error - upload()", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                });
            }
            // Marks this activity's own result as OK for its caller whenever a crop result
            // arrives, with or without data.
            setResult(RESULT_OK);
        } else if (requestCode == REQ_INTENT_PROFILE_IMG) {
            if (data == null) {
                return;
            }

            // The picked content URI goes on to cropping; the upload waits until the crop returns.
            Uri uri = data.getData();
            doImageCrop(uri);
        } else if (requestCode == REQ_INTENT_PROFILE) {
            // The badge extra is a JSON object. When bdgObtainYn is Y, bdgObtainList holds a JSON
            // array as a string, and each element opens its own obtain popup, so two badges give
            // two stacked popups.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("badge"))) {
                try {
                    String extra = data.getStringExtra("badge");
                    JSONObject jsonObject = new JSONObject(extra);

                    if (jsonObject.has("bdgObtainYn") && "Y".equals(jsonObject.getString("bdgObtainYn"))) {
                        JSONArray jsonBadgeArray = new JSONArray(jsonObject.getString("bdgObtainList"));
                        for (int i = 0; i < jsonBadgeArray.length(); i++) {

                            JSONObject jsonItem = jsonBadgeArray.getJSONObject(i);

                            String bdgNo = jsonItem.getString("bdgNo");
                            String bdgNm = jsonItem.getString("bdgNm");
                            String bdgObtainWords = jsonItem.getString("bdgObtainWords");
                            String bdgImgUrl = jsonItem.getString("bdgImgUrl");
                            String bdgWords = jsonItem.getString("bdgWords");

                            PopupBadgeObtainFragment fragment = PopupBadgeObtainFragment.newInstance(bdgNm, bdgObtainWords, bdgImgUrl, bdgWords);
                            fragment.show(getSupportFragmentManager(), PopupBadgeObtainFragment.class.getSimpleName());
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or malformed JSON stops the loop at that element. Popups
                    // already shown stay up, and a toast reports the error.
                    Toast.makeText(getBaseContext(), "badge error ", Toast.LENGTH_SHORT).show();
                }
            }

            // Runs whether or not a badge was present, because the editor may have changed job,
            // schools or hobbies.
            requestProfileList();
        } else if (requestCode == REQ_INTENT_MEMBER_INFO) {
            // Any return from MyInfoActivity reloads the account details.
            requestMyInfo();
        }
    }

    /**
     * Passes the URI as a string under IMG_PATH. The crop result comes back under REQ_IMAGE_CROP
     * with the same extra name, which the upload step then treats as a file path.
     */
    public void doImageCrop(Uri uri) {
        Intent intent = new Intent(MyProfileInfoActivity.this, CropActivity.class);
        intent.putExtra("IMG_PATH", uri.toString());
        startActivityForResult(intent, REQ_IMAGE_CROP);
    }

    /**
     * Resolves a content URI to the file path stored in the MediaStore DATA column of the first
     * row. managedQuery ties the cursor's lifetime to this activity.
     */
    private String getImagePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(column_index);
    }

    /**
     * Returns the rotation in degrees for an EXIF orientation value: 6 gives 90, 3 gives 180, 8
     * gives 270, and any other value, including 1, gives 0.
     */
    private int exifOrientationToDegrees(int exifOrientation) {
        if (exifOrientation == 6) {
            return 90;
        } else if (exifOrientation == 3) {
            return 180;
        } else if (exifOrientation == 8) {
            return 270;
        } else {
            return 0;
        }
    }
}
