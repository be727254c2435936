/*
 * Shows the family-story questions of one category, chosen by the category code and parent type
 * passed in the launching intent. It adds count tabs for all, written and remaining questions, a
 * title dropdown to switch category, and an edit mode for hiding questions and for adding or
 * editing the user's own questions. initQuestInfo fetches the category list to fill the counts,
 * title and dropdown entries, then calls one of four list loaders. Each loader replaces mQuestList
 * with the server rows, puts a "my questions" section and a category title row at the top, and
 * refreshes the adapter. The adapter reads mQuestList directly and picks each row's layout from
 * its question number and writing status. Editor screens are started with request code 1, and
 * onActivityResult reloads everything through initQuestInfo.
 */
package com.belrelor.mls.presentation.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FamilyApi;
import com.belrelor.mls.api.impl.StoryApi;
import com.belrelor.mls.api.model.FamilyStoryCategory;
import com.belrelor.mls.api.model.QuestionList;
import com.belrelor.mls.api.model.StoryQuestnModel;
import com.belrelor.mls.presentation.component.CommonCheckText;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonDropDownTitlebar;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.presentation.fragment.PopupRegisterQuest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyStoryQuestListActivity extends SuperActivity {
    private static final String TAG = FamilyStoryQuestListActivity.class.getName();
    /**
     * Intent extra key for the category code. The value is read once in onCreate and is later
     * replaced by a dropdown selection. initQuestInfo calls equals on it, so it must not be null.
     */
    public static final String TIME_CAPSULE_CD = "TIME_CAPSULE_CD";
    /**
     * Intent extra key for the parent type. Every FamilyApi request on this screen passes this
     * value unchanged.
     */
    public static final String PARENT_TYPE = "PARENT_TYPE";
    private final int REQUEST_CODE_WRITE = 9;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.my_record_toolbar)
    public CommonDropDownTitlebar commonToolbar;
    /**
     * Rebuilt each time showCategoryDialog runs. It is kept in a field so hideDialog and the
     * category buttons can dismiss it.
     */
    private AlertDialog categoryDialog;
    /**
     * Each map holds a "timeCapsule" display name and a "timeCapsuleCd" code, in server order. It
     * stays null until the first category fetch succeeds, yet showCategoryDialog iterates it, so
     * the dropdown depends on that fetch having completed.
     */
    private ArrayList<Map<String, String>> categoryItems;

    @BindView(R.id.rv_quest_list)
    public RecyclerView rvQuestList;
    @BindView(R.id.tv_total_cnt)
    public MLTextView tv_total_cnt;
    @BindView(R.id.tv_write_cnt)
    public MLTextView tv_write_cnt;
    @BindView(R.id.tv_not_write_cnt)
    public MLTextView tv_not_write_cnt;
    /**
     * Reads mQuestList from the activity at bind time, so a loader that replaces the list must
     * call notifyDataSetChanged afterwards.
     */
    private QuestionListAdapter mAdapter;
    /**
     * Category currently shown. It is sent with every list request and compared against category
     * codes to pick the counts and title.
     */
    private String timeCapsuleCd;
    /**
     * Display name of the current category. It is set from the matching category in initQuestInfo
     * or from the tapped dropdown button.
     */
    private String timeCapsule;
    private String parentType;
    /**
     * Activity-side edit flag. setEditMode copies it into the adapter's own flag, and back presses
     * and reloads branch on it.
     */
    private boolean isEditMode = false;
    /**
     * Replaced as a whole by each loader. Adapter positions and the position tags stored on row
     * views index into whichever list is current at the time of the click.
     */
    private List<StoryQuestnModel> mQuestList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_list);
        ButterKnife.bind(this);

        // The adapter is attached before any data arrives, so the list is empty until the first
        // loader succeeds.
        mAdapter = new QuestionListAdapter();
        rvQuestList.setLayoutManager(new LinearLayoutManager(this));
        rvQuestList.setAdapter(mAdapter);

        // Both extras must be read before initQuestInfo, because that call sends parentType and
        // compares timeCapsuleCd.
        timeCapsuleCd = getIntent().getStringExtra(TIME_CAPSULE_CD);
        parentType = getIntent().getStringExtra(PARENT_TYPE);

        // Only a NullPointerException raised while initQuestInfo itself runs is caught. The trace
        // is printed and the screen stays with whatever has loaded.
        try {
            initQuestInfo();
        } catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * 타이틀 바 초기화
     */
    private void initTitleBar() {
        // timeCapsule must already be set: initQuestInfo assigns it just before calling here. This
        // method runs again after every category fetch that finds the current code, and it
        // replaces the listener each time.
        commonToolbar.setTitle(timeCapsule);
        commonToolbar.setTitleBarListener(new CommonDropDownTitlebar.DropDownTitleBarListener() {
            /**
             * 뒤로가기 버튼 터치 이벤트 핸들러
             */
            @Override
            public void onTitleBackPressed() {
                // Routes the toolbar back button through onBackPressed so edit mode is left first
                // instead of closing the screen.
                onBackPressed();
            }

            /**
             * 타이틀 드롭다운 버튼 터치 이벤트 핸들러
             *
             * @param isDroped - true 이면 카테고리 다이얼로그 표시, false 이면 닫기
             */
            @Override
            public void onTitleDropBtnPressed(boolean isDroped) {
                // The toolbar reports the new dropdown state. Opening it builds the dialog from
                // categoryItems.
                if (isDroped) {
                    showCategoryDialog();
                } else {
                    hideDialog();
                }
            }

            /**
             * 타이틀 종료버튼 터치 이벤트 핸들러
             */
            @Override
            public void onTitleEndBtnPressed() {
                // The end button toggles edit mode; setEditMode swaps its label between confirm
                // and edit.
                setEditMode(!isEditMode);
            }

            /**
             * 타이틀 내부버튼 터치 이벤트 핸들러
             */
            @Override
            public void onTitleInnerBtnPressed() {
            }
        });
    }

    /**
     * Entering edit mode hides top_layout, which holds the count tabs, and loads the full list for
     * editing. Leaving it shows the tabs again and loads the total list. initQuestInfo then runs
     * and starts a second list request chosen by its own rules, and the response that arrives last
     * decides what mQuestList holds.
     */
    private void setEditMode(boolean editMode) {
        isEditMode = editMode;

        if (isEditMode ) {
            // 편집모드 : 버튼이 확인으로 바뀐다.
            commonToolbar.setEndStr(getResources().getString(R.string.confirm));
            (findViewById(R.id.top_layout)).setVisibility(View.GONE);
            getEditQuestList();
        } else {
            // 일반모드 : 버튼이 편집으로 돌아간다.
            commonToolbar.setEndStr(getResources().getString(R.string.edit2));
            (findViewById(R.id.top_layout)).setVisibility(View.VISIBLE);
            getQuestList();
        }

        initQuestInfo();

        // This null check keeps the call harmless if the adapter has not been created yet.
        if (mAdapter != null) {
            mAdapter.setEditMode(isEditMode);
        }
    }

    /**
     * Fetches the parent's categories and rebuilds categoryItems. For the entry whose code equals
     * timeCapsuleCd it sets the tab counts, the name and the title bar. Separately, it reloads the
     * list that matches the current view. The selected tab is recognised by its text colour: the
     * tab painted list_text_count is the active filter. For example, after the remaining tab is
     * tapped, getwriteNoQuestList paints tv_not_write_cnt that colour, so a later reload here
     * calls getwriteNoQuestList again.
     */
    private void initQuestInfo() {
        FamilyApi.getInstance(this).getFamilyCategoryList(parentType, new Api.ApiHandler<List<FamilyStoryCategory>>() {
            @Override
            public void onApiSuccess(List<FamilyStoryCategory> item) {
                // A new list is built on every success, so the dropdown always reflects the latest
                // fetch and never holds duplicates from earlier calls.
                categoryItems = new ArrayList<>();

                for (FamilyStoryCategory model : item) {
                    Map<String, String> temp = new HashMap<>();


                    Log.d(TAG,model.getTimeCapsule());
                    // Only the entry for the current category drives the counts and the title.
                    // Entries that do not match are still added to the dropdown below.
                    if (timeCapsuleCd.equals(model.getTimeCapsuleCd())) {
                        int allCnt = model.getAllWriteCnt();
                        int writeCnt = model.getWriteCnt();
                        int notWriteCnt = model.getNotWriteCnt();
                        timeCapsule = model.getTimeCapsule();
                        // setTabData also repaints the total tab as selected, which changes what
                        // the colour checks below see on the next reload.
                        setTabData(allCnt, writeCnt, notWriteCnt);
                        initTitleBar();
                    }
                    // These two keys are the ones showCategoryDialog reads back for button text
                    // and category code.
                    temp.put("timeCapsule", model.getTimeCapsule());
                    temp.put("timeCapsuleCd", model.getTimeCapsuleCd());

                    categoryItems.add(temp);
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                return true;
            }
        });

        // The branch is decided when the request is issued, not when the category response
        // arrives. Edit mode wins over any tab, and the total list is the fallback when no tab
        // colour matches.
        if (isEditMode) {
            getEditQuestList();
        } else if (tv_not_write_cnt.getCurrentTextColor() == getResources().getColor(R.color.list_text_count)) {
            getwriteNoQuestList();
        } else if (tv_write_cnt.getCurrentTextColor() == getResources().getColor(R.color.list_text_count)) {
            getwriteYesQuestList();
        } else {
            getQuestList();
        }
    }

    /**
     * 질문 직접등록 Popup show
     */
    private void popupRegister() {

        // The no-argument instance is the "add my own question" popup. Its completion sends the
        // typed text for the current category.
        PopupRegisterQuest dialog = PopupRegisterQuest.newInstance();

        dialog.setCompleteListener(new PopupRegisterQuest.CompleteListener() {
            @Override
            public void onComplete(final String text) {
                // Registers the text under the current category code. On success the user must
                // confirm the finish dialog before the list and counts reload.
                StoryApi.getInstance(FamilyStoryQuestListActivity.this).setQuestnReg("A04"
                        , timeCapsuleCd, text, new Api.ApiHandler<Boolean>() {
                            @Override
                            public void onApiSuccess(Boolean item) {
                                saveFinishDialog(getResources().getString(R.string.register_success));
                            }

                            @Override
                            public boolean onApiError(Exception e) {
                                return false;
                            }
                        });
            }
        });

        dialog.setDismissListener(new PopupRegisterQuest.DismissListener() {
            @Override
            public void dialogDismiss() {
                // Hides the soft keyboard from whichever view still has focus once the popup
                // closes. If nothing has focus, nothing is done.
                View view = getCurrentFocus();
                if (view != null) {
                    keyboardHidden(FamilyStoryQuestListActivity.this, view);
                }
            }
        });

        dialog.show(getSupportFragmentManager(), PopupRegisterQuest.TAG);
    }

    /**
     * 질문 수정 Popup show
     */
    private void popupModify(final StoryQuestnModel item) {

        // Opens the same popup with a modify title and the existing question text filled in.
        PopupRegisterQuest dialog = PopupRegisterQuest.newInstance("질문수정", item.getQestn());

        dialog.setCompleteListener(new PopupRegisterQuest.CompleteListener() {
            @Override
            public void onComplete(final String text) {
                // The question number must parse as an int. Callers reach here only for the user's
                // own rows, whose numbers are non-negative; the placeholder's negative number is
                // sent to popupRegister before this point.
                int qestnNo = Integer.parseInt(item.getQestnNo());

                StoryApi.getInstance(FamilyStoryQuestListActivity.this).modQuestnReq("A04", text, qestnNo, new Api.ApiHandler<Boolean>() {
                    @Override
                    public void onApiSuccess(Boolean item) {
                        saveFinishDialog(getResources().getString(R.string.register_success));
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        return false;
                    }
                });
            }
        });

        dialog.setDismissListener(new PopupRegisterQuest.DismissListener() {
            @Override
            public void dialogDismiss() {
                View view = getCurrentFocus();
                if (view != null) {
                    keyboardHidden(FamilyStoryQuestListActivity.this, view);
                }
            }
        });

        dialog.show(getSupportFragmentManager(), PopupRegisterQuest.TAG);
    }

    /**
     * Does nothing while the activity is finishing. Pressing confirm runs initQuestInfo, which
     * refreshes both the counts and the current list.
     */
    private void saveFinishDialog(final String message) {
        if (!isFinishing()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setMessage(message)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            initQuestInfo();
                        }
                    });
            builder.show();
        }
    }

    /**
     * 탭에 표시되는 각각의 카운트 설정
     */
    private void setTabData(int allCnt, int writeCnt, int notWriteCnt) {
        // Repaints the total tab as selected and the other two as off. These colours are the state
        // initQuestInfo reads to decide which list to reload.
        tv_total_cnt.setTextColor(getResources().getColor(R.color.list_text_count));
        tv_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
        tv_not_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));

        // Produces text like the my_all label, a space and then the number, for example "<my_all>
        // 12" when allCnt is 12.
        tv_total_cnt.setText(getString(R.string.my_all) + " " + String.valueOf(allCnt));
        // Each tab only starts its loader. The loader's success handler then paints that tab as
        // selected.
        tv_total_cnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQuestList();
            }
        });
        tv_write_cnt.setText(getString(R.string.my_content) + " " + String.valueOf(writeCnt));
        tv_write_cnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getwriteYesQuestList();
            }
        });
        tv_not_write_cnt.setText(getString(R.string.remain_question) + " " + String.valueOf(notWriteCnt));
        tv_not_write_cnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getwriteNoQuestList();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back returns to normal mode and reloads instead of leaving the screen.
        if (isEditMode) {
            try {
                setEditMode(false);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds title, written, temporarily saved and not-yet-written rows from mQuestList. Click and
     * checkbox behaviour differ between normal mode and edit mode.
     */
    class QuestionListAdapter extends RecyclerView.Adapter {
        /**
         * onCreateViewHolder maps each type to its own row layout. getItemViewType decides which
         * type a row gets.
         */
        final int VIEW_TYPE_TITLE = 100;                // 질문타이틀
        final int VIEW_TYPE_WRITE = 101;                // 작성 완료
        final int VIEW_TYPE_NOT_WRITE = 102;            // 미작성
        final int VIEW_TYPE_TEMP = 103;                 // 임시저장

        /**
         * Separate from the activity's flag and changed only through setEditMode, which also
         * rebinds every row.
         */
        private boolean isEditMode = false;

        /**
         * findViewById returns null for ids the inflated layout lacks. Binding has no null checks,
         * so each layout must contain the views its branch touches.
         */
        class QuestViewHolder extends RecyclerView.ViewHolder {
            public MLTextView title;
            public MLTextView openType;
            public View btn_register;
            public CommonCheckText check_box_edit;
            public ImageView check_box_normal;

            public QuestViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_quest_title);
                openType = itemView.findViewById(R.id.my_open_type);
                btn_register = itemView.findViewById(R.id.btn_register);
                check_box_edit = itemView.findViewById(R.id.check_box_edit);
                check_box_normal = itemView.findViewById(R.id.check_box_normal);
            }
        }

        @Override
        public QuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Unknown view types fall back to the title layout inflated on the next line.
            LayoutInflater inflater = LayoutInflater.from(getBaseContext());
            View view = inflater.inflate(R.layout.content_question_title, parent, false); //default
            switch (viewType) {
                case VIEW_TYPE_TITLE:
                    view = inflater.inflate(R.layout.content_question_title, parent, false);
                    break;
                case VIEW_TYPE_WRITE:
                    view = inflater.inflate(R.layout.content_question_already, parent, false);
                    break;
                case VIEW_TYPE_NOT_WRITE:
                    view = inflater.inflate(R.layout.content_question_yet, parent, false);
                    break;
                case VIEW_TYPE_TEMP:
                    view = inflater.inflate(R.layout.content_question_temp, parent, false);
                    break;
            }
            return new QuestViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Declared final so the click listeners below can capture the row model.
            final StoryQuestnModel current = mQuestList.get(position);
            QuestViewHolder viewHolder = (QuestViewHolder) holder;

            // The register button appears only in edit mode and only on the "my questions" title,
            // which is the title row whose regQestnYn is "Y". Title rows also pass through the
            // mode branches below, but no view-type test there matches them.
            if (holder.getItemViewType() == VIEW_TYPE_TITLE) {
                // 타이틀
                if (isEditMode && "Y".equals(current.getRegQestnYn())) {
                    viewHolder.btn_register.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.btn_register.setVisibility(View.GONE);
                }

                viewHolder.title.setText(current.getThema());
                // Removes any row click, so tapping a title does nothing.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.btn_register.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 질문등록
                        popupRegister();
                    }
                });
            }

            // In edit mode every non-title row gets a checkbox. Checked means hideYn is "N", so
            // the question stays shown.
            if (isEditMode) {
                viewHolder.itemView.setVisibility(View.VISIBLE);

                if (holder.getItemViewType() == VIEW_TYPE_NOT_WRITE) {
                    // 작성 하지않은 글
                    if (TextUtils.isEmpty(current.getQestnNo()) == true || Integer.parseInt(current.getQestnNo()) >= 0) {
                        viewHolder.check_box_edit.setVisibility(View.VISIBLE);
                        if ("N".equals(current.getHideYn())) {
                            viewHolder.check_box_edit.setChecked(true);
                        } else {
                            viewHolder.check_box_edit.setChecked(false);
                        }
                    } else {
                        viewHolder.check_box_edit.setVisibility(View.GONE);
                    }

                    viewHolder.title.setText(current.getQestn());

                    // The user's own rows keep the model as the tag and open the modify popup, or
                    // the register popup for the placeholder. Other rows keep their position as
                    // the tag, and a tap toggles hiding.
                    if ("Y".equals(current.getRegQestnYn())) {
                        viewHolder.itemView.setTag(current);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.isEmpty(current.getQestnNo()) == false && Integer.parseInt(current.getQestnNo()) < 0) {
                                    // 질문등록
                                    popupRegister();
                                    return;
                                }
                                StoryQuestnModel item = (StoryQuestnModel) view.getTag();
                                popupModify(item);
                            }
                        });
                    } else {
                        viewHolder.itemView.setTag(Integer.valueOf(position));
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int idx = (Integer) view.getTag();
                                // Toggle rule: "Y" becomes "N", and any other value, including "N"
                                // or null, becomes "Y".
                                String hideYn = ("Y".equals(mQuestList.get(idx).getHideYn()) == true ? "N" : "Y");
                                mQuestList.get(idx).setHideYn(hideYn);
                                // The model is changed before the request because requestHideQuest
                                // sends the hideYn it reads from the model.
                                requestHideQuest(mQuestList.get(idx));
                            }
                        });
                    }

                    // The position tag lets the shared listener find the model. Checked sends
                    // hideYn "N", unchecked sends "Y".
                    viewHolder.check_box_edit.setTag(Integer.valueOf(position));
                    viewHolder.check_box_edit.setOnCheckedChangeListener(new CommonCheckText.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CommonCheckText button, boolean isChecked) {
                            int idx = (Integer) button.getTag();
                            String hideYn = (isChecked == true ? "N" : "Y");
                            mQuestList.get(idx).setHideYn(hideYn);
                            requestHideQuest(mQuestList.get(idx));
                        }
                    });

                } else if (holder.getItemViewType() == VIEW_TYPE_WRITE) {
                    // 작성 완료 글
                    viewHolder.check_box_edit.setVisibility(View.VISIBLE);
                    // Written rows swap the read-only check icon for the editable checkbox while
                    // in edit mode.
                    viewHolder.check_box_normal.setVisibility(View.GONE);

                    if ("N".equals(current.getHideYn())) {
                        viewHolder.check_box_edit.setChecked(true);
                    } else {
                        viewHolder.check_box_edit.setChecked(false);
                    }

                    viewHolder.title.setText(current.getQestn());
                    // Maps the visibility code: B01 to all, B02 to only me, B03 to friends, B04 to
                    // family. Any other code, including null, keeps the "all" label.
                    String realTxt = getString(R.string.story_visible_all);
                    if ("B01".equals(current.getOthbcEstbsCd())) realTxt =getString(R.string.story_visible_all);
                    else if ("B02".equals(current.getOthbcEstbsCd())) realTxt = getString(R.string.story_visible_only_me);
                    else if ("B03".equals(current.getOthbcEstbsCd())) realTxt = getString(R.string.story_visible_friend);
                    else if ("B04".equals(current.getOthbcEstbsCd())) realTxt = getString(R.string.story_visible_family);

                    viewHolder.openType.setText(realTxt);

                    // Same split as for not-written rows: own questions open the modify popup,
                    // other rows toggle hiding on tap.
                    if ("Y".equals(current.getRegQestnYn())) {
                        viewHolder.itemView.setTag(current);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 팝업 처리
                                StoryQuestnModel item = (StoryQuestnModel) view.getTag();
                                popupModify(item);
                            }
                        });
                    } else {
                        viewHolder.itemView.setTag(Integer.valueOf(position));
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int idx = (Integer) view.getTag();
                                String hideYn = ("Y".equals(mQuestList.get(idx).getHideYn()) == true ? "N" : "Y");
                                mQuestList.get(idx).setHideYn(hideYn);
                                requestHideQuest(mQuestList.get(idx));
                            }
                        });
                    }

                    // This checkbox listener behaves the same as the not-written one, writing "N"
                    // when checked and "Y" when unchecked, then sending the request.
                    viewHolder.check_box_edit.setTag(Integer.valueOf(position));
                    viewHolder.check_box_edit.setOnCheckedChangeListener(new CommonCheckText.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CommonCheckText button, boolean isChecked) {
                            int idx = (Integer) button.getTag();
                            String hideYn = (isChecked == true ? "N" : "Y");
                            mQuestList.get(idx).setHideYn(hideYn);
                            requestHideQuest(mQuestList.get(idx));
                        }
                    });
                } else if (holder.getItemViewType() == VIEW_TYPE_TEMP) {
                    // 임시 저장된 글
                    viewHolder.check_box_edit.setVisibility(View.VISIBLE);

                    // Temporarily saved rows use the same checkbox rule. The open-type line shows
                    // the saved-draft label instead of a visibility label.
                    if ("N".equals(current.getHideYn())) {
                        viewHolder.check_box_edit.setChecked(true);
                    } else {
                        viewHolder.check_box_edit.setChecked(false);
                    }

                    viewHolder.title.setText(current.getQestn());
                    viewHolder.openType.setText(getString(R.string.story_template_save));

                    // Own questions open the modify popup. Other rows toggle hiding on tap, as in
                    // the other edit branches.
                    if ("Y".equals(current.getRegQestnYn())) {
                        viewHolder.itemView.setTag(current);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 팝업 처리
                                StoryQuestnModel item = (StoryQuestnModel) view.getTag();
                                popupModify(item);
                            }
                        });
                    } else {
                        viewHolder.itemView.setTag(Integer.valueOf(position));
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int idx = (Integer) view.getTag();
                                String hideYn = ("Y".equals(mQuestList.get(idx).getHideYn()) == true ? "N" : "Y");
                                mQuestList.get(idx).setHideYn(hideYn);
                                requestHideQuest(mQuestList.get(idx));
                            }
                        });
                    }

                    viewHolder.check_box_edit.setTag(Integer.valueOf(position));
                    viewHolder.check_box_edit.setOnCheckedChangeListener(new CommonCheckText.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CommonCheckText button, boolean isChecked) {
                            int idx = (Integer) button.getTag();
                            String hideYn = (isChecked == true ? "N" : "Y");
                            mQuestList.get(idx).setHideYn(hideYn);
                            requestHideQuest(mQuestList.get(idx));
                        }
                    });
                }

            } else {
                // Normal mode: not-written rows open the editor directly. getItemViewType
                // guarantees the question number is non-empty here, but it must also be numeric
                // for parseInt.
                if (holder.getItemViewType() == VIEW_TYPE_NOT_WRITE) {
                    // 작성 하지않은 글
                    viewHolder.check_box_edit.setVisibility(View.GONE);
                    viewHolder.title.setText(current.getQestn());

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A negative number marks the placeholder, which cannot be written to,
                            // so a toast is shown instead.
                            if (Integer.parseInt(current.getQestnNo()) < 0) {
                                // Click 할수 없는 상태이다.
                                Toast.makeText(FamilyStoryQuestListActivity.this,
                                        FamilyStoryQuestListActivity.this.getResources().getString(R.string.edit_click)
                                        , Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // 바로 에디터 실행
                            XenixEditor.writeFamilyHistory(FamilyStoryQuestListActivity.this, current.getRegQestnYn()
                                    , Integer.parseInt(current.getQestnNo()), current.getQestn(), current.getExpectAnswer(), current.getTimeCapsuleCd());
                        }
                    });
                } else if (holder.getItemViewType() == VIEW_TYPE_WRITE) {
                    // 작성 완료 글
                    viewHolder.check_box_edit.setVisibility(View.GONE);
                    // Written rows show the read-only check icon and open the saved story in the
                    // viewer when tapped.
                    viewHolder.check_box_normal.setVisibility(View.VISIBLE);
                    viewHolder.title.setText(current.getQestn());
                    String realTxt = getString(R.string.story_visible_all);
                    if ("B01".equals(current.getOthbcEstbsCd())) realTxt =getString(R.string.story_visible_all);
                    else if ("B02".equals(current.getOthbcEstbsCd())) realTxt = getString(R.string.story_visible_only_me);
                    else if ("B03".equals(current.getOthbcEstbsCd())) realTxt = getString(R.string.story_visible_friend);
                    else if ("B04".equals(current.getOthbcEstbsCd())) realTxt = getString(R.string.story_visible_family);

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // @Param
                            Map<String, Object> item = new HashMap<>();
                            // The viewer receives the sentence number, the question text, the
                            // category code under two keys, and the edit-mode marker
                            // "FAMILY_STORY".
                            item.put("contentId", current.getSntncNo());                // 글 번호
                            item.put("questingText", current.getQestn());               // 등록된 질문
                            item.put("sntncCateCd", timeCapsuleCd);                // Story-Category Code
                            item.put("EDIT_MODE", "FAMILY_STORY");
                            item.put("CATE_KEY", timeCapsuleCd);               // Story-Category Key

                            // Request code 1 is what onActivityResult checks before reloading the
                            // list.
                            XenixEditor.onEditorViewerStart(FamilyStoryQuestListActivity.this, item, 1);
                        }
                    });

                    viewHolder.openType.setText(realTxt);
                } else if (holder.getItemViewType() == VIEW_TYPE_TEMP) {
                    // 임시 저장된 글
                    viewHolder.check_box_edit.setVisibility(View.GONE);
                    viewHolder.title.setText(current.getQestn());
                    viewHolder.openType.setText(getString(R.string.story_template_save));

                    // Temporarily saved rows reopen the saved draft in the editor with request
                    // code 1.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // @Param
                            Map<String, String> item = new HashMap<>();
                            item.put("sntncCateCd", timeCapsuleCd);                // Story-Category Code

                            // The flag is true whenever the status is not "I01". Rows of this type
                            // have status "I02", so for them it is true.
                            boolean isFromButton = false;
                            if ("I01".equals(current.getWritngSttusCode()) == false) {
                                isFromButton = true;
                            }

                            XenixEditor.editFamilyStory(FamilyStoryQuestListActivity.this, 1, Integer.parseInt(current.getSntncNo())
                                    , timeCapsuleCd, isFromButton, current.getRegQestnYn());
                        }
                    });
                }
            }
        }

        /**
         * Rebinding every row is required because the row layouts, clicks and checkbox visibility
         * all depend on the flag.
         */
        public void setEditMode(boolean isEditable) {
            isEditMode = isEditable;
            notifyDataSetChanged();
        }

        /**
         * Counts rows whose lineType is not "1", whose hideYn is "N" and whose question number is
         * above zero. The conditions short-circuit, so only rows passing the first two tests are
         * parsed, and those must hold numeric numbers. The placeholder, with hideYn "N" and a
         * negative number, is not counted.
         */
        public int getCheckCount() {
            int checked_cnt = 0;
            for (int i = 0; i < mQuestList.size(); i++) {
                if ("1".equals(mQuestList.get(i).getLineType()) == false && "N".equals(mQuestList.get(i).getHideYn()) == true
                        && Integer.parseInt(mQuestList.get(i).getQestnNo()) > 0) {
                    checked_cnt++;
                }
            }
            return checked_cnt;
        }

        /**
         * An empty or null question number makes a title row. Status "I01" means written and "I02"
         * means temporarily saved. Everything else is not-written, including the placeholder with
         * status "I03".
         */
        @Override
        public int getItemViewType(int position) {
            StoryQuestnModel model = mQuestList.get(position);
            String qestnNo = model.getQestnNo();

            if (qestnNo == null || qestnNo.length() < 1) {
                return VIEW_TYPE_TITLE;
            }
            if ("I01".equals(model.getWritngSttusCode())) {
                // 작성 완료
                return VIEW_TYPE_WRITE;
            }

            if ("I02".equals(model.getWritngSttusCode())) {
                // 임시 저장글
                return VIEW_TYPE_TEMP;
            }

            return VIEW_TYPE_NOT_WRITE;
        }

        @Override
        public int getItemCount() {
            return mQuestList.size();
        }
    }

    /**
     * Builds one radio-style button per category, with the current category checked and a 1dp
     * divider between neighbouring buttons.
     */
    private void showCategoryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(FamilyStoryQuestListActivity.this);
        View viewBody = inflater.inflate(R.layout.dlg_dynamic_btn_body, null);

        // Converts 1dp to pixels, and the cast truncates the result. For example, a density of
        // 2.75 gives 2.75, which becomes 2 px.
        int lineSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics());
        int btnHeight = getResources().getDimensionPixelSize(R.dimen.dimen_53dp);        // dynamic button's height
        categoryDialog = builder.create();
        categoryDialog.setView(viewBody);

        LinearLayout radioBody = viewBody.findViewById(R.id.btn_radio_body);
        LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, btnHeight);

        // dynamic button
        for (int i = 0; i < categoryItems.size(); i++) {
            Map<String, String> item = categoryItems.get(i);

            CommonRadioText btn = new CommonRadioText(getBaseContext());
            btn.setText(String.valueOf(item.get("timeCapsule")));
            btn.setCategoryCode(String.valueOf(item.get("timeCapsuleCd")));
            // Marks the button whose code equals the current category as checked.
            if (timeCapsuleCd.equals(String.valueOf(item.get("timeCapsuleCd")))) btn.setChecked(true);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonRadioText tempBtn = (CommonRadioText) view;
                    // Selecting a category stores its code and name, retitles the bar and closes
                    // the dialog. It then reloads counts through initQuestInfo and also requests
                    // the total list directly.
                    timeCapsuleCd = tempBtn.getCategoryCode();      // 선택한 카테고리 저장
                    timeCapsule = tempBtn.getText().toString();     // 선택한 카테고리명
                    commonToolbar.setTitle(timeCapsule);

                    categoryDialog.dismiss();
                    initQuestInfo();
                    getQuestList();
                }
            });
            radioBody.addView(btn, btnParam);

            // 맨 밑 button 이 아닌 경우에만 divider 삽입
            if (i < (categoryItems.size() - 1)) {
                LinearLayout div_line = new LinearLayout(this);
                div_line.setBackgroundColor(getResources().getColor(R.color.list_line_color));
                radioBody.addView(div_line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineSize));
            }
        }

        // The dismiss listener resets the toolbar's drop icon however the dialog closes: by
        // selection, by hideDialog or by the user dismissing it.
        categoryDialog.show();
        categoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                commonToolbar.setIsIconDropped(false);
            }
        });
    }

    /**
     * Safe to call when no dialog has been built or when it is already closed.
     */
    private void hideDialog() {
        if (categoryDialog != null && categoryDialog.isShowing()) {
            categoryDialog.dismiss();
        }
    }

    /**
     * 등록한 질문이 없을 때 표시할 dummy 데이터 생성
     */
    private List<StoryQuestnModel> getRegistDummyList() {
        List<StoryQuestnModel> temp = new ArrayList<>();
        StoryQuestnModel item = new StoryQuestnModel();
        item.setThema("내가 추가한 질문");
        item.setRegQestnYn("Y");        // 내가 등록한 질문 유무
        item.setTimeCapsuleCd(timeCapsuleCd);
        temp.add(item);

        item = new StoryQuestnModel();
        item.setQestn("나만의 질문을 추가해보세요.");
        // Dummy-TAG
        item.setQestnNo(String.valueOf(Integer.MIN_VALUE));
        item.setWritngSttusCode("I03");
        item.setHideYn("N");

        item.setRegQestnYn("Y");

        temp.add(item);

        return temp;
    }

    /**
     * 내가 등록한 질문 list 에 추가 되는 dummy Title
     */
    private StoryQuestnModel getDummyTitle(String title, String regYn) {
        StoryQuestnModel model = new StoryQuestnModel();
        model.setThema(title);
        model.setRegQestnYn(regYn);
        model.setTimeCapsuleCd(timeCapsuleCd);

        return model;
    }

    /**
     * Loads the full list for editing. It builds the rows the same way as the tab loaders but
     * leaves the tab colours and the end button unchanged.
     */
    private void getEditQuestList() {
        showLoadingDialog(null);

        FamilyApi.getInstance(this).getFamilyQestnListAll(parentType, timeCapsuleCd, new Api.ApiHandler<QuestionList>() {
            @Override
            public void onApiSuccess(QuestionList item) {
                // The resulting order is the "my questions" section first, then the category
                // section. For example, server rows [q1,q2] with own rows [r1] become [myTitle,
                // r1, categoryTitle, q1, q2]. With no own rows the result is [myTitle,
                // placeholder, categoryTitle, q1, q2].
                mQuestList = item.getListData();
                List<StoryQuestnModel> regList = item.getRegListData();

                // 등록한 질문이 있으면 타이틀 추가, 빈 상태일때는 dummy 목록 사용
                if (regList != null && regList.size() > 0) regList.add(0, getDummyTitle("내가 추가한 질문", "Y"));
                else regList = getRegistDummyList();

                // 카테고리 질문 중에서만
                if (mQuestList != null && mQuestList.size() > 0)
                    mQuestList.add(0, getDummyTitle(getTitleName(timeCapsuleCd), "N"));

                // 새로 추가된 목록을 상단으로 삽입함
                mQuestList.addAll(0, regList);

                mAdapter.notifyDataSetChanged();

                hideLoadingDialog();
            }

            @Override
            public boolean onApiError(Exception e) {
                // On failure the previous list stays on screen and only the loading dialog is
                // closed.
                Log.e(TAG, "qeust list load error ", e);
                hideLoadingDialog();
                return true;
            }
        });
    }


    /**
     * Total list: the filter argument is null, the edit button is shown and the total tab is
     * painted selected.
     */
    private void getQuestList() {
        showLoadingDialog(new OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {

            }
        });
        // The third argument picks the filter: null for the total tab, "my" for the written tab
        // and "que" for the remaining tab.
        FamilyApi.getInstance(this).getParentQuestnList(parentType, timeCapsuleCd, null, new Api.ApiHandler<QuestionList>() {
            @Override
            public void onApiSuccess(QuestionList item) {
                mQuestList = item.getListData();
                List<StoryQuestnModel> regList = item.getRegListData();

                // 등록한 질문이 있으면 타이틀 추가, 빈 상태일때는 dummy 목록 사용
                if (regList != null && regList.size() > 0) regList.add(0, getDummyTitle("내가 추가한 질문", "Y"));
                else regList = getRegistDummyList();

                // 카테고리 질문 중에서만
                if (mQuestList != null && mQuestList.size() > 0)
                    mQuestList.add(0, getDummyTitle(getTitleName(timeCapsuleCd), "N"));

                // 새로 추가된 목록을 상단으로 삽입함
                mQuestList.addAll(0, regList);

                mAdapter.notifyDataSetChanged();

                hideLoadingDialog();
                // The edit button is shown only on the total list, and the other two loaders hide
                // it. As a result, edit mode can be entered only from the total list.
                commonToolbar.setEndBtnVisibility(View.VISIBLE);

                tv_total_cnt.setTextColor(getResources().getColor(R.color.list_text_count));
                tv_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
                tv_not_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
            }

            @Override
            public boolean onApiError(Exception e) {
                Log.e(TAG, "qeust list load error ", e);
                hideLoadingDialog();

                return true;
            }
        });
    }

    /**
     * Written-tab list, requested with the "my" filter. On success the edit button is hidden and
     * the written tab is painted selected.
     */
    private void getwriteYesQuestList() {
        showLoadingDialog(new OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {

            }
        });

        FamilyApi.getInstance(this).getParentQuestnList(parentType, timeCapsuleCd, "my", new Api.ApiHandler<QuestionList>() {
            @Override
            public void onApiSuccess(QuestionList item) {
                mQuestList = item.getListData();
                List<StoryQuestnModel> regList = item.getRegListData();

                // 등록한 질문이 있으면 타이틀 추가, 빈 상태일때는 dummy 목록 사용
                if (regList != null && regList.size() > 0) regList.add(0, getDummyTitle("내가 추가한 질문", "Y"));
                else regList = getRegistDummyList();

                // 카테고리 질문 중에서만
                if (mQuestList != null && mQuestList.size() > 0)
                    mQuestList.add(0, getDummyTitle(getTitleName(timeCapsuleCd), "N"));

                // 새로 추가된 목록을 상단으로 삽입함
                mQuestList.addAll(0, regList);

                mAdapter.notifyDataSetChanged();

                hideLoadingDialog();

                commonToolbar.setEndBtnVisibility(View.GONE);

                tv_write_cnt.setTextColor(getResources().getColor(R.color.list_text_count));
                tv_total_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
                tv_not_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
            }

            @Override
            public boolean onApiError(Exception e) {
                Log.e(TAG, "qeust list load error ", e);
                // Besides logging, the user sees a short toast when this list fails to load.
                Toast.makeText(getBaseContext(), "getMyStoryQuestnList error", Toast.LENGTH_SHORT).show();
                hideLoadingDialog();
                return true;
            }
        });
    }

    /**
     * Remaining-tab list, requested with the "que" filter. On success the edit button is hidden
     * and the remaining tab is painted selected.
     */
    private void getwriteNoQuestList() {
        showLoadingDialog(new OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {

            }
        });

        FamilyApi.getInstance(this).getParentQuestnList(parentType, timeCapsuleCd, "que", new Api.ApiHandler<QuestionList>() {
            @Override
            public void onApiSuccess(QuestionList item) {
                mQuestList = item.getListData();
                List<StoryQuestnModel> regList = item.getRegListData();

                // 등록한 질문이 있으면 타이틀 추가, 빈 상태일때는 dummy 목록 사용
                if (regList != null && regList.size() > 0) regList.add(0, getDummyTitle("내가 추가한 질문", "Y"));
                else regList = getRegistDummyList();

                // 카테고리 질문 중에서만
                if (mQuestList != null && mQuestList.size() > 0)
                    mQuestList.add(0, getDummyTitle(getTitleName(timeCapsuleCd), "N"));

                // 새로 추가된 목록을 상단으로 삽입함
                mQuestList.addAll(0, regList);

                mAdapter.notifyDataSetChanged();

                hideLoadingDialog();

                // The edit button is hidden here as it is for the written tab.
                commonToolbar.setEndBtnVisibility(View.GONE);

                tv_not_write_cnt.setTextColor(getResources().getColor(R.color.list_text_count));
                tv_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
                tv_total_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
            }

            @Override
            public boolean onApiError(Exception e) {
                Log.e(TAG, "qeust list load error ", e);
                Toast.makeText(getBaseContext(), "getMyStoryQuestnList error", Toast.LENGTH_SHORT).show();
                hideLoadingDialog();
                return true;
            }
        });
    }

    /**
     * Only request code 1, the code used by every editor launch on this screen, is handled. Result
     * 1 reloads and records an Adjust event, result 0 reloads only, and any other result leaves
     * the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1) {
            // 에디터 정상 종료시 리스트 갱신
            initQuestInfo();
            try {
                // Adjust 시나리오 -> 글쓰기 완료 ===
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 1 && resultCode == 0) {
            //에디터 취소
            initQuestInfo();
        }
    }

    /**
     * 질문 숨김 처리 요청
     * 호출시에 View 단에서도 값 변경해 주어야 한다
     *
     */
    private void requestHideQuest(final StoryQuestnModel item) {

        showLoadingDialog(null);

        String regQestnYn = item.getRegQestnYn();
        String hideYn = item.getHideYn();
        // The question number must parse as an int. Title rows never reach here, because they have
        // no checkbox listener or hide toggle.
        int qestnNo = Integer.parseInt(item.getQestnNo());

        StoryApi.getInstance(this).setQuestnHide("A04", regQestnYn, hideYn, qestnNo, new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean item) {
                hideLoadingDialog();
                // 전시 갯수를 갱신한다
                int cnt = mAdapter.getCheckCount();
                tv_total_cnt.setText(getString(R.string.my_all) + " " + String.valueOf(cnt));

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoadingDialog();
                return false;
            }
        });
    }

    /**
     * Maps ten known category codes to localised titles. Any other code, for example "XX01", is
     * returned unchanged as the section title.
     */
    private String getTitleName(String timeCapsuleCd) {
        if("FA01".equals(timeCapsuleCd)) return getResources().getString(R.string.fa01);
        else if("FA02".equals(timeCapsuleCd)) return getResources().getString(R.string.fa02);
        else if("FA03".equals(timeCapsuleCd)) return getResources().getString(R.string.fa03);
        else if("FA04".equals(timeCapsuleCd)) return getResources().getString(R.string.fa04);
        else if("FA05".equals(timeCapsuleCd)) return getResources().getString(R.string.fa05);
        else if("MO01".equals(timeCapsuleCd)) return getResources().getString(R.string.mo01);
        else if("MO02".equals(timeCapsuleCd)) return getResources().getString(R.string.mo02);
        else if("MO03".equals(timeCapsuleCd)) return getResources().getString(R.string.mo03);
        else if("MO04".equals(timeCapsuleCd)) return getResources().getString(R.string.mo04);
        else if("MO05".equals(timeCapsuleCd)) return getResources().getString(R.string.mo05);

        return timeCapsuleCd;
    }
}
