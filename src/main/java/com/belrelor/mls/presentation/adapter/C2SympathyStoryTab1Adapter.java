/*
 * Shows two lists in one RecyclerView: a channel heading, one row per channel, a public heading,
 * then one row per open board. Every mapping works from positions: getItemViewType picks the row
 * kind from the position and the channel list size, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder turns the position back into a list index. Channel row taps report
 * the channel's name and code id, and public row taps report the board item, both through
 * OnItemClickListener. Divider reads the same view types to put a 1dp gap below each public row.
 */
package com.belrelor.mls.presentation.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.SympaList;
import com.belrelor.mls.util.ImageUtil;

import java.util.ArrayList;

public class C2SympathyStoryTab1Adapter extends RecyclerView.Adapter {
  /**
   * The four type ids are also read by Divider, so changing them changes which rows get a gap.
   */
  private final static int TYPE_TITLE_CHANNEL = 0;
  private final static int TYPE_ITEM_CHANNEL = 1;
  private final static int TYPE_TITLE_PUBLIC = 2;
  private final static int TYPE_ITEM_PUBLIC = 3;

  /**
   * The caller's lists are stored as they are, not copied; both must be non-null because their
   * sizes are read on every layout pass.
   */
  private ArrayList<SympaList.SympaChanl> arrayChannel;
  private ArrayList<SympaList.OpenBoard> arrayBoard;
  private OnItemClickListener onItemClickListener;
  private Context context;
  private AQuery aq;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public C2SympathyStoryTab1Adapter(Context context, ArrayList<SympaList.SympaChanl> arrayChannel, ArrayList<SympaList.OpenBoard> arrayBoard) {
    this.context = context;
    this.arrayChannel = arrayChannel;
    this.arrayBoard = arrayBoard;
  }

