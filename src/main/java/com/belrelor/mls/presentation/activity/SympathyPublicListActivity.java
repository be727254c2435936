/*
 * Shows a paged, sortable and searchable list of posts for one board, chosen by the BOARD_ID
 * extra, inside a collapsing-toolbar screen. Each load starts at initData, which resets the paging
 * flags and empties the adapter; requestList then fetches pages of LIST_COUNT items and appends
 * them. Scrolling near the end, changing the sort order, searching and leaving search mode all
 * reload through this same path. Like toggles are sent as a broadcast and come back through
 * didChangedLikeInfo. Rows opened in the detail screen are fetched again in onActivityResult, then
 * refreshed or removed.
 */
package com.belrelor.mls.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.igaworks.v2.core.AdBrixRm;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.GetOpenboardListResult;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.editor.activity.EditorActivity;
import com.belrelor.mls.presentation.adapter.SympathyPublicListAdapter;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLEditText;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;

import java.util.ArrayList;

public class SympathyPublicListActivity extends TemplateCollapsingToolbarActivity implements View.OnClickListener, CommonTitlebar.TitleBarListener, MLSLikeChangeReceiver.MLSLikeChangedListener {

    /**
     * Static, so all instances share it. It is set to 700 ms after a successful return from the
     * editor and used once as the delay before a loaded page is shown. It is reset to 0 right
     * after that delay is posted, and also on an error, so later loads are not delayed.
     */
    public static int DELAY_IMAGE_LOADING_TIME = 0;
    /**
     * Request code for the login screen opened from onWrite.
     */
    private final int REQ_LOGIN = 1111;
    @BindView(R.id.commonToolbar)
    public CommonTitlebar commonToolbar;
    @BindView(R.id.textCountStory)
    public TextView textCountStory;
    @BindView(R.id.textOrder)
    public TextView textOrder;
    @BindView(R.id.icOrder)
    public RelativeLayout icOrder;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.btnWrite)
    public View btnWrite;
    @BindView(R.id.layout_tempty)
    public View layout_tempty;
    @BindView(R.id.iv_tempy)
    public ImageView iv_tempy;
    @BindView(R.id.tv_tempy)
    public TextView tv_tempy;
    @BindView(R.id.radioWriter)
    public RadioButton radioWriter;
    @BindView(R.id.radioContent)
    public RadioButton radioContent;
    @BindView(R.id.etSearch)
    public MLEditText etSearch;
    @BindView(R.id.btnSearch)
    public View btnSearch;
    @BindView(R.id.btnClear)
    public View btnClear;
    @BindView(R.id.search_layout)
    public View search_layout;
    /**
     * True while the search bar is shown. The title bar end button sets it, and back press clears
     * it before closing the screen.
     */
    private boolean isSearchMode = false;
    private Activity activity;
    private String title;
    private String boardId;
    private String keyWordTp;
    private String keyWord;
    private SympathyPublicListAdapter adapter;
    /**
     * Position of the row last opened in the detail screen. -1 means no row is pending a refresh
     * in onActivityResult.
     */
    private int mSelectedIdx = -1;
    private GetOpenboardListResult.GetOpenboardListItem mSelectedItem;
    /**
     * Sort order sent to the server as a string. chk0..chk3 in the order dialog map to 1..4.
     */
    private int currOrder = 1;
    /**
     * Page size. A page shorter than this marks the end of the list.
     */
    private final int LIST_COUNT = 20;
    /**
     * isMoreItems stops paging once the server returns a short or empty page. isDataLoading blocks
     * a second request while one is in flight.
     */
    private boolean isMoreItems = true;
    private boolean isDataLoading;
    private AlertDialog dlgOrder;
    /**
     * The two radio buttons are kept mutually exclusive by hand. A search with empty text does
     * nothing. Otherwise the keyword type is "A" for writer and "B" for content, the keyboard is
     * hidden, and the list reloads from the first item.
     */
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.radioContent:
                    radioContent.setChecked(true);
                    radioWriter.setChecked(false);
                    break;
                case R.id.radioWriter:
                    radioWriter.setChecked(true);
                    radioContent.setChecked(false);
                    break;
                case R.id.btnSearch:
                    String text = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        keyWordTp = radioWriter.isChecked() ? "A" : "B";
                        keyWord = text;
                        keyboardHidden(SympathyPublicListActivity.this, etSearch);
                        initData();
                    }
                    break;
                case R.id.btnClear:
                    etSearch.setText("");
                    break;
            }
        }
    };
    /**
     * Each option copies its tag text into the order label and sets currOrder. The dialog is then
     * closed, the items are cleared and the list is reloaded, even when the same order is picked
     * again.
     */
    private View.OnClickListener dlgOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.chk0:
                    currOrder = 1;
                    textOrder.setText(""+view.getTag().toString());
                    break;
                case R.id.chk1:
                    currOrder = 2;
                    textOrder.setText(""+view.getTag().toString());
                    break;
                case R.id.chk2:
                    currOrder = 3;
                    textOrder.setText(""+view.getTag().toString());
                    break;
                case R.id.chk3:
                    currOrder = 4;
                    textOrder.setText(""+view.getTag().toString());
                    break;
            }
            dlgOrder.dismiss();
            if (adapter!=null && adapter.getItemCount()>0){
                adapter.arrayItem.clear();
                adapter.notifyDataSetChanged();
            }
            initData();
        }
    };

    /**
     * Without a login token the login screen opens. Otherwise the editor opens for this board,
     * with "allBoard" replaced by "freeBoard". A callback is also registered that sends an
     * analytics event; any exception it throws is only logged.
     */
    @OnClick(R.id.btnWrite)
    public void onWrite() {
        if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
            startActivityForResult(new Intent(this, GettingStartedActivity.class), REQ_LOGIN);
        } else {
            // 글쓰기
            XenixEditor.writePublicChannelArticle(this,
                    1,
                    boardId.equals("allBoard") ? "freeBoard" : boardId);
            EditorActivity.setOnInrtroduceListener(new EditorActivity.OnInrtroduceListener() {
                @Override
                public void onInrtroduce() {
                    try{
                        AdBrixRm.event("event_complete");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Marked optional because the layout may have no topButton. The app bar is expanded first so
     * the header is visible when the list returns to its first row.
     */
    @Optional
    @OnClick(R.id.topButton)
    public void onScrollTop() {
        expandAppbar();
        list.scrollToPosition(0);
    }

    /**
     * The call order matters. Views must be bound before any init method touches them, and
     * initBundle must set boardId before initList reads it. initList creates the adapter that
     * initData and the load callbacks use. The like listener added here is removed in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sympathy_public_list);
        ButterKnife.bind(this);
        activity = this;

        commonToolbar.setTitleBarListener(this);

        initBundle();
        initToolbar();
        initSearchListener();
        initList();
        initData();

        textOrder.setOnClickListener(this);
        icOrder.setOnClickListener(this);

        MLSLikeChangeReceiver.addListner(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        MLSLikeChangeReceiver.removeListner(this);
        super.onDestroy();
    }

    /**
     * The title is kept in a field so checkSearchMode can restore it when search mode ends.
     */
    private void initBundle() {
        // 타이틀 셋팅
        title = getIntent().getStringExtra("TITLE");
        commonToolbar.setTitle(title);

        // 공공공지 id
        boardId = getIntent().getStringExtra("BOARD_ID");
    }

    /**
     * Any drag on the bottom tab sheet snaps it back to collapsed, so the user cannot move it. The
     * app bar listener computes fScrollRange = 1 - |offset| / toolbar height. For example, an
     * offset of -100 on a 400-pixel toolbar gives 0.75, which expands the sheet. Only an offset of
     * 0, giving 1.0, collapses it again. Both only happen while toggleBottomTab is true.
     */
    @Override
    protected void initToolbar() {
        /*여기서 콜랩싱 되는 부분 조절 합시다!
        여기서 하단부분 접었다 펼쳐지게 해야함*/
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED); // 숨기기

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float fScrollRange = 1 - ((float) Math.abs(verticalOffset) / collapsingToolbar.getHeight());
                if (toggleBottomTab == true) {
                    if (fScrollRange == 1.0f)
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    else
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 보여주기
                }
            }
        });
    }

    /**
     * etSearch is also given the listener, but no branch handles its id.
     */
    private void initSearchListener() {
        radioWriter.setOnClickListener(searchClickListener);
        radioContent.setOnClickListener(searchClickListener);

        etSearch.setOnClickListener(searchClickListener);
        btnClear.setOnClickListener(searchClickListener);
        btnSearch.setOnClickListener(searchClickListener);
    }

    /**
     * The write button is hidden on the "allBoard" and "honor" boards. checkSearchMode repeats the
     * same rule when search mode ends.
     */
    private void initList() {
        if (boardId.equals("allBoard") || boardId.equals("honor")) {
            btnWrite.setVisibility(View.GONE);
        } else {
            btnWrite.setVisibility(View.VISIBLE);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(linearLayoutManager);
        // divider 설정
        list.addItemDecoration(new SympathyPublicListAdapter.Divider(this));
        // Paging only starts once more than 10 rows are loaded. When the last row becomes visible,
        // the number of rows already loaded is passed as the start. For example, with 20 rows and
        // row 19 visible, requestList(20) is called. Repeated scroll events while that request is
        // in flight are dropped by the guard in requestList.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int itemTotalCount = linearLayoutManager.getItemCount();
                int lastVisibility = linearLayoutManager.findLastVisibleItemPosition();
                // 로딩 추가
                if (itemTotalCount > 10) {
                    if (lastVisibility >= itemTotalCount - 1) {
                        int currCount = adapter.getItemCount();
                        requestList(currCount);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        adapter = new SympathyPublicListAdapter(this);
        // onProfile opens the author's story screen. onItem opens the detail screen. onLikeClick
        // sends a like toggle.
        adapter.setOnItemClickListener(new SympathyPublicListAdapter.OnItemClickListener() {

            @Override
            public void onProfile(int UserId) {
                Intent intent = new Intent(SympathyPublicListActivity.this, UserMyStoryActivity.class);
                intent.putExtra("intent.value.userId", UserId);
                startActivity(intent);
            }

            // The row and its position are stored so that returning with request code 100 can
            // refresh that row. Any search keyword, keyword type and sort order are passed along
            // only when they are set.
            @Override
            public void onItem(GetOpenboardListResult.GetOpenboardListItem item, int idx) {
                mSelectedIdx = idx;
                mSelectedItem = item;
                Bundle bundle = new Bundle();
                bundle.putString("shareCateType", "open");
                bundle.putString("BOARD_ID", boardId);
                bundle.putString("Q", item.getSubject());
                bundle.putSerializable("ITEM", item);
                Log.d("BoardId", "" + item.getBoardId());
                Intent intent = new Intent(SympathyPublicListActivity.this, SympathyPublicDetailActivity.class);
                intent.putExtras(bundle);
                if (keyWordTp != null) {
                    intent.putExtra("keywordtype", keyWordTp);
                }
                if (keyWord != null) {
                    intent.putExtra("keyword", keyWord);
                }
                if (currOrder!=0) {
                    intent.putExtra("orderselect", String.valueOf(currOrder));
                }
                startActivityForResult(intent, 100);
            }

            // The list is not changed here on success. The broadcast carries the same keys
            // (boardId, storyNumber, likeCount, selfLike) that didChangedLikeInfo reads to update
            // the row. Without a token the login screen opens instead.
            @Override
            public void onLikeClick(int idx) {
                if (UserModel.getInstance().getToken() == null || UserModel.getInstance().getToken().isEmpty()) {
                    startActivity(new Intent(SympathyPublicListActivity.this, GettingStartedActivity.class));
                } else {
                    final GetOpenboardListResult.GetOpenboardListItem item = adapter.arrayItem.get(idx);
                    SympathyApi.getInstance(SympathyPublicListActivity.this).setCommonLikeInfo(0, item.getArticleNo(), new Api.ApiHandler<SetCommonLikeInfoResult>() {
                        @Override
                        public void onApiSuccess(SetCommonLikeInfoResult data) {
                            // The callback can arrive after the activity is gone, so it stops
                            // before touching views or sending the broadcast.
                            if (activity == null || activity.isDestroyed()) return;
                            Intent intent = new Intent(SympathyPublicListActivity.this, MLSLikeChangeReceiver.class);
                            intent.putExtra("boardId", item.getBoardId());
                            intent.putExtra("storyNumber", item.getArticleNo());
                            intent.putExtra("likeCount", data.getLikeCo());
                            intent.putExtra("selfLike", data.getLikeYn().equals("Y"));
                            sendBroadcast(intent);


                        }

                        @Override
                        public boolean onApiError(Exception ex) {
                            ex.printStackTrace();
                            return true;
                        }
                    });
                }
            }
        });
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        list.setAdapter(adapter);
    }

    /**
     * Resetting both flags lets a new first-page request pass the guard in requestList even while
     * older paging had stopped or was still in flight.
     */
    private void initData() {
        isMoreItems = true;
        isDataLoading = false;
        if (adapter != null)
            adapter.listRemove();
        requestList(0);
    }

    /**
     * The value passed is the number of rows already loaded, not a page index. The loading dialog
     * is shown here and hidden when the posted runnable runs or when an error arrives.
     */
    private void requestList(final int page) {
        if (isMoreItems && !isDataLoading) {
            isDataLoading = true;
            showLoadingDialog(null);
            SympathyApi.getInstance(this).getOpenboardList(keyWordTp, keyWord, boardId, currOrder+"", page, LIST_COUNT, new Api.ApiHandler<GetOpenboardListResult>() {
                @Override
                public void onApiSuccess(final GetOpenboardListResult data) {
                    if (activity == null || activity.isDestroyed()) return;
                    // The page is shown after DELAY_IMAGE_LOADING_TIME, which is 700 ms only for
                    // the first load after returning from the editor and 0 otherwise.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            isDataLoading = false;
                            // An empty or null page ends paging. The empty state is shown only
                            // when nothing is loaded at all, so an empty later page leaves the
                            // existing rows in place.
                            if (data == null || data.getListData().size() == 0) {
                                // 더이상 받을 아이템이 없음
                                isMoreItems = false;
                                // 이렇게 되면 아예 아이템이 하나도 없는 상태
                                if (adapter == null || adapter.getItemCount() == 0) {
                                    checkContent();
                                }
                                return;
                            }
                            // A page shorter than LIST_COUNT is still added, but no further pages
                            // are requested. The count label shows the server's total count, not
                            // the number of rows loaded so far.
                            if (data.getListData().size() < LIST_COUNT)
                                isMoreItems = false;
                            adapter.addList(new ArrayList<>(data.getListData()));
                            textCountStory.setText(String.valueOf(data.getListCount()));
                            adapter.notifyDataSetChanged();
                            checkContent();
                        }
                    }, DELAY_IMAGE_LOADING_TIME);
                    DELAY_IMAGE_LOADING_TIME = 0;
                }

                @Override
                public boolean onApiError(Exception ex) {
                    hideLoadingDialog();
                    DELAY_IMAGE_LOADING_TIME = 0;
                    return true;
                }
            });
        }
    }

    /**
     * Switches between the header with the list and the empty-state layout, based on the adapter's
     * row count. With no adapter, nothing changes.
     */
    private void checkContent() {
        if (adapter != null){
            if (adapter.getItemCount() > 0) {
                findViewById(R.id.loHeader).setVisibility(View.VISIBLE);
                layout_tempty.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.loHeader).setVisibility(View.GONE);
                layout_tempty.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new dialog is built on each call, and the option matching currOrder is checked first.
     * dlgOrder holds the dialog so dlgOrderClickListener can dismiss it.
     */
    private void showDlgOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_sympathy_order, null);
        final CommonRadioText chk0 = (CommonRadioText) view.findViewById(R.id.chk0);
        final CommonRadioText chk1 = (CommonRadioText) view.findViewById(R.id.chk1);
        final CommonRadioText chk2 = (CommonRadioText) view.findViewById(R.id.chk2);
        final CommonRadioText chk3 = (CommonRadioText) view.findViewById(R.id.chk3);

        chk0.setOnClickListener(dlgOrderClickListener);
        chk1.setOnClickListener(dlgOrderClickListener);
        chk2.setOnClickListener(dlgOrderClickListener);
        chk3.setOnClickListener(dlgOrderClickListener);

        switch (currOrder) {
            case 1:
                chk0.setChecked(true);
                break;
            case 2:
                chk1.setChecked(true);
                break;
            case 3:
                chk2.setChecked(true);
                break;
            case 4:
                chk3.setChecked(true);
                break;
        }
        dlgOrder = builder.create();
        dlgOrder.setView(view);
        dlgOrder.show();

    }

    /**
     * The order text and the order icon both open the sort dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icOrder:
            case R.id.textOrder:
                showDlgOrder();
                break;
        }
    }

    @Override
    public void onTitleBackPressed() {
        onBackPressed();
    }

    @Override
    public void onTitleInnerBtnPressed() {
    }

    /**
     * This only enters search mode. Leaving it is done through back press.
     */
    @Override
    public void onTitleEndBtnPressed() {
        isSearchMode = true;
        checkSearchMode();
    }

    /**
     * Entering search mode clears the list, hides the write button and shows the empty state with
     * search images, before any search is run. Focus and keyboard errors are ignored. Leaving
     * search mode restores the title and the write-button rule for this board. It also clears the
     * keyword fields, so the reload and later pages are no longer filtered.
     */
    private void checkSearchMode() {
        if (isSearchMode) {
            search_layout.setVisibility(View.VISIBLE);
            commonToolbar.setTitle(getString(R.string.story_search));

            adapter.listRemove();
            btnWrite.setVisibility(View.GONE);
            checkContent();
            try {
                etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            } catch (Exception e) {
            }

            iv_tempy.setImageResource(R.drawable.nodata_img_search);
            tv_tempy.setText(R.string.search_no_result);
        } else {
            /* 글쓰기 버튼은 전체게시판에서는 노출되지 않도록 처리. */
            if (boardId.equals("allBoard") || boardId.equals("honor")) {
                btnWrite.setVisibility(View.GONE);
            } else {
                btnWrite.setVisibility(View.VISIBLE);
            }
            commonToolbar.setTitle(title);

            keyWordTp = null;
            keyWord = null;

            iv_tempy.setBackgroundResource(R.drawable.nodata_img);
            tv_tempy.setText(R.string.sympathy_channel_no_article);
            initData();
        }
    }

    /**
     * Image loads are paused only while the activity is alive, because Glide.with rejects a
     * destroyed activity.
     */
    @Override
    public void finish() {
        if (!isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
        super.finish();
    }

    /**
     * While searching, back leaves search mode and reloads the full list instead of closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (isSearchMode) {
            isSearchMode = false;
            checkSearchMode();
        } else {
            if (!isDestroyed()) {
                Glide.with(this).pauseRequests();
            }
            super.onBackPressed();
        }
    }

    /**
     * Request code 1 with result 1 sends an analytics event, sets the 700 ms display delay and
     * reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    try {
                        Adjust.trackEvent(new AdjustEvent("ljrmce"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    DELAY_IMAGE_LOADING_TIME = 700;
                    initData();
                }
                break;
            // The selected article is fetched again. If the server returns the same article
            // number, the row is replaced but keeps its local like flag. Any other result removes
            // the row and lowers the count label by one; for example, 12 becomes 11, and 0 is left
            // as is. The selection is cleared on success and on error.
            case 100:
                // 글 상세에서 내려올때 컨텐츠가 변경되었을 수 있다는 전제하에 업데이트함
                if (mSelectedIdx > -1 && mSelectedItem != null) {
                    showLoadingDialog(null);
                    SympathyApi.getInstance(this).getOpenboardListSel(boardId, mSelectedItem.getArticleNo(), new Api.ApiHandler<GetOpenboardListResult.GetOpenboardListItem>() {
                        @Override
                        public void onApiSuccess(GetOpenboardListResult.GetOpenboardListItem data) {
                            if (activity == null || activity.isDestroyed()) return;
                            try {
                                hideLoadingDialog();
                                // 서버 데이터가 이전 데이터와 동일한지 체크 - 동일하면 업데이트함, 다르면 데이터가 뭔가 이상하게 되었을 것이므로 일단 삭제함
                                if (data != null && data.getArticleNo() == mSelectedItem.getArticleNo()) {
                                    if (adapter != null) {
                                        // like 정보 추가
                                        data.setLikeYn(adapter.arrayItem.get(mSelectedIdx).getLikeYn());
                                        adapter.changeItem(data);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (adapter != null) {
                                        adapter.removeItem(mSelectedIdx);
                                        adapter.notifyDataSetChanged();
                                    }
                                    checkContent();
                                    int nowCount = Integer.parseInt(textCountStory.getText().toString());
                                    if (nowCount > 0 && textCountStory != null) {
                                        textCountStory.setText((nowCount - 1) + "");
                                    }
                                }
                                mSelectedIdx = -1;
                                mSelectedItem = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public boolean onApiError(Exception ex) {
                            try {
                                hideLoadingDialog();
                                mSelectedIdx = -1;
                                mSelectedItem = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
                }
                break;
        }
    }

    /**
     * Only the presence of the boardId key is checked. Rows are matched by article number alone,
     * and the loop stops at the first match. Only that row is redrawn, with its like flag set to
     * "Y" or "N" and its count stored as a string.
     */
    @Override
    public void didChangedLikeInfo(Bundle userInfo) {
        if (!userInfo.containsKey("boardId")) return;
        
        final int storyNumber = userInfo.getInt("storyNumber");
        final Boolean selfLike = userInfo.getBoolean("selfLike");
        final int likeCount = userInfo.getInt("likeCount");

        for (GetOpenboardListResult.GetOpenboardListItem item : adapter.arrayItem) {
            if (item.getArticleNo() == storyNumber) {
                int index = adapter.arrayItem.indexOf(item);
                Log.d("CLINFO", storyNumber + " " + selfLike + " " + likeCount);
                adapter.arrayItem.get(index).setLikeYn(selfLike ? "Y" : "N");
                adapter.arrayItem.get(index).setLikeCo(likeCount + "");
                adapter.notifyItemChanged(index);
                break;
            }
        }
    }
}
