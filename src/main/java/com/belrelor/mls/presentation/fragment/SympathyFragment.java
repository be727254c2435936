/*
 * Shows one member's sympathy stories as a paged list, loaded through SympathyApi and shown by
 * SympathyAdapter in a RecyclerView. initData clears the adapter and requests the first page. A
 * scroll listener then requests the next page, starting at the adapter's item count, once the last
 * row is visible; the isMoreItems and isDataLoading flags gate every request. Choosing a sort
 * order in the dialog changes currOrder and reloads from the start. Tapping a row remembers it and
 * opens a detail screen for a result, and onActivityResult then removes that row or refetches it.
 * Like state changes from the row's like button and from MLSLikeChangeReceiver, which is
 * registered between onAttach and onDetach.
 */
package com.belrelor.mls.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.GetSympaWritngListResult;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.activity.SympathyChannelFeedDetailActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicDetailActivity;
import com.belrelor.mls.presentation.adapter.SympathyAdapter;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;

public class SympathyFragment extends MLFrag implements MLSLikeChangeReceiver.MLSLikeChangedListener {
    public static final String TAG = SympathyFragment.class.getName();

    @BindView(R.id.textOrder)
    public TextView textOrder;

    @BindView(R.id.icOrder)
    public RelativeLayout icOrder;

    @BindView(R.id.rv_story_list)
    public RecyclerView list;
    @BindView(R.id.tv_story_count)
    public TextView tvStoryCount;
    private SympathyAdapter adapter;
    private boolean isMyStory;
    /**
     * memNo is read from the arguments. currOrder is the sort value passed to every list request
     * and is only ever set from 1 to 4; its start value of 1 matches the first option, chk0.
     */
    private int memNo, currOrder = 1;
    /**
     * Page size for each request. A page shorter than this is treated as the last one.
     */
    private final int LIST_COUNT = 20;
    private AlertDialog dlgOrder;
    /**
     * True while a list request is in flight, so scroll events during loading do not start
     * duplicate requests.
     */
    private boolean isDataLoading;
    /**
     * Cleared when the server returns a null, empty or short page, which stops further paging.
     * Only initData sets it back to true.
     */
    private boolean isMoreItems = true;
    /**
     * Position of the last tapped row. changeData reads it to keep that row's like flag, and it is
     * set to -1 once the row has been removed or refreshed.
     */
    private int selectItemPosition = 0; // 선택된 아이템 position

    /**
     * Total count reported by the server. It is shown in tvStoryCount and decremented locally when
     * a detail screen reports a deletion.
     */
    private int mStoryCount; // story count
    /**
     * Row most recently tapped. onActivityResult uses it to remove or refresh that row after the
     * detail screen closes.
     */
    private GetSympaWritngListResult.GetSympaWritng mGtSympaWritng; // 선택된 아이템 받음.

