/*
 * Shows one post and its comments in a RecyclerView. Position 0 is the post header with title,
 * question, image, editor content, author, date and read count. Position 1 is a bar with like and
 * reply counts and like and share buttons. Every later position is one entry of arrayAnswer.
 * setData must run first: until then getItemCount is 0 and binding returns early. Most user
 * actions go to the optional OnItemClickListener, but tapping a comment author opens
 * UserMyStoryActivity directly. The add, modify and remove methods change arrayAnswer and
 * replyCount, and all except removeItem trigger a refresh.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belrelor.mls.api.model.SympaSntncDetail;
import com.belrelor.mls.editor.editor.XEditorItem;
import com.belrelor.mls.editor.editor.XEditorView;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.ImageUtil;
import com.belrelor.mls.util.Log.LogMLS;
import com.belrelor.mls.util.TextViewUtil;
import com.belrelor.mls.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw Adapter type means onBindViewHolder casts each holder to the class matching the type
 * from getItemViewType.
 */
public class SympathyChannelFeedDetailCommentListAdapter extends RecyclerView.Adapter {
    public static final String TAG = SympathyChannelFeedDetailCommentListAdapter.class.getName();
    /**
     * Used for Glide loads, dimension and color lookups, and starting UserMyStoryActivity from
     * comment rows.
     */
    private Context context;

    /**
     * May stay null. Every callback checks for null before calling it, so taps then do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Given to the header's XEditorView each time editor items are applied in onBindViewHolder.
     */
    public XEditorView.ItemClickListener editorListener;

    /**
     * Shown as the header title. It is read at bind time, so set it before the header is bound or
     * refreshed.
     */
    public String title;
    public String content;
    public String imgUrl;
    /**
     * Only controls the header image's visibility. The image is loaded from data either way.
     */
    public boolean hasImg = false;
    /**
     * Set by setData from the post's self-like flag, compared without regard to case.
     */
    public boolean iLike = false;

    /**
     * Used once per fill: when the header binds with a non-empty list, the items go into the
     * editor view and the list is cleared. Later rebinds leave the editor's content alone until
     * the list is filled again.
     */
    public List<XEditorItem> editorItems = new ArrayList<>();

    /**
     * A blank view made in the constructor, set as the editor's header view each time items are
     * applied.
     */
    private View view;
    /**
     * Local change to the server's answer count: addAnswer raises it and removeItem lowers it.
     * With a server count of 5 and two added answers, the bar shows 7.
     */
    private int replyCount = 0;

    public void setEditorListener(XEditorView.ItemClickListener editorListener) {
        this.editorListener = editorListener;
    }

