/*
 * Shows one sympathy channel post with its comments, and lets the user like, share, report, edit
 * or delete it, post and manage comments, and move to the neighbouring post. onCreate binds the
 * views, reads the intent extras, prepares the toolbar and the comment adapter, then calls
 * requestInitDetail, which fills the shared article and adapter fields and starts paging through
 * answers with requestAnswerList. Paging depends on replyStartRow and totalReplyCount, and every
 * add or delete of a comment adjusts both so the next page request starts at the right server
 * offset. Results from the reply, comment-edit and post-edit screens come back through
 * onActivityResult, which inserts, replaces or reloads rows. Whenever a like or comment changes,
 * setResult(1) is set so the calling screen can see that something changed.
 */
package com.belrelor.mls.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.impl.AnswerApi;
import com.belrelor.mls.api.impl.CommonApi;
import com.belrelor.mls.api.impl.StoryApi;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.GetAnswerListResult;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.api.model.SympaSntncDetail;
import com.belrelor.mls.domain.entity.HashMemberInfo;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.editor.editor.XEditorItem;
import com.belrelor.mls.editor.editor.XEditorView;
import com.belrelor.mls.editor.editor.widget.XCommonDialog;
import com.belrelor.mls.presentation.adapter.MentionAdapter;
import com.belrelor.mls.presentation.adapter.SympathyChannelFeedDetailCommentListAdapter;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonOptionTitlebar;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.MentionEditText;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.presentation.fragment.PhotoViewFragment;
import com.belrelor.mls.presentation.fragment.PopupCommentReportFragment;
import com.belrelor.mls.presentation.fragment.PopupReportSelectFragment;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;
import com.belrelor.mls.util.recyclerview.OnLoadMoreScrollListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extends SympathyBaseActivity, from which it inherits appbar, collapsingToolbar, loBottomTab,
 * toggleBottomTab, keyboardHidden and the loading dialog helpers used below.
 */
