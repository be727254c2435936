/*
 * Lets the user write a reply that starts with a colored "@nickname " mention and sends it through
 * AnswerApi. onCreate finds the views and attaches the toolbar and text listeners. It then reads
 * the target numbers and nickname from the intent built by createIntent, and only after that puts
 * the styled prefix into the field. initIntent must run before initPrefixEditText because the text
 * watcher, already attached, compares every change with prefix. On success the activity returns
 * the added answer data and finishes.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.ApiResponse;
import com.belrelor.mls.api.impl.AnswerApi;
import com.belrelor.mls.api.model.GetAnswerListResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.CommonToolbar;
import com.belrelor.mls.presentation.component.MLEditText;

/**
 * 답글/대댓글 작성시 실행되는 activity
 * @see {@link AnswerApi}
 */
public class ReplyActivity extends SuperActivity {
    private static final String TAG = ReplyActivity.class.getSimpleName();

    public static final int REQUEST_REGISTER_REPLY = 100;

    private CommonToolbar commonToolbar;
    private MLEditText editReply;

    private AnswerApi.AnswerType answerType;
    private int sntncNo;
    private int articleNo;
    private int hgrAnswerNo;
    private int[] callMemNo;
    private String prefix;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);

        initView();
        initListener();
        initIntent();
        initPrefixEditText();
    }

    /**
     * 새로운 답글작성창을 실행할때 사용
     * @param context : context
     * @param answerType : 답글 종류
     * @param sntncNo : sntncNo
     * @param articleNo : articleNo
     * @param hgrAnswerNo : 대댓글일경우, 상위 답글 번호
     * @param callMemNo : 멤버의 memNo
     * @param prefix : 멤버의 별명
     * @return 답글작성 Activity
     */
    public static Intent createIntent(Context context, AnswerApi.AnswerType answerType, int sntncNo, int articleNo, int hgrAnswerNo, int[] callMemNo, String prefix) {
        // These extra keys must match the ones read in initIntent. The nickname travels bare, and
        // the "@" and the trailing space are added when it is read.
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("answerType", answerType);
        intent.putExtra("sntncNo", sntncNo);
        intent.putExtra("articleNo", articleNo);
        intent.putExtra("hgrAnswerNo", hgrAnswerNo);
        intent.putExtra("callMemNo", callMemNo);
        intent.putExtra("nickname", prefix);
        return intent;
    }

    private void initView() {
        commonToolbar = findViewById(R.id.commonToolbar);
        editReply = findViewById(R.id.edit_reply);
    }

    private void initIntent() {
        if(getIntent()!=null) {
            answerType = (AnswerApi.AnswerType) getIntent().getSerializableExtra("answerType");
            // Missing int extras fall back to 0, and callMemNo is null when absent.
            sntncNo = getIntent().getIntExtra("sntncNo", 0);
            articleNo = getIntent().getIntExtra("articleNo", 0);
            hgrAnswerNo = getIntent().getIntExtra("hgrAnswerNo", 0);
            callMemNo = getIntent().getIntArrayExtra("callMemNo");
            // prefix stays null when no nickname extra was sent.
            if(getIntent().hasExtra("nickname")) {
                prefix = "@" + getIntent().getStringExtra("nickname") + " ";
            }
        }
    }
    /**
     * prefix 글자 (@+닉네임+공백 형식) 포매팅
     */
    private void initPrefixEditText(){
        //prefix text 스타일 설정
        String strStyle = "<font color='#ff4852'>" + prefix + "</font>";
        // The prefix is wrapped in a font tag so it shows in the accent color, and the resulting
        // Spanned replaces the whole field.
        editReply.setText(Html.fromHtml(strStyle));
        //커서를 항상 끝으로 이동
        Selection.setSelection(editReply.getText(), editReply.getText().length());
    }

    private void initListener() {
        commonToolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        commonToolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerReply();
            }
        });
        //에딧텍스트의 내용이 바뀔때 바뀐 text가 prefix(@+닉네임+공백)으로 시작하지 않는 경우, prefix부터 다시 입력하도록 init
        editReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that breaks the prefix, such as deleting its last character, resets the
                // field to the prefix alone, so text typed after it is lost as well.
                if(!s.toString().startsWith(prefix)) {
                    initPrefixEditText();
                }
            }
        });
    }

    private void registerReply() {
        String answerTxt = editReply.getText().toString();

        // The test uses the trimmed text, so a field holding only spaces shows the toast and
        // nothing is sent.
        if(TextUtils.isEmpty(answerTxt.trim())) {
            Toast.makeText(this, "댓글 내용을 입력해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }

        // Text longer than 1000 characters, counting the prefix, returns without a message or a
        // request.
        if(answerTxt.length() > 1000) {
            return;
        }

        // For example, with prefix "@kim ", callMemNo[0] 7 and field "@kim hello", this builds "<m
        // memNo='7'>@kim</m> hello", because substring drops exactly the prefix's length.
        String htmlAnswerTxt = String.format("<m memNo='%s'>%s</m>", callMemNo[0], prefix.trim()) + " " + answerTxt.substring(prefix.length());

        // The request is sent only when member info is present, otherwise the tap does nothing.
        // The author's memNo comes from that member info.
        if(UserModel.getInstance().getUserInfo() != null && UserModel.getInstance().getUserInfo().getMemberInfo() != null) {
            int createMemNo = UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo();
            AnswerApi.getInstance(this)
                    .setAnswerInfo(answerType, answerTxt, sntncNo, createMemNo, articleNo, hgrAnswerNo, callMemNo, htmlAnswerTxt, new Api.ApiHandler<ApiResponse>() {
                        @Override
                        public void onApiSuccess(ApiResponse result) {
                            Toast.makeText(ReplyActivity.this, "답글을 입력했습니다", Toast.LENGTH_SHORT).show();
                            GetAnswerListResult addedData = (GetAnswerListResult)result.getData();
                            if(addedData!=null) {
                                Intent intent = new Intent();
                                intent.putExtra("added_replydata", addedData);
                                // The new answer's number is used as the result code, so the
                                // caller gets it instead of RESULT_OK whenever data comes back.
                                setResult(addedData.getAnswerNo(), intent);
                            } else {
                                setResult(RESULT_OK);
                            }

                            finish();
                        }

                        @Override
                        public boolean onApiError(Exception e) {
                            return false;
                        }
                    });
        }
    }
}
