/*
 * Shows a list of story comments. Each row has an avatar, a name, a time, markup-parsed text, a
 * report control and a reply button; replies are drawn smaller and marked with an icon. The models
 * list is the single source: the mutators change it by index and then notify RecyclerView, and
 * onBindViewHolder reads it by position. Clicks flow out through the OnClickCell listener, while
 * avatar taps open a user story screen directly. Report taps call the listener without a null
 * check, so it must be set before rows can be tapped; reply taps check it.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.component.MLButton;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.model.StoryComment;
import com.belrelor.mls.util.TextViewUtil;
import com.belrelor.mls.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder>{
    private LayoutInflater layoutInflater;

    /**
     * It is public and returned by getModels, so callers can change rows directly, but such
     * changes show only after a notify call.
     */
    public ArrayList<StoryComment> models;
    public Context context;
    private OnClickCell listener;
    public CommentAdapter(Context context) {
        this.context = context;
        this.models = new ArrayList<>();
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the adapter then shares the
     * caller's list and needs a later notify call (for example from addModels) before rows
     * refresh.
     */
    public void setModels(ArrayList<StoryComment> models) {
        this.models = models;
    }

    /**
     * Null or empty input adds nothing but still triggers a full redraw.
     */
    public void addModels(List<StoryComment> _models) {
        if (_models != null && _models.size() > 0) {
            this.models.addAll(_models);
        }
        notifyDataSetChanged();
    }

    /**
     * idx must be within 0..size-1, or ArrayList throws IndexOutOfBoundsException; every row is
     * redrawn.
     */
    public void modifyAnswer(int idx, StoryComment comment) {
        models.set(idx, comment);
        notifyDataSetChanged();
    }

    /**
     * Marks the comment at idx as reported, so its next bind greys the report label and swaps the
     * report callback for a toast.
     */
    public void modifyReport(int idx) {
        models.get(idx).setReportYn("Y");
        notifyDataSetChanged();
    }

    /**
     * Inserts at idx and shifts later comments down; idx may equal size, which appends.
     */
    public void addAnswer(int idx, StoryComment comment) {
        models.add(idx, comment);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the removed position, so RecyclerView animates the removal instead of
     * redrawing every row.
     */
    public void removeItem(int idx){
        models.remove(idx);
        notifyItemRemoved(idx);
    }

    public ArrayList<StoryComment> getModels() {
        return models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_comment , null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // position indexes models directly, because this adapter has no header or footer rows.
        final StoryComment comment = models.get(position);

        Glide.with(context)
                .asBitmap()
                .load(comment.getUserImageUrl())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                .into(holder.cellCommentAvatarView);

        // The cast requires the avatar to sit inside a LinearLayout in cell_comment.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.cellCommentAvatarView.getLayoutParams();

        // A zero parent number marks a top-level comment. Both branches set size and margin
        // because holders are recycled, and a row would otherwise keep the previous comment's
        // sizes. At density 2.0 a top-level avatar is 90px square with a 30px end margin; a reply
        // avatar is 60px with 18px.
        if (comment.getHgrAnswerNo() == 0) {
            // no parent
            holder.cellReplyIcon.setVisibility(View.GONE);
            lp.height = lp.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, context.getResources().getDisplayMetrics());
            lp.setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.getResources().getDisplayMetrics()));
            holder.cellCommentAvatarView.setLayoutParams(lp);
        }
        else {
            // have parent
            holder.cellReplyIcon.setVisibility(View.VISIBLE);
            lp.height = lp.width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.getResources().getDisplayMetrics());
            lp.setMarginEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, context.getResources().getDisplayMetrics()));
            holder.cellCommentAvatarView.setLayoutParams(lp);
        }

        // Opens the author's story screen, passing the comment's member number under the key
        // intent.value.userId.
        holder.cellCommentAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int memNo = comment.getMemNo();
                Intent intent = new Intent(context, UserMyStoryActivity.class);
                intent.putExtra("intent.value.userId", memNo);
                context.startActivity(intent);
            }
        });

        holder.cellRegDateLabel.setText(TimeUtil.formatTimeWithoutSecond(comment.getTimeStamp()));
        holder.cellUserNameLabel.setText(comment.getName());

        // Markup in answerCn takes precedence over answerText; a null or empty answerCn falls back
        // to the plain answerText.
        if (comment.getAnswerCn() != null && !"".equals(comment.getAnswerCn())) {
            SpannableStringBuilder formattedString = TextViewUtil.parseMarkUp(comment.getAnswerCn());
            holder.cellContentLabel.setText(formattedString);
            TextViewUtil.parseMarkupToMention(comment.getAnswerCn());
        }
        else {
            holder.cellContentLabel.setText(comment.getAnswerText());
        }

        // An authYn of Y, in any case, shows cellReportView instead of the report label, and its
        // click passes true as the authYn argument.
        if ("Y".equalsIgnoreCase(comment.getAuthYn())) {
            holder.cellReportLabel.setVisibility(View.GONE);
            holder.cellReportView.setVisibility(View.VISIBLE);

            holder.cellReportView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickReport(comment, true, position);
                }
            });
        }
        else {
            holder.cellReportLabel.setVisibility(View.VISIBLE);
            holder.cellReportView.setVisibility(View.GONE);

            // A reported comment greys the label and only shows a short toast. Otherwise the label
            // keeps its normal colour and passes false to onClickReport. Each branch sets its own
            // colour and listener, so a recycled row never keeps the other's.
            if ("Y".equalsIgnoreCase(comment.getReportYn())) {
                holder.cellReportLabel.setTextColor(context.getResources().getColor(R.color.basic_gray_17));
                holder.cellReportLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "이미 신고한 댓글입니다.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else {
                holder.cellReportLabel.setTextColor(context.getResources().getColor(R.color.basic_gray_2));
                holder.cellReportLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClickReport(comment, false, position);
                    }
                });
            }
        }

        // This handler checks for a null listener, so a reply tap made before
        // setOnClickCellListener does nothing.
        holder.cellReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickReply(comment, position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View body;
        @BindView(R.id.cellReplyIcon)
        public ImageView cellReplyIcon;
        @BindView(R.id.cellCommentAvatarView)
        public ImageView cellCommentAvatarView;
        @BindView(R.id.cellReportView)
        public FrameLayout cellReportView;
        @BindView(R.id.cellUserNameLabel)
        public MLTextView cellUserNameLabel;
        @BindView(R.id.cellRegDateLabel)
        public MLTextView cellRegDateLabel;
        @BindView(R.id.cellContentLabel)
        public MLTextView cellContentLabel;
        @BindView(R.id.cellReportLabel)
        public MLTextView cellReportLabel;
        @BindView(R.id.cellReplyButton)
        public MLButton cellReplyButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every holder from onCreateViewHolder has its
            // fields set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
            body = itemView;
        }
    }

    public void setOnClickCellListener(final OnClickCell listener) {
        this.listener = listener;
    }

    /**
     * The Boolean in onClickReport is true when the tap came from cellReportView and false when it
     * came from the report label.
     */
    public interface OnClickCell {
        void onClickReport(StoryComment comment, Boolean authYn, int position);
        void onClickReply(StoryComment comment, int position);
    }

}
