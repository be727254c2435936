/*
 * Shows the stories that answer one sympathy channel question, fetched from SympathyApi a page of
 * LIST_COUNT at a time in the order the adapter holds. onCreate reads the intent extras and wires
 * the toolbar and the write button, then initList builds the adapter and the scroll paging before
 * initData asks for the first page. requestList returns early while isDataLoading is set or once a
 * short page has cleared isMoreItems, and initData resets both flags. A like goes out as a
 * broadcast and comes back through didChangedLikeInfo, which updates the matching row in place.
 * Returning from the detail screen refetches the opened story by its remembered index, then
 * replaces or removes that row.
 */
package com.belrelor.mls.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.SympathyApi;
import com.belrelor.mls.api.model.SetCommonLikeInfoResult;
import com.belrelor.mls.api.model.SympaQeustnSntncList;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.adapter.SympathyChannelFeedListAdapter;
import com.belrelor.mls.presentation.component.CommonRadioText;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.util.receiver.MLSLikeChangeReceiver;

import java.util.ArrayList;

/**
 * The stories written for one sympathy channel question (Q_NO in channel CODE): the question as a
 * header, the story count and order, then the stories a page at a time. A story opens its detail,
 * the writer opens their story page, the write button answers the question in the editor and the
 * toolbar's search opens SearchStoryActivity with this screen's extras.
 */
public class SympathyChannelFeedListActivity extends SympathyBaseActivity implements MLSLikeChangeReceiver.MLSLikeChangedListener {

    /**
     * Shares the editor's request code, so onActivityResult can tell a finished write from a
     * return from the detail screen.
     */
    private static final int REQ_WRITE = XenixEditor.REQUEST_CODE_EDITOR;
    /**
     * A return with this code triggers the refetch whatever the result code is.
     */
    private static final int REQ_DETAIL = 100;
    /**
     * Page size sent with each request; a page with fewer rows than this ends paging.
     */
    private final int LIST_COUNT = 20;

    private RecyclerView list;
    private SympathyChannelFeedListAdapter adapter;
    private AlertDialog dlgOrder;

    private String code;
    private int qNo;
    private String title;
    private String question;

