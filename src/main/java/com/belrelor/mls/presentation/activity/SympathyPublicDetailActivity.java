/*
 * Shows one public post and its comment thread in a RecyclerView. Adapter position 0 is a header
 * holding the post body, and each later position is a comment. onCreate reads the intent extras,
 * wires the toolbar, bottom sheet and list, then calls requestData. When requestData succeeds it
 * fills the header, the bottom bar counts and the option menu, and it can start paged comment
 * loading through requestAnswerList and a load-more scroll listener. Adding, deleting, editing,
 * replying to and reporting comments change the adapter's comment list and the shared counters
 * replyStartRow and totalReplyCount in place rather than reloading. The prev and next buttons
 * either step through an intent-supplied recommendation list or follow article numbers from the
 * server, and each move starts a fresh instance and finishes this one.
 */
package com.belrelor.mls.presentation.activity;

import android.annotation.TargetApi;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crittercism.app.Crittercism;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.igaworks.v2.core.AdBrixRm;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.impl.AnswerApi;
import com.belrelor.mls.api.impl.CommonApi;
import com.belrelor.mls.api.impl.StoryApi;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.GetAnswerListResult;
import com.belrelor.mls.api.model.GetOpenboardDetailResult;
import com.belrelor.mls.api.model.GetOpenboardListResult;
import com.belrelor.mls.api.model.HomeRecommendStory;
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
import com.belrelor.mls.presentation.fragment.PhotoViewFragment;
import com.belrelor.mls.presentation.fragment.PopupCommentReportFragment;
import com.belrelor.mls.presentation.fragment.PopupReportSelectFragment;
import com.belrelor.mls.util.CommonUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.TextViewUtil;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;
import com.belrelor.mls.util.recyclerview.OnLoadMoreScrollListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uses members it inherits but does not declare, such as appbar, collapsingToolbar, loBottomTab,
 * toggleBottomTab, showLoadingDialog, hideLoadingDialog and keyboardHidden. Comment rows are held
 * as GetOpenboardDetailResult.AnswerList, and a non-zero hgrAnswerNo marks a row as a reply to the
 * comment with that answerNo.
 */
