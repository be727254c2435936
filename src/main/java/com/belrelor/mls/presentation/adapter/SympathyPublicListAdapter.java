/*
 * Shows public board posts in a RecyclerView as feed rows with author, date, counts, a subject
 * line, a text preview, a portrait and an optional representative image. The rows come from the
 * public arrayItem list: addList appends pages while skipping article numbers already present,
 * changeItem and removeItem edit the list in place, and listRemove empties it. onBindViewHolder
 * fills one row per position. It routes taps on the portrait or name, the row and the like count
 * to the listener set through setOnItemClickListener. Divider adds a fixed gap below each row.
 */
package com.belrelor.mls.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetOpenboardListResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.editor.editor.XEditorItem;
import com.belrelor.mls.presentation.activity.SympathyPublicListActivity;
import com.belrelor.mls.util.TimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SympathyPublicListAdapter extends RecyclerView.Adapter<SympathyPublicListAdapter.ViewHolderItem> {

    private final String TAG = SympathyPublicListActivity.class.getSimpleName();

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        public ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            body = itemView;
        }

        @BindView(R.id.textName)
        public TextView textname;
        @BindView(R.id.textReadCount)
        public TextView textReadCount;
        @BindView(R.id.textDate)
        public TextView textDate;
        @BindView(R.id.textQ)
        public TextView textQ;
        @BindView(R.id.textA)
        public TextView textA;
        @BindView(R.id.textCountReply)
        public TextView textCountReply;
        @BindView(R.id.textDetail)
        public TextView textDetail;
        @BindView(R.id.textCountLike)
        public TextView textCountLike;
        @BindView(R.id.imgPortrait)
        public ImageView imgPortrait;
        @BindView(R.id.img)
        public ImageView img;

        public View body;

    }

    /**
     * onItem gets the tapped post and its bound position, onLikeClick gets only the position, and
     * onProfile gets the author's member number from getMemNo.
     */
    public interface OnItemClickListener {
        public void onItem(GetOpenboardListResult.GetOpenboardListItem item, int position);
        public void onLikeClick(int position);
        public void onProfile(int otherMemberNumber);
    }

    /**
     * Created empty and open to callers; every bind, count and edit method here works on this same
     * list.
     */
    public ArrayList<GetOpenboardListResult.GetOpenboardListItem> arrayItem = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SympathyPublicListAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderItem vh = new ViewHolderItem(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.common_feed_with_profile_list_item, null));
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, final int position) {
        final GetOpenboardListResult.GetOpenboardListItem item = arrayItem.get(position);

        holder.textname.setText(item.getNickname());

        // Text holding the "<BR" marker is rendered as HTML; any other post has its preview read
        // from the JSON in getContents instead.
        if (item.getContentsText().contains("<BR")) {
            holder.textA.setText(Html.fromHtml(item.getContentsText()));
        } else {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                List<XEditorItem> list = new ArrayList<>();
                ObjectMapper mapper = new ObjectMapper();
                String body = "";
                list.clear();
                // Parses the contents as a JSON array of editor items; a read or parse failure
                // goes to the catch below and leaves textA unchanged.
                list = objectMapper.readValue(item.getContents(),
                        mapper.getTypeFactory().constructCollectionType(List.class, XEditorItem.class));

                // Show the first item that has text
                for (XEditorItem obj : list) {
                    if (obj.getmText() != null) {
                        body = obj.getmText();
                        break;
                    }
                }

                if (body != null) holder.textA.setText(body);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The portrait and the name both report the same author member number, so either one can
        // open the profile.
        holder.imgPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onProfile(item.getMemNo());
                }
            }
        });

        holder.textname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onProfile(item.getMemNo());
                }
            }
        });

        // The detail view shows only when the contents text is empty and there is no file URL;
        // every other case hides it.
        int visibleTF = "".equals(item.getContentsText()) && item.getFileUrl() == null ? View.VISIBLE : View.GONE;
        holder.textDetail.setVisibility(visibleTF);
        holder.textDate.setText(TimeUtil.formatTimeWithoutSecond(item.getCretDt()));
        holder.textCountLike.setText(item.getLikeCo());
        holder.textCountReply.setText(item.getAnswerCo());
        holder.textReadCount.setText(item.getInqireCo());

        holder.textQ.setVisibility(View.VISIBLE);
        holder.textQ.setText(item.getSubject());

        // The representative image loads only for a live activity and a non-empty file URL; when
        // there is no URL, nothing is loaded into the view.
        if (activity != null && !activity.isDestroyed() && item.getFileUrl() != null && !item.getFileUrl().equals("")) {
            Glide.with(activity)
                    .setDefaultRequestOptions(new RequestOptions())
                    .load(item.getFileUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
                    })
                    .into(holder.img);
        }

        // The portrait is cropped to a circle and falls back to the profile_noimg drawable when
        // its load fails.
        if (activity != null && !activity.isDestroyed()) {
            Glide
                    .with(activity)
                    .setDefaultRequestOptions(new RequestOptions())
                    .load(item.getImgUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                    .into(holder.imgPortrait);
        }

        // Visibility follows getReprsntImgYn alone, whether or not a file URL was loaded above.
        holder.img.setVisibility(item.getReprsntImgYn().equals("Y") ? View.VISIBLE : View.GONE);
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItem(item, position);
                }
            }
        });

        Drawable drawable;

        Log.d("CLINFO", item.getLikeYn() + " " + item.getLikeCo());

        // The filled like icon appears only for a logged-in user whose post flag is "Y";
        // logged-out users always see the empty icon.
        if (UserModel.getInstance().checkLogin()) {
            if (item.getLikeYn().equals("Y")) {
                drawable = activity.getResources().getDrawable(R.drawable.ic_feed_liked);
            } else {
                drawable = activity.getResources().getDrawable(R.drawable.ic_feed_like);
            }
        } else {
            drawable = activity.getResources().getDrawable(R.drawable.ic_feed_like);
        }

        // Converts 24 dp to pixels for the current screen; at a density of 2.0 this gives 48 px.
        // The bounds must be set because setCompoundDrawables uses the drawable's own bounds
        // rather than its intrinsic size.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, activity.getResources().getDisplayMetrics());
        drawable.setBounds(0, 0, px, px);
        holder.textCountLike.setCompoundDrawables(drawable, null, null, null);
        holder.textCountLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLikeClick(position);
                }
            }
        });
    }

    // 페이징 처리용 추가함수
    public void addList(ArrayList<GetOpenboardListResult.GetOpenboardListItem> newList) {
        // An empty list takes the new page as it is, with no duplicate check.
        if (arrayItem.size() == 0) {
            arrayItem.addAll(newList);
            notifyDataSetChanged();
            return;
        }
        // Removes from newList itself every entry whose article number is already present,
        // stepping j back after each removal so the next entry is not skipped; with existing
        // numbers 1 and 2 and a page of 2 and 3, only 3 is appended.
        for (int i = 0; i < arrayItem.size(); i++) {
            for (int j = 0; j < newList.size(); j++) {
                if (arrayItem.get(i).getArticleNo() == newList.get(j).getArticleNo()) {
                    Log.w(TAG, "뷰 페이징 처리중 중복데이터 발생!! ");
                    newList.remove(j);
                    j--;
                }
            }
        }
        arrayItem.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayItem.size();
    }

    /**
     * Positions from 0 to size minus one are removed and a larger position is ignored; no notify
     * call is made here, so the displayed rows change only after the caller notifies the adapter.
     */
    public void removeItem(int position) {
        if (position <= arrayItem.size() - 1) {
            if (arrayItem.size() != 0) {
                arrayItem.remove(position);
            }
        }
    }

    /**
     * Clears the list and refreshes the view only when there is something to clear.
     */
    public void listRemove() {
        if (arrayItem != null) {
            if (arrayItem.size() > 0) {
                arrayItem.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the post at the given position when the list is non-empty; the position must be in
     * range, and no notify call is made here.
     */
    public void changeItem(int position, GetOpenboardListResult.GetOpenboardListItem item) {
        if (arrayItem != null && arrayItem.size() > 0) {
            arrayItem.set(position, item);
        }
    }

    /**
     * Replaces only the first post with the same article number; if none matches, the list is left
     * unchanged.
     */
    public void changeItem(GetOpenboardListResult.GetOpenboardListItem item) {
        if (arrayItem != null && arrayItem.size() > 0) {
            for (int i = 0; i < arrayItem.size(); i++) {
                if (item.getArticleNo() == arrayItem.get(i).getArticleNo()) {
                    arrayItem.set(i, item);
                    return;
                }
            }
        }
    }

    /**
     * Item decoration that gives every row the same bottom offset.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
            parent.getChildAdapterPosition(itemView);

            // The gap comes from the dimen_15dp resource converted to whole pixels, and only the
            // bottom offset is set.
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
        }
    }
}
