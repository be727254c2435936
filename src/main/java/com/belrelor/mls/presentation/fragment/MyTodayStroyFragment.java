/*
 * Shows one month of "today story" entries in a vertical RecyclerView. The list's first row is a
 * header with a year switcher, a horizontal month strip and a write button. The fields mYear and
 * mMonth hold the shown period and are shared by the header listeners, the month strip and
 * onActivityResult. Each change to them goes through setTodayStoryData, which calls StoryApi and
 * hands the result to VerticalAdapter.setList. Returning from the editor with request code 1
 * reloads the month and may queue badge popups parsed from the result intent. Adobe lifecycle
 * collection runs only between onResume and onPause.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.StoryApi;
import com.belrelor.mls.api.model.TodayStory;
import com.belrelor.mls.domain.constant.MyStoryConstant;
import com.belrelor.mls.editor.model.BaseResultModel;
import com.belrelor.mls.presentation.activity.SuperActivity;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLFrag;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.util.AnalyticsState;
import com.belrelor.mls.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTodayStroyFragment extends MLFrag implements MyStoryConstant {
    public static final String TAG = MyTodayStroyFragment.class.getName();
    /**
     * mYear is the year whose stories are shown. The header arrows change it, and it is reset from
     * the clock by resetData.
     */
    private int mYear;
    /**
     * mMonth holds the shown month, 1 to 12 after resetData. The month strip sets it from a
     * MonthModel, and it also decides which strip entry is selected.
     */
    private int mMonth;
    /**
     * The header binding assigns this field, and it stays null until the header row is first
     * bound. The month-cell touch listener reads it to scroll the strip.
     */
    public RecyclerView monthListView;
    private RecyclerView rc_vertical;

    public MyStoryTabFragment.UpdateProfileListener mListener;
    private VerticalAdapter mVerticalAdapter;

    /**
     * mCurrentYear is the year taken from the clock at the last resetData. It is the upper bound
     * for the next-year arrow, so no later year can be browsed.
     */
    private int mCurrentYear;
    private int mPosition;

    private LinearLayoutManager mLayoutManager;

    public MyTodayStroyFragment() {
    }

    /**
     * The listener is stored directly in a field, not in the arguments Bundle. A fragment the
     * system recreates through the empty constructor therefore has it null.
     */
    public static MyTodayStroyFragment newInstance(MyStoryTabFragment.UpdateProfileListener listener) {
        MyTodayStroyFragment f = new MyTodayStroyFragment();
        f.mListener = listener;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's own layout_ attributes are not applied.
        View rootView = inflater.inflate(R.layout.frag_my_today_story, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The list is set up here because getView() and getActivity() are both available at this
        // point. resetData at the end starts the first fetch.
        super.onActivityCreated(savedInstanceState);

        // List
        rc_vertical = (RecyclerView) getView().findViewById(R.id.rc_vertical);
        rc_vertical.setHasFixedSize(true);
        rc_vertical.setItemAnimator(new DefaultItemAnimator());

        mLayoutManager = new LinearLayoutManager(getActivity());
        rc_vertical.setLayoutManager(mLayoutManager);
        // Both overrides only call super, so scrolling has no effect of its own here.
        rc_vertical.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        resetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reports the state on every resume. Config.collectLifecycleData pairs with
        // pauseCollectingLifecycleData in onPause.
        Analytics.trackState(AnalyticsState.mystory_today.value(), null);
        Config.collectLifecycleData(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {

    }

    @Override
    public void updateData(Bundle bundle) {

    }

    /**
     * resetData puts an empty adapter in first, so only the header shows until the fetch returns.
     * It then sets the period to the present. The first four characters of the yyyyMM string give
     * the year and the rest give the month, parsed as an int from 1 to 12.
     */
    public void resetData() {
        mVerticalAdapter = new VerticalAdapter(new ArrayList<>());
        // If this runs before onActivityCreated has set rc_vertical, the new adapter is made but
        // not attached.
        if (rc_vertical != null)
            rc_vertical.setAdapter(mVerticalAdapter);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        Date currentTime = new Date();
        String dateString = formatter.format(currentTime);

        mYear = Integer.parseInt(dateString.substring(0, 4));
        mMonth = Integer.parseInt(dateString.substring(4));
        // Resetting mCurrentYear here also moves the bound of the next-year arrow to the present
        // year.
        mCurrentYear = mYear;
        setTodayStoryData(mYear, mMonth);
    }

    /**
     * setTodayStoryData shows a loading dialog and asks StoryApi for the given year and month. The
     * cancel callback is empty, so closing the dialog does not stop the request. On success it
     * replaces the adapter's list. On error it only hides the dialog, logs the error, and returns
     * true.
     */
    private void setTodayStoryData(int startYear, int month) {
        showLoading(new SuperActivity.OnCancelLoadingDialog() {
            @Override
            public void OnCancelLoadingDialog() {

            }
        });
        StoryApi.getInstance(getActivity()).getTodayStoryListInqire(startYear,month, new Api.ApiHandler<List<TodayStory>>() {
            @Override
            public void onApiSuccess(List<TodayStory> response) {
                // The response is copied into an ArrayList because setList takes one.
                ArrayList<TodayStory> list = new ArrayList<TodayStory>(response);
                mVerticalAdapter.setList(list);
                hideLoading();
            }

            @Override
            public boolean onApiError(Exception error) {
                hideLoading();
                error.printStackTrace();
                return true;
            }
        });
    }

    /**
     * Request code 1 is the code used by both editor launches in VerticalAdapter. A result code of
     * 1 also sends an Adjust event, and an exception from that call is caught and only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {

            try {
                AdjustEvent event = new AdjustEvent("ljrmce");
                Adjust.trackEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The month is reloaded after every returning activity result, whatever the codes are.
        // This picks up a story that was just written or edited.
        setTodayStoryData(mYear, mMonth);
        if(data != null)
            showGetBadgDialog( data);
    }

    /**
     * getDisplaySize returns {width, height} of the default display in pixels. Any exception, such
     * as a detached fragment where getActivity() is null, leaves the result as {0, 0}. Below Ice
     * Cream Sandwich it uses the older getWidth and getHeight calls, and otherwise
     * Display.getSize.
     */
    public int[] getDisplaySize() {
        int[] result = new int[2];
        try {
            WindowManager wm = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE));
            Display display = wm.getDefaultDisplay();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                result[0] = display.getWidth();
                result[1] = display.getHeight();
            } else {
                Point displaySize = new Point();
                display.getSize(displaySize);
                result[0] = displaySize.x;
                result[1] = displaySize.y;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * DptoPx converts dp to pixels using the current density, truncating toward zero. For example,
     * 47 dp at density 3.0 gives 141.
     */
    private int DptoPx(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void adjustScroll(int i) {

    }

    /**
     * This must be called only after onActivityCreated has set rc_vertical.
     */
    public void scrollTop() {
        rc_vertical.smoothScrollToPosition(0);
    }

    /**
     * showGetBadgDialog reads the editor's result model from the intent and parses its response
     * body. When data.bdgObtainYn is "Y", it queues one badge popup per entry in bdgObtainList. A
     * missing key throws JSONException, which stops the loop and shows a toast. Popups posted
     * before that point still appear.
     */
    protected void showGetBadgDialog(Intent data) {
        BaseResultModel resultModel = (BaseResultModel) data.getSerializableExtra("EXTRA_RESPONSE_MODEL");

        if ( resultModel != null ) {
            String response = null;
            try {
                response = resultModel.getResponseBody();
                JSONObject jsonRespose = new JSONObject(response);
                JSONObject dataJsonObj = jsonRespose.getJSONObject("data");

                String bdgObtainYn = dataJsonObj.getString("bdgObtainYn");

                if("Y".equals(bdgObtainYn)) {
                    // bdgObtainList is read with getString and parsed again. It is therefore
                    // accepted whether the server sends a JSON array or a string holding one.
                    JSONArray bdgObtainListJsonArr = new JSONArray(dataJsonObj.getString("bdgObtainList"));

                    for(int i=0; i<bdgObtainListJsonArr.length(); i++) {
                        JSONObject jsonObj = bdgObtainListJsonArr.getJSONObject(i);
                        // The value is discarded, but getString still throws when bdgNo is absent,
                        // so every entry must carry it.
                        jsonObj.getString("bdgNo");
                        final String bdgNm = jsonObj.getString("bdgNm");
                        final String bdgObtainWords = jsonObj.getString("bdgObtainWords");
                        final String bdgImgUrl = jsonObj.getString("bdgImgUrl");
                        final String bdgWord = jsonObj.getString("bdgWords");

                        // Each show is posted to the main looper with no delay. It runs after the
                        // current work, and the popups appear in list order.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PopupBadgeObtainFragment fragment = PopupBadgeObtainFragment.newInstance(bdgNm,bdgObtainWords,bdgImgUrl,bdgWord);
                                fragment.show(getFragmentManager(), PopupBadgeObtainFragment.class.getSimpleName());

                            }
                        }, 0);
                    }


                }

            } catch (JSONException e) {
                Toast.makeText(getActivity(),"badge error ",Toast.LENGTH_SHORT).show();
            }

        }
    }



    /////////   SECTION HORIZONTAL LIST
    public class MonthModel {
        private boolean isSelected;
        private String name;
        private int month;

        public MonthModel() {
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }
    }

    /**
     * MonthAdapter fills the horizontal month strip. Its first and last positions are empty spacer
     * cells sized to about half the screen, which lets the first and last real months scroll to
     * the middle. Every other position shows a clickable month label.
     */
    public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MonthModel> mnthAdapterModels;
        private final int MONTH_VIEW = 0;
        private final int DUMMY_VIEW = 1;

        public MonthAdapter(List<MonthModel> mnthAdapterModels) {
            this.mnthAdapterModels = mnthAdapterModels;
        }

        public List<MonthModel> getModels() {
            return mnthAdapterModels;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType = MONTH_VIEW;
            // With the 14 models built by the header, positions 0 and 13 are spacers and positions
            // 1 to 12 are the months.
            if (position == 0 || position == mnthAdapterModels.size() - 1) {
                viewType = DUMMY_VIEW;
            }
            return viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == MONTH_VIEW)
                return new MonthViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_month, null));

            return new DummyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dummy_view, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof MonthViewHolder) {
                MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
                monthViewHolder.cellMonthLabel.setSelected(mnthAdapterModels.get(position).isSelected());
                monthViewHolder.cellMonthLabel.setText(mnthAdapterModels.get(position).getName());

                // A tap on the already selected month does nothing. Otherwise all flags are
                // cleared, the tapped entry is selected and the strip is redrawn. mMonth is then
                // set and the fetch is delayed by 200 ms. The position captured here is the one at
                // bind time.
                monthViewHolder.cellMonthLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mnthAdapterModels.get(position).isSelected()) {
                            return;
                        } else {
                            for (int i = 0; i < mnthAdapterModels.size(); i++) {
                                mnthAdapterModels.get(i).setSelected(false);
                            }
                            mnthAdapterModels.get(position).setSelected(true);
                            notifyDataSetChanged();
                            mMonth = mnthAdapterModels.get(position).getMonth();
                            // Handler() binds to the looper of the calling thread, which is the UI
                            // thread during a click.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setTodayStoryData(mYear, mMonth);
                                }
                            }, 200);
                        }
                    }
                });

                // On ACTION_UP the strip is scrolled so the touched cell is centred. x1 - x is the
                // cell's left edge on screen, and both branches give left edge minus staticValue.
                // For example, at 1080 px width and density 3, staticValue is 540 - 70 = 470. A
                // cell whose left edge is at 700 scrolls by 230, which puts its left edge at 470.
                monthViewHolder.cellMonthLabel.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            int staticValue = 0;
                            int deviceWidth = getDisplaySize()[0] / 2;
                            // This assumes each month cell is 47 dp wide. A different width in
                            // cell_month would put the centring off.
                            int cellWidth = DptoPx(47) / 2;
                            staticValue = deviceWidth - cellWidth;

                            int x = (int) event.getX();
                            int x1 = (int) event.getRawX();

                            int value = 0;

                            // scroll so that the touched cell moves to the centre of the screen
                            if (x1 >= deviceWidth) {
                                value = x1 - x - staticValue;
                            } else {
                                value = -(staticValue - (x1 - x));
                            }

                            monthListView.smoothScrollBy(value, 0);
                        }
                        // Returning false lets the click listener still receive the tap.
                        return false;
                    }
                });
            } else {
                // A spacer is half the screen width minus 30 dp wide and 10 px high. At 1080 px
                // and density 3 that is 540 - 90 = 450 px.
                DummyViewHolder dummyViewHolder = (DummyViewHolder) holder;
                int sliceWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                int deviceWidth = getDisplaySize()[0];
                int cellWidth = deviceWidth / 2 - sliceWidth;
                LinearLayout.LayoutParams marginsParams = new LinearLayout.LayoutParams(cellWidth, 10);
                dummyViewHolder.dummyView.setLayoutParams(marginsParams);

            }

        }

        @Override
        public int getItemCount() {
            return mnthAdapterModels.size();
        }

        class MonthViewHolder extends RecyclerView.ViewHolder {
            private TextView cellMonthLabel;

            public MonthViewHolder(View itemView) {
                super(itemView);
                cellMonthLabel = (TextView) itemView.findViewById(R.id.cellMonthLabel);
            }
        }

        class DummyViewHolder extends RecyclerView.ViewHolder {
            private View dummyView;

            public DummyViewHolder(View itemView) {
                super(itemView);
                dummyView = itemView.findViewById(R.id.dummy_view);

            }
        }
    }


    /////////   SECTION VERTICAL LIST
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public class VerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<TodayStory> verticalItems;
        /**
         * horizontalItems is cleared and refilled on every header bind, so its selection always
         * follows mMonth.
         */
        private ArrayList<MonthModel> horizontalItems = new ArrayList<MonthModel>();
        private final int VIEW_HEADER = 0;

        public VerticalAdapter(ArrayList<TodayStory> verticalItems) {
            this.verticalItems = verticalItems;
        }

        /**
         * Returning the position as the view type gives each position its own type and holder
         * pool. Type 0 is the header, and any other type is a story row, so a holder is only
         * reused at the position it was made for.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0)
                return new ViewHolderDate(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_my_today_story, null));

            return new ViewHolderContent(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_today_story, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolderDate) {
                ViewHolderDate viewHolderDate = (ViewHolderDate) holder;

                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnWrite:
                                // Request code 1 routes the editor's result back to
                                // onActivityResult, which reloads the month.
                                XenixEditor.writeMyTodayStory(getActivity(), 1);
                                break;
                            case R.id.rl_pre_year:
                            case R.id.ib_pre_year:
                                // Going back a year has no lower bound. The fetch keeps the
                                // current mMonth, and the next arrow appears because the year is
                                // now below mCurrentYear.
                                mYear--;
                                viewHolderDate.txt_year.setText(String.valueOf(mYear));
                                setTodayStoryData(mYear, mMonth);
                                if (mYear < mCurrentYear) {
                                    viewHolderDate.rl_next_year.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderDate.rl_next_year.setVisibility(View.GONE);
                                }
                                break;
                            case R.id.rl_next_year:
                            case R.id.ib_next_year:
                                // Going forward is allowed only below mCurrentYear. The arrow is
                                // hidden once that year is reached.
                                if (mYear < mCurrentYear) {
                                    mYear++;
                                    viewHolderDate.txt_year.setText(String.valueOf(mYear));
                                    setTodayStoryData(mYear, mMonth);
                                    if (mYear < mCurrentYear) {
                                        viewHolderDate.rl_next_year.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolderDate.rl_next_year.setVisibility(View.INVISIBLE);
                                    }
                                }
                                break;
                        }

                    }
                };
                viewHolderDate.txt_year.setText(String.valueOf(mYear));

                // The next-year control is shown only when browsing a past year. INVISIBLE keeps
                // its space in the header layout.
                if (mYear < mCurrentYear) {
                    viewHolderDate.rl_next_year.setVisibility(View.VISIBLE);
                } else {
                    viewHolderDate.rl_next_year.setVisibility(View.INVISIBLE);
                }
                viewHolderDate.rl_pre_year.setOnClickListener(clickListener);
                viewHolderDate.ib_pre_year.setOnClickListener(clickListener);
                viewHolderDate.rl_next_year.setOnClickListener(clickListener);
                viewHolderDate.ib_next_year.setOnClickListener(clickListener);
                viewHolderDate.btnWrite.setOnClickListener(clickListener);

                monthListView = viewHolderDate.monthListView;
                //setting horizontal
                if(horizontalItems != null)
                    horizontalItems.clear();
                // Fourteen models are built, numbered 0 to 13, each with the label suffix "월".
                // MonthAdapter draws 0 and 13 as spacers, and the entry whose number equals mMonth
                // is selected.
                for(int i = 0; i < 14; i++) {
                    MonthModel dummyHorizontalModel = new MonthModel();
                    dummyHorizontalModel.setMonth(i);
                    dummyHorizontalModel.setName(i + "월");
                    if (i == mMonth)
                        dummyHorizontalModel.setSelected(true);
                    else
                        dummyHorizontalModel.setSelected(false);
                    horizontalItems.add(dummyHorizontalModel);
                }

                MonthAdapter mnthAdapter = new MonthAdapter(horizontalItems);

                LinearLayoutManager mnthLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                viewHolderDate.monthListView.setLayoutManager(mnthLayoutManager);
                viewHolderDate.monthListView.setAdapter(mnthAdapter);
                // This puts position mMonth - 1 at the strip's left edge. For month 3 that is
                // position 2, with the selected month just to its right.
                mnthLayoutManager.scrollToPositionWithOffset(mMonth - 1, 0);
            } else {
                final ViewHolderContent contentViewHolder = (ViewHolderContent) holder;
                final TodayStory chapter = this.verticalItems.get(position - 1);
                // The first story hides its top line and the last hides its bottom line. With a
                // single story only the first branch runs, so its bottom line keeps its layout
                // state.
                if (position - 1 == 0) {
                    contentViewHolder.cellLineTop.setVisibility(View.INVISIBLE);
                } else if (position - 1 == this.verticalItems.size() - 1) {
                    contentViewHolder.cellLineBottom.setVisibility(View.INVISIBLE);
                } else {
                    contentViewHolder.cellLineBottom.setVisibility(View.VISIBLE);
                }
                // An empty text shows the underlined tv_show_content in place of the label.
                // Otherwise the text is shown with every literal backslash followed by n removed.
                // The regex matches those two characters, not a newline.
                if (TextUtils.isEmpty(chapter.getSntncCnText())) {
                    contentViewHolder.cellContentLabel.setVisibility(View.GONE);
                    contentViewHolder.tv_show_content.setVisibility(View.VISIBLE);
                    contentViewHolder.tv_show_content.setPaintFlags(contentViewHolder.tv_show_content.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    contentViewHolder.cellContentLabel.setVisibility(View.VISIBLE);
                    contentViewHolder.cellContentLabel.setText(chapter.getSntncCnText().replaceAll("\\\\n", ""));
                    contentViewHolder.tv_show_content.setVisibility(View.GONE);
                    contentViewHolder.tv_show_content.setPaintFlags(contentViewHolder.tv_show_content.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
                }
                // The story is stored as the row's tag, so the click listener reads the item from
                // the clicked view.
                contentViewHolder.itemView.setTag(chapter);
                contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TodayStory tStoryItem = (TodayStory) v.getTag();
                        // The editor's title is the story's formatted creation date followed by
                        // the today_story string.
                        String questingText = TimeUtil.makeDisplayDateTime_1(tStoryItem.getCretDtChr()) + " " + getResources().getString(R.string.today_story);

                        Map<String, Object> editorParams = new HashMap<>();

                        editorParams.put("contentId", tStoryItem.getSntncNo());
                        editorParams.put("questingText", questingText);
                        editorParams.put("EDIT_MODE", "TODAY_STORY");
                        XenixEditor.onEditorViewerStart(getActivity(), editorParams, 1);
                    }
                });

                contentViewHolder.cellDateLabel.setText(TimeUtil.formatTimeWithoutSecond(chapter.getCretDtChr()));

                // Share codes B01 to B04 map to four labels, compared ignoring case. Any other
                // code leaves tv_share_type with its previous text.
                if("B01".equalsIgnoreCase(chapter.getOthbcEstbsCd())){
                    contentViewHolder.tv_share_type.setText(getResources().getString(R.string.share_type_1));
                } else if("B02".equalsIgnoreCase(chapter.getOthbcEstbsCd())) {
                    contentViewHolder.tv_share_type.setText(getResources().getString(R.string.share_type_2));
                } else if("B03".equalsIgnoreCase(chapter.getOthbcEstbsCd())) {
                    contentViewHolder.tv_share_type.setText(getResources().getString(R.string.share_type_3));
                } else if("B04".equalsIgnoreCase(chapter.getOthbcEstbsCd())) {
                    contentViewHolder.tv_share_type.setText(getResources().getString(R.string.share_type_4));
                }
            }
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the header, so an empty list still shows one row.
            return verticalItems.size() + 1;
        }

        /**
         * setList notifies removals from the old last position down to 1, swaps the list, then
         * notifies inserts 1 to m. The header at 0 is never touched. An empty list shows
         * ll_no_data and a non-empty one hides it. The fragment's view must still exist when this
         * runs.
         */
        public void setList(ArrayList<TodayStory> verticalItems) {
            if (verticalItems.size() > 0) {
                for (int i = this.verticalItems.size(); i > 0; i--) {
                    notifyItemRemoved(i);
                }
                this.verticalItems = verticalItems;
                for (int i = 1; i <= verticalItems.size(); i++) {
                    notifyItemInserted(i);
                }
                getView().findViewById(R.id.ll_no_data).setVisibility(View.GONE);

            } else {
                for (int i = this.verticalItems.size(); i > 0; i--) {
                    notifyItemRemoved(i);
                }
                this.verticalItems = verticalItems;
                getView().findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);

            }
        }

        /**
         * ViewHolderContent's annotated fields are filled from the story row layout by
         * ButterKnife.bind in the constructor.
         */
        class ViewHolderContent extends RecyclerView.ViewHolder {
            @BindView(R.id.rootLayout)
            public View body;
            @BindView(R.id.cellLineTop)
            public View cellLineTop;
            @BindView(R.id.cellCircle)
            public View cellCircle;
            @BindView(R.id.cellLineBottom)
            public View cellLineBottom;
            @BindView(R.id.cellDateLabel)
            public TextView cellDateLabel;
            @BindView(R.id.cellContentLabel)
            public TextView cellContentLabel;
            @BindView(R.id.tv_show_content)
            public TextView tv_show_content;
            @BindView(R.id.tv_share_type)
            public TextView tv_share_type;

            public ViewHolderContent(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

        /**
         * ViewHolderDate's annotated fields are filled from header_my_today_story when
         * ButterKnife.bind runs in the constructor.
         */
        class ViewHolderDate extends RecyclerView.ViewHolder {
            @BindView(R.id.monthListView)
            public RecyclerView monthListView;
            @BindView(R.id.btnWrite)
            public MLButton btnWrite;
            @BindView(R.id.ib_pre_year)
            public ImageButton ib_pre_year;
            @BindView(R.id.ib_next_year)
            public ImageButton ib_next_year;
            @BindView(R.id.txt_year)
            public MLTextView txt_year;
            @BindView(R.id.rl_pre_year)
            public RelativeLayout rl_pre_year;
            @BindView(R.id.rl_next_year)
            public RelativeLayout rl_next_year;

            public ViewHolderDate(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
