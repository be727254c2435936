/*
 * Lists events under an optional promotions header, which shows banners, a total count and sort
 * tabs. The header exists only for a non-empty promotions list. Header events come back through
 * this adapter, acting as EventListHeaderItemHolder.Listener, and are passed on to its own
 * Listener as a sort key or as the tapped promotion. Body rows are event cards that share one set
 * of Glide options built at construction.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.domain.entity.Event;
import com.belrelor.mls.presentation.adapter.holder.EventListContentsItemHolder;
import com.belrelor.mls.presentation.adapter.holder.EventListHeaderItemHolder;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.Unit;
import com.belrelor.mls.util.ViewUtil;
import com.belrelor.mls.util.glide.transformations.RefitTransformation;
import com.belrelor.mls.util.glide.transformations.RoundedCornersTransformation;
import com.belrelor.mls.util.recyclerview.CommonRecyclerViewAdapter;

import java.util.List;

public class EventListAdapter extends CommonRecyclerViewAdapter<Event> implements EventListHeaderItemHolder.Listener {

    private static final String TAG = EventListAdapter.class.getSimpleName();

    private List<Event> promotions;
    private Listener listener;
    private int totalCnt;

    private RequestOptions glideRequestOptions;

    public EventListAdapter(Context context) {
        // Images are first refitted, then given 4dp rounded corners on the left side with no
        // margin; at density 2.0 the radius is 8px.
        MultiTransformation<Bitmap> multiTrans = new MultiTransformation<>(new RefitTransformation(), new RoundedCornersTransformation((int)Unit.dp2Px(context, 4f),
                0, RoundedCornersTransformation.CornerType.LEFT));

        glideRequestOptions = new RequestOptions()
                .centerCrop()
                .transform(multiTrans);
    }

    public void setPromotions(List<Event> promotions) {
        this.promotions = promotions;
        // Notifies a single insert at position 0, where the header row sits.
        notifyItemInserted(0);
    }

    /**
     * The count is only stored; the header shows it the next time it is bound.
     */
    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Gives at most one header row, and none for a null or empty promotions list.
     */
    @Override
    protected int getHeaderItemCount() {
        if(promotions == null) {
            return 0;
        }else{
            return promotions.isEmpty() ? 0 : 1;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int itemViewType) {
        LogMLS.v(TAG, "onCreateHeaderViewHolder");
        EventListHeaderItemHolder eventListHeaderItemHolder = new EventListHeaderItemHolder(ViewUtil.inflateItemView(parent, R.layout.event_list_banner_item));
        // Routes the header's sort and banner callbacks back through this adapter.
        eventListHeaderItemHolder.setListener(this);
        return eventListHeaderItemHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int itemViewType) {
        return new EventListContentsItemHolder(ViewUtil.inflateItemView(parent, R.layout.event_list_contents_item), glideRequestOptions);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LogMLS.v(TAG, "onBindHeaderViewHolder");
        EventListHeaderItemHolder holder = (EventListHeaderItemHolder)viewHolder;
        holder.bind(promotions);
        // The count is applied after the promotions on every header bind.
        holder.bindTotalCnt(totalCnt);
    }

    @Override
    protected void onBindBodyViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventListContentsItemHolder eventListContentsItemHolder = (EventListContentsItemHolder)viewHolder;
        eventListContentsItemHolder.bind(getItem(position));
    }

    @Override
    public void onTabSortSelect(String sortKey) {
        if(listener != null){
            listener.onAdapterSortSelected(sortKey);
        }
    }

    /**
     * position indexes promotions, so it is the banner's place in the list given to setPromotions.
     */
    @Override
    public void onBannerClick(int position) {
        if(listener != null){
            listener.onAdapterEventBannerClick(promotions.get(position));
        }
    }
    /**
     * Receives the forwarded header events: a chosen sort key and a tapped promotion event.
     */
    public interface Listener {

        void onAdapterSortSelected(String sortKey);
        void onAdapterEventBannerClick(Event event);

    }
}
