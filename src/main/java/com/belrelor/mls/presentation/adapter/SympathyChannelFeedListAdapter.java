/*
 * Supplies a RecyclerView with a question header, a count-and-sort header, and one row per answer
 * entry, or a single empty-state row when none are loaded. Positions 0 and 1 are always the
 * headers, and position p from 2 upward shows arrayItem entry p - 2. getItemCount, getItemViewType
 * and onBindViewHolder all share that offset. Header content comes from head, which
 * changeListCount replaces, while entries arrive through addList, which skips sntncNo values
 * already loaded. Binding the first header stores the question title, which each entry bind copies
 * into its item, and taps go to the registered OnItemClickListener.
 */
package com.belrelor.mls.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.SympaQeustnSntncList;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.util.ImageUtil;
import com.belrelor.mls.util.TimeUtil;

import java.util.ArrayList;

public class SympathyChannelFeedListAdapter extends RecyclerView.Adapter {
    private final String TAG = SympathyChannelFeedListAdapter.class.getSimpleName();
    /**
     * View type ids. getItemViewType gives the first two to positions 0 and 1, and one of the last
     * two to every later position, depending on whether arrayItem is empty.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_HEADER2 = 1;
    private final int TYPE_ITEM = 2;
    private final int TYPE_ITEM_VOID = 3;

    /**
     * Optional receiver of taps. Every click handler checks it for null, so while none is set,
     * taps do nothing.
     */
    private OnItemClickListener onItemCliickListener;

    private Activity activity;

    /**
     * Loaded answer entries in display order; entry k appears at adapter position k + 2.
     */
    public ArrayList<SympaQeustnSntncList.SympaQeustnSntnc> arrayItem = new ArrayList<>();

    /**
     * Question data for both headers. While it is null, both header binds return early and leave
     * their views as inflated.
     */
    public SympaQeustnSntncList head;
    /**
     * Current sort choice shown in the second header: 1 latest, 2 likes, 3 views, 4 comments. Any
     * other value leaves the label text unchanged.
     */
    public int order = 1;
    /**
     * Written as a side effect of binding the first header. The header itself does not read these
     * fields back; title is copied into each entry when that entry is bound.
     */
    public String content, title, imgUrl;
    /**
     * hasImg decides whether the header picture is shown and loaded. Setting hasItem to false
     * makes the empty-state row visible; while it is true, that row stays hidden even when it is
     * the only row below the headers.
     */
    public boolean hasImg = false,
        hasItem = true;

