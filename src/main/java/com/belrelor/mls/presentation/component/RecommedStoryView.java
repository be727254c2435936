/*
 * A card view with an HTML title, a count, a tag label and an image. It is filled by one of four
 * setData overloads, which differ in where the image comes from. Image taps go to an
 * ImageClickListener. Apart from the widgets, the view keeps only the last question number and the
 * RecomTqBox it was given. Images load through Glide with the construction Context, and one
 * overload first requests a resized URL and falls back to the raw one.
 */
package com.belrelor.mls.presentation.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.RecomTqBox;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.util.ImageUtil;

public class RecommedStoryView extends FrameLayout {

    private MLTextView tv_title, tv_count, tv_recommend_tag;
    private ImageView iv_img;
    /**
     * Package-private and null until setOnImageClickListener runs; taps are dropped while it is
     * null.
     */
    RecommedStoryView.ImageClickListener listener;
    private Context mContext;

    private RelativeLayout rl_recommend_story;
    private View recommendImg;
    private RecomTqBox box;
    /**
     * Set by the five-argument overload and the RecomTqBox overload; the other two keep the
     * earlier value.
     */
    private int mqestnNo;

    public RecommedStoryView(Context context) {
        super(context);
        init(context, null);
    }

    public RecommedStoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecommedStoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.recommend_story_view, this);
        mContext = context;
        tv_title = (MLTextView) findViewById(R.id.tv_title);
        tv_count = (MLTextView) findViewById(R.id.tv_count);
        tv_recommend_tag = (MLTextView) findViewById(R.id.tv_recommend_tag);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        // The listener is read at click time, so it may be registered after inflation.
        iv_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick();
                }
            }
        });

        rl_recommend_story = (RelativeLayout) findViewById(R.id.rl_recommend_story);
        recommendImg = (View) findViewById(R.id.btn_recommend);
    }

    public void setData(String title, String count, String tag, String pImgUrl) {
        tv_title.setHtmlText(title);
        tv_count.setText(count);
        tv_recommend_tag.setText(tag);

        // ImageUtil builds a sized URL from the raw one. If loading that URL fails, the listener
        // below reloads the raw pImgUrl into the same view.
        String imgUrl = ImageUtil.makeImageUrl(ImageUtil.ImageType.IMAGE_656, mContext, pImgUrl);
        Glide.with(mContext)
                .load(imgUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Posted so the second load starts after this callback returns, not inside
                        // it. Returning false lets Glide carry on with its normal failure handling
                        // for the target.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(mContext).load(pImgUrl).into(iv_img);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(iv_img);
    }

    /**
     * Loads a resource id directly, with no URL building and no fallback.
     */
    public void setData(String title, String count, String tag, int imageRes) {
        tv_title.setHtmlText(title);
        tv_count.setText(count);
        tv_recommend_tag.setText(tag);

        Glide.with(mContext).load(imageRes).into(iv_img);
    }

    /**
     * Loads imgUrl exactly as given and records mqestnNo alongside the texts.
     */
    public void setData(String title, String count, String tag, String imgUrl, int mqestnNo) {
        tv_title.setHtmlText(title);
        tv_count.setText(count);
        tv_recommend_tag.setText(tag);
        this.mqestnNo = mqestnNo;

        Glide.with(mContext).load(imgUrl).into(iv_img);
    }

    /**
     * The title is the bold, bracketed theme followed by the question text: theme A and text B
     * give "<b>[A]</b> B". The image URL is the base URL and file name joined with nothing
     * between, so any separator must already end the base. The count shows getSum and the tag
     * shows the channel name.
     */
    public void setData(RecomTqBox box) {
        this.box = new RecomTqBox();
        this.box = box;

        String title = String.format("<b>[%s]</b> %s", this.box.getQestnThema(), this.box.getQestnCn());
        String imgUrl = String.format("%s%s", this.box.getQestnImgUrl(), this.box.getQestnImgNm());

        tv_title.setHtmlText(title);
        tv_count.setText(String.valueOf(this.box.getSum()));
        tv_recommend_tag.setText(this.box.getChannelNm());
        mqestnNo = this.box.getQestnNo();
        Glide.with(mContext).load(imgUrl).into(iv_img);

        this.box.getQestnNo();
        this.box.getCateCd();
        this.box.getQestnImgUrl();
    }

    public void gotoOriginUrl(String url) {
        WebContentsActivity.startActivity(mContext, url);
    }

    public interface ImageClickListener {
        void onImageClick();
    }
}
