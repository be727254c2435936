/*
 * Shows the badges a member has obtained as a two-column grid of circular images in a popup. The
 * member number is read from the arguments in onCreateView. onActivityCreated then builds the grid
 * from getView() and asks BadgeApi for the list. On success, only entries whose obtain flag equals
 * "Y" (ignoring case) go to the adapter; if none do, the empty-state layout replaces the grid.
 * FriendAdapter loads each badge image with Glide, and GridSpacingItemDecoration spaces the cells.
 */
package com.belrelor.mls.presentation.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.BadgeApi;
import com.belrelor.mls.api.model.GetBadgeObtain;
import com.belrelor.mls.presentation.component.MLTextView;

import java.util.ArrayList;
import java.util.List;

public class PopupUserBadgeList extends AbsResultPopupFragment<Boolean> implements View.OnClickListener {

    public static final String TAG = "PopupUserBadgeList";
    private MLTextView mTv_Close;
    private RecyclerView rv_badge;
    private LinearLayout llv_no_data;
    private GridLayoutManager mLayoutManager;
    /**
     * Stays 0 when the popup is built with the no-argument factory, and that 0 is still sent to
     * the badge request.
     */
    private int memNo;
    private FriendAdapter adapter;

    public static AbsResultPopupFragment<Boolean> newInstance() {
        PopupUserBadgeList fragment = new PopupUserBadgeList();
        return fragment;
    }

    /**
     * The key "value.memno" must match the one read in onCreateView.
     */
    public static AbsResultPopupFragment<Boolean> newInstance(final int memno) {
        PopupUserBadgeList fragment = new PopupUserBadgeList();
        Bundle bundle = new Bundle();
        bundle.putInt("value.memno", memno);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dlg_user_badge_body, container); //설정한 뷰를 매치해준다.

        // Read here, which runs before onActivityCreated starts the request that needs memNo.
        if (getArguments() != null) {
            memNo = getArguments().getInt("value.memno");
        }

        return root;
    }

    /**
     * initView must run before initData: it uses getView(), which exists only after onCreateView
     * returns, and it creates the adapter that the request callback fills.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

        // Converts 10dp to pixels for the current screen; at density 2.0 this gives 20.
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        llv_no_data = (LinearLayout) getView().findViewById(R.id.llv_no_data);
        mTv_Close = (MLTextView) getView().findViewById(R.id.mtv_close);
        mTv_Close.setOnClickListener(this);

        rv_badge = (RecyclerView) getView().findViewById(R.id.rv_friends);
        rv_badge.setHasFixedSize(true);
        rv_badge.setItemAnimator(new DefaultItemAnimator());

        // The decoration reads its span count from this manager, so its column math matches the
        // two-column grid.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv_badge.addItemDecoration(new GridSpacingItemDecoration(mLayoutManager.getSpanCount(), spacingInPixels, false));
        rv_badge.setLayoutManager(mLayoutManager);

        // The adapter starts empty and keeps this same list, which its add methods change in
        // place.
        adapter = new FriendAdapter(new ArrayList<GetBadgeObtain>());

        rv_badge.setAdapter(adapter);
    }

    private void initData() {
        getBadgeList();
    }

    private void getBadgeList() {
        BadgeApi.getInstance(getActivity()).getBadgeObtainList(memNo, new Api.ApiHandler<List<GetBadgeObtain>>() {
            @Override
            public void onApiSuccess(List<GetBadgeObtain> list) {
                ArrayList<GetBadgeObtain> items = new ArrayList<>();
                // A null or empty response leaves items empty, which leads to the empty-state
                // branch below.
                if (list != null && list.size() > 0) {
                    for (GetBadgeObtain r : list) {
                        if ("Y".equalsIgnoreCase(r.getObtainYn())) items.add(r);
                    }
                }

                // adapter.add appends to what is already there; the empty branch hides the grid
                // and nothing here shows it again.
                if (items.size() > 0) {
                    adapter.add(items);
                } else {
                    llv_no_data.setVisibility(View.VISIBLE);
                    rv_badge.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onApiError(Exception e) {
                // An error only shows a short toast; the grid stays empty, and the empty-state
                // layout is not shown.
                Toast.makeText(getActivity(), "Error - getBadgeObtainList()", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mtv_close:
                dismiss();
                break;
            default:
                break;
        }
    }


    public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<GetBadgeObtain> items = null;

        public FriendAdapter(ArrayList<GetBadgeObtain> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dlg_user_badge_body_item, parent, false);
            FriendViewHolder mainVH = new FriendViewHolder(v);
            return mainVH;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FriendViewHolder vh = (FriendViewHolder) holder;
            GetBadgeObtain badge = items.get(position);

            if (badge != null) {
                String imgUrl = badge.getBdgImgUrl();

                // Glide is tied to the host activity and crops each image to a circle before
                // putting it in the holder's image view.
                Glide.with(getActivity())
                        .load(imgUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(vh.iv_badge);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Appends at the end and notifies only the new last index, e.g. a third item notifies
         * index 2.
         */
        public void add(GetBadgeObtain badge) {
            items.add(badge);
            notifyItemInserted(items.size() - 1);
        }

        /**
         * Bulk append refreshes the whole list instead of notifying single insertions.
         */
        public void add(ArrayList<GetBadgeObtain> list) {
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Inserts at position, shifting later items, and notifies that one index.
         */
        public void add(GetBadgeObtain badge, int position) {
            items.add(position, badge);
            notifyItemInserted(position);
        }

        private class FriendViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_badge;
            private MLTextView mtv_name;

            public FriendViewHolder(final View v) {
                super(v);
                iv_badge = (ImageView) v.findViewById(R.id.iv_badge);
                mtv_name = (MLTextView) v.findViewById(R.id.mtv_name);
            }
        }
    }

    /**
     * Splits a fixed gap among the columns so every cell gets the same total width of offsets.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(final int spanCount, final int spacing, final boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With edges, for spacing 20 and span 2: column 0 gets left 20 and right 10, column 1
            // gets left 10 and right 20, and the first row also gets top spacing.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // This popup passes false: for spacing 20 and span 2, column 0 gets left 0 and
                // right 10, column 1 gets left 10 and right 0, so there is a 20 px gap between
                // columns and none at the outer edges; integer division rounds down for odd
                // values.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Only rows after the first get top spacing, and no cell gets bottom spacing, so
                // gaps appear only between rows.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
