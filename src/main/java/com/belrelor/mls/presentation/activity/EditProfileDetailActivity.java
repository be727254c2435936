/*
 * Runs the screen for editing profile details: a job field, five school fields (types A to E), and
 * a main hobby field plus up to two extra hobby rows. On create it binds views, builds empty
 * school suggestion adapters and loads the saved profile. Only once that load succeeds does it
 * install the text watchers, so filling fields from the server does not count as an edit. Typing
 * at least two characters in a school field clears its chosen school number and queries matching
 * schools; picking a suggestion stores that number as the field's tag. Any edit sets isEditable
 * and recolours the toolbar's end button, which then asks to save the job, hobby names and tagged
 * school numbers.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.CommonApi;
import com.belrelor.mls.api.impl.ProfileApi;
import com.belrelor.mls.api.model.GetSearchSchulResult;
import com.belrelor.mls.api.model.ProfileList;
import com.belrelor.mls.presentation.adapter.SchoolAutoCompleteAdapter;
import com.belrelor.mls.presentation.component.CommonAutoEtWithDel;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.ExAutoCompleteTextView;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * The activity is the title bar listener and, until initListener swaps in textChangeListener, also
 * the text callback of the five school fields.
 */
public class EditProfileDetailActivity extends TemplateCollapsingToolbarActivity implements View.OnFocusChangeListener, CommonTextbtnTitleBar.TextbtnTitlebarListener, CommonAutoEtWithDel.CommonEditTextCallback {

