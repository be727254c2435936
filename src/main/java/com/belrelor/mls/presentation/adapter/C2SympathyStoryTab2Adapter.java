/*
 * Feeds a RecyclerView with a search bar at position 0, a header at position 1 showing the story
 * total and the current sort label, and then one row per story in arrayItem. Because the first two
 * positions are fixed, adapter position p of 2 or more reads arrayItem index p - 2, and
 * getItemCount adds two to the list size. The hosting screen fills arrayItem and calls
 * setTitleCount and setOrderStr. It receives searches, sort-label taps, row taps, like taps and
 * profile taps through the three listener interfaces. None of the mutator methods shown notifies
 * the RecyclerView.
 */
package com.belrelor.mls.presentation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.GetEveryStoryListResult;
import com.belrelor.mls.domain.model.UserModel;
import com.belrelor.mls.presentation.component.MLEditText;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.util.TimeUtil;

import java.util.ArrayList;

public class C2SympathyStoryTab2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view type ids that getItemViewType returns and onCreateViewHolder matches; any
     * id other than 0 or 1 creates a story row.
     */
    private final int VIEW_TYPE_SEARCH = 0;
    private final int VIEW_TYPE_TITLE = 1;
    private final int VIEW_TYPE_CONTENT = 2;
    /**
     * Story total shown in the header. It is set separately from arrayItem, and it alone decides
     * whether the header shows the sort controls or the no-result panel.
     */
    private int titleCount;
    /**
     * Sort label shown in the header. It starts as the story_order_new string and is replaced
     * through setOrderStr.
     */
    private String titleOrderStr;
    private Activity activity;
    private OnItemClickListener onItemClickListener;
    private OnOrderClickListener onOrderClickListener;
    private OnSearchClickListener onSearchClickListener;
    /**
     * Public so callers can fill it directly; its index i appears at adapter position i + 2.
     */
    public ArrayList<GetEveryStoryListResult.GetEveryStory> arrayItem = new ArrayList<GetEveryStoryListResult.GetEveryStory>();

    /**
     * type is "A" when the writer radio is checked and "B" otherwise. keyword is the raw field
     * text and may be empty.
     */
    public interface OnSearchClickListener {
        void onSearch(String type, String keyword);
    }

    public interface OnOrderClickListener {
        void onOrderClick();
    }

    /**
     * onClick and onLikeClick receive the story's array index, not its adapter position.
     */
    public interface OnItemClickListener {
        void onClick(GetEveryStoryListResult.GetEveryStory item, int position);

        void onLikeClick(int position);

        void onProfile(int memNo);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        onOrderClickListener = listener;
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        onSearchClickListener = listener;
    }

    /**
     * The initial sort label is read from the activity's resources here, so activity must not be
     * null.
     */
    public C2SympathyStoryTab2Adapter(Activity activity) {
        this.activity = activity;
        this.titleOrderStr = activity.getResources().getString(R.string.story_order_new);

    }

    /**
     * Each layout is inflated with a null parent, so the root element's layout params from the
     * layout file are not applied. The header bind sets LinearLayout params explicitly.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        RecyclerView.ViewHolder viewHolder = null;
        if (type == VIEW_TYPE_SEARCH) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_feed_list, null);
            viewHolder = new SearchViewHolder(view);

        } else if (type == VIEW_TYPE_TITLE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_story_count_order, null);
            viewHolder = new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_feed_list_item, null);
            viewHolder = new ContentViewHolder(view);
        }


        return viewHolder;
    }

    /**
     * Dispatches on holder class rather than on position. Each listener created here captures the
     * position and item of this bind, so a click reports the values of whichever bind last filled
     * the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SearchViewHolder) {
            SearchViewHolder viewHolder = (SearchViewHolder) holder;

            // The radios are kept exclusive by hand: a click on either one checks it and unchecks
            // the other.
            viewHolder.radioWriter.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    viewHolder.radioWriter.setChecked(true);
                    viewHolder.radioContent.setChecked(false);
                }
            });

            viewHolder.radioContent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    viewHolder.radioContent.setChecked(true);
                    viewHolder.radioWriter.setChecked(false);
                }
            });

            viewHolder.btnSearch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String strSearch = viewHolder.etSearch.getText().toString();
                    // The radio state is read at click time, not at bind time. If neither radio is
                    // checked, the type becomes "B".
                    String type = viewHolder.radioWriter.isChecked() ? "A" : "B";
                    if (onSearchClickListener != null)
                        onSearchClickListener.onSearch(type, strSearch);
                }
            });

        /* 검색어 있을 시 삭제버튼 visible */
            viewHolder.etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Shows the clear button only while the field holds at least one character.
                // Clearing through btnClear ends here with length 0, which hides the button again.
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        viewHolder.btnClear.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.btnClear.setVisibility(View.GONE);
                    }
                }
            });

            viewHolder.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                }
            });

            // The keyboard's search key runs the same path as the search button through
            // performClick, then hides the keyboard. Returning true consumes the action; any other
            // action id returns false, so default handling continues.
            viewHolder.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    boolean result = false;

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        viewHolder.btnSearch.performClick();

                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(viewHolder.etSearch.getWindowToken(), 0);
                        result = true;

                    }

                    return result;
                }
            });


            // Setting empty text triggers the text watcher above, which hides this button.
            viewHolder.btnClear.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    viewHolder.etSearch.setText("");
                }
            });
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;

            // The count is shown even when it is zero; the branch below decides which panel is
            // visible.
            viewHolder.textCountStory.setText(String.valueOf(titleCount));

            // With at least one story, the header wraps its content and shows the sort label. With
            // none, it gets MATCH_PARENT height and shows the no-result panel instead.
            if (titleCount > 0) {
                viewHolder.order_layout.setVisibility(View.VISIBLE);
                viewHolder.loNoResult.setVisibility(View.GONE);
                viewHolder.textOrder.setText(titleOrderStr);
                viewHolder.textOrder.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (onOrderClickListener != null)
                            onOrderClickListener.onOrderClick();
                    }
                });

                viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                viewHolder.order_layout.setVisibility(View.GONE);
                viewHolder.loNoResult.setVisibility(View.VISIBLE);

                viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }

        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            // Position 2 maps to index 0; for example, position 5 reads arrayItem index 3.
            // getItemCount keeps the highest position at size + 1, which maps to the last index.
            GetEveryStoryListResult.GetEveryStory item = arrayItem.get(position - 2);

            // One listener is shared by the name and the portrait, so both report the same member
            // number.
            View.OnClickListener profileClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onProfile(item.getMemNo());
                }
            };

            viewHolder.textName.setOnClickListener(profileClickListener);
            viewHolder.imgPortrait.setOnClickListener(profileClickListener);


            // Stories of kind "A02" show a formatted creation time followed by the today_story
            // label in place of a question. Every other kind shows the question text.
            if ("A02".equals(item.getSntncKnd())) {
                viewHolder.textQ.setText(TimeUtil.makeDisplayDateTime_1(item.getCretDt()) + " " + activity.getResources().getString(R.string.today_story));
            } else {
                viewHolder.textQ.setText(item.getQestnCn());
            }

            // The textDetail block is shown only when the body text is exactly empty and the image
            // flag is "N". A null body text counts as non-empty here.
            boolean isDetail = (("".equals(item.getSntncCnText()) && "N".equals(item.getReprsntImgYn())));

            viewHolder.textDetail.setVisibility(isDetail ? View.VISIBLE : View.GONE);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(item, position - 2);
                }
            });

            viewHolder.textName.setVisibility(View.VISIBLE);
            viewHolder.textName.setText(item.getNickname());

            viewHolder.imgPortrait.setVisibility(View.VISIBLE);
            // Loads the portrait as a bitmap, crops it to a circle, and shows profile_noimg if the
            // load fails.
            Glide.with(activity)
                    .asBitmap()
                    .load(item.getImgUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.errorOf(R.drawable.profile_noimg))
                    .into(viewHolder.imgPortrait);

            // The regex \\\\n matches a backslash followed by n, so two-character escape sequences
            // are removed from the text. For example, a\nb becomes ab, while real line breaks are
            // kept.
            if (!"".equals(item.getSntncCnText())) {
                viewHolder.textA.setVisibility(View.VISIBLE);
                viewHolder.textA.setText(item.getSntncCnText().replaceAll("\\\\n", ""));
            } else {
                viewHolder.textA.setVisibility(View.GONE);
            }

            // The raw creation string is shown here, unlike the formatted time used for "A02"
            // stories.
            viewHolder.textDate.setText(item.getCretDt());

            Drawable likeImg = null;


            Log.d("CLINFO",item.getLikeYn() +" " + item.getLikeCo());

            // The filled like icon appears only for a logged-in user and only when likeYn equals
            // "Y". Signed-out users always see the empty icon.
            if (UserModel.getInstance().checkLogin()) {
                if (item.getLikeYn().equals("Y")) {
                    likeImg = activity.getResources().getDrawable(R.drawable.ic_feed_liked);
                } else {
                    likeImg = activity.getResources().getDrawable(R.drawable.ic_feed_like);
                }
            } else {
                likeImg = activity.getResources().getDrawable(R.drawable.ic_feed_like);
            }

            // Converts 24dp to pixels for each side; at density 2.0 this gives 48, and the int
            // cast drops any fraction.
            int intrinsicWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, activity.getResources().getDisplayMetrics());
            int intrinsicHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, activity.getResources().getDisplayMetrics());

            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first to give the icon a 24dp size.
            likeImg.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            viewHolder.textCountLike.setCompoundDrawables(likeImg, null, null, null);
            // Appending "" turns each count into text. An int passed straight to setText would be
            // read as a string resource id.
            viewHolder.textCountLike.setText(item.getLikeCo() + "");
            viewHolder.textCountReply.setText(item.getAnswerCnt() + "");
            viewHolder.textReadCount.setText(item.getInqireCo() + "");

            // The image view is shown whenever the flag is "Y". A load starts only when the
            // activity exists and is not destroyed and the file URL is non-empty; Glide rejects a
            // destroyed activity.
            if (item.getReprsntImgYn().equals("Y")) {
                viewHolder.img.setVisibility(View.VISIBLE);

                if (activity != null && !activity.isDestroyed()) {
                    if (item.getFileUrl() != null && !item.getFileUrl().equals("")) {
                        // Both callbacks return false, so Glide still applies its normal failure
                        // and success handling to the image view.
                        Glide.with(activity).load(item.getFileUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model,
                                                                Target<Drawable> target, boolean isFirstResource) {
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into(viewHolder.img);
                    }
                }
            } else {
                viewHolder.img.setVisibility(View.GONE);
            }

            // Reports the array index, so a tap on position 3 sends index 1.
            viewHolder.textCountLike.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onLikeClick(position - 2);
                    Log.d("Like Like", "asdfasdf " + position);
                }
            });
        }
    }

    /**
     * Only stores the label; the screen shows it the next time the header is bound.
     */
    public void setOrderStr(String orderStr) {
        this.titleOrderStr = orderStr;
    }

    /**
     * Only stores the total; the header shows it, and switches panels, on its next bind.
     */
    public void setTitleCount(int titleCount) {
        this.titleCount = titleCount;
    }

    /**
     * Lowers the header total by one, but never below zero; at zero nothing changes.
     */
    public void removeItemCount() {
        if (titleCount > 0) {
            this.titleCount = titleCount;
            --titleCount;
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 2, so the search bar and header exist even when the list is empty.
        return arrayItem.size() + 2;
    }

    /**
     * Counts stories only, without the two fixed rows.
     */
    public int getArrayCount() {
        return arrayItem.size();
    }

    /**
     * Takes an array index, not an adapter position. An index at or past the size is ignored, and
     * an empty list returns early.
     */
    public void removeItem(int idx) {
        if (idx > arrayItem.size() - 1 || arrayItem.size() == 0)
            return;
        arrayItem.remove(idx);
    }

    /**
     * Replaces only the first story whose sntncNo matches the given item's, then stops. If no
     * story matches, the list is unchanged.
     */
    public void changeItem(GetEveryStoryListResult.GetEveryStory item) {
        if (arrayItem != null && arrayItem.size() > 0) {
            for (int i = 0; i < arrayItem.size(); i++) {
                if (item.getSntncNo() == arrayItem.get(i).getSntncNo()) {
                    arrayItem.set(i, item);
                    break;
                }
            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the header layout's ids.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textCountStory)
        public MLTextView textCountStory;
        @BindView(R.id.textOrder)
        public MLTextView textOrder;
        @BindView(R.id.loNoResult)
        public View loNoResult;
        @BindView(R.id.order_layout)
        public View order_layout;


        public TitleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.textDetail)
        public LinearLayout textDetail;
        @BindView(R.id.textReadCount)
        public TextView textReadCount;
        @BindView(R.id.textA)
        public TextView textA;
        @BindView(R.id.textCountReply)
        public TextView textCountReply;
        @BindView(R.id.textCountLike)
        public MLTextView textCountLike;
        @BindView(R.id.textOpenState)
        public TextView textOpenState;


        /**
         * Holds the row's root view, the same object the superclass keeps as itemView.
         */
        View body;

        public ContentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            this.body = v;
        }
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioWriter)
        public RadioButton radioWriter;
        @BindView(R.id.radioContent)
        public RadioButton radioContent;
        @BindView(R.id.etSearch)
        public MLEditText etSearch;
        @BindView(R.id.btnClear)
        public View btnClear;
        @BindView(R.id.btnSearch)
        public View btnSearch;


        public SearchViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Positions 0 and 1 are the fixed rows; every later position is a story row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_SEARCH;
        } else if (position == 1) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_CONTENT;
        }
    }

    /**
     * Adds a bottom gap of dimen_15dp under every item, including the search bar and the header.
     */
    public static class Divider extends RecyclerView.ItemDecoration {
        private Context context;

        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getDimensionPixelOffset converts the dimension to pixels and truncates it to an int.
            outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp);
        }
    }
}
