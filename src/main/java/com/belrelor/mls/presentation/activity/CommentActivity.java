/*
 * Shows a paged list of comments for one item whose number arrives in the launching intent. A
 * logged-in user can post a comment with member suggestions, reply to a comment, edit or delete
 * their own comments, and report other users' comments. onCreate wires the views, reads the intent
 * extras, installs the load-more scroll listener and calls requestList, which fetches pages while
 * replyStartRow is below totalReplyCount. Adding, deleting and replying change those two shared
 * counters so that they match the rows on screen. Results from the reply and edit screens come
 * back through onActivityResult, and onScrollPosition later scrolls to the row stored in
 * mLastScrollPosition.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.impl.AnswerApi;
import com.belrelor.mls.api.impl.CommonApi;
import com.belrelor.mls.api.model.GetAnswerListResult;
import com.belrelor.mls.domain.entity.HashMemberInfo;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.editor.editor.widget.XCommonDialog;
import com.belrelor.mls.presentation.adapter.CommentAdapter;
import com.belrelor.mls.presentation.adapter.MentionAdapter;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.CommonToolbar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.MentionEditText;
import com.belrelor.mls.presentation.fragment.PopupCommentReportFragment;
import com.belrelor.mls.presentation.model.StoryComment;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.recyclerview.OnLoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 댓글 조회 화면
 */
public class CommentActivity extends SuperActivity {

    /**
     * Used as the log tag and as the fragment tag when the report popup is shown.
     */
    private final static String TAG = CommentActivity.class.getSimpleName();

    /**
     * Request code for the edit screen, checked in onActivityResult; the reply screen uses the
     * literal request code 100 instead.
     */
    private static final int REQUEST_SET_ANSWER_AMD_INFO = 11; // 수정

    /**
     * Page size: each requestList call asks for this many rows and, on success, advances
     * replyStartRow by it.
     */
    private static int REPLY_ROW_COUNT = 30;

    private RecyclerView mListView;
    /**
     * Item number read from the "SNTNC_NO" extra (default 0); passed to the list, suggestion, add,
     * reply and edit calls.
     */
    private int sntncNo;

    private LinearLayoutManager lm;
    private CommentAdapter adapter;

    /**
     * Row offset of the next page. It grows by the page size after each load and by 1 for each
     * locally added comment or reply, and it shrinks by 1 for each deleted row, so that later
     * pages start after the rows already shown.
     */
    private int replyStartRow = 0;
    /**
     * Starts from the "COMMENT_COUNT" extra; it limits how many pages are requested and is shown
     * in the toolbar title.
     */
    private int totalReplyCount = 0;

    //comment
    private String articleNo;
    private boolean isModified;
    /**
     * Adapter position that onScrollPosition scrolls to; it is reset to 0 once the scroll runs.
     */
    private int mLastScrollPosition;

    private Context mContext;
    private ViewGroup rl_root;
    private String memNo;
    private MentionEditText etComment;
    private RecyclerView rvHashUser;
    private MLTextView btnComment;

    //mention list
    private MentionAdapter mHashUserAdapter;
    private PopupWindow mUserPopup;

    // comment option
    private AlertDialog optionDialog;

    /**
     * Kept in a field so setLoadMoreListener can remove a previous instance and requestList can
     * clear its loading flag after each page.
     */
    private OnLoadMoreScrollListener onLoadMoreScrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mContext = this;

        rl_root = findViewById(R.id.rl_root);

