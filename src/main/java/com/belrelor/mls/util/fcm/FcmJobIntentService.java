/*
 * Does the same work as FcmIntentService, but under JobIntentService, which
 * FcmNotificationReceiver uses on API 26 and above. It acknowledges the push as read and pulls the
 * link under "l" from the message data. It then opens SplashActivity in a fresh task, carrying
 * that link as callUrl.
 */
package com.belrelor.mls.util.fcm;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.belrelor.mls.presentation.activity.SplashActivity;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class FcmJobIntentService extends JobIntentService {
    /**
     * Unique job ID for this service.
     */
    static final int JOB_ID = 121359;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        // Every enqueue for this class uses the same fixed job ID, and that ID differs from the
        // 142857 used by GcmIntentService.
        enqueueWork(context, FcmJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        PushMsg msg = new PushMsg(intent.getExtras());
        if (msg.data != null) {
            try {
                JSONArray ackList = new JSONArray();
                ackList.put(TMSUtil.getReadParam(msg.msgId + ""));

                ReadMsg readMsg = new ReadMsg(getBaseContext());
                readMsg.request(ackList, new APIManager.APICallback() {
                    @Override
                    public void response(String code, JSONObject response) {

                    }
                });
                String callUrl = new JSONObject(msg.data).get("l").toString();

                //로그인 통과여부를 확인 해야할 수도..
                Intent i = new Intent(this, SplashActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK is also
                // required to start an activity from a service context.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//기존 스택을 delete한다.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // MAIN plus LAUNCHER makes the start look like a launch from the home screen, so
                // SplashActivity runs its normal entry path with callUrl attached.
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
