/*
 * Shows one story and its comment thread in a single RecyclerView: row 0 is the story header,
 * built from the story's JSON editor content, and every later row is a comment. onCreate reads the
 * intent extras, builds the toolbar and list, then calls requestData, which fetches the story and,
 * when its status is "A", fills the adapter, options menu, bottom bar and mention input before
 * paging comments through requestAnswerList. replyStartRow and totalReplyCount are shared counters
 * that paging, adding and deleting all adjust, so they must move in step with the adapter's
 * comment list. Editing, modifying and replying happen in other activities whose results return
 * through onActivityResult by request code 1, 11 or 100. The previous and next buttons step
 * through a passed-in list of recommended stories by replacing this activity with a fresh one.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.belrelor.mls.api.model.GetOpenboardListResult;
import com.belrelor.mls.api.model.HomeRecommendStory;
import com.belrelor.mls.api.model.MyStoryInfo;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.domain.entity.HashMemberInfo;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.editor.editor.XEditorItem;
import com.belrelor.mls.editor.editor.XEditorView;
import com.belrelor.mls.editor.editor.widget.XCommonDialog;
import com.belrelor.mls.presentation.adapter.MentionAdapter;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonOptionTitlebar;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.MentionEditText;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.presentation.event.HomeMoveEvent;
import com.belrelor.mls.presentation.fragment.PhotoViewFragment;
import com.belrelor.mls.presentation.fragment.PopupCommentReportFragment;
import com.belrelor.mls.presentation.fragment.PopupReportSelectFragment;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.TextViewUtil;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;
import com.belrelor.mls.util.recyclerview.OnLoadMoreScrollListener;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class StoryPublicDetailActivity extends TemplateCollapsingToolbarActivity {
    /**
     * Used as the log tag, and as the fragment tag when the comment report popup is shown.
     */
    public static final String TAG = StoryPublicDetailActivity.class.getName();

    /**
     * Holds the value 100; onReply and onActivityResult use the literal 100 as the request code
     * for the reply screen.
     */
    public static final int REQUEST_PUBLIC_DETAIL = 100;

    @BindView(R.id.commonToolbar)
    public CommonOptionTitlebar commonToolbar;

    /**
     * One list holds both the story body and the comments, so scrolling to adapter position 1
     * always lands on the first comment.
     */
    @BindView(R.id.listComment)
    public RecyclerView mRecyclerView;

    @BindView(R.id.rootView)
    public LinearLayout rootView;
    /**
     * Bottom bar that registerView hides while the soft keyboard is open and shows again when it
     * closes.
     */
    @BindView(R.id.ll_bottom_sheet)
    public LinearLayout ll_bottom_sheet;

    /**
     * Bottom-bar like counter; its selected state shows whether the current user likes the story.
     */
    @BindView(R.id.tv_like_count)
    public MLTextView tv_like_count;

    /**
     * Shows totalReplyCount, and is refreshed after every local add or delete.
     */
    @BindView(R.id.tv_comment_count)
    public MLTextView tv_comment_count;

    /**
     * Mention-aware comment input; setHashEditText wires its mention callbacks and its length
     * limit.
     */
    @BindView(R.id.etComment)
    public MentionEditText etComment;

    /**
     * Same object as this, assigned in onCreate and used to build dialogs and intents from inner
     * classes.
     */
    private Context context;
    private CustomAdapter adapter;
    /**
     * The story being shown; when the intent carries no ITEM extra, initBundle makes a placeholder
     * holding only the article number, which is all the API calls here read from it.
     */
    private GetOpenboardListResult.GetOpenboardListItem item;
    /**
     * Chooses which editor requestEdit opens and which push type and share type procShare builds;
     * the values compared are "MODE_NORMAL", "MY_HISTORY", "FAMILY_STORY" and "TODAY_STORY".
     */
    private String EDIT_MODE = "MODE_NORMAL";
    /**
     * Category key passed on to the my-history and family-story editors; stays empty when the
     * extra is absent.
     */
    private String CATE_KEY = "";
    private String QUEST_TITLE = "";
    /**
     * Read from the "alarm.list.from" extra; the header binding branches on it when it sets the
     * title.
     */
    boolean isAlarmFrom;

    /**
     * The most recently created comment dialog; the option listeners dismiss the dialog through
     * this field, so it must hold the dialog they belong to.
     */
    private AlertDialog dlgMoreMine;

    private LinearLayoutManager lm;
    /**
     * Page size for comment requests; replyStartRow advances by this amount after every page that
     * returns a list.
     */
    private static int REPLY_ROW_COUNT = 30;
    /**
     * Position sentinel meaning "first load": requestData and requestAnswerList scroll to the top
     * for it, while -1 means no scroll target and any other value is treated as an answer number
     * to scroll to.
     */
    private static int PAGE_START = -2;
    /**
     * Offset of the next comment page. It grows by 30 per page, by 1 for each comment added here
     * and shrinks by 1 for each row deleted here, so the next request starts after rows already
     * held locally.
     */
    private int replyStartRow = 0;
    private OnLoadMoreScrollListener onLoadMoreScrollListener;

    /**
     * Comment total reported by the server, adjusted locally; requestAnswerList stops paging once
     * replyStartRow reaches it.
     */
    private int totalReplyCount = 0;
    /**
     * Adapter position that onScrollPosition scrolls to; it is reset to 0 after each scroll.
     */
    private int mLastScrollPosition;
    boolean hasTempSave;
    /**
     * Comes from the loaded story and is handed to the my-history and family-story editors.
     */
    private String regQestnYn = "N";
    /**
     * Set by setBottomMenu once the story loads; each comment page is written into it, and onLike
     * does nothing while it is still null.
     */
    private MyStoryInfo myStoryInfo;
    /**
     * True from the start of a story load until its first comment page arrives; the load-more
     * listener does nothing while it is set, so the first page is not requested twice.
     */
    private boolean mAnswerListFirstCall = false;
    /**
     * "Y" when the current user has already reported this story; both the options menu and the
     * other-comment dialog check it before opening the report popup.
     */
    private String selfSttemntYn = "N";
    /**
     * Chooses the options menu: edit and delete for the author, report for anyone else.
     */
    private boolean isSelf = true;
    /**
     * Recommended stories passed in by the caller; null when the screen was opened without a list,
     * and then the previous and next buttons do nothing.
     */
    private List<HomeRecommendStory> recommendStories;
    /**
     * Index of this story inside recommendStories, shown in the title as a one-based counter.
     */
    private int mRecommandPosition;
    private String question;

    private MentionAdapter mHashUserAdapter;
    private RecyclerView rvHashUser;

    /**
     * Send button; all validation and the upload happen in requestAddReply.
     */
    @OnClick(R.id.btnReply)
    public void onAddComment() {
        requestAddReply();
    }

    /**
     * Optional lets the binding succeed when the layout has no R.id.root view; the method is also
     * called directly after loads and inserts. The 200 ms delay lets the list lay out new rows
     * first, then the app bar expands and the list scrolls to mLastScrollPosition.
     */
    @Optional
    @OnClick(R.id.root)
    public void onScrollPosition() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                appbar.setExpanded(true, true);
                LogMLS.d("NHM", "reply scroll position" + mLastScrollPosition);
                mRecyclerView.smoothScrollToPosition(mLastScrollPosition);
                mLastScrollPosition = 0;
            }
        }, 200);
    }

    /**
     * Order matters: initBundle must run before initToolbar, which reads recommendStories for the
     * title, and before requestData, which needs the article number; initViews must create the
     * adapter before any response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sympathy_public_detail);
        ButterKnife.bind(this);
        context = this;

        initBundle();
        initToolbar();

        initViews();
        requestData(PAGE_START, false);
        // Starts watching the root layout so the bottom bar can be hidden while the keyboard is
        // up.
        registerView(rootView);
    }

    /**
     * Requires an intent with extras, since getExtras() is dereferenced directly; every other
     * extra is optional and falls back to a default.
     */
    private void initBundle() {
        recommendStories = getIntent().getExtras().getParcelableArrayList("list");
        mRecommandPosition = getIntent().getIntExtra("position", 0);
        // A missing EDIT_MODE falls back to "MODE_NORMAL", so the share and edit branches always
        // have a value to compare.
        EDIT_MODE = getIntent().getExtras().getString("EDIT_MODE") == null ? "MODE_NORMAL" : getIntent().getExtras().getString("EDIT_MODE");
        if (getIntent().hasExtra("CATE_KEY")) {
            CATE_KEY = getIntent().getStringExtra("CATE_KEY");
        }
        if (getIntent().hasExtra("QUEST_TITLE")) {
            QUEST_TITLE = getIntent().getStringExtra("QUEST_TITLE");
        }
        isAlarmFrom = getIntent().getBooleanExtra("alarm.list.from", false);
        question = getIntent().getStringExtra("Q");
        this.item = (GetOpenboardListResult.GetOpenboardListItem) getIntent().getSerializableExtra("ITEM");

        // Opened from a link or the recommended list, the intent carries only "articleNo"; a
        // missing number gives 0.
        if (this.item == null) {
            this.item = new GetOpenboardListResult.GetOpenboardListItem();
            int rowNum = getIntent().getIntExtra("articleNo", 0);
            this.item.setArticleNo(rowNum);
        }
    }

    /**
     * loBottomTab, appbar, collapsingToolbar and toggleBottomTab come from the base activity. The
     * bottom sheet is kept collapsed, and a drag is snapped straight back to collapsed, so only
     * the app bar offset listener below can expand it.
     */
    @Override
    protected void initToolbar() {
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
                // The result is 1 when the app bar is fully expanded and falls toward 0 as it
                // collapses; with a 600 px toolbar and an offset of -300 it is 0.5, which expands
                // the bottom sheet.
                float offset = 1f - (float) Math.abs(verticalOffset) / (float) collapsingToolbar.getHeight();

                // Only while toggleBottomTab is set does the sheet follow the app bar: collapsed
                // exactly at full expansion, expanded at any other offset.
                if (toggleBottomTab) {
                    if (offset == 1f) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
        commonToolbar.setTitleBarListener(new CommonOptionTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleInnerBtnPressed() {

            }

            @Override
            public void onTitleEndBtnPressed() {
            }
        });
        // Shows a one-based counter, so position 2 in a list of 10 reads "3/10"; without a list
        // the title is left untouched.
        if (recommendStories != null)
            commonToolbar.setTitle((mRecommandPosition + 1) + "/" + recommendStories.size());
    }

    /**
     * Uses a vertical linear layout manager; lm is kept because the load-more listener measures
     * scrolling through it.
     */
    private void initViews() {
        lm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(lm);

        adapter = new CustomAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Runs after every successful story load, so each reload builds a new mention adapter and new
     * listeners for the suggestion list under the comment box; the parameter is not read.
     */
    private void setHashEditText(int sntnc) {
        mHashUserAdapter = new MentionAdapter(getBaseContext());
        rvHashUser = (RecyclerView) findViewById(R.id.rv_hash_user);
        rvHashUser.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rvHashUser.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvHashUser.setAdapter(mHashUserAdapter);
        mHashUserAdapter.setMentionListener(new MentionAdapter.MentionAdapterListener() {
            @Override
            public void onItemClick(HashMemberInfo item) {
                // Picking a suggestion writes the nickname into the input and records the member,
                // so requestAddReply can send their member number.
                etComment.setHashText(item.getNickname());
                etComment.addMenberInfo(item);
            }
        });

        etComment.setHashListener(new MentionEditText.ReplyHashListener() {
            @Override
            public void onRemovedString(String text) {
                Log.d(TAG, "string removed");
                mHashUserAdapter.removeSelectList(text);
            }

            @Override
            public void onHash(final String text) {
                Log.d(TAG, "hash processing " + text);
                // Looks up members that match the typed mention text for this article. A single
                // exact nickname match is committed at once and the list hidden; otherwise every
                // candidate not already mentioned is shown; an empty or null result clears and
                // hides the list.
                CommonApi.getInstance(StoryPublicDetailActivity.this).getAnswerCallList(item.getArticleNo(), 0, text, new Api.ApiHandler<List<HashMemberInfo>>() {
                    @Override
                    public void onApiSuccess(List<HashMemberInfo> result) {
                        if (isFinishing()) return;

                        if (result != null && result.size() > 0) {
                            if (result.size() == 1 && text.equals(result.get(0).getNickname())) {
                                etComment.setHashText(text);
                                etComment.addMenberInfo(result.get(0));
                                mHashUserAdapter.resetList();
                                mHashUserAdapter.notifyDataSetChanged();
                                rvHashUser.setVisibility(View.GONE);
                            } else {
                                mHashUserAdapter.resetList();
                                for (HashMemberInfo item : result) {
                                    boolean push = true;
                                    // Members already mentioned are filtered out by nickname, so
                                    // the same person is not offered twice.
                                    for (HashMemberInfo member : etComment.getMemberInfo()) {
                                        if (member.getNickname().equals(item.getNickname())) {
                                            push = false;
                                        }
                                    }

                                    if (push) {
                                        mHashUserAdapter.addUserList(item);
                                    }
                                }
                                rvHashUser.setVisibility(View.VISIBLE);
                                mHashUserAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mHashUserAdapter.resetList();
                            mHashUserAdapter.notifyDataSetChanged();
                            rvHashUser.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean onApiError(Exception exception) {
                        return false;
                    }
                });
            }

            @Override
            public void onHashStart() {
                // Called when a mention starts: an empty query asks for every candidate. An empty
                // or null result leaves the list as it was, and the list is shown only if
                // something remains after filtering out members already mentioned.
                CommonApi.getInstance(StoryPublicDetailActivity.this).getAnswerCallList(item.getArticleNo(), 0, "", new Api.ApiHandler<List<HashMemberInfo>>() {
                    @Override
                    public void onApiSuccess(List<HashMemberInfo> result) {
                        if (isFinishing()) return;

                        if (result == null || result.size() <= 0) return;

                        mHashUserAdapter.resetList();
                        for (HashMemberInfo item : result) {
                            boolean push = true;
                            for (HashMemberInfo member : etComment.getMemberInfo()) {
                                if (member.getNickname().equals(item.getNickname())) {
                                    push = false;
                                }
                            }

                            if (push) {
                                mHashUserAdapter.addUserList(item);
                            }
                        }
                        if (mHashUserAdapter.getNameList() != null && mHashUserAdapter.getNameList().size() > 0) {
                            rvHashUser.setVisibility(View.VISIBLE);
                            mHashUserAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public boolean onApiError(Exception exception) {
                        return false;
                    }
                });
            }

            @Override
            public void onHashCancel() {
                rvHashUser.setVisibility(View.GONE);
            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 1000 characters or more a toast appears on every further change and the input
                // is capped at 1000; below that the cap is lifted again.
                if (etComment.getText().toString().length() >= 1000) {
                    Toast.makeText(StoryPublicDetailActivity.this, getString(R.string.limited_number_of_comment), Toast.LENGTH_SHORT)
                            .show();
                    etComment.setFilterLimit(true, 1000);
                } else etComment.setFilterLimit(false, 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Menu for the user's own comment: chk0 opens the editor and chk1 asks to delete. position is
     * the adapter position, which is one more than the comment's list index.
     */
    private void showDlgMyReply(MyStoryInfo.AnswerList comment, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View listDialog = LayoutInflater.from(this).inflate(R.layout.dlg_detail_more_mine, null);
        CommonRadioText chk0 = (CommonRadioText) listDialog.findViewById(R.id.chk0);
        CommonRadioText chk1 = (CommonRadioText) listDialog.findViewById(R.id.chk1);

        chk0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyMyReply(comment);
                dlgMoreMine.dismiss();
            }
        });
        chk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDelReply(comment, position);
                dlgMoreMine.dismiss();
            }
        });

        dlgMoreMine = builder.create();
        dlgMoreMine.setView(listDialog);
        dlgMoreMine.show();
    }

    /**
     * For chk0 it opens the login screen when there is no token, shows a toast when the story was
     * already reported, and otherwise opens the report popup; every click ends by dismissing
     * dlgMoreMine.
     */
    private View.OnClickListener dlgMoreOthersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.chk0) {
                if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
                    dlgMoreMine.dismiss();
                    startActivity(new Intent(StoryPublicDetailActivity.this, GettingStartedActivity.class));
                    return;
                }
                if ("Y".equalsIgnoreCase(selfSttemntYn)) {
                    Toast.makeText(StoryPublicDetailActivity.this, getResources().getString(R.string.report_already), Toast.LENGTH_SHORT)
                            .show();
                    dlgMoreMine.dismiss();
                    return;
                }

                showDlgReport();
            }
            dlgMoreMine.dismiss();
        }
    };

    /**
     * Wraps around: stepping back from index 0 moves to the last story.
     */
    @OnClick(R.id.ll_pre)
    public void ll_pre() {
        if (null == recommendStories) return;
        mRecommandPosition--;
        if (mRecommandPosition < 0) mRecommandPosition = recommendStories.size() - 1;
        moveReommandPage();
    }

    /**
     * Wraps around: stepping past the last story returns to index 0.
     */
    @OnClick(R.id.ll_next)
    public void ll_next() {
        if (null == recommendStories) return;
        mRecommandPosition++;
        if (mRecommandPosition >= recommendStories.size()) mRecommandPosition = 0;
        moveReommandPage();
    }

    /**
     * Kind "A05" opens the sympathy detail screen; every other kind reopens this activity, with
     * EDIT_MODE "MY_HISTORY" for "A01", "FAMILY_STORY" for "A04" and "MODE_NORMAL" otherwise. The
     * list and new position go along so the counter keeps working, and finishing with no
     * transition animation swaps stories without growing the back stack. sntncNo must be numeric
     * or parseInt throws.
     */
    private void moveReommandPage() {
        HomeRecommendStory story = recommendStories.get(mRecommandPosition);
        if (story.sntncKnd.equals("A05")) {
            int intent_item = Integer.parseInt(story.sntncNo);
            Intent intent = new Intent(this, SympathyPublicDetailActivity.class);
            intent.putExtra("sympaTp", "B");
            intent.putExtra("BOARD_ID", story.boardId);
            intent.putExtra("BOARD_NM", story.boardName);
            intent.putExtra("articleNo", intent_item);
            intent.putExtra("alarm.list.from", true);
            intent.putExtra("position", mRecommandPosition);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) recommendStories);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent intent = new Intent(this, StoryPublicDetailActivity.class);
            int intent_item = Integer.parseInt(story.sntncNo);
            intent.putExtra("articleNo", intent_item);
            if (story.sntncKnd.equals("A01"))
                intent.putExtra("EDIT_MODE", "MY_HISTORY");
            else if (story.sntncKnd.equals("A04"))
                intent.putExtra("EDIT_MODE", "FAMILY_STORY");
            else
                intent.putExtra("EDIT_MODE", "MODE_NORMAL");
            if (!TextUtils.isEmpty(story.nickName)) {
                intent.putExtra("NAME", story.nickName);
            }
            intent.putExtra("alarm.list.from", true);
            intent.putExtra("position", mRecommandPosition);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) recommendStories);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Needs a login and a loaded story. The server's like result is applied to the bottom bar and
     * to the header row (position 0), requestSetLike is then sent as well, and
     * MLSLikeChangeReceiver is told the article number, count and state so other screens can
     * update.
     */
    @OnClick(R.id.btnLike)
    public void onLike() {
        if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
            startActivity(new Intent(context, GettingStartedActivity.class));
            return;
        }
        if (myStoryInfo == null) return;

        SympathyApi.getInstance(this).setCommonLikeInfo(0, adapter.data.getSntncNo(), new Api.ApiHandler<SetCommonLikeInfoResult>() {

            @Override
            public void onApiSuccess(SetCommonLikeInfoResult result) {
                if (isFinishing()) return;
                boolean isSelfLike = "Y".equalsIgnoreCase(result.getLikeYn());
                tv_like_count.setSelected(isSelfLike);

                tv_like_count.setText(String.valueOf(result.getLikeCo()));
                adapter.data.setLikeCo(result.getLikeCo());
                adapter.data.setSelfLikeYn(result.getLikeYn());
                adapter.iLike = result.getLikeYn().equals("Y");
                adapter.notifyItemChanged(0);
                // Result code 1 tells the calling screen that the story changed.
                setResult(1);

                requestSetLike();

                Intent intent = new Intent(StoryPublicDetailActivity.this, MLSLikeChangeReceiver.class);
                intent.putExtra("storyNumber", item.getArticleNo()); //스토리넘버
                intent.putExtra("likeCount", result.getLikeCo()); //좋아요 카운트
                intent.putExtra("selfLike", isSelfLike); //셀프라이크 여부
                sendBroadcast(intent);
            }

            @Override
            public boolean onApiError(Exception exception) {
                // On failure the list is redrawn from the adapter's current values.
                if (isFinishing()) return true;

                exception.printStackTrace();
                adapter.notifyDataSetChanged();
                setResult(1);
                return true;
            }
        });
    }

    @OnClick(R.id.btnComment)
    public void onComment() {
        // Position 1 is the first comment, just below the story header.
        mRecyclerView.smoothScrollToPosition(1);
    }

    @OnClick(R.id.btnShare)
    public void onShare() {
        procShare(myStoryInfo);
    }

    /**
     * Does nothing until the story has loaded. "FAMILY_STORY" uses push type "E" and every other
     * mode "C"; for example "MY_HISTORY" with story number 42 builds
     * "/answer?pushTp=C&contentId=42" with share type "myStory".
     */
    public void procShare(MyStoryInfo data) {
        if (data != null) {
            String body = data.getSntncCnText();
            String shareImgUrl = data.getShareImgUrl();

            String webParam;
            String shareType = "toDayStory";

            if ("MY_HISTORY".equals(EDIT_MODE)) {
                webParam = String.format("/answer?pushTp=%s&contentId=%s", "C", data.getSntncNo());
                shareType = "myStory";
            } else if ("TODAY_STORY".equals(EDIT_MODE)) {
                webParam = String.format("/answer?pushTp=%s&contentId=%s", "C", data.getSntncNo());
            } else if ("FAMILY_STORY".equals(EDIT_MODE)) {
                webParam = String.format("/answer?pushTp=%s&contentId=%s", "E", data.getSntncNo());
                shareType = "family";
            } else {
                webParam = String.format("/answer?pushTp=%s&contentId=%s", "C", data.getSntncNo());
            }

            Intent shareIntent = ShareSNSActivity.createIntent(this, getString(R.string.app_name), body, shareImgUrl, webParam, shareType, data.getSntncNo() + "", "");
            startActivity(shareIntent);
        }
    }

    /**
     * An empty markup string is passed as null so the editor treats the comment as plain text; the
     * result returns under request code 11.
     */
    private void modifyMyReply(MyStoryInfo.AnswerList comment) {
        String strThumnailJson = (comment.getAnswerCn() == null || "".equals(comment.getAnswerCn())) ? null : comment.getAnswerCn();
        Intent intent = CommentModifyActivity.createIntent(this, false, String.valueOf(item.getArticleNo()),
                String.valueOf(comment.getMemNo()), String.valueOf(comment.getAnswerNo()), comment.getAnswerText(), strThumnailJson);
        startActivityForResult(intent, 11);
    }

    /**
     * The confirmation cannot be cancelled by tapping outside. The delete sends article 0 and kind
     * 0, and position is the adapter position of the tapped comment.
     */
    private void requestDelReply(MyStoryInfo.AnswerList comment, int position) {
        new CommonDialog.Builder(this).setMessage(R.string.require_delete_comment).setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int itemPosition = position;
                int memNo = comment.getMemNo();
                int artlNo = 0;

                int knd = 0; //일반답변
                int answerNo = comment.getAnswerNo();

                AnswerApi.getInstance(StoryPublicDetailActivity.this).setAnswerDelInfo(memNo, artlNo, knd, answerNo, new Api.ApiHandler<Boolean>() {
                    @Override
                    public void onApiSuccess(Boolean isSuccess) {
                        if (isFinishing()) return;
                        // A null result is treated as failure and leaves the list unchanged.
                        if (isSuccess == null) return;

                        Toast.makeText(StoryPublicDetailActivity.this, "댓글을 삭제했습니다.", Toast.LENGTH_SHORT).show();

                        CustomAdapter adapter = (CustomAdapter) mRecyclerView.getAdapter();
                        if (adapter.getArrayComment() != null) {
                            // The loop reads from a copy because rows are removed from the live
                            // list while it runs.
                            ArrayList<MyStoryInfo.AnswerList> copyArray = (ArrayList<MyStoryInfo.AnswerList>) adapter.getArrayComment().clone();
                            ArrayList<Integer> removeList = new ArrayList<>();
                            // remove the deleted comment together with the replies that follow it
                            for (int i = itemPosition; i < copyArray.size() + 1; i++) {
                                if (comment.getAnswerNo() != copyArray.get(i - 1).getHgrAnswerNo() && comment
                                                .getAnswerNo() != copyArray.get(i - 1).getAnswerNo()) {
                                    break;
                                } else {
                                    // Both counters drop per removed row so the next page offset
                                    // still lines up with the server's rows.
                                    totalReplyCount--;
                                    replyStartRow--;
                                    adapter.removeItem(itemPosition);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();

                        tv_comment_count.setText(String.valueOf(totalReplyCount));
                        setResult(1);
                    }

                    @Override
                    public boolean onApiError(Exception exception) {
                        if (isFinishing()) return true;
                        return true;
                    }
                });
            }
        }).show();
    }

    /**
     * After a report is confirmed, the story is reloaded without the comment list so the reported
     * flag and the options menu update.
     */
    private void showDlgReport() {
        PopupReportSelectFragment fragment = PopupReportSelectFragment.newInstance(item.getArticleNo(), "B");
        fragment.setmConfirmListener(new PopupReportSelectFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestData(true);
            }
        });
        fragment.show(getSupportFragmentManager(), PopupReportSelectFragment.TAG);
    }

    /**
     * Every editor opens under request code 1, and onActivityResult reloads the story when it
     * returns result 1; an unknown mode falls back to the general article editor.
     */
    private void requestEdit() {
        if ("MODE_NORMAL".equals(EDIT_MODE)) {
            XenixEditor.editArticle(this, 1, "A", item.getArticleNo());
        } else if ("MY_HISTORY".equals(EDIT_MODE)) {
            XenixEditor.editMyHistory(this, 1, item.getArticleNo(), CATE_KEY, hasTempSave, regQestnYn);
        } else if ("FAMILY_STORY".equals(EDIT_MODE)) {
            XenixEditor.editFamilyStory(this, 1, item.getArticleNo(), CATE_KEY, false, regQestnYn);
        } else if ("TODAY_STORY".equals(EDIT_MODE)) {
            XenixEditor.editTodayStory(this, 1, item.getArticleNo(), "오늘의 이야기");
        } else {
            XenixEditor.editArticle(this, 1, "A", item.getArticleNo());
        }
    }

    /**
     * Asks first, then deletes the story on the server; on success it sets RESULT_OK and shows a
     * second dialog whose confirm button closes the screen. A failure is only logged.
     */
    private void requestDel() {

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setMessage(R.string.today_story_delete_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        StoryApi.getInstance(StoryPublicDetailActivity.this).rmvSntncDelInfo("A", item.getArticleNo(), "", new Api.ApiHandler<Boolean>() {
                            @Override
                            public void onApiSuccess(Boolean result) {
                                if (isFinishing()) return;

                                setResult(RESULT_OK);

                                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                builder.setMessage(R.string.today_story_delete_dialog_confirm_message)
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });

                                builder.show();
                            }

                            @Override
                            public boolean onApiError(Exception exception) {
                                Log.e(TAG, "delete sympathy public error", exception);
                                return true;
                            }
                        });
                    }
                });

        builder.show();
    }

    /**
     * Menu positions follow the order items are added: 0 is edit and 1 is delete for the author, 0
     * is report for others.
     */
    private void initOptionPopMenu(MyStoryInfo data) {
        ArrayList<String> items = new ArrayList<>();

        if (isSelf) {
            items.add(getString(R.string.edit));
            items.add(getString(R.string.delete));

            commonToolbar.setOptionMenu(items, new CommonOptionTitlebar.OptionClickListener() {
                @Override
                public void onOptionClick(int position, String title) {
                    switch (position) {
                        case 0:
                            requestEdit();
                            break;
                        case 1:
                            requestDel();
                            break;
                    }
                }
            });
        } else {
            items.add(getString(R.string.report));
            // A story already reported keeps its report entry, but tapping it only shows a toast.
            if ("Y".equalsIgnoreCase(selfSttemntYn)) {
                commonToolbar.setOptionMenu(items, new CommonOptionTitlebar.OptionClickListener() {
                    @Override
                    public void onOptionClick(int position, String title) {
                        switch (position) {
                            case 0:
                                Toast.makeText(StoryPublicDetailActivity.this, getResources().getString(R.string.report_already), Toast.LENGTH_SHORT)
                                        .show();
                                break;
                        }
                    }
                });
            } else {
                commonToolbar.setOptionMenu(items, new CommonOptionTitlebar.OptionClickListener() {
                    @Override
                    public void onOptionClick(int position, String title) {
                        switch (position) {
                            case 0:
                                if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
                                    startActivity(new Intent(StoryPublicDetailActivity.this, GettingStartedActivity.class));
                                    return;
                                }

                                showDlgReport();
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Stores the loaded story for onLike and onShare and fills the bottom bar; null data leaves
     * everything unchanged. The selected state is applied after a 100 ms delay.
     */
    private void setBottomMenu(final MyStoryInfo data) {
        if (data != null) {
            myStoryInfo = data;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_like_count.setSelected(data.getSelfLikeYn().equals("Y"));
                }
            }, 100);
            // The concatenation of the like count with "" is never empty, so the count itself is
            // always shown.
            tv_like_count.setText(TextUtils.isEmpty(data.getLikeCo() + "") ? "0" : data.getLikeCo() + "");
            tv_comment_count.setText(String.valueOf(totalReplyCount));
        }
    }

    /**
     * @param isSkipAnswerList true 바로 앤서리스트 안타도 됨
     */
    private void requestData(boolean isSkipAnswerList) {
        requestData(-1, isSkipAnswerList);
    }

    /**
     * position is PAGE_START, -1, or an answer number to scroll to once loaded. Status "A" fills
     * the screen; "B" and "C" show a dialog that closes the screen; null data or any other status
     * leaves the screen as it is.
     */
    private void requestData(final int position, final boolean isSkipAnswerList) {
        showLoadingDialog(null);
        try {
            showLoadingDialog(null);
            StoryApi.getInstance(this).getMyStoryInfo("A", item.getArticleNo(), new Api.ApiHandler<MyStoryInfo>() {
                @Override
                public void onApiSuccess(MyStoryInfo data) {
                    hideLoadingDialog();
                    if (isFinishing()) return;

                    if (data == null) return;
                    Log.d("ReReRe", "" + data.getSelfLikeYn());
                    String status = data.getStatus();
                    if ("A".equals(status)) {
                        selfSttemntYn = data.getSelfSttemntYn();
                        // These values decide the options menu, so they are set before
                        // initOptionPopMenu runs.
                        isSelf = data.getSelfYn().equals("Y");
                        regQestnYn = data.getRegQestnYn();
                        initOptionPopMenu(data);
                        adapter.setData(data);

                        // Replaces the local comment total with the server's count on every load;
                        // the empty check on the concatenated number is never true.
                        totalReplyCount = TextUtils.isEmpty(data.getAnswerCo() + "") ? 0 : data.getAnswerCo();
                        setBottomMenu(data);
                        setHashEditText(data.getSntncNo());
                        String body = data.getSntncCnText();
                        // Only non-empty content is parsed, so the share image stays as delivered
                        // when the body is empty.
                        if (!"".equals(data.getSntncCn()) && data.getSntncCn() != null) {
                            JsonNode node = CommonUtil.parseToJsonNode(data.getSntncCn());
                            if (node != null) {
                                // the first item with a preview image becomes the share image
                                for (JsonNode n : node) {
                                    if (n.path("previewUrl").textValue() != null) {
                                        data.setShareImgUrl(n.path("previewUrl").textValue());
                                        break;
                                    }
                                }
                            }
                        }
                        // On first load the list returns to the top after a delay; for an answer
                        // number, getCommentPosition gives its list index, plus 1 for the header,
                        // and -1 when it is missing, which scrolls to the header.
                        if (position == PAGE_START) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerView.scrollToPosition(0);
                                }

                            }, 200);
                        } else {
                            if (position != -1) {
                                mLastScrollPosition = getCommentPosition(position) + 1;
                                onScrollPosition();
                            }
                        }

                        // A full load sets the first-call flag, installs a fresh load-more
                        // listener and requests the first comment page with the same scroll
                        // target.
                        if (!isSkipAnswerList) {
                            mAnswerListFirstCall = true;
                            setLoadMoreListener();
                            requestAnswerList(position);
                        }
                    } else if ("B".equals(status)) {
                        noDataDialog(getResources().getString(R.string.dialog_no_data_b));
                    } else if ("C".equals(status)) {
                        noDataDialog(getResources().getString(R.string.dialog_no_data_c));
                    }
                }

                @Override
                public boolean onApiError(Exception exception) {
                    Log.e(TAG, "get today story load error", exception);
                    hideLoadingDialog();
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestAnswerList() {
        requestAnswerList(-1);
    }

    /**
     * Asks for a page only while replyStartRow is below totalReplyCount; with 45 comments it
     * requests offsets 0 and 30, and stops at 60. onLoadMoreScrollListener must already be
     * installed, since the success path clears its loading flag.
     */
    private void requestAnswerList(final int position) {
        boolean hasMoreData = false;
        try {
            if (replyStartRow < totalReplyCount) {
                hasMoreData = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hasMoreData) {
            showLoadingDialog(null);
            AnswerApi.getInstance(this).getAnswerList(item.getArticleNo(), -1, replyStartRow, REPLY_ROW_COUNT, new Api.ApiHandler<List<GetAnswerListResult>>() {
                @Override
                public void onApiSuccess(List<GetAnswerListResult> result) {
                    if (result != null) {
                        mAnswerListFirstCall = false;
                        // The page is stored on myStoryInfo first and then appended to the adapter
                        // from there, so later pages add on after earlier ones.
                        myStoryInfo.setAnswerList(getDevData(result));
                        adapter.addAnswerList(myStoryInfo);
                        if ("A".equals(myStoryInfo.getStatus())) {
                            if (position == PAGE_START) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRecyclerView.scrollToPosition(0);
                                    }

                                }, 200);
                            } else {
                                if (position != -1) {
                                    mLastScrollPosition = getCommentPosition(position) + 1;
                                    onScrollPosition();
                                }
                            }
                        }
                        // The offset grows by the full page size whatever the page held; a null
                        // result leaves it unchanged but still clears the loading state.
                        replyStartRow += REPLY_ROW_COUNT;
                    }
                    onLoadMoreScrollListener.setLoading(false);
                    hideLoadingDialog();
                }

                @Override
                public boolean onApiError(Exception exception) {
                    hideLoadingDialog();
                    exception.printStackTrace();
                    return false;
                }
            });
        }
    }

    /**
     * Copies each server comment into the list model field by field; any field added to one model
     * has to be added here and in getDevDataItem.
     */
    private List<MyStoryInfo.AnswerList> getDevData(List<GetAnswerListResult> result) {
        List<MyStoryInfo.AnswerList> list = new ArrayList<>();
        for (int i = 0, size = result.size(); i < size; i++) {
            MyStoryInfo.AnswerList data = new MyStoryInfo.AnswerList();
            data.setMemNo(result.get(i).getMemNo());
            data.setNickname(result.get(i).getNickname());
            data.setAnswerText(result.get(i).getAnswerText());
            data.setCretDt(result.get(i).getCretDt());
            data.setAuthYn(result.get(i).getAuthYn());
            data.setAnswerNo(result.get(i).getAnswerNo());
            data.setHgrAnswerNo(result.get(i).getHgrAnswerNo());
            data.setImgUrl(result.get(i).getImgUrl());
            data.setReportYn(result.get(i).getReportYn());
            data.setAnswerCn(result.get(i).getAnswerCn());
            list.add(data);
        }

        return list;
    }

    /**
     * Single-item form of getDevData, used for comments created or edited on other screens.
     */
    private MyStoryInfo.AnswerList getDevDataItem(GetAnswerListResult result) {
        MyStoryInfo.AnswerList data = new MyStoryInfo.AnswerList();
        data.setMemNo(result.getMemNo());
        data.setNickname(result.getNickname());
        data.setAnswerText(result.getAnswerText());
        data.setCretDt(result.getCretDt());
        data.setAuthYn(result.getAuthYn());
        data.setAnswerNo(result.getAnswerNo());
        data.setHgrAnswerNo(result.getHgrAnswerNo());
        data.setImgUrl(result.getImgUrl());
        data.setReportYn(result.getReportYn());
        data.setAnswerCn(result.getAnswerCn());
        return data;
    }

    /**
     * Skipped when the activity is already finishing; the only button closes the screen, and the
     * dialog cannot be dismissed any other way.
     */
    private void noDataDialog(String toastTxt) {
        if (!isFinishing()) {
            new CommonDialog.Builder(this).setMessage(toastTxt).setCancelable(false)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Checks run in order: blank or whitespace-only text shows a toast, text over 1000 characters
     * is silently refused, and a missing token opens the login screen. Kind 0 with parent 0 posts
     * a top-level comment, and the send path requires the user and member info to be loaded.
     */
    private void requestAddReply() {
        final String answerCn = etComment.getText().toString();
        if (TextUtils.isEmpty(answerCn.trim())) {
            Toast
                    .makeText(this, "댓글 내용을 입력해 주세요", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (answerCn.length() > 1000) {
            return;
        }

        if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
            startActivity(new Intent(this, GettingStartedActivity.class));
            return;
        }

        keyboardHidden(this, etComment);

        int answerKnd = 0;
        int parAnswerNo = 0;

        showLoadingDialog(null);

        if (UserModel.getInstance().getUserInfo() != null &&
                UserModel.getInstance().getUserInfo().getMemberInfo() != null) {
            UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo();
        }

        // When the input holds mentions, replyList gets the member number of each mentioned user,
        // in the order the input stores them.
        String stringData = etComment.getMentionReplyString() != null ? etComment.getMentionReplyString() : null;

        int[] replyList = null;

        if (stringData != null) {
            replyList = new int[etComment.getMemberInfo().size()];
            AtomicInteger index = new AtomicInteger();
            for (HashMemberInfo member : etComment.getMemberInfo()) {
                replyList[index.getAndAdd(1)] = member.getMemNo();
            }
        }


        AnswerApi.getInstance(this).setAnswerInfo(AnswerApi.AnswerType.MYSTORY,
                answerCn,
                item.getArticleNo(), UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo(), answerKnd, parAnswerNo, replyList, stringData, new Api.ApiHandler<ApiResponse>() {
                    @Override
                    public void onApiSuccess(ApiResponse response) {
                        if (isFinishing()) return;

                        hideLoadingDialog();
                        if (response.getResultCode().equals("2003")) {
                            showEmojiMessage(response.getMessage());
                            return;
                        }
                        GetAnswerListResult result = (GetAnswerListResult) response.getData();
                        LogMLS.d("NHM", "answer" + result.getAnswerNo());

                        Toast.makeText(StoryPublicDetailActivity.this, "댓글을 입력했습니다", Toast.LENGTH_SHORT).show();
                        etComment.clearMemberinfo();
                        etComment.setText("");

                        keyboardHidden(StoryPublicDetailActivity.this, etComment);

                        // A new top-level comment goes to list index 0, the top of the thread,
                        // with both counters raised by one so paging skips it, and the list then
                        // scrolls to adapter position 1 to show it.
                        if (result != null) {
                            replyStartRow++;
                            totalReplyCount++;
                            tv_comment_count.setText(String.valueOf(totalReplyCount));
                            adapter.addAnswer(0, getDevDataItem(result));
                            mLastScrollPosition = 1;
                            onScrollPosition();
                        }
                    }

                    @Override
                    public boolean onApiError(Exception exception) {
                        hideLoadingDialog();

                        return true;
                    }
                });
    }

    /**
     * Sends a like for the article number itself and only records result 1; the header's
     * optimistic toggle is left as the displayed state. On failure the list is redrawn.
     */
    private void requestSetLike() {
        showLoadingDialog(null);
        SympathyApi.getInstance(this).setCommonLikeInfo(item.getArticleNo(), 0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
            @Override
            public void onApiSuccess(SetCommonLikeInfoResult arg) {
                if (isFinishing()) return;

                setResult(1);
                // 요청후 다시 목록 갱신하지 않음
                //	iLike 값을 기준으로 해서 좋아요가 적용되도록 동작
                hideLoadingDialog();
            }

            @Override
            public boolean onApiError(Exception exception) {
                if (isFinishing()) return true;

                exception.printStackTrace();
                adapter.notifyDataSetChanged();
                setResult(1);
                hideLoadingDialog();

                return true;
            }
        });
    }

    /**
     * Adapter position 0 is the story header and positions 1..n map to arrayComments index
     * position-1. It reports no rows at all until setData supplies the story, so nothing shows
     * before the first load.
     */
    public class CustomAdapter extends RecyclerView.Adapter {
        private MyStoryInfo data;
        /**
         * Blank view given to the editor view as its header once, tracked by addedHeaderView.
         */
        private View view;
        private Context context;
        /**
         * Like state shown in the header: set from the story in setData, flipped by the header
         * like button and reset by the bottom-bar like result.
         */
        private boolean iLike = true;
        /**
         * Story body blocks parsed from the story's JSON content; the header redraws its editor
         * view from them on every bind.
         */
        private List<XEditorItem> editorItems = new ArrayList<>();
        private final int TYPE_HEADER = 0;
        private final int TYPE_COMMENT = 1;
        private ViewHolderHeader mViewHolderHeader;
        private ArrayList<MyStoryInfo.AnswerList> arrayComments = new ArrayList<>();
        private boolean addedHeaderView;
        /**
         * Net number of comments added or removed in this session, added to the server's answer
         * count in the header; with 10 from the server and one posted here the header shows 11.
         */
        private int replyCount = 0;

        public CustomAdapter(Context context) {
            this.context = context;
            view = new View(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new ViewHolderHeader(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_sympathy_public_detail_body_item, null));
            }
            return new ViewHolderComment(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sympathy_public_detail_comment_item, null));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            // Keeps a reference to the bound header, then skips binding until data exists or when
            // the activity is finishing.
            if (viewHolder instanceof ViewHolderHeader) {
                final ViewHolderHeader holder = (ViewHolderHeader) viewHolder;
                mViewHolderHeader = holder;
                if (data == null)
                    return;

                if ((context) instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing())
                        return;
                }
                // The category button is labelled for kinds "A01", "A02" and "A04" and posts a
                // HomeMoveEvent for them before closing; any other kind gets an empty label, and
                // tapping it only closes the screen.
                if (recommendStories != null) {
                    final String sntncKnd = recommendStories.get(mRecommandPosition).sntncKnd;
                    String btnTitle = "";
                    if (sntncKnd.equals("A01"))
                        btnTitle = getString(R.string.tab_my_history);
                    else if (sntncKnd.equals("A02"))
                        btnTitle = getString(R.string.today_story);
                    else if (sntncKnd.equals("A04"))
                        btnTitle = getString(R.string.tab_family);

                    holder.btn_category.setText(btnTitle);
                    holder.btn_category.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (sntncKnd.equals("A01"))
                                EventBus.getDefault().post(new HomeMoveEvent("A01"));
                            else if (sntncKnd.equals("A02"))
                                EventBus.getDefault().post(new HomeMoveEvent("A02"));
                            else if (sntncKnd.equals("A04"))
                                EventBus.getDefault().post(new HomeMoveEvent("A04"));
                            finish();
                        }
                    });
                }
                holder.textName.setText(data.getNickname());
                holder.textDate.setText(TimeUtil.formatTimeWithoutSecond(data.getCretDt()));
                holder.imgPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StoryPublicDetailActivity.this, UserMyStoryActivity.class);
                        intent.putExtra("intent.value.userId", data.getMemNo());
                        startActivity(intent);
                    }
                });
                holder.textReadCount.setText(data.getInqireCo() + "");
                Glide.with(context)
                        .asBitmap()
                        .load(data.getImgUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                        .into(holder.imgPortrait);

                // The editor view is cleared before items are added again, so rebinding does not
                // duplicate the story body; the blank header view is attached only once.
                if (editorItems != null && editorItems.size() > 0) {
                    holder.editorView.clearItems();
                    if (!addedHeaderView) {
                        holder.editorView.setHeaderView(view);
                        addedHeaderView = true;
                    }
                    holder.editorView.addItems(editorItems);
                    holder.editorView.setOnItemClickListener(xItemClickListener);
                }

                if (isAlarmFrom) {
                    holder.textTitle.setText(TimeUtil.makeDisplayDateTime_2(data.getCretDt()) + getString(R.string.story_title_sub));
                } else {
                    holder.textTitle.setText(TimeUtil.makeDisplayDateTime_2(data.getCretDt()) + getString(R.string.story_title_sub));
                }

                holder.textCountLike.setText(data.getLikeCo() + "");
                // Applied after a 100 ms delay, like the bottom bar's selected state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.textCountLike.setSelected(iLike);
                    }
                }, 100);

                holder.textCountReply.setText(String.valueOf(data.getAnswerCo() + replyCount));
                // Optimistic like: the state flips and the count moves by one in both the header
                // and the bottom bar before requestSetLike runs. The broadcast here uses the story
                // number from the loaded data rather than the article number.
                holder.btnLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
                            startActivity(new Intent(context, GettingStartedActivity.class));
                            return;
                        }

                        iLike = !iLike;
                        data.setSelfLikeYn(iLike ? "Y" : "N");
                        holder.textCountLike.setSelected(iLike);

                        int likeCount = data.getLikeCo();

                        if (iLike) {
                            likeCount++;
                        } else {
                            likeCount--;
                        }

                        data.setLikeCo(likeCount);
                        holder.textCountLike.setText(String.valueOf(likeCount));
                        tv_like_count.setSelected(iLike);
                        tv_like_count.setText(String.valueOf(data.getLikeCo()));
                        requestSetLike();

                        Intent intent = new Intent(StoryPublicDetailActivity.this, MLSLikeChangeReceiver.class);
                        intent.putExtra("storyNumber", data.getSntncNo()); //스토리넘버
                        intent.putExtra("likeCount", likeCount); //좋아요 카운트
                        intent.putExtra("selfLike", iLike); //셀프라이크 여부
                        sendBroadcast(intent);
                    }
                });


                holder.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        procShare(data);
                    }
                });
            } else if (viewHolder instanceof ViewHolderComment) {
                ViewHolderComment holder = (ViewHolderComment) viewHolder;

                if (data == null)
                    return;

                if ((context) instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing())
                        return;
                }

                // Comment rows are offset by one because position 0 is the header.
                final MyStoryInfo.AnswerList item = arrayComments.get(position - 1);

                holder.textname.setText(item.getNickname());
                holder.imgPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StoryPublicDetailActivity.this, UserMyStoryActivity.class);
                        intent.putExtra("intent.value.userId", item.getMemNo());
                        startActivity(intent);
                    }
                });
                Glide.with(context)
                        .asBitmap()
                        .load(item.getImgUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                        .into(holder.imgPortrait);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imgPortrait.getLayoutParams();

                // A top-level comment (parent number 0) gets a 45 dp avatar with 15 dp end margin;
                // a reply gets a 30 dp avatar, 9 dp margin and the reply icon. Both branches set
                // every value because recycled holders keep the previous row's settings.
                if (item.getHgrAnswerNo() == 0) {
                    holder.imgReplyIcon.setVisibility(View.GONE);
                    layoutParams.height = layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
                    layoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics()));
                    holder.imgPortrait.setLayoutParams(layoutParams);
                } else {
                    holder.imgReplyIcon.setVisibility(View.VISIBLE);
                    layoutParams.height = layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
                    layoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics()));
                    holder.imgPortrait.setLayoutParams(layoutParams);
                }

                // Comments with markup content are rendered as styled text; otherwise the plain
                // answer text is shown.
                if (item.getAnswerCn() == null || "".equals(item.getAnswerCn())) {
                    holder.textContent.setText(item.getAnswerText());
                } else {
                    SpannableStringBuilder spannableStringBuilder = TextViewUtil.parseMarkUp(item.getAnswerCn());
                    holder.textContent.setText(spannableStringBuilder);
                }
                holder.textDate.setText(TimeUtil.formatTimeWithoutSecond(item.getCretDt()));

                // An "authYn" of "Y" marks the user's own comment, which gets the more menu
                // instead of the report button.
                if ("Y".equalsIgnoreCase(item.getAuthYn())) {
                    holder.btnReport.setVisibility(View.GONE);
                    holder.btnMore.setVisibility(View.VISIBLE);

                    holder.btnMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDlgMyReply(item, position);
                        }
                    });

                } else {
                    holder.btnReport.setVisibility(View.VISIBLE);
                    holder.btnMore.setVisibility(View.GONE);
                    // An already reported comment keeps a greyed report label that only shows a
                    // toast; otherwise reporting requires a login first.
                    if ("Y".equalsIgnoreCase(item.getReportYn())) {
                        holder.tv_report.setTextColor(context.getResources().getColor(R.color.basic_line_2));
                        holder.btnReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(StoryPublicDetailActivity.this, "이미 신고한 댓글입니다.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        holder.tv_report.setTextColor(context.getResources().getColor(R.color.black));
                        holder.btnReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
                                    startActivity(new Intent(StoryPublicDetailActivity.this, GettingStartedActivity.class));
                                    return;
                                }

                                onReport(item.getAnswerNo());
                            }
                        });
                    }
                }


                holder.btnReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onReply(item, position);
                    }
                });
            }
        }

        public ArrayList<MyStoryInfo.AnswerList> getArrayComment() {
            return arrayComments;
        }

        /**
         * Takes an adapter position, so it removes list index position-1, and lowers the local
         * count shown in the header.
         */
        public void removeItem(int position) {
            replyCount--;
            arrayComments.remove(position - 1);
        }

        /**
         * Applies a server like result to the story and redraws; a null result changes nothing.
         */
        public void setLikeSuccess(SetCommonLikeInfoResult result) {
            if (result != null) {
                data.setLikeCo(result.getLikeCo());
                data.setSelfLikeYn(result.getLikeYn());
                iLike = result.getLikeYn().equals("Y");
                notifyDataSetChanged();
            }
        }

        /**
         * Jackson parses the content as a list of editor items; if parsing fails the list is left
         * empty and the header shows no body. Redraws every row afterwards.
         */
        public void setData(MyStoryInfo data) {
            this.data = data;
            iLike = "Y".equalsIgnoreCase(data.getSelfLikeYn());

            try {
                ObjectMapper mapper = new ObjectMapper();
                editorItems.clear();
                editorItems = mapper.readValue(data.getSntncCn(), mapper.getTypeFactory().constructCollectionType(List.class, XEditorItem.class));

            } catch (IOException e) {
                editorItems = new ArrayList<>();
                e.printStackTrace();
            }

            notifyDataSetChanged();
        }

        /**
         * Appends a page to the end of the comment list; a null or empty page changes no rows but
         * still redraws.
         */
        public void addAnswerList(MyStoryInfo data) {
            if (data.getAnswerList() != null && data.getAnswerList().size() > 0)
                arrayComments.addAll(data.getAnswerList());

            notifyDataSetChanged();
        }

        /**
         * Takes a list index, not an adapter position, as returned by getCommentPosition.
         */
        public void modifyReport(int position) {
            arrayComments.get(position).setReportYn("Y");
            notifyDataSetChanged();
        }

        /**
         * Takes a list index and replaces the comment in place.
         */
        public void modifyAnswer(int position, MyStoryInfo.AnswerList item) {
            arrayComments.set(position, item);
            notifyDataSetChanged();
        }

        /**
         * Takes a list index; 0 inserts at the top of the thread. Raises the local count shown in
         * the header.
         */
        public void addAnswer(int position, MyStoryInfo.AnswerList item) {
            arrayComments.add(position, item);
            replyCount++;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (data == null)
                return 0;

            return arrayComments.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return TYPE_COMMENT;
        }

        public class ViewHolderHeader extends RecyclerView.ViewHolder {

            @BindView(R.id.loProfile)
            public RelativeLayout loProfile;
            @BindView(R.id.imgPortrait)
            public ImageView imgPortrait;
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textTitle)
            public TextView textTitle;
            @BindView(R.id.textDate)
            public TextView textDate;
            @BindView(R.id.btn_category)
            public TextView btn_category;

            @BindView(R.id.editorView)
            public XEditorView editorView;

            @BindView(R.id.textReadCount)
            public TextView textReadCount;
            @BindView(R.id.textCountLike)
            public TextView textCountLike;
            @BindView(R.id.textCountReply)
            public TextView textCountReply;
            @BindView(R.id.btnLike)
            public LinearLayout btnLike;
            @BindView(R.id.btnShare)
            public LinearLayout btnShare;

            public ViewHolderHeader(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class ViewHolderComment extends RecyclerView.ViewHolder {
            @BindView(R.id.imgPortrait)
            public ImageView imgPortrait;
            @BindView(R.id.textName)
            public TextView textname;
            @BindView(R.id.textDate)
            public TextView textDate;
            @BindView(R.id.textContent)
            public TextView textContent;
            @BindView(R.id.btnReply)
            public MLButton btnReply;
            @BindView(R.id.btnReport)
            public RelativeLayout btnReport;
            @BindView(R.id.btnMore)
            public RelativeLayout btnMore;
            @BindView(R.id.tv_report)
            public MLTextView tv_report;
            @BindView(R.id.imgReplyIcon)
            public ImageView imgReplyIcon;

            public ViewHolderComment(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

        /**
         * Adds 1 dp below every row except the header at position 0.
         */
        public class Divider extends RecyclerView.ItemDecoration {
            private Context context;

            public Divider(Context context) {
                this.context = context;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position > 0) {
                    outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);
                }
            }
        }

        /**
         * Image blocks open the photo viewer when they have a non-empty URL; video blocks open an
         * external player; the other callbacks do nothing on this read-only screen.
         */
        private XEditorView.ItemClickListener xItemClickListener = new XEditorView.ItemClickListener() {
            @Override
            public void onImageItemClick(XEditorItem item, List<String> images, int position) {
                String mediaUrl = item.getMediaUrl();
                try {
                    if (mediaUrl == null || mediaUrl.equals("")) return;
                    PhotoViewFragment.show(getSupportFragmentManager(), "StoryPublicDetailActivity", mediaUrl + "");
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "ActivityNotFoundException !");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVideoItemClick(XEditorItem item) {
                try {
                    // From API 24 a file URI passed to another app throws, so StrictMode's hidden
                    // switch is looked up by reflection and invoked; if it cannot be found, the
                    // error is printed and the launch goes ahead.
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String url = item.getMediaUrl();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "ActivityNotFoundException !");
                } catch (Exception e) {
                }
            }

            @Override
            public void onItemEditClick(XEditorItem item) {
            }

            @Override
            public void onItemClick(XEditorItem item) {
            }

            @Override
            public void onDetectStyle(int start, int lineStart, boolean bold, boolean italic, boolean underline, boolean strike, int headerSize) {

            }

            @Override
            public void onAudioItemConvert(XEditorItem item) {

            }

            @Override
            public void onAudioItemClick(XEditorItem item) {

            }

            @Override
            public void onPublishable(boolean isValid) {

            }
        };
    }

    /**
     * Pauses pending Glide loads as soon as back is pressed, while the activity is still alive.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDestroyed()) {
                Glide.with(this).pauseRequests();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses image loads on every exit path; the isDestroyed check is needed because Glide refuses
     * to attach to a destroyed activity.
     */
    @Override
    public void finish() {
        if (!isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 comes from the story editors, 100 from the reply screen, and 11 from the comment
        // editor.
        switch (requestCode) {
            case 1:
                // After an edit the story body is reloaded without the comment list, and result 1
                // is passed on to this screen's caller.
                if (resultCode == 1) {
                    requestData(true);
                    setResult(1, new Intent());
                }
                break;
            case 100:
                // The reply screen reports a new reply with a result other than cancel or OK; it
                // is inserted below its parent thread, the counters rise by one, and the list
                // scrolls to it.
                if (resultCode != RESULT_CANCELED && resultCode != RESULT_OK) {
                    try {
                        GetAnswerListResult result = (GetAnswerListResult) data.getSerializableExtra("added_replydata");
                        if (result != null) {
                            replyStartRow++;
                            totalReplyCount++;
                            tv_comment_count.setText(String.valueOf(totalReplyCount));

                            // For parent 5 in [A(5), R(5), R(5), B(9)] this returns 3, so the
                            // reply goes before B; the adapter position to scroll to is one more.
                            int position = getAddedCommentPosition(result.getHgrAnswerNo());
                            adapter.addAnswer(position, getDevDataItem(result));
                            mLastScrollPosition = position + 1;
                            onScrollPosition();
                        }
                    } catch (Exception e) {
                        // an unreadable result leaves the list unchanged
                    }
                }
                break;
            case 11:
                try {
                    // A null intent or missing extra throws into the catch below and leaves the
                    // list unchanged.
                    GetAnswerListResult result = (GetAnswerListResult) data.getSerializableExtra("modify_replydata");
                    if (result != null) {
                        int position = getCommentPosition(result.getAnswerNo());
                        adapter.modifyAnswer(position, getDevDataItem(result));
                    }
                } catch (Exception e) {
                    // an unreadable result leaves the list unchanged
                }
                break;
        }
    }

    /**
     * Once the report is confirmed, the comment with that answer number is marked reported so its
     * button greys out.
     */
    private void onReport(int answerNo) {
        PopupCommentReportFragment fragment = PopupCommentReportFragment.newInstance(answerNo);
        fragment.setmConfirmListener(new PopupCommentReportFragment.ConfirmListener() {
            @Override
            public void onConfirm(int answerNo) {
                adapter.modifyReport(getCommentPosition(answerNo));
            }
        });

        fragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Requires a login. Replying to a reply attaches to that reply's top-level parent, so threads
     * stay one level deep; the tapped comment's author is sent as the user to notify, and the new
     * reply returns under request code 100.
     */
    private void onReply(MyStoryInfo.AnswerList item, int position) {
        if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
            Toast.makeText(this, "로그인이 필요합니다.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, GettingStartedActivity.class));
            return;
        }
        //답변창으로 이동해야함
        int answerNo = item.getAnswerNo();
        int[] sendUserNo = new int[1];
        sendUserNo[0] = item.getMemNo();

        if (item.getHgrAnswerNo() > 0) {
            answerNo = item.getHgrAnswerNo();
        }

        Intent intent = ReplyActivity.createIntent(this, AnswerApi.AnswerType.MYSTORY, this.item.getArticleNo(), 0, answerNo, sendUserNo, item.getNickname());
        startActivityForResult(intent, 100);
    }

    /**
     * Skipped while the activity is finishing, because a dialog cannot be attached then.
     */
    private void showEmojiMessage(String message) {
        if (this.isFinishing()) {
            return;
        }
        new XCommonDialog.Builder(this).setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok,
                null).show();
    }

    /**
     * Scans the whole list and returns the list index of the last comment with that answer number,
     * or -1 when none matches; callers add 1 to get the adapter position.
     */
    private int getCommentPosition(int answerNo) {
        CustomAdapter adapter = (CustomAdapter) mRecyclerView.getAdapter();
        int count = -1;
        if (adapter.getArrayComment() != null) {
            for (int j = 0; j < adapter.getArrayComment().size(); j++) {
                if (adapter.getArrayComment().get(j).getAnswerNo() == answerNo) {
                    count = j;
                }
            }
        }
        LogMLS.d("NHM", "reply count" + count);
        return count;
    }

    /**
     * Finds the parent comment, then moves past the replies that follow it with the same parent
     * number, and returns the index just after them. A parent that is not found gives -1, so the
     * new reply lands at index 0.
     */
    private int getAddedCommentPosition(int answerNo) {
        CustomAdapter adapter = (CustomAdapter) mRecyclerView.getAdapter();
        int count = -1;
        if (adapter.getArrayComment() != null) {
            for (int j = 0; j < adapter.getArrayComment().size(); j++) {
                if (adapter.getArrayComment().get(j).getAnswerNo() == answerNo) {
                    count = j;
                    // move past the replies already attached to this comment
                    for (int k = j + 1; k < adapter.getArrayComment().size(); k++) {
                        if (adapter.getArrayComment().get(k).getHgrAnswerNo() == answerNo) {
                            count = k;
                        } else
                            break;
                    }
                    break;
                }
            }
        }
        LogMLS.d("NHM", "reply count" + count);
        return ++count;
    }

    /**
     * Infers the keyboard from how much of the root view the visible window frame leaves out: with
     * a 2000 px root and a 1200 px visible frame the difference is 800, above 400, so the bottom
     * bar is hidden. Visibility only changes when the inferred state flips.
     */
    private void registerView(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                int currentVisibleDecorViewHeight = rect.bottom - rect.top;
                int viewHeight = view.getRootView().getHeight();
                // decorView 와 현재(keypad 가 올라온) 의 차이를 통해서 keypad 의 높이를 유추 합니다.
                int heightDiff = viewHeight - currentVisibleDecorViewHeight;

                // 높이의 차이가 너무 미세하다면 이는 keypad 가 아닐 것입니다.
                // 파라메터가 너무 크거나 작다면, keypad 를 정확하게 유추해 내기 어렵습니다.
                // 적절한 값을 대입 해야 합니다.
                if (heightDiff > 400) {
                    if (!mIsKeyboardVisible) {
                        mIsKeyboardVisible = true;
                        ll_bottom_sheet.setVisibility(View.GONE);
                    }

                } else {
                    if (mIsKeyboardVisible) {
                        mIsKeyboardVisible = false;
                        ll_bottom_sheet.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Any earlier listener is removed first, because every full story load calls this and two
     * listeners would request the same page twice.
     */
    private void setLoadMoreListener() {
        if (this.onLoadMoreScrollListener != null) {
            mRecyclerView.removeOnScrollListener(this.onLoadMoreScrollListener);
            this.onLoadMoreScrollListener = null;
            LogMLS.w(TAG, "onLoadMoreScrollListener is already set");
        }

        this.onLoadMoreScrollListener = new OnLoadMoreScrollListener(lm) {
            @Override
            public void onLoadMore() {
                // Scrolling to the end loads the next page only after the first page has arrived.
                if (!mAnswerListFirstCall) {
                    requestAnswerList();
                }
            }
        };
        mRecyclerView.addOnScrollListener(this.onLoadMoreScrollListener);
    }

    /**
     * Last keyboard state inferred by registerView, so the bottom bar's visibility changes only on
     * a transition.
     */
    private boolean mIsKeyboardVisible;
}
