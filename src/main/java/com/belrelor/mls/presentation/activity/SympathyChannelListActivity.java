/*
 * Shows the themes of one channel in a vertical list and opens a feed screen for the theme the
 * user taps. onCreate binds views, reads the channel code and title from the launching Intent, and
 * wires the bottom sheet and app bar. It then builds the adapter and fetches the themes. The
 * fetched items are copied into arrayItem, the list handed to the adapter, and the adapter is told
 * to redraw. The channel code and title read here go unchanged to the next screen, with the tapped
 * item's data.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.SympaChanlThema;
import com.belrelor.mls.presentation.adapter.SympathyChannelListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SympathyChannelListActivity extends SympathyBaseActivity implements View.OnClickListener{
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.list) public RecyclerView list;

    private SympathyChannelListAdapter adapter;
    /**
     * List passed to the adapter when it is built; requestList refills this same instance instead
     * of assigning a new list, so the reference given to the adapter is the one that gets updated.
     */
    private ArrayList<SympaChanlThema> arrayItem = new ArrayList<>();
    /**
     * Both views must exist in the layout, because onCreate calls setOnClickListener on them
     * without a null check.
     */
    private View btnPrev;
    private View vPrev;
    private String channelCode;
    private String title;

    @OnClick(R.id.btnScrollTop)
    @Optional
    public void onScrollTop() {
        expandAppbar();
        list.scrollToPosition(0);
    }

    /**
     * Called from onClick for both back views; it has no binding annotation of its own.
     */
    public void onPrev() { onBackPressed(); }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sympathy_channel_list);
        // Binding has to happen before initBundle, which writes to textTitle.
        ButterKnife.bind(this);
        btnPrev = findViewById(R.id.btnPrev);
        vPrev = findViewById(R.id.vPrev);
        btnPrev.setOnClickListener(this);
        vPrev.setOnClickListener(this);

        // Order matters: initBundle sets channelCode before the item click listener and
        // requestList read it, and initList creates the adapter before requestList's callback
        // notifies it.
        initBundle();
        initToolbar();
        initList();
        requestList();
    }

    private void initBundle() {
        // getStringExtra returns null when the extra is absent; the value is passed on to the API
        // and the next screen as is.
        channelCode = getIntent().getStringExtra("CODE");
        title = getIntent().getStringExtra("TITLE");
        textTitle.setText(title);
    }

    @Override protected void initToolbar() {
        final BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(loBottomTab);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag attempt snaps the sheet back to collapsed, so the user cannot pull it
                // open; the app bar listener below decides when it expands.
                if(newState == BottomSheetBehavior.STATE_DRAGGING) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
        });

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // scrollRate is 1 when the app bar is fully expanded and falls toward 0 as it
                // collapses; for example a 400 px toolbar at offset -100 gives 1 - 100/400 = 0.75.
                float scrollRate = 1 - (float)Math.abs(verticalOffset) / collapsingToolbar.getHeight();

                // When toggleBottomTab is set, the sheet is collapsed only at scrollRate exactly 1
                // (offset 0) and expanded at any other offset, so the 0.75 case above expands it.
                if(toggleBottomTab) {
                    if(scrollRate == 1) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    else bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SympathyChannelListAdapter(this, arrayItem);
        adapter.setOnItemClickListener(new SympathyChannelListAdapter.OnItemClickListener() {
            // Forwards the channel code and title this screen was opened with, plus the tapped
            // theme's question number, question text, image flag and image URL.
            @Override public void onClick(int qno, boolean hasImg, String question, String imgUrl) {
                Intent intent = new Intent(SympathyChannelListActivity.this, SympathyChannelFeedListActivity.class);
                intent.putExtra("CODE", channelCode);
                intent.putExtra("QUESTION", question);
                intent.putExtra("Q_NO", qno);
                intent.putExtra("TITLE", title);
                intent.putExtra("HAS_IMG", hasImg);
                intent.putExtra("IMG_URL", imgUrl);
                startActivity(intent);
            }
        });
        list.setAdapter(adapter);
    }

    private void requestList() {
        // The dialog is hidden on both the success and the error path.
        showLoadingDialog(null);
        SympathyApi.getInstance(this).getSympaChanlThemaList(channelCode, new Api.ApiHandler<List<SympaChanlThema>>() {
            @Override public void onApiSuccess(List<SympaChanlThema> res) {
                hideLoadingDialog();
                // Clearing before addAll replaces rather than appends, so repeated requests do not
                // duplicate items.
                arrayItem.clear();
                arrayItem.addAll(res);
                adapter.notifyDataSetChanged();
            }

            // On error the dialog is closed and the previously shown items stay as they were.
            @Override public boolean onApiError(Exception e) {
                hideLoadingDialog();
                return true;
            }
        });
    }

    @Override public void onClick(View v){
        switch (v.getId()){
            // btnPrev and vPrev share one handler; clicks on any other view are ignored.
            case R.id.btnPrev: case R.id.vPrev: onPrev(); break;
        }
    }
}