    /**
     * Cleared by a short or empty page and set again only by initData.
     */
    private boolean isMoreItems = true;
    /**
     * Set while a page request is in flight; both the success and the error handler clear it.
     */
    private boolean isDataLoading;
    /**
     * The row opened in the detail screen, refetched on return; -1 when none is open.
     */
    private int mSelectedIdx = -1;
    /**
     * Its sntncNo is the story that gets refetched when the detail screen returns.
     */
    private SympaQeustnSntncList.SympaQeustnSntnc mSelectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sympathy_channel_feed_list);

        code = getIntent().getStringExtra("CODE");
        // Q_NO falls back to 0 when the extra is missing.
        qNo = getIntent().getIntExtra("Q_NO", 0);
        title = getIntent().getStringExtra("TITLE");
        question = getIntent().getStringExtra("QUESTION");

        CommonTitlebar commonToolbar = findViewById(R.id.commonToolbar);
        commonToolbar.setTitle(title);
        commonToolbar.setTitleBarListener(new CommonTitlebar.TitleBarListener() {
            @Override
            public void onTitleBackPressed() {
                onBackPressed();
            }

            @Override
            public void onTitleEndBtnPressed() {
                Intent intent = new Intent(SympathyChannelFeedListActivity.this, SearchStoryActivity.class);
                // Passes on every extra of the intent that opened this screen, not only the ones
                // read above.
                intent.putExtras(getIntent());
                startActivity(intent);
            }

            @Override
            public void onTitleInnerBtnPressed() {
            }
        });
        findViewById(R.id.btnWrite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWrite();
            }
        });

        // initList has to run first, because initData clears and fills the adapter it creates.
        initList();
        initData();
        // Paired with removeListner in onDestroy.
        MLSLikeChangeReceiver.addListner(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no like broadcast reaches a destroyed screen.
        MLSLikeChangeReceiver.removeListner(this);
        super.onDestroy();
    }

    private void initList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list = findViewById(R.id.list);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new SympathyChannelFeedListAdapter.Divider(this));
        adapter = new SympathyChannelFeedListAdapter(this);
        // Without the HAS_IMG extra the adapter's hasImg flag is false.
        adapter.hasImg = getIntent().getBooleanExtra("HAS_IMG", false);
        adapter.setOnItemClickListener(new SympathyChannelFeedListAdapter.OnItemClickListener() {
            @Override
            public void onItem(int position, SympaQeustnSntncList.SympaQeustnSntnc sntnc) {
                mSelectedIdx = position;
                mSelectedItem = sntnc;
                Intent intent = new Intent(SympathyChannelFeedListActivity.this, SympathyChannelFeedDetailActivity.class);
                intent.putExtra("SNTNC_NO", sntnc.getSntncNo());
                intent.putExtra("Q_NO", qNo);
                // The current order travels as a String, for example "2".
                intent.putExtra("orderselect", String.valueOf(adapter.order));
                startActivityForResult(intent, REQ_DETAIL);
            }

            @Override
            public void onProfile(int memNo) {
                Intent intent = new Intent(SympathyChannelFeedListActivity.this, UserMyStoryActivity.class);
                intent.putExtra("intent.value.userId", memNo);
                startActivity(intent);
            }

            @Override
            public void onOrder() {
                showDlgOrder();
            }

            @Override
            public void onLikeClick(int position) {
                requestLike(adapter.arrayItem.get(position));
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page starts after the stories loaded so far, once the last row shows.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    // This fires on every scroll step while the bottom row is visible; the flag
                    // checks in requestList drop the repeats.
                    requestList(adapter.getArrayItemCount());
                }
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Starts again from the first page in the current order.
     */
    private void initData() {
        isMoreItems = true;
        isDataLoading = false;
        // The adapter is cleared before the request, so rows from the old order never mix with the
        // new page.
        adapter.removeAll();
        adapter.notifyDataSetChanged();
        requestList(0);
    }

    private void requestList(int start) {
        if (!isMoreItems || isDataLoading) {
            return;
        }
        isDataLoading = true;
        showLoadingDialog(null);
        // qNo and the order are sent as strings, and start is the row offset: after two full pages
        // start is 40.
        SympathyApi.getInstance(this).getSympaQeustnSntncList("" + qNo, "" + adapter.order, start, LIST_COUNT, new Api.ApiHandler<SympaQeustnSntncList>() {
            @Override
            public void onApiSuccess(SympaQeustnSntncList result) {
                hideLoadingDialog();
                isDataLoading = false;
                // The dialog and the flag are reset before this check, so a destroyed screen still
                // leaves them cleared.
                if (isDestroyed()) {
                    return;
                }
                // A full page of 20 keeps paging on; a page of 7, or a null result or list, clears
                // isMoreItems.
                if (result == null || result.getSympaQeustnSntncList() == null || result.getSympaQeustnSntncList().size() < LIST_COUNT) {
                    isMoreItems = false;
                }
                if (result != null) {
                    // The whole result goes to the adapter even when its list is null.
                    adapter.changeListCount(result);
                    if (result.getSympaQeustnSntncList() != null) {
                        // The rows are copied into a new list before they are appended.
                        adapter.addList(new ArrayList<>(result.getSympaQeustnSntncList()));
                    }
                }
                // hasItem reflects the rows now held, so an empty first page leaves it false.
                adapter.hasItem = adapter.getArrayItemCount() > 0;
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onApiError(Exception e) {
                hideLoadingDialog();
                isDataLoading = false;
                // isMoreItems stays set, so the next scroll to the bottom asks for the same start
                // again.
                return false;
            }
        });
    }

    /**
     * Writing needs a login; without one the start screen opens.
     */
    private void onWrite() {
        if (!UserModel.getInstance().checkLogin()) {
            startActivity(new Intent(this, GettingStartedActivity.class));
            return;
        }
        // Sends the editor the member number, the question number and text, and the channel code,
        // using REQ_WRITE.
        XenixEditor.writeSympathyArticle(this, REQ_WRITE, UserModel.getInstance().getUserInfo().getMemberInfo().getMemNo(), qNo, question, code);
    }

    private void requestLike(final SympaQeustnSntncList.SympaQeustnSntnc item) {
        if (!UserModel.getInstance().checkLogin()) {
            startActivity(new Intent(this, GettingStartedActivity.class));
            return;
        }
        SympathyApi.getInstance(this).setCommonLikeInfo(item.getSntncNo(), 0, new Api.ApiHandler<SetCommonLikeInfoResult>() {
            @Override
            public void onApiSuccess(SetCommonLikeInfoResult result) {
                // The row changes through didChangedLikeInfo, like every other list of the story.
                Intent intent = new Intent(SympathyChannelFeedListActivity.this, MLSLikeChangeReceiver.class);
                intent.putExtra("storyNumber", item.getSntncNo());
                // Both values come from the server's reply rather than from the row.
                intent.putExtra("likeCount", result.getLikeCo());
                // Only "Y" counts as liked; any other value, null included, sends false.
                intent.putExtra("selfLike", "Y".equals(result.getLikeYn()));
                sendBroadcast(intent);
            }

            @Override
            public boolean onApiError(Exception e) {
                // This handler returns true, while the list handlers return false.
                return true;
            }
        });
    }

    /**
     * The four options chk0..chk3 are the orders 1..4; a new order reloads the list.
     */
    private void showDlgOrder() {
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_sympathy_order, null);
        final int[] ids = { R.id.chk0, R.id.chk1, R.id.chk2, R.id.chk3 };
        for (int i = 0; i < ids.length; i++) {
            // Option i stands for order i + 1, so chk2 sets order 3.
            final int order = i + 1;
            CommonRadioText chk = view.findViewById(ids[i]);
            // Only the option that matches the current order is shown checked.
            chk.setChecked(adapter.order == order);
            chk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dlgOrder holds the dialog just created below, so this closes the dialog that
                    // is showing.
                    dlgOrder.dismiss();
                    adapter.order = order;
                    initData();
                }
            });
        }
        // A new dialog is built on each call and replaces the one held before.
        dlgOrder = new AlertDialog.Builder(this).create();
        dlgOrder.setView(view);
        dlgOrder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_WRITE && resultCode == 1) {
            // A story was written: it is one of the stories now.
            initData();
        } else if (requestCode == REQ_DETAIL && mSelectedIdx > -1 && mSelectedItem != null) {
            // The story may have been edited or deleted in the detail screen.
            final int index = mSelectedIdx;
            // The index and story number are copied and the fields cleared before the async call,
            // so a later return cannot refetch the same row again.
            final int sntncNo = mSelectedItem.getSntncNo();
            mSelectedIdx = -1;
            mSelectedItem = null;
            SympathyApi.getInstance(this).getSympaQeustnSntncListSel(qNo, sntncNo, new Api.ApiHandler<SympaQeustnSntncList.SympaQeustnSntnc>() {
                @Override
                public void onApiSuccess(SympaQeustnSntncList.SympaQeustnSntnc item) {
                    // A reply for the same story replaces the row; a null reply or one with
                    // another number removes the row at the remembered index.
                    if (item != null && item.getSntncNo() == sntncNo) {
                        // The row's current like state is kept instead of the refetched one.
                        item.setLikeYn(adapter.arrayItem.get(index).getLikeYn());
                        adapter.changeItem(item);
                    } else {
                        adapter.removeItem(index);
                        // Removing the last row sets hasItem to false.
                        adapter.hasItem = adapter.getArrayItemCount() > 0;
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public boolean onApiError(Exception e) {
                    return false;
                }
            });
        }
    }

    @Override
    public void didChangedLikeInfo(Bundle bundle) {
        // Likes of open board articles carry boardId and are not stories of this list.
        if (bundle.containsKey("boardId")) {
            return;
        }
        // Stories are matched by their sntncNo.
        int storyNumber = bundle.getInt("storyNumber");
        for (int i = 0; i < adapter.arrayItem.size(); i++) {
            SympaQeustnSntncList.SympaQeustnSntnc item = adapter.arrayItem.get(i);
            if (item.getSntncNo() == storyNumber) {
                // selfLike true becomes "Y", false becomes "N".
                item.setLikeYn(bundle.getBoolean("selfLike") ? "Y" : "N");
                item.setLikeCo(bundle.getInt("likeCount"));
                // The two header rows come before the stories.
                adapter.notifyItemChanged(i + 2);
                // Only the first row with that number is updated.
                break;
            }
        }
    }
}