    /**
     * Arguments go into a Bundle so they survive fragment recreation. onCreateView reads them back
     * under the same two keys.
     */
    public static SympathyFragment getInstance(int memNo, boolean isMyStory) {
        SympathyFragment fragment = new SympathyFragment();
        Bundle b = new Bundle();
        b.putInt("value.memno", memNo);
        b.putBoolean("value.ismystory", isMyStory);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and removed in onDetach, so like broadcasts only reach the fragment
        // while it is attached.
        MLSLikeChangeReceiver.addListner(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MLSLikeChangeReceiver.removeListner(this);
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        Log.d(TAG, "adjustScroll");
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
        Log.d(TAG, "onScroll");

    }

    /**
     * The bundle is ignored, and the whole list is reloaded from offset 0 in the current order.
     */
    @Override
    public void updateData(Bundle data) {
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments memNo stays 0, and onResume and onPause then skip analytics tracking.
        if (getArguments() != null) {
            memNo = getArguments().getInt("value.memno");
            isMyStory = getArguments().getBoolean("value.ismystory");
        }

        return inflater.inflate(R.layout.story_list_my_fragment, null);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // initList creates the adapter before initData issues the first request, because that
        // request's success callback adds its rows to the adapter.
        initList();
        initData();
        Log.d("BBBBBBB", "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("BBBBBBB", "2");

        // A non-positive memNo skips tracking. onPause uses the same check, so lifecycle
        // collection is paused only when it was started here.
        if(memNo <=0) return;
        if (isMyStory) { // 내 이야기 > 공감 이야기
            Analytics.trackState(AnalyticsState.mystory_story_sympathystory.value(), null);
            Config.collectLifecycleData(getActivity());
        } else { // 친구 > 공감 이야기
            Analytics.trackState(AnalyticsState.friend_sympathy_story.value(), null);
            Config.collectLifecycleData(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(memNo <=0) return;
        Config.pauseCollectingLifecycleData();
    }

    @OnClick({R.id.textOrder, R.id.icOrder})
    public void onOrder() {
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity());

        View dlgView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sympathy_order, null);
        CommonRadioText rb1 = dlgView.findViewById(R.id.chk0);
        CommonRadioText rb2 = dlgView.findViewById(R.id.chk1);
        CommonRadioText rb3 = dlgView.findViewById(R.id.chk2);
        CommonRadioText rb4 = dlgView.findViewById(R.id.chk3);
        rb1.setOnClickListener(dlgOrderClickListener);
        rb2.setOnClickListener(dlgOrderClickListener);
        rb3.setOnClickListener(dlgOrderClickListener);
        rb4.setOnClickListener(dlgOrderClickListener);
        // Pre-checks the option that matches the current order, so the dialog reopens showing the
        // active choice.
        switch (currOrder) {
            case 1:
                rb1.setChecked(true);
                break;
            case 2:
                rb2.setChecked(true);
                break;
            case 3:
                rb3.setChecked(true);
                break;
            case 4:
                rb4.setChecked(true);
                break;
        }

        // Stored in dlgOrder so the option click listener can dismiss it after a choice is made.
        dlgOrder = dlgBuilder.create();
        dlgOrder.setView(dlgView);
        dlgOrder.show();
    }

    /***********************************************************
     * 정렬 선택 팝업 이벤트
     ***********************************************************/
    private View.OnClickListener dlgOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps each option id to an order value; for example, tapping chk2 sets currOrder to
            // 3. The header label is taken from the tapped view's tag.
            switch (v.getId()) {
                case R.id.chk0:
                    currOrder = 1;
                    break;
                case R.id.chk1:
                    currOrder = 2;
                    break;
                case R.id.chk2:
                    currOrder = 3;
                    break;
                case R.id.chk3:
                    currOrder = 4;
                    break;
            }
            textOrder.setText((String) v.getTag());
            dlgOrder.dismiss();
            // Reloads from the first page so the new order applies to the whole list, not just to
            // later pages.
            initData();
        }
    };

    private LinearLayoutManager linearLayoutManager;

    private void initList() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(linearLayoutManager);
        // Adds a bottom gap under each row; see Divider.
        list.addItemDecoration(new SympathyFragment.Divider(getActivity()));

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 마지막이 보이는지 체크
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int itemTotalCount = linearLayoutManager.getItemCount();