public class SympathyPublicDetailActivity extends TemplateCollapsingToolbarActivity {
    public static final String TAG = SympathyPublicDetailActivity.class.getName();
    /**
     * Request code passed to ReplyActivity in onReply. onActivityResult treats a result under this
     * code as a newly added reply to insert into the list.
     */
    public static final int REQUEST_PUBLIC_DETAIL = 100;
    @BindView(R.id.etComment)
    public MentionEditText etComment;
    @BindView(R.id.listComment)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_comment_count)
    public MLTextView tv_comment_count;
    @BindView(R.id.tv_like_count)
    public MLTextView tv_like_count;
    @BindView(R.id.commonToolbar)
    public CommonOptionTitlebar commonToolbar;
    @BindView(R.id.ll_bottom_sheet)
    public LinearLayout ll_bottom_sheet;
    @BindView(R.id.ll_pre)
    public LinearLayout ll_pre;
    @BindView(R.id.ll_next)
    public LinearLayout ll_next;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    /**
     * Page size for requestAnswerList. Each successful page moves replyStartRow forward by this
     * amount, not by the number of rows actually returned.
     */
    private static int REPLY_ROW_COUNT = 30;
    /**
     * Sentinel answerNo passed from onCreate. It means "scroll to the top after loading". It is
     * distinct from -1 (no scroll target) and from real answer numbers (scroll to that comment).
     */
    private static int PAGE_START = -2;
    private Context context;
    private LinearLayoutManager lm;
    private CustomAdapter adapter;
    private GetOpenboardListResult.GetOpenboardListItem item;
    private AlertDialog dlgMoreMine;
    /**
     * Server row offset of the next comment page. Besides paging, it is moved by +1 when a comment
     * is added locally and by -1 for each row removed locally, so the next page starts where the
     * server's row count now lines up.
     */
    private int replyStartRow = 0;
    /**
     * Seeded from the detail's answerCo and kept in step with local adds and deletes.
     * requestAnswerList stops paging once replyStartRow reaches it, and tv_comment_count shows it.
     */
    private int totalReplyCount = 0;
    private OnLoadMoreScrollListener onLoadMoreScrollListener;
    /**
     * Last keyboard state seen by registerView, so the bottom sheet's visibility changes only on a
     * transition and not on every layout pass.
     */
    private boolean mIsKeyboardVisible;
    /**
     * Index into recommendStories for the story shown now. ll_pre and ll_next wrap it around both
     * ends, and initToolbar shows it one-based in the title.
     */
    private int mRecommandPosition;
    /**
     * Adapter position that onScrollPosition scrolls to. Comment positions are list index + 1
     * because the header takes position 0.
     */
    private int mLastScrollPosition;
    private String boardId;
    private String boardName;
    private String question;
    private String subject;
    /**
     * Article numbers returned by the detail call. Null or an empty string means there is nowhere
     * to go, and setPrevNext dims the matching button.
     */
    private String prevArticleNo;
    private String nextArticleNo;
    /**
     * Search context received in the intent. It is sent with getOpenboardDetail and forwarded by
     * moveNormalPage, so prev/next stays within the same search result.
     */
    private String keywordType;
    private String keyword;
    private String orderSelect;
    private MentionAdapter mHashUserAdapter;
    private RecyclerView rvHashUser;
    /**
     * True from a detail load that requests comments until the first comment page arrives. While
     * it is set, the load-more listener ignores scroll events so the first page is not requested
     * twice.
     */
    private boolean mAnswerListFirstCall = false;
    /**
     * The server's flag for whether the current user has already reported this post. "Y" turns the
     * report options into a toast.
     */
    private String selfSttemntYn = "N";
    /**
     * Chooses the option menu in initOptionPopMenu: edit/delete for the user's own post, report
     * otherwise. requestData sets it from selfYn.
     */
    private boolean isSelf = true;

    /**
     * Only the chk0 item acts: it sends a logged-out user to GettingStartedActivity, shows a toast
     * if the post is already reported, and otherwise opens the report popup. Every branch
     * dismisses dlgMoreMine, so that dialog must already exist when this runs.
     */
    private View.OnClickListener dlgMoreOthersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.chk0) {
                if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                    dlgMoreMine.dismiss();
                    startActivity(new Intent(SympathyPublicDetailActivity.this, GettingStartedActivity.class));
                    return;
                }
                if ("Y".equalsIgnoreCase(selfSttemntYn)) {
                    Toast.makeText(SympathyPublicDetailActivity.this, getResources().getString(R.string.report_already), Toast.LENGTH_SHORT).show();
                    dlgMoreMine.dismiss();
                    return;
                }
                showDlgReport();
            }
            dlgMoreMine.dismiss();
        }
    };

    /**
     * Comment submission is handled entirely in requestAddReply, which validates, posts and
     * inserts the new comment locally.
     */
    @OnClick(R.id.btn_add_comment)
    public void onAddComment() {
        requestAddReply();
    }


    @Optional
    @OnClick(R.id.btn_scrollPosition)
    public void onScrollPosition() {
        // Runs after a 200 ms delay, so an adapter change made just before has time to lay out.
        // The app bar is expanded first, and then the list smooth-scrolls to the stored position.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                appbar.setExpanded(true, true);
                LogMLS.d("NHM", "reply scroll position" + mLastScrollPosition);
                mRecyclerView.smoothScrollToPosition(mLastScrollPosition);
                // Reset so a later call with no new target scrolls back to the header at position
                // 0.
                mLastScrollPosition = 0;
            }
        }, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sympathy_public_detail);
        ButterKnife.bind(this);
        context = this;

        // Order matters here. initBundle must run first because initToolbar reads recommendStories
        // and mRecommandPosition, and requestData needs boardId and item.
        initBundle();
        initToolbar();
        initViews();

        // PAGE_START makes both the detail load and the first comment page scroll the list back to
        // the top.
        requestData(PAGE_START, false);

        // Attaches the keyboard detector, which hides the bottom sheet while the soft keyboard is
        // open.
        registerView(rootView);

    }

    private void initBundle() {
        // The "list" extra is present only when the screen was opened through recommendation
        // navigation. A null recommendStories selects the normal prev/next mode and the other
        // header layout.
        recommendStories = getIntent().getExtras().getParcelableArrayList("list");
        mRecommandPosition = getIntent().getIntExtra("position", 0);
        isAlarmFrom = getIntent().getBooleanExtra("alarm.list.from", false);
        question = getIntent().getStringExtra("Q");

        boardId = getIntent().getStringExtra("BOARD_ID");      // Intent 에 string 넣어준거 받아옴
        boardName = getIntent().getStringExtra("BOARD_NM");
        item = (GetOpenboardListResult.GetOpenboardListItem) getIntent().getSerializableExtra("ITEM");
        keywordType = getIntent().getStringExtra("keywordtype");
        keyword = getIntent().getStringExtra("keyword");
        orderSelect = getIntent().getStringExtra("orderselect");

        // With no ITEM extra, a placeholder item is built from the articleNo extra (0 when
        // absent). That is enough for requestData and requestAnswerList, which read only
        // getArticleNo from it.
        if (item == null) {
            item = new GetOpenboardListResult.GetOpenboardListItem();
            int articleNo = getIntent().getIntExtra("articleNo", 0);
            item.setArticleNo(articleNo);
        }
    }

    @Override
    protected void initToolbar() {

        // Dragging the bottom sheet snaps it back to collapsed, so only the app bar offset
        // listener below changes its state.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

                // factor is the fraction of the collapsing toolbar still visible. For example,
                // offset 0 gives 1 and collapses the sheet, while offset -150 with a height of 600
                // gives 0.75 and expands it. The sheet is driven this way only when
                // toggleBottomTab is set.
                float factor = 1 - (float) Math.abs(offset) / (float) collapsingToolbar.getHeight();

                if (toggleBottomTab) {
                    if (factor == 1) {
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
            public void onTitleEndBtnPressed() {

            }

            @Override
            public void onTitleInnerBtnPressed() {

            }
        });
        // In recommendation mode the title shows the one-based position, e.g. position 2 of 10
        // stories reads "3/10".
        if (recommendStories != null) {
            commonToolbar.setTitle(String.valueOf(mRecommandPosition + 1) + "/" + String.valueOf(recommendStories.size()));
        }
    }

    /**
     * The adapter is attached before any data exists. getItemCount returns 0 until setData is
     * called, so the list starts empty.
     */
    private void initViews() {
        lm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(lm);
        adapter = new CustomAdapter(this);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Runs on every successful detail load and is passed the article number. Each call builds a
     * new MentionAdapter and re-registers the mention and text listeners on etComment. The
     * parameter hides the boardId field inside this method and its listeners.
     */
    private void setHashEditText(final int boardId) {
        mHashUserAdapter = new MentionAdapter(getBaseContext());
        rvHashUser = (RecyclerView) findViewById(R.id.rv_hash_user);
        rvHashUser.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rvHashUser.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvHashUser.setAdapter(mHashUserAdapter);
        mHashUserAdapter.setMentionListener(new MentionAdapter.MentionAdapterListener() {
            @Override
            public void onItemClick(HashMemberInfo member) {
                etComment.setHashText(member.getNickname());
                etComment.addMenberInfo(member);
            }
        });
        etComment.setHashListener(new MentionEditText.ReplyHashListener() {
            @Override
            public void onRemovedString(String text) {
                Log.d(TAG, "string removed");
                mHashUserAdapter.removeSelectList(text);
            }

            @Override
            public void onHash(final String hash) {
                Log.d(TAG, "hash processing " + hash);
                // Looks up members matching the typed mention text. The result is handled in one
                // of three ways: no match, a single exact nickname match, or a list of candidates.
                CommonApi.getInstance(SympathyPublicDetailActivity.this).getAnswerCallList(0, boardId, hash, new Api.ApiHandler<List<HashMemberInfo>>() {
                    @Override
                    public void onApiSuccess(@NonNull List<HashMemberInfo> result) {
                        if (!isFinishing()) {
                            // No candidates: the suggestion list is emptied and hidden.
                            if (result == null || result.size() <= 0) {
                                mHashUserAdapter.resetList();
                                mHashUserAdapter.notifyDataSetChanged();
                                rvHashUser.setVisibility(View.GONE);
                            } else if (result.size() == 1 && hash.equals(result.get(0).getNickname())) {
                                etComment.setHashText(hash);
                                etComment.addMenberInfo(result.get(0));
                                mHashUserAdapter.resetList();
                                mHashUserAdapter.notifyDataSetChanged();
                                rvHashUser.setVisibility(View.GONE);
                            } else {
                                mHashUserAdapter.resetList();
                                // Members already mentioned in etComment, matched by memNo, are
                                // left out, so the same person cannot be picked twice.
                                for (HashMemberInfo member : result) {
                                    boolean isAddNeeded = true;
                                    for (HashMemberInfo info : etComment.getMemberInfo()) {
                                        if (info.getMemNo() == member.getMemNo()) {
                                            isAddNeeded = false;
                                        }
                                    }
                                    if (isAddNeeded) {
                                        mHashUserAdapter.addUserList(member);
                                    }
                                }
                                rvHashUser.setVisibility(View.VISIBLE);
                                mHashUserAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public boolean onApiError(@NonNull Exception ex) {
                        return false;
                    }
                });
            }

            @Override
            public void onHashStart() {
                // When a mention starts, the lookup runs with an empty query. The list is shown
                // only if some candidates remain after the already-mentioned members are filtered
                // out.
                CommonApi.getInstance(SympathyPublicDetailActivity.this).getAnswerCallList(0, boardId, "", new Api.ApiHandler<List<HashMemberInfo>>() {
                    @Override
                    public void onApiSuccess(@NonNull List<HashMemberInfo> result) {
                        if (!isFinishing()) {
                            mHashUserAdapter.resetList();
                            for (HashMemberInfo member : result) {
                                boolean isAddNeeded = true;
                                for (HashMemberInfo info : etComment.getMemberInfo()) {
                                    if (info.getMemNo() == member.getMemNo()) {
                                        isAddNeeded = false;
                                    }
                                }
                                if (isAddNeeded) {
                                    mHashUserAdapter.addUserList(member);
                                }
                            }
                            if (mHashUserAdapter.getNameList() != null && mHashUserAdapter.getNameList().size() > 0) {
                                rvHashUser.setVisibility(View.VISIBLE);
                                mHashUserAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public boolean onApiError(@NonNull Exception ex) {
                        return false;
                    }
                });
            }

            @Override
            public void onHashCancel() {
                // Hides suggestions but keeps the adapter contents. They are reset on the next
                // lookup.
                rvHashUser.setVisibility(View.GONE);
            }
        });
        // edit text listener
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text reaches 1000 characters, a toast appears and the edit text's
                // filter limit is set to 1000. Below that the limit is removed. requestAddReply
                // also refuses anything longer than 1000.
                if (etComment.getText().toString().length() >= 1000) {
                    Toast.makeText(SympathyPublicDetailActivity.this, getString(R.string.limited_number_of_comment), Toast.LENGTH_SHORT).show();
                    etComment.setFilterLimit(true, 1000);
                } else {
                    etComment.setFilterLimit(false, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Menu for the user's own comment: chk0 opens the edit screen and chk1 asks to delete. The
     * dialog is stored in dlgMoreMine so both handlers can dismiss it. pos is the adapter
     * position, which requestDelReply relies on.
     */
    private void showDlgMyReply(final GetOpenboardDetailResult.AnswerList comment, final int pos) {
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
        final View dlgView = LayoutInflater.from(this).inflate(R.layout.dlg_detail_more_mine, null);
        ((CommonRadioText) dlgView.findViewById(R.id.chk0)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                modifyMyReply(comment);
                dlgMoreMine.dismiss();
            }
        });
        ((CommonRadioText) dlgView.findViewById(R.id.chk1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDelReply(comment, pos);
                dlgMoreMine.dismiss();
            }
        });
        dlgMoreMine = dlgBuilder.create();
        dlgMoreMine.setView(dlgView);
        dlgMoreMine.show();
    }

    /*
     * 좋아요 클릭
     * */
    @OnClick(R.id.btn_like)
    public void onLike() {
        // A missing or empty token means the user is logged out, so the like is replaced by the
        // start screen.
        if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
            Intent intent = new Intent(context, GettingStartedActivity.class);
            startActivity(intent);
            return;
        }
        // Requires the detail to be loaded, since the broadcast below reads openboardDetailResult.
        // The server toggles the like, and the UI is then set from the returned count and state
        // rather than from a local guess.
        if (openboardDetailResult != null) {
            SympathyApi.getInstance(this).setCommonLikeInfo(0, adapter.data.getArticleNo(), new Api.ApiHandler<SetCommonLikeInfoResult>() {
                @Override
                public void onApiSuccess(@NonNull SetCommonLikeInfoResult data) {
                    if (!isFinishing()) {
                        // This local isSelf holds the returned like state and hides the field of
                        // the same name inside this callback.
                        final boolean isSelf = "Y".equalsIgnoreCase(data.getLikeYn());
                        tv_like_count.setSelected(isSelf);
                        tv_like_count.setText(String.valueOf(data.getLikeCo()));

                        adapter.data.setLikeCo(data.getLikeCo());
                        adapter.data.setSelfLikeYn(data.getLikeYn());
                        // Keeps the adapter's like flag and data in step with the server, then
                        // rebinds only the header at position 0.
                        adapter.iLike = (data.getLikeYn()).equals("Y") ? true : false;
                        adapter.notifyItemChanged(0);

                        // Result 1 tells the calling screen the post changed. This activity also
                        // reacts to result 1 under request code 1 by reloading.
                        setResult(1);

                        // Explicit broadcast to MLSLikeChangeReceiver carrying board id, article
                        // number, new count and like state, so other screens can update the same
                        // post.
                        Intent intent = new Intent(SympathyPublicDetailActivity.this, MLSLikeChangeReceiver.class);
                        intent.putExtra("boardId", openboardDetailResult.getBoardId());
                        intent.putExtra("storyNumber", openboardDetailResult.getArticleNo());
                        intent.putExtra("likeCount", data.getLikeCo());
                        intent.putExtra("selfLike", isSelf);
                        sendBroadcast(intent);

                    }
                }

                // On failure the adapter is rebound to redraw its current state, and result 1 is
                // still set.
                @Override
                public boolean onApiError(@NonNull Exception ex) {
                    if (!isFinishing()) {
                        ex.printStackTrace();
                        adapter.notifyDataSetChanged();
                        setResult(1);
                    }
                    return true;
                }
            });
        }
    }

    @OnClick(R.id.ll_pre)
    public void ll_pre() {
        // In recommendation mode the index wraps, e.g. with 5 stories, going back from 0 lands on
        // 4.
        if (recommendStories != null) {
            mRecommandPosition--;
            if (mRecommandPosition < 0) {
                mRecommandPosition = recommendStories.size() - 1;
            }
            moveReommandPage();
            return;
        }
        // In normal mode, navigation happens only when the server supplied an article number.
        // moveNormalPage also ignores an empty one.
        if (prevArticleNo != null) {
            moveNormalPage(true);
        }
    }

    @OnClick(R.id.ll_next)
    public void ll_next() {
        // Moving forward from the last recommendation wraps to index 0.
        if (recommendStories != null) {
            mRecommandPosition++;
            if (mRecommandPosition >= recommendStories.size()) {
                mRecommandPosition = 0;
            }
            moveReommandPage();
            return;
        }

        if (nextArticleNo != null) {
            moveNormalPage(false);
        }
    }

    /**
     * Opens the neighbouring article in a new instance of this activity and finishes this one.
     * isPer true means the previous article. It overwrites the article number on the shared item
     * field and passes that same item as ITEM, so the new screen keeps the rest of the item's
     * fields.
     */
    private void moveNormalPage(boolean isPer) {
        Bundle b = new Bundle();
        b.putString("shareCateType", "open");
        b.putString("BOARD_ID", boardId);
        // "Q" comes from the item's subject. An item built as a placeholder in initBundle may not
        // have one.
        b.putString("Q", item.getSubject());

        if (isPer) {
            if (prevArticleNo != null && !prevArticleNo.equals(""))
                item.setArticleNo(Integer.parseInt(prevArticleNo));
            else return;
        } else {
            if (nextArticleNo != null && !nextArticleNo.equals(""))
                item.setArticleNo(Integer.parseInt(nextArticleNo));
            else return;
        }

        b.putSerializable("ITEM", item);

        // Logs the item's board id under the tag "BoardId".
        Log.d("BoardId", item.getBoardId() + "");
        Intent i = new Intent(SympathyPublicDetailActivity.this, SympathyPublicDetailActivity.class);
        i.putExtras(b);

        //검색 결과값 하단에 전달
        if (keywordType != null) {
            i.putExtra("keywordtype", keywordType);
        }
        if (keyword != null) {
            i.putExtra("keyword", keyword);
        }
        if (orderSelect != null) {
            i.putExtra("orderselect", orderSelect);
        }
        // A zero transition and finish() make the swap look like an in-place page change and keep
        // the back stack from growing with each step.
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Opens the story at mRecommandPosition. Kind "A05" reopens this activity, and any other kind
     * opens StoryPublicDetailActivity with an EDIT_MODE chosen by kind. Both carry the list and
     * position, so the next screen can keep navigating. The cast works because the list was read
     * with getParcelableArrayList.
     */
    private void moveReommandPage() {
        HomeRecommendStory story = recommendStories.get(mRecommandPosition);
        if (story.sntncKnd.equals("A05")) {
            int articleNo = Integer.parseInt(story.sntncNo);
            Intent intent = new Intent(SympathyPublicDetailActivity.this, SympathyPublicDetailActivity.class);
            intent.putExtra("sympaTp", "B");
            intent.putExtra("BOARD_ID", story.boardId);
            intent.putExtra("BOARD_NM", story.boardName);
            intent.putExtra("articleNo", articleNo);
            // Setting alarm.list.from makes the header title come from the loaded post's subject
            // rather than the "Q" extra.
            intent.putExtra("alarm.list.from", true);
            intent.putExtra("position", mRecommandPosition);
            Bundle b = new Bundle();
            b.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) recommendStories);
            intent.putExtras(b);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent intent = new Intent(SympathyPublicDetailActivity.this, StoryPublicDetailActivity.class);
            intent.putExtra("articleNo", Integer.parseInt(story.sntncNo));
            if (story.sntncKnd.equals("A01")) {
                intent.putExtra("EDIT_MODE", "MY_HISTORY");
            } else if (story.sntncKnd.equals("A04")) {
                intent.putExtra("EDIT_MODE", "FAMILY_STORY");
            } else {
                intent.putExtra("EDIT_MODE", "MODE_NORMAL");
            }
            if (!TextUtils.isEmpty(story.nickName)) {
                intent.putExtra("NAME", story.nickName);
            }
            intent.putExtra("alarm.list.from", true);
            intent.putExtra("position", mRecommandPosition);
            Bundle b = new Bundle();
            b.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) recommendStories);
            intent.putExtras(b);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /*
     * 댓글
     * */
    @OnClick(R.id.btn_comment)
    public void onComment() {
        // Position 1 is the first comment, because the header takes position 0.
        mRecyclerView.smoothScrollToPosition(1);
    }


    /*
     * 공유
     * */
    @OnClick(R.id.btn_share)
    public void onShare() {
        // procShare returns at once if the detail has not loaded yet.
        procShare(openboardDetailResult);
    }

    /**
     * Builds a share intent from the post. The first editor item with a previewUrl becomes the
     * share image, and a path link made from board id and article number identifies the post.
     */
    public void procShare(GetOpenboardDetailResult data) {

        if (data == null) return;

        // Contents is the editor's JSON array. Jackson's path() returns a missing node whose
        // textValue is null, so items without previewUrl are skipped and the loop stops at the
        // first one found.
        if ("".equals(data.getContents()) == false && data.getContents() != null) {
            JsonNode rootNode = CommonUtil.parseToJsonNode(data.getContents());
            if (rootNode != null) {

                for (JsonNode node : rootNode) {
                    if (node.path("previewUrl").textValue() != null) {
                        data.setShareImgUrl(node.path("previewUrl").textValue());
                        break;
                    }
                }
            }
        }

        // With board "X" and article 12 this gives "/answer?pushTp=A&boardId=X&articleNo=12".
        String url = String.format("/answer?pushTp=%s&boardId=%s&articleNo=%s", "A", data.getBoardId(), data.getArticleNo());
        Intent intent = ShareSNSActivity.createIntent(this, getString(R.string.app_name), data.getContentsText(), data.getShareImgUrl(), url, "open", data.getArticleNo() + "", boardId);
        startActivity(intent);
    }

    /**
     * Sends the plain text and, only when it is non-empty, the markup content (answerCn) to the
     * edit screen. Request code 11 is handled in onActivityResult, which replaces the row in
     * place.
     */
    private void modifyMyReply(GetOpenboardDetailResult.AnswerList comment) {
        String commentContents = null;
        if (comment.getAnswerCn() != null && !"".equals(comment.getAnswerCn())) {
            commentContents = comment.getAnswerCn();
        } else {
            commentContents = null;
        }

        startActivityForResult(CommentModifyActivity.createIntent(this, true, String.valueOf(item.getArticleNo()), String.valueOf(comment.getMemNo()),
                String.valueOf(comment.getAnswerNo()), comment.getAnswerText(), commentContents), 11);
    }

    /**
     * After the user confirms, the comment is deleted on the server and then removed locally
     * together with the replies that follow it. pos is the comment's adapter position, i.e. its
     * list index + 1.
     */
    private void requestDelReply(final GetOpenboardDetailResult.AnswerList comment, final int pos) {
        new CommonDialog.Builder(this)
                .setMessage(R.string.require_delete_comment)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int memNo = comment.getMemNo();
                        int answerNo = comment.getAnswerNo();

                        // Member and answer numbers come from the comment itself, and the other
                        // two arguments are passed as 0.
                        AnswerApi.getInstance(SympathyPublicDetailActivity.this).setAnswerDelInfo(memNo, 0, 0, answerNo, new Api.ApiHandler<Boolean>() {
                            @Override
                            public void onApiSuccess(@NonNull Boolean isDeleted) {
                                if (!isFinishing()) {
                                    Toast.makeText(SympathyPublicDetailActivity.this, "댓글을 삭제했습니다.", Toast.LENGTH_SHORT).show();
                                    // This local adapter hides the field of the same name. It is
                                    // the same adapter instance that is attached to the list.
                                    CustomAdapter adapter = (CustomAdapter) mRecyclerView.getAdapter();
                                    if (adapter.getArrayComment() != null) {
                                        // The loop walks a clone so its indexes stay fixed while
                                        // the live list shrinks. Each match removes adapter
                                        // position pos again, because the following row slides
                                        // into it. For example, with the comment at adapter
                                        // position 3 and two replies after it, i=3, 4 and 5 match
                                        // list indexes 2, 3 and 4 and remove all three. The next
                                        // unrelated row ends the loop, and the counters drop by 3.
                                        @SuppressWarnings("unchecked")
                                        ArrayList<GetOpenboardDetailResult.AnswerList> arrayComment = (ArrayList<GetOpenboardDetailResult.AnswerList>) adapter.getArrayComment().clone();
                                        ArrayList<GetOpenboardDetailResult.AnswerList> hierarchy = new ArrayList<GetOpenboardDetailResult.AnswerList>();
                                        for (int i = pos; i < arrayComment.size() + 1; i++) {
                                            if (comment.getAnswerNo() == arrayComment.get(i - 1).getHgrAnswerNo() ||
                                                    comment.getAnswerNo() == arrayComment.get(i - 1).getAnswerNo()) {
                                                totalReplyCount--;
                                                replyStartRow--;
                                                adapter.removeItem(pos);
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    // Rebinding the header also refreshes its reply count, which
                                    // adds the adapter's replyCount that removeItem lowered.
                                    adapter.notifyDataSetChanged();
                                    tv_comment_count.setText(String.valueOf(totalReplyCount));
                                    setResult(1);

                                }
                            }

                            @Override
                            public boolean onApiError(@NonNull Exception ex) {
                                return true;
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Opens the post report popup with type "B". After a confirmed report the detail is reloaded
     * without comments, so selfSttemntYn and the option menu pick up the reported state and no
     * comments are appended twice.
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
     * Opens the editor for this post. When an edit result comes back under request code 1 with
     * result 1, onActivityResult reloads the detail.
     */
    private void requestEdit() {
        XenixEditor.editPublicSympathy(SympathyPublicDetailActivity.this, 1, adapter.data.getArticleNo(), adapter.data.getBoardId());
    }

    /**
     * After the user confirms, the post is deleted with type "B". On success RESULT_OK is set, and
     * the confirmation dialog's button finishes the activity. A failed delete is only logged.
     */
    private void requestDel() {
        CommonDialog.Builder storyDelDlgBuilder = new CommonDialog.Builder(context);
        storyDelDlgBuilder.setMessage(R.string.today_story_delete_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String sntncType = "B";
                        StoryApi.getInstance(SympathyPublicDetailActivity.this).rmvSntncDelInfo(sntncType, item.getArticleNo(), boardId, new Api.ApiHandler<Boolean>() {
                            @Override
                            public void onApiSuccess(@NonNull Boolean isDeleted) {
                                if (!isFinishing()) {
                                    setResult(RESULT_OK);
                                    CommonDialog.Builder customDlg = new CommonDialog.Builder(context);
                                    customDlg.setMessage(R.string.today_story_delete_dialog_confirm_message)
                                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            });
                                    customDlg.show();
                                }
                            }

                            @Override
                            public boolean onApiError(@NonNull Exception ex) {
                                Log.e(TAG, "delete sympathy public error", ex);
                                return true;
                            }
                        });
                    }
                });
        storyDelDlgBuilder.show();
    }

    /**
     * Rebuilt after every successful detail load, so the menu follows the latest isSelf and
     * selfSttemntYn. Options are matched by list position: 0 is edit and 1 is delete for the
     * user's own post, and 0 is report for anyone else's.
     */
    private void initOptionPopMenu(final GetOpenboardDetailResult item) {
        ArrayList<String> sList = new ArrayList<>();
        if (isSelf) {
            sList.add(getString(R.string.edit));
            sList.add(getString(R.string.delete));
            commonToolbar.setOptionMenu(sList, new CommonOptionTitlebar.OptionClickListener() {
                @Override
                public void onOptionClick(int position, String value) {
                    if (position == 0) {
                        requestEdit();
                    } else if (position == 1) {
                        requestDel();
                    }
                }
            });
        } else {
            sList.add(getString(R.string.report));

            if ("Y".equalsIgnoreCase(selfSttemntYn)) {
                commonToolbar.setOptionMenu(sList, new CommonOptionTitlebar.OptionClickListener() {
                    @Override
                    public void onOptionClick(int position, String value) {
                        if (position == 0) {
                            Toast.makeText(SympathyPublicDetailActivity.this, getResources().getString(R.string.report_already), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                commonToolbar.setOptionMenu(sList, new CommonOptionTitlebar.OptionClickListener() {
                    @Override
                    public void onOptionClick(int position, String value) {
                        if (position == 0) {
                            // A logged-out user is sent to the start screen instead of the report
                            // popup.
                            if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                                Intent intent = new Intent(SympathyPublicDetailActivity.this, GettingStartedActivity.class);
                                startActivity(intent);
                                return;
                            }
                            showDlgReport();
                        }
                    }
                });
            }
        }
    }

    /**
     * Stores the detail in openboardDetailResult, which onLike, onShare and requestAnswerList
     * depend on, then shows the like and comment counts. The like button's selected state is set
     * 100 ms later.
     */
    private void setBottomMenu(GetOpenboardDetailResult data) {
        if (data != null) {

            openboardDetailResult = data;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_like_count.setSelected(data.getSelfLikeYn().equals("Y") ? true : false);
                }
            }, 100);

            tv_like_count.setText(TextUtils.isEmpty("" + data.getLikeCo()) ? "0" : "" + data.getLikeCo());
            tv_comment_count.setText(TextUtils.isEmpty("" + data.getAnswerCo()) ? "0" : "" + data.getAnswerCo());
        }
    }

    /*
     * 상세보기 api 호출
     * */
    private void requestData(boolean isSkipAnswerList) {
        requestData(-1, isSkipAnswerList);
    }

    /**
     * answerNo picks the scroll target: PAGE_START for the top, -1 for none, or a real answer
     * number for that comment. isSkipAnswerList false also starts comment paging from the current
     * replyStartRow. Both callbacks hide the loading dialog.
     */
    private void requestData(final int answerNo, boolean isSkipAnswerList) {

        showLoadingDialog(null);

        SympathyApi.getInstance(this).getOpenboardDetail(boardId, item.getArticleNo(),
                keywordType, keyword, orderSelect,
                new Api.ApiHandler<GetOpenboardDetailResult>() {
                    @Override
                    public void onApiSuccess(@NonNull GetOpenboardDetailResult data) {

                        hideLoadingDialog();

                        if (!isFinishing() && data != null) {
                            Log.d("ReReRe", "" + data.getSelfLikeYn());
                            final String status = data.getStatus();
                            // Only status "A" shows the post. "B" and "C" each show a
                            // non-cancelable message that finishes the screen, and any other
                            // status leaves the screen as it is.
                            if ("A".equals(status)) {
                                // The pre button follows the server's next article number and the
                                // next button follows its previous one.
                                prevArticleNo = data.getNextArticleNo();
                                nextArticleNo = data.getPrevArticleNo();
                                subject = data.getSubject();

                                // Button dimming applies only in normal mode. In recommendation
                                // mode both directions wrap and stay enabled.
                                if (recommendStories == null) {
                                    setPrevNext();
                                }

                                selfSttemntYn = data.getSelfSttemntYn();

                                isSelf = data.getSelfYn().equals("Y");
                                initOptionPopMenu(data);

                                adapter.setData(data);
                                setBottomMenu(data);

                                totalReplyCount = data.getAnswerCo();
                                setHashEditText(data.getArticleNo());

                                // Sets the first-call flag before installing the scroll listener,
                                // so the listener cannot request the same first page while
                                // requestAnswerList's call is in flight.
                                if (!isSkipAnswerList) {
                                    mAnswerListFirstCall = true;
                                    setLoadMoreListener();
                                    requestAnswerList(answerNo);
                                }

                                // Repeats scrollToPosition(0) ten times, at 0 to 180 ms in 20 ms
                                // steps, so the list stays at the top across the layout passes
                                // that follow the rebind.
                                if (answerNo == PAGE_START) {
                                    for (int i = 0; i < 10; i++) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mRecyclerView.scrollToPosition(0);
                                            }
                                        }, i * 20);
                                    }
                                } else {

                                    // Scrolls to a specific comment. getCommentPosition returns a
                                    // list index, so one is added for the header, and a missing
                                    // comment (-1) becomes position 0, the header.
                                    if (answerNo != -1) {
                                        mLastScrollPosition = getCommentPosition(answerNo) + 1;
                                        onScrollPosition();
                                    }

                                }
                            } else if ("B".equals(status)) {
                                noDataDialog(getResources().getString(R.string.dialog_no_data_b));
                            } else if ("C".equals(status)) {
                                noDataDialog(getResources().getString(R.string.dialog_no_data_c));
                            }
                        }
                    }

                    @Override
                    public boolean onApiError(@NonNull Exception ex) {
                        hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * Loads the next comment page from replyStartRow. For example, with 45 comments the first call
     * loads rows 0–29 and moves the offset to 30, the second loads from 30 and moves it to 60, and
     * a third returns at once because 60 is not below 45.
     */
    private void requestAnswerList(final int answerNo) {
        boolean hasNextPage = false;
        try {
            if (replyStartRow < totalReplyCount) {
                hasNextPage = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!hasNextPage) {
            return;
        }

        showLoadingDialog(null);
        AnswerApi.getInstance(SympathyPublicDetailActivity.this).getAnswerList(-1, item.getArticleNo(), replyStartRow, REPLY_ROW_COUNT, new Api.ApiHandler<List<GetAnswerListResult>>() {
            @Override
            public void onApiSuccess(@NonNull List<GetAnswerListResult> list) {
                // The converted page is stored on openboardDetailResult and appended through
                // addAnswerList. setBottomMenu must therefore have run first, which requestData
                // guarantees before calling here.
                if (list != null) {
                    mAnswerListFirstCall = false;
                    openboardDetailResult.setAnswerList(getDevData(list));
                    adapter.addAnswerList(openboardDetailResult);
                    final String status = openboardDetailResult.getStatus();

                    // Same scroll handling as in requestData, applied again now that the comments
                    // have been added.
                    if (answerNo == PAGE_START) {
                        for (int i = 0; i < 10; i++) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerView.scrollToPosition(0);
                                }
                            }, i * 20);
                        }
                    } else {

                        if (answerNo != -1) {
                            mLastScrollPosition = getCommentPosition(answerNo) + 1;
                            onScrollPosition();
                        }

                    }
                    // The offset advances by the full page size even if the server returned fewer
                    // rows. The next guard against totalReplyCount then ends paging.
                    replyStartRow += REPLY_ROW_COUNT;
                }
                // Clears the listener's loading flag so the next scroll to the end can request
                // another page.
                onLoadMoreScrollListener.setLoading(false);
                hideLoadingDialog();
            }

            @Override
            public boolean onApiError(@NonNull Exception ex) {
                hideLoadingDialog();
                ex.printStackTrace();
                return false;
            }
        });
    }

    /**
     * Copies the same ten fields from each server comment into the adapter's row type, keeping the
     * server's order. An empty input gives an empty list.
     */
    private List<GetOpenboardDetailResult.AnswerList> getDevData(List<GetAnswerListResult> answerList) {
        List<GetOpenboardDetailResult.AnswerList> restList = new ArrayList<>();

        int cnt = answerList.size();
        GetOpenboardDetailResult.AnswerList item;
        for (int i = 0; i < cnt; i++) {
            item = new GetOpenboardDetailResult.AnswerList();
            item.setMemNo(answerList.get(i).getMemNo());
            item.setNickname(answerList.get(i).getNickname());
            item.setAnswerText(answerList.get(i).getAnswerText());
            item.setCretDt(answerList.get(i).getCretDt());
            item.setAuthYn(answerList.get(i).getAuthYn());
            item.setAnswerNo(answerList.get(i).getAnswerNo());
            item.setHgrAnswerNo(answerList.get(i).getHgrAnswerNo());
            item.setImgUrl(answerList.get(i).getImgUrl());
            item.setReportYn(answerList.get(i).getReportYn());
            item.setAnswerCn(answerList.get(i).getAnswerCn());
            restList.add(item);
        }


        return restList;
    }

    /**
     * Single-row version of getDevData, used for comments added, edited or replied to on this
     * screen.
     */
    private GetOpenboardDetailResult.AnswerList getDevDataItem(GetAnswerListResult anserItem) {
        GetOpenboardDetailResult.AnswerList item = new GetOpenboardDetailResult.AnswerList();

        item.setMemNo(anserItem.getMemNo());
        item.setNickname(anserItem.getNickname());
        item.setAnswerText(anserItem.getAnswerText());
        item.setCretDt(anserItem.getCretDt());
        item.setAuthYn(anserItem.getAuthYn());
        item.setAnswerNo(anserItem.getAnswerNo());
        item.setHgrAnswerNo(anserItem.getHgrAnswerNo());
        item.setImgUrl(anserItem.getImgUrl());
        item.setReportYn(anserItem.getReportYn());
        item.setAnswerCn(anserItem.getAnswerCn());

        return item;
    }

    /**
     * Dims the prev or next button to 30% when no article number exists. The click handlers check
     * the numbers again, so a dimmed button does nothing.
     */
    private void setPrevNext() {
        if (prevArticleNo == null || prevArticleNo.equals("")) {
            ll_pre.setAlpha(0.3f);
        }
        if (nextArticleNo == null || nextArticleNo.equals("")) {
            ll_next.setAlpha(0.3f);
        }
    }

    /**
     * 목록에 데이터가 없는경우 얼럿표시
     */
    private void noDataDialog(String msg) {
        if (!isFinishing()) {
            new CommonDialog.Builder(this)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Rejects blank text with a toast and text over 1000 characters silently, then requires login.
     * memNo falls back to -1 when no member info is loaded.
     */
    private void requestAddReply() {
        String comment = etComment.getText().toString();
        if (TextUtils.isEmpty(comment.trim())) {
            Toast.makeText(this, "댓글 내용을 입력해 주세요", Toast.LENGTH_SHORT).show();
            return;
        } else if (comment.length() > 1000) {
            return;
        }

        if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
            Intent intent = new Intent(this, GettingStartedActivity.class);
            startActivity(intent);
            return;
        }
        keyboardHidden(SympathyPublicDetailActivity.this, etComment);

        showLoadingDialog(null);

        int memNo = UserModel.getInstance().getUserInfo() != null
                && UserModel.getInstance().getUserInfo().getMemberInfo() != null ? UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo() : -1;

        // When the edit text has a mention string, the ids of all mentioned members are collected
        // into an array in their stored order. The AtomicInteger serves only as a running index.
        String contents = etComment.getMentionReplyString() != null ? etComment.getMentionReplyString() : null;
        int[] hashUserList = null;
        if (contents != null) {
            hashUserList = new int[etComment.getMemberInfo().size()];
            AtomicInteger index = new AtomicInteger();
            for (HashMemberInfo info : etComment.getMemberInfo()) {
                hashUserList[index.getAndAdd(1)] = info.getMemNo();
            }
        }

        AnswerApi.getInstance(this).setAnswerInfo(AnswerApi.AnswerType.PUBLIC_SYMPATHY, comment, 0, memNo, item.getArticleNo(), 0, hashUserList, contents, new Api.ApiHandler<ApiResponse>() {
            @Override
            public void onApiSuccess(@NonNull ApiResponse response) {
                if (!isFinishing()) {
                    hideLoadingDialog();

                    // For this one board id an AdBrixRm event is sent, and any exception it throws
                    // is printed and ignored so posting continues.
                    if (boardId != null && !boardId.equals("") && boardId.equals("inrtroduceBo")) {
                        try {
                            AdBrixRm.event("event_complete");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Result code "2003" shows the server's message in a dialog instead of adding
                    // the comment, and the typed text stays in the box.
                    if (response.getResultCode().equals("2003")) {

                        showEmojiMessage(response.getMessage());


                    } else {

                        // Otherwise the response data is the saved comment. The box and its
                        // mentions are cleared, and the keyboard is hidden again.
                        GetAnswerListResult res = ((GetAnswerListResult) response.getData());

                        LogMLS.d("NHM", "answer" + res.getAnswerNo());

                        Toast.makeText(SympathyPublicDetailActivity.this, "댓글을 입력했습니다", Toast.LENGTH_SHORT).show();
                        etComment.clearMemberinfo();
                        etComment.setText("");
                        keyboardHidden(SympathyPublicDetailActivity.this, etComment);

                        // The new comment goes in at list index 0 (adapter position 1) and the
                        // list scrolls there. replyStartRow moves up by one so the next page does
                        // not fetch this row again.
                        if (res != null) {
                            replyStartRow += 1;
                            tv_comment_count.setText(String.valueOf(++totalReplyCount));
                            int position = 0;
                            adapter.addAnswer(position, getDevDataItem(res));
                            mLastScrollPosition = position + 1;
                            onScrollPosition();
                        }
                    }
                }
            }

            @Override
            public boolean onApiError(@NonNull Exception ex) {
                hideLoadingDialog();
                return true;
            }
        });
    }

    /**
     * Server call behind the header like button, which has already changed the UI optimistically.
     * Success only sets result 1 and does not re-sync the count with the server's answer.
     */
    private void requestSetLike() {
        showLoadingDialog(null);
        SympathyApi.getInstance(this).setCommonLikeInfo(0, adapter.data.getArticleNo(), new Api.ApiHandler<SetCommonLikeInfoResult>() {
            @Override
            public void onApiSuccess(@NonNull SetCommonLikeInfoResult data) {
                if (!isFinishing()) {
                    setResult(1);
                    hideLoadingDialog();
                }
            }

            @Override
            public boolean onApiError(@NonNull Exception ex) {
                if (!isFinishing()) {
                    ex.printStackTrace();
                    adapter.notifyDataSetChanged();
                    setResult(1);
                    hideLoadingDialog();
                }
                return true;
            }
        });
    }

    /**
     * On back, Glide requests for this activity are paused unless it is already destroyed.
     * Crittercism breadcrumbs mark before and after.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            Crittercism.leaveBreadcrumb("SympathyPublicDetailActivity keyback1");
            if (!isDestroyed())
                Glide.with(this).pauseRequests();

            Crittercism.leaveBreadcrumb("SympathyPublicDetailActivity keyback2");
        }
        return super.onKeyDown(keycode, event);
    }

    /**
     * Same pause as on back. It covers every way the screen closes, including the navigation
     * methods that call finish() themselves.
     */
    @Override
    public void finish() {
        Crittercism.leaveBreadcrumb("SympathyPublicDetailActivity finish");
        if (!isDestroyed())
            Glide.with(this).pauseRequests();
        Crittercism.leaveBreadcrumb("SympathyPublicDetailActivity finish end");
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Case 1, with result 1, reloads the detail without comments and passes result 1 on. Case
        // 11 swaps an edited comment in place. REQUEST_PUBLIC_DETAIL inserts a new reply.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    requestData(true);
                    setResult(1, new Intent());
                }
                break;
            case 11: {
                // The edited comment is found by answerNo. If data is null or no row matches (-1),
                // the thrown exception is caught and the list stays unchanged.
                try {
                    GetAnswerListResult res = (GetAnswerListResult) data.getSerializableExtra("modify_replydata");
                    if (res != null) {
                        int position = getCommentPosition(res.getAnswerNo());
                        adapter.modifyAnswer(position, getDevDataItem(res));
                    }
                } catch (Exception e) {
                }
            }
            break;
            case REQUEST_PUBLIC_DETAIL: {
                // A reply that was actually added comes back with a result code that is neither
                // canceled nor OK.
                if (resultCode != RESULT_CANCELED && resultCode != RESULT_OK) {
                    try {
                        GetAnswerListResult res = (GetAnswerListResult) data.getSerializableExtra("added_replydata");
                        if (res != null) {
                            replyStartRow += 1;
                            tv_comment_count.setText(String.valueOf(++totalReplyCount));
                            // Inserts the reply after its parent's last existing reply, then
                            // scrolls to it. Both counters move up by one, as in requestAddReply.
                            int position = getAddedCommentPosition(res.getHgrAnswerNo());
                            adapter.addAnswer(position, getDevDataItem(res));
                            mLastScrollPosition = position + 1;
                            onScrollPosition();
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens the comment report popup. On confirm the row is marked reported locally, so its report
     * button turns grey.
     */
    private void onReport(final int answerNo) {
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
     * Replies always attach to a top-level comment: when the tapped comment is itself a reply
     * (hgrAnswerNo > 0), its parent's number is used. The tapped comment's author is passed as the
     * one mentioned member.
     */
    private void onReply(final GetOpenboardDetailResult.AnswerList comment, int pos) {
        if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
            Toast.makeText(this, "로그인이 필요합니다.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, GettingStartedActivity.class);
            startActivity(intent);
        } else {
            int[] hashUserList = new int[]{comment.getMemNo()};
            int answerNo = comment.getHgrAnswerNo() > 0 ? comment.getHgrAnswerNo() : comment.getAnswerNo();
            startActivityForResult(ReplyActivity.createIntent(this, AnswerApi.AnswerType.PUBLIC_SYMPATHY, 0, item.getArticleNo(), answerNo, hashUserList, comment.getNickname()), REQUEST_PUBLIC_DETAIL);
        }
    }

    /**
     * Shows a non-cancelable dialog with the server message. Its OK button only closes it.
     */
    private void showEmojiMessage(String msg) {
        if (isFinishing()) {
            return;
        }
        new XCommonDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Returns the list index of the last row with this answerNo, or -1 when none matches. Callers
     * add 1 to get an adapter position.
     */
    private int getCommentPosition(int answerNo) {
        CustomAdapter adapter = (CustomAdapter) mRecyclerView.getAdapter();

        int replyCount = -1;
        if (adapter.getArrayComment() != null) {
            for (int i = 0; i < adapter.getArrayComment().size(); i++) {
                if (adapter.getArrayComment().get(i).getAnswerNo() == answerNo) {
                    replyCount = i;
                }
            }

        }

        LogMLS.d("NHM", "reply count" + replyCount);
        return replyCount;
    }

    /**
     * Returns the list index just after the parent comment's last reply. For example, with the
     * parent at index 2 and replies at 3 and 4 it returns 5. Without a matching parent it returns
     * 0, so the reply goes to the top.
     */
    private int getAddedCommentPosition(int hgrNo) {
        CustomAdapter adapter = (CustomAdapter) mRecyclerView.getAdapter();

        int replyCount = -1;
        if (adapter.getArrayComment() != null) {
            for (int i = 0; i < adapter.getArrayComment().size(); i++) {
                if (adapter.getArrayComment().get(i).getAnswerNo() == hgrNo) {
                    replyCount = i;
                    i++;
                    while (i < adapter.getArrayComment().size() && adapter.getArrayComment().get(i).getHgrAnswerNo() == hgrNo) {
                        replyCount = i;
                        i++;
                    }
                    break;
                }
            }

        }

        LogMLS.d("NHM", "reply count" + replyCount);
        return replyCount + 1;
    }

    /**
     * Detail currently shown. It stays null until setBottomMenu runs after the first status "A"
     * load.
     */
    private GetOpenboardDetailResult openboardDetailResult;
    /**
     * Recommendation list from the intent. When it is non-null, navigation wraps through it and
     * the adapter uses the home header layout with a category chip.
     */
    private List<HomeRecommendStory> recommendStories;
    /**
     * Read from the "alarm.list.from" extra. When it is true, the header title comes from the
     * loaded post's subject.
     */
    boolean isAlarmFrom;
    /*
     * ==================================================================================================================
     * RecyclerView Adapter
     * ==================================================================================================================
     */
    public class CustomAdapter extends RecyclerView.Adapter {

        /**
         * Position 0 is the header and every other position is a comment.
         */
        private final int TYPE_HEADER = 0;
        private final int TYPE_COMMENT = 1;
        /**
         * Blank view handed to the editor view once as its header view.
         */
        private View view;
        /**
         * Editor items parsed from the post's JSON contents in setData. It is emptied when parsing
         * fails.
         */
        private List<XEditorItem> editorItems = new ArrayList<>();
        private GetOpenboardDetailResult data;
        private Context context;
        /**
         * Ensures setHeaderView is called only once, even though the header is rebound many times.
         */
        private boolean addedHeaderView;
        /**
         * Like state shown on the header. setData replaces the initial true with the server's
         * selfLikeYn.
         */
        private boolean iLike = true;

        public ArrayList<GetOpenboardDetailResult.AnswerList> getArrayComment() {
            return arrayComments;
        }
        /**
         * Comment rows in display order. Row i is shown at adapter position i + 1.
         */
        private ArrayList<GetOpenboardDetailResult.AnswerList> arrayComments = new ArrayList<>();

        /**
         * Takes an adapter position, not a list index, and lowers the local reply tally.
         */
        public void removeItem(int position) {
            --replyCount;
            arrayComments.remove(position - 1);
        }

        /**
         * Applies a server like result to the post data and the like flag, then rebinds
         * everything. Null is ignored.
         */
        public void setLikeSuccess(SetCommonLikeInfoResult result) {
            if (result != null) {
                data.setLikeCo(result.getLikeCo());
                data.setSelfLikeYn(result.getLikeYn());
                iLike = result.getLikeYn().equals("Y") ? true : false;
                notifyDataSetChanged();
            }
        }

        /**
         * Replaces the post and its editor items but keeps the existing comments, so a reload with
         * isSkipAnswerList leaves the thread as it is.
         */
        public void setData(GetOpenboardDetailResult data) {
            this.data = data;
            iLike = "Y".equalsIgnoreCase(data.getSelfLikeYn());

            try {
                ObjectMapper objectMapper = new ObjectMapper();
                editorItems.clear();
                editorItems = new ObjectMapper().readValue(data.getContents(), objectMapper.getTypeFactory().constructCollectionType(List.class, XEditorItem.class));
            } catch (IOException e) {
                editorItems = new ArrayList<>();
                e.printStackTrace();
            }

            this.notifyDataSetChanged();
        }

        /**
         * Appends one page of comments. An empty or null page only triggers a rebind.
         */
        public void addAnswerList(GetOpenboardDetailResult data) {
            if (data.getAnswerList() != null && data.getAnswerList().size() > 0) {
                arrayComments.addAll(data.getAnswerList());
            }
            this.notifyDataSetChanged();
        }

        /**
         * position is a list index from getCommentPosition. It marks the row reported so its
         * report button shows the reported state.
         */
        public void modifyReport(int position) {
            arrayComments.get(position).setReportYn("Y");
            notifyDataSetChanged();
        }

        public void modifyAnswer(int position, GetOpenboardDetailResult.AnswerList answer) {
            arrayComments.set(position, answer);
            notifyDataSetChanged();
        }

        /**
         * position is a list index. replyCount moves up so the header's reply count, answerCo +
         * replyCount, includes the new row.
         */
        public void addAnswer(int position, GetOpenboardDetailResult.AnswerList answer) {
            arrayComments.add(position, answer);
            ++replyCount;
            notifyDataSetChanged();
        }

        /**
         * Net number of comments added minus removed on this screen since the adapter was created.
         */
        private int replyCount = 0;

        public CustomAdapter(Context context) {
            this.context = context;
            view = new View(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The header layout depends on mode: the home variant is used when a recommendation
            // list is present.
            if (viewType == TYPE_HEADER) {
                if (recommendStories == null) {
                    return new ViewHolderHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.sympathy_public_detail_body_item, null));
                } else {
                    return new ViewHolderHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sympathy_public_detail_body_item, null));
                }
            } else {
                return new ViewHolderComment(LayoutInflater.from(parent.getContext()).inflate(R.layout.sympathy_public_detail_comment_item, null));
            }
        }

        /**
         * Only image and video taps do anything. The other callbacks of the editor's listener are
         * empty.
         */
        private XEditorView.ItemClickListener xItemClickListener = new XEditorView.ItemClickListener() {
            @Override
            public void onImageItemClick(XEditorItem item, List<String> list, int position) {

                // A non-empty media URL opens in the photo viewer fragment.
                String url = item.getMediaUrl();
                if (url != null) {
                    try {
                        if (!url.equals("")) {
                            PhotoViewFragment.show(getSupportFragmentManager(), "SympathyPublicDetailActivity", "" + url);
                        }
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "ActivityNotFoundException !");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onVideoItemClick(XEditorItem item) {
                try {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    String videoUrl = item.getMediaUrl();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    intent.setDataAndType(Uri.parse(videoUrl), "video/*");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "ActivityNotFoundException !");
                } catch (Exception e) {
                }
            }

            @Override
            public void onAudioItemClick(XEditorItem item) {
                // Do not support
            }

            @Override
            public void onAudioItemConvert(XEditorItem item) {
                // Do not support
            }

            @Override
            public void onPublishable(boolean isPublished) {
                // Do not support
            }

            @Override
            public void onDetectStyle(int fontStyle, int fontSize, boolean isBold, boolean isItalic, boolean isLineThrough, boolean isUnderLine, int align) {
                // Do not support
            }

            @Override
            public void onItemClick(XEditorItem item) {
                // Do not support
            }

            @Override
            public void onItemEditClick(XEditorItem item) {
                // Do not support
            }
        };

        @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The header binds only once data exists and the activity is not finishing, so Glide
            // is never started on a finishing activity.
            if (holder instanceof ViewHolderHeader) { // header

                final ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
                if (data == null) {
                    return;
                } else if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }

                // The category chip shows only in recommendation mode and opens the board list in
                // a new task with single-top.
                if (recommendStories != null) {
                    viewHolderHeader.btn_category.setText("#" + data.getBoardNm());
                    viewHolderHeader.btn_category.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CustomAdapter.this.context, SympathyPublicListActivity.class);
                            intent.putExtra("BOARD_ID", boardId);
                            intent.putExtra("TITLE", data.getBoardNm());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            CustomAdapter.this.context.startActivity(intent);
                        }
                    });
                }

                viewHolderHeader.textName.setText(data.getNickname());
                viewHolderHeader.textDate.setText(TimeUtil.formatTimeWithoutSecond(data.getCretDt()));
                viewHolderHeader.imgPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SympathyPublicDetailActivity.this, UserMyStoryActivity.class);
                        intent.putExtra("intent.value.userId", data.getMemNo());
                        startActivity(intent);
                    }
                });
                viewHolderHeader.textReadCount.setText(data.getInqireCo() + "");

                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions())
                        .load(data.getImgUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                        .into(viewHolderHeader.imgPortrait);

                // The editor view is cleared and refilled on every bind, while its header view is
                // attached only once.
                if (editorItems != null && editorItems.size() > 0) {
                    viewHolderHeader.editorView.clearItems();

                    if (!addedHeaderView) {
                        viewHolderHeader.editorView.setHeaderView(view);
                        addedHeaderView = true;
                    }

                    viewHolderHeader.editorView.addItems(editorItems);
                    viewHolderHeader.editorView.setOnItemClickListener(xItemClickListener);
                }

                // Title order: in alarm mode, the post subject or an empty string. Otherwise the
                // subject stored by requestData, and failing that the "Q" intent extra.
                if (isAlarmFrom) {
                    String subject = (!TextUtils.isEmpty(data.getSubject())) ? data.getSubject() : "";
                    viewHolderHeader.textTitle.setText(subject);
                } else {
                    if (SympathyPublicDetailActivity.this.subject != null)
                        viewHolderHeader.textTitle.setText(SympathyPublicDetailActivity.this.subject);
                    else
                        viewHolderHeader.textTitle.setText(SympathyPublicDetailActivity.this.question);
                }

                viewHolderHeader.textCountLike.setText(data.getLikeCo() + "");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewHolderHeader.textCountLike.setSelected(iLike);
                    }
                }, 100);

                // Server comment count plus the local net change, e.g. answerCo 12 with two
                // comments added here shows 14.
                viewHolderHeader.textCountReply.setText(String.valueOf(data.getAnswerCo() + replyCount));

                // The header like button toggles locally first, e.g. a count of 7 that the user
                // has not liked becomes 8. It then updates the bottom bar, calls requestSetLike
                // and broadcasts the local count. onLike instead waits for the server result.
                viewHolderHeader.btnLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                            Intent intent = new Intent(CustomAdapter.this.context, GettingStartedActivity.class);
                            startActivity(intent);
                            return;
                        }

                        iLike = !iLike;

                        CustomAdapter.this.data.setSelfLikeYn(iLike ? "Y" : "N");

                        viewHolderHeader.textCountLike.setSelected(iLike);
                        int likeCount = CustomAdapter.this.data.getLikeCo();
                        likeCount = iLike ? ++likeCount : --likeCount;


                        CustomAdapter.this.data.setLikeCo(likeCount);
                        viewHolderHeader.textCountLike.setText(String.valueOf(likeCount));

                        tv_like_count.setSelected(iLike);
                        tv_like_count.setText(String.valueOf(CustomAdapter.this.data.getLikeCo()));

                        requestSetLike();

                        Intent intent = new Intent(SympathyPublicDetailActivity.this, MLSLikeChangeReceiver.class);
                        intent.putExtra("boardId", CustomAdapter.this.data.getBoardId());
                        intent.putExtra("storyNumber", CustomAdapter.this.data.getArticleNo());
                        intent.putExtra("likeCount", likeCount);
                        intent.putExtra("selfLike", iLike);
                        sendBroadcast(intent);
                    }
                });

                viewHolderHeader.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        procShare(data);
                    }
                });

            } else if (holder instanceof ViewHolderComment) { // comment

                final ViewHolderComment holderComment = (ViewHolderComment) holder;
                if (data == null) {
                    return;
                } else if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }

                // The header takes position 0, so comment rows are offset by one.
                final GetOpenboardDetailResult.AnswerList item = arrayComments.get(position - 1);

                holderComment.textname.setText(item.getNickname());
                holderComment.imgPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SympathyPublicDetailActivity.this, UserMyStoryActivity.class);
                        intent.putExtra("intent.value.userId", item.getMemNo());
                        startActivity(intent);
                    }
                });
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions())
                        .load(item.getImgUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                        .into(holderComment.imgPortrait);


                // Top-level comments (hgrAnswerNo 0) get a 45dp avatar with a 15dp end margin and
                // no reply icon. Replies get 30dp, 9dp and the icon. Both branches set the params
                // because holders are recycled between the two kinds.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holderComment.imgPortrait.getLayoutParams();
                if (item.getHgrAnswerNo() == 0) {
                    holderComment.imgReplyIcon.setVisibility(View.GONE);
                    lp.height = lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
                    lp.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics()));
                    holderComment.imgPortrait.setLayoutParams(lp);
                } else {
                    holderComment.imgReplyIcon.setVisibility(View.VISIBLE);
                    lp.height = lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
                    lp.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics()));
                    holderComment.imgPortrait.setLayoutParams(lp);
                }
                // Markup content, when present, is rendered as styled text by
                // TextViewUtil.parseMarkUp. Otherwise the plain answer text is shown.
                if (item.getAnswerCn() == null || "".equals(item.getAnswerCn())) {
                    holderComment.textContent.setText(item.getAnswerText());
                } else {
                    SpannableStringBuilder ssb = TextViewUtil.parseMarkUp(item.getAnswerCn());
                    holderComment.textContent.setText(ssb);
                }

                holderComment.textDate.setText(TimeUtil.formatTimeWithoutSecond(item.getCretDt()));

                // authYn "Y" marks the user's own comment, which shows the more menu. Other
                // comments show report, greyed with a toast when already reported.
                if ("Y".equalsIgnoreCase(item.getAuthYn())) {
                    holderComment.btnReport.setVisibility(View.GONE);
                    holderComment.btnMore.setVisibility(View.VISIBLE);
                    holderComment.btnMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands over the adapter position captured at bind time, which
                            // requestDelReply uses as its starting index.
                            showDlgMyReply(item, position);
                        }
                    });
                } else {
                    holderComment.btnReport.setVisibility(View.VISIBLE);
                    holderComment.btnMore.setVisibility(View.GONE);
                    if ("Y".equalsIgnoreCase(item.getReportYn())) {
                        holderComment.tv_report.setTextColor(context.getResources().getColor(R.color.basic_line_2));
                        holderComment.btnReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(SympathyPublicDetailActivity.this, "이미 신고한 댓글입니다.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        holderComment.tv_report.setTextColor(context.getResources().getColor(R.color.black));
                        holderComment.btnReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                                    Intent intent = new Intent(SympathyPublicDetailActivity.this, GettingStartedActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                                onReport(item.getAnswerNo());
                            }
                        });
                    }
                }
                holderComment.btnReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onReply(item, position);
                    }
                });
            }
        }

        /**
         * Nothing is shown before setData. After that it is one header plus one row per comment.
         */
        @Override
        public int getItemCount() {
            if (data == null) {
                return 0;
            }
            return arrayComments.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_COMMENT;
            }
        }

        /**
         * Item decoration that adds a 1dp bottom gap below every item after the header.
         */
        public class Divider extends RecyclerView.ItemDecoration {
            private Context context;

            public Divider(Context context) {
                this.context = context;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);
                }
            }
        }

        public class ViewHolderHeader extends RecyclerView.ViewHolder {

            @BindView(R.id.loProfile)
            public RelativeLayout loProfile;
            @BindView(R.id.editorView)
            public XEditorView editorView;
            @BindView(R.id.textCountLike)
            public TextView textCountLike;
            @BindView(R.id.textCountReply)
            public TextView textCountReply;
            @BindView(R.id.textTitle)
            public TextView textTitle;
            @BindView(R.id.btnLike)
            public LinearLayout btnLike;
            @BindView(R.id.btnShare)
            public LinearLayout btnShare;
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textDate)
            public TextView textDate;
            @BindView(R.id.imgPortrait)
            public ImageView imgPortrait;
            @BindView(R.id.btn_category)
            public TextView btn_category;
            @BindView(R.id.textReadCount)
            public TextView textReadCount;

            public ViewHolderHeader(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class ViewHolderComment extends RecyclerView.ViewHolder {
            @BindView(R.id.textContent)
            public TextView textContent;
            @BindView(R.id.textName)
            public TextView textname;
            @BindView(R.id.textDate)
            public TextView textDate;
            @BindView(R.id.btnMore)
            public RelativeLayout btnMore;
            @BindView(R.id.btnReply)
            public MLButton btnReply;
            @BindView(R.id.btnReport)
            public RelativeLayout btnReport;
            @BindView(R.id.imgReplyIcon)
            public ImageView imgReplyIcon;

            @BindView(R.id.imgPortrait)
            public ImageView imgPortrait;

            @BindView(R.id.tv_report)
            public MLTextView tv_report;

            public ViewHolderComment(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Treats a gap of more than 400 px between the root view's height and the visible window frame
     * as an open keyboard. For example, 2000 against a visible 1200 gives 800, so the bottom sheet
     * is hidden while typing and shown again when the gap closes.
     */
    private void registerView(final View rootView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Crittercism.leaveBreadcrumb("SympathyPublicDetailActivity onGlobalLayout");
                //r will be populated with the coordinates of your view that area still visible.

                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);

                if (heightDiff > 400) { // if more than 400 pixels, its probably a keyboard...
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
                Crittercism.leaveBreadcrumb("SympathyPublicDetailActivity onGlobalLayout end");
            }
        });
    }

    /**
     * Replaces any earlier listener so repeated detail loads leave exactly one attached. Load-more
     * requests pass -1, so extra pages never move the scroll position, and they are skipped while
     * the first page is pending.
     */
    private void setLoadMoreListener() {
        if (onLoadMoreScrollListener != null) {
            mRecyclerView.removeOnScrollListener(onLoadMoreScrollListener);
            onLoadMoreScrollListener = null;
            LogMLS.w(TAG, "onLoadMoreScrollListener is already set");
        }

        onLoadMoreScrollListener = new OnLoadMoreScrollListener(lm) {
            @Override
            public void onLoadMore() {
                if (!mAnswerListFirstCall) {
                    requestAnswerList(-1);
                }
            }
        };
        mRecyclerView.addOnScrollListener(onLoadMoreScrollListener);
    }
}
