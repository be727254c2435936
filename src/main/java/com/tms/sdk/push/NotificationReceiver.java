/*
 * Receives notification broadcasts and records their context and intent. When the target component
 * is the SDK's configured receiver class, it stops the animated or slide notification service
 * chosen by the "com.tms.sdk.push" extra. After super.onReceive has run, subclasses can read the
 * PushMsg, pull an app link from the message's JSON data, or report the message as read through
 * ReadMsg. Each of these returns early, with null or nothing, if no context or intent has been
 * stored yet.
 */
package com.tms.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 알림 수신동작을 처리할 수 있습니다.
 */
public class NotificationReceiver extends BroadcastReceiver implements ITMSConsts {
        
    private Context      context; 
    private Intent       intent;
    
    public NotificationReceiver() {
    }
    
    /**
     * Parses PushMsg.data as JSON and returns its "l" string, so data {"l":"x"} gives "x". Empty
     * data, a missing "l" key (getString throws) or an empty value each give null.
     */
    public String getAppLink() {
        if(context == null || intent == null) {
            CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
            return null;
        }
        String appLinkURL = null;

        PushMsg mPushMsg = new PushMsg(intent.getExtras());
        String data = mPushMsg.data;
        if(TextUtils.isEmpty(data)){
            CLog.e("[NotificationReceiver] getPushMsg() onParsed error");
            return null;
        }
        try {
            JSONObject jsonData = new JSONObject(data);
            String l = jsonData.getString("l");
            if(!TextUtils.isEmpty(l)){
                appLinkURL=l;
            }else{
                CLog.i("[NotificationReceiver] getPushMsg() appLinkUrl is empty");
                return null;
            }
        } catch (JSONException e) {
            CLog.e("[NotificationReceiver] getPushMsg() onParsed error");
            return null;
        }
        return appLinkURL;
    }

    /**
     * Builds a new PushMsg from the stored extras on every call.
     */
    public PushMsg getPushMsg() {
        if(context == null || intent == null) {
            CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
            return null;

        }
        
        return new PushMsg(intent.getExtras());
    }

    @Override
    public void onReceive(Context context, Intent intent) {        
        // These are stored before any check, so the getters still work for a broadcast whose
        // action is empty.
        this.context = context;
        this.intent = intent;
        
        StringBuilder sb = new StringBuilder();        
                
        String action = intent.getAction();
        if(TextUtils.isEmpty(action)) {
            sb.append("intent action is null");
            CLog.i(sb.toString());
            return;
        }
          
        sb.append("[NotificationReceiver] onReceive()");
        sb.append(" action=" + action);
                
        String TMS = TMSUtil.getNotificationReceiverClassName(context);
        String className = intent.getComponent().getClassName();
                
        // Only broadcasts addressed to the SDK's own receiver class stop a service: key "A" stops
        // the animated service, "S" the slide service, and other keys are only logged.
        if(TMS.equals(className)) {
            String notificationKey = intent.getStringExtra("com.tms.sdk.push");
            if(!TextUtils.isEmpty(notificationKey)) {
                sb.append(" notificationKey=" + notificationKey);
                
                Intent stopIntent = null;
                if("A".equals(notificationKey)) {
                    stopIntent = new Intent(context, NotificationAnimatedService.class);
                    context.stopService(stopIntent); 
                } else if("S".equals(notificationKey)) { 
                    stopIntent = new Intent(context, NotificationSlideService.class);
                    context.stopService(stopIntent);
                }
            }
        }
        
        CLog.i(sb.toString());
    }

    /**
     * Sends the read report for the msgId in the stored extras through ReadMsg with an APIManager
     * callback. A null callback is only logged and the request still goes out, while an empty
     * msgId skips the request.
     */
    public void requestReadMsg(final APIManager.APICallback callback) {
        if(context == null || intent == null)  {
            CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
            return;
        }

        if (callback == null) {
            CLog.i("[NotificationReceiver] requestReadMsg() callback is null");
        }

        PushMsg pushMsg = new PushMsg(intent.getExtras());
        String msgId = pushMsg.msgId;

        if (TextUtils.isEmpty(msgId)) {
            CLog.i("[NotificationReceiver] requestReadMsg() msgId is null");
            return;
        }

        ReadMsg readMsg = new ReadMsg(context);
        readMsg.request(msgId, callback);
    }

    /**
     * Same flow as the other overload, but it passes a ReadMsg.Callback instead.
     */
    public void requestReadMsg(final ReadMsg.Callback callback) {
        if(context == null || intent == null)  {
            CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
            return;
        }

        if(callback == null) {
            CLog.i("[NotificationReceiver] requestReadMsg() callback is null");
        }
        
        PushMsg pushMsg = new PushMsg(intent.getExtras());
        String msgId =  pushMsg.msgId;
        
        if(TextUtils.isEmpty(msgId)) {
            CLog.i("[NotificationReceiver] requestReadMsg() msgId is null");
            return;
        }
                
        ReadMsg readMsg = new ReadMsg(context);
        readMsg.request(msgId, callback);
    }
}
