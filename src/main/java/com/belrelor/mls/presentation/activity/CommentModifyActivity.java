/*
 * Lets the user edit an existing comment on either an article or a sentence, as chosen by the
 * ARTICLE extra, and send the edited text to the server. onCreate reads the extras, fills the
 * MentionEditText from answerCn markup or from plain answerText, and adds a 1000-character limit.
 * setHashEditText ties mention typing to server lookups, whose suggestions appear in a
 * RecyclerView. The title bar's end button asks for confirmation, gathers the mentioned member
 * numbers and calls AnswerApi. The reply goes to apiHandler, which either shows a server message
 * or sets the activity result and closes the screen. isArticle decides whether each API call uses
 * articleNo or sntncNo.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.navercorp.volleyextensions.volleyer.util.StringUtils;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.impl.AnswerApi;
import com.belrelor.mls.api.impl.CommonApi;
import com.belrelor.mls.api.model.GetAnswerListResult;
import com.belrelor.mls.domain.entity.HashMemberInfo;
import com.belrelor.mls.editor.editor.widget.XCommonDialog;
import com.belrelor.mls.presentation.adapter.MentionAdapter;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.MentionEditText;
import com.belrelor.mls.util.TextViewUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CommentModifyActivity extends SuperActivity implements CommonTextbtnTitleBar.TextbtnTitlebarListener {
    public final static String TAG = CommentModifyActivity.class.getName();
    /**
     * Intent extra keys shared by createIntent and onCreate; SNTNC_NO carries either an article
     * number or a sentence number, depending on the ARTICLE flag.
     */
    public static final String ARTICLE = "article";
    public static final String SNTNC_NO = "sntncNo";
    public static final String MEM_NO = "memNo";
    public static final String ANSWER_NO = "answerNo";
    public static final String ANSWER_TEXT = "answerText";
    public static final String ANSWER_CN = "answerCn";

    private MentionEditText etComment;
    private CommonTextbtnTitleBar titlebar;
    /**
     * Each launch fills only one of sntncNo and articleNo, chosen by isArticle; the other stays
     * null.
     */
    private String sntncNo, articleNo, memNo, answerNo, answerText,answerCn;
    private boolean isArticle;
    public static final int REQUEST_SET_ANSWER_AMD_INFO = 11;

    private MentionAdapter mHashUserAdapter;
    private RecyclerView rvHashUser;
    /**
     * Set once in onCreate and read by inspectAnswerCn to pick the title bar's end text color.
     */
    private boolean canMofidy = false;

    /**
     * Builds the launch intent; the sntncNo argument is stored under SNTNC_NO and read back as
     * articleNo when article is true.
     */
    public static Intent createIntent(Context context, boolean article, String sntncNo, String memNo, String answerNo, String answerText,String answerCn) {
        Intent intent = new Intent(context, CommentModifyActivity.class);
        intent.putExtra(ARTICLE, article);
        intent.putExtra(MEM_NO, memNo);
        intent.putExtra(SNTNC_NO, sntncNo);
        intent.putExtra(ANSWER_NO, answerNo);
        intent.putExtra(ANSWER_TEXT, answerText);
        intent.putExtra(ANSWER_CN,answerCn);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_modify);
        // Without an intent, every id and text field stays null and isArticle stays false.
        if (getIntent() != null) {
            isArticle = getIntent().getBooleanExtra(ARTICLE, false);
            if(isArticle){
                articleNo = getIntent().getStringExtra(SNTNC_NO);
            }else{
                sntncNo = getIntent().getStringExtra(SNTNC_NO);
            }
            memNo = getIntent().getStringExtra(MEM_NO);
            answerNo = getIntent().getStringExtra(ANSWER_NO);
            answerText = getIntent().getStringExtra(ANSWER_TEXT);
            // answerCn stays null when the extra is absent, which later sends the editor down the
            // plain answerText path.
            if (getIntent().hasExtra(ANSWER_CN)) {
                answerCn = getIntent().getStringExtra(ANSWER_CN);
            }
        }

        titlebar = findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        // canMofidy becomes true for any answerCn other than the exact empty string, and that
        // includes null when the extra was missing.
        if(!"".equals(answerCn)){
          canMofidy = true;
        }
        // Must run after the titlebar lookup and the canMofidy assignment, since it colors the end
        // text from that flag: the first color when true, the second when false.
        inspectAnswerCn();

        etComment = findViewById(R.id.et_hash_comment);
        rvHashUser = findViewById(R.id.rv_hash_user);
        rvHashUser.setVisibility(View.GONE);
        // Runs only after both views are found, because it attaches listeners to etComment and an
        // adapter to rvHashUser; it also registers the mention members found in answerText.
        setHashEditText();
        // Non-empty markup text wins over plain text, and the members parsed from answerCn are
        // registered with the editor before the parsed spans are set as its text.
        if(answerCn != null && !"".equals(answerCn)){
            final SpannableStringBuilder sb = TextViewUtil.parseMarkUp(answerCn);
            for(HashMemberInfo info : TextViewUtil.getMarkupUserInfo(answerCn)){
                etComment.addMenberInfo(info);
            }
            etComment.setText(sb);
        }else{
            etComment.setText(answerText);
        }
        // Attached after setText, so loading a long existing comment does not trigger the limit
        // toast.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 1000 characters or more, every change shows the toast and caps input at 1000
                // through the editor's filter, and dropping below 1000 lifts the cap; for example,
                // typing the 1000th character shows the toast and turns the filter on.
                if (etComment.getText().toString().length() >= 1000) {
                    Toast.makeText(CommentModifyActivity.this, getString(R.string.limited_number_of_comment), Toast.LENGTH_SHORT).show();
                    etComment.setFilterLimit(true, 1000);
                }else{
                    etComment.setFilterLimit(false, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Colors the title bar's end text from canMofidy and returns that same flag.
     */
    private boolean inspectAnswerCn(){
        titlebar.setEndColor(Color.parseColor(canMofidy ? "#ff4852" : "#9b9da2"));
        return canMofidy;
    }

    @Override
    public void onTitleInnerTextPressed() {

    }

    /**
     * Receives the reply to both setAnswerAmdInfo variants sent from the save dialog.
     */
    Api.ApiHandler<ApiResponse> apiHandler = new Api.ApiHandler<ApiResponse>() {
        @Override
        public void onApiSuccess(ApiResponse apiResponse) {
            // Result code 2003 keeps the screen open and shows the server's message in a dialog;
            // any other code takes the saved path below.
            if(apiResponse.getResultCode().equals("2003")){
                showEmojiMessage(apiResponse.getMessage());
            }else{
               GetAnswerListResult resultData = (GetAnswerListResult) apiResponse.getData();
                if(resultData != null){
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("modify_replydata",resultData);
                    // The answer number from the response becomes the result code, and the updated
                    // answer travels under modify_replydata; without data the result code is -1.
                    // In both cases onBackPressed then closes the screen with that result.
                    CommentModifyActivity.this.setResult(resultData.getAnswerNo(),resultIntent);
                }else{
                    CommentModifyActivity.this.setResult(-1);
                }
                CommentModifyActivity.this.onBackPressed();
            }
        }

        @Override
        public boolean onApiError(Exception exception) {
            exception.printStackTrace();
            return true;
        }
    };

    @Override
    public void onTitleBackPressed() {
        onBackPressed();
    }

    @Override
    public void onTitleEndTextPressed() {
        // Save flow: a confirmation dialog whose confirm button sends the edit; the cancel handler
        // itself does nothing.
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.modify_save_question))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty text is never sent; the click returns without calling the API.
                        if (TextUtils.isEmpty(etComment.getText().toString())){
                            return;
                        }
                        try {
                            // replyIndex stays null unless the editor reports a non-empty mention
                            // string, and the member number array is built only in that case;
                            // otherwise both go to the API as null.
                            final String replyIndex = etComment.getMentionReplyString() != null && !"".equals(etComment.getMentionReplyString()) ? etComment.getMentionReplyString() : null;
                            int[] memberList = null;
                            if (replyIndex != null) {
                                // One slot per registered member, filled in iteration order; for
                                // example, three members give an array of length 3 filled at
                                // indexes 0, 1 and 2.
                                memberList = new int[etComment.getMemberInfo().size()];
                                AtomicInteger i = new AtomicInteger();
                                for (HashMemberInfo memberInfo : etComment.getMemberInfo()) {
                                    memberList[i.getAndAdd(1)] = memberInfo.getMemNo();
                                }
                            }
                            // Integer.parseInt throws on a null or non-numeric id; the catch below
                            // logs it and no request is sent.
                            if(isArticle){
                                AnswerApi.getInstance(CommentModifyActivity.this).setAnswerAmdInfo_public(Integer.parseInt(articleNo),answerNo,etComment.getText().toString(), memberList, replyIndex,apiHandler);
                            }else{
                                AnswerApi.getInstance(CommentModifyActivity.this).setAnswerAmdInfo(Integer.parseInt(sntncNo),answerNo,etComment.getText().toString(), memberList, replyIndex,apiHandler);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "reply process error ", e);
                        }
                    }
                })
                .show();
    }

    /**
     * Wires the mention flow. Picking a suggestion inserts the nickname and registers the member,
     * and the editor's hash callbacks query the server for candidates. Removals and cancels update
     * or hide the suggestion list.
     */
    private void setHashEditText() {
        mHashUserAdapter = new MentionAdapter(getBaseContext());
        rvHashUser.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rvHashUser.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvHashUser.setAdapter(mHashUserAdapter);
        mHashUserAdapter.setMentionListener(new MentionAdapter.MentionAdapterListener() {
            @Override
            public void onItemClick(HashMemberInfo hashMemberInfo) {
                // Inserts the chosen nickname and records the member, so its number is later
                // included in the member array sent on save.
                etComment.setHashText(hashMemberInfo.getNickname());
                etComment.addMenberInfo(hashMemberInfo);
            }
        });
        etComment.setHashListener(new MentionEditText.ReplyHashListener() {
            @Override
            public void onRemovedString(String removedText) {
                Log.d(TAG, "string removed");
                // Lets the adapter drop the removed text from its selected list.
                mHashUserAdapter.removeSelectList(removedText);
            }

            // Looks up candidates matching searchText; the article branch passes 0 as the first id
            // and the article number as the second, and the sentence branch does the reverse.
            @Override
            public void onHash(String searchText) {
                Log.d(TAG, "hash processing " + searchText);
                // A failure to parse the id is swallowed here, which leaves the suggestion list as
                // it was.
                try {
                    if(isArticle){
                        CommonApi.getInstance(CommentModifyActivity.this).getAnswerCallList(0,Integer.parseInt(articleNo),searchText, new Api.ApiHandler<List<HashMemberInfo>>() {
                            @Override
                            public void onApiSuccess(List<HashMemberInfo> hashUserInfoList) {
                                // Candidates whose nickname matches an already registered member
                                // are skipped, and the rest are added to the adapter's current
                                // entries, since this path does not reset the list first. A null
                                // or empty reply clears and hides the list.
                                if (hashUserInfoList != null && hashUserInfoList.size() > 0) {
                                    for (HashMemberInfo hInfo : hashUserInfoList) {
                                        boolean add = true;
                                        for (HashMemberInfo info : etComment.getMemberInfo()) {
                                            if (info.getNickname().equals(hInfo.getNickname())) {
                                                add = false;
                                            }
                                        }
                                        if (add) {
                                            mHashUserAdapter.addUserList(hInfo);
                                        }
                                    }
                                    rvHashUser.setVisibility(View.VISIBLE);
                                    mHashUserAdapter.notifyDataSetChanged();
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
                    }else{
                        CommonApi.getInstance(CommentModifyActivity.this).getAnswerCallList(Integer.parseInt(sntncNo), 0, searchText, new Api.ApiHandler<List<HashMemberInfo>>() {
                            @Override
                            public void onApiSuccess(List<HashMemberInfo> hashUserInfoList) {
                                // Same nickname filtering and show-or-clear handling as the
                                // article branch above.
                                if (hashUserInfoList != null && hashUserInfoList.size() > 0) {
                                    for (HashMemberInfo hInfo : hashUserInfoList) {
                                        boolean add = true;
                                        for (HashMemberInfo info : etComment.getMemberInfo()) {
                                            if (info.getNickname().equals(hInfo.getNickname())) {
                                                add = false;
                                            }
                                        }
                                        if (add) {
                                            mHashUserAdapter.addUserList(hInfo);
                                        }
                                    }
                                    rvHashUser.setVisibility(View.VISIBLE);
                                    mHashUserAdapter.notifyDataSetChanged();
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
                } catch (Exception e) {
                }
            }

            // Fetches candidates with an empty search text; unlike onHash, it clears the adapter
            // before adding, and a null or empty reply leaves both the list and its visibility
            // unchanged.
            @Override
            public void onHashStart() {
                try {
                    if(isArticle){
                        CommonApi.getInstance(CommentModifyActivity.this).getAnswerCallList(0,Integer.parseInt(articleNo),"", new Api.ApiHandler<List<HashMemberInfo>>() {
                            @Override
                            public void onApiSuccess(List<HashMemberInfo> hashUserInfoList) {
                                if (hashUserInfoList != null && hashUserInfoList.size() > 0) {
                                    mHashUserAdapter.resetList();
                                    for (HashMemberInfo hInfo : hashUserInfoList) {
                                        boolean add = true;
                                        for (HashMemberInfo info : etComment.getMemberInfo()) {
                                            if (info.getNickname().equals(hInfo.getNickname())) {
                                                add = false;
                                            }
                                        }
                                        if (add) {
                                            mHashUserAdapter.addUserList(hInfo);
                                        }
                                    }
                                    rvHashUser.setVisibility(View.VISIBLE);
                                    mHashUserAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public boolean onApiError(Exception exception) {
                                return false;
                            }
                        });
                    }else{
                        CommonApi.getInstance(CommentModifyActivity.this).getAnswerCallList(Integer.parseInt(sntncNo), 0, "", new Api.ApiHandler<List<HashMemberInfo>>() {
                            @Override
                            public void onApiSuccess(List<HashMemberInfo> hashUserInfoList) {
                                if (hashUserInfoList != null && hashUserInfoList.size() > 0) {
                                    mHashUserAdapter.resetList();
                                    for (HashMemberInfo hInfo : hashUserInfoList) {
                                        boolean add = true;
                                        for (HashMemberInfo info : etComment.getMemberInfo()) {
                                            if (info.getNickname().equals(hInfo.getNickname())) {
                                                add = false;
                                            }
                                        }
                                        if (add) {
                                            mHashUserAdapter.addUserList(hInfo);
                                        }
                                    }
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
                } catch (Exception e) {
                }
            }

            @Override
            public void onHashCancel() {
                // Hides the suggestion list without clearing its entries.
                rvHashUser.setVisibility(View.GONE);
            }
        });
        // Registers the members found in answerText markup. This runs before onCreate sets any
        // text, and onCreate may add members from answerCn on top of these.
        if (!StringUtils.isEmpty(answerText)) {
            for (HashMemberInfo info : TextViewUtil.getMarkupUserInfo(answerText)) {
                etComment.addMenberInfo(info);
            }
        }
    }

    private void showEmojiMessage(String msg){
        // No dialog is shown for an activity that is already finishing.
        if (isFinishing()) return;

        // The dialog cannot be cancelled, so only OK closes it; OK has no listener, so the user
        // stays on the edit screen to change the text.
        new XCommonDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