    public static final String TAG = EditProfileDetailActivity.class.getName();
    /**
     * Holds the first hobby outside the hobby container; its tag carries that hobby's number,
     * which getHobbyList parses back when saving.
     */
    public CommonEditTextWithDel pfHobby;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.scrollView2)
    public NestedScrollView scrollView2;
    private Context mContext = this;
    private CommonAutoEtWithDel elTextView, middleTextView;
    /**
     * Together with elTextView and middleTextView these are the school fields for types A, B, C, D
     * and E, and getSchoolList reads them in that order.
     */
    private CommonAutoEtWithDel highTextView, uniTextView, graTextView;
    private ImageView ivAddHobby;
    private LinearLayout spaceHobby;
    private CommonEditTextWithDel pfWork;
    /**
     * Turns true on the first edit through onStatusChange, and stays true; onTitleEndTextPressed
     * offers to save only when it is set.
     */
    private boolean isEditable = false;
    private CommonTextbtnTitleBar commonToolbar;
    /**
     * Manages the extra hobby rows inside spaceHobby and keeps a list of hobbies aligned by index
     * with those rows.
     */
    private HobbyObjects hobbyItems;
    private View vHobbyPlus;

    private static final boolean IS_INSPECT_WORK = true;
    private static final boolean IS_INSPECT_ELE_SCHOOL = true;
    private static final boolean IS_INSPECT_MID_SCHOOL = true;
    private static final boolean IS_INSPECT_HIGH_SCHOOL = true;
    private static final boolean IS_INSPECT_UNIV = true;
    private static final boolean IS_INSPECT_GRA = true;
    private static final boolean IS_INSPECT_HOBBY = true;

    /**
     * Gates whether a finished school search may open its drop-down; a suggestion pick clears it,
     * and a touch or the delete key sets it again.
     */
    private boolean needDropDown = true;
    /**
     * Stays true until the user first touches a school field, which keeps early callbacks from
     * marking the form edited or opening drop-downs.
     */
    private boolean isSchulInit = true;

    @OnClick(R.id.btn_scroll_top)
    public void onScrollTop() {
        scrollView2.smoothScrollTo(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_profile_detail);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard for the main hobby field, and any exception thrown while doing so is
        // ignored.
        try {
            keyboardHidden(this, pfHobby);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initToolbar() {
        // Any attempt to drag the bottom sheet is answered by forcing it back to collapsed, so
        // only the app bar offset below changes its state.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 1 ~ 0
                float alpha = 1.f - ((float) Math.abs(verticalOffset) / (float) collapsingToolbar.getHeight());

                // The sheet state follows the scroll only while the inherited toggleBottomTab flag
                // is true.
                if (toggleBottomTab) {
                    if (alpha > 0.9f) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
    }

    public void initView() {

        llMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On each touch-down anywhere on the main layout, every input field is passed to
                // keyboardHidden so a tap outside the fields dismisses the keyboard.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    EditProfileDetailActivity.this.keyboardHidden(EditProfileDetailActivity.this, pfWork);
                    EditProfileDetailActivity.this.keyboardHidden(EditProfileDetailActivity.this, elTextView);
                    EditProfileDetailActivity.this.keyboardHidden(EditProfileDetailActivity.this, middleTextView);
                    EditProfileDetailActivity.this.keyboardHidden(EditProfileDetailActivity.this, highTextView);
                    EditProfileDetailActivity.this.keyboardHidden(EditProfileDetailActivity.this, uniTextView);
                    EditProfileDetailActivity.this.keyboardHidden(EditProfileDetailActivity.this, graTextView);
                    EditProfileDetailActivity.this.keyboardHidden(EditProfileDetailActivity.this, pfHobby);
                }
                // Returning false leaves the touch unconsumed, so scrolling and child views still
                // receive it.
                return false;
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        pfWork = (CommonEditTextWithDel) findViewById(R.id.pf_work);
        elTextView = findViewById(R.id.pf_education_elementary);
        middleTextView = findViewById(R.id.pf_education_middle);
        highTextView = findViewById(R.id.pf_education_high);
        uniTextView = findViewById(R.id.pf_education_university);
        graTextView = findViewById(R.id.pf_education_graduateschool);

        // The activity's own onTextChanged is the first callback; it only reports an edit once
        // isSchulInit is false, and initListener later replaces it.
        elTextView.setCallbackTextChanged(this);
        middleTextView.setCallbackTextChanged(this);
        highTextView.setCallbackTextChanged(this);
        uniTextView.setCallbackTextChanged(this);
        graTextView.setCallbackTextChanged(this);

        spaceHobby = (LinearLayout) findViewById(R.id.space_hobby);
        pfHobby = (CommonEditTextWithDel) findViewById(R.id.pf_hobby);

        vHobbyPlus = findViewById(R.id.v_hobby_plus);
        ivAddHobby = (ImageView) findViewById(R.id.iv_hobby_plus);
        vHobbyPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add is posted to the view's queue instead of running inside the click
                // handler; getProfile and setHobbyList also trigger it through callOnClick.
                vHobbyPlus.post(new Runnable() {
                    @Override
                    public void run() {
                        hobbyItems.addHobbyItem();
                    }
                });
            }
        });


        commonToolbar = (CommonTextbtnTitleBar) findViewById(R.id.commonToolbar);
        commonToolbar.setTitleBarListener(this);
        commonToolbar.setEndColor(getResources().getColor(R.color.edit_confirm));

        // Each school field starts with an empty suggestion adapter, and the adapter is replaced
        // on each search response.
        setAutoCompletion(elTextView.getAutoEt(), null, "");
        setAutoCompletion(middleTextView.getAutoEt(), null, "");
        setAutoCompletion(highTextView.getAutoEt(), null, "");
        setAutoCompletion(uniTextView.getAutoEt(), null, "");
        setAutoCompletion(graTextView.getAutoEt(), null, "");

        setHint(elTextView);
        setHint(middleTextView);
        setHint(highTextView);
        setHint(uniTextView);
        setHint(graTextView);

        // Touching any school field raises all five thresholds to 1 and turns on drop-downs
        // through autoTvListener.
        elTextView.getAutoEt().setOnTouchListener(autoTvListener);
        middleTextView.getAutoEt().setOnTouchListener(autoTvListener);
        highTextView.getAutoEt().setOnTouchListener(autoTvListener);
        uniTextView.getAutoEt().setOnTouchListener(autoTvListener);
        graTextView.getAutoEt().setOnTouchListener(autoTvListener);

        // The delete key re-enables the drop-down after a selection had turned it off.
        elTextView.getAutoEt().setOnKeyListener(onKeyListener);
        middleTextView.getAutoEt().setOnKeyListener(onKeyListener);
        highTextView.getAutoEt().setOnKeyListener(onKeyListener);
        uniTextView.getAutoEt().setOnKeyListener(onKeyListener);
        graTextView.getAutoEt().setOnKeyListener(onKeyListener);

        // Must exist before getProfile, because the profile response fills or extends the hobby
        // rows through it.
        hobbyItems = new HobbyObjects(spaceHobby);

        getProfile();

        // When the keyboard closes, focus is cleared from every field and moved to the main
        // layout, so no field keeps its cursor.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
                if (b == false) {
                    pfWork.clearFocus();
                    elTextView.clearFocus();
                    middleTextView.clearFocus();
                    highTextView.clearFocus();
                    uniTextView.clearFocus();
                    graTextView.clearFocus();
                    pfHobby.clearFocus();
                    llMain.requestFocus();
                }
            }
        });
    }

    public void getProfile() {
        ProfileApi.getInstance(this).getProflList(new Api.ApiHandler<ProfileList>() {
            @Override
            public boolean onApiError(Exception e) {
                e.printStackTrace();
                return true;
            }

            @Override
            public void onApiSuccess(ProfileList data) {
                if (data != null) {
                    // A missing or empty job becomes an empty string in the job field.
                    pfWork.setText(!TextUtils.isEmpty(data.getJob()) ? data.getJob() : "");
                    if (data.getProfileAcdmcList() != null && data.getProfileAcdmcList().size() > 0) {
                        for (ProfileList.ProfileAcdmc profileAcdmc : data.getProfileAcdmcList()) {
                            // The academic type code chooses the field: A elementary, B middle, C
                            // high, D university and E graduate school; any other code is ignored.
                            switch (profileAcdmc.getAcdmcrType()) {
                                case "A":
                                    elTextView.setText(profileAcdmc.getSchulNm());
                                    // The school number is stored as the inner field's tag, and
                                    // getSchoolList sends it only while that tag is a non-zero
                                    // number.
                                    elTextView.getAutoEt().setTag(profileAcdmc.getSchulNo());
                                    break;
                                case "B":
                                    middleTextView.setText(profileAcdmc.getSchulNm());
                                    middleTextView.getAutoEt().setTag(profileAcdmc.getSchulNo());
                                    break;
                                case "C":
                                    highTextView.setText(profileAcdmc.getSchulNm());
                                    highTextView.getAutoEt().setTag(profileAcdmc.getSchulNo());
                                    break;
                                case "D":
                                    uniTextView.setText(profileAcdmc.getSchulNm());
                                    uniTextView.getAutoEt().setTag(profileAcdmc.getSchulNo());
                                    break;
                                case "E":
                                    graTextView.setText(profileAcdmc.getSchulNm());
                                    graTextView.getAutoEt().setTag(profileAcdmc.getSchulNo());
                                    break;
                            }
                        }
                    }
                    if (data.getProfileHobbyList() != null && data.getProfileHobbyList().size() > 0) {
                        hobbyItems.setHobbyList(data.getProfileHobbyList());
                    } else {

                        // With no saved hobbies, two posted clicks queue two blank extra rows,
                        // which reaches the two-row limit checked in addHobbyItem.
                        spaceHobby.post(new Runnable() {
                            @Override
                            public void run() {
                                vHobbyPlus.callOnClick();
                                vHobbyPlus.callOnClick();
                            }
                        });

                    }

                }
                // Watchers and edit callbacks are installed only here, after the fields have been
                // filled; this runs when the response is null too, but not after onApiError.
                initListener();
            }
        });
    }

    /**
     * Each watcher carries its field's type code, which is also passed to the school search.
     */
    private void initSchoolWatcher() {
        elTextView.addTextChangedListener(new SchulTextWathcer("A"));
        middleTextView.addTextChangedListener(new SchulTextWathcer("B"));
        highTextView.addTextChangedListener(new SchulTextWathcer("C"));
        uniTextView.addTextChangedListener(new SchulTextWathcer("D"));
        graTextView.addTextChangedListener(new SchulTextWathcer("E"));
    }

    /**
     * A null items array yields an empty adapter with an empty string; otherwise the names and the
     * typed text str both go to SchoolAutoCompleteAdapter.
     */
    public void setAutoCompletion(ExAutoCompleteTextView tv, String[] items, String str) {
        if (items == null) {
            String arr[] = {};
            ArrayList<String> test = new ArrayList<String>(Arrays.asList(arr));
            Log.d(TAG, "size " + String.valueOf(test.size()));
            SchoolAutoCompleteAdapter recommend_card_name_adapter = new SchoolAutoCompleteAdapter(test, "");
            tv.setAdapter(recommend_card_name_adapter);
        } else {
            ArrayList<String> test = new ArrayList<String>(Arrays.asList(items));
            Log.d(TAG, "size " + String.valueOf(test.size()));
            SchoolAutoCompleteAdapter recommend_card_name_adapter = new SchoolAutoCompleteAdapter(test, str);
            tv.setAdapter(recommend_card_name_adapter);
        }
    }

    /**
     * Tapping the hint view closes that field's suggestion drop-down; fields without a hint view
     * are left unchanged.
     */
    public void setHint(final CommonAutoEtWithDel tv) {
        TextView hintLayout = tv.getHint();
        if (hintLayout != null) {
            hintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv.dismissDropDown();
                }
            });
        }
    }

    private void saveChanged() {
        // Reads everything at save time: the job text, the non-empty hobby names (main field
        // first) and the school numbers chosen so far.
        String profileWork = pfWork.getText().toString();
        List<String> profileHobby = new ArrayList<>();
        for (ProfileList.ProfileHobby hobby : hobbyItems.getHobbyList()) {
            profileHobby.add(hobby.getHobbyNm());
        }
        List<Integer> schoolIds = getSchoolList();

        ProfileApi.getInstance(this).modProflInfo(profileWork, profileHobby, schoolIds, new Api.ApiHandler<String>() {
            @Override
            public boolean onApiError(Exception e) {
                // A failed save shows a toast, returns RESULT_CANCELED and closes the screen, so
                // the user cannot retry from here.
                Toast.makeText(EditProfileDetailActivity.this, "save failed", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                setResult(RESULT_CANCELED);
                finish();
                return true;
            }

            @Override
            public void onApiSuccess(final String data) {
                // The completion dialog is skipped if the activity is already finishing when the
                // response arrives.
                if (!((Activity) mContext).isFinishing()) {
                    new CommonDialog.Builder(mContext).setMessage(R.string.profile_edit_complete).setCancelable(false)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A non-null response string is handed back to the caller as
                                    // the "badge" extra with RESULT_OK.
                                    if (data != null) {
                                        Intent intent = new Intent();
                                        intent.putExtra("badge", data);
                                        setResult(RESULT_OK, intent);
                                    } else {
                                        setResult(RESULT_OK);
                                    }
                                    finish();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * The rows in hobbySpace and the entries in hobbyList are kept index-aligned: refreshList
     * pairs list entry i with child i, and removeHobby removes the same index from both.
     */
    private class HobbyObjects {

        LinearLayout hobbySpace;
        List<ProfileList.ProfileHobby> hobbyList;

        /**
         * The remove control sits two levels inside a row, so its grandparent is the row whose tag
         * removeHobby matches.
         */
        View.OnClickListener hobbyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout parent = (LinearLayout) view.getParent().getParent();
                HobbyObjects.this.removeHobby(parent);
            }
        };

        public HobbyObjects(LinearLayout hobbySpace) {
            this.hobbySpace = hobbySpace;
            Log.d(TAG, "hobby object created " + this.hashCode());
            hobbyList = new ArrayList<>();
        }

        public void addHobbyItem() {
            if (hobbySpace.getChildCount() >= 2) return; // 2개 이상 추가 금지

            // The limit counts only rows already attached; this row is built now but attached
            // later in the posted runnable below.
            final LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.edit_hobby_item, null);
            // The tag is one more than the attached child count, so a first row gets 1 and a
            // second gets 2.
            itemView.setTag(hobbySpace.getChildCount() + 1);
            itemView.findViewById(R.id.v_remove).setOnClickListener(hobbyClickListener);
            ((CommonEditTextWithDel) itemView.findViewById(R.id.input_box)).setCallbackTextChanged(textChangeListener2);
            Log.d(TAG, String.valueOf(hobbySpace.getChildCount() + 1));
            ProfileList.ProfileHobby hobby = new ProfileList.ProfileHobby();
            hobby.setHobbyNo(hobbySpace.getChildCount() + 1);
            hobby.setHobbyNm("");
            final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getApplicationContext().getResources().getDisplayMetrics());
            param.topMargin = marginTop;
            // The list entry is added right away while the view is attached later, so refreshList
            // must not run between these two steps.
            hobbyList.add(hobby);
            hobbySpace.post(new Runnable() {
                @Override
                public void run() {
                    HobbyObjects.this.hobbySpace.addView(itemView, param);
                    HobbyObjects.this.hobbySpace.invalidate();
                }
            });


        }

        /**
         * Copies each row's current text and tag into the matching list entry, so typed text
         * becomes the saved hobby name.
         */
        private void refreshList() {
            for (int i = 0; i < hobbyList.size(); i++) {
                LinearLayout child = (LinearLayout) hobbySpace.getChildAt(i);
                hobbyList.get(i).setHobbyNm(((CommonEditTextWithDel) child.findViewById(R.id.input_box)).et.getText().toString());
                hobbyList.get(i).setHobbyNo((Integer) child.getTag());
            }
        }

        public List<ProfileList.ProfileHobby> getHobbyList() {
            List<ProfileList.ProfileHobby> resultHobbyList = new ArrayList<>();
            refreshList();

            ProfileList.ProfileHobby hobbyCheck = new ProfileList.ProfileHobby();
            // The main hobby field comes first in the result and is left out when empty; its
            // number is parsed from the tag set in setHobbyList.
            if (!TextUtils.isEmpty(pfHobby.getText())) {
                hobbyCheck.setHobbyNo(Integer.parseInt(pfHobby.getTag().toString()));
                hobbyCheck.setHobbyNm(pfHobby.getText().toString());
                resultHobbyList.add(hobbyCheck);
            }

            // Extra rows with empty names are dropped, so blank rows never reach the save request.
            for (int i = 0; i < hobbyList.size(); i++) {
                if (!TextUtils.isEmpty(hobbyList.get(i).getHobbyNm())) {
                    resultHobbyList.add(hobbyList.get(i));
                }
            }

            return resultHobbyList;
        }

        public void removeHobby(LinearLayout removeLayout) {
            // The row is found by its tag, not its position, because the click handler only knows
            // the view.
            int tag = (int) removeLayout.getTag();

            if (hobbySpace.getChildCount() > 0) {
                for (int i = 0; i < hobbySpace.getChildCount(); i++) {
                    if (tag == (int) hobbySpace.getChildAt(i).getTag()) {
                        hobbySpace.removeViewAt(i);
                        // Removing the same index from the list keeps the list aligned with the
                        // rows.
                        hobbyList.remove(i);

                        // The remaining rows are then renumbered with their positions, starting at
                        // 0.
                        for (int c = 0; c < hobbySpace.getChildCount(); c++) {
                            hobbySpace.getChildAt(c).setTag(c);
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Fills the hobby UI from the server: the first hobby goes into the main field and the
         * rest become rows; the list kept afterwards holds only those rows' hobbies.
         */
        public void setHobbyList(List<ProfileList.ProfileHobby> hobbyList) {
            final int hobbyCount = hobbySpace.getChildCount();
            if (hobbyCount > 0) {
                for (int i = 0; i < hobbyCount; i++) {
                    hobbySpace.removeViewAt(i);
                    LogMLS.d("remove childeView ; " + i + "1");
                }
            }
            // The given list is kept as is, so the remove(0) at the end also changes the caller's
            // list.
            this.hobbyList = hobbyList;
            boolean isFirst = true;
            for (int i = 0; i < hobbyList.size(); i++) {
                final ProfileList.ProfileHobby profileHobby = this.hobbyList.get(i);
                // Only the first entry is skipped here, because it belongs in pfHobby rather than
                // in a row.
                if (isFirst) {
                    pfHobby.setText(profileHobby.getHobbyNm());
                    pfHobby.setTag(profileHobby.getHobbyNo());
                    isFirst = false;
                    continue;
                }

                LinearLayout view = (LinearLayout) ViewUtil.inflateItemView(hobbySpace, R.layout.edit_hobby_item);
                ((CommonEditTextWithDel) view.findViewById(R.id.input_box)).setText(profileHobby.getHobbyNm());
                view.findViewById(R.id.v_remove).setOnClickListener(hobbyClickListener);
                view.findViewById(R.id.iv_remove).setOnClickListener(hobbyClickListener);
                // The tag is the hobby's index in the full list, so the second hobby's row gets 1
                // and the third's gets 2.
                view.setTag(this.hobbyList.indexOf(profileHobby));
                ((CommonEditTextWithDel) view.findViewById(R.id.input_box)).setCallbackTextChanged(textChangeListener2);

                final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getApplicationContext().getResources().getDisplayMetrics());
                param.topMargin = marginTop;
                hobbySpace.addView(view, param);

            }

            // This runs after remove(0) below, so it sees the row count: 3 saved hobbies give 2
            // rows and no clicks, 2 give 1 row and one blank row is added, 1 gives none and two
            // are added.
            spaceHobby.post(new Runnable() {
                @Override
                public void run() {
                    if (hobbyList.size() == 1) {
                        vHobbyPlus.callOnClick();

                    }
                    if (hobbyList.size() == 0) {
                        vHobbyPlus.callOnClick();
                        vHobbyPlus.callOnClick();
                    }
                }
            });

            // Drops the hobby now held by pfHobby so that list index i matches row i.
            if (hobbyList.size() > 0) {
                hobbyList.remove(0);
            }
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    public void onTitleBackPressed() {
        onBackPressed();
    }

    @Override
    public void onTitleEndTextPressed() {
        // Before any edit the end button does nothing; afterwards it asks for confirmation before
        // saving.
        if (isEditable) {
            new CommonDialog.Builder(this).setMessage(R.string.require_save_changed).setCancelable(true)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {// Confirm
                            EditProfileDetailActivity.this.saveChanged();
                        }
                    }).setNegativeButton(R.string.cancel, null).show();
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation; confirming closes without saving and without setting a
        // result, and cancelling only dismisses the dialog.
        new CommonDialog.Builder(this).setMessage(R.string.profile_edit_cancel)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    /**
     * Collects school numbers in order A to E, one per field at most.
     */
    private List<Integer> getSchoolList() {
        List<Integer> list = new ArrayList<>();


        // A field counts only when it has text and a non-zero number tag; text typed without
        // picking a suggestion has a null tag, because the watcher clears it, and is skipped.
        if (!"".equals(elTextView.getAutoEt().getText().toString())) {
            int id = 0;
            if (elTextView.getAutoEt().getTag() != null) {
                id = (int) elTextView.getAutoEt().getTag();
            }
            if (id != 0) list.add(id);
        }

        if (!"".equals(middleTextView.getAutoEt().getText().toString())) {
            int id = 0;
            if (middleTextView.getAutoEt().getTag() != null) {
                id = (int) middleTextView.getAutoEt().getTag();
            }
            if (id != 0) list.add(id);
        }
        if (!"".equals(highTextView.getAutoEt().getText().toString())) {
            int id = 0;
            if (highTextView.getAutoEt().getTag() != null) {
                id = (int) highTextView.getAutoEt().getTag();
            }
            if (id != 0) list.add(id);
        }
        if (!"".equals(uniTextView.getAutoEt().getText().toString())) {
            int id = 0;
            if (uniTextView.getAutoEt().getTag() != null) {
                id = (int) uniTextView.getAutoEt().getTag();
            }
            if (id != 0) list.add(id);
        }
        if (!"".equals(graTextView.getAutoEt().getText().toString())) {
            int id = 0;
            if (graTextView.getAutoEt().getTag() != null) {
                id = (int) graTextView.getAutoEt().getTag();
            }
            if (id != 0) list.add(id);
        }

        return list;
    }

    private boolean isValid() {
        return true;
    }

    /**
     * One watcher per school field, told apart by its type code; it looks up suggestions for the
     * text and records a chosen school's number as the tag.
     */
    public class SchulTextWathcer implements TextWatcher {
        private String schulType = "";

        public SchulTextWathcer(String schulType) {
            this.schulType = schulType;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            // An empty type code disables the watcher; any code other than A to D falls through to
            // the graduate school field.
            if (TextUtils.isEmpty(schulType)) return;

            final ExAutoCompleteTextView tv;
            if ("A".equals(schulType)) {
                tv = elTextView.getAutoEt();
            } else if ("B".equals(schulType)) {
                tv = middleTextView.getAutoEt();
            } else if ("C".equals(schulType)) {
                tv = highTextView.getAutoEt();
            } else if ("D".equals(schulType)) {
                tv = uniTextView.getAutoEt();
            } else {
                tv = graTextView.getAutoEt();
            }
            // Under two characters no search is sent, and a threshold of 1000 keeps the drop-down
            // from filtering open on its own.
            if (charSequence.toString().length() < 2) {
                tv.setThreshold(1000);
                return;
            }

            // Any change of two or more characters drops the previously chosen school number, so
            // the field must be re-picked to be saved.
            tv.setTag(null);
            onStatusChange();
            // The query carries the typed text, a fixed number and the type code; errors are only
            // printed.
            CommonApi.getInstance(EditProfileDetailActivity.this).getSearchSchulList(charSequence.toString(), 4999, schulType, new Api.ApiHandler<List<GetSearchSchulResult>>() {
                @Override
                public boolean onApiError(Exception e) {
                    e.printStackTrace();
                    return true;
                }

                @Override
                public void onApiSuccess(final List<GetSearchSchulResult> data) {
                    List<String> stringList = new ArrayList<>();
                    for (GetSearchSchulResult result : data) {
                        stringList.add(result.getSchulNm());
                    }
                    String[] schoolList = stringList.toArray(new String[stringList.size()]);
                    setAutoCompletion(tv, schoolList, charSequence.toString());
                    // The drop-down opens only when drop-downs are on, the user has touched a
                    // school field and the response has at least one name.
                    if (needDropDown) {
                        if (!isSchulInit && schoolList.length > 0) {
                            tv.showDropDown();
                        }
                    }
                    // Installed again on each response, so a pick maps its position into the data
                    // list of the latest response.
                    tv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Picking a suggestion stores that school's number as the tag, which
                            // getSchoolList later sends.
                            tv.setTag(data.get(i).getSchulNo());
                            tv.setThreshold(1000);
                            // Picking a suggestion puts its text into the field, which fires this
                            // watcher again; turning drop-downs off keeps that search from
                            // reopening the list.
                            needDropDown = false;
                            onStatusChange();
                        }
                    });
                }
            });

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Installed on the five school fields by initListener, where any text change counts as an
     * edit.
     */
    CommonAutoEtWithDel.CommonEditTextCallback textChangeListener = new CommonAutoEtWithDel.CommonEditTextCallback() {
        @Override
        public void onTextChanged() {
            onStatusChange();
        }
    };
    /**
     * Used for the job field, the main hobby field and each extra hobby row.
     */
    CommonEditTextWithDel.CommonEditTextCallback textChangeListener2 = new CommonEditTextWithDel.CommonEditTextCallback() {
        @Override
        public void onTextChanged() {
            onStatusChange();
        }
    };

    /**
     * Runs once, after the profile load, so later changes are the user's own edits.
     */
    private void initListener() {

        initSchoolWatcher();
        pfHobby.setCallbackTextChanged(textChangeListener2);
        pfWork.setCallbackTextChanged(textChangeListener2);
        elTextView.setCallbackTextChanged(textChangeListener);
        middleTextView.setCallbackTextChanged(textChangeListener);
        highTextView.setCallbackTextChanged(textChangeListener);
        uniTextView.setCallbackTextChanged(textChangeListener);
        graTextView.setCallbackTextChanged(textChangeListener);

    }


    @Override
    public void onTitleInnerTextPressed() {
    }

    @Override
    public void onTextChanged() {
        // Before the first touch on a school field, text changes are not treated as edits.
        if (!isSchulInit) {
            onStatusChange();
        }
    }

    /**
     * Sets the edited state: the toolbar end button gets the active colour and saving becomes
     * possible.
     */
    private void onStatusChange() {

        LogMLS.d("isInit", isSchulInit + "");
        commonToolbar.setEndColor(getResources().getColor(R.color.common_toolbar_button));
        isEditable = true;
    }

    /**
     * On any touch of a school field, a threshold of 1 lets suggestions show from one character,
     * and isSchulInit turns false for good.
     */
    private View.OnTouchListener autoTvListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            elTextView.getAutoEt().setThreshold(1);
            middleTextView.getAutoEt().setThreshold(1);
            highTextView.getAutoEt().setThreshold(1);
            uniTextView.getAutoEt().setThreshold(1);
            graTextView.getAutoEt().setThreshold(1);
            needDropDown = true;
            isSchulInit = false;
            return false;
        }
    };

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only the delete key matters here; other keys pass through because the listener
            // returns false.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                needDropDown = true;
            }
            return false;
        }
    };
}
