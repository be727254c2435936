/*
 * Shows the home screen as a vertical RecyclerView whose rows come from HomeRecylerAdapter, and
 * refreshes that adapter from Main2Api on every resume. Three asynchronous requests run in
 * onResume: home data, then guidance words, and a write count that is fetched only when guidance
 * words come back. Each callback writes into the adapter's public fields and tells it which rows
 * to redraw. A write-count button in the list either switches the HomeActivity tab or opens the
 * greetings list. The host must implement OnFragmentInteractionListener or attaching fails, and
 * lifecycle analytics start in onResume and pause in onPause.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.google.android.material.appbar.AppBarLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.api.impl.Main2Api;
import com.belrelor.mls.api.model.AllStoryCount;
import com.belrelor.mls.api.model.GuidanceWords;
import com.belrelor.mls.api.model.HomeAllData;
import com.belrelor.mls.presentation.activity.HomeActivity;
import com.belrelor.mls.presentation.activity.NewEventActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicListActivity;
import com.belrelor.mls.presentation.adapter.HomeRecylerAdapter;
import com.belrelor.mls.util.AnalyticsState;

public class Home2Fragment extends TemplateCollapsingToolbarFragment {
    @BindView(R.id.appbar)
    public AppBarLayout appBar;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window; onButtonPressed
     * checks for that.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created in onCreateView and used by the onResume callbacks, which rely on the view having
     * been created first.
     */
    private HomeRecylerAdapter recyclerAdapter;

    public Home2Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home2, container, false);
        // Fills appBar and recyclerView and wires btn_event; recyclerView is null until this runs.
        ButterKnife.bind(this, v);
        //recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerAdapter = new HomeRecylerAdapter(getActivity());
        // Registered before the adapter is attached, so the write-count control works from the
        // first layout.
        recyclerAdapter.onClickCheckWriteCount(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //글이 있으면 이동, 없으면 이런 가입인사해요페이지로 이동
                Main2Api main2Api = Main2Api.getInstance(getActivity());
                main2Api.getAllWriteCount(new Main2Api.WriteCountResponse() {
                    @Override
                    public void onWriteCountReceive(AllStoryCount writeCount) {
                        // For example, a count of 3 switches to tab 1 and a count of 0 opens the
                        // list activity; the cast fails if the host activity is not a
                        // HomeActivity.
                        if(writeCount.getAllWriteCount() > 0){
                            ((HomeActivity)getActivity()).moveTab(1);
                        }else{
                            Intent intent = new Intent(getActivity(), SympathyPublicListActivity.class);
                            // The title and board id extras tell SympathyPublicListActivity which
                            // board to show.
                            intent.putExtra("TITLE", "가입인사");
                            intent.putExtra("BOARD_ID", "inrtroduceBo");
                            startActivity(intent);
                        }
                    }
                });

            }
        });
        recyclerView.setAdapter(recyclerAdapter);
        return v;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Main2Api main2Api = Main2Api.getInstance(getActivity());
        main2Api.getAllData(new Main2Api.AllDataResponse() {
            @Override
            public void onAllDataReceive(HomeAllData allData) {
                // The whole data set is replaced, so every row is redrawn.
                recyclerAdapter.setAllData(allData);
                recyclerAdapter.notifyDataSetChanged();
            }
        });

        //기본 Guidance 값 세팅
        recyclerAdapter.isNotLogin = false;
        //비로그인 상태시 return null, 로그인 상태시 data
        Main2Api.getInstance(getActivity()).getWriteGuidance(new Main2Api.WriteGuidanceResponse() {
            @Override
            public void onWriteGuidanceReceive(GuidanceWords mGuidanceWords) {
                if (mGuidanceWords == null) {
                    recyclerAdapter.isNotLogin = true;
                    // The login flag can change more than one row, so the whole list is redrawn,
                    // not just position 1.
                    recyclerAdapter.notifyDataSetChanged();
                }else{
                    recyclerAdapter.guidanceWords = mGuidanceWords;
                    // Only row 1 shows the guidance words, so only that row is redrawn.
                    recyclerAdapter.notifyItemChanged(1);

                    if(mGuidanceWords != null){
                        Main2Api main2Api = Main2Api.getInstance(getActivity());
                        // Reached only for logged-in users, so noStoryUser keeps its earlier value
                        // when guidance is null.
                        main2Api.getAllWriteCount(new Main2Api.WriteCountResponse() {
                            @Override
                            public void onWriteCountReceive(AllStoryCount writeCount) {
                                // For example, a count of 0 sets noStoryUser to true and any
                                // positive count sets it to false; row 1 is then redrawn either
                                // way.
                                if(writeCount.getAllWriteCount() == 0){
                                    recyclerAdapter.noStoryUser = true;
                                }else{
                                    recyclerAdapter.noStoryUser = false;
                                }
                                recyclerAdapter.notifyItemChanged(1);
                            }
                        });

                    }

                }
            }
        });

        // Reports the home screen state with no extra context data.
        Analytics.trackState(AnalyticsState.home.value(), null);
        //adobe - 어플리케이션 실행, 활동시간, 정지 측정
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        super.onPause();
        //adobe - 어플리케이션 실행, 활동시간, 정지 측정
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment no longer holds the activity after it detaches.
        mListener = null;
    }

    /**
     * Wired to the btn_event view by Home2Fragment_ViewBinding.
     */
    @OnClick(R.id.btn_event)
    public void onClickEvent(){
        Intent intent = new Intent(getActivity(), NewEventActivity.class);
        startActivity(intent);
    }

    /**
     * The hosting activity must implement this, or onAttach throws a RuntimeException.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
