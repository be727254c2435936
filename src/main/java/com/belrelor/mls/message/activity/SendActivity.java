/*
 * Composes a message to one recipient and posts it to the server. The recipient comes either from
 * the "userModel" extra, which locks the choice, or from SearchUserActivity through
 * onActivityResult. The send button is enabled only while a recipient is set and the text is
 * non-empty. Sending shows a loading dialog and sets mIsSending so repeated taps make no second
 * request; on a 200 response the activity posts SendedRefreshListEvent, which brings
 * MessageActivity's sent tab forward, and finishes. onResume and onPause resume and pause
 * analytics lifecycle collection.
 */
package com.belrelor.mls.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.gson.Gson;
import com.belrelor.mls.R;
import com.belrelor.mls.message.App;
import com.belrelor.mls.message.event.SendedRefreshListEvent;
import com.belrelor.mls.message.http.XRestClient;
import com.belrelor.mls.message.model.SearchUserModel;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.preference.PreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SendActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult to tell the search result from other results.
     */
    private final int REQUEST_CODE_SEARCH_USER = 128;
    /**
     * Recipient of the message; null when none is chosen or after the remove button is tapped.
     */
    private SearchUserModel searchUserModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH_USER && resultCode == RESULT_OK) {
            // Read under the same "model" key that SearchUserActivity uses when setting its
            // result.
            SearchUserModel result = (SearchUserModel)data.getSerializableExtra("model");
            if (result != null) {
                searchUserModel = result;
                ((TextView)findViewById(R.id.selectUserLabel)).setText(searchUserModel.getNickname());

                // Uses trimmed text, so whitespace-only input keeps the button disabled here.
                findViewById(R.id.sendMessageButton).setEnabled(searchUserModel != null && ((EditText)findViewById(R.id.inputMessage)).getText().toString().trim().length() > 0);

                findViewById(R.id.btnTargetRemove).setVisibility(View.VISIBLE);

                // intrcpYn이 Y이면 메시지 입력을 막는다
                if (searchUserModel.getIntrcpYn() != null && searchUserModel.getIntrcpYn().equals("Y")) {
                    findViewById(R.id.inputMessage).setEnabled(false);
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_send, 1);

        findViewById(R.id.selectUserLabel).setOnClickListener(this);
        findViewById(R.id.btnTargetRemove).setOnClickListener(this);
        findViewById(R.id.sendMessageButton).setOnClickListener(this);

        setTitleLabel("쪽지 보내기");

        // A recipient passed in by the caller is fixed: the label stops opening the search and the
        // remove button is hidden.
        if (getIntent().hasExtra("userModel")) {
            searchUserModel = (SearchUserModel)getIntent().getSerializableExtra("userModel");

            ((TextView)findViewById(R.id.selectUserLabel)).setText(searchUserModel.getNickname());

            findViewById(R.id.selectUserLabel).setClickable(false);

            findViewById(R.id.btnTargetRemove).setVisibility(View.GONE);

            // intrcpYn이 Y이면 메시지 입력을 막는다
            if (searchUserModel.getIntrcpYn() != null && searchUserModel.getIntrcpYn().equals("Y")) {
                findViewById(R.id.inputMessage).setEnabled(false);
            }

        }

        // Starts disabled because the message box is empty, even when a recipient was passed in.
        findViewById(R.id.sendMessageButton).setEnabled(false);

        ((EditText)findViewById(R.id.inputMessage)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();

                // Untrimmed length here, so spaces enable the button; the click handler trims and
                // rejects them.
                findViewById(R.id.sendMessageButton).setEnabled(searchUserModel != null && str.length() > 0);

                ((TextView)findViewById(R.id.inputCountLabel)).setText(str.length() + "/100");
            }
        });
    }

    /**
     * Blocks a second request while one is pending; set when a send starts and cleared on a failed
     * or throwing request.
     */
    private boolean mIsSending = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsSending = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's state and resumes lifecycle collection, which onPause pauses
        // again.
        Analytics.trackState(AnalyticsState.friend_story_msg.value(), null);
        Config.collectLifecycleData(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }


    private void requestSendMessageApi(String txtMsg) {
        try {
            // Set before the dialog and request so further taps are ignored in onClick.
            mIsSending = true;

            showLoadingDialog(null);

            Map<String, Object> params = new HashMap<>();
            params.put("mssageCn", txtMsg);
            // The recipient number comes from the selected model; onClick calls this only when
            // searchUserModel is set.
            params.put("receiverMemNo", searchUserModel.getMemNo());

            Gson gson = new Gson();
            String body = gson.toJson(params);

            XRestClient client = new XRestClient("POST", "https://api.example//set-note-write", body, new XRestClient.XRestClientListener() {
                @Override
                public void onResponse(int resCode, String result) {
                    // The dialog is dismissed on every response, whatever the status.
                    hideLoadingDialog();
                    if (resCode == 200) {
                        Toast.makeText(SendActivity.this, "쪽지를 보냈습니다.", Toast.LENGTH_SHORT).show();
                        // Tells MessageActivity to switch to the sent list before this screen
                        // closes.
                        EventBus.getDefault().post(new SendedRefreshListEvent());
                        finish();
                    } else {
                        // Any non-200 status allows another attempt; no message is shown.
                        mIsSending = false;
                    }
                }
            });
            client.addHeader("Content-Type", "application/json");
            client.addHeader("apiToken", App.getInstance().getToken());
            client.addHeader("osType", "A");
            client.addHeader("appVersion", PreferenceUtil.getNowAppVer());
            client.request();
        } catch (Exception e) {
            // If building or starting the request throws, the dialog is hidden and sending is
            // allowed again.
            e.printStackTrace();
            hideLoadingDialog();
            mIsSending = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTargetRemove: {
                // Clearing the recipient also disables send and hides the remove button until a
                // new one is chosen.
                searchUserModel = null;
                ((TextView)findViewById(R.id.selectUserLabel)).setText("");
                findViewById(R.id.sendMessageButton).setEnabled(searchUserModel != null && ((EditText)findViewById(R.id.inputMessage)).getText().toString().trim().length() > 0);
                findViewById(R.id.btnTargetRemove).setVisibility(View.GONE);
                break;
            }
            case R.id.selectUserLabel: {
                // Opens the recipient search; the choice comes back through onActivityResult.
                Intent intent = new Intent(SendActivity.this, SearchUserActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_USER);
                break;
            }
            case R.id.sendMessageButton: {
                // Trimmed before the checks and before sending, so leading and trailing spaces are
                // not sent.
                String txtMsg = ((EditText)findViewById(R.id.inputMessage)).getText().toString().trim();

                if (txtMsg.length() == 0 || txtMsg == null) {
                    Toast.makeText(this, "내용을 입력해주세요.", Toast.LENGTH_SHORT).show();
                } else if (searchUserModel == null) {
                    Toast.makeText(this, "받는 사람을 선택해주세요.", Toast.LENGTH_SHORT).show();
                } else {
                    // Taps while a send is pending are ignored.
                    if (mIsSending == false) {
                        requestSendMessageApi(txtMsg);
                    }
                }
                break;
            }
        }
    }

}
