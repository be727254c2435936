/*
 * Shows today's stories as a vertical timeline headed by a month picker and a write button. Row 0
 * is always the header, built by setHeader with a horizontal MonthAdapter over twelve MonthModel
 * entries. Rows 1 to n map to storyModels at index position − 1 and are filled by setItem. Taps
 * are forwarded to the OnItemClickListener if one is set: onWrite for the header button, and
 * onClick with the TodayStory for a row. The month strip keeps its selection state in the shared
 * monthModels list.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelor.mls.R;
import com.belrelor.mls.api.model.TodayStory;
import com.belrelor.mls.domain.entity.MyRecordCategoryInfo;
import com.belrelor.mls.domain.entity.MyRecordList;
import com.belrelor.mls.domain.model.MyRecordModel;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.fragment.OnShowLoadingListener;
import com.belrelor.mls.presentation.provider.IMyRecordViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class C1MyTodayStoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * This is the header's view type. getItemViewType returns the position, so only position 0
     * equals it and every other position gets a story cell.
     */
    private final int VIEW_HEADER = 0;
    private LayoutInflater mInflater = null;
    private Context mContext;
    /**
     * Rebuilt on each header bind and shared with the MonthAdapter created there, which both reads
     * and changes the selection flags in it.
     */
    private List<MonthModel> monthModels = new ArrayList<>();
    /**
     * Starts empty, so getItemCount is 1 (header only) unless the (Context, List) constructor
     * supplies stories; that constructor stores the given list itself.
     */
    private List<TodayStory> storyModels = new ArrayList<>();
    private OnShowLoadingListener mloadingListener;
    private MyRecordModel mMyRecordModel;
    private int resourceId;

    private View contentView;
    private MyRecordList mRecordList;

    private C1MyTodayStoryAdapter.ViewHolder mViewHolder;
    private IMyRecordViewHolder holder;
    private ArrayList<MyRecordCategoryInfo> mList;

    /**
     * Null until setOnItemClickListener is called; every click handler checks it, so taps do
     * nothing while it is unset.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(TodayStory item);
        void onWrite();
    }

    public C1MyTodayStoryAdapter() {

    }

    public C1MyTodayStoryAdapter(Context context, OnShowLoadingListener loadingListener, int vId, IMyRecordViewHolder holder) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mloadingListener = loadingListener;

        mMyRecordModel = new MyRecordModel();
        this.resourceId = vId;
        this.holder = holder;
    }

    /**
     * This is the only constructor that fills storyModels; mContext set here is what setHeader
     * later gives the month strip's layout manager.
     */
    public C1MyTodayStoryAdapter(Context context, List<TodayStory> storyModels ) {
        this.mContext = context;
        this.storyModels = storyModels;
    }

    public C1MyTodayStoryAdapter(ArrayList<MyRecordCategoryInfo> list) {
        mList = list;
    }
    /**
     * Replaces mList and calls notifyDataSetChanged, so RecyclerView rebinds every row.
     */
    public void setList(ArrayList<MyRecordCategoryInfo> list) {
        mList = list;
        this.notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Type 0 gets the header layout and any other type gets the story cell layout; both are
        // inflated with no parent.
        if( viewType == VIEW_HEADER ) {
            viewHolder = new ViewHolderHeader( LayoutInflater.from(parent.getContext()).inflate(R.layout.header_my_today_story, null));
        }
        else {
            viewHolder = new ViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_today_story, null));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Binding tests the position, not the view type; since getItemViewType returns the
        // position, the two tests pick the same holder class.
        if (position == 0) {
            setHeader((ViewHolderHeader) viewHolder);
        } else {
            setItem((ViewHolder)viewHolder, position);
        }

    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: three stories give four rows, positions 0 to 3.
        return storyModels.size()  + 1 /* HEADER */;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for a row at
        // the same position.
        return position;
    }

    private void setHeader(ViewHolderHeader viewHolder) {

        // Clearing first keeps the list at exactly twelve entries however often the header is
        // rebound.
        monthModels.clear();

        Date currDate = new Date( System.currentTimeMillis() );
        // Date.getMonth is zero-based, so adding 1 gives 1 to 12. In March getMonth returns 2 and
        // currMonth is 3, so the entry at index 2 is marked selected.
        int currMonth = currDate.getMonth() + 1;
        for( int i = 0; i < 12; ++i ) {
            MonthModel monthModel = new MonthModel();
            monthModel.setIndex(i);
            // The label is the month number followed by a fixed suffix.
            monthModel.setName((i + 1) + "월");
            monthModel.setSelected( (i+1) == currMonth );
            monthModels.add(monthModel);
        }


        // A new MonthAdapter and layout manager are attached on each header bind, so any month
        // picked earlier is replaced by the current month again.
        MonthAdapter adapter = new MonthAdapter(monthModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.monthListView.setLayoutManager(layoutManager);
        viewHolder.monthListView.setAdapter(adapter);

        // Scrolls so the current month's cell sits 20 pixels from the strip's start edge; in March
        // that is position 2.
        layoutManager.scrollToPositionWithOffset(currMonth - 1, 20);

        viewHolder.btnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onWrite();
                }
            }
        });

    }

    private void setItem(final ViewHolder viewHolder, int position) {

        // Position 0 is the header, so the story index is position − 1: position 1 shows
        // storyModels entry 0.
        final TodayStory item = storyModels.get(position - 1);


        // The regex matches a literal backslash followed by n in the text and removes it; real
        // newline characters are left as they are.
        viewHolder.cellContentLabel.setText(item.getSntncCnText().replaceAll("\\\\n", ""));

        // The first story hides the line above its circle, the last hides the line below it, and
        // middle stories show the bottom line. A list of one story takes only the first branch.
        if( ( position - 1 ) == 0 ) {
            viewHolder.cellLineTop.setVisibility(View.INVISIBLE);
        } else if( ( position - 1 ) == storyModels.size() - 1 ) {
            viewHolder.cellLineBottom.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.cellLineBottom.setVisibility(View.VISIBLE);
        }

        viewHolder.cellDateLabel.setText(item.getCretDtChr());

        // item is final, so this handler sends the story bound to this row to onClick.
        viewHolder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(item);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * One entry of the month strip, holding its index (0 to 11), its display name and whether it
     * is the selected month.
     */
    public class MonthModel {

        private boolean isSelected;
        private String name;
        private int index;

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

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Adapter for the horizontal month strip. Its list is the outer monthModels that setHeader
     * passes in, so changes here change that shared list.
     */
    public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MonthModel> mnthAdapterModels;

        public MonthAdapter(List<MonthModel> adapterModels) {
            this.mnthAdapterModels = adapterModels;
        }

        public List<MonthModel> getModels() {
            return this.mnthAdapterModels;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_month, null);
            viewHolder = new MonthViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

            MonthViewHolder monthViewHolder = (MonthViewHolder)viewHolder;
            // The label's selected state follows the model flag, so it changes when a tap changes
            // the flags and the strip is rebound.
            monthViewHolder.cellMonthLabel.setSelected( this.mnthAdapterModels.get( position ).isSelected() );
            monthViewHolder.cellMonthLabel.setText( this.mnthAdapterModels.get( position ).getName() );
            monthViewHolder.cellMonthLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the month that is already selected does nothing. Otherwise every
                    // flag is cleared and the tapped one is set, and notifyDataSetChanged rebinds
                    // all twelve cells so exactly one shows as selected.
                    if( mnthAdapterModels.get(position).isSelected() ) {
                        return;
                    }

                    for (int i = 0; i < mnthAdapterModels.size(); ++i) {
                        mnthAdapterModels.get(i).setSelected(false);
                    }
                    mnthAdapterModels.get(position).setSelected(true);

                    notifyDataSetChanged();

                }
            });


        }

        @Override
        public int getItemCount() {
            // Counts the outer monthModels, which is the same list setHeader passed to the
            // constructor, so the strip has twelve cells.
            return monthModels.size();
        }
    }

    /**
     * Holds the month label, found with a plain findViewById rather than through ButterKnife.
     */
    class MonthViewHolder extends RecyclerView.ViewHolder {

        protected TextView cellMonthLabel;
        protected View cellSpaceView;

        public MonthViewHolder(View view) {
            super(view);
            this.cellMonthLabel = (TextView) view.findViewById(R.id.cellMonthLabel);
        }
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.monthListView)
        public RecyclerView monthListView;

        @BindView(R.id.btnWrite)
        public MLButton btnWrite;

        public ViewHolderHeader(View v) {
            super(v);
            // ButterKnife.bind fills monthListView and btnWrite through the ViewHolderHeader
            // binding and fails here if either id is missing from the header layout.
            ButterKnife.bind(this, v);

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootLayout)
        public RelativeLayout body;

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

        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills all six fields through the ViewHolder binding before setItem
            // touches any of them, and fails here if any id is missing from the cell layout.
            ButterKnife.bind(this, v);

        }
    }

}