  // Layout: channel title, channel items, public title, public items
  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_TITLE_CHANNEL;
    } else if (position == arrayChannel.size() + 1) {
      return TYPE_TITLE_PUBLIC;
    } else if (position < arrayChannel.size() + 1) {
      return TYPE_ITEM_CHANNEL;
    } else {
      return TYPE_ITEM_PUBLIC;
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
    if (type == TYPE_TITLE_CHANNEL || type == TYPE_TITLE_PUBLIC) {
      // The layout is inflated without a parent, so the root's layout attributes are not resolved
      // against the list.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.c2_sympathy_story_tab1_item_title, null);
      // Both headings share one layout; the type passed in decides the text and the top margin.
      return new ViewHolderTitle(view, type);
    } else if (type == TYPE_ITEM_CHANNEL) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.c2_sympathy_story_tab1_item_channel, null);
      return new ViewHolderChannel(view);
    } else if (type == TYPE_ITEM_PUBLIC) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.c2_sympathy_story_tab1_item_public, null);
      return new ViewHolderPublic(view);
    } else {
      // getItemViewType only returns the four known types, so this branch is not reached through
      // it.
      return null;
    }
  }

  /**
   * Heading rows are not touched here: the two headings are separate view types, so a recycled
   * heading holder keeps the text its constructor set.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
    if (vh instanceof ViewHolderChannel) {
      ViewHolderChannel viewHolderChannel = (ViewHolderChannel) vh;
      // Subtract 1 for the channel heading; position 1 maps to index 0.
      SympaList.SympaChanl item = arrayChannel.get(i - 1);
      viewHolderChannel.textChannelName.setText(item.getChannelNm());
      viewHolderChannel.textDesc.setText(item.getCodeDesc());
      // Adding an empty string turns the count into text, so the CharSequence overload of setText
      // is used.
      viewHolderChannel.textCountSubject.setText(item.getQestnCount()+"");
      viewHolderChannel.textCountStory.setText(item.getSntncCount()+"");
      // The listener is replaced on every bind, so a recycled row reports the item it currently
      // shows.
      viewHolderChannel.loBody.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (onItemClickListener != null) {
            onItemClickListener.onChannel(item.getChannelNm(), item.getCodeId());
          }
        }
      });

      String imageUrl = ImageUtil.makeImageUrl(ImageUtil.ImageType.IMAGE_268, context, item.getChannelImgUrl());
      Log.d("Tag", "img url " + imageUrl);
      Glide.with(context)
              .load(imageUrl)
              .listener(new RequestListener<Drawable>() {
                // On failure, a second load with the raw image URL is posted to run after this
                // callback, rather than started inside the failing request's callback.
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                  // Fall back to the original image URL
                  new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                      String imageUrl = item.getChannelImgUrl();
                      Glide.with(context).load(imageUrl).into(viewHolderChannel.img);
                    }
                  });
                  // Returning false leaves the failure to Glide's normal handling on the target.
                  return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                  // Returning false lets Glide set the loaded drawable on the ImageView itself.
                  return false;
                }
              })
              .into(viewHolderChannel.img);
    }
    if (vh instanceof ViewHolderPublic) {
      ViewHolderPublic vhp = (ViewHolderPublic) vh;
      // Subtract the channel count and both headings; with 3 channels, position 5 maps to board
      // index 0.
      SympaList.OpenBoard item = arrayBoard.get(i - arrayChannel.size() - 2);
      vhp.textTitle.setText(item.getBoardDesc());
      // A null or empty description shows as empty text, and each <br> tag becomes a space so the
      // text stays on one line.
      vhp.textDesc.setText(!TextUtils.isEmpty(item.getPrintDesc()) ? item.getPrintDesc().replaceAll("<br>", " ") : "");
      // Only the exact value "Y" shows the icon; any other value uses GONE, so the icon takes no
      // space.
      vhp.icIsNew.setVisibility(item.getNewYn().equals("Y") ? View.VISIBLE : View.GONE);
      vhp.body.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (onItemClickListener != null) {
            onItemClickListener.onPublic(item);
          }
        }
      });
    }
  }

  @Override public int getItemCount() {
    // Two heading rows are always counted, so with 3 channels and 2 boards there are 7 rows even
    // if both lists are empty.
    return arrayChannel.size() + 1 + 1 + arrayBoard.size();
  }

  /**
   * Puts a bottom gap under public-board rows only; heading and channel rows get no offset.
   */
  public static class Divider extends RecyclerView.ItemDecoration {
    private Context context;

    public Divider(Context context) {
      this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildLayoutPosition(view);
      if (parent.getAdapter().getItemViewType(position) == TYPE_ITEM_PUBLIC) {
        // 1dp is converted to pixels and truncated by the int cast, so a density of 3.0 gives 3
        // and a density of 1.5 gives 1.
        outRect.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
      }
    }
  }

  class ViewHolderTitle extends RecyclerView.ViewHolder {
    @BindView(R.id.textTitle) public TextView text;
    @BindView(R.id.marginTop) public View marginTop;

    public ViewHolderTitle(View viewHolderTitle, int type) {
      super(viewHolderTitle);
      ButterKnife.bind(this, viewHolderTitle);
      // The first label is used for the channel heading and the second for the public one.
      text.setText(type == TYPE_TITLE_CHANNEL ? "공감채널" : "열린공감");
      // The top margin view appears only above the public heading, which separates it from the
      // channel rows above.
      marginTop.setVisibility(type == TYPE_TITLE_PUBLIC ? View.VISIBLE : View.GONE);
    }
  }

  class ViewHolderChannel extends RecyclerView.ViewHolder {
    @BindView(R.id.loBody) public RelativeLayout loBody;
    @BindView(R.id.paddingTop) public View paddingTop;

    @BindView(R.id.img) public ImageView img;
    @BindView(R.id.textChannel) public TextView textChannel;
    @BindView(R.id.textChannelName) public TextView textChannelName;
    @BindView(R.id.textDesc) public TextView textDesc;

    @BindView(R.id.textCountSubject) public TextView textCountSubject;
    @BindView(R.id.textCountSubjectDesc) public TextView textCountSubjectDesc;
    @BindView(R.id.textCountStory) public TextView textCountStory;
    @BindView(R.id.textCountStoryDesc) public TextView textCountStoryDesc;

    public ViewHolderChannel(View viewHolderChannel) {
      super(viewHolderChannel);
      ButterKnife.bind(this, viewHolderChannel);
    }
  }

  class ViewHolderPublic extends RecyclerView.ViewHolder {
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.textDesc) public TextView textDesc;
    @BindView(R.id.icIsNew) public ImageView icIsNew;
    /**
     * body is the row's root view, assigned by the constructor so that the whole row takes the
     * click.
     */
    View body;

    public ViewHolderPublic(View viewHolderPublic) {
      super(viewHolderPublic);
      ButterKnife.bind(this, viewHolderPublic);
      body = viewHolderPublic;
    }
  }

  /**
   * onChannel receives the channel name and code id, while onPublic receives the whole board
   * object.
   */
  public interface OnItemClickListener {
    void onChannel(String name, String codeId);

    void onPublic(SympaList.OpenBoard item);
  }
}
