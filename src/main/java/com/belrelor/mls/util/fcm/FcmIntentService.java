/*
 * Handles a push below API 26 on a background worker thread. It builds a PushMsg from the intent
 * extras, sends a read acknowledgement for the message id, and takes the link stored under key "l"
 * in the message data. It then relaunches the app through SplashActivity in a fresh task, passing
 * that link as the callUrl extra.
 */
package com.belrelor.mls.util.fcm;

import android.app.IntentService;
import android.content.Intent;

import com.belrelor.mls.domain.constant.CommonConstant;
import com.belrelor.mls.presentation.activity.SplashActivity;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class FcmIntentService extends IntentService  implements CommonConstant  {
    public FcmIntentService() {
        // The string given to IntentService only names its worker thread.
        super("YOUR_FCM_SENDER_ID");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PushMsg msg = new PushMsg(intent.getExtras());
        if (msg.data != null) {
            try {
                JSONArray ackList = new JSONArray();
                // The read request takes a JSON array; here it holds one entry, built from the
                // message id converted to a string.
                ackList.put(TMSUtil.getReadParam(msg.msgId + ""));

                ReadMsg readMsg = new ReadMsg(getBaseContext());
                readMsg.request(ackList, new APIManager.APICallback() {
                    @Override
                    public void response(String code, JSONObject response) {

                    }
                });
                    // If data is not JSON or has no "l" key, the exception goes to the catch
                    // below: the read acknowledgement has already gone out, but no activity
                    // starts.
                    String callUrl = new JSONObject(msg.data).get("l").toString();

                    //로그인 통과여부를 확인 해야할 수도..
                    Intent i = new Intent(this, SplashActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//기존 스택을 delete한다.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i.setAction(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_LAUNCHER);
                    i.putExtra("callUrl", callUrl);
                    startActivity(i);
                } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