        // The send button goes through requestAddReply, which validates the text and checks login
        // before posting.
        btnComment = findViewById(R.id.btnComment);
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAddReply();
            }
        });
        etComment = findViewById(R.id.et_hash_comment);

        rvHashUser = findViewById(R.id.rv_hash_user);
        // The suggestion list stays hidden until a member search returns candidates.
        rvHashUser.setVisibility(View.GONE);

        // initBundle must run before requestList, because sntncNo and totalReplyCount decide what
        // is fetched and whether any page is fetched at all.
        initBundle();

        ((CommonToolbar) findViewById(R.id.commonToolbar)).setTitle(getString(R.string.comment));
        ((CommonToolbar) findViewById(R.id.commonToolbar)).setLeftEnabled(true);
        ((CommonToolbar) findViewById(R.id.commonToolbar)).setOnLeftClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        adapter = new CommentAdapter(this);
        mListView = (RecyclerView) findViewById(R.id.listView);
        lm = new LinearLayoutManager(this);
        mListView.setLayoutManager(lm);
        mListView.setAdapter(adapter);
        // The cell callbacks open the owner menu, report, or reply. Report and reply require a
        // non-null, non-empty login token; without one they open GettingStartedActivity.
        adapter.setOnClickCellListener(new CommentAdapter.OnClickCell() {
            @Override
            public void onClickReport(final StoryComment model, Boolean isMine, final int pos) {
                // The user's own comment gets the edit/delete menu; anyone else's comment goes to
                // the report popup.
                if (isMine) {
                    showDlgMoreMine(model, pos);
                } else {
                    if (UserModel.getInstance().getToken() != null && !UserModel.getInstance().getToken().isEmpty()) { //로그인 일 경우
                        PopupCommentReportFragment commentReportFragment = PopupCommentReportFragment.newInstance(model.getAnswerNo());
                        commentReportFragment.setmConfirmListener(new PopupCommentReportFragment.ConfirmListener() {
                                                                      @Override
                                                                      public void onConfirm(int commentId) {
                                                                          // After a report is confirmed, the row is found by
                                                                          // answer number and marked as reported;
                                                                          // getCommentPosition returns -1 when no row matches.
                                                                          int commentPosition = getCommentPosition(commentId);
                                                                          adapter.modifyReport(commentPosition);
                                                                      }
                                                                  }
                        );
                        commentReportFragment.show(getSupportFragmentManager(), TAG);
                    } else { //아닐 경우
                        startActivity(new Intent(CommentActivity.this, GettingStartedActivity.class));
                    }
                }
            }

            @Override
            public void onClickReply(StoryComment commentModel, int position) {
                if (UserModel.getInstance().getToken() != null && !UserModel.getInstance().getToken().isEmpty()) { //로그인 일 경우
                    // Single-element array holding the author of the tapped comment, passed as the
                    // mention target for the reply.
                    int[] memNos = new int[1];
                    memNos[0] = commentModel.getMemNo();
                    int targetAnswerNo = 0;
                    // Replies are grouped under a top-level comment. Tapping a reply (answer 57
                    // with hgrAnswerNo 40) targets 40, and tapping comment 40 itself (hgrAnswerNo
                    // 0) also targets 40.
                    if (commentModel.getHgrAnswerNo() > 0) {    // 대댓글
                        targetAnswerNo = commentModel.getHgrAnswerNo();
                    } else {
                        targetAnswerNo = commentModel.getAnswerNo();
                    }
                    // Request code 100 is handled in onActivityResult, where only result codes
                    // other than RESULT_OK and RESULT_CANCELED insert the new reply.
                    startActivityForResult(ReplyActivity.createIntent(CommentActivity.this, AnswerApi.AnswerType.MYSTORY, sntncNo, 0, targetAnswerNo, memNos, commentModel.getName()), 100);
                } else { //아닐 경우
                    Toast.makeText(CommentActivity.this, "로그인이 필요합니다.", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(CommentActivity.this, GettingStartedActivity.class));
                }

            }
        });

        /**
         * 키보드 노출/미노출에 따른 커서 visibility true/false 제어하도록 함
         */
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard detection compares the root view height with the visible window frame.
                // For example, a root of 2000 px with a visible frame from 0 to 1200 gives 800 px,
                // which is above 100, so the keyboard is treated as open and the cursor is shown.
                // A frame from 0 to 1950 gives 50 px and hides the cursor.
                Rect r = new Rect();
                rl_root.getWindowVisibleDisplayFrame(r);
                int screenHeight = rl_root.getRootView().getHeight();
                int keypadHeight = screenHeight - (r.bottom - r.top);
                if (keypadHeight > 100) {
                    // keyboard is opened
                    etComment.setCursorVisible(true);
                } else {
                    // keyboard is closed
                    etComment.setCursorVisible(false);
                }
            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Runs on every change. At 1000 or more characters it shows a toast each time and
                // switches the editor's filter limit on at 1000; below that it switches the limit
                // off.
                if (etComment.getText().toString().length() >= 1000) {
                    Toast.makeText(CommentActivity.this, getString(R.string.limited_number_of_comment), Toast.LENGTH_SHORT).show();
                    etComment.setFilterLimit(true, 1000);
                } else {
                    etComment.setFilterLimit(false, 0);
                }
            }
        });

        // The scroll listener must exist before the first page arrives, because requestList's
        // success callback calls setLoading(false) on it.
        setLoadMoreListener();
        requestList();
    }

    /**
     * 헤시태그 및 멤션 리스트 처리 로직
     */
    private void setHashEditText() {
        // A new suggestion adapter and new editor listeners are built on every call, and
        // requestList calls this method on every page request. The RecyclerView is attached to the
        // new adapter only while mUserPopup is null.
        mHashUserAdapter = new MentionAdapter(getBaseContext());
        if (mUserPopup == null) {
            rvHashUser.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rvHashUser.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvHashUser.setAdapter(mHashUserAdapter);
        }

        // Choosing a suggestion inserts the nickname and records the member; requestAddReply later
        // reads those members to build the mention numbers.
        mHashUserAdapter.setMentionListener(new MentionAdapter.MentionAdapterListener() {
            @Override
            public void onItemClick(HashMemberInfo user) {
                etComment.setHashText(user.getNickname());
                etComment.addMenberInfo(user);
            }
        });

        // 입력 리스너
        etComment.setHashListener(new MentionEditText.ReplyHashListener() {
            @Override
            public void onRemovedString(String removedString) {
                Log.d(TAG, "string removed");
                // The removed text is passed to the adapter so it can drop the matching selection.
                mHashUserAdapter.removeSelectList(removedString);
            }

            //유저명 입력 처리 이벤트
            @Override
            public void onHash(final String hash) {
                Log.d(TAG, "hash processing " + hash);
                // Searches members for this item using the text typed after the mention trigger.
                CommonApi.getInstance(CommentActivity.this).getAnswerCallList(sntncNo, 0, hash, new Api.ApiHandler<List<HashMemberInfo>>() {
                    @Override
                    public void onApiSuccess(List<HashMemberInfo> data) {
                        if (data != null && data.size() > 0) {

                            // 입력한 닉네임과 정확히 일치하는 결과 하나뿐이면 바로 멘션 처리
                            if (data.size() == 1 && hash.equals(data.get(0).getNickname())) {
                                etComment.setHashText(hash);
                                etComment.addMenberInfo(data.get(0));
                                mHashUserAdapter.resetList();
                                mHashUserAdapter.notifyDataSetChanged();
                                rvHashUser.setVisibility(View.GONE);
                            } else {
                                // Otherwise the list is rebuilt from the results, leaving out
                                // nicknames already recorded as mentioned in the editor.
                                mHashUserAdapter.resetList();
                                for (HashMemberInfo info : data) {
                                    boolean isAdded = true;
                                    for (HashMemberInfo memberInfo : etComment.getMemberInfo()) {
                                        if (memberInfo.getNickname().equals(info.getNickname())) {
                                            isAdded = false;
                                        }
                                    }

                                    if (isAdded) {
                                        mHashUserAdapter.addUserList(info);
                                    }
                                }
                                rvHashUser.setVisibility(View.VISIBLE);
                                mHashUserAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty or null result clears and hides the list.
                            mHashUserAdapter.resetList();
                            mHashUserAdapter.notifyDataSetChanged();
                            rvHashUser.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        // On error the list is left as it was.
                        return false;
                    }
                });
            }

            //유저명 최초 입력 처리 이벤트.
            @Override
            public void onHashStart() {
                // When a mention starts, an empty query fetches the first candidates. The list is
                // shown only if at least one candidate remains after removing members already
                // mentioned; otherwise its visibility is left unchanged.
                CommonApi.getInstance(CommentActivity.this).getAnswerCallList(sntncNo, 0, "", new Api.ApiHandler<List<HashMemberInfo>>() {
                    @Override
                    public void onApiSuccess(List<HashMemberInfo> data) {
                        if (data != null && data.size() > 0) {
                            mHashUserAdapter.resetList();
                            for (HashMemberInfo info : data) {
                                boolean isAdded = true;
                                for (HashMemberInfo memberInfo : etComment.getMemberInfo()) {
                                    if (memberInfo.getNickname().equals(info.getNickname())) {
                                        isAdded = false;
                                    }
                                }

                                if (isAdded) {
                                    mHashUserAdapter.addUserList(info);
                                }
                            }
                            if (mHashUserAdapter.getNameList() != null && mHashUserAdapter.getNameList().size() > 0) {
                                rvHashUser.setVisibility(View.VISIBLE);
                                mHashUserAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        return false;
                    }
                });
            }

            @Override
            public void onHashCancel() {
                rvHashUser.setVisibility(View.GONE);
            }

        });
    }


    // 내가 단 댓글의 수정/삭제 선택 dialog
    private void showDlgMoreMine(final StoryComment model, final int pos) {

        // Either option closes optionDialog after acting on it. The field is assigned below,
        // before the dialog can be shown or clicked.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.chk0:
                        showCommentModifyDialog(model);
                        break;
                    case R.id.chk1:
                        showDeleteCommentModifyDialog(model, pos);
                        break;
                    default:
                        break;
                }
                optionDialog.dismiss();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent because the view is handed to the dialog with setView.
        final View v = layoutInflater.inflate(R.layout.dlg_detail_more_mine, null);

        CommonRadioText tvModify = v.findViewById(R.id.chk0);
        CommonRadioText tvDelete = v.findViewById(R.id.chk1);

        tvModify.setOnClickListener(clickListener);
        tvDelete.setOnClickListener(clickListener);

        optionDialog = builder.create();
        optionDialog.setView(v);
        optionDialog.show();

    }

    //댓글 등록
    private void requestAddReply() {
        // Blank text (after trimming) shows a prompt. Text longer than 1000 characters returns
        // with no message, while exactly 1000 characters is accepted.
        String strReply = etComment.getText().toString();
        if (TextUtils.isEmpty(strReply.trim())) {
            Toast.makeText(CommentActivity.this, "댓글 내용을 입력해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }

        if (strReply.length() > 1000) {
            return;
        }

        if (UserModel.getInstance().getToken() != null && !UserModel.getInstance().getToken().isEmpty()) { //로그인 일 경우

            // The keyboard is hidden before the request, which also hides the cursor through the
            // layout listener.
            keyboardHidden(CommentActivity.this, etComment);

            // When the editor returns a mention string, the mention numbers are taken from the
            // recorded members in their stored order; otherwise both mention arguments stay null.
            String mentionReply = null;
            if (etComment.getMentionReplyString() != null) {
                mentionReply = etComment.getMentionReplyString();
            }

            int[] mentionMemNos = null;
            if (mentionReply != null) {
                mentionMemNos = new int[etComment.getMemberInfo().size()];
                // The AtomicInteger only serves as the running array index inside the for-each
                // loop.
                AtomicInteger ai = new AtomicInteger();
                for (HashMemberInfo info : etComment.getMemberInfo()) {
                    mentionMemNos[ai.getAndAdd(1)] = info.getMemNo();
                }
            }

            // Posting needs the signed-in member's number; if the user info or member info is
            // missing, nothing is sent and no message is shown.
            if (UserModel.getInstance().getUserInfo() != null && UserModel.getInstance().getUserInfo().getMemberInfo() != null) {
                AnswerApi.getInstance(CommentActivity.this).setAnswerInfo(AnswerApi.AnswerType.MYSTORY, strReply, sntncNo, UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo(), 0, 0, mentionMemNos, mentionReply, new Api.ApiHandler<ApiResponse>() {
                    @Override
                    public void onApiSuccess(ApiResponse data) {
                        // Result code "2003" means the text contained only emoji; the server
                        // message is shown and nothing is added to the list.
                        if (data.getResultCode().equals("2003")) { // 2003 이모지만 입력
                            showEmojiMessage(data.getMessage());
                        } else {
                            GetAnswerListResult addedReply = (GetAnswerListResult) data.getData();
                            // Marks the caller's result as modified with RESULT_OK so the
                            // launching screen can tell comments changed.
                            Intent intent = getIntent();
                            intent.putExtra("modified", true);
                            setResult(RESULT_OK, intent);

                            Toast.makeText(CommentActivity.this, "댓글을 입력했습니다", Toast.LENGTH_SHORT).show();
                            // Recorded mention members are cleared before the text, so the next
                            // comment starts with no mentions.
                            CommentActivity.this.etComment.clearMemberinfo();
                            CommentActivity.this.etComment.setText("");
                            if (addedReply != null) {
                                // The new comment goes to the top, so both counters rise by one.
                                // For example, a title count of 12 becomes 13. The list then
                                // scrolls to position 1.
                                replyStartRow += 1;
                                // adapter 에 listItem 을 넣어준다.
                                ((CommonToolbar) findViewById(R.id.commonToolbar)).setTitle(getString(R.string.commnet_cnt, String.valueOf(++totalReplyCount)));
                                adapter.addAnswer(0, getDevDataItem(addedReply));
                                adapter.notifyDataSetChanged();
                                mLastScrollPosition = 1;
                                onScrollPosition();
                            }
                        }
                    }

                    @Override
                    public boolean onApiError(Exception e) {
                        // Errors from posting do nothing more here.
                        return true;
                    }
                });
            }
        } else { //아닐 경우
            Toast.makeText(CommentActivity.this, "로그인이 필요합니다.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(CommentActivity.this, GettingStartedActivity.class));
        }
    }

    //인스턴스 번들
    private void initBundle() {
        // Both extras default to 0. With a count of 0, requestList never fetches a page.
        sntncNo = getIntent().getIntExtra("SNTNC_NO", 0);
        totalReplyCount = getIntent().getIntExtra("COMMENT_COUNT", 0);
    }

    private void requestList() {
        // -1 means no row to scroll to after the page loads.
        requestList(-1);
    }

    //댓글 목록 조회. answerNo 가 -1 이 아니면 해당 댓글 위치로 스크롤
    private void requestList(final int answerNo) {
        boolean more = false;
        try {
            // A page is requested only while the offset is below the total. With a total of 75 and
            // a page size of 30, offsets 0, 30 and 60 load, then 90 stops further requests.
            if (replyStartRow < totalReplyCount) {
                more = true;
            }

            // Rebuilds the suggestion adapter and editor listeners on each list request; an
            // exception there is only printed and does not stop the fetch.
            setHashEditText();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (more) {
            // The loading dialog is hidden on both success and error.
            showLoadingDialog(null);

            AnswerApi.getInstance(CommentActivity.this).getAnswerList(sntncNo, -1, replyStartRow, REPLY_ROW_COUNT, new Api.ApiHandler<List<GetAnswerListResult>>() {
                @Override
                public void onApiSuccess(List<GetAnswerListResult> data) {
                    // When data is null, nothing is appended, the offset is not advanced and the
                    // listener's loading flag is not cleared.
                    if (data != null) {
                        adapter.addModels(getDevData(data));
                        adapter.notifyDataSetChanged();
                        ((CommonToolbar) findViewById(R.id.commonToolbar)).setTitle(getString(R.string.commnet_cnt, String.valueOf(totalReplyCount)));

                        if (answerNo != -1) {
                            mLastScrollPosition = getCommentPosition(answerNo);
                            onScrollPosition();
                        }

                        // The offset advances by the full page size even when fewer rows came
                        // back.
                        replyStartRow += REPLY_ROW_COUNT;
                        onLoadMoreScrollListener.setLoading(false);
                    }
                    hideLoadingDialog();
                }

                @Override
                public boolean onApiError(Exception e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                    return false;
                }
            });
        }
    }

    // 댓글 수정 화면 호출
    private void showCommentModifyDialog(StoryComment model) {
        // Opens the edit screen with the item, author and answer numbers as strings plus the
        // current text and content; the edited row returns under REQUEST_SET_ANSWER_AMD_INFO.
        startActivityForResult(CommentModifyActivity.createIntent(this, false, String.valueOf(sntncNo), String.valueOf(model.getMemNo()), String.valueOf(model.getAnswerNo()), model.getAnswerText(), model.getAnswerCn()), REQUEST_SET_ANSWER_AMD_INFO);
    }

    //댓글 삭제 confirm dialog
    private void showDeleteCommentModifyDialog(final StoryComment model, final int pos) {
        // No dialog is built while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        new CommonDialog.Builder(this)
                .setMessage(R.string.require_delete_comment)
                .setCancelable(true)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final int memNo = model.getMemNo();
                        final int answerNo = model.getAnswerNo();

                        // Deletes using the comment's author and answer numbers with both middle
                        // arguments set to 0.
                        AnswerApi.getInstance(CommentActivity.this).setAnswerDelInfo(memNo, 0, 0, answerNo, new Api.ApiHandler<Boolean>() {
                            @Override
                            public void onApiSuccess(Boolean data) {
                                // On success, removes the comment and the consecutive rows that
                                // follow it under the same parent. The loop walks a cloned
                                // snapshot while removing from the live adapter at pos each time,
                                // so every following row slides into pos. For example, [A40,
                                // reply(hgr40), reply(hgr40), B41] with pos 0 removes three rows,
                                // stops at B, and lowers both counters by 3.
                                if (data) {
                                    CommentAdapter comment = (CommentAdapter) mListView.getAdapter();
                                    List<StoryComment> storyReplyModels = new ArrayList<>();
                                    List<StoryComment> models;
                                    if (comment.getModels() != null) {
                                        models = (ArrayList) comment.getModels().clone();
                                        storyReplyModels = new ArrayList<>();
                                        // 삭제한 댓글과 그 아래 달린 대댓글을 함께 제거
                                        for (int i = pos; i < models.size(); i++) {
                                            if (model.getAnswerNo() == models.get(i).getHgrAnswerNo() || model.getAnswerNo() == models.get(i).getAnswerNo()) {
                                                totalReplyCount--;
                                                replyStartRow--;
                                                adapter.removeItem(pos);
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    ((CommonToolbar) findViewById(R.id.commonToolbar)).setTitle(getString(R.string.commnet_cnt, String.valueOf(totalReplyCount)));
                                    // Result code 1 equals RESULT_FIRST_USER, which is distinct
                                    // from RESULT_OK set after posting.
                                    setResult(1);
                                    showDeleteCompleteDialog();
                                }
                            }

                            @Override
                            public boolean onApiError(Exception e) {
                                return true;
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .show();
    }

    // 댓글 삭제 완료 공통 확인 dialog
    private void showDeleteCompleteDialog() {
        if (isFinishing()) {
            return;
        }
        new CommonDialog.Builder(this)
                .setMessage(R.string.notify_delete_comment)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The completion dialog cannot be cancelled, so this button is the only
                        // way to close it.
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case REQUEST_SET_ANSWER_AMD_INFO: // 답글 수정
                try {
                    // An edited row comes back as "modify_replydata", is located by answer number
                    // and replaced. A null intent, as when the edit screen returns no data, throws
                    // a NullPointerException that is swallowed.
                    GetAnswerListResult model = (GetAnswerListResult) intent.getSerializableExtra("modify_replydata");
                    if (model != null) {
                        int position = getCommentPosition(model.getAnswerNo());
                        adapter.modifyAnswer(position, getDevDataItem(model));
                        adapter.notifyDataSetChanged();
                    }
                } catch (NullPointerException e) {
                }
                break;

            case 100: // 대댓글 등록
                LogMLS.d("NHM", "result" + resultCode);
                // For the reply screen, RESULT_CANCELED and RESULT_OK both return here; only other
                // result codes go on to read "added_replydata".
                if (resultCode == RESULT_CANCELED || resultCode == RESULT_OK)
                    return;

                try {
                    GetAnswerListResult replyAdded = (GetAnswerListResult) intent.getSerializableExtra("added_replydata");
                    if (replyAdded != null) {
                        // adapter 에 listItem 을 넣어준다.
                        replyStartRow += 1;
                        ((CommonToolbar) findViewById(R.id.commonToolbar)).setTitle(getString(R.string.commnet_cnt, String.valueOf(++totalReplyCount)));

                        // The reply is inserted after its parent and the parent's existing
                        // replies; the scroll target is the row after the insertion point.
                        int position = getAddedCommentPosition(replyAdded.getHgrAnswerNo());
                        adapter.addAnswer(position, getDevDataItem(replyAdded));
                        adapter.notifyDataSetChanged();

                        mLastScrollPosition = position + 1;
                        onScrollPosition();
                    }
                } catch (Exception e) {

                }

                break;
        }
    }

    //display용 데이터 변환
    private List<StoryComment> getDevData(List<GetAnswerListResult> data) {
        // Converts each server row into a display model, field for field, in the same way as
        // getDevDataItem.
        List<StoryComment> storyModels = new ArrayList<>();

        for (int idx = 0; idx < data.size(); idx++) {
            StoryComment storyModel = new StoryComment();
            storyModel.setMemNo(data.get(idx).getMemNo());
            storyModel.setName(data.get(idx).getNickname());
            storyModel.setAnswerText(data.get(idx).getAnswerText());
            storyModel.setTimeStamp(data.get(idx).getCretDt());
            storyModel.setAuthYn(data.get(idx).getAuthYn());
            storyModel.setAnswerNo(data.get(idx).getAnswerNo());
            storyModel.setHgrAnswerNo(data.get(idx).getHgrAnswerNo());
            storyModel.setUserImageUrl(data.get(idx).getImgUrl());
            storyModel.setReportYn(data.get(idx).getReportYn());
            storyModel.setAnswerCn(data.get(idx).getAnswerCn());
            storyModels.add(storyModel);
        }
        return storyModels;
    }

    private StoryComment getDevDataItem(GetAnswerListResult model) {
        StoryComment storyModel = new StoryComment();
        storyModel.setMemNo(model.getMemNo());
        storyModel.setName(model.getNickname());
        storyModel.setAnswerText(model.getAnswerText());
        storyModel.setTimeStamp(model.getCretDt());
        storyModel.setAuthYn(model.getAuthYn());
        storyModel.setAnswerNo(model.getAnswerNo());
        storyModel.setHgrAnswerNo(model.getHgrAnswerNo());
        storyModel.setUserImageUrl(model.getImgUrl());
        storyModel.setReportYn(model.getReportYn());
        storyModel.setAnswerCn(model.getAnswerCn());
        return storyModel;
    }

    @Override
    protected void keyboardHidden(Context context, EditText editText) {
        // Hides the soft keyboard for the window that owns the given field.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    //이모지만 입력시 dialog
    private void showEmojiMessage(String message) {
        if (isFinishing()) {
            return;
        }

        // Passing a null listener to the positive button lets the button just close the dialog.
        new XCommonDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // mLastScrollPosition 위치로 잠시 후 스크롤 이동
    public void onScrollPosition() {
        // The scroll runs 200 ms later on this thread's looper, after the notifyDataSetChanged
        // call that precedes each use.
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.smoothScrollToPosition(mLastScrollPosition);
                // Reset so a stale target is not reused by a later call.
                mLastScrollPosition = 0;
            }
        }, 200);


    }

    // answerNo 에 해당하는 adapter models index값 얻기
    private int getCommentPosition(int exchgno) {
        // Returns the index of the last row whose answer number matches, or -1 when none matches,
        // because the loop does not stop at the first hit.
        int idx = -1;
        CommentAdapter comment = (CommentAdapter) mListView.getAdapter();
        if (comment.getModels() != null) {
            for (int i = 0; i < (comment.getModels().size()); i++) {
                if (comment.getModels().get(i).getAnswerNo() == exchgno) {
                    idx = i;
                }
            }
        }
        LogMLS.d("NHM", "reply count" + idx);
        return idx;
    }

    // 댓글 등록 시, 특정 위치 찾기
    private int getAddedCommentPosition(int parentAnswerNo) {
        // Finds the parent row, then walks past the following rows whose hgrAnswerNo equals that
        // parent. For example, [A40, reply(hgr40), B41] with parent 40 gives index 1, and the
        // method returns 2.
        int idx = -1;
        CommentAdapter comment = (CommentAdapter) mListView.getAdapter();
        if (comment.getModels() != null) {
            for (int i = 0; i < (comment.getModels().size()); i++) {
                if (comment.getModels().get(i).getAnswerNo() == parentAnswerNo) {
                    idx = i;
                    while ((i + 1 < comment.getModels().size()) && comment.getModels().get(i + 1).getHgrAnswerNo() == parentAnswerNo) {
                        i++;
                        idx = i;
                    }
                    break;
                }
            }
        }
        LogMLS.d("NHM", "reply count" + idx);
        // When the parent is not found, -1 + 1 gives 0, so the reply goes to the top of the list.
        return idx + 1;
    }

    // scroll listener 등록하기
    private void setLoadMoreListener() {

        // Removes any earlier listener so only one scroll listener triggers page loads.
        if (onLoadMoreScrollListener != null) {   // 중복으로 넣어줄 필요 없음
            mListView.removeOnScrollListener(onLoadMoreScrollListener);
            onLoadMoreScrollListener = null;

            LogMLS.w(TAG, "onLoadMoreScrollListener is already set");
        }

        onLoadMoreScrollListener = (new OnLoadMoreScrollListener(lm) {

            @Override
            public void onLoadMore() {
                // Calls requestList(), which does nothing once replyStartRow reaches
                // totalReplyCount.
                requestList();
            }
        });

        mListView.addOnScrollListener(onLoadMoreScrollListener);
    }
}
