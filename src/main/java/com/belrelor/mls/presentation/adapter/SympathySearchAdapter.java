/*
 * Shows a list of sympathy sentences as feed rows in a RecyclerView. Each row has an author
 * portrait, text, date, read, like and reply counts, and an optional attached image. The activity
 * passes in the list at construction, and the adapter reads and edits that same list in place
 * through removeItem and changeItem. onBindViewHolder fills a ViewHolderItem for each position and
 * sends row and like taps to the OnItemClickListener set by setOnItemClickListener, which may be
 * null. Divider adds a fixed bottom gap under each row.
 */
package com.belrelor.mls.presentation.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.SympaQeustnSntncList;
import com.belrelor.mls.domain.model.UserModel;

import java.util.ArrayList;

public class SympathySearchAdapter  extends RecyclerView.Adapter {

    public String title, content, imgUrl;

        private Activity activity;
    public SympaQeustnSntncList head; // 헤더
    /**
     * This list is shared with the caller, and getItemCount and binding both read it directly, so
     * it must not be null.
     */
    public ArrayList<SympaQeustnSntncList.SympaQeustnSntnc> arrayItem; // 나머지 아이템들
    private OnItemClickListener onItemCliickListener;

    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 2;

    public int order = 1;
    public boolean hasItem = false;

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        public void onItem(int position, SympaQeustnSntncList.SympaQeustnSntnc item);
        public void onLikeClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemCliickListener = listener;
    }



    //---- cunstructor
    public SympathySearchAdapter(Activity activity, ArrayList<SympaQeustnSntncList.SympaQeustnSntnc> arrayItem) {
        this.activity = activity;
        this.arrayItem = arrayItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets a ViewHolderItem inflated from the same feed
        // layout.
        return new ViewHolderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_feed_with_profile_list_item,null));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int positionLess) {

        final int position = positionLess;


            ViewHolderItem vh = (ViewHolderItem) holder;


            //인덱스 작업
            final SympaQeustnSntncList.SympaQeustnSntnc item = arrayItem.get(position);

            vh.textname.setText(item.getNickName());

            Glide.with(activity).asBitmap()
                    .load(item.getImgUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                    .into(vh.imgPortrait);


             // Text containing the HTML line-break marker is rendered as HTML. Otherwise each
             // literal backslash followed by n is removed, so a raw value of a, backslash, n, b is
             // shown as ab.
             if(item.getSntncCnText().contains("<BR")) {
                 vh.textA.setText(Html.fromHtml(item.getSntncCnText()));

             } else {

                 vh.textA.setText(item.getSntncCnText().replaceAll("\\\\n", ""));

             }

            vh.textDate.setText(item.getCretDtTime());
            vh.textReadCount.setText("" + item.getInqireCo());

            vh.textCountLike.setText("" + item.getLikeCo());
            // The selected state follows the like flag alone, while the drawable chosen below also
            // depends on login.
            vh.textCountLike.setSelected("Y".equals(item.getLikeYn()));

            vh.textCountReply.setText("" + item.getAnswerCo());


            // position is the value at bind time, so the callback gets the index the row had when
            // it was last bound.
            vh.body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemCliickListener != null) {
                        onItemCliickListener.onItem(position, item);
                    }
                }
            });


                // The attachment view is hidden when there is no file URL, so a recycled row does
                // not keep showing an earlier item's image.
                if (item.getFileUrl() != null && !item.getFileUrl().isEmpty()) {
                    vh.img.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(item.getFileUrl()).into( vh.img);

                } else
                    vh.img.setVisibility(View.GONE);


            Drawable dw;

            // The filled heart appears only for a logged-in user whose like flag is Y. A
            // logged-out user sees the empty icon whatever the flag says.
            if(UserModel.getInstance().checkLogin()) {
                if(item.getLikeYn().equals("Y"))
                    dw = activity.getResources().getDrawable(R.drawable.ic_feed_liked);

                else dw = activity.getResources().getDrawable(R.drawable.ic_feed_like);

            } else {
                dw = activity.getResources().getDrawable(R.drawable.ic_feed_like);
            }

            //You may change the 24f value to suit your need
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, activity.getResources().getDisplayMetrics());
            // setCompoundDrawables uses the drawable's own bounds, so the bounds are set first;
            // 24dp on a screen of density 3.0 gives 72 by 72 pixels.
            dw.setBounds(0, 0, px, px);
            vh.textCountLike.setCompoundDrawables(dw, null, null, null);
            vh.textCountLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemCliickListener != null) {
                        onItemCliickListener.onLikeClick(position);
                    }
                }
            });


    }






    @Override
    public int getItemCount() {
        int nCnt = arrayItem.size();

        return nCnt;



    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.textTitle) public TextView textTitle;
        @BindView(R.id.img) public ImageView img;
        @BindView(R.id.textQ) public TextView textQ;
        @BindView(R.id.textSource) public TextView textSource;

        public ViewHolderHeader(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.textName) public TextView textname;
        @BindView(R.id.textReadCount) public TextView textReadCount;
        @BindView(R.id.textDate) public TextView textDate;
        @BindView(R.id.textA) public TextView textA;
        @BindView(R.id.textCountReply) public TextView textCountReply;
        @BindView(R.id.textCountLike) public TextView textCountLike;

        @BindView(R.id.imgPortrait) public ImageView imgPortrait;
        @BindView(R.id.img) public ImageView img;

        public View body;

        public ViewHolderItem(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.body = view;

        }
    }

    /**
     * Adds a bottom offset of dimen_23dp under every row, whatever its position.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            parent.getChildAdapterPosition(view);
            int bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_23dp);

            outRect.bottom = bottom;

        }
    }

    /**
     * Ignores positions at or past the end of the list. It does not notify the adapter, so the
     * caller must call a notify method for the list to refresh.
     */
    public void removeItem(int position){

        if(position <= arrayItem.size() - 1 && arrayItem.size() != 0) {
            arrayItem.remove(position);
        }

    }

    /**
     * Replaces the first item whose sentence number matches newItem and then stops; with no match,
     * or a null or empty list, nothing changes. No notify call is made here.
     */
    public void changeItem(SympaQeustnSntncList.SympaQeustnSntnc newItem){

        if(arrayItem!=null && arrayItem.size()>0){
            for(int i=0; i<arrayItem.size(); i++){
                if(newItem.getSntncNo() == arrayItem.get(i).getSntncNo()){
                    arrayItem.set(i,newItem);

                    break;
                }

            }

        }

    }


}
