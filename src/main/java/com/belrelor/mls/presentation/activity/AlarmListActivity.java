/*
 * Shows the user's push message inbox. onCreate wires the title bar and a RecyclerView, then
 * requestData fetches messages through the TMS SDK, turns each JSON entry into a PmsMessage and
 * hands the list to CustomAdapter on the UI thread. Tapping a row opens its app link. If that
 * message is unread, setRead reports it to the server and swaps the updated message back into the
 * adapter so its background changes. The adapter shows one placeholder row while its list is
 * empty, and opening the screen also broadcasts a zero app-icon badge count.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.PmsMessage;
import com.belrelor.mls.domain.entity.response.PmsMessageResponse;
import com.belrelor.mls.presentation.component.CommonDividerItemDecoration;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.TimeUtil;
import com.belrelor.mls.util.UrlInterceptorUtil;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.NewMsg;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.common.util.TMSUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmListActivity extends SuperActivity {
    private static final String TAG = AlarmListActivity.class.getSimpleName();

    /**
     * Created in onCreate before requestData runs, because the network callbacks in requestData
     * and setRead both call into it.
     */
    private CustomAdapter mCustomAdapter;
    private RecyclerView recyclerView;

    /**
     * Base context taken in onCreate; used for the SDK requests and for the server error toast.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_main);

        mContext = getBaseContext();

        CommonTitlebar commonTitlebar = findViewById(R.id.commonToolbar);
        commonTitlebar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleInnerBtnPressed() {

            }

            @Override
            public void onTitleEndBtnPressed() {
            }

            @Override
            public void onTitleBackPressed() {
                // The title bar's back arrow behaves like the system back key.
                onBackPressed();
            }
        });


        mCustomAdapter = new CustomAdapter(this);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AlarmListActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);

        CommonDividerItemDecoration dividerItemDecoration = new CommonDividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.shape_divider_basic_line_1)).setExistLastDivider(true);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(mCustomAdapter);

        requestData();

        initAppBadgeCount();
    }

    /**
     * The backing list starts empty, so until data arrives getItemCount reports 1 and
     * getItemViewType reports TYPE_NO_DATA, which gives a single placeholder row.
     */
    public class CustomAdapter extends RecyclerView.Adapter {
        private final int TYPE_NO_DATA     = 0;
        private final int TYPE_ALARM         = 1;

        private Context context;

        private List<PmsMessage> pushList = new ArrayList<>();

        public CustomAdapter(Context context){
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The placeholder is inflated without a parent, so it has no layout params yet;
            // onBindViewHolder gives it MATCH_PARENT on both axes so it fills the list.
            if (i == TYPE_NO_DATA) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.alarm_not_found, null);
                return new NoDataViewHolder(v);
            }
            else {
                // Message rows are inflated against the parent with attachToRoot false, so the XML
                // layout params are kept and RecyclerView attaches the view itself.
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.alarm_item, viewGroup, false);
                return new AlarmViewHolder(v);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof NoDataViewHolder) {
                NoDataViewHolder viewHolder1 = (NoDataViewHolder) viewHolder;
                viewHolder1.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

            } else {
                if (viewHolder instanceof AlarmViewHolder) {
                    final AlarmViewHolder viewHolder1 = (AlarmViewHolder) viewHolder;

                    // Position indexes pushList directly; this branch is reached only when the
                    // list is non-empty, since that is the only case that produces TYPE_ALARM
                    // holders.
                    PmsMessage push = pushList.get(position);
                    // Only a readYn of exactly "Y" picks the read background; any other value,
                    // including one stored for a missing field, shows the unread background.
                    if ("Y".equals(push.getReadYn())) { // 읽음
                        viewHolder1.background.setBackgroundResource(R.drawable.selector_list_item_bg);
                    }
                    else { // 안읽음
                        viewHolder1.background.setBackgroundResource(R.drawable.selector_list_item_not_read_bg);
                    }
                    viewHolder1.tv_title.setText(push.getPushTitle());
                    viewHolder1.tv_desc.setText(push.getPushMsg());

                    try {
                        // regDate is expected as a 14-digit yyyyMMddHHmmss string and is shown
                        // again as yyyy.MM.dd HH:mm; a missing or unparsable value throws, and the
                        // fixed fallback text is shown instead.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        Date date = sdf.parse(push.getRegDate());
                        viewHolder1.tv_timestamp.setText(TimeUtil.convert("yyyy.MM.dd HH:mm", date));
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewHolder1.tv_timestamp.setText("시간 정보 없음");
                    }

                    // The message is stored as the view's tag, so the click handler reads whatever
                    // item the recycled view is currently bound to.
                    viewHolder1.itemView.setTag(push);
                    viewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PmsMessage push = (PmsMessage) view.getTag();
                            String appLink = push.getAppLink();
                            UrlInterceptorUtil.checkNativeScheme(context, appLink);
                            if (!"Y".equals(push.getReadYn())) {
                                // getAdapterPosition is read at click time, so the index matches
                                // the row's current place in the list rather than the one it had
                                // at bind time; only unread messages trigger a server call.
                                setRead(viewHolder1.getAdapterPosition(), push);
                            }
                        }
                    });
                }
            }
        }

        public void removeItem(int position) {
            pushList.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Keeps the caller's list object itself as the backing list, without copying it, and
         * redraws every row.
         */
        public void setData(List<PmsMessage> pushList) {
            this.pushList = pushList;

            notifyDataSetChanged();
        }

        /**
         * Replaces one element in place; setRead uses it after the read request answers.
         */
        public void setData(int position, PmsMessage push) {
            pushList.set(position, push);

            notifyDataSetChanged();
        }

        /**
         * The type depends only on whether the list is empty, not on position: a non-empty list
         * makes every row TYPE_ALARM.
         */
        @Override
        public int getItemViewType(int position) {
            if (pushList != null && pushList.size() > 0) {
                return TYPE_ALARM;
            }

            else {
                return TYPE_NO_DATA;
            }
        }

        public class AlarmViewHolder extends RecyclerView.ViewHolder {
            private View background;
            private TextView tv_title;
            private TextView tv_desc;
            private TextView tv_timestamp;

            public AlarmViewHolder(View itemView) {
                super(itemView);

                background = itemView.findViewById(R.id.background);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_desc = itemView.findViewById(R.id.tv_desc);
                tv_timestamp = itemView.findViewById(R.id.tv_timestamp);
            }
        }

        public class NoDataViewHolder extends RecyclerView.ViewHolder {
            public NoDataViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Never below 1. For example, 3 messages give 3 rows, while 0 messages or a null list give
         * the single placeholder row.
         */
        @Override
        public int getItemCount() {
            if (pushList != null && pushList.size() > 0) {
                return pushList.size();
            }
            else {
                return 1;
            }
        }
    }

    /**
     * Shows the loading dialog with no cancel handler, then asks the SDK for messages; the five
     * string arguments are passed as they stand.
     */
    private void requestData() {
        showLoadingDialog(null);
        NewMsg newMsg = new NewMsg(mContext);
        newMsg.request("P", "-1", "-1", "1", "1500", new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                try {
                    // A response without a msgs array throws JSONException and lands in the catch,
                    // which hides the dialog and shows the server error toast.
                    JSONArray jsonArray = response.getJSONArray("msgs");
                    PmsMessageResponse newInappMessageResponse = new PmsMessageResponse();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PmsMessage pushMessage = new PmsMessage();
                        JSONObject message = jsonArray.getJSONObject(i);
                        // Each field is copied only when it is present and not JSON null;
                        // otherwise an empty string is stored, so later string checks on these
                        // values need no null test.
                        pushMessage.setMsgId(!message.isNull("msgId") ? message.getString("msgId") : "");
                        pushMessage.setUserMsgId(!message.isNull("userMsgId") ? message.getString("userMsgId") : "");
                        pushMessage.setMsgGrpNm(!message.isNull("msgGrpNm") ? message.getString("msgGrpNm") : "");
                        pushMessage.setAppLink(!message.isNull("appLink") ? message.getString("appLink") : "");
                        pushMessage.setPushTitle(!message.isNull("pushTitle") ? message.getString("pushTitle") : "");
                        pushMessage.setPushMsg(!message.isNull("pushMsg") ? message.getString("pushMsg") : "");
                        pushMessage.setMsgText(!message.isNull("msgText") ? message.getString("msgText") : "");
                        pushMessage.setPushImg(!message.isNull("pushImg") ? message.getString("pushImg") : "");
                        pushMessage.setMap1(!message.isNull("map1") ? message.getString("map1") : "");
                        pushMessage.setMap2(!message.isNull("map2") ? message.getString("map2") : "");
                        pushMessage.setMap3(!message.isNull("map3") ? message.getString("map3") : "");
                        pushMessage.setMsgType(!message.isNull("msgType") ? message.getString("msgType") : "");
                        pushMessage.setReadYn(!message.isNull("readYn") ? message.getString("readYn") : "");
                        pushMessage.setExpireDate(!message.isNull("expireDate") ? message.getString("expireDate") : "");
                        pushMessage.setRegDate(!message.isNull("regDate") ? message.getString("regDate") : "");
                        pushMessage.setMsgGrpCd(!message.isNull("msgGrpCd") ? message.getString("msgGrpCd") : "");
                        newInappMessageResponse.getData().addMessage(pushMessage);
                    }

                    // Adapter updates are posted to the UI thread because RecyclerView changes
                    // must happen on the main thread, and this callback is not assumed to run
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCustomAdapter.setData(newInappMessageResponse.getData().getMessageList());
                            mCustomAdapter.notifyDataSetChanged();
                            hideLoadingDialog();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getItemCount never returns less than 1, so this refresh runs whenever the adapter
        // exists.
        if(null != mCustomAdapter && mCustomAdapter.getItemCount() > 0) {
            mCustomAdapter.notifyDataSetChanged();
        }
        // Reports this screen to Adobe Analytics and resumes lifecycle collection; onPause pauses
        // collection again, so the two calls stay paired across the activity's visible period.
        Analytics.trackState(AnalyticsState.more_noti.value(), null);
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    /**
     * Sends a one-element array holding the read parameter built from the message id. When the
     * callback arrives, the local message is marked "Y" and written back at its position, which
     * switches its row to the read background.
     */
    private void setRead(final int position, final PmsMessage push) {
        JSONArray msgIdsArray = new JSONArray();
        msgIdsArray.put(TMSUtil.getReadParam(String.valueOf(push.getMsgId())));
        new ReadMsg(mContext).request(msgIdsArray, new APIManager.APICallback() {
            @Override
            public void response(String code, org.json.JSONObject response) {
                push.setReadYn("Y");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomAdapter.setData(position, push);
                        mCustomAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Broadcasts a badge count of 0 with the app package and the SplashActivity class as the
     * target. This runs on every onCreate of this screen.
     */
    private void initAppBadgeCount() {
        // 앱 아이콘 뱃지 숫자를 0으로 초기화
        Intent i = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        i.putExtra("badge_count", 0);
        i.putExtra("badge_count_package_name", "com.belrelor.mls");
        i.putExtra("badge_count_class_name", "com.belrelor.mls.presentation.activity.SplashActivity");
        sendBroadcast(i);
    }
}
