/*
 * Shows the received messages in a list that loads 20 rows at a time from the received-list API.
 * onCreateView registers with EventBus, builds the list and adapter, and requests the first page.
 * The scroll listener asks for the next page when the last row comes into view, unless a request
 * is already running or paging has ended. A ReceivedRefreshListEvent empties the adapter and
 * reloads from the first row. Tapping a row marks it read and opens DetailActivity.
 */
package com.belrelor.mls.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.R;
import com.belrelor.mls.message.App;
import com.belrelor.mls.message.activity.DetailActivity;
import com.belrelor.mls.message.adapter.ReceivedAdapter;
import com.belrelor.mls.message.event.ReceivedRefreshListEvent;
import com.belrelor.mls.message.http.ApiUrl;
import com.belrelor.mls.message.http.XRestClient;
import com.belrelor.mls.message.http.model.ResultModel;
import com.belrelor.mls.message.manager.AppLogManager;
import com.belrelor.mls.message.model.MessageListResultModel;
import com.belrelor.mls.message.model.MessageModel;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.preference.PreferenceUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceivedMessageFragment extends BaseFragment {

  private ListView listView;
  private ReceivedAdapter adapter;

  /**
   * Set to true once a page returns fewer than 20 rows, after which scrolling asks for no more
   * pages; nothing here sets it back to false.
   */
  private boolean endListing;
  /**
   * True from the start of a request until its callback finishes or setting it up throws, so the
   * scroll listener cannot start a second request for the same rows.
   */
  private boolean apiRequesting;

  /**
   * 쪽지 리스트 갱신하기 위한 메소드
   */
  public void onEventMainThread(ReceivedRefreshListEvent event) {
    // 이벤트 왔을때 처리
    adapter.clear();
    // The adapter is cleared first so that startRow, taken from adapter.getCount(), is 0 and the
    // list reloads from its first row.
    requestReceivedListApi();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View      view = inflater.inflate(R.layout.ms_fragment_receive, null);

    // Registered here and unregistered in onDestroyView, so refresh events reach the fragment only
    // while its view exists.
    EventBus.getDefault().register(this);

    listView = view.findViewById(R.id.listView);
    listView.setEmptyView(view.findViewById(R.id.emptyView));

    adapter = new ReceivedAdapter(getActivity());
    listView.setAdapter(adapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 읽음 처리
        ((MessageModel) adapter.getItem(position)).setNewYn("N");

        MessageModel model = (MessageModel) adapter.getItem(position);

        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("viewType", 1);
        // The key "mssageNo" must match what DetailActivity reads; viewType 1 marks a received
        // message, while the sent list passes 2.
        intent.putExtra("mssageNo", model.getMssageNo());

        startActivity(intent);
        // Posting the refresh runs it after this click handler returns, so the row is redrawn with
        // its "N" flag.
        listView.post(new Runnable() {
          @Override
          public void run() {
            // 리스트 갱신(읽음 처리 표시)
            adapter.notifyDataSetChanged();
          }
        });
      }
    });

    // 여기서 페이징 처리 약식으로 한다
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!endListing) {
          // Requiring a non-empty adapter stops scroll callbacks on an empty list from fetching;
          // the first page comes from the call at the end of onCreateView.
          if (adapter != null && adapter.getCount() > 0) {
            // For example, with 20 rows loaded, first visible 12 and 8 visible, 12 + 8 equals 20,
            // so rows from 20 onward are requested.
            if (firstVisibleItem + visibleItemCount == totalItemCount &&
                    !apiRequesting) {
              requestReceivedListApi();
            }
          }
        }
      }
    });

    // 받은쪽지리스트 가져오기
    requestReceivedListApi();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    Analytics.trackState(AnalyticsState.more_receive_msg.value(), null);
    Config.collectLifecycleData(getActivity());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with collectLifecycleData in onResume.
    Config.pauseCollectingLifecycleData();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 받은쪽지 list api를 요청하기 위한 메소드
   */
  private void requestReceivedListApi() {
    // Set before the request is built so a scroll event during setup cannot start another one.
    apiRequesting = true;

    try {
      Map<String, Object> param = new HashMap<>();
      // Offset paging: with 40 rows already shown, the body asks for 20 rows starting at row 40.
      param.put("startRow", adapter.getCount());
      param.put("count", 20);

      Gson gson = new Gson();
      String paramStr = gson.toJson(param);

      XRestClient client = new XRestClient("POST", ApiUrl.RECEIVE_MESSAGE_LIST, paramStr, new XRestClient.XRestClientListener() {
        @Override
        public void onResponse(int statusCode, String responseStr) {

          // Non-200 responses are only logged and the list is left as it was.
          if (statusCode == HttpURLConnection.HTTP_OK) {

            try {
              // JSON 파싱
              Type type = new TypeToken<ResultModel<MessageListResultModel>>() {}.getType();
              Gson gson = new Gson();
              ResultModel<MessageListResultModel> model = gson.fromJson(responseStr, type);

              // Only result code "0000" counts as success; any other code is logged and no rows
              // are added.
              if (model != null && model.getResultCode().equals("0000")) {
                List<MessageModel> messageModels = model.getData().getModels();

                // list add
                adapter.addModels(messageModels);

                // 끝까지 페이징 처리 되었는지 체크
                if (messageModels.size() < 20) {
                  // A page shorter than the 20 asked for means no more rows; for example, 13 rows
                  // returned ends paging.
                  endListing = true;
                }

              } else {
                AppLogManager.printErrorLog("requestReceivedListApi resultCode = " + model.getResultCode());
              }
            } catch (Exception e) {
              e.printStackTrace();
              // Parse errors are logged and swallowed, leaving the list unchanged.
              AppLogManager.printErrorLog("requestReceivedListApi onResponse Exception = " + e.getMessage());
            }

          } else {
            AppLogManager.printErrorLog("requestReceivedListApi statusCode = " + statusCode);
          }
          // Cleared on every response path, success or failure, so a later scroll can try again.
          apiRequesting = false;
        }
      });
      client.addHeader("Content-Type", "application/json");
      // The token is read from App each time a request is made.
      client.addHeader("apiToken", App.getInstance().getToken());
      client.addHeader("osType", "A");
      client.addHeader("appVersion", PreferenceUtil.getNowAppVer());
      client.request();

    } catch (Exception e) {
      e.printStackTrace();
      AppLogManager.printErrorLog("requestReceivedListApi Exception = " + e.getMessage());
      // Cleared here as well so an exception while building or sending the request does not block
      // later requests.
      apiRequesting = false;
    }
  }
}
