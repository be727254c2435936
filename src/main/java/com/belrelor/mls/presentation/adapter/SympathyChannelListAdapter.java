/*
 * Shows a list of channel themes in a RecyclerView, one row per item with a title, question text,
 * story count and an optional image. The caller hands in the list at construction, and the adapter
 * keeps that same list reference. onBindViewHolder reads the item at each position and loads its
 * image through Glide, trying a sized URL first and the plain URL as a retry. It also wires a row
 * click that reports the item to the listener set by setOnItemClickListener.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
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
import com.bumptech.glide.request.target.Target;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.SympaChanlThema;
import com.belrelor.mls.util.ImageUtil;

import java.util.ArrayList;

public class SympathyChannelListAdapter extends RecyclerView.Adapter<SympathyChannelListAdapter.ViewHolder>{

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

        @BindView(R.id.textTitle)
        public TextView textTitle;
        @BindView(R.id.textQ)
        public TextView textQ;
        @BindView(R.id.textCountStory)
        public TextView textCountStory;
        @BindView(R.id.img)
        public ImageView img;

        View view;

    }

    /**
     * Receives the question number, whether the row shows an image, the question text and the
     * unsized image URL of the clicked row.
     */
    public interface OnItemClickListener {
        public void onClick(int idx, boolean hasImage, String content, String imageUrl);
    }

    private Context context;
    private ArrayList<SympaChanlThema> arrayItem;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SympathyChannelListAdapter(Context context, ArrayList<SympaChanlThema> item){
        this.context = context;
        this.arrayItem = item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout parameters set on the layout's root view
        // are not applied here.
        return new SympathyChannelListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .channel_list_item, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SympaChanlThema item = arrayItem.get(position);

        holder.textTitle.setText(item.getQestnThema());
        holder.textCountStory.setText(item.getStroyCount() + "");

        holder.textQ.setText(item.getQestnCn());
        // Built before the image check, so the click handler receives this concatenation even when
        // no image is shown; for a directory "dir/" and a file "a.jpg" it is "dir/a.jpg".
        final String url = item.getQestnImgUrl() + item.getQestnImgFileNm();

        // The image is shown only when the flag is exactly "Y" and both URL parts are non-empty;
        // otherwise the view is hidden, which also hides any image left over from a recycled row.
        if (item.getImgYn().equals("Y") && !TextUtils.isEmpty(item.getQestnImgUrl()) && !TextUtils.isEmpty(item.getQestnImgFileNm())) {
            holder.img.setVisibility(View.VISIBLE);
            String imgUrlSizeQ = ImageUtil.makeImageUrl(ImageUtil.ImageType.IMAGE_268, context, url);
            Glide.with(context)
                    .load(imgUrlSizeQ)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Load from other URL
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(context)
                                            .load(url)
                                            .into(holder.img);
                                }
                            });
                            // Returning false lets Glide still apply its normal failure handling
                            // to the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.img);
        }else{
            holder.img.setVisibility(View.GONE);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasImage = false;
                // Repeats the same test used for showing the image, so hasImage matches the row's
                // image visibility.
                if (item.getImgYn().equals("Y") && !TextUtils.isEmpty(item.getQestnImgUrl()) && !TextUtils.isEmpty(item.getQestnImgFileNm())) {
                    hasImage = true;
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onClick(item.getQestnNo(), hasImage, item.getQestnCn(), url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayItem.size();
    }

}