    public SympathyChannelFeedDetailCommentListAdapter(Context context) {
        super();
        this.context = context;
        view = new View(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for an unknown viewType. getItemViewType returns just the three handled
        // types.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                // The post header holder is made once and then returned for every TYPE_HEADER
                // request, so its views and editor content carry over between binds.
                if (header1 == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_feed_detail_header, null);
                    header1 = new ViewHolderHeader(view);
                }
                holder = header1;
                break;
            case TYPE_HEADER_2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_feed_detail_header_2, null);
                holder = new ViewHolderHeader2(view);
                break;
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_feed_detail_comment_item, null);
                holder = new ViewHolderItem(view);
                break;
        }

        return holder;
    }

    /**
     * Cached header holder, reused by onCreateViewHolder.
     */
    private ViewHolderHeader header1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                ViewHolderHeader header = (ViewHolderHeader) holder;
                // No post yet, so nothing is bound. getItemCount is also 0 then, so this is only a
                // guard.
                if (data == null) return;
                header.textTitle.setText(title);
                header.textQ.setText(content);
                header.img.setVisibility(hasImg?View.VISIBLE:View.GONE);
                // First tries the resized address that ImageUtil builds for IMAGE_656. The failure
                // listener below falls back to the raw getSympaImg address.
                String imageUrl = ImageUtil.makeImageUrl(ImageUtil.ImageType.IMAGE_656, context, data.getSympaImg());
                Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // fall back to the original image address
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                String imgUrl = data.getSympaImg();
                                Glide.with((Context) context).load(imgUrl).into(header.img);
                            }
                        });
                        // Returning false lets Glide finish its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(header.img);
                // The author portrait is circle-cropped and replaced by profile_noimg if loading
                // fails.
                Glide.with(context).asBitmap().load(data.getImgUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                        .into(header.imgPortrait);
                // Tapping the name or the portrait reports the same author member number through
                // onProfile.
                header.textName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null)
                            onItemClickListener.onProfile(data.getMemNo());
                    }
                });
                header.imgPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null)
                            onItemClickListener.onProfile(data.getMemNo());
                    }
                });
                header.textName.setText(data.getNickName());
                header.textDate.setText(TimeUtil.formatTimeWithoutSecond(data.getCretDt()));
                // Concatenation with an empty string turns the numeric read count into text.
                header.textReadCount.setText(data.getInqireCo() + "");
                // Editor content is only redrawn when new items are waiting, so an empty list
                // keeps what the editor already shows.
                if (editorItems != null && editorItems.size() > 0) {
                    header.editorView.clearItems();
                    header.editorView.setHeaderView(view);
                    header.editorView.addItems(editorItems);
                    header.editorView.setOnItemClickListener(editorListener);
                    // Cleared so the next header bind skips this block unless the caller adds new
                    // items.
                    editorItems.clear();
                }
                break;
            case TYPE_HEADER_2:
                final ViewHolderHeader2 header2 = (ViewHolderHeader2) holder;
                if (data == null) return;
                header2.textCountLike.setText(TextUtils.isEmpty(data.getLikeCo() + "") ? "0" : data.getLikeCo() + "");
                // The selected state of the like count is applied 100 ms later on the Handler. The
                // compare here is case-sensitive, unlike iLike in setData.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        header2.textCountLike.setSelected(data.getSelfLikeYn().equals("Y"));
                    }
                }, 100);

                // Server answer count plus local changes, for example 5 + 1 after one addAnswer
                // shows 6.
                header2.textCountReply.setText(String.valueOf(data.getAnswerCo() + replyCount));
                header2.btnLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // onLike gets the whole post object, not just its id.
                        if (onItemClickListener != null)
                            onItemClickListener.onLike(data);
                    }
                });
                header2.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null)
                            onItemClickListener.onShare();
                    }
                });
                break;
            case TYPE_ITEM:
                final ViewHolderItem itemHolder = (ViewHolderItem) holder;
                // The two header rows come first, so position 2 is arrayAnswer index 0 and
                // position 5 is index 3.
                final SympaSntncDetail.Answer item = arrayAnswer.get(position - 2);

                // Markup content is preferred and parsed into spans. If it is null or empty, the
                // plain answer text is shown instead.
                if (item.getAnswerCn() != null && !"".equals(item.getAnswerCn())) {
                    SpannableStringBuilder span = TextViewUtil.parseMarkUp(item.getAnswerCn());
                    itemHolder.textContent.setText(span);
                } else {
                    itemHolder.textContent.setText(item.getAnswerText());
                }

                itemHolder.textDate.setText(TimeUtil.formatTimeWithoutSecond(item.getCretDt()));
                itemHolder.textname.setText(item.getNickname());

                Glide.with(context).asBitmap().load(item.getImgUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                        .into(itemHolder.imgPortrait);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemHolder.imgPortrait.getLayoutParams();
                // When getHgrAnswerNo is 0, the reply icon is hidden and the portrait is 45dp with
                // a 15dp end margin. Otherwise the icon shows and the portrait shrinks to 30dp
                // with a 9dp margin. Both branches set every value because holders are recycled
                // between both kinds of row.
                if (item.getHgrAnswerNo() == 0) {
                    itemHolder.imgReplyIcon.setVisibility(View.GONE);
                    // applyDimension turns dp into pixels. At a density of 3.0, 45dp becomes 135
                    // px.
                    params.height = params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
                    params.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics()));
                    itemHolder.imgPortrait.setLayoutParams(params);
                } else {
                    itemHolder.imgReplyIcon.setVisibility(View.VISIBLE);
                    params.height = params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
                    params.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics()));
                    itemHolder.imgPortrait.setLayoutParams(params);
                }
                // Comment portrait and name taps start UserMyStoryActivity with the member number
                // under the extra "intent.value.userId". They bypass onProfile.
                itemHolder.imgPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int iMemberNo = item.getMemNo();

                        Intent profileIntent = new Intent(context, UserMyStoryActivity.class);
                        profileIntent.putExtra("intent.value.userId", iMemberNo);
                        context.startActivity(profileIntent);

                    }
                });
                /* 회원번호 사용 */
                itemHolder.textname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int iMemberNo = item.getMemNo();

                        Intent profileIntent = new Intent(context, UserMyStoryActivity.class);
                        profileIntent.putExtra("intent.value.userId", iMemberNo);
                        context.startActivity(profileIntent);
                    }
                });

                // When getAuthYn is "Y", in any case, the more button replaces the report button.
                // Both visibilities are set in each branch because a recycled row may hold the
                // other state.
                if ("Y".equalsIgnoreCase(item.getAuthYn())) {
                    itemHolder.btnReport.setVisibility(View.GONE);
                    itemHolder.btnMore.setVisibility(View.VISIBLE);
                    itemHolder.btnMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null)
                                onItemClickListener.onMore(item, position);
                        }
                    });
                } else {
                    itemHolder.btnReport.setVisibility(View.VISIBLE);
                    itemHolder.btnMore.setVisibility(View.GONE);

                    // An already reported comment gets grey report text, and tapping shows a short
                    // toast instead of calling onReport.
                    if ("Y".equalsIgnoreCase(item.getReportYn())) {
                        itemHolder.tv_report.setTextColor(context.getResources().getColor(R.color.basic_line_2));
                        itemHolder.btnReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Toast.makeText(context, "이미 신고한 댓글입니다.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // The report color and click listener are reset here, so a recycled row
                        // that showed a reported comment goes back to normal.
                        itemHolder.tv_report.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.btnReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (onItemClickListener != null)
                                    onItemClickListener.onReport(item);
                            }
                        });
                    }
                }
                itemHolder.btnReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null)
                            onItemClickListener.onReply(item);
                    }
                });
                break;
        }
    }

    /**
     * result must not be null, since its flag is read straight away. arrayAnswer becomes a fresh
     * empty list unless the answer list has items, so it is never null after this.
     */
    public void setData(SympaSntncDetail result) {
        this.data = result;
        iLike = "Y".equalsIgnoreCase(data.getSelfLikeYn());
        arrayAnswer = new ArrayList<>();
        if (data.getAnswerList() != null && data.getAnswerList().size() > 0) {
            // The list returned by getAnswerList is used as arrayAnswer, cast to ArrayList.
            arrayAnswer = (ArrayList) data.getAnswerList();
            LogMLS.d("NHM", "list" + arrayAnswer.size());
        }
        notifyDataSetChanged();
    }

    /**
     * pos is an index into arrayAnswer, not an adapter position. The whole list is refreshed
     * afterwards.
     */
    public void modifyReport(int pos) {
        arrayAnswer.get(pos).setReportYn("Y");
        notifyDataSetChanged();
    }

    /**
     * Appends the answers of another result to the end of arrayAnswer. A null or empty answer list
     * adds nothing but still refreshes.
     */
    public void addAnswerList(SympaSntncDetail o) {
        if (o.getAnswerList() != null && o.getAnswerList().size() > 0) {
            arrayAnswer.addAll(o.getAnswerList());
        }
        // Marks the rows from the count bar onward as changed rather than announcing inserted
        // rows.
        notifyItemRangeChanged(1, getItemCount());
    }


    /**
     * position is an index into arrayAnswer. The entry is replaced in place and replyCount is not
     * changed.
     */
    public void modifyAnswer(int position, SympaSntncDetail.Answer data) {
        arrayAnswer.set(position, data);
        notifyItemRangeChanged(1, getItemCount());
    }

    /**
     * Inserts at an arrayAnswer index and adds one to replyCount, so the count bar grows by one on
     * refresh.
     */
    public void addAnswer(int position, SympaSntncDetail.Answer data) {
        arrayAnswer.add(position, data);
        replyCount++;
        notifyItemRangeChanged(1, getItemCount());
    }

    /**
     * Returns the adapter's own list, so changes made through it show up on the next refresh.
     */
    public ArrayList<SympaSntncDetail.Answer> getArrayComment() {
        return arrayAnswer;
    }

    /**
     * Lowers replyCount and removes arrayAnswer entry pos − 1. It calls no notify method, so the
     * caller has to refresh the list.
     */
    public void removeItem(int pos) {
        replyCount--;
        arrayAnswer.remove(pos - 1);
    }

    @Override
    public int getItemCount() {
        // Zero until setData, otherwise the answers plus the two header rows. Three answers give 5
        // rows.
        if (data == null) return 0;
        return arrayAnswer.size() + 2;
    }

    /**
     * Adds a bottom gap of the dimen_1dp resource under every row, header rows included.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);
        }
    }

    /**
     * Must match the cases in onCreateViewHolder and onBindViewHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_HEADER_2 = 1;
    private final int TYPE_ITEM = 2;

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are always the two headers, and everything after them is a comment
        // row.
        if (position == 0) return TYPE_HEADER;
        if (position == 1) return TYPE_HEADER_2;
        return TYPE_ITEM;
    }

    /**
     * The current post, set by setData. Its null state drives the empty count and the early
     * returns in binding.
     */
    public SympaSntncDetail data;

    /**
     * Answers in display order, starting at adapter position 2.
     */
    public ArrayList<SympaSntncDetail.Answer> arrayAnswer = new ArrayList<>();

    /**
     * Callbacks for post and comment actions. onMore also receives the bind-time adapter position.
     */
    public interface OnItemClickListener {
        void onLike(SympaSntncDetail data);

        void onShare();

        void onReply(SympaSntncDetail.Answer data);

        void onMore(SympaSntncDetail.Answer data, int pos);

        void onProfile(int iMemberNo);

        void onReport(SympaSntncDetail.Answer data);
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields from the row view.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.textTitle)
        public TextView textTitle;
        @BindView(R.id.textQ)
        public TextView textQ;
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.editorView)
        public XEditorView editorView;
        @BindView(R.id.imgPortrait)
        public ImageView imgPortrait;
        @BindView(R.id.textName)
        public TextView textName;
        @BindView(R.id.textDate)
        public TextView textDate;
        @BindView(R.id.textReadCount)
        public TextView textReadCount;
        @BindView(R.id.loProfile)
        public RelativeLayout loProfile;

        public ViewHolderHeader(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for the count bar. A new one is made for each create request, unlike the cached post
     * header.
     */
    public class ViewHolderHeader2 extends RecyclerView.ViewHolder {
        @BindView(R.id.textCountLike)
        public TextView textCountLike;
        @BindView(R.id.textCountReply)
        public TextView textCountReply;
        @BindView(R.id.btnLike)
        public LinearLayout btnLike;
        @BindView(R.id.btnShare)
        public LinearLayout btnShare;

        public ViewHolderHeader2(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for one comment row. Its fields are fully reset on each bind because instances are
     * recycled.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.textName)
        public TextView textname;
        @BindView(R.id.textDate)
        public TextView textDate;
        @BindView(R.id.textContent)
        public TextView textContent;
        @BindView(R.id.imgReplyIcon)
        public ImageView imgReplyIcon;
        @BindView(R.id.imgPortrait)
        public ImageView imgPortrait;
        @BindView(R.id.btnReport)
        public RelativeLayout btnReport;
        @BindView(R.id.btnMore)
        public RelativeLayout btnMore;
        @BindView(R.id.tv_report)
        public MLTextView tv_report;
        @BindView(R.id.btnReply)
        public MLButton btnReply;

        public ViewHolderItem(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