public class SympathyChannelFeedDetailActivity extends SympathyBaseActivity {
    /**
     * Request code for ReplyActivity. onActivityResult uses it to insert the reply that the other
     * screen returns.
     */
    public static final int REQUEST_DETAIL = 100;
    public static final String TAG = SympathyChannelFeedDetailActivity.class.getName();
    /**
     * Marker value passed to requestAnswerList for the first page, which then pins the list to the
     * top. The value -1 means no scrolling, and any other value is an answer number to scroll to.
     * The value must differ from both -1 and any real answer number.
     */
    private static int PAGE_START = -2;
    /**
     * Page size for answer loading. After each successful page, replyStartRow moves forward by
     * this amount.
     */
    private static int REPLY_ROW_COUNT = 30;
    /**
     * Runs when the scroll-top view is tapped, and is also called directly after comments are
     * added or pages are loaded, with mLastScrollPosition set first.
     */
    @Optional
    @OnClick(R.id.layout_scroll_top)
    public void onScrollPosition() {
        // The 200 ms delay gives the adapter time to lay out inserted or removed rows before
        // scrolling. Without it, the target position may not exist yet.
        listComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                appbar.setExpanded(true, true);
                LogMLS.d("NHM", "scroll to " + mLastScrollPosition);
                listComment.smoothScrollToPosition(mLastScrollPosition);
                // Clearing the target to 0 means a later tap on the scroll-top view goes back to
                // the first row, not to the last comment that was targeted.
                mLastScrollPosition = 0;
            }
        }, 200);
    }
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.option_title_bar)
    public CommonOptionTitlebar commonToolbar;
    @BindView(R.id.ll_bottom_sheet)
    public LinearLayout ll_bottom_sheet;
    @BindView(R.id.listComment)
    public RecyclerView listComment;
    @BindView(R.id.etComment)
    public MentionEditText etComment;
    @BindView(R.id.tv_like_count)
    public MLTextView tv_like_count;
    @BindView(R.id.tv_comment_count)
    public MLTextView tv_comment_count;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.ll_pre)
    public LinearLayout ll_pre;
    @BindView(R.id.ll_next)
    public LinearLayout ll_next;

    /**
     * The adapter's public fields (data, iLike, imgUrl, title, content, editorItems) are written
     * directly by this activity. Rows 0 and 1 show the post itself and are refreshed whenever
     * those fields change.
     */
    private SympathyChannelFeedDetailCommentListAdapter commentAdpater;
    /**
     * Created by setLoadMoreListener after the first detail load. Each answer page response calls
     * setLoading(false) on it so it can trigger the next page.
     */
    private OnLoadMoreScrollListener onLoadMoreScrollListener;

    private LinearLayoutManager lm;
    /**
     * The most recently loaded post. It stays null until the first detail response arrives, so
     * onLike and requestAnswerList do nothing before that.
     */
    private SympaSntncDetail article;
    /**
     * A value of "Y" makes both report entry points show the already-reported toast instead of
     * opening the report popup.
     */
    private String selfSttemntYn = "N";

    /**
     * keywordType, keyword and orderSelect are taken unchanged from the intent, sent with every
     * detail request, and forwarded to the neighbour-post intent so navigation stays within the
     * same filtered list.
     */
    private String keywordType;
    private String keyword;
    private String orderSelect;


    /**
     * Post number taken from the SNTNC_NO extra, or 0 when the extra is missing. It keys every
     * detail, answer, like, mention and delete request.
     */
    private int sntncNo; // question no
    /**
     * Taken from the Q_NO extra. It is sent as the sub number with detail, reply and delete
     * requests, and is carried over unchanged when moving to a neighbouring post.
     */
    private int qNo;

    /**
     * Server row offset for the next answer page. It also moves by one for each comment added or
     * removed locally. For example, after two pages it is 60, and posting one comment makes it 61,
     * so the third page does not repeat a row.
     */
    private int replyStartRow = 0; // 답변 불러오는 index
    /**
     * Total answer count reported by the server. requestAnswerList stops once replyStartRow
     * reaches it. Local adds and deletes update it, and it is also shown in tv_comment_count.
     */
    private int totalReplyCount = 0; // 글에 대한 총 Row 갯수

    /**
     * Adapter position that onScrollPosition scrolls to. Callers add the two post rows to a
     * comment index before setting it.
     */
    private int mLastScrollPosition;
    /**
     * True from the start of the first page request until its response arrives. While it is true,
     * the load-more listener ignores scroll events, so the first page is not requested twice.
     */
    private boolean mAnswerListFirstCall = false;

    /**
     * Holds whichever "more" dialog is currently shown, whether for the post owner, for other
     * users or for a comment. The click listeners dismiss the dialog through this field, so only
     * one such dialog can be tracked at a time.
     */
    private AlertDialog dlgMoreMine;
    private AlertDialog dlgReport;

    /**
     * Neighbour post numbers stored as strings. Null or empty means there is no neighbour in that
     * direction: setPrevNext dims the button and moveNormalPage refuses to move.
     */
    private String prevArticleNo;
    private String nextArticleNo;
    private boolean isMine = false;

    /**
     * Suggestion list for @-mentions in the comment box. It is created in setHashEditText.
     */
    private RecyclerView rvHashUser;
    private MentionAdapter mHashUserAdapter;

    /**
     * The order matters. Views must be bound before the init methods touch them, initBundle must
     * fill sntncNo before the detail request uses it, and the adapter must exist before the detail
     * callback writes into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sympathy_channel_feed_detail);
        ButterKnife.bind(this);

        initBundle();
        initToolbar();
        initCommentList();

        requestInitDetail(false);
    }

    /**
     * Ties the bottom tab to the app bar's collapse state, and wires the title bar's back button
     * to onBackPressed.
     */
    @Override
    protected void initToolbar() {
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A drag is immediately forced back to collapsed, so the user can never drag the
                // bottom sheet. Only the app bar offset below changes its state.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // do nothing
            }
        });
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // per is the visible fraction of the collapsing toolbar. For example, with a
                // height of 600 and an offset of -150, per is 0.75, so the sheet expands. With an
                // offset of 0, per is 1, so it collapses. This only happens while toggleBottomTab
                // is true.
                float per = 1f - ((float)Math.abs(verticalOffset) / collapsingToolbar.getHeight());
                if(toggleBottomTab){
                    if (per == 1) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    else{
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

            }
        });

        // Only the back action is handled. The end and inner title buttons are left empty.
        commonToolbar
                .setTitleBarListener(new CommonOptionTitlebar.TitleBarListener() {
                    @Override
                    public void onTitleBackPressed() {
                        onBackPressed();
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
     * Tapping the send control posts the text currently in etComment.
     */
    @OnClick(R.id.layout_ed_add_hashtag)
    public void onAddComment(){
        requestAddReply();
    }

    /**
     * Reads the same extra keys that moveNormalPage writes. Missing strings stay null and missing
     * ints become 0.
     */
    private void initBundle() {
        keywordType = getIntent().getStringExtra("keywordtype");
        keyword = getIntent().getStringExtra("keyword");
        orderSelect = getIntent().getStringExtra("orderselect");
        sntncNo = getIntent().getIntExtra("SNTNC_NO", 0);
        qNo = getIntent().getIntExtra("Q_NO", 0);
    }

    /**
     * The editor listener is set here so image and video taps work before any data arrives. The
     * detail callback sets it again on every load.
     */
    private void initCommentList() {
        lm = new LinearLayoutManager(this);
        listComment.setLayoutManager(lm);
        commentAdpater = new SympathyChannelFeedDetailCommentListAdapter(this);

        commentAdpater.setEditorListener(itemListener);

        listComment.setAdapter(commentAdpater);
    }

    /**
     * Builds the mention flow. onHashStart loads every mentionable member with an empty query,
     * onHash loads the members matching the typed text, selecting an item inserts its nickname and
     * records the member, and onHashCancel hides the list. This method runs on every successful
     * requestInitDetail, so each reload creates a new adapter and registers the listeners again.
     */
    private void setHashEditText() {
        mHashUserAdapter = new MentionAdapter(getBaseContext());
        rvHashUser = findViewById(R.id.rv_hash_user);
        rvHashUser.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rvHashUser.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvHashUser.setAdapter(mHashUserAdapter);
        mHashUserAdapter.setMentionListener(new MentionAdapter.MentionAdapterListener() {
            @Override
            public void onItemClick(final HashMemberInfo item) {
                // Recording the member here is what later puts its memNo into memberNoList when
                // the comment is posted.
                etComment.setHashText(item.getNickname());
                etComment.addMenberInfo(item);
            }
        });
        etComment.setHashListener(new MentionEditText.ReplyHashListener() {
            @Override
            public void onRemovedString(String removeStr) {
                Log.d(TAG, "string removed");
                // Deleting mention text from the box also drops that name from the adapter's
                // selected list.
                mHashUserAdapter.removeSelectList(removeStr);
            }

            @Override
            public void onHash(final String hash) {
                Log.d(TAG, "hash processing " + hash);
                // Asks the server for the post's mentionable members whose names match the typed
                // text.
                CommonApi.getInstance(SympathyChannelFeedDetailActivity.this).getAnswerCallList(sntncNo, 0, hash, new Api.ApiHandler<List<HashMemberInfo>>() {
                    @Override
                    public boolean onApiError(Exception error) {
                        return false;
                    }

                    @Override
                    public void onApiSuccess(List<HashMemberInfo> result) {
                        if(result != null && result.size() > 0){
                            // A single result whose nickname equals the typed text exactly is
                            // completed automatically, and the list is hidden. For example, typing
                            // a full nickname with only that member returned inserts it without a
                            // tap.
                            if(result.size() == 1 && hash.equals(result.get(0).getNickname())){
                                etComment.setHashText(hash);
                                etComment.addMenberInfo(result.get(0));

                                mHashUserAdapter.resetList();
                                mHashUserAdapter.notifyDataSetChanged();
                                rvHashUser.setVisibility(View.GONE);
                            }else{
                                // Members already mentioned in the box are filtered out by memNo,
                                // so the same person cannot be suggested twice. Each result is
                                // checked against every recorded member.
                                mHashUserAdapter.resetList();
                                for(HashMemberInfo info : result){
                                    boolean isAddList = true;
                                    for(HashMemberInfo existedMember : etComment.getMemberInfo()){
                                        if(existedMember.getMemNo() == info.getMemNo()){
                                            isAddList = false;
                                        }
                                    }
                                    if(isAddList){
                                        mHashUserAdapter.addUserList(info);
                                    }
                                }

                                rvHashUser.setVisibility(View.VISIBLE);
                                mHashUserAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // A null or empty result clears and hides the suggestions.
                            mHashUserAdapter.resetList();
                            mHashUserAdapter.notifyDataSetChanged();
                            rvHashUser.setVisibility(View.GONE);
                        }
                    }
                });

                // The focus listener is registered again on every onHash call. It hides the bottom
                // sheet while typing, and requestAddReply makes the sheet visible again after
                // sending.
                etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus) ll_bottom_sheet.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onHashStart() {
                // The empty query asks for the full candidate list when a mention starts.
                CommonApi.getInstance(SympathyChannelFeedDetailActivity.this).getAnswerCallList(sntncNo, 0, "", new Api.ApiHandler<List<HashMemberInfo>>() {
                    @Override
                    public boolean onApiError(Exception error) {
                        return false;
                    }

                    @Override
                    public void onApiSuccess(List<HashMemberInfo> result) {
                        if(result != null && result.size() > 0){
                            mHashUserAdapter.resetList();
                            for(HashMemberInfo info : result){
                                boolean isAddList = true;
                                for(HashMemberInfo existedMember : etComment.getMemberInfo()){
                                    if(existedMember.getMemNo() == info.getMemNo()){
                                        isAddList = false;
                                    }
                                }
                                if(isAddList){
                                    mHashUserAdapter.addUserList(info);
                                }
                            }

                            // The list is shown only when at least one candidate remains after
                            // filtering out members already mentioned. Otherwise its visibility is
                            // left as it was.
                            if(mHashUserAdapter.getNameList() != null && mHashUserAdapter.getNameList().size() > 0) {
                                rvHashUser.setVisibility(View.VISIBLE);
                                mHashUserAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }

            @Override
            public void onHashCancel() {
                rvHashUser.setVisibility(View.GONE);
            }
        });

        // Enforces the 1000-character comment limit while typing. requestAddReply also refuses
        // longer text.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text reaches 1000 characters, a toast appears and the edit text is told
                // to cap input at 1000. Dropping below 1000 removes the cap again.
                if(etComment.getText().toString().length() >= 1000) {
                    Toast.makeText(SympathyChannelFeedDetailActivity.this, getString(R.string.limited_number_of_comment), Toast.LENGTH_SHORT).show();
                    etComment.setFilterLimit(true, 1000);
                }else{
                    etComment.setFilterLimit(false, 0);
                }
            }
        });

    }

    // 상단 더보기 ->> '신고하기'
    private void showDlgReport() {
        // Opens the report popup for this post with type "A". On confirm, the detail is reloaded
        // with true, which refreshes the report state and menu without restarting answer paging.
        PopupReportSelectFragment popupReportSelectFragment = PopupReportSelectFragment.newInstance(sntncNo, "A");
        popupReportSelectFragment.setmConfirmListener(new PopupReportSelectFragment.ConfirmListener(){

            @Override
            public void onConfirm() {
                requestInitDetail(true);
            }
        });
        popupReportSelectFragment.show(getSupportFragmentManager(), PopupReportSelectFragment.TAG);
    }

    // 상단 더보기 ->> '수정'  '삭제'
    private void showDlgMoreMine() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_detail_more_mine, null);
        CommonRadioText chk1 = view.findViewById(R.id.chk0);
        CommonRadioText chk2 = view.findViewById(R.id.chk1);
        chk1.setOnClickListener(dlgMoreMineClickListener);
        chk2.setOnClickListener(dlgMoreMineClickListener);
        dlgMoreMine = builder.create();
        dlgMoreMine.setView(view);
        dlgMoreMine.show();
    }

    // 상단 더보기 ->> '신고하기'
    private void showDlgMoreOthers() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_sympathy_more_others, null);
        CommonRadioText chk1 = view.findViewById(R.id.chk0);
        chk1.setOnClickListener(dlgMoreOthersClickListener);
        dlgMoreMine = builder.create();
        dlgMoreMine.setView(view);
        dlgMoreMine.show();
    }

    // 답변 수정
    private void modifyMyReply(SympaSntncDetail.Answer reply) {
        String cn = (reply.getAnswerCn() != null &&
                reply.getAnswerCn().equals("")==false) ?
                reply.getAnswerCn() : null;

        startActivityForResult(CommentModifyActivity.createIntent(this, false, String.valueOf(sntncNo), String.valueOf(reply.getMemNo()), String.valueOf(reply.getAnswerNo()), reply.getAnswerText(), cn), 11);
    }

    // COMMENT 수정 및 삭제
    private void showDlgMoreMine_comment(SympaSntncDetail.Answer reply, int pos) {
        View.OnClickListener dlgMoreMineClickListener_comment = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.chk0: // '수정'
                        modifyMyReply(reply);
                        break;
                    case R.id.chk1: // '삭제'
                        requestDelReply(reply, pos);
                        break;
                }

                dlgMoreMine.dismiss();
                // Row 0 is refreshed after either choice is made.
                commentAdpater.notifyItemChanged(0);
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_detail_more_mine, null);
        CommonRadioText chk1 = view.findViewById(R.id.chk0);
        CommonRadioText chk2 = view.findViewById(R.id.chk1);
        chk1.setOnClickListener(dlgMoreMineClickListener_comment);
        chk2.setOnClickListener(dlgMoreMineClickListener_comment);
        dlgMoreMine = builder.create();
        dlgMoreMine.setView(view);
        dlgMoreMine.show();
    }

    /**
     * Skipped while the activity is finishing, because a dialog cannot be shown on a window that
     * is going away. The dialog cannot be cancelled, and its only button closes the screen.
     */
    private void noDataDialog(String msg) {
        if (!isFinishing()) {
            new CommonDialog.Builder(this)
                    .setMessage(msg).setCancelable(false)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int arg1) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Receives clicks from the post's editor content rows. Only image and video clicks do
     * anything.
     */
    private XEditorView.ItemClickListener itemListener = new XEditorView.ItemClickListener() {
        @Override
        public void onPublishable(boolean publishable) {

        }

        @Override
        public void onItemClick(XEditorItem e) {

        }

        @Override
        public void onAudioItemClick(XEditorItem e) {
        }

        @Override
        public void onImageItemClick(XEditorItem e, List<String> media, int index) {
            // Only the tapped item's own media URL is shown. A null or empty URL does nothing, and
            // any exception from showing the photo viewer is swallowed.
            String strMedia = e.getMediaUrl();
            try{
                if (strMedia != null && !strMedia.equals("")){
                    PhotoViewFragment.show(getSupportFragmentManager(), "SympathyChannelFeedDetailActivity",
                           strMedia + "");

                }
            }catch (Exception exception){}



        }

        @Override
        public void onVideoItemClick(XEditorItem e) {
            if(Build.VERSION.SDK_INT>=24){
                try{
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
            try{
                String strMedia = e.getMediaUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strMedia));
                intent.setDataAndType(Uri.parse(strMedia), "video/*");
                startActivity(intent);
            }catch (Exception exception){

            }
        }

        @Override
        public void onItemEditClick(XEditorItem e) {

        }

        @Override
        public void onAudioItemConvert(XEditorItem e) {
        }

        @Override
        public void onDetectStyle(int fontSize, int fontStyle, boolean bold, boolean italic, boolean underline, boolean strike, int color) {

        }
    };

    /**
     * Builds the title bar menu from the loaded post. An authYn other than "N" gets edit and
     * delete. Otherwise the menu has a single report entry, which only shows a toast when a report
     * was already made, sends a logged-out user to GettingStartedActivity, and opens the report
     * popup in every other case.
     */
    private void initOptionPopMenu(SympaSntncDetail sympaList) {
        selfSttemntYn = sympaList.getSelfSttemntYn();

        //list 생성, 추가하기. -- 옵션메뉴
        ArrayList<String> list = new ArrayList<>();
        if(!"N".equals(sympaList.getAuthYn())){
            list.add(getString(R.string.edit));
            list.add(getString(R.string.delete));
            commonToolbar.setOptionMenu(list, new CommonOptionTitlebar.OptionClickListener() {
                @Override
                public void onOptionClick(int position, String selectedOpt) {
                    switch(position) {
                        case 0:
                            requestEdit();
                            break;
                        case 1:
                            requestDel();
                            break;
                    }
                }
            });
        }else{
            list.add(getString(R.string.report));
            if("Y".equalsIgnoreCase(selfSttemntYn)){
                commonToolbar.setOptionMenu(list, new CommonOptionTitlebar.OptionClickListener() {
                    @Override
                    public void onOptionClick(int position, String selectedOpt) {
                        switch(position) {
                            case 0:
                                Toast.makeText(SympathyChannelFeedDetailActivity.this, getResources().getString(R.string.report_already), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
            }else {
                commonToolbar.setOptionMenu(list, new CommonOptionTitlebar.OptionClickListener() {
                    @Override
                    public void onOptionClick(int position, String selectedOpt) {
                        switch (position) {
                            case 0:
                                if(UserModel.getInstance().getToken()==null || UserModel.getInstance().getToken().isEmpty()){
                                    startActivity(new Intent(SympathyChannelFeedDetailActivity.this, GettingStartedActivity.class));

                                }else {
                                    showDlgReport();
                                }
                                break;
                        }
                    }
                });
            }
        }
    }

    // 게시글 > 좋아요
    @OnClick(R.id.ll_like)
    public void onLike(){
        if(UserModel.getInstance().getToken()==null || UserModel.getInstance().getToken().isEmpty()){
            startActivity(new Intent(SympathyChannelFeedDetailActivity.this, GettingStartedActivity.class));
        }else {
            if (article != null) {
                // The server's reply gives the new like state and count. Both the bottom bar and
                // the post row in the adapter are updated from it.
                SympathyApi.getInstance(this).setCommonLikeInfo(sntncNo, 0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
                    @Override
                    public boolean onApiError(Exception error) {
                        return true;
                    }

                    public void onApiSuccess(SetCommonLikeInfoResult result) {
                        // Only "Y" or "N" sets the flag explicitly. Any other value leaves it
                        // false.
                        boolean isLike = false;
                        if ("Y".equalsIgnoreCase(result.getLikeYn())) {
                            isLike = true;
                        } else if ("N".equalsIgnoreCase(result.getLikeYn())) {
                            isLike = false;
                        }
                        tv_like_count.setSelected(isLike);
                        tv_like_count.setText(String.valueOf(result.getLikeCo()));
                        commentAdpater.data.setLikeCo(result.getLikeCo());
                        commentAdpater.data.setSelfLikeYn(result.getLikeYn());
                        commentAdpater.iLike = result.getLikeYn().equals("Y");
                        // Row 1 holds the post's like display.
                        commentAdpater.notifyItemChanged(1);
                        // setResult(1) and the explicit broadcast to MLSLikeChangeReceiver tell
                        // other screens the new count and state, keyed by the post number under
                        // the extra storyNumber.
                        setResult(1);
                        Intent intent = new Intent(SympathyChannelFeedDetailActivity.this, MLSLikeChangeReceiver.class);
                        intent.putExtra("storyNumber", sntncNo);
                        intent.putExtra("likeCount",result.getLikeCo());
                        intent.putExtra("selfLike",result.getLikeYn().equals("Y"));
                        sendBroadcast(intent);
                    }

                });

            }
        }
    }


    /**
     * Position 2 is the first comment row after the two post rows.
     */
    @OnClick(R.id.ll_comment)
    public void onComment() {
        //스토리 클릭 -- 댓글로 이동
        listComment.smoothScrollToPosition(2);
    }

    @OnClick(R.id.ll_share)
    public void onShare() {
        procShare(article);
    }

    /**
     * Opens the share screen for the given post. The link is a path such as
     * /answer?pushTp=B&sntncNo=123.
     */
    public void procShare(SympaSntncDetail article) {
        if (article == null) return;
        String ret = String.format("/answer?pushTp=%s&sntncNo=%s", "B", article.getSntncNo());
        String content = article.getSntncCn();
        // sntncCn holds the post body as a JSON array of editor items. The first item with a text
        // previewUrl becomes the share image. For example, for
        // [{"type":"text"},{"previewUrl":"a.jpg"}] the share image is a.jpg.
        if (!"".equals(content) && content != null) {
            // use the first previewUrl found in the content as the share image
            JsonNode node = CommonUtil.parseToJsonNode(content);
            if(node!=null) {
                Iterator<JsonNode> iterator = node.iterator();
                while(iterator.hasNext()) {
                    JsonNode nd = iterator.next();
                    // path returns a missing node for items without previewUrl, and its textValue
                    // is null, so those items are skipped. If no item matches, the existing
                    // shareImgUrl is kept.
                    if (nd.path("previewUrl").textValue() != null) {
                        article.setShareImgUrl(nd.path("previewUrl").textValue());
                        break;
                    }
                }
            }
        }
        Intent intent = ShareSNSActivity.createIntent(this, getString(R.string.app_name), "" + article.getSntncCnText(), article.getShareImgUrl(), ret, "sympa", "" + article.getSntncNo(), "");
        startActivity(intent);
    }

    /**
     * Loads the post and renders it. When isFromPopupHashReport is true, answer paging is not
     * restarted, so the comments already loaded stay in place. Callers pass true after a report or
     * a post edit, and false only for the first load.
     */
    private void requestInitDetail(boolean isFromPopupHashReport) {
        showLoadingDialog(null);
        SympathyApi.getInstance(this).getSympaSntncDetail(sntncNo, String.valueOf(qNo), keywordType, keyword, orderSelect, new Api.ApiHandler<SympaSntncDetail>() {

            @Override
            public boolean onApiError(Exception error) {
                hideLoadingDialog();
                return true;
            }

            @Override
            public void onApiSuccess(SympaSntncDetail dt) {
                hideLoadingDialog();

                // A null body closes the screen.
                if (dt == null) {
                    finish();
                    return;
                }
                prevArticleNo = dt.getNextSntncNo();
                nextArticleNo = dt.getPrevSntncNo();
                setPrevNext();

                // Statuses "B" and "C" show a message whose button closes the screen, and return
                // before anything else is rendered. Any other status, including null, continues.
                String status = dt.getStatus();
                if (!"A".equals(status)) {
                    if ("B".equals(status)) {
                        noDataDialog(getResources().getString(R.string.dialog_no_data_b));
                        return;
                    }
                    if ("C".equals(status)) {
                        noDataDialog(getResources().getString(R.string.dialog_no_data_c));
                        return;
                    }
                }
                initOptionPopMenu(dt);

                // The click listeners are registered again on every load, and they capture this
                // load's dt, so share and like act on the most recent data.
                commentAdpater.setEditorListener(itemListener);
                commentAdpater.setOnItemClickListener(new SympathyChannelFeedDetailCommentListAdapter.OnItemClickListener() {
                    @Override
                    public void onProfile(int userId) {
                        Intent i = new Intent(SympathyChannelFeedDetailActivity.this, UserMyStoryActivity.class);
                        i.putExtra("intent.value.userId", userId);
                        startActivity(i);
                    }

                    @Override
                    public void onShare() {
                        procShare(dt);
                    }

                    @Override
                    public void onLike(SympaSntncDetail dt) {
                        requestSetLike(dt);
                    }

                    @Override
                    public void onMore(SympaSntncDetail.Answer reply, int pos) {
                        showDlgMoreMine_comment(reply, pos);
                    }

                    @Override
                    public void onReport(SympaSntncDetail.Answer reply) {

                        // Reporting a comment requires a non-empty token. Otherwise the user goes
                        // to the start screen.
                        if(UserModel.getInstance().getToken()==null || UserModel.getInstance().getToken().isEmpty()){
                            startActivity(new Intent(SympathyChannelFeedDetailActivity.this, GettingStartedActivity.class));
                        }else {
                            PopupCommentReportFragment popupReportFragment = PopupCommentReportFragment.newInstance(reply.getAnswerNo());
                            popupReportFragment.setmConfirmListener(new PopupCommentReportFragment.ConfirmListener() {

                                @Override
                                public void onConfirm(int position) {
                                    // On confirm, the value the popup returns is looked up as an
                                    // answer number, and that comment row is marked as reported.
                                    commentAdpater.modifyReport(getCommentPosition(position));
                                }
                            });
                            popupReportFragment.show(getSupportFragmentManager(), PopupCommentReportFragment.TAG);
                        }
                    }

                    @Override
                    public void onReply(SympaSntncDetail.Answer reply) {
                        // Replying also needs a login. A toast and the start screen are shown
                        // instead.
                        if(UserModel.getInstance().getToken()==null || UserModel.getInstance().getToken().isEmpty()) {
                            Toast.makeText(SympathyChannelFeedDetailActivity.this, "로그인이 필요합니다.", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(SympathyChannelFeedDetailActivity.this, GettingStartedActivity.class));
                            return;
                        }
                        // The replied-to author is mentioned, and the reply is attached to the
                        // top-level comment. For example, replying to answer 57, which sits under
                        // answer 12, passes 12, while replying to top-level answer 57 (hgrAnswerNo
                        // 0) passes 57.
                        int[] memNos = new int[1];
                        memNos[0] = reply.getMemNo();
                        startActivityForResult(ReplyActivity.createIntent(SympathyChannelFeedDetailActivity.this,
                                AnswerApi.AnswerType.SYMPATHY_CHANNEL, sntncNo,
                                qNo,
                                reply.getHgrAnswerNo() > 0 ? reply.getHgrAnswerNo() : reply.getAnswerNo(),
                                memNos,
                                reply.getNickname()),
                                REQUEST_DETAIL);
                    }
                });

                // The server's answer count becomes the paging limit.
                totalReplyCount = dt.getAnswerCo();
                setBottomMenu(dt);

                // The adapter's data and article point to the same object, so later like updates
                // made through either one are seen by both.
                commentAdpater.data = dt;
                article = dt;
                if (!TextUtils.isEmpty(dt.getAuthYn())){
                    isMine = "Y".equals(dt.getAuthYn());
                }
                setHashEditText();

                commentAdpater.imgUrl = dt.getQestnImgUrl()+"/"+dt.getQestnImgFilenm();
                commentAdpater.hasImg = "Y".equals(dt.getImgYn());
                commentAdpater.title = dt.getQestnThema();
                commentAdpater.content = dt.getQestnCn();
                commentAdpater.iLike = dt.getSelfLikeYn().equals("Y");

                // The post body is parsed into editor items for the adapter. The old list is
                // cleared first. If parsing fails, that cleared list is the one left in the
                // adapter, and rows 0 and 1 are not notified.
                ObjectMapper objMapper = new ObjectMapper();
                try {
                    commentAdpater.editorItems.clear();
                    commentAdpater.editorItems = new ObjectMapper().readValue(dt.getSntncCn(),
                            objMapper.getTypeFactory().constructCollectionType(List.class, XEditorItem.class));

                    commentAdpater.notifyItemChanged(0);
                    commentAdpater.notifyItemChanged(1);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // scrollToPosition(0) is posted five times, at 0, 20, 40, 60 and 80 ms, so the
                // list ends at the top even while the post rows are still changing height during
                // layout.
                int timeSet = 5;
                for(int i=0;i<timeSet;i++){
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listComment.scrollToPosition(0);
                        }
                    },20*i);
                }

                // mAnswerListFirstCall is set before the listener is attached, so a scroll event
                // cannot start a second request for the first page while the first is still
                // running.
                if (!isFromPopupHashReport){
                    mAnswerListFirstCall = true;
                    setLoadMoreListener();
                    requestAnswerList(PAGE_START);
                }

            }
        });
    }

    /**
     * Loads the next page of answers only while replyStartRow is below totalReplyCount. For
     * example, with 75 answers, pages start at rows 0, 30 and 60, and after the third page
     * replyStartRow is 90, so no further request is made.
     */
    private void requestAnswerList(int scrollToAnswerTo) {
        boolean isDataExistToLoad = false;
        try {
            if (replyStartRow < totalReplyCount) isDataExistToLoad = true;
        }catch(Exception e){
            e.printStackTrace();
        }

        if(isDataExistToLoad){
            showLoadingDialog(null);
            if (article != null) {
                    // Requests REPLY_ROW_COUNT answers starting at replyStartRow. The error path
                    // prints the error, hides the loading dialog and returns false.
                    AnswerApi.getInstance(SympathyChannelFeedDetailActivity.this).getAnswerList(sntncNo, -1, replyStartRow, REPLY_ROW_COUNT, new Api.ApiHandler<List<GetAnswerListResult>>() {

                @Override
                    public boolean onApiError(Exception error) {
                        error.printStackTrace();
                        hideLoadingDialog();
                        return false;
                    }

                    @Override
                    public void onApiSuccess(List<GetAnswerListResult> result) {
                        hideLoadingDialog();
                        if (result != null) {
                            mAnswerListFirstCall = false;
                            // article's answer list is replaced with just this page before it is
                            // passed to the adapter.
                            article.setAnswerList(getDevData(result));

                            if(article.getAnswerList() != null) {
                                commentAdpater.addAnswerList(article);
                                // Refreshes rows 1 through size+1. For example, a 30-answer page
                                // notifies rows 1 to 31.
                                for(int i = 0; i <= article.getAnswerList().size(); i++) {
                                    commentAdpater.notifyItemChanged(i + 1);
                                }
                            }

                            if(scrollToAnswerTo == PAGE_START) {
                                int timeSet = 5;
                                for(int i=0;i<timeSet;i++){
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listComment.scrollToPosition(0);
                                        }
                                    },20*i);
                                }
                            }else if(scrollToAnswerTo != -1) {
                                // getCommentPosition gives the index in the comment array, or -1
                                // when that answer number is not loaded.
                                mLastScrollPosition = getCommentPosition(scrollToAnswerTo);
                                // HeaderView, QuestionView 추가하면서 2개 옵셋 추가
                                mLastScrollPosition += 2;
                                onScrollPosition();
                            }

                            // The offset advances only when a non-null page arrived, so a null
                            // result retries the same rows on the next scroll.
                            replyStartRow = replyStartRow + REPLY_ROW_COUNT;

                        }
                        // Re-enables the load-more listener after every successful response,
                        // including a null one.
                        onLoadMoreScrollListener.setLoading(false);

                    }
                });



            }
        }
    }

    /**
     * Copies ten fields from each API row into the adapter's Answer type. Fields not copied keep
     * their default values. getDevDataItem does the same for a single row.
     */
    private List<SympaSntncDetail.Answer> getDevData(List<GetAnswerListResult> result) {
        List<SympaSntncDetail.Answer> data = new ArrayList<SympaSntncDetail.Answer>();
        int count = result.size();
        for(int i = 0; i < count; i++) {
            SympaSntncDetail.Answer answerData = new SympaSntncDetail.Answer();
            answerData.setMemNo(result.get(i).getMemNo());
            answerData.setNickname(result.get(i).getNickname());
            answerData.setAnswerText(result.get(i).getAnswerText());
            answerData.setCretDt(result.get(i).getCretDt());
            answerData.setAuthYn(result.get(i).getAuthYn());
            answerData.setAnswerNo(result.get(i).getAnswerNo());
            answerData.setHgrAnswerNo(result.get(i).getHgrAnswerNo());
            answerData.setImgUrl(result.get(i).getImgUrl());
            answerData.setReportYn(result.get(i).getReportYn());
            answerData.setAnswerCn(result.get(i).getAnswerCn());
            data.add(answerData);
        }
        return data;
    }

    private SympaSntncDetail.Answer getDevDataItem(GetAnswerListResult result) {
        SympaSntncDetail.Answer answerData = new SympaSntncDetail.Answer();
        answerData.setMemNo(result.getMemNo());
        answerData.setNickname(result.getNickname());
        answerData.setAnswerText(result.getAnswerText());
        answerData.setCretDt(result.getCretDt());
        answerData.setAuthYn(result.getAuthYn());
        answerData.setAnswerNo(result.getAnswerNo());
        answerData.setHgrAnswerNo(result.getHgrAnswerNo());
        answerData.setImgUrl(result.getImgUrl());
        answerData.setReportYn(result.getReportYn());
        answerData.setAnswerCn(result.getAnswerCn());
        return answerData;
    }
    /**
     * A missing neighbour dims that button to 30 percent opacity. The tap handlers still check for
     * null, and moveNormalPage checks for empty strings.
     */
    private void setPrevNext(){
        if(prevArticleNo == null || prevArticleNo.equals("")){
            ll_pre.setAlpha(0.3f);
        }

        if(nextArticleNo == null || nextArticleNo.equals("")){
            ll_next.setAlpha(0.3f);
        }
    }

    private void requestDetailReply() {
        showLoadingDialog(null);
        requestDetailReply(-1);
    }
    private void requestDetailReply(int scrollToAnswerTo) {
        SympathyApi.getInstance(this).getSympaSntncDetail(sntncNo, String.valueOf(qNo), keywordType, keyword, orderSelect, new Api.ApiHandler<SympaSntncDetail>() {

            @Override
            public boolean onApiError(Exception error) {

                hideLoadingDialog();
                return true;
            }

            @Override
            public void onApiSuccess(SympaSntncDetail dt) {
                if (dt == null) {
                    finish();
                    return;
                }
                commentAdpater.data = dt;
                article = dt;

                commentAdpater.setData(dt);

                totalReplyCount = dt.getAnswerCo();
                setBottomMenu(dt);

                LogMLS.d("NHM", "count : " + commentAdpater.getItemCount());
                LogMLS.d("NHM", "count : " + commentAdpater.getArrayComment().size());

                requestAnswerList(scrollToAnswerTo);
            }
        });
    }
    // 수정하기.
    private void requestEdit(){
        // Opens the editor for this post.
        XenixEditor.editSympathyArticle(this, 1, article.getSntncNo());
    }

    /**
     * Asks for confirmation before deleting the post. On a successful delete, RESULT_OK is set and
     * the screen closes. On an error, the error is only printed.
     */
    private void requestDel(){
        new CommonDialog.Builder(this)
                .setMessage(R.string.today_story_delete_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface di, int arg1){
                        Toast.makeText(SympathyChannelFeedDetailActivity.this, "글을 삭제했습니다.", Toast.LENGTH_SHORT).show();
                        StoryApi.getInstance(SympathyChannelFeedDetailActivity.this).rmvSntncDelInfo("A",sntncNo,qNo+"",new Api.ApiHandler<Boolean>() {
                            @Override
                            public boolean onApiError(Exception error) {
                                error.printStackTrace();
                                return true;
                            }

                            @Override
                            public void onApiSuccess(Boolean apiResponse) {
                                setResult(RESULT_OK);
                                SympathyChannelFeedDetailActivity.this.finish();

                            }
                        });

                    }
                })
                .setNegativeButton("취소",null)
                .show();
    }

    /**
     * Asks for confirmation, then deletes the comment on the server. The notice dialog is shown
     * for any successful response, but rows are only removed when the response is true.
     */
    private void requestDelReply(SympaSntncDetail.Answer data, final int pos){
        new CommonDialog.Builder(this)
                .setMessage(R.string.require_delete_comment).setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface di, int arg1){

                        int memNo = data.getMemNo();
                        int answerNo = data.getAnswerNo();

                        AnswerApi.getInstance(SympathyChannelFeedDetailActivity.this).setAnswerDelInfo(memNo, 0,0,answerNo, new Api.ApiHandler<Boolean>() {
                            @Override
                            public boolean onApiError(Exception error) {
                                error.printStackTrace();
                                return true;
                            }

                            @Override
                            public void onApiSuccess(Boolean apiResponse) {
                                if (!SympathyChannelFeedDetailActivity.this.isFinishing()) {
                                    new CommonDialog.Builder(SympathyChannelFeedDetailActivity.this)
                                            .setMessage(R.string.notify_delete_comment).setCancelable(false)
                                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener(){
                                                @Override
                                                public void onClick(DialogInterface di, int arg1){
                                                    di.dismiss();
                                                }
                                            })
                                            .show();
                                }
                                // Each removed row decrements both totalReplyCount and
                                // replyStartRow, so the server offset for the next page stays in
                                // step with the rows that remain.
                                if(apiResponse){
                                    mLastScrollPosition = pos+1;
                                    SympathyChannelFeedDetailCommentListAdapter commentListAdapter =
                                            (SympathyChannelFeedDetailCommentListAdapter)listComment.getAdapter();

                                    if(commentListAdapter.getArrayComment()!= null) {
                                        // A copy of the comment list is scanned so that removing
                                        // items from the adapter does not change the list being
                                        // read.
                                        ArrayList<SympaSntncDetail.Answer> mComments = (ArrayList<SympaSntncDetail.Answer>) commentListAdapter.getArrayComment().clone();
                                        ArrayList<SympaSntncDetail.Answer> delItems = new ArrayList<>();
                                        for (int i = pos-1; i < mComments.size()+1; i++) {
                                            mComments.get(i-1).getHgrAnswerNo();
                                            mComments.get(i-1).getAnswerNo();
                                            data.getAnswerNo();

                                            if (data.getAnswerNo() == mComments.get(i-1).getHgrAnswerNo() ||
                                                    data.getAnswerNo() == mComments.get(i-1).getAnswerNo()) {
                                                totalReplyCount--;
                                                replyStartRow--;
                                                commentAdpater.removeItem(pos-1);
                                            }else {
                                                break;
                                            }
                                        }
                                    }

                                    // A full refresh follows because several rows may have been
                                    // removed, together with their replies.
                                    commentAdpater.notifyDataSetChanged();

                                    tv_comment_count.setText(String.valueOf(totalReplyCount));
                                    setResult(1);
                                }
                            }
                        });

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface di, int arg1){
                    }
                })
                .show();
    }

    /**
     * Called from the post row in the adapter. It does the same like toggle, UI update and
     * broadcast as onLike, but does not check article.
     */
    private void requestSetLike(SympaSntncDetail dt) {
        if(UserModel.getInstance().getToken()==null || UserModel.getInstance().getToken().isEmpty()){
            startActivity(new Intent(SympathyChannelFeedDetailActivity.this, GettingStartedActivity.class));
        }else {
            SympathyApi.getInstance(this).setCommonLikeInfo(sntncNo, 0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
                @Override
                public boolean onApiError(Exception error) {
                    return true;
                }

                public void onApiSuccess(SetCommonLikeInfoResult result) {
                    Log.d("Tag", "like " + result.getLikeYn() + " / count " + result.getLikeCo());
                    tv_like_count.setSelected(result.getLikeYn().equals("Y"));
                    tv_like_count.setText(String.valueOf(result.getLikeCo()));
                    commentAdpater.data.setLikeCo(result.getLikeCo());
                    commentAdpater.data.setSelfLikeYn(result.getLikeYn());
                    commentAdpater.iLike = result.getLikeYn().equals("Y");
                    commentAdpater.notifyItemChanged(1);
                    setResult(1);
                    Intent intent = new Intent(SympathyChannelFeedDetailActivity.this, MLSLikeChangeReceiver.class);
                    intent.putExtra("storyNumber", sntncNo);
                    intent.putExtra("likeCount",result.getLikeCo());
                    intent.putExtra("selfLike",result.getLikeYn().equals("Y"));
                    sendBroadcast(intent);
                }

            });

        }
    }

    /**
     * Checks run in this order: blank text shows a toast, text over 1000 characters returns
     * silently, and a missing token opens the start screen. Only after that is the bottom sheet
     * shown again, the keyboard hidden and the request sent.
     */
    private void requestAddReply() {
        String input = etComment.getText().toString();
        if(TextUtils.isEmpty(input.trim())){
            Toast.makeText(this,"댓글 내용을 입력해 주세요",Toast.LENGTH_SHORT).show();
            return;
        }
        if (input.length() > 1000) return;
        if(UserModel.getInstance().getToken()==null || UserModel.getInstance().getToken().isEmpty()){
            startActivity(new Intent(SympathyChannelFeedDetailActivity.this, GettingStartedActivity.class));
        }else{
            ll_bottom_sheet.setVisibility(View.VISIBLE);
            keyboardHidden(this, etComment);
            String msg;
            int[] memberNoList = null;
            showLoadingDialog(null);

            // The mention string and member numbers are sent only when the box reports a mention
            // string. Otherwise both stay null.
            if(etComment.getMentionReplyString() != null){
                msg = etComment.getMentionReplyString();
            }else{
                msg = null;
            }

            if (msg != null){
                // One slot per recorded member, filled in the order the members were added.
                memberNoList = new int[etComment.getMemberInfo().size()];
                AtomicInteger memberNoCounter = new AtomicInteger();
                for(HashMemberInfo hashInfo : etComment.getMemberInfo()){
                    memberNoList[memberNoCounter.getAndAdd(1)] = hashInfo.getMemNo();
                }
            }

            // The request is sent only when the logged-in member info is available, because the
            // sender's memNo comes from it.
            if(UserModel.getInstance().getUserInfo() != null
                    && UserModel.getInstance().getUserInfo().getMemberInfo() != null ) {
                        AnswerApi.getInstance(SympathyChannelFeedDetailActivity.this).setAnswerInfo(AnswerApi.AnswerType.SYMPATHY_CHANNEL,
                                input,
                                sntncNo, // question no
                                UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo(),
                                qNo, // sub_no
                                0,
                                memberNoList,
                                msg,
                                new Api.ApiHandler<ApiResponse>() {

                                    @Override
                                    public boolean onApiError(Exception error) {
                                        return true;
                                    }

                                    @Override
                                    public void onApiSuccess(ApiResponse apiResponse) {
                                        hideLoadingDialog();

                                        if(apiResponse.getResultCode().equals("2003")){
                                            // 등록 실패 (이모지 포함)
                                            showEmojiMessage(apiResponse.getMessage());
                                        }else{
                                            GetAnswerListResult result = (GetAnswerListResult) apiResponse.getData();

                                            LogMLS.d("NHM", "answer" + result.getAnswerNo());
                                            Toast.makeText(SympathyChannelFeedDetailActivity.this,"댓글을 입력했습니다",Toast.LENGTH_SHORT).show();
                                            // The text and recorded mentions are cleared so the
                                            // next comment starts empty.
                                            etComment.setText("");
                                            etComment.clearMemberinfo();
                                            if (result != null){
                                                    // Both counters move by one so later page requests
                                                    // skip the new row. The new comment goes first in
                                                    // the comment list, at adapter position 2.
                                                    replyStartRow++;
                                                    totalReplyCount++;
                                                    tv_comment_count.setText(String.valueOf(totalReplyCount));

                                                    commentAdpater.addAnswer(0, getDevDataItem(result));

                                                    // HeaderView, QuestionView 추가하면서 2개 옵셋 추가
                                                    mLastScrollPosition = 2;
                                                    onScrollPosition();

                                            }
                                            setResult(1);
                                        }
                                    }
                                });
            }
        }
    }

    /**
     * Applies the results of the reply, comment-edit and post-edit screens. Any exception in the
     * first two branches, including a null intent, is swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_DETAIL:
                try{
                    // RESULT_OK and RESULT_CANCELED are ignored. Any other result code is expected
                    // to carry the new reply under added_replydata.
                    if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {

                    }else {
                        GetAnswerListResult result = (GetAnswerListResult)intent.getSerializableExtra("added_replydata");
                        if(result != null){
                            replyStartRow++;
                            totalReplyCount++;
                            tv_comment_count.setText(String.valueOf(totalReplyCount));

                            int hgrAnswerNo = result.getHgrAnswerNo();
                            // The reply is inserted after its parent and the parent's existing
                            // replies. mLastScrollPosition then targets it after the two post
                            // rows.
                            int commentPosition = getAddedCommentPosition(hgrAnswerNo);
                            commentAdpater.addAnswer(commentPosition, getDevDataItem(result));
                            // HeaderView, QuestionView 추가하면서 2개 옵셋 추가
                            mLastScrollPosition = commentPosition + 2;

                            onScrollPosition();
                        }
                    }
                } catch(Exception e){}
                break;
            case 11:
                try{
                    // The edited comment replaces the row that has the same answer number.
                    GetAnswerListResult answerData = (GetAnswerListResult)intent.getSerializableExtra("modify_replydata");
                    if(answerData != null){
                        int commentUpdatePosition = getCommentPosition(answerData.getAnswerNo());
                        commentAdpater.modifyAnswer(commentUpdatePosition, getDevDataItem(answerData));
                    }

                }catch (Exception e){}

                break;
            case 1:
                // Result code 1 is passed on to the caller, and the post is reloaded without
                // restarting answer paging.
                if(resultCode == 1){
                    Log.d("Tag", "result");
                    setResult(1);
                    requestInitDetail(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the like and comment counts into the bottom bar. A null dt does nothing.
     */
    private void setBottomMenu(SympaSntncDetail dt) {
        if (dt == null) return ;

        Handler handler = new Handler();
        // The like highlight is applied 100 ms later, after the count text.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_like_count.setSelected(dt.getSelfLikeYn().equals("Y") );
            }
        }, 100);
        tv_like_count.setText(TextUtils.isEmpty("" + dt.getLikeCo()) ? "0" : "" + dt.getLikeCo());
        tv_comment_count.setText(TextUtils.isEmpty("" + dt.getAnswerCo()) ? "0" : "" + dt.getAnswerCo());
    }


    /**
     * Edit and delete choices for the post owner's dialog. Every choice closes the dialog and
     * refreshes row 0.
     */
    private View.OnClickListener dlgMoreMineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View vw) {
            switch (vw.getId()) {
                case R.id.chk0: // '수정'
                    requestEdit();
                    break;
                case R.id.chk1: // '삭제'
                    requestDel();
                    break;
            }

            dlgMoreMine.dismiss();
            commentAdpater.notifyItemChanged(0);
        }
    };
    /**
     * The report choice in the dialog for other users. It checks login first and then the
     * already-reported flag, and opens the report popup only when both pass.
     */
    private View.OnClickListener dlgMoreOthersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View vw) {
            switch (vw.getId()) {
                case R.id.chk0: // '신고하기'
                    if(UserModel.getInstance().getToken()==null || UserModel.getInstance().getToken().isEmpty()){
                        dlgMoreMine.dismiss();
                        startActivity(new Intent(SympathyChannelFeedDetailActivity.this, GettingStartedActivity.class));
                        return;
                    }else {
                        if ("Y".equalsIgnoreCase(selfSttemntYn)) {
                            Toast.makeText(SympathyChannelFeedDetailActivity.this, getResources().getString(R.string.report_already), Toast.LENGTH_SHORT).show();
                            dlgMoreMine.dismiss();
                            return;
                        }else
                            showDlgReport();
                    }
                break;
            }
            dlgMoreMine.dismiss();
        }
    };
    /**
     * Shows the server's rejection message. It is skipped while the activity is finishing.
     */
    private void showEmojiMessage(String msg) {
        if (SympathyChannelFeedDetailActivity.this.isFinishing()) return;
        new XCommonDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
    /**
     * Scans every loaded comment and returns the index of the last one with this answer number. It
     * returns -1 when no comment matches or the comment list is null.
     */
    private int getCommentPosition(int getStrNo) {
        int commentPosition = -1;

        SympathyChannelFeedDetailCommentListAdapter commentListAdapter =
                (SympathyChannelFeedDetailCommentListAdapter)listComment.getAdapter();

        if(commentListAdapter.getArrayComment()!= null) {
            for(int i = 0 ; i < commentListAdapter.getArrayComment().size(); i++) {
                if(commentListAdapter.getArrayComment().get(i).getAnswerNo() == getStrNo) {
                    commentPosition = i;
                }
            }
        }
        LogMLS.d("NHM", "reply count" + commentPosition);
        return commentPosition;
    }

    /**
     * Returns the index where a new reply to this parent belongs: right after the parent's
     * consecutive replies. For example, with comments [10, reply to 10, reply to 10, 11], the
     * parent 10 is at index 0, j moves through indexes 1 and 2 and stops at 3, so the method
     * returns 3.
     */
    private int getAddedCommentPosition(int addedStrNo) {
        int commentPosition = -1;

        SympathyChannelFeedDetailCommentListAdapter commentListAdapter =
                (SympathyChannelFeedDetailCommentListAdapter)listComment.getAdapter();

        if(commentListAdapter.getArrayComment()!= null) {
            for(int i = 0 ; i < commentListAdapter.getArrayComment().size(); i++) {
                if(commentListAdapter.getArrayComment().get(i).getAnswerNo() == addedStrNo) {
                    commentPosition = i;
                    for (int j = i + 1; j < commentListAdapter.getArrayComment().size() ; j++) {
                        if (commentListAdapter.getArrayComment().get(j).getHgrAnswerNo() == addedStrNo) {
                            commentPosition = j;
                        } else {
                            break;
                        }
                    }
                    break;
                }
            }
        }
        LogMLS.d("NHM", "reply count" + commentPosition);
        // When the parent is not found, -1 becomes 0, so the reply is inserted at the top of the
        // comments.
        return ++commentPosition;
    }

    /**
     * The null check is here. Empty strings are rejected inside moveNormalPage.
     */
    @OnClick(R.id.ll_pre)
    public void ll_pre(){
        if(prevArticleNo != null) moveNormalPage(true);
    }

    @OnClick(R.id.ll_next)
    public void ll_next() {
        if(nextArticleNo != null)moveNormalPage(false);
    }

    /**
     * Replaces this screen with a new instance for the neighbouring post. The neighbour number
     * must be a decimal integer string, because Integer.parseInt throws on anything else.
     */
    private void moveNormalPage(boolean isPreviousMove) {
        // This local variable shadows the field. It carries the neighbour's post number, while
        // this.qNo is forwarded unchanged as Q_NO.
        int qNo = 0;
        if(isPreviousMove){
            if(prevArticleNo == null || prevArticleNo.equals(""))return;
            qNo = Integer.parseInt(prevArticleNo);
        }else{
            if(nextArticleNo == null || nextArticleNo.equals(""))return;
            qNo = Integer.parseInt(nextArticleNo);
        }

        Intent intent = new Intent(SympathyChannelFeedDetailActivity.this, SympathyChannelFeedDetailActivity.class);
        intent.putExtra("SNTNC_NO", qNo);
        intent.putExtra("Q_NO", this.qNo);

        // The search context is forwarded only when it is set, so the new screen reads null
        // exactly as this one did.
        if(keywordType!=null)intent.putExtra("keywordtype", keywordType);
        if(keyword!=null)intent.putExtra("keyword", keyword);
        if(orderSelect!=null)intent.putExtra("orderselect", orderSelect);

        startActivity(intent);
        // Both transition animations are disabled, and finish keeps the back stack from growing
        // with each move.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Replaces any earlier listener so that two listeners never request pages at once. The
     * replacement is logged as a warning.
     */
    private void setLoadMoreListener() {
        if(onLoadMoreScrollListener != null) {
            listComment.removeOnScrollListener(onLoadMoreScrollListener);
            onLoadMoreScrollListener = null;
            LogMLS.w(TAG, "onLoadMoreScrollListener is already set");
        }

        onLoadMoreScrollListener = new OnLoadMoreScrollListener(lm) {
            @Override
            public void onLoadMore() {
                // Scroll-triggered loads use -1, so new pages never move the list, and they wait
                // until the first page has arrived.
                if (mAnswerListFirstCall == false) requestAnswerList(-1);
            }
        };
        listComment.addOnScrollListener(onLoadMoreScrollListener);
    }

}
