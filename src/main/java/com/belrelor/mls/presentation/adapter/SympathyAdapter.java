/*
 * Drives a RecyclerView of GetSympaWritng feed cards, or a single full-size placeholder row when
 * there are no items. With an empty arrayItem, getItemCount reports 1 and getItemViewType returns
 * TYPE_NO_DATA, so onCreateViewHolder inflates no_data_list. Otherwise each position indexes
 * arrayItem and becomes a common_feed_list_item card. onBindViewHolder fills the card from the
 * item's fields and sends card and like taps to an optional OnItemClickListener. The add, remove
 * and change methods edit arrayItem and then notify the RecyclerView; arrayItem is public, so a
 * caller that edits it directly must notify the adapter itself.
 */
package com.belrelor.mls.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetSympaWritngListResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SympathyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; while it is null, taps on cards and like counts do nothing because both click
     * handlers check for null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * onClick gets both the item and its position, while onLikeClick gets only the position, so
     * the receiver has to look up the item itself.
     */
    public interface OnItemClickListener {
        void onClick(GetSympaWritngListResult.GetSympaWritng item, int position);
        void onLikeClick(int position);
    }
    /**
     * The tag is taken from MyStoryAdapter's simple name, so duplicate warnings from addList are
     * logged under that tag.
     */
    private String TAG = MyStoryAdapter.class.getSimpleName();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Activity activity;

    /**
     * The view types are 0 for the placeholder and 1 for a feed card, and they are chosen only by
     * whether the list is empty.
     */
    private final int
            TYPE_NO_DATA = 0,
            TYPE_LIST = TYPE_NO_DATA + 1
            ;

    public List<GetSympaWritngListResult.GetSympaWritng> arrayItem = new ArrayList();

    public SympathyAdapter(Activity activity){
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the value TYPE_NO_DATA gives the placeholder; any other view type inflates a feed
        // card.
        if( viewType == TYPE_NO_DATA ){
            return new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_list, parent, false));
        }else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_feed_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if( holder instanceof NoDataViewHolder) {
            NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            // Makes the placeholder fill the parent in both directions, so the empty message takes
            // up the whole list area instead of one wrapped row.
            noDataViewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return;
        }else if (holder instanceof ViewHolder){
            Log.d( "ALALALAL", "aaaa" );
            final ViewHolder pViewHolder = (ViewHolder)holder;
            // The index is safe because a card holder exists only while arrayItem is non-empty,
            // and positions then run from 0 to size-1.
            final GetSympaWritngListResult.GetSympaWritng item = arrayItem.get(position);

            // item and position are captured at bind time, so a tap reports the values from the
            // most recent bind of this holder.
            pViewHolder.body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( onItemClickListener != null ){
                        onItemClickListener.onClick(item, position);
                    }
                }
            });

            // When there is no question text, it shows the formatted creation date followed by the
            // today_story string.
            if(!TextUtils.isEmpty(item.getQestnCn())){
                pViewHolder.textQ.setText(item.getQestnCn());
            }else {
                pViewHolder.textQ.setText(TimeUtil.makeDisplayDateTime_1(item.getCretDt()) + " " + activity.getResources().getString(R.string.today_story));
            }

            if( !TextUtils.isEmpty(item.getSntncCnText()) ) {
                pViewHolder.textA.setVisibility(View.VISIBLE);
                // The regex "\\\\n" matches a literal backslash followed by n, not a real newline,
                // and removes it without adding a space; for example, the stored text a\nb is
                // shown as ab.
                pViewHolder.textA.setText(item.getSntncCnText().replaceAll("\\\\n",""));
            }else {
                pViewHolder.textA.setVisibility(View.GONE);
            }

            // equals is called on getReprsntImgYn(), so that value must not be null here. The
            // image is loaded only if the activity is still alive and the URL is non-empty.
            if( item.getReprsntImgYn().equals("Y") ){
                pViewHolder.img.setVisibility(View.VISIBLE);
                if( activity != null && !activity.isDestroyed() )
                {
                    if( item.getFileUrl() != null && !item.getFileUrl().equals("")  ){
                        // Both callbacks return false, so Glide still does its normal handling of
                        // the loaded drawable or of the error.
                        Glide.with(activity).load(item.getFileUrl()).listener( new RequestListener<Drawable>(){
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(pViewHolder.img);
                    }
                }
            }else {
                pViewHolder.img.setVisibility(View.GONE);
            }

            // The detail block is shown only when there is no representative image and the text is
            // exactly the empty string; null text does not count, because "".equals(null) is
            // false.
            if( !"Y".equals(item.getReprsntImgYn()) && "".equals(item.getSntncCnText()) ){
                pViewHolder.textDetail.setVisibility(View.VISIBLE);
            }else {
                pViewHolder.textDetail.setVisibility(View.GONE);
            }

            // In this adapter the open-state label and the portrait are always hidden.
            pViewHolder.textOpenState.setVisibility(View.GONE);
            pViewHolder.textDate.setText(TimeUtil.formatTimeWithoutSecond(item.getCretDt()));
            pViewHolder.textCountLike.setText(String.valueOf(item.getLikeCo()));
            pViewHolder.textCountReply.setText(item.getAnswerCo()+"");
            pViewHolder.textReadCount.setText(item.getInqireCo()+"");

            pViewHolder.imgPortrait.setVisibility(View.GONE);

            Drawable iconYourFeelings;
            Log.d( "CLINFO", item.getLikeYn() + " " + item.getLikeCo() + " " + item.isLiked() );
            // The filled like icon is shown only to a logged-in user whose item has LikeYn equal
            // to "Y"; everyone else sees the outline icon. getLikeYn() must not be null when the
            // user is logged in.
            if( UserModel.getInstance().checkLogin() ) {
                if (item.getLikeYn().equals("Y")) {
                    iconYourFeelings = activity.getResources().getDrawable(R.drawable.ic_feed_liked);
                } else {
                    iconYourFeelings = activity.getResources().getDrawable(R.drawable.ic_feed_like);
                }
            }else {
                iconYourFeelings = activity.getResources().getDrawable(R.drawable.ic_feed_like);
            }
            // Converts 24dp to pixels; for example, at a density of 2.0 this gives 48 px.
            // setCompoundDrawables draws the drawable using its own bounds, so the bounds must be
            // set before the call.
            int dimen = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, activity.getResources().getDisplayMetrics());
            iconYourFeelings.setBounds(0, 0, dimen, dimen);
            pViewHolder.textCountLike.setCompoundDrawables(iconYourFeelings, null, null, null);
            pViewHolder.textCountLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( onItemClickListener != null ){
                        onItemClickListener.onLikeClick(position);
                    }
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class. body is the root
     * itemView and serves as the tap target for the whole card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textQ)
        public TextView textQ;
        @BindView(R.id.textDate)
        public TextView textDate;
        @BindView(R.id.textName)
        public TextView textName;
        @BindView(R.id.imgPortrait)
        public ImageView imgPortrait;
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.textReadCount)
        public TextView textReadCount;
        @BindView(R.id.textA)
        public TextView textA;
        @BindView(R.id.textCountReply)
        public TextView textCountReply;
        @BindView(R.id.textCountLike)
        public TextView textCountLike;
        @BindView(R.id.textOpenState)
        public TextView textOpenState;
        @BindView(R.id.textDetail)
        public LinearLayout textDetail;
        View body;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.body = itemView;
        }
    }

    /**
     * Adds a bottom gap of dimen_15dp under every item, including the last one and the
     * placeholder.
     */
    public static class Divider extends RecyclerView.ItemDecoration {

        private Context context;

        public Divider(Context context) {
            this.context = context;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);

        }
    }

    /**
     * Has no bound views; binding only resizes its root view.
     */
    public class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * When the list is already empty, nothing happens and no notification is sent.
     */
    public void listRemove(){
        if( arrayItem != null && arrayItem.size() > 0 ){
            arrayItem.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Searches in a straight line for the first index whose sentence number matches by ==. Returns
     * -1 when the item is null or no index matches.
     */
    public int getItemPosition(GetSympaWritngListResult.GetSympaWritng paramItem) throws Exception {
        if( paramItem != null ) {
            for (int a = 0; a < arrayItem.size(); a++) {
                if (arrayItem.get(a).getSntncNo() == paramItem.getSntncNo()) {
                    return a;
                }
            }
        }
        return -1;
    }

    /**
     * The only guard is against an empty list; an index out of range makes ArrayList throw
     * IndexOutOfBoundsException. Only the removed row is animated.
     */
    public void remove(int paramPosition) throws Exception {
        if( arrayItem.size() > 0 ){
            arrayItem.remove(paramPosition);
            notifyItemRemoved(paramPosition);
        }
    }

    /**
     * Removes only the first entry whose sentence number matches, then refreshes the whole list.
     */
    public void remove(GetSympaWritngListResult.GetSympaWritng paramItem) throws Exception {
        if( paramItem != null ) {
            for (int a = 0; a < arrayItem.size(); a++) {
                if (arrayItem.get(a).getSntncNo() == paramItem.getSntncNo()) {
                    arrayItem.remove(a);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Replaces the entry at the given position and refreshes everything; an index out of range
     * throws from ArrayList.set.
     */
    public void changeData(GetSympaWritngListResult.GetSympaWritng paramItem, int paramPosition) {
        if (arrayItem.size() > 0) {
            arrayItem.set(paramPosition, paramItem);
            notifyDataSetChanged();
        }
    }

    /**
     * Entries must first have the same sympaTp. Type "B" is then matched by article number and
     * other types by sentence number, and only the first match is replaced. paramItem.getSympaTp()
     * must not be null.
     */
    public void changeData(GetSympaWritngListResult.GetSympaWritng paramItem) {
        if (arrayItem.size() > 0) {
            for (int a = 0; a < arrayItem.size(); a++) {
                if (paramItem.getSympaTp().equals(arrayItem.get(a).getSympaTp()) ) {
                    if( "B".equals(paramItem.getSympaTp())) {
                        if( paramItem.getArticleNo() == arrayItem.get(a).getArticleNo() ){
                            arrayItem.set(a, paramItem);
                            notifyDataSetChanged();
                            break;
                        }
                    }else {
                        if (paramItem.getSntncNo() == arrayItem.get(a).getSntncNo()) {
                            arrayItem.set(a, paramItem);
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a page of items. Items already present are removed from the caller's own list before
     * the rest is appended.
     */
    public void addList(List<GetSympaWritngListResult.GetSympaWritng> list) {
        if( arrayItem.size() == 0 ) {
            arrayItem.addAll(list);
            notifyDataSetChanged();
        }else {
            for (int a = 0; a < arrayItem.size(); a++) {
                // For example, with existing [(sentence 1, article 0)] and incoming [(1,0),(2,0)],
                // b=0 matches and is removed. b-- then makes the loop check the shifted (2,0) at
                // index 0, so only (2,0) is appended. Duplicates inside the incoming list itself
                // are not checked.
                for (int b = 0; b < list.size(); b++) {
                    // drop entries already present (same sentence and article number)
                    if (arrayItem.get(a).getSntncNo() == list.get(b).getSntncNo()
                            && arrayItem.get(a).getArticleNo() == list.get(b).getArticleNo()) {
                        Log.w(TAG, "뷰 페이징 처리중 중복데이터 발생!! ");
                        list.remove(b);
                        b--;
                    }
                }
            }

            arrayItem.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Whenever arrayItem has items, every position is a feed card; the placeholder type
        // appears only for an empty list.
        if( arrayItem != null && arrayItem.size() > 0 ){
            return TYPE_LIST;
        }else {
            return TYPE_NO_DATA;
        }
    }

    @Override
    public int getItemCount() {

        // An empty list still reports one row, which holds the placeholder.
        if( arrayItem != null && arrayItem.size() > 0 ) {
            return arrayItem.size();
        }else {
            return 1;
        }
    }

    /**
     * Counts only real items, unlike getItemCount, so an empty list gives 0 here but 1 there.
     */
    public int getArrayItemCount() {
        if( arrayItem != null ) {
            return arrayItem.size();
        }else {
            return arrayItem.size();
        }
    }
}
