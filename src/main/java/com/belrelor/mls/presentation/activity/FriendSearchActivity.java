/*
 * Activity that searches friends by nickname, school or name and shows the results as a paged
 * list; tapping a row opens that user's story screen. The search button and the keyboard's search
 * key both call initData, which clears the list and calls requestList(0). Each successful
 * FriendApi response adds its rows to the adapter and updates the result count. When the last row
 * scrolls into view, the scroll listener asks for the next page, using the adapter's current size
 * as the offset. The isLoading and isMoreItems fields are shared by these paths, so only one
 * request runs at a time and loading stops after the last page.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FriendApi;
import com.belrelor.mls.api.model.GetFriendSearchListResult;
import com.belrelor.mls.presentation.adapter.ProfileFriendsSearchAdapter;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;

public class FriendSearchActivity extends SuperActivity {
    private CommonTitlebar commonTitlebar;
    private RecyclerView rvFriends;
    private EditText etSearch;
    private View btnSearch;
    private TextView tvSearchCount;
    private MLTextView mRbNick;
    private MLTextView mRbSchool;
    private MLTextView mRbName;
    /**
     * Set by onFlagClickListener; its getKeyType value goes to both the API request and the
     * adapter.
     */
    private SearchType searchType = SearchType.SEARCH_TYPE_NICK;
    private View btnClear;
    private View notFoundLayer;
    private boolean isKeyboardOpen;
    private ProfileFriendsSearchAdapter mAdapter;

    /**
     * Page size sent to the API; a response with fewer rows than this is treated as the last page.
     */
    private final int LIST_COUNT = 20;

    /**
     * True while a request is running; requestList will not start another until the response
     * arrives or the loading dialog is cancelled.
     */
    boolean isLoading;
    /**
     * Becomes false after an empty or short page, which stops scroll paging until initData resets
     * it.
     */
    private boolean isMoreItems = true;
    private View mLayoutCount;

    /**
     * Opens UserMyStoryActivity for the tapped row, passing its getMemNo value under the
     * "intent.value.userId" extra.
     */
    private ProfileFriendsSearchAdapter.Listener friendSearchOnItemClickListener = new ProfileFriendsSearchAdapter.Listener() {
        @Override
        public void friendListClicked(GetFriendSearchListResult.GetFriendSearch memInfo) {
            Intent intent = new Intent(FriendSearchActivity.this, UserMyStoryActivity.class);
            intent.putExtra("intent.value.userId", memInfo.getMemNo());
            startActivity(intent);
        }
    };

    /**
     * Maps each search tab to the integer keyword type sent to the server: nickname 1, school 2,
     * name 3.
     */
    enum SearchType {
        SEARCH_TYPE_NICK(1),
        SEARCH_TYPE_SCHOOL(2),
        SEARCH_TYPE_NAME(3)
        ;

        private int mKeyWordType;

        SearchType(int type) {
            this.mKeyWordType = type;
        }

        public int getKeyType() {
            return mKeyWordType;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);

        commonTitlebar = findViewById(R.id.common_titlebar);
        commonTitlebar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleEndBtnPressed() {
            }

            @Override
            public void onTitleInnerBtnPressed() {
            }
        });

        // All three tabs share one listener, which keeps exactly one of them selected.
        mRbNick = (MLTextView) findViewById(R.id.rb_nick);
        mRbNick.setOnClickListener(onFlagClickListener);
        mRbSchool = (MLTextView) findViewById(R.id.rb_school);
        mRbSchool.setOnClickListener(onFlagClickListener);
        mRbName = (MLTextView) findViewById(R.id.rb_name);
        mRbName.setOnClickListener(onFlagClickListener);

        rvFriends = findViewById(R.id.rv_friends);
        mAdapter = new ProfileFriendsSearchAdapter(this);
        mAdapter.setListener(friendSearchOnItemClickListener);
        rvFriends.setAdapter(mAdapter);

        tvSearchCount = findViewById(R.id.tv_search_count);

        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text, so clearing the field
                // also hides the button.
                if (s.toString().length() > 0) {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH; the keyboard's search key runs the same path
                // as the search button and consumes the event, while other actions fall through.
                if (i == 3) {
                    // perform click event programmatically
                    btnSearch.performClick();
                    return true;
                }
                return false;
            }
        });
        notFoundLayer = findViewById(R.id.not_found_layer);
        btnClear = findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every new search starts again from offset zero with an empty list.
                initData();
            }
        });

        // The count header stays hidden until the first successful response.
        mLayoutCount = findViewById(R.id.loHeader);
        mLayoutCount.setVisibility(View.GONE);

        // Clicking the nickname tab in code runs onFlagClickListener, which selects it and sets
        // searchType; this works because no tab is selected yet.
        mRbNick.performClick();
        initList();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the keyboard when it is marked open; otherwise the
        // activity finishes.
        if (isKeyboardOpen) {
            keyboardHidden(FriendSearchActivity.this, (EditText) findViewById(R.id.searchInputView));
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the keyboard whenever the screen loses the foreground.
        keyboardHidden(FriendSearchActivity.this, etSearch);
    }


    /**
     * Resets both paging flags so that a new search is not blocked by the previous search's
     * last-page or in-flight state, then empties the adapter.
     */
    private void initData() {
        isMoreItems = true;
        isLoading = false;

        mAdapter.removeAll();
        mAdapter.notifyDataSetChanged();

        requestList(0);
    }

    /**
     * startPosition is the number of rows already loaded and is sent as the offset; the call
     * returns at once if paging ended or a request is running.
     */
    private void requestList(int startPosition) {
        if (!isMoreItems || isLoading) {
            return;
        }

        isLoading = true;
        // Cancelling the dialog clears isLoading so another request can be sent, even though the
        // earlier response may still arrive.
        showLoadingDialog(new OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {
                isLoading = false;
            }
        });


        // A request is sent only when the field has text; DONE is passed to the field's own editor
        // action, which the listener above does not consume.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);

            if (startPosition == 0) {
                startPosition = 0;
            }

            FriendApi.getInstance(this).getFriendSearchList(startPosition, LIST_COUNT, searchType.getKeyType(), etSearch.getText().toString(), new Api.ApiHandler<GetFriendSearchListResult>() {
                @Override
                public void onApiSuccess(GetFriendSearchListResult result) {
                    hideLoadingDialog();
                    isLoading = false;
                    // A null or empty result ends paging, shows the not-found layer and sets the
                    // count to 0.
                    if (result == null || result.getListData().size() == 0) {
                        isMoreItems = false;
                        if (mAdapter != null && 0 == mAdapter.getArrayItemCount()) {
                            // 리스트가 없음
                        }
                        rvFriends.setVisibility(View.GONE);
                        notFoundLayer.setVisibility(View.VISIBLE);
                        tvSearchCount.setText("0");
                    } else if (result.getListData().size() < LIST_COUNT) {
                        isMoreItems = false;
                    }

                    // The adapter receives the keyword type together with the rows, and the new
                    // rows are added after those already shown.
                    mAdapter.setKeyWordTp(searchType.getKeyType());
                    mAdapter.addList(result.getListData());
                    mAdapter.notifyDataSetChanged();
                    rvFriends.setVisibility(View.VISIBLE);
                    notFoundLayer.setVisibility(View.GONE);
                    mLayoutCount.setVisibility(View.VISIBLE);

                    // Shows the total reported by the server, not the number of rows loaded so
                    // far.
                    tvSearchCount.setText("" + result.getListCount());
                }

                @Override
                public boolean onApiError(Exception e) {
                    return false;
                }
            });
        }
    }

    private void initList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFriends.setLayoutManager(linearLayoutManager);
        rvFriends.addItemDecoration(new ProfileFriendsSearchAdapter.Divider(this));
        rvFriends.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // For example, with 20 rows loaded and position 19 visible, requestList(20) asks
                // for the next page; lists of 10 rows or fewer never page. Repeated scroll events
                // are dropped by the guards in requestList.
                int totalCount = linearLayoutManager.getItemCount();
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                if (totalCount > 10 && lastItemPosition >= totalCount - 1) {
                    // The offset comes from the adapter's data count rather than the layout
                    // manager's item count.
                    int currentCount = mAdapter.getArrayItemCount();
                    requestList(currentCount);
                }
            }
        });
    }

    private View.OnClickListener onFlagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Tapping the tab that is already selected does nothing, which also keeps the
            // performClick in onCreate from running twice.
            if (view.isSelected()) {
                return;
            }

            mRbNick.setSelected(false);
            mRbName.setSelected(false);
            mRbSchool.setSelected(false);

            // The view was not selected, so this always selects it after the three tabs are
            // cleared.
            view.setSelected(!view.isSelected());

            // Changing the type does not run the search again; the next request, including a
            // scroll page, uses the new type.
            switch (view.getId()) {
                case R.id.rb_nick: // 닉네임 검색
                    searchType = SearchType.SEARCH_TYPE_NICK;
                    break;
                case R.id.rb_school: // 학교명 검색
                    searchType = SearchType.SEARCH_TYPE_SCHOOL;
                    break;
                case R.id.rb_name: // 이름 검색
                    searchType = SearchType.SEARCH_TYPE_NAME;
                    break;
                default:
                    break;
            }
        }
    };

}
