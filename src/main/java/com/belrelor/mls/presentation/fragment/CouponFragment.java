/*
 * Shows one page of coupons, either usable or expired, in a RecyclerView and loads more pages as
 * the user scrolls. The coupon type travels through the fragment arguments from newInstance to
 * onCreate, and onCreateView builds the list and asks the presenter for the first page. Results
 * come back through setMyCouponList, which replaces the items and installs a fresh load-more
 * listener, and addMyCouponList, which appends a page and resets that listener's loading flag.
 * Tapping a usable coupon opens its detail screen, and a confirmed result reloads both coupon
 * pages of the hosting activity.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Coupon;
import com.belrelor.mls.presentation.activity.CouponActivity;
import com.belrelor.mls.presentation.activity.CouponDetailActivity;
import com.belrelor.mls.presentation.adapter.CouponAdapter;
import com.belrelor.mls.presentation.component.CommonDialog;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.contract.CouponView;
import com.belrelor.mls.presentation.presenter.CouponPresenter;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.recyclerview.OnItemClickListener;
import com.belrelor.mls.util.recyclerview.OnLoadMoreScrollListener;
import com.belrelor.mls.util.recyclerview.OnTouchKeyboardHideListener;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends MLFrag implements CouponView, View.OnClickListener, OnItemClickListener<Coupon>
{
    /**
     * Created in the constructor with this fragment as its view, so it exists before any lifecycle
     * callback runs.
     */
    private CouponPresenter presenter;

    /**
     * Read from the arguments in onCreate and stays null when no arguments were set; then
     * getCouponData sends no request and onItemClick treats taps as taps on usable coupons.
     */
    private CouponType couponType;

    public static final String TAG = CouponFragment.class.getSimpleName();
    /**
     * Request code for the detail screen; only REQUEST_CONFIRMED paired with RESULT_CONFIRMED
     * triggers the reload in onActivityResult.
     */
    public static final int REQUEST_CONFIRMED = 0;
    public static final int RESULT_CONFIRMED = 1;

    private Button btnArrowTop;

    private RecyclerView rvEventMain;
    private CouponAdapter adapter;
    private LinearLayoutManager lm;
    /**
     * Created only in setLoadMoreListener, so it stays null until the first non-null list reaches
     * setMyCouponList.
     */
    private OnLoadMoreScrollListener onLoadMoreScrollListener;

    public static CouponFragment newInstance(CouponType couponType)
    {
        Bundle args = new Bundle();
        // The enum name is stored as a string; CouponType does not override toString, so valueOf
        // in onCreate turns "USABLE" back into USABLE.
        args.putString("extra_param", couponType.toString());
        CouponFragment couponFragment = new CouponFragment();
        couponFragment.setArguments(args);

        return couponFragment;
    }

    public CouponFragment()
    {
        presenter = new CouponPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            couponType = CouponType.valueOf(bundle.getString("extra_param"));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState )
    {
        final View root = inflater.inflate(R.layout.coupon_list, container, false);

        btnArrowTop = (Button)root.findViewById(R.id.bt_arrow_up);
        btnArrowTop.setOnClickListener(this);

        rvEventMain = (RecyclerView)root.findViewById(R.id.rv_event_main);

        lm = new LinearLayoutManager(getActivity());

        rvEventMain.setLayoutManager(lm);
        rvEventMain.setOnTouchListener(new OnTouchKeyboardHideListener(root));

        adapter = new CouponAdapter(this, couponType);
        // The adapter starts with an empty list so it has items to read before the first response
        // arrives.
        adapter.setItems(new ArrayList<Coupon>());
        adapter.setOnItemClickListener(this);
        rvEventMain.setAdapter(adapter);

        // Every new view asks for the first page again, including when the view is recreated.
        getCouponData();

        return root;
    }

    @Override
    public void getCouponData()
    {
        showLoading(null);
        // Without a coupon type no request is sent.
        if (couponType != null)
        {
            presenter.getCouponData(couponType.toString());
        }
    }

    @Override
    public void setMyCouponList(final List<Coupon> eventList)
    {
        // The response may arrive after the fragment has left its activity; in that case nothing
        // is touched.
        if (getActivity() == null)
        {
            return;
        }

        hideLoading();

        // A null list stands for a failed request and is shown as a server error dialog instead of
        // clearing the list.
        if (eventList == null)
        {
            if (getActivity() != null && getActivity().isDestroyed() == false)
            {
                new CommonDialog.Builder(getActivity())
                        .setMessage(R.string.server_api_error)
                        .setPositiveButton(R.string.confirm, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener()
                        {
                            @Override
                            public void onDismiss(DialogInterface dialog)
                            {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
        else
        {
            // Posting through the RecyclerView runs the update on the main thread via the view's
            // message queue.
            rvEventMain.post(new Runnable()
            {
                @Override
                public void run()
                {
                    adapter.setItems(eventList);
                    adapter.notifyDataSetChanged();
                    // Installed on every full load, replacing any listener left from an earlier
                    // load.
                    setLoadMoreListener();
                }
            });
        }
    }

    @Override
    public void addMyCouponList(final List<Coupon> eventList)
    {
        hideLoading();
        // This call needs setMyCouponList to have run with a non-null list first, because that is
        // where the listener is created.
        onLoadMoreScrollListener.setLoading(false);
        if (getActivity() != null && eventList != null)
        {
            rvEventMain.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Appends in place to the list the adapter already holds, so earlier pages
                    // stay above the new one.
                    adapter.getItems().addAll(eventList);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bt_arrow_up:
                rvEventMain.smoothScrollToPosition(0);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int aRequestCode, int aResultCode, Intent data)
    {
        super.onActivityResult(aRequestCode, aResultCode, data);

        // Both lookups cast the first two fragments of the activity's manager to CouponFragment,
        // so the host must keep two CouponFragments at positions 0 and 1; after both reload, the
        // activity switches to page 1.
        if ((aRequestCode == REQUEST_CONFIRMED && aResultCode == RESULT_CONFIRMED) )
        {
            ((CouponFragment)getActivity().getSupportFragmentManager().getFragments().get(0)).getCouponData();
            ((CouponFragment)getActivity().getSupportFragmentManager().getFragments().get(1)).getCouponData();
            ((CouponActivity)getActivity()).setCurrentItem(1);
        }
    }

    @Override
    public void onItemClick(Coupon item)
    {
        // Expired coupons ignore taps and open nothing.
        if (couponType == CouponType.EXPIRED)
        {
            return;
        }

        Intent intent = new Intent(getContext(), CouponDetailActivity.class);
        intent.putExtra("couponNo", item.getCponSeq());
        intent.putExtra("couponTitle", item.getCponNm());
        intent.putExtra("memCouponNo", item.getMbCponSeq());

        // Started from the fragment so the result comes back to this fragment's onActivityResult
        // with REQUEST_CONFIRMED.
        startActivityForResult(intent, CouponFragment.REQUEST_CONFIRMED);
    }

    public void showTopButton()
    {
        btnArrowTop.setVisibility(View.VISIBLE);
    }

    public void hideTopButton()
    {
        btnArrowTop.setVisibility(View.GONE);
    }

    @Override
    public void updateData(Bundle bundle)
    {

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void adjustScroll(int scrollHeight)
    {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition)
    {

    }

    public enum CouponType
    {
        USABLE,
        EXPIRED
    }

    private void setLoadMoreListener()
    {
        if (onLoadMoreScrollListener != null)
        {
            // Removing the old listener keeps repeated reloads from stacking listeners that would
            // each ask for more pages.
            rvEventMain.removeOnScrollListener(onLoadMoreScrollListener);
            onLoadMoreScrollListener = null;
            LogMLS.w(TAG, "onLoadMoreScrollListener is already set");
        }

        onLoadMoreScrollListener = new OnLoadMoreScrollListener(lm)
        {
            @Override
            public void onLoadMore()
            {
                showLoading(null);
                // The next page comes back through addMyCouponList, which calls setLoading(false)
                // on this listener.
                presenter.addCouponData(couponType.toString());
            }
        };

        rvEventMain.addOnScrollListener(onLoadMoreScrollListener);
    }
}
