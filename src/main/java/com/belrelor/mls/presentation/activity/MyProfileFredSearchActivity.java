/*
 * Runs a friend search screen where the user picks one of three search flags, types a keyword and
 * sees matching members in a list. onCreate finds the views, sizes the three flags to split the
 * screen width, and selects the first flag by simulating a click. The search button and the
 * keyboard's search action both lead to requestList, which sends the text and the shared keyWordTp
 * to FriendApi. The result then switches the screen between the list with its count header and the
 * not-found layer. Tapping a result opens UserMyStoryActivity for that member.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FriendApi;
import com.belrelor.mls.api.model.GetFriendSearchListResult;
import com.belrelor.mls.presentation.adapter.ProfileFriendsSearchAdapter;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;

public class MyProfileFredSearchActivity extends SuperActivity{
    private RecyclerView rvFriends;
    private ProfileFriendsSearchAdapter mAdapter;

    private TextView tvSearchCount;
    private ViewGroup rl_name;
    private MLTextView tv_name;
    private ViewGroup rl_school;
    private MLTextView tv_school;
    private ViewGroup rl_real_name;
    private MLTextView tv_real_name;
    /**
     * Search type sent to the API and to the adapter: 1 for the rl_name flag, 2 for rl_school and
     * 3 for rl_real_name. Only onFlagClickListener changes it, and onCreate's simulated click sets
     * it to 1 again.
     */
    private int keyWordTp = 1;
    private EditText etSearch;
    private View btnClear;
    private View btnSearch;
    private View notFoundLayer;
    private View mLayoutCount;

    private CommonTitlebar commonTitlebar;

    /**
     * Opens the tapped member's story screen, passing the member number under the key
     * "intent.value.userId".
     */
    private ProfileFriendsSearchAdapter.Listener friendSearchOnItemClickListener = new ProfileFriendsSearchAdapter.Listener() {
        @Override
        public void friendListClicked(GetFriendSearchListResult.GetFriendSearch item) {
            Intent intent = new Intent(MyProfileFredSearchActivity.this, UserMyStoryActivity.class);
            intent.putExtra("intent.value.userId", item.getMemNo());
            startActivity(intent);
        }
    };

    /**
     * Resets all three flags to their normal background and gray text, then highlights only the
     * clicked one. bringToFront is needed because the school flag has negative side margins, so
     * the flags overlap slightly and the pressed one must draw above its neighbours.
     */
    private View.OnClickListener onFlagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rl_name.setBackgroundResource(R.drawable.btn_search_friend_flag_name_normal);
            rl_school.setBackgroundResource(R.drawable.btn_search_friend_flag_school_normal);
            rl_real_name.setBackgroundResource(R.drawable.btn_search_friend_flag_year_normal);;

            tv_name.setTextColor(getResources().getColor(R.color.basic_gray_7));
            tv_name.setBackground(null);
            tv_school.setTextColor(getResources().getColor(R.color.basic_gray_7));
            tv_school.setBackground(null);
            tv_real_name.setTextColor(getResources().getColor(R.color.basic_gray_7));
            tv_real_name.setBackground(null);

            rl_school.setBackgroundResource(R.drawable.btn_search_friend_flag_school_normal);
            rl_real_name.setBackgroundResource(R.drawable.btn_search_friend_flag_year_normal);

            // A view id that matches none of the cases leaves every flag in its normal look and
            // keeps keyWordTp unchanged.
            switch (v.getId()) {
                case R.id.rl_name:
                    rl_name.setBackgroundResource(R.drawable.btn_search_friend_flag_name_press);
                    tv_name.setTextColor(getResources().getColor(R.color.point));
                    tv_name.setBackgroundResource(R.drawable.btn_search_friend_flag_name_tv);
                    rl_name.bringToFront();
                    keyWordTp = 1;
                    break;
                case R.id.rl_school:
                    rl_school.setBackgroundResource(R.drawable.btn_search_friend_flag_school_press);
                    tv_school.setTextColor(getResources().getColor(R.color.point));
                    tv_school.setBackgroundResource(R.drawable.btn_search_friend_flag_school_tv);
                    rl_school.bringToFront();
                    keyWordTp = 2;
                    break;
                case R.id.rl_real_name:
                    rl_real_name.setBackgroundResource(R.drawable.btn_search_friend_flag_year_press);
                    tv_real_name.setTextColor(getResources().getColor(R.color.point));
                    tv_real_name.setBackgroundResource(R.drawable.btn_search_friend_flag_year_tv);
                    rl_real_name.bringToFront();
                    keyWordTp = 3;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search);

        commonTitlebar = (CommonTitlebar) findViewById(R.id.common_titlebar);
        // Only the back action does something here: it closes the screen.
        commonTitlebar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                finish();
            }

            @Override
            public void onTitleInnerBtnPressed() {

            }

            @Override
            public void onTitleEndBtnPressed() {
            }
        });
        rl_name = (ViewGroup) findViewById(R.id.rl_name);
        rl_name.setOnClickListener(onFlagClickListener);
        tv_name = (MLTextView) findViewById(R.id.tv_name);

        rl_school = (ViewGroup) findViewById(R.id.rl_school);
        rl_school.setOnClickListener(onFlagClickListener);
        tv_school = (MLTextView) findViewById(R.id.tv_school);

        rl_real_name = (ViewGroup) findViewById(R.id.rl_real_name);
        rl_real_name.setOnClickListener(onFlagClickListener);
        tv_real_name = (MLTextView) findViewById(R.id.tv_real_name);

        // 플래그의 사이즈를 재조정 해준다.
        int displaySize = getDisplaySize();
        // getDisplaySize returns 0 when the display lookup throws, and then the flags keep the
        // sizes from the layout file.
        if ( displaySize > 0 ) {
            Resources r = getResources();;

            // Example: on a 1080 px wide screen at density 3, leftMargine is 96 px, margine is 3
            // px and each flag is (1080 - 96) / 3 = 328 px wide.
            int leftMargine = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, r.getDisplayMetrics());
            int margine = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics());

            // width 구하기
            int width = (displaySize - leftMargine) / 3;

            // rl_name 사이즈
            RelativeLayout.LayoutParams rl_name_params =
                    new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.FILL_PARENT);
            // The school flag is centered with a negative margin on each side, and the other two
            // flags are anchored to its left and right. This makes the shared borders overlap
            // instead of leaving a gap.
            rl_name_params.addRule(RelativeLayout.LEFT_OF, rl_school.getId());

            // rl_school 사이즈
            RelativeLayout.LayoutParams rl_school_params =
                    new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.FILL_PARENT);
            rl_school_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rl_school_params.leftMargin = margine * -1;
            rl_school_params.rightMargin = margine * -1;

            // rl_real_name
            RelativeLayout.LayoutParams rl_real_name_params =
                    new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.FILL_PARENT);
            rl_real_name_params.addRule(RelativeLayout.RIGHT_OF, rl_school.getId());

            // These params replace the ones from the layout file, so any rules or margins set
            // there for the three flags are dropped.
            rl_school.setLayoutParams(rl_school_params);
            rl_name.setLayoutParams(rl_name_params);
            rl_real_name.setLayoutParams(rl_real_name_params);
        }

        rvFriends = (RecyclerView) findViewById(R.id.rv_friends);
        mAdapter = new ProfileFriendsSearchAdapter(this);
        mAdapter.setListener(friendSearchOnItemClickListener);
        rvFriends.setAdapter(mAdapter);

        tvSearchCount = (TextView) findViewById(R.id.tv_search_count);

        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. btnClear is looked up further
                // down in onCreate, so this relies on no text change firing before that point.
                if ( s.toString().length() > 0 ) {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.GONE);
                }

                 if ( keyWordTp == 1 || keyWordTp == 2 ) {

                 } else if ( keyWordTp == 3 ) {

                 }
            }
        });
        // The keyboard's search action goes through btnSearch, so both paths run requestList. Any
        // other action returns false and keeps the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this same button.
                etSearch.setText("");
            }
        });

        btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestList();
            }
        });

        mLayoutCount = findViewById(R.id.loHeader);
        // The count header stays hidden until a search returns at least one item.
        mLayoutCount.setVisibility(View.GONE);

        // Selects the name flag through the shared listener, which applies its highlighted look
        // and sets keyWordTp to 1. This must come after all three flag views and their holders are
        // found.
        rl_name.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        keyboardHidden(this, etSearch);
    }

    /**
     * Blank text sends no request and leaves the screen as it is.
     */
    private void requestList() {
        if ( !TextUtils.isEmpty(etSearch.getText().toString()) ) {
            // The editor listener returns false for DONE, so this does not loop back into
            // btnSearch. The field's default DONE handling runs instead.
            etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);

            // Rounds the current item count down to a multiple of the page size 20. For example,
            // 45 items give 40, and an empty adapter gives 0.
            int pageIdx = mAdapter.getItems().size() / 20 * 20;
            FriendApi.getInstance(this).getFriendSearchList(pageIdx, 20, keyWordTp, etSearch.getText().toString(), new Api.ApiHandler<GetFriendSearchListResult>() {
                @Override
                public void onApiSuccess(GetFriendSearchListResult result) {
                    // On a non-empty result the adapter's items are replaced and the count shows
                    // the size of this response only. On a null or empty result the list is
                    // hidden, "0" is shown and the header keeps its current visibility.
                    if ( result != null && result.getListData() != null && result.getListData().size() > 0 ) {
                        mAdapter.setKeyWordTp(keyWordTp);
                        mAdapter.setItems(result.getListData());
                        rvFriends.setVisibility(View.VISIBLE);
                        notFoundLayer.setVisibility(View.GONE);
                        mLayoutCount.setVisibility(View.VISIBLE);
                        tvSearchCount.setText(result.getListData().size() + "");
                    } else {
                        rvFriends.setVisibility(View.GONE);
                        notFoundLayer.setVisibility(View.VISIBLE);
                        tvSearchCount.setText("0");
                    }
                }

                @Override
                public boolean onApiError(final Exception e) {
                    // Errors are only printed. The list, the not-found layer and the count keep
                    // their previous state.
                    e.printStackTrace();

                    return true;
                }
            });
        }
    }

    /**
     * Returns the default display's width in pixels. It uses getWidth below API 14 and getSize
     * otherwise, and returns 0 if anything in the lookup throws.
     */
    public int getDisplaySize() {
        Display display = null;

        int w = 0, h = 0;
        try {
            display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            if (Build.VERSION.SDK_INT < 14) {

                w = display.getWidth();
                h = display.getHeight();

            } else {
                Point pt = new Point();
                display.getSize(pt);

                w = pt.x;
                h = pt.y;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return w;
    }
}