    public SympathyChannelFeedListAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemCliickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The view type comes from getItemViewType, so only its four constants reach this switch;
        // the final return covers any other value.
        switch (i) {
            case TYPE_HEADER :
                View headView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_feed_list_header, null);
                return new ViewHolderHeader(headView);
            case TYPE_HEADER2 :
                View head2View = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_story_count_order, null);
                return new ViewHolderHeader2(head2View);
            case TYPE_ITEM :
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_feed_with_profile_list_item, null);
                return new ViewHolderItem(itemView);

            case TYPE_ITEM_VOID :
                return new ViewHolderItemVoid(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_feed_list_item_void, null));

        }
        return null;
    }

    /**
     * Adds bottom spacing of the dimen_16dp resource below each row after the two headers.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions 0 and 1 are the headers and get no spacing. A view not attached to the
            // adapter reports -1 and is skipped as well.
            if (parent.getChildAdapterPosition(view) > 1) {
                outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_16dp);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Entry index for entry rows: position 2 is arrayItem[0] and position 5 is arrayItem[3].
        // The value has no use for header rows.
        final int index = i-2;
        switch (getItemViewType(i)) {
            case TYPE_HEADER :
                ViewHolderHeader holderHeader = (ViewHolderHeader) viewHolder;
                if (head == null) {
                    return;
                }
                title = head.getQestnThema();
                holderHeader.textTitle.setText(head.getQestnThema());
                // The picture address is the stored path plus the file name, then passed to
                // ImageUtil for the IMAGE_656 variant.
                imgUrl = head.getQestnImgUrl() + head.getQestnImgNm();
                imgUrl = ImageUtil.makeImageUrl(ImageUtil.ImageType.IMAGE_656, activity, imgUrl);
                holderHeader.img.setVisibility(hasImg ? View.VISIBLE : View.GONE);
                if (hasImg) {
                    Glide.with(activity).load(imgUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // On failure, a retry with the plain concatenated address,
                                    // without the ImageUtil variant, is posted to a Handler on the
                                    // current thread, so it starts only after this callback has
                                    // returned. Returning false lets Glide still apply its normal
                                    // failure handling to the view.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String imgUrl = head.getQestnImgUrl() + head.getQestnImgNm();
                                            Glide.with(activity).load(imgUrl).into(holderHeader.img);
                                        }
                                    });
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(holderHeader.img);
                }
                content = head.getQestnCn();
                holderHeader.textQ.setText(content);

                // Category code C04 hides the source line. For any other code, the @ placeholder
                // in the source string resource is replaced by the data origin.
                if ("C04".equals(head.getSntncCateCd())) {
                    holderHeader.textSource.setVisibility(View.GONE);
                } else {
                    holderHeader.textSource.setVisibility(View.VISIBLE);
                    String source = activity.getResources().getString(R.string.source).replace("@", head.getDtaOrigin());
                    holderHeader.textSource.setText(source);
                }

                break;
            case TYPE_HEADER2 :
                ViewHolderHeader2 holderHeader2 = (ViewHolderHeader2) viewHolder;
                if (head == null) {
                    return;
                }

                switch (order) {
                    case 1 :
                        holderHeader2.textOrder.setText("최신 순");
                        break;

                    case 2 :
                        holderHeader2.textOrder.setText("좋아요 순");
                        break;
                    case 3 :
                        holderHeader2.textOrder.setText("조회수 순");
                        break;

                    case 4 :
                        holderHeader2.textOrder.setText("댓글 순");
                        break;
                }

                // Shows the count stored in head, not arrayItem.size(). removeItem keeps the two
                // in step by writing the new size back into head.
                holderHeader2.textCountStory.setText("" + head.getSntncCount());

                // The label and the icon both trigger the same onOrder callback, so a tap on
                // either one opens the sort choice.
                holderHeader2.textOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemCliickListener != null) {
                            onItemCliickListener.onOrder();
                        }
                    }
                });

                holderHeader2.icOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemCliickListener != null) {
                            onItemCliickListener.onOrder();
                        }
                    }
                });

                // The count row is hidden while no entries are loaded.
                holderHeader2.loCount.setVisibility(arrayItem.size() > 0 ? View.VISIBLE : View.GONE);
                break;

            case TYPE_ITEM :
                final ViewHolderItem holderItem = (ViewHolderItem) viewHolder;
                final SympaQeustnSntncList.SympaQeustnSntnc item = arrayItem.get(index);
                // One listener, shared by the name and the portrait, reports the entry's member
                // number.
                View.OnClickListener profileClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemCliickListener != null) {
                            onItemCliickListener.onProfile(item.getMemNo());
                        }
                    }
                };
                holderItem.textName.setText(item.getNickName());
                holderItem.textName.setOnClickListener(profileClickListener);
                holderItem.imgPortrait.setOnClickListener(profileClickListener);
                // The portrait is cropped to a circle, and profile_noimg is shown if loading
                // fails.
                Glide.with(activity)
                        .asBitmap()
                .load(item.getImgUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                        .into(holderItem.imgPortrait);
                // The detail link shows only when the entry text is exactly empty and there is no
                // file URL. It is underlined by adding the underline flag to the existing paint
                // flags.
                holderItem.textDetail.setVisibility("".equals(item.getSntncCnText()) && item.getFileUrl() == null ? View.VISIBLE : View.GONE);
                holderItem.textDetail.setPaintFlags(holderItem.textDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Text containing an uppercase <BR tag is rendered as HTML. Otherwise the regex
                // strips each literal backslash followed by the letter n, so stored text a\nb with
                // a real backslash becomes ab, while actual line breaks stay.
                if (item.getSntncCnText().contains("<BR")) {
                    holderItem.textA.setText(Html.fromHtml(item.getSntncCnText()));
                } else {
                    holderItem.textA.setText(item.getSntncCnText().replaceAll("\\\\n", ""));
                }

                // The picture is shown only for entries flagged Y that have a non-empty file URL.
                // Every other entry hides it, so a recycled holder never keeps an earlier entry's
                // picture visible.
                if ("Y".equals(item.getReprsntImgYn()) && !TextUtils.isEmpty(item.getFileUrl())) {
                    holderItem.img.setVisibility(View.VISIBLE);

                    // Glide rejects a destroyed activity, so in that case the load is skipped.
                    if (activity != null && !activity.isDestroyed() && item.getFileUrl() != null && !item.getFileUrl().equals("")) {
                        Glide.with(activity).load(item.getFileUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // On failure, the same address is retried once from a
                                        // posted Runnable. The retry has no listener, so it is not
                                        // repeated again.
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Glide.with(activity).load(item.getFileUrl()).into(holderItem.img);
                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into(holderItem.img);
                    }
                } else {
                    holderItem.img.setVisibility(View.GONE);
                }
                holderItem.textDate.setText(TimeUtil.formatTimeWithoutSecond(item.getCretDtTime()));
                holderItem.textReadCount.setText("" + item.getInqireCo());
                holderItem.textCountLike.setText("" + item.getLikeCo());
                holderItem.textCountReply.setText("" + item.getAnswerCo());
                // Stores the title from the last header bind in the entry, so the object passed to
                // onItem carries it. The title is null if no header has yet been bound with a
                // non-null head.
                item.setTitle(title);
                // A tap anywhere on the row reports the entry index and the entry. The index is
                // captured at bind time, so it reflects the position at which the row was last
                // bound.
                holderItem.body.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemCliickListener != null) {
                            onItemCliickListener.onItem(index, item);
                        }
                    }
                });

                Drawable img = null;
                Log.d("CLINFO", item.getLikeYn() + " " + item.getLikeCo());

                // The filled icon is used only for a logged-in user on an entry whose likeYn is Y.
                // Logged-out users always see the plain icon.
                if (UserModel.getInstance().checkLogin()) {
                    if (item.getLikeYn().equals("Y")) {
                        img = activity.getResources().getDrawable(R.drawable.ic_feed_liked);
                    } else {
                        img = activity.getResources().getDrawable(R.drawable.ic_feed_like);
                    }
                } else {
                    img = activity.getResources().getDrawable(R.drawable.ic_feed_like);
                }
                // setCompoundDrawables draws using the drawable's own bounds, so these are set to
                // a 24dp square first; at a density of 2.0 that is 48 by 48 pixels.
                int dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, activity.getResources().getDisplayMetrics());
                img.setBounds(0, 0, dip, dip);

                holderItem.textCountLike.setCompoundDrawables(img, null, null, null);

                // Like taps report only the entry index.
                holderItem.textCountLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemCliickListener != null) {
                            onItemCliickListener.onLikeClick(index);
                        }
                    }
                });
                break;
            case TYPE_ITEM_VOID :
                ViewHolderItemVoid holderItemVoid = (ViewHolderItemVoid) viewHolder;
                // The empty-state body is visible only while hasItem is false.
                holderItemVoid.body.setVisibility(hasItem ? View.GONE : View.VISIBLE);

                break;
        }
    }

    /**
     * ButterKnife.bind fills these fields from the header layout through the matching _ViewBinding
     * class.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.textTitle)
        public TextView textTitle;
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.textQ)
        public TextView textQ;
        @BindView(R.id.textSource)
        public TextView textSource;

        public ViewHolderHeader(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.textName)
        public TextView textName;
        @BindView(R.id.textReadCount)
        public TextView textReadCount;
        @BindView(R.id.textDate)
        public TextView textDate;
        @BindView(R.id.textA)
        public TextView textA;
        @BindView(R.id.textCountReply)
        public TextView textCountReply;
        @BindView(R.id.textCountLike)
        public TextView textCountLike;
        @BindView(R.id.textDetail)
        public TextView textDetail;
        @BindView(R.id.imgPortrait)
        public ImageView imgPortrait;

        @BindView(R.id.img)
        public ImageView img;

        /**
         * The whole row, used as the tap target for opening the entry.
         */
        public View body;


        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            body = itemView;
        }
    }

    /**
     * Holder for the empty-state row; body is the whole row, and its visibility follows hasItem.
     */
    public class ViewHolderItemVoid extends RecyclerView.ViewHolder {
        public View body;
        public ViewHolderItemVoid(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            body = itemView;
        }
    }

    public class ViewHolderHeader2 extends RecyclerView.ViewHolder {
        @BindView(R.id.loCount)
        public LinearLayout loCount;
        @BindView(R.id.textCountStory)
        public TextView textCountStory;
        @BindView(R.id.textOrder)
        public TextView textOrder;
        @BindView(R.id.icOrder)
        public RelativeLayout icOrder;

        public View body;
        public ViewHolderHeader2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            body = itemView;
        }
    }

    /**
     * Appends a page of entries and redraws the whole list. When the list is empty, everything is
     * added as is. Otherwise, each incoming entry whose sntncNo matches a loaded one is removed
     * from the passed list itself, so the caller sees that list shortened. For example, loaded
     * numbers [1, 2] with incoming [2, 3, 2] leave [3], and the result is [1, 2, 3]. Duplicates
     * only within the incoming page are kept.
     */
    public void addList(ArrayList<SympaQeustnSntncList.SympaQeustnSntnc> list) {
        if (arrayItem.size() == 0) {
            arrayItem.addAll(list);
            notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < arrayItem.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (arrayItem.get(i).getSntncNo() == list.get(j).getSntncNo()) {
                    Log.w(TAG, "뷰 페이징 처리중 중복데이터 발생!! ");
                    // Stepping j back after a removal rechecks the entry that shifted into slot j,
                    // so two adjacent matches are both removed.
                    list.remove(j);
                    j--;
                }
            }
        }

        arrayItem.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Callbacks for user actions. The position in onItem and onLikeClick is the arrayItem index,
     * which is two less than the adapter position.
     */
    public interface OnItemClickListener {
        void onItem(int position, SympaQeustnSntncList.SympaQeustnSntnc sntnc);
        void onProfile(int memNo);
        void onOrder();
        void onLikeClick(int position);
    }

    @Override
    public int getItemCount() {
        // With no entries, one extra row is counted for the empty-state view, giving three.
        // Otherwise five entries give seven rows.
        if (arrayItem.size() == 0) {
            return 3;
        }

        return arrayItem.size() + 2;
    }

    /**
     * Number of loaded entries, not counting the two header rows.
     */
    public int getArrayItemCount() {
        return arrayItem != null ? arrayItem.size() : arrayItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_HEADER2;
        } else {
            // On an empty list, any position past 1 is the empty-state row; since getItemCount is
            // then 3, that is only position 2.
            if (arrayItem.size() == 0) {
                return TYPE_ITEM_VOID;
            }
            return TYPE_ITEM;
        }
    }

    /**
     * Empties the entry list without notifying the RecyclerView.
     */
    public void removeAll() {
        if (arrayItem != null && arrayItem.size() > 0) {
            arrayItem.clear();
        }
    }

    /**
     * Removes the entry at this arrayItem index and writes the new size into head, so the count
     * header matches; head must already be set. An index past the end is ignored, and no notify is
     * issued here.
     */
    public void removeItem(int index) {
        if (index > arrayItem.size() - 1) return;
        if (arrayItem.size() == 0) return;
        arrayItem.remove(index);
        head.setSntncCount(arrayItem.size());
    }

    /**
     * Replaces the header data, including the count shown in the second header; the views change
     * only when they are rebound.
     */
    public void changeListCount(SympaQeustnSntncList list) {
        head = list;
    }

    /**
     * Replaces the entry at a known index. An empty list ignores the call, and an out-of-range
     * index on a non-empty list throws from ArrayList.set.
     */
    public void changeItem(int index, SympaQeustnSntncList.SympaQeustnSntnc item) {
        if (arrayItem != null && arrayItem.size() > 0) {
            arrayItem.set(index, item);
        }
    }

    /**
     * Replaces the first loaded entry that has the same sntncNo; if none matches, nothing changes.
     * Neither changeItem overload notifies the RecyclerView.
     */
    public void changeItem(SympaQeustnSntncList.SympaQeustnSntnc item) {
        if (arrayItem != null && arrayItem.size() > 0) {
            for (int i = 0; i < arrayItem.size(); i++) {
                if (item.getSntncNo() == arrayItem.get(i).getSntncNo()) {
                    arrayItem.set(i, item);
                    break;
                }
            }
        }
    }
}
