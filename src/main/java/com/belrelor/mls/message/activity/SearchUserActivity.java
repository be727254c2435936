/*
 * Lets the user find a message recipient by typing a keyword under one of three search tabs, then
 * returns the picked SearchUserModel to the caller. The search button, or the keyboard's search
 * action, clears the adapter, hides the keyboard and posts the keyword, tab type and paging values
 * as JSON. The response callback appends the results and switches between the list and an empty
 * view. A global layout listener tracks whether the soft keyboard is open, so Back can close it
 * before leaving the screen. Tapping a row ends the activity with RESULT_OK and the model in the
 * "model" extra.
 */
package com.belrelor.mls.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrelor.mls.R;
import com.belrelor.mls.message.App;
import com.belrelor.mls.message.adapter.SearchUserAdapter;
import com.belrelor.mls.message.http.XRestClient;
import com.belrelor.mls.message.http.model.ResultModel;
import com.belrelor.mls.message.model.SearchUserModel;
import com.belrelor.mls.message.model.SearchUserResultModel;
import com.belrelor.mls.util.preference.PreferenceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Values sent as keyWordTp; the nickname tab sends 3 and the school tab sends 2.
     */
    private final int SEARCH_TYPE_NAME = 1;
    private final int SEARCH_TYPE_NICKNAME = 3;
    private final int SEARCH_TYPE_SCHOOL = 2;

    /**
     * Starts as the name search, matching searchTab01, which onCreate selects.
     */
    private int searchType = SEARCH_TYPE_NAME;

    private SearchUserAdapter adapter;
    private ListView listView;

    /**
     * Updated on every layout pass by the listener in onCreate and read by onBackPressed.
     */
    private boolean isKeyboardOpen;

    @Override
    public void onBackPressed() {
        // The first Back closes the keyboard; a second Back, with the keyboard gone, ends the
        // screen.
        if (isKeyboardOpen) {
            hideKeyboard(findViewById(R.id.searchInputView));
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is forced open in onResume, so it is hidden here when the screen pauses.
        hideKeyboard(findViewById(R.id.searchInputView));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_search_user, 1);

        findViewById(R.id.searchTab01).setOnClickListener(this);
        findViewById(R.id.searchTab02).setOnClickListener(this);
        findViewById(R.id.searchTab03).setOnClickListener(this);
        findViewById(R.id.removeTextButton).setOnClickListener(this);
        findViewById(R.id.searchButton).setOnClickListener(this);

        findViewById(R.id.toolbarBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setTitleLabel("받는 사람 검색");

        ((LinearLayout)findViewById(R.id.rootLayout)).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                findViewById(R.id.rootLayout).getWindowVisibleDisplayFrame(r);

                // Compares the root view's full height with the bottom of the visible window
                // frame; the gap is the space the keyboard takes.
                int screenHeight = findViewById(R.id.rootLayout).getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                // Example: a root 2000 px high with the visible frame ending at 1200 leaves 800,
                // above the 300 px limit (15 percent), so the keyboard counts as open; a 100 px
                // gap does not.
                if (keypadHeight > screenHeight * 0.15) {
                    isKeyboardOpen = true;
                } else {
                    isKeyboardOpen = false;
                }

            }
        });

        listView = (ListView) findViewById(R.id.listView);
        adapter = new SearchUserAdapter(this);
        // The adapter is told the search type here and again whenever the tab changes.
        adapter.setCallType(searchType);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Returns the tapped row under the "model" extra, which SendActivity reads in
                // onActivityResult.
                intent.putExtra("model", (SearchUserModel)adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        ((EditText)findViewById(R.id.searchInputView)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key goes through the same path as the search button,
                // including the empty-input check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    findViewById(R.id.searchButton).performClick();

                    return true;
                }

                return false;
            }
        });

        ((EditText)findViewById(R.id.searchInputView)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a field holding only spaces hides the clear button.
                String str = s.toString().trim();

                findViewById(R.id.removeTextButton).setVisibility(str.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        findViewById(R.id.searchTab01).setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus goes to the input and the keyboard is forced up each time the screen resumes.
        findViewById(R.id.searchInputView).requestFocus();
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void requestSearchApi(final String str) {
        try {
            // The layout holding the result count is shown as soon as a search starts.
            findViewById(R.id.count_layout).setVisibility(View.VISIBLE);

            Map<String, Object> params = new HashMap<>();
            // The adapter is cleared before each search, so startRow is 0 and at most
            // MAX_REQUEST_COUNT (20) rows are requested.
            params.put("startRow", adapter.getCount());
            params.put("count", MessageActivity.MAX_REQUEST_COUNT);
            params.put("keyWordTp", searchType);
            params.put("keyWord", str);

            Gson gson = new Gson();
            String body = gson.toJson(params);

            XRestClient client = new XRestClient("POST", "https://api.example//get-note-member-list", body, new XRestClient.XRestClientListener() {
                @Override
                public void onResponse(int resCode, String result) {
                    // Any other status, or a result code other than "0000", leaves the list as it
                    // was.
                    if (resCode == 200) {
                        try {
                            Type dataType = new TypeToken<ResultModel<SearchUserResultModel>>() {
                            }.getType();
                            // Parsed with a TypeToken so the generic data field is read as a
                            // SearchUserResultModel.
                            ResultModel model = new Gson().fromJson(result, dataType);

                            if (model != null && model.getResultCode().equals("0000")) {
                                List<SearchUserModel> models = ((SearchUserResultModel)model.getData()).getModels();
                                // Appended to the rows already in the adapter, which are none
                                // after the clear in onClick.
                                adapter.addModels(models);

                                // An adapter still empty after appending means no matches: the
                                // list is hidden, the empty view is shown and the count reads 0.
                                if (adapter.getCount() == 0) {
                                    listView.setVisibility(View.GONE);
                                    findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                                    ((TextView)findViewById(R.id.search_count)).setText("0");
                                } else {
                                    // The count label shows the list count from the response, not
                                    // the number of rows in the adapter.
                                    listView.setVisibility(View.VISIBLE);
                                    ((TextView)findViewById(R.id.search_count)).setText(String.valueOf(((SearchUserResultModel)model.getData()).getListCount()));
                                    findViewById(R.id.emptyView).setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors and other failures are only printed; the screen keeps
                            // its state.
                            e.printStackTrace();
                        }
                    }
                }
            });
            client.addHeader("Content-Type", "application/json");
            // Each request carries the app's token, an OS type and the app version as headers.
            client.addHeader("apiToken", App.getInstance().getToken());
            client.addHeader("osType", "A");
            client.addHeader("appVersion", PreferenceUtil.getNowAppVer());
            client.request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchTab01:
            case R.id.searchTab02:
            case R.id.searchTab03: {
                // Tapping the selected tab does nothing, so the type and the adapter stay as they
                // are.
                if (v.isSelected()) return;

                findViewById(R.id.searchTab01).setSelected(false);
                findViewById(R.id.searchTab02).setSelected(false);
                findViewById(R.id.searchTab03).setSelected(false);

                // The tab was not selected (checked above) and all tabs were just cleared, so this
                // selects it.
                v.setSelected(!v.isSelected());

                switch (v.getId()) {
                    case R.id.searchTab01: {
                        searchType = SEARCH_TYPE_NAME;
                        break;
                    }
                    case R.id.searchTab02: {
                        searchType = SEARCH_TYPE_NICKNAME;
                        break;
                    }
                    case R.id.searchTab03: {
                        searchType = SEARCH_TYPE_SCHOOL;
                        break;
                    }
                }

                // The new type goes to the adapter and to the next request; results already listed
                // stay until the next search.
                adapter.setCallType(searchType);
                break;
            }
            case R.id.removeTextButton: {
                ((EditText)findViewById(R.id.searchInputView)).setText("");
                break;
            }
            case R.id.searchButton: {
                String str = ((EditText)findViewById(R.id.searchInputView)).getText().toString().trim();

                // Input is trimmed, so spaces alone count as empty and show a toast instead of
                // searching.
                if (str.length() == 0) {
                    Toast.makeText(this, "검색어를 입력해주세요.", Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing first makes the request start at row 0 and replaces the old results
                    // rather than adding to them.
                    adapter.clear();
                    hideKeyboard(findViewById(R.id.searchInputView));
                    requestSearchApi(str);
                }
                break;
            }
        }
    }

}
