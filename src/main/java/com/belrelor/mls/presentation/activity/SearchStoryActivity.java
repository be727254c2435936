/*
 * Lets the user search the stories filed under one question, by writer or by content, with a
 * chosen sort order, and shows the hits in a list. onSearch stores the keyword in lastSearch and
 * calls requestSearch, which sends searchType, the keyword, qNo and currOrder to SympathyApi and
 * refills arrayItem, the list the adapter was built with. Tapping a row opens a detail screen with
 * request code 100; on return, onActivityResult fetches that one story again and either replaces
 * or removes its row. Like taps call the like API and broadcast the result, while
 * didChangedLikeInfo, registered in onCreate and removed in onDestroy, patches the matching row's
 * like state.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.api.model.SympaQeustnSntncList;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.adapter.SympathySearchAdapter;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;

import java.util.ArrayList;

public class SearchStoryActivity extends SympathyBaseActivity implements MLSLikeChangeReceiver.MLSLikeChangedListener {
    private static final String TAG = SearchStoryActivity.class.getSimpleName();

    // UI
    @BindView(R.id.commonToolbar)
    public CommonTitlebar commonToolbar;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.btnClear)
    public View btnClear;
    @BindView(R.id.textCountStory)
    public TextView textCountStory;
    @BindView(R.id.textOrder)
    public TextView textOrder;
    @BindView(R.id.loCount)
    public RelativeLayout loCount;
    @BindView(R.id.icOrder)
    public RelativeLayout icOrder;
    @BindView(R.id.listSearch)
    public RecyclerView listSearch;
    @BindView(R.id.loNoResult)
    public RelativeLayout loNoResult;
    @BindView(R.id.radioWriter)
    public RadioButton radioWriter;
    @BindView(R.id.radioContent)
    public RadioButton radioContent;

    // Dialog
    private AlertDialog dlgOrder;

    // Adapter
    private SympathySearchAdapter adapter;
    /**
     * This list is handed to the adapter's constructor, and requestSearch clears and refills it in
     * place instead of replacing it, then notifies the adapter.
     */
    private ArrayList<SympaQeustnSntncList.SympaQeustnSntnc> arrayItem = new ArrayList<>();
    /**
     * The story tapped last, kept with mSelectedIdx so onActivityResult knows which row to
     * refresh; both are reset after that refresh.
     */
    private SympaQeustnSntncList.SympaQeustnSntnc mSelectedItem;

    /**
     * "A" is set by the writer radio (onWrite) and "B" by the content radio (onContent); it is
     * sent as the search type and forwarded to the detail screen.
     */
    private String searchType = "A";
    /**
     * The last submitted keyword; a sort change re-runs the search only while this is non-empty,
     * and onClear empties it.
     */
    private String lastSearch = "";
    /**
     * Sort option from 1 to 4, matching chk0 to chk3 in the order dialog; it starts at 1.
     */
    private int currOrder = 1;
    /**
     * -1 means no row is selected; onActivityResult does nothing unless this is above -1.
     */
    private int mSelectedIdx = -1;

    // Data
    private int qNo;
    /**
     * Filled from the intent extras in initBundle; hasImg is passed on to the detail screen, the
     * other three are only stored here.
     */
    private boolean hasImg;
    private String imgQ;
    private String title;
    private String question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the content view.
        setContentView(R.layout.activity_search_story);
        ButterKnife.bind(this);
        commonToolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                keyboardHidden(SearchStoryActivity.this, etSearch);
                onBackPressed();
            }

            @Override
            public void onTitleEndBtnPressed() {
            }

            @Override
            public void onTitleInnerBtnPressed() {
            }
        });
        initBundle();
        initToolbar();
        initView();
        initList();
        // Paired with removeListner in onDestroy so the listener is not kept after the screen is
        // gone.
        MLSLikeChangeReceiver.addListner(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MLSLikeChangeReceiver.removeListner(this);
    }

    @Override
    protected void initToolbar() {
        // loBottomTab, appbar, collapsingToolbar and toggleBottomTab come from the base activity.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Any drag is forced back to collapsed, so the user cannot drag the sheet; it only
                // moves through the app bar listener below.
                if(newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The fraction of the collapsing toolbar still shown: i is 0 when fully expanded
                // and grows negative on collapse, so with a height of 200 and i = -50 the value is
                // 1 - 50/200 = 0.75. Only a fully expanded bar (exactly 1) collapses the sheet;
                // any scroll past that expands it, and only while toggleBottomTab is true.
                float toolbarHeight = 1.0f - Math.abs(i) / (float) collapsingToolbar.getHeight();
                if (toggleBottomTab) {
                    if (toolbarHeight == 1) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });
    }

    private void initBundle() {
        // A missing extra leaves qNo at 0 and hasImg false.
        qNo = getIntent().getIntExtra("Q_NO", 0);
        hasImg = getIntent().getBooleanExtra("HAS_IMG", false);
        imgQ = getIntent().getStringExtra("IMG_URL");
        title = getIntent().getStringExtra("TITLE");
        question = getIntent().getStringExtra("QUESTION");
    }

    private void initView() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is shown only while the field has text.
                btnClear.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initList() {
        listSearch.setLayoutManager(new LinearLayoutManager(this));
        listSearch.addItemDecoration(new SympathySearchAdapter.Divider(this));
        adapter = new SympathySearchAdapter(this, arrayItem);
        adapter.setOnItemClickListener(new SympathySearchAdapter.OnItemClickListener() {
            @Override
            public void onItem(int position, SympaQeustnSntncList.SympaQeustnSntnc item) {
                // Remembered so onActivityResult can refresh this row when the detail screen
                // closes.
                mSelectedIdx = position;
                mSelectedItem = item;
                Intent intent = new Intent(SearchStoryActivity.this, SympathyChannelFeedDetailActivity.class);
                intent.putExtra("SNTNC_NO", item.getSntncNo());
                intent.putExtra("Q_NO", item.getQestnNo());
                intent.putExtra("TITLE", item.getTitle());
                intent.putExtra("CONTENT", item.getSntncCnText());
                intent.putExtra("IMG_URL", item.getImgUrl());
                intent.putExtra("HAS_IMG", hasImg);
                // The current search type, keyword and sort order go along with the story to the
                // detail screen.
                if (searchType != null) {
                    intent.putExtra("keywordtype", searchType);
                }
                if (lastSearch != null) {
                    intent.putExtra("keyword", lastSearch);
                }
                if (currOrder != 0) {
                    intent.putExtra("orderselect", String.valueOf(currOrder));
                }

                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
            }

            @Override
            public void onLikeClick(int position) {
                // Without a non-empty login token, the user is sent to GettingStartedActivity
                // instead of liking.
                if (UserModel.getInstance().getToken() != null && !UserModel.getInstance().getToken().isEmpty()) {
                    SympaQeustnSntncList.SympaQeustnSntnc item = adapter.arrayItem.get(position);
                    SympathyApi.getInstance(SearchStoryActivity.this).setCommonLikeInfo(item.getSntncNo(), 0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
                        @Override
                        public boolean onApiError(Exception e) {
                            Log.v(TAG, "request like api error message : " + e.getMessage());
                            return true;
                        }

                        @Override
                        public void onApiSuccess(SetCommonLikeInfoResult result) {
                            // The row is not edited here; the broadcast carries the story number,
                            // the new count and the like flag turned into a boolean ("Y" gives
                            // true).
                            Intent intent = new Intent(SearchStoryActivity.this, MLSLikeChangeReceiver.class);
                            intent.putExtra("storyNumber", item.getSntncNo());
                            intent.putExtra("likeCount", result.getLikeCo());
                            intent.putExtra("selfLike", result.getLikeYn().equals("Y"));
                            sendBroadcast(intent);

                        }
                    });
                } else {
                    startActivity(new Intent(SearchStoryActivity.this, GettingStartedActivity.class));
                }
            }
        });
        listSearch.setAdapter(adapter);
    }

    @OnClick(R.id.radioWriter)
    public void onWrite() {
        searchType = "A";
        radioWriter.setChecked(true);
        radioContent.setChecked(false);
    }

    @OnClick(R.id.radioContent)
    public void onContent() {
        searchType = "B";
        radioWriter.setChecked(false);
        radioContent.setChecked(true);
    }

    @OnClick(R.id.btnClear)
    public void onClear() {
        etSearch.setText("");
        lastSearch = "";
    }

    @OnClick(R.id.btnSearch)
    public void onSearch() {
        // An empty field does nothing, so lastSearch keeps its previous value.
        if (etSearch.getText().length() > 0) {
            lastSearch = etSearch.getText().toString();
            requestSearch(etSearch.getText().toString());
        }
    }

    @OnClick({R.id.textOrder, R.id.icOrder})
    public void onOrder() {
        showDlgOrder();
    }

    @OnClick(R.id.btnScrollTop)
    public void onScroll() {
        expandAppbar();
        // Together with expanding the app bar, a large upward scroll brings the list back toward
        // its top.
        listSearch.smoothScrollBy(0, -10000);
    }

    private void showDlgOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A fresh dialog view is inflated on every call, so the check state is set again from
        // currOrder each time.
        View loDlg = LayoutInflater.from(this).inflate(R.layout.dlg_sympathy_order, null);
        CommonRadioText chk0 = loDlg.findViewById(R.id.chk0);
        CommonRadioText chk1 = loDlg.findViewById(R.id.chk1);
        CommonRadioText chk2 = loDlg.findViewById(R.id.chk2);
        CommonRadioText chk3 = loDlg.findViewById(R.id.chk3);
        chk0.setOnClickListener(dlgOrderClickListener);
        chk1.setOnClickListener(dlgOrderClickListener);
        chk2.setOnClickListener(dlgOrderClickListener);
        chk3.setOnClickListener(dlgOrderClickListener);

        // Pre-checks the option that matches the current sort; a value outside 1 to 4 leaves none
        // checked.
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
        // The view is set after create on the dialog itself, then shown; dlgOrder is kept so the
        // click listener can dismiss it.
        dlgOrder = builder.create();
        dlgOrder.setView(loDlg);
        dlgOrder.show();
    }

    private View.OnClickListener dlgOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Maps the tapped option to currOrder; any other id leaves the order unchanged.
            switch (view.getId()) {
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

                default:
                    break;
            }
            dlgOrder.dismiss();
            // The tapped option's tag text becomes the sort label on screen.
            textOrder.setText(view.getTag().toString());
            // Re-runs the last search with the new order, but only if a search has already been
            // made.
            if (!TextUtils.isEmpty(lastSearch)) {
                requestSearch(lastSearch);
            }
        }
    };

    private void requestSearch(String search) {
        keyboardHidden(SearchStoryActivity.this, etSearch);
        // qNo and currOrder are sent as strings, together with the type and keyword chosen at the
        // moment of the call.
        SympathyApi.getInstance(SearchStoryActivity.this).getSympaQeustnSntncList(searchType, search, "" + qNo, "" + currOrder, 0, 10000, new Api.ApiHandler<SympaQeustnSntncList>() {
            @Override
            public boolean onApiError(Exception e) {
                return true;
            }

            @Override
            public void onApiSuccess(SympaQeustnSntncList result) {
                // The count text shows the total the server reports, and the count row becomes
                // visible after any successful search.
                adapter.head = result;
                textCountStory.setText("" + result.getSntncCount());
                loCount.setVisibility(View.VISIBLE);
                arrayItem.clear();
                arrayItem.addAll(result.getSympaQeustnSntncList());
                // With no hits, the no-result layout is shown and the sort controls are hidden;
                // with hits, the reverse.
                adapter.hasItem = result.getSympaQeustnSntncList().size() > 0;
                if (result.getSympaQeustnSntncList().size() > 0) {
                    loNoResult.setVisibility(View.GONE);
                    textOrder.setVisibility(View.VISIBLE);
                    icOrder.setVisibility(View.VISIBLE);
                } else {
                    loNoResult.setVisibility(View.VISIBLE);
                    textOrder.setVisibility(View.GONE);
                    icOrder.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for request 100 whatever the result code, as long as a row was remembered when the
        // detail screen was opened.
        if ((requestCode == 100) && (mSelectedIdx > -1) && (mSelectedItem != null)) {
            showLoadingDialog(null);

            SympathyApi.getInstance(SearchStoryActivity.this).getSympaQeustnSntncListSel(qNo, mSelectedItem.getSntncNo(),
                    new Api.ApiHandler<SympaQeustnSntncList.SympaQeustnSntnc>() {
                        @Override
                        public boolean onApiError(Exception e) {
                            hideLoadingDialog();

                            mSelectedIdx = -1;
                            mSelectedItem = null;
                            return false;
                        }

                        @Override
                        public void onApiSuccess(SympaQeustnSntncList.SympaQeustnSntnc item) {
                            hideLoadingDialog();

                            // A story with the same number comes back, so it replaces the row but
                            // keeps the row's current like flag; a null or different story removes
                            // the row at the remembered index.
                            if ((item != null) && (item.getSntncNo() == mSelectedItem.getSntncNo())) {
                                item.setLikeYn(adapter.arrayItem.get(mSelectedIdx).getLikeYn());
                                adapter.changeItem(item);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.removeItem(mSelectedIdx);
                                adapter.notifyDataSetChanged();
                            }

                            // Clearing the selection stops a later result from refreshing a stale
                            // row.
                            mSelectedIdx = -1;
                            mSelectedItem = null;
                        }
                    });
        }
    }

    @Override
    public void didChangedLikeInfo(Bundle bundle) {
        // Bundles that carry "boardId" are ignored; only story like changes are handled.
        if (bundle.containsKey("boardId")) {
        } else {
            int storyNumber = bundle.getInt("storyNumber");
            Boolean selfLike = bundle.getBoolean("selfLike");
            int likeCount = bundle.getInt("likeCount");

            // Linear scan for the first row with the broadcast's story number; the loop stops
            // after updating it.
            for (SympaQeustnSntncList.SympaQeustnSntnc item : adapter.arrayItem) {
                if (item.getSntncNo() != storyNumber) {
                    continue;
                }

                // The position is needed so only that row is redrawn through notifyItemChanged.
                int index = adapter.arrayItem.indexOf(item);
                adapter.arrayItem.get(index).setLikeYn((selfLike ? "Y" : "N"));
                adapter.arrayItem.get(index).setLikeCo(likeCount);
                adapter.notifyItemChanged(index);
                break;
            }
        }
    }
}
