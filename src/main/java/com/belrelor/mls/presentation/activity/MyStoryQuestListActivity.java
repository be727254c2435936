/*
 * Shows the questions of one story category (time capsule) chosen on the previous screen, with tab
 * counts for all, answered and unanswered questions, and an edit mode for hiding questions and
 * managing the user's own questions. Each onResume calls initQuestInfo, which requests the
 * per-category counts (filling the tabs, the title and the category list) and then requests one
 * question list. The list it requests depends on the edit flag or on which tab label currently has
 * the highlight colour. Every list response replaces mQuestList and puts the user's registered
 * questions, or a two-row placeholder, at the front. The inner adapter reads mQuestList directly
 * and binds each row by view type and mode, and its taps lead to the editor, the register/modify
 * popup or a hide request.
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
import com.belrelor.mls.api.impl.StoryApi;
import com.belrelor.mls.api.model.MyStoryCategoryCount;
import com.belrelor.mls.api.model.QuestionList;
import com.belrelor.mls.api.model.StoryQuestnModel;
import com.belrelor.mls.presentation.component.CommonCheckText;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonDropDownTitlebar;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLEditText;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.presentation.fragment.PopupRegisterQuest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStoryQuestListActivity extends SuperActivity{
    /**
     * Class name used as the log tag for this screen's error and debug output.
     */
    private static final String TAG = MyStoryQuestListActivity.class.getName();
    /**
     * Intent extra key that callers must fill with the category code, read once in onCreate; later
     * code calls equals on that value, so launching without it leaves the screen without a usable
     * category.
     */
    public static final String TIME_CAPSULE_CD = "TIME_CAPSULE_CD";
    private final int REQUEST_CODE_WRITE = 9;

    /**
     * Views bound by ButterKnife.bind in onCreate; none of them may be touched before that call.
     */
    @BindView(R.id.my_record_toolbar)
    public CommonDropDownTitlebar commonToolbar;
    @BindView(R.id.rv_quest_list)
    public RecyclerView rvQuestList;
    /**
     * The three count labels also act as tab buttons, and their text colour is the only record of
     * which tab is selected: list_text_count marks the selected one and tab_text_off_color the
     * others.
     */
    @BindView(R.id.tv_total_cnt)
    public MLTextView tv_total_cnt;
    @BindView(R.id.tv_write_cnt)
    public MLTextView tv_write_cnt;
    @BindView(R.id.tv_not_write_cnt)
    public MLTextView tv_not_write_cnt;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;

    /**
     * The adapter reads mQuestList from this activity directly, so a fetch swaps the list
     * reference and then calls notifyDataSetChanged to show the new rows.
     */
    private QuestionListAdapter mAdapter;
    /**
     * Activity-side edit flag that decides which list initQuestInfo loads; the adapter keeps its
     * own copy, and setEditMode updates both.
     */
    private boolean isEditMode = false;
    /**
     * Also replaced when the user picks another category in the drop-down dialog.
     */
    private String timeCapsuleCd;// IntentExtra로부터 세팅
    /**
     * Display name of the current category, taken from the count response whose code matches
     * timeCapsuleCd and shown as the toolbar title.
     */
    private String timeCapsule;
    /**
     * Rows in display order: first the registered-question section (a title row plus the user's
     * own questions or the placeholder pair), then the server's question list.
     */
    private List<StoryQuestnModel> mQuestList = new ArrayList<>();
    /**
     * Rebuilt on every count response with one map per category under the keys "timeCapsule"
     * (name) and "timeCapsuleCd" (code); it stays null until the first response arrives.
     */
    private ArrayList<Map<String, String>> categoryItems;
    /**
     * Kept so the toolbar's drop button and hideDialog can dismiss the same dialog that
     * showCategoryDialog opened.
     */
    private AlertDialog categoryDialog;

    /**
     * Only wires up the views and reads the category code; data is loaded from onResume, which the
     * platform runs after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_list);
        // Must run before any bound field is used, including the RecyclerView set up just below.
        ButterKnife.bind(this);


        // The adapter starts with the empty mQuestList, so the list shows nothing until the first
        // fetch succeeds.
        mAdapter = new QuestionListAdapter();
        rvQuestList.setLayoutManager(new LinearLayoutManager(this));
        rvQuestList.setAdapter(mAdapter);

        // 전 페이지에서 선택한 카테고리
        timeCapsuleCd = getIntent().getStringExtra(TIME_CAPSULE_CD);

        initBottom();
        // The top button is optional; when present, a tap jumps to the first row and re-expands
        // the app bar so the tabs are visible again.
        if(mTopBtn != null){
            mTopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rvQuestList.scrollToPosition(0);
                    appbar.setExpanded(true);
                }
            });
        }
    }
    @Override
    protected void onResume() {
        // Reloads counts and the list each time the screen returns to the front, for example after
        // the editor or another activity closes.
        super.onResume();
        Log.d("ASDFQQQ", "???");
        initQuestInfo();
    }

    /**
     * 타이틀에 세팅
     * 드롭다운 클릭 리스너 셋
     */
    private void initTitleBar() {

        // Called from the count callback after timeCapsule has been set, so the title shows the
        // name that matches timeCapsuleCd.
        commonToolbar.setTitle(timeCapsule);

        // Re-installed on every count response; the end button toggles edit mode and the drop
        // button opens or closes the category dialog.
        commonToolbar.setTitleBarListener(new CommonDropDownTitlebar.DropDownTitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleInnerBtnPressed() {
            }

            @Override
            public void onTitleEndBtnPressed() {
                // The end button both enters and leaves edit mode, and its label is switched in
                // setEditMode.
                setEditMode(!isEditMode);
            }

            @Override
            public void onTitleDropBtnPressed(boolean isShow) {
                // isShow reflects the drop icon state; closing the dialog any other way resets
                // that state through the dismiss listener set in showCategoryDialog.
                if (isShow) {
                    showCategoryDialog();
                } else {
                    hideDialog();
                }
            }
        });
    }

    /**
     * Switches between edit and browse modes: the toolbar end label becomes confirm or edit2, the
     * top_layout with the tabs is hidden while editing, and the data is reloaded.
     */
    private void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;

        if (isEditMode) {
            // 편집 하겠다
            commonToolbar.setEndStr(getResources().getString(R.string.confirm));
            findViewById(R.id.top_layout).setVisibility(View.GONE);
        } else {
            commonToolbar.setEndStr(getResources().getString(R.string.edit2));
            findViewById(R.id.top_layout).setVisibility(View.VISIBLE);

        }
        // The field is assigned first so that initQuestInfo sees the new mode, loading the full
        // edit list on entry and the tab-selected list on exit.
        initQuestInfo();
        // The adapter re-binds every row with its own edit flag, showing or hiding the per-row
        // checkboxes.
        if (mAdapter != null) {
            mAdapter.setEditMode(isEditMode);
        }
    }

    /**
     * 탭(전체/답변함/질문함) 카운트 세팅
     */
    private void initQuestInfo() {
        // qeust tab set 질문/전체/답변 개수
        StoryApi.getInstance(this).getMyStoryCategoryCount(new Api.ApiHandler<List<MyStoryCategoryCount>>() {
            // Walks every category in the response; all of them go into categoryItems for the
            // drop-down, but only the one whose code equals timeCapsuleCd updates the tabs and the
            // title.
            @Override
            public void onApiSuccess(List<MyStoryCategoryCount> data) {
                // A new list each time, so the dialog always reflects the latest response.
                categoryItems = new ArrayList<>();

                for (MyStoryCategoryCount item : data) {
                    Map<String, String> row = new HashMap<>();

                    Log.d(TAG, item.getTimeCapsule());

                    // 1차 필터링
                    if (timeCapsuleCd.equals(item.getTimeCapsuleCd())) {
                        // For example, counts of 10 total, 4 answered and 6 unanswered give tab
                        // labels ending in 10, 4 and 6; setTabData also moves the highlight back
                        // to the total tab.
                        int totalCnt = item.getAllWriteCnt(); // 전체질문수
                        int dapYesCnt = item.getWriteCnt(); // 답한질문
                        int dapNoCnt = item.getNotWriteCnt(); // 안한질문

                        timeCapsule = item.getTimeCapsule();

                        setTabData(totalCnt, dapYesCnt, dapNoCnt);

                        // Run after timeCapsule is assigned so the title matches the selected
                        // category.
                        initTitleBar();
                    }
                    row.put("timeCapsule", item.getTimeCapsule());
                    row.put("timeCapsuleCd", item.getTimeCapsuleCd());
                    categoryItems.add(row);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onApiError(Exception e) {

                return true;
            }
        });

        // Picks the list to load: edit mode loads the full edit list; otherwise the tab whose
        // label has the highlight colour wins, checked in the order unanswered, answered, then
        // all. The colours are read as they stand at this call; after the user taps the answered
        // tab, its success callback colours tv_write_cnt, so a later resume reloads the answered
        // list.
        if (isEditMode) getEditQuestList();
        else if (tv_not_write_cnt.getCurrentTextColor() == getResources().getColor(R.color.list_text_count))
            getwriteNoQuestList();
        else if (tv_write_cnt.getCurrentTextColor() == getResources().getColor(R.color.list_text_count))
            getwriteYesQuestList();

        else getQuestList();
    }

    /**
     * Opens the question popup for a new question; on completion the entered text is registered
     * under the current category, and a confirmation dialog then offers a reload.
     */
    private void popupRegister() {
        PopupRegisterQuest popup = PopupRegisterQuest.newInstance();
        popup.setCompleteListener(new PopupRegisterQuest.CompleteListener() {
            @Override
            public void onComplete(String controller) {
                // The popup's completion text is sent as the question body for the current
                // timeCapsuleCd.
                StoryApi.getInstance(MyStoryQuestListActivity.this).setQuestnReg("A01", timeCapsuleCd, controller, new Api.ApiHandler<Boolean>() {
                            @Override public void onApiSuccess(Boolean data) {
                                // The reload happens only when the user confirms this dialog (see
                                // saveFinishDialog).
                                saveFinishDialog(MyStoryQuestListActivity.this.getResources().getString(R.string.register_success));
                            }
                            @Override public boolean onApiError(Exception e) {
                                return false;
                            }
                        });
            }
        });
        popup.setDismissListener(new PopupRegisterQuest.DismissListener() {
            @Override
            public void dialogDismiss() {
                if(popup!=null){
                    // The edit text is looked up when the popup is dismissed, and the keyboard is
                    // hidden only if the popup still has one.
                    MLEditText editText = popup.getEditttext();
                    if(editText!=null){
                        keyboardHidden(MyStoryQuestListActivity.this, editText);
                    }
                }
            }
        });
        popup.show(getSupportFragmentManager(), PopupRegisterQuest.TAG);
    }

    /**
     * Opens the same popup pre-filled with the existing question text for editing; completion
     * sends the new text with the question's number.
     */
    private void popupModify(StoryQuestnModel itemData) {
        PopupRegisterQuest popup = PopupRegisterQuest.newInstance("질문수정", itemData.getQestn());
        popup.setCompleteListener(new PopupRegisterQuest.CompleteListener() {
            @Override
            public void onComplete(String result) {

                // qestnNo must be a decimal integer string, since it is parsed here before the
                // request is made.
                int qestnNo = Integer.parseInt(itemData.getQestnNo());
                StoryApi.getInstance(MyStoryQuestListActivity.this).modQuestnReq("A01", result, qestnNo, new Api.ApiHandler<Boolean>() {
                            @Override public void onApiSuccess(Boolean data) {
                                // Success shows the same register_success message as a new
                                // registration, and confirming it triggers a reload.
                                saveFinishDialog(MyStoryQuestListActivity.this.getResources().getString(R.string.register_success));
                            }

                            @Override public boolean onApiError(Exception e) {
                                return false;
                            }
                        });
            }
        });
        popup.setDismissListener(new PopupRegisterQuest.DismissListener() {
            @Override
            public void dialogDismiss() {
                if(popup!=null){
                    MLEditText editText = popup.getEditttext();
                    if(editText!=null){
                        keyboardHidden(MyStoryQuestListActivity.this, editText);
                    }
                }
            }
        });
        popup.show(getSupportFragmentManager(), PopupRegisterQuest.TAG);
    }

    /**
     * Shows a message dialog whose confirm button reloads counts and the list; only the positive
     * button has a listener, so leaving the dialog any other way does not reload.
     */
    private void saveFinishDialog(String msg) {
        CommonDialog.Builder saveServerDialogBuilder = new CommonDialog.Builder(MyStoryQuestListActivity.this);
        saveServerDialogBuilder.setMessage(msg)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        initQuestInfo();
                    }
                });
        saveServerDialogBuilder.show();
    }

    /**
     * Fills the three tab labels with their counts and makes each one load its filtered list when
     * tapped.
     */
    private void setTabData(int totalCnt, int dapYesCnt, int dapNoCnt) {

        // Resets the selection to the total tab; initQuestInfo reads these colours later to decide
        // which list to reload.
        tv_total_cnt.setTextColor(getResources().getColor(R.color.list_text_count));
        tv_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
        tv_not_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));

        // Label text is the resource string, a space and the count, for example "<my_all> 10".
        tv_total_cnt.setText(getString(R.string.my_all) + " " + totalCnt);
        // Each tap only requests a list, and the tab colours change in that request's success
        // callback, so a failed request leaves the previous highlight in place.
        tv_total_cnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQuestList();
            }
        });
        tv_write_cnt.setText(getString(R.string.my_content) + " " + dapYesCnt);
        tv_write_cnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getwriteYesQuestList();
            }
        });
        tv_not_write_cnt.setText(getString(R.string.remain_question) + " " + dapNoCnt);
        tv_not_write_cnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getwriteNoQuestList();
            }
        });
    }

    /**
     * Builds a dialog with one radio row per entry in categoryItems, checks the current category,
     * separates rows with 1dp lines and switches category on tap.
     */
    private void showCategoryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dlg_dynamic_btn_body, null);
        // One dip in pixels for the divider height, truncated to an int; at a display density of
        // 3.0 this is 3 px.
        int height_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // Each radio row is given the height of the dimen_53dp resource.
        int height_53 = getResources().getDimensionPixelSize(R.dimen.dimen_53dp);

        // The custom view is set on the created dialog before show, so the radio rows added below
        // are visible when it opens.
        categoryDialog = builder.create();
        categoryDialog.setView(dialog_view);

        LinearLayout body = dialog_view.findViewById(R.id.btn_radio_body);
        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_53);

        // Rows follow the order of the last count response.
        for (int i=0; i< categoryItems.size(); i++) {
            Map<String, String> row = categoryItems.get(i);

            CommonRadioText radioBtn = new CommonRadioText(getBaseContext());
            radioBtn.setText(String.valueOf(row.get("timeCapsule")));
            radioBtn.setCategoryCode(String.valueOf(row.get("timeCapsuleCd")));
            // Only the row whose code equals the current timeCapsuleCd starts checked.
            if(timeCapsuleCd.equals(String.valueOf(row.get("timeCapsuleCd")))){
                radioBtn.setChecked(true);
            }
            radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonRadioText item = (CommonRadioText)view;
                    // 카테고리 선택시
                    timeCapsuleCd = item.getCategoryCode();
                    timeCapsule = item.getText().toString();
                    commonToolbar.setTitle(timeCapsule);

                    // Dismissing also fires the dismiss listener, which resets the toolbar drop
                    // icon.
                    categoryDialog.dismiss();

                    // 선택됐을시 리스트 다시 불러오기
                    initQuestInfo();
                    // initQuestInfo has already requested a list chosen by the tab colours, and
                    // this call also requests the all-questions list, whose success highlights the
                    // total tab.
                    getQuestList();
                }
            });
            body.addView(radioBtn, mParam);

            // Dividers go only between rows: three categories give three radio rows and two lines.
            if (i < categoryItems.size() - 1) {
                LinearLayout line = new LinearLayout(this);
                line.setBackgroundColor(getResources().getColor(R.color.list_line_color));
                LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_1);
                body.addView(line, lineParam);
            }
        }

        // The dismiss listener is attached after show; it resets the drop icon for every kind of
        // dismissal, including hideDialog.
        categoryDialog.show();
        categoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                commonToolbar.setIsIconDropped(false);
            }
        });
    }

    /**
     * Safe to call before the dialog was ever built or after it has closed.
     */
    private void hideDialog() {
        if (categoryDialog != null && categoryDialog.isShowing()) {
            categoryDialog.dismiss();
        }
    }

    /**
     * Renders mQuestList, which it reads from the activity rather than holding its own copy. Rows
     * without a question number become section titles, and numbered rows are split by
     * writing-status code into answered, temporarily saved and not-yet-answered rows.
     */
    class QuestionListAdapter extends RecyclerView.Adapter {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        final int VIEW_TYPE_TITLE = 100;
        final int VIEW_TYPE_WRITE = 101;
        final int VIEW_TYPE_NOT_WRITE = 102;
        final int VIEW_TYPE_TEMP =103;

        /**
         * Updated only through setEditMode, which re-binds all rows.
         */
        private boolean isEditMode = false;

        public void setEditMode(boolean isEditMode) {
            this.isEditMode = isEditMode;
            notifyDataSetChanged();
        }

        /**
         * Counts rows that are not lineType "1", have hideYn "N" and a question number above zero.
         * For example, rows numbered 12 with "N", 13 with "Y" and the placeholder at
         * Integer.MIN_VALUE give 1. requestHideQuest shows this count on the total tab.
         */
        public int getCheckCount() {
            int checkCount = 0;
            // 체크된 이야기 수 카운팅
            for (int i=0; i<mQuestList.size(); i++) {
                // 라인타입 제외
                if (!"1".equals(mQuestList.get(i).getLineType())) {
                    if ("N".equals(mQuestList.get(i).getHideYn()) && Integer.parseInt(mQuestList.get(i).getQestnNo())>0) {
                        checkCount++;
                    }
                }
            }
            return checkCount;
        }

        @Override
        public int getItemViewType(int position) {
            // An empty or null qestnNo makes a title row. Otherwise status "I01" gives the
            // answered type and "I02" the temporary type, and any other status, including the
            // placeholder's "I03", gives the not-yet-answered type.
            StoryQuestnModel curData = mQuestList.get(position);

            String qestnNo = curData.getQestnNo();
            // 질문번호가 없으면 타이틀, 있으면 작성 상태에 따라 구분
            if(qestnNo ==null || qestnNo.length() < 1){
                return VIEW_TYPE_TITLE;
            }else{
                if ("I01".equals(curData.getWritngSttusCode())) {
                    return VIEW_TYPE_WRITE;
                }
                else if ("I02".equals(curData.getWritngSttusCode())) {
                    return VIEW_TYPE_TEMP;

                }
                else {
                    return VIEW_TYPE_NOT_WRITE;
                }
            }
        }

        @Override
        public QuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getBaseContext());

            // The title layout is inflated first as a default and replaced by the switch; every
            // type this adapter returns has its own case.
            View itemView = inflater.inflate(R.layout.content_question_title, parent, false);
            switch (viewType) {
                case VIEW_TYPE_TITLE:
                    itemView = inflater.inflate(R.layout.content_question_title, parent, false);
                    break;
                case VIEW_TYPE_WRITE:
                    itemView = inflater.inflate(R.layout.content_question_already, parent, false);
                    break;
                case VIEW_TYPE_NOT_WRITE:
                    itemView = inflater.inflate(R.layout.content_question_yet, parent, false);
                    break;
                case VIEW_TYPE_TEMP:
                    itemView = inflater.inflate(R.layout.content_question_temp, parent, false);
                    break;
            }

            return new QuestViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            // Holders are recycled, so each branch sets visibility, text, tags and listeners again
            // rather than relying on what a previous row left.
            final StoryQuestnModel current = mQuestList.get(position);
            final QuestViewHolder viewHolder = (QuestViewHolder) holder;

            // 질문함 타이틀/설명
            if (holder.getItemViewType() == VIEW_TYPE_TITLE) {
            	/** 편집모드에서 내가 추가한 질문일 때만 등록버튼 보여주기 */
            	if(isEditMode && "Y".equals(current.getRegQestnYn())){
                    // The register button appears only on title rows in edit mode whose regQestnYn
                    // is "Y", which includes the placeholder section title.
                    viewHolder.btn_register.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.btn_register.setVisibility(View.GONE);
                }
                viewHolder.title.setText(current.getThema());
                /** 타이틀 클릭 안되도록 */
                viewHolder.itemView.setOnClickListener(null);
                // The button's listener is set on every title bind, but a tap only has effect
                // while the button is visible.
                viewHolder.btn_register.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupRegister();
                    }
                });
            }

            // In edit mode every numbered row gets a checkbox whose checked state means shown
            // (hideYn "N"), and both a row tap and a checkbox change flip hideYn and send it to
            // the server.
            if (isEditMode) {

                // Forces the row visible, since recycled views are reused across modes.
                viewHolder.itemView.setVisibility(View.VISIBLE);
                // 아직 답 안한 질문
                if (holder.getItemViewType() == VIEW_TYPE_NOT_WRITE) {

                    // 내가 추가한 질문인 경우(타이틀) 체크박스 제외
                    if (!TextUtils.isEmpty(current.getQestnNo()) && Integer.parseInt(current.getQestnNo()) < 0) {
                        // A negative number marks the placeholder prompt, which has no checkbox
                        // because there is nothing to hide.
                        viewHolder.check_box_edit.setVisibility(View.GONE);
                    }else {
                        viewHolder.check_box_edit.setVisibility(View.VISIBLE);
                        // Checked means shown: hideYn "N" gives a checked box and any other value
                        // an unchecked one.
                        if("N".equals(current.getHideYn())){
                        	viewHolder.check_box_edit.setChecked(true);
                        }else{
                        	viewHolder.check_box_edit.setChecked(false);
                        }
                    }

                    viewHolder.title.setText(current.getQestn());

                    // 내가 추가한 질문인 경우
                    if("Y".equals(current.getRegQestnYn())){
                        // The user's own questions carry the model in the tag: tapping the
                        // placeholder opens the register popup, and tapping a real one opens the
                        // modify popup for that model.
                        viewHolder.itemView.setTag(current);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick( View v) {
                                if (!TextUtils.isEmpty(current.getQestnNo()) && Integer.parseInt(current.getQestnNo()) < 0) {
                                    popupRegister();
                                } else {
                                    StoryQuestnModel taggedItem = (StoryQuestnModel) v.getTag();
                                    popupModify(taggedItem);
                                }
                            }
                        });
                    }else{
                        // Other rows carry their position in the tag, and a tap flips hideYn, "Y"
                        // to "N" and anything else to "Y", before sending it.
                        viewHolder.itemView.setTag(position);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int pos = (int)v.getTag();
                                String toogle;
                                if("Y".equals(mQuestList.get(pos).getHideYn())){
                                    toogle = "N";
                                }else{
                                    toogle = "Y";
                                }
                                // The model is changed before the request because requestHideQuest
                                // reads hideYn from the model.
                                mQuestList.get(pos).setHideYn(toogle);
                                requestHideQuest(mQuestList.get(pos));
                            }
                        });
                    }
                    // 체크박스 처리
                    viewHolder.check_box_edit.setTag(position);
                    // The position comes from the checkbox tag, which is set from the current bind
                    // position; a checked box sends hideYn "N" and an unchecked one "Y".
                    viewHolder.check_box_edit.setOnCheckedChangeListener(new CommonCheckText.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CommonCheckText checkBox, boolean isChecked) {
                            int pos = (int)checkBox.getTag();
                            String toogle;
                            if(isChecked){
                                toogle = "N";
                            }else{
                                toogle = "Y";
                            }
                            mQuestList.get(pos).setHideYn(toogle);

                            requestHideQuest(mQuestList.get(pos));
                        }
                    });
                } else if (holder.getItemViewType() == VIEW_TYPE_WRITE) {
                    // 이미 답한 질문
                    viewHolder.check_box_edit.setVisibility(View.VISIBLE);
                    viewHolder.check_box_normal.setVisibility(View.GONE);

                    if("N".equals(current.getHideYn())){
                    	viewHolder.check_box_edit.setChecked(true);
                    }else{
                    	viewHolder.check_box_edit.setChecked(false);
                    }
                    viewHolder.title.setText(current.getQestn());
                    // Maps the visibility code B01 to B04 onto a label; an unknown or null code
                    // keeps the visible-to-all default.
                    String openType = getString(R.string.story_visible_all);
                    if ("B01".equals(current.getOthbcEstbsCd())) {
                        openType = getString(R.string.story_visible_all);
                    } else if ("B02".equals(current.getOthbcEstbsCd())) {
                        openType = getString(R.string.story_visible_only_me);
                    } else if ("B03".equals(current.getOthbcEstbsCd())) {
                        openType = getString(R.string.story_visible_friend);
                    } else if ("B04".equals(current.getOthbcEstbsCd())) {
                        openType = getString(R.string.story_visible_family);
                    }

                    // 내가 추가한 질문인 경우
                    if("Y".equals(current.getRegQestnYn())){
                        // Own answered questions open the modify popup; the others toggle their
                        // hidden flag on tap.
                        viewHolder.itemView.setTag(current);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StoryQuestnModel taggedItem = (StoryQuestnModel) v.getTag();
                                popupModify(taggedItem);
                            }
                        });
                    }else{
                        viewHolder.itemView.setTag(position);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int pos = (int)v.getTag();
                                String toogle;
                                if("Y".equals(mQuestList.get(pos).getHideYn())){
                                    toogle = "N";
                                }else{
                                    toogle = "Y";
                                }
                                mQuestList.get(pos).setHideYn(toogle);
                                requestHideQuest(mQuestList.get(pos));
                            }
                        });
                    }
                    // 체크박스 처리
                    viewHolder.check_box_edit.setTag(position);
                    viewHolder.check_box_edit.setOnCheckedChangeListener(new CommonCheckText.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CommonCheckText checkBox, boolean isChecked) {
                            int pos = (int)checkBox.getTag();
                            String toogle;
                            if(isChecked){
                                toogle = "N";
                            }else{
                                toogle = "Y";
                            }
                            mQuestList.get(pos).setHideYn(toogle);
                            requestHideQuest(mQuestList.get(pos));
                        }
                    });

                    // The visibility label is set last, after the listeners, on the same holder.
                    viewHolder.openType.setText(openType);
                }else if(holder.getItemViewType() == VIEW_TYPE_TEMP){
                    // 임시저장된 질문
                    viewHolder.check_box_edit.setVisibility(View.VISIBLE);

                    if("N".equals(current.getHideYn())){
                    	viewHolder.check_box_edit.setChecked(true);
                    }else{
                    	viewHolder.check_box_edit.setChecked(false);
                    }

                    viewHolder.title.setText(current.getQestn());
                    // The label is fixed for every temporarily saved row.
                    String openType = getString(R.string.story_template_save);

                    // 내가 추가한 질문인 경우
                    if("Y".equals(current.getRegQestnYn())){
                        // Own questions open the modify popup and others toggle hideYn, the same
                        // as for the other row types.
                        viewHolder.itemView.setTag(current);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StoryQuestnModel taggedItem = (StoryQuestnModel) v.getTag();
                                popupModify(taggedItem);
                            }
                        });
                    }else{
                        viewHolder.itemView.setTag(position);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int pos = (int)v.getTag();
                                String toogle;
                                if("Y".equals(mQuestList.get(pos).getHideYn())){
                                    toogle = "N";
                                }else{
                                    toogle = "Y";
                                }
                                mQuestList.get(pos).setHideYn(toogle);
                                requestHideQuest(mQuestList.get(pos));
                            }
                        });
                    }
                    // 체크박스 처리
                    viewHolder.check_box_edit.setTag(position);
                    viewHolder.check_box_edit.setOnCheckedChangeListener(new CommonCheckText.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CommonCheckText checkBox, boolean isChecked) {
                            int pos = (int)checkBox.getTag();
                            String toogle;
                            if(isChecked){
                                toogle = "N";
                            }else{
                                toogle = "Y";
                            }
                            mQuestList.get(pos).setHideYn(toogle);
                            requestHideQuest(mQuestList.get(pos));
                        }
                    });

                    viewHolder.openType.setText(openType);
                }



            } else {
                // In browse mode no row can be hidden, and taps open the editor or the viewer.
                if (holder.getItemViewType() == VIEW_TYPE_NOT_WRITE) {
                    // The checkbox is hidden explicitly because a recycled holder may still show
                    // it from edit mode.
                    viewHolder.check_box_edit.setVisibility(View.GONE);
                    viewHolder.title.setText(current.getQestn());
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The placeholder prompt has a negative number, so a tap only shows
                            // the edit_click toast instead of opening the editor.
                            if(Integer.parseInt(current.getQestnNo()) < 0){
                                Toast.makeText(MyStoryQuestListActivity.this,
                                        MyStoryQuestListActivity.this.getResources().getString(R.string.edit_click),
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Passes the question's own category code from the model, while the
                            // answered-row viewer uses the screen's timeCapsuleCd.
                            XenixEditor.writeMyHistory(MyStoryQuestListActivity.this,
                                    current.getRegQestnYn(),
                                    Integer.parseInt(current.getQestnNo()),
                                    current.getQestn(),
                                    current.getExpectAnswer(),
                                    current.getTimeCapsuleCd());
                        }
                    });
                } else if (holder.getItemViewType() == VIEW_TYPE_WRITE) {
                    // Answered rows in browse mode show the static check image instead of the
                    // editable checkbox.
                    viewHolder.check_box_edit.setVisibility(View.GONE);
                    viewHolder.check_box_normal.setVisibility(View.VISIBLE);
                    viewHolder.title.setText(current.getQestn());
                    String openType = getString(R.string.story_visible_all);
                    if ("B01".equals(current.getOthbcEstbsCd())) {
                        openType = getString(R.string.story_visible_all);
                    } else if ("B02".equals(current.getOthbcEstbsCd())) {
                        openType = getString(R.string.story_visible_only_me);
                    } else if ("B03".equals(current.getOthbcEstbsCd())) {
                        openType = getString(R.string.story_visible_friend);
                    } else if ("B04".equals(current.getOthbcEstbsCd())) {
                        openType = getString(R.string.story_visible_family);
                    }
                    // Opens the viewer for the written sentence with a parameter map: the content
                    // id, the question text, the category key twice and EDIT_MODE "MY_HISTORY".
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("contentId", current.getSntncNo());
                            params.put("questingText", current.getQestn());
                            params.put("sntncCateCd", timeCapsuleCd);
                            params.put("EDIT_MODE", "MY_HISTORY");
                            params.put("CATE_KEY", timeCapsuleCd);
                            XenixEditor.onEditorViewerStart(MyStoryQuestListActivity.this, params, 1);
                        }
                    });
                    // Uses the same B01 to B04 mapping as the edit branch, with visible-to-all as
                    // the default.
                    viewHolder.openType.setText(openType);
                }else if(holder.getItemViewType() == VIEW_TYPE_TEMP){
                    // Temporarily saved rows in browse mode reopen the saved sentence in the
                    // editor.
                    viewHolder.check_box_edit.setVisibility(View.GONE);
                    viewHolder.title.setText(current.getQestn());
                    String openType = getString(R.string.story_template_save);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Map<String, Object> params = new HashMap<>();
                            params.put("sntncCateCd", timeCapsuleCd);
                            // showConfirm is true unless the row's writing status is "I01".
                            boolean showConfirm = true;

                            if ("I01".equals(current.getWritngSttusCode())) {
                                showConfirm = false;
                            }
                            // getSntncNo must be a decimal integer string, since it is parsed when
                            // the row is tapped.
                            XenixEditor.editMyHistory(MyStoryQuestListActivity.this, 1, Integer.parseInt(current.getSntncNo()), timeCapsuleCd, showConfirm, current.getRegQestnYn());
                        }
                    });
                    viewHolder.openType.setText(openType);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Includes the registered-question rows put at the front, so the count is the server
            // list size plus that section.
            return mQuestList.size();
        }

        /**
         * Looks up every view id in whatever layout was inflated; findViewById returns null for an
         * id that layout lacks.
         */
        class QuestViewHolder extends RecyclerView.ViewHolder {
            public MLTextView title;
            public MLTextView openType;
            public View btn_register;
            public ImageView check_box_normal;
            public CommonCheckText check_box_edit;

            public QuestViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.tv_quest_title);
                openType = view.findViewById(R.id.my_open_type);
                btn_register = view.findViewById(R.id.btn_register);
                check_box_edit = (CommonCheckText) view.findViewById(R.id.check_box_edit);
                check_box_normal = (ImageView) view.findViewById(R.id.check_box_normal);

            }
        }
    }

    /**
     * Builds the section shown when the server returns no registered questions: a title row with
     * no question number, then a prompt row numbered Integer.MIN_VALUE. The negative number makes
     * the prompt open the register popup in edit mode, show a toast in browse mode, and fall
     * outside getCheckCount.
     */
    private List<StoryQuestnModel> getRegistDummyList() {
        List<StoryQuestnModel> registList = new ArrayList<>();

        StoryQuestnModel data = new StoryQuestnModel();

        data.setThema("내가 추가한 질문");
        data.setRegQestnYn("Y");
        data.setTimeCapsuleCd(timeCapsuleCd);
        registList.add(data);

        StoryQuestnModel model = new StoryQuestnModel();
        model.setQestn("나만의 질문을 추가해보세요.");
        // Integer.MIN_VALUE is stored as a string so the parseInt calls elsewhere read it back as
        // a negative number.
        model.setQestnNo(String.valueOf(Integer.MIN_VALUE));
        model.setWritngSttusCode("I03");
        model.setHideYn("N");
        model.setRegQestnYn("Y");

        registList.add(model);
        return registList;
    }

    // 편집모드 리스트
    private void getEditQuestList() {
        // The loading dialog is shown with no cancel callback.
        showLoadingDialog(null);
        StoryApi.getInstance(MyStoryQuestListActivity.this).getMyStoryQuestnListAll(timeCapsuleCd,
                new Api.ApiHandler<QuestionList>() {
                    @Override
                    public void onApiSuccess(QuestionList data) {
                        // Merge rule shared by all list loads: the server list becomes mQuestList
                        // and the registered rows are inserted at index 0, for example 3
                        // registered rows and 20 questions give 23 rows with the registered ones
                        // first. addAll requires getListData to return a modifiable list.
                        mQuestList = data.getListData();
                        List<StoryQuestnModel> resultList = data.getRegListData();
                        if(resultList==null || resultList.size()==0){
                            resultList = getRegistDummyList();
                        }
                        mQuestList.addAll(0, resultList);
                        // Edit mode does not recolour the tabs, which stay hidden while editing.
                        mAdapter.notifyDataSetChanged();
                        hideLoadingDialog();
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        Log.e(TAG,"qeust list load error ", e);
                        hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * Loads every question in the category with no filter and highlights the total tab on success.
     */
    private void getQuestList() {
        showLoadingDialog(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
            }
        });

        // A null filter requests every question; the other two loads pass "my" and "que".
        StoryApi.getInstance(MyStoryQuestListActivity.this).getMyStoryQuestnList(timeCapsuleCd,null,
                new Api.ApiHandler<QuestionList>() {
                    @Override
                    public void onApiSuccess(QuestionList data) {
                        mQuestList = data.getListData();
                        List<StoryQuestnModel> resultList = data.getRegListData();
                        if(resultList==null || resultList.size()==0){
                            resultList = getRegistDummyList();
                        }
                        mQuestList.addAll(0, resultList);
                        mAdapter.notifyDataSetChanged();
                        hideLoadingDialog();
                        // The edit button is shown only on the all-questions tab; the filtered
                        // loads hide it.
                        commonToolbar.setEndBtnVisibility(View.VISIBLE);

                        // 탭 색상 변경
                        tv_total_cnt.setTextColor(getResources().getColor(R.color.list_text_count));
                        tv_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
                        tv_not_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        Log.e(TAG,"qeust list load error ", e);
                        hideLoadingDialog();
                        return true;
                    }
                });
    }


    /**
     * Loads the answered questions with filter "my" and highlights the answered tab on success.
     */
    private void getwriteYesQuestList() {

        showLoadingDialog(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
            }
        });

        StoryApi.getInstance(MyStoryQuestListActivity.this).getMyStoryQuestnList(timeCapsuleCd,"my", new Api.ApiHandler<QuestionList>() {
            @Override
            public void onApiSuccess(QuestionList data) {
                mQuestList = data.getListData();
                List<StoryQuestnModel> resultList = data.getRegListData();
                if(resultList==null || resultList.size()==0){
                    resultList = getRegistDummyList();
                }
                mQuestList.addAll(0, resultList);
                mAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                // Hides the edit button, so edit mode can only be entered from the all-questions
                // tab.
                commonToolbar.setEndBtnVisibility(View.GONE);

                //탭 색상 변경
                tv_write_cnt.setTextColor(getResources().getColor(R.color.list_text_count));
                tv_total_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
                tv_not_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
            }

            @Override
            public boolean onApiError(Exception e) {
                Log.e(TAG,"qeust list load error ", e);

                // Unlike getQuestList, a failure here also shows a toast before the loading dialog
                // closes.
                Toast.makeText(getBaseContext(), "getMyStoryQuestnList error", Toast.LENGTH_SHORT).show();

                hideLoadingDialog();
                return true;
            }
        });
    }

    /**
     * Loads the unanswered questions with filter "que" and highlights the unanswered tab on
     * success.
     */
    private void getwriteNoQuestList() {
        showLoadingDialog(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
            }
        });
        StoryApi.getInstance(MyStoryQuestListActivity.this).getMyStoryQuestnList(timeCapsuleCd,"que", new Api.ApiHandler<QuestionList>() {
            @Override
            public void onApiSuccess(QuestionList data) {
                mQuestList = data.getListData();
                List<StoryQuestnModel> resultList = data.getRegListData();
                if(resultList==null || resultList.size()==0){
                    resultList = getRegistDummyList();
                }
                mQuestList.addAll(0, resultList);
                mAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                // Hides the edit button, the same as the answered tab does.
                commonToolbar.setEndBtnVisibility(View.GONE);

                //탭 색상 변경
                tv_not_write_cnt.setTextColor(getResources().getColor(R.color.list_text_count));
                tv_write_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
                tv_total_cnt.setTextColor(getResources().getColor(R.color.tab_text_off_color));
            }

            @Override
            public boolean onApiError(Exception e) {
                Log.e(TAG,"qeust list load error ", e);
                Toast.makeText(getBaseContext(), "getMyStoryQuestnList error", Toast.LENGTH_SHORT).show();

                hideLoadingDialog();
                return true;
            }
        });
    }

    /**
     * For request code 1, result 1 reloads the data and sends a tracking event, and
     * RESULT_CANCELED only reloads. The platform calls onActivityResult before onResume, so
     * onResume reloads once more in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1) {
            initQuestInfo();
            /* 히스토리 작성 시 Adjust 이벤트 전달 */
            try{
                // Wrapped in try/catch so a failure to build or send the tracking event cannot
                // stop the reload started above.
                AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                Adjust.trackEvent(adjustEvent);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            initQuestInfo();
        }
    }

    /**
     * Sends the model's registered flag, hide flag and question number to the server; on success
     * it recounts the shown rows and refreshes the list.
     */
    private void requestHideQuest(StoryQuestnModel model){
        showLoadingDialog(null);
        String regQestnYn = model.getRegQestnYn();
        String hideYn = model.getHideYn();
        // qestnNo must be a decimal integer string, since it is parsed before the request is made.
        int qestnNo = Integer.parseInt(model.getQestnNo());
        StoryApi.getInstance(MyStoryQuestListActivity.this).setQuestnHide("A01",regQestnYn, hideYn, qestnNo, new Api.ApiHandler<Boolean>() {
            @Override
            public void onApiSuccess(Boolean data) {
                hideLoadingDialog();
                // The total tab shows the locally recounted number of shown rows; with two shown
                // questions out of five the label ends in 2.
                int cnt = mAdapter.getCheckCount();
                tv_total_cnt.setText(getString(R.string.my_all)+ " " + cnt);
                // Re-binds the rows so the checkboxes match the hideYn values changed before the
                // request.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onApiError(Exception e) {

                hideLoadingDialog();
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While editing, Back leaves edit mode (which reloads the list) instead of closing the
        // screen.
        if (isEditMode) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

}