                // 스크롤이 끝에 도달했는지 확인
                if (itemTotalCount > 10 && lastVisibleItemPosition >= itemTotalCount - 1) {
                    int startIndex = adapter.getArrayItemCount();
                    requestList(startIndex);
                }
            }
        });

        adapter = new SympathyAdapter(getActivity());
        adapter.setOnItemClickListener(new SympathyAdapter.OnItemClickListener() {
            @Override
            public void onClick(GetSympaWritngListResult.GetSympaWritng o, int position) {
                // Both the position and the row are kept for onActivityResult and changeData,
                // which act on this row after the detail screen returns.
                selectItemPosition = position;

                mGtSympaWritng = o;

                // Rows of type "B" open the public detail screen with request code 100, and all
                // other rows open the channel detail screen with request code 1. onActivityResult
                // tells the two apart by these codes.
                if ("B".equals(o.getSympaTp())) { // 공개
                    Bundle bundle = new Bundle();
                    bundle.putString("shareCateType", "open");
                    bundle.putString("BOARD_ID", o.getBoardId());
                    bundle.putString("Q", o.getQestnCn());
                    bundle.putInt("articleNo", o.getArticleNo());
                    Intent intent = new Intent(getActivity(), SympathyPublicDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                } else { // 채널
                    Intent intent = new Intent(getActivity(), SympathyChannelFeedDetailActivity.class);
                    intent.putExtra("SNTNC_NO", o.getSntncNo());
                    intent.putExtra("Q_NO", o.getQestnNo());
                    intent.putExtra("TITLE", "공감체널");
                    intent.putExtra("CONTENT", o.getSntncCnText());
                    intent.putExtra("IMG_URL", o.getFileUrl());
                    // HAS_IMG is true only when the file URL is neither null nor empty.
                    intent.putExtra("HAS_IMG", o.getFileUrl() != null && !"".equals(o.getFileUrl()));
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void onLikeClick(int position) {

                // With a null or empty token the user is sent to GettingStartedActivity, and no
                // like request is made.
                if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                    startActivity(new Intent(getActivity(), GettingStartedActivity.class));
                    return;
                }

                GetSympaWritngListResult.GetSympaWritng o = adapter.arrayItem.get(position);

                SympathyApi.getInstance(getActivity()).setCommonLikeInfo(o.getSntncNo(), o.getArticleNo(), new Api.ApiHandler<SetCommonLikeInfoResult>() {
                    @Override
                    public void onApiSuccess(SetCommonLikeInfoResult res) {
                        Log.d("CLINFO", "RRRRRR");
                        // The row at the same position is read again when the response arrives. It
                        // is updated with the server's like count and flag, and only that row is
                        // redrawn.
                        GetSympaWritngListResult.GetSympaWritng o = adapter.arrayItem.get(position);
                        o.setLikeCo(res.getLikeCo());
                        o.setLikeYn(res.getLikeYn());
                        adapter.arrayItem.set(position, o);
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public boolean onApiError(Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                });
            }
        });

        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        list.setAdapter(adapter);
    }

    private void requestList(int start) {
        // The call is ignored while a request is pending or after the end of the list has been
        // reached.
        if (!isMoreItems || isDataLoading)
            return;
        isDataLoading = true;
        // If the user cancels the loading dialog, the loading flag is cleared so a later scroll
        // can request again.
        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
                isDataLoading = false;
            }
        });

        SympathyApi.getInstance(getActivity()).getSympaWritngList(memNo, start, LIST_COUNT, currOrder, new Api.ApiHandler<GetSympaWritngListResult>() {
            @Override
            public void onApiSuccess(GetSympaWritngListResult res) {
                hideLoading();
                isDataLoading = false;

                // A null or empty result ends paging, and nothing is added to the adapter.
                if (res == null || res.getListData().size() == 0) {
                    // 더 이상 없음
                    isMoreItems = false;

                    if (adapter != null)
                        adapter.getArrayItemCount();
                } else {
                    // For example, 7 rows with a page size of 20 are still added, but they stop
                    // any further requests.
                    if (res.getListData().size() < LIST_COUNT) {
                        isMoreItems = false;
                    }

                    // The server's total is shown with the default locale's grouping separators;
                    // for example, 1234 appears as "1,234" in an English locale.
                    mStoryCount = res.getListCount();
                    tvStoryCount.setText(String.format("%,d", mStoryCount));

                    // 리스트에 추가
                    adapter.addList(res.getListData());
                }
            }

            @Override
            public boolean onApiError(Exception ex) {
                hideLoading();
                isDataLoading = false;
                return true;
            }
        });
    }

    /**
     * Paging flags are reset and the adapter is emptied before offset 0 is requested. Clearing
     * isDataLoading lets the reload start even while an earlier request is still pending. The null
     * check covers calls that arrive before initList has created the adapter.
     */
    private void initData() {
        isMoreItems = true;
        isDataLoading = false;
        if (adapter != null)
            adapter.listRemove();

        requestList(0);
    }

    /**
     * Gives every row, including the last, a bottom offset equal to the dimen_15dp resource.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK the remembered row is removed and the count drops by one. If removal
        // throws, the whole list is reloaded from the server.
        if (requestCode == 1) { // 채널 상세화면
            if (resultCode == Activity.RESULT_OK) {//글 삭제 성공
                if (adapter.getArrayItemCount() > 0) {
                    try {
                        adapter.remove(mGtSympaWritng);
                        mStoryCount--;
                    } catch (Exception e) {
                        e.printStackTrace();
                        initData();// 에러 발생하면 다시 로드 함.
                    }
                }
            } else {//글 삭제 취소, 혹은 아무 이벤트도 없을때
                // Any other result refetches the remembered row so edits made on the detail screen
                // show up in the list.
                if (adapter != null && adapter.getArrayItemCount() > 0) { // 아이템이 있을때만 수행
                    changeData();
                }
            }
        } else if (requestCode == 100) { // 공개 상세화면
            // Same handling as the channel case, except that the selection is also cleared after
            // removal, so a later changeData returns at once.
            if (resultCode == Activity.RESULT_OK) {//글 삭제 성공
                if (adapter.getArrayItemCount() > 0) {
                    try {
                        adapter.remove(mGtSympaWritng);
                        mGtSympaWritng = null;
                        selectItemPosition = -1;

                        mStoryCount--;

                    } catch (Exception e) {
                        e.printStackTrace();
                        initData();
                    }
                }
            } else {//글 삭제 취소, 혹은아무 이벤트도 없을때
                if (adapter.getArrayItemCount() > 0) {
                    changeData();
                }
            }
        }

        // The count label is rewritten after every result, so a local decrement becomes visible.
        if (adapter != null) {
            adapter.getArrayItemCount();
            tvStoryCount.setText(String.format("%,d", mStoryCount));
        }
    }

    /**
     * Refetches the remembered row by its SntncNo and ArticleNo and passes it to the adapter. The
     * method returns at once when no row is remembered, for example after a public-screen deletion
     * cleared mGtSympaWritng.
     */
    private void changeData() {
        if (mGtSympaWritng == null) {
            return;
        }

        showLoading(null);
        SympathyApi.getInstance(getActivity()).getSympaWritngListSel(memNo, mGtSympaWritng.getSntncNo(), mGtSympaWritng.getArticleNo(), new Api.ApiHandler<GetSympaWritngListResult.GetSympaWritng>() {
            @Override
            public void onApiSuccess(GetSympaWritngListResult.GetSympaWritng result) {
                hideLoading();

                // 좋아요 설정 데이터 유지
                String likeYn = adapter.arrayItem.get(selectItemPosition).getLikeYn();
                result.setLikeYn(likeYn);

                // adapter 데이터 수정
                adapter.changeData(result);
                // The selection is cleared on both success and error, so a later result without a
                // new tap leaves the list alone.
                mGtSympaWritng = null;
                selectItemPosition = -1;
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoading();

                mGtSympaWritng = null;
                selectItemPosition = -1;
                return false;
            }
        });
    }


    @Override
    public void didChangedLikeInfo(Bundle bundle) {
        // storyNumber is matched against ArticleNo when the bundle has a boardId key, and against
        // SntncNo otherwise. Only the first matching row is updated and redrawn.
        int number = bundle.getInt("storyNumber");
        // A true value is stored as "Y" on the row and a false value as "N".
        Boolean selfLike = bundle.getBoolean("selfLike");
        int likeCount = bundle.getInt("likeCount");

        for (GetSympaWritngListResult.GetSympaWritng o : adapter.arrayItem) {
            if (bundle.containsKey("boardId")) {
                if (o.getArticleNo() == number) {
                    int index = adapter.arrayItem.indexOf(o);

                    Log.d("CLINFO", number + " " + selfLike + " " + likeCount);
                    adapter.arrayItem.get(index).setLikeYn(selfLike ? "Y" : "N");
                    adapter.arrayItem.get(index).setLikeCo(likeCount);
                    adapter.notifyItemChanged(index);
                    // 한개만 수정하고 Break;
                    break;
                }
            } else {
                if (o.getSntncNo() == number) {
                    int index = adapter.arrayItem.indexOf(o);

                    Log.d("CLINFO", number + " " + selfLike + " " + likeCount);
                    adapter.arrayItem.get(index).setLikeYn(selfLike ? "Y" : "N");
                    adapter.arrayItem.get(index).setLikeCo(likeCount);
                    adapter.notifyItemChanged(index);
                    // 한개만 수정하고 Break;
                    break;
                }
            }
        }
    }

    @Override
    public void setScrollTop() {
        super.setScrollTop();
        // Jumps straight to the first row without a smooth-scroll animation.
        list.scrollToPosition(0);
    }
}
