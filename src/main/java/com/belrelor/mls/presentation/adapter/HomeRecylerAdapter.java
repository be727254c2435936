/*
 * Builds the home screen list as a fixed sequence of rows around a variable run of sympathy
 * stories, taken from the HomeAllData passed to setAllData. getItemViewType maps each position to
 * a row type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * allData and wires clicks that launch activities. The adapter also acts as data source and
 * delegate for two KSInfinityScrollView carousels, one for recommended stories and one for event
 * banners. It tells them apart by comparing against the scroll view of the stored
 * recommendStoryViewHolder. Carousel content views call back into it on clicks, which open detail
 * screens, the editor viewer or a web page.
 */
package com.belrelor.mls.presentation.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.CateCode;
import com.belrelor.mls.api.model.CateCode2;
import com.belrelor.mls.api.model.GuidanceWords;
import com.belrelor.mls.api.model.HomeAllData;
import com.belrelor.mls.api.model.HomeRecommendStory;
import com.belrelor.mls.api.model.RecomTqBox;
import com.belrelor.mls.presentation.activity.GettingStartedActivity;
import com.belrelor.mls.presentation.activity.SympathyChannelFeedListActivity;
import com.belrelor.mls.presentation.activity.SympathyChannelListActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicDetailActivity;
import com.belrelor.mls.presentation.activity.SympathyPublicListActivity;
import com.belrelor.mls.presentation.activity.UserMyStoryActivity;
import com.belrelor.mls.presentation.activity.WebContentsActivity;
import com.belrelor.mls.presentation.component.ChannelView;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.component.OpenBoardItemLayout;
import com.belrelor.mls.presentation.component.XenixEditor;
import com.belrelor.mls.util.widget.HomeBannersView;
import com.belrelor.mls.util.widget.KSInfinityScrollView;
import com.belrelor.mls.util.widget.TodayRecommendStoryView;

import java.util.HashMap;
import java.util.Map;

public class HomeRecylerAdapter extends RecyclerView.Adapter
        implements
        KSInfinityScrollView.KSInfinityScrollViewDataSource,
        KSInfinityScrollView.KSInfinityScrollViewDelegate,
        TodayRecommendStoryView.TodayRecommendStoryViewClickListener,
        HomeBannersView.HomeBannersViewClickListener
{

    /**
     * Row type ids returned by getItemViewType. onCreateViewHolder and onBindViewHolder switch on
     * the same numbers as literals, so a change here must be repeated in both.
     */
    final private int HomeViewTypeRecommendStories = 0;
    final private int HomeViewTypeGuide = 1;
    final private int HomeViewTypeBanners = 2;
    final private int HomeViewTypeSympathyStories = 3;
    final private int HomeViewTypeChannels = 4;
    final private int HomeViewTypeOpenBoards = 5;
    /**
     * Shared by all three section header rows; onCreateViewHolder also inflates a header for any
     * unknown type.
     */
    final private int HomeViewTypeHeader = 99;

    private FragmentActivity activity;
    private RequestManager requestManager;
    /**
     * Null until setAllData is called. While it is null the list has only the eight fixed rows and
     * most bind branches return early or leave their rows empty.
     */
    private HomeAllData allData;
    /**
     * Set from outside. When it carries derive words the guide row shows them; when it is null and
     * isNotLogin is true, the guide row offers sign-up instead.
     */
    public GuidanceWords guidanceWords;
    public Boolean isNotLogin = false;

    // Views
    private RecommendStoriesViewHolder recommendStoryViewHolder;
    /**
     * Together with recommendStoryViewHolder, holds the last bound carousel holders. Scroll
     * callbacks update their background image, indicator or page counter. The identity check
     * against the story holder's scroll view decides which carousel a callback belongs to.
     */
    private BannerViewHolder bannerViewHolder;

    // Click Listeners
    private View.OnClickListener onClickWriteCountListener;

    /**
     * Screen size in pixels, measured once in the constructor. It feeds the scroll indicator math,
     * the open-board tile size and the story row height cap.
     */
    private int screenWidth;
    private int screenHeight;
    private int scrollBarFullWidth;
    private int viewPagerFullWidth;
    /**
     * Adapter-wide flag, not per holder. Once the open-board grid has been filled it stays true,
     * so later binds and new data never add tiles again.
     */
    private Boolean openBoardIsAdded = false;



    /**
     * Only consulted in the guide row when guidance words are present. When true, a fixed welcome
     * text and button label replace the derive words.
     */
    public boolean noStoryUser;
    private int currentTodayPage = -1;

    public HomeRecylerAdapter(FragmentActivity context) {
        // Glide requests are bound to the activity's base context. The activity itself is kept for
        // inflation, resources and starting screens.
        this.requestManager = Glide.with(context.getBaseContext());
        this.activity = context;


        // 화면 사이즈 잰 후, ScrollBar의 크기와 margin 계산
        Point size = new Point();
        Display display = context.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        ////// scrollBar의 fullWidth 계산
        Resources r = context.getResources();
        // 45dp and 98dp are converted to pixels with the display density, and the (int) cast
        // truncates.
        int marginLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, r.getDisplayMetrics());
        int marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 98, r.getDisplayMetrics());
        // Example at density 3 on a 1080 px wide screen: 1080 - 135 - 294 = 651 px of travel for
        // the story scroll indicator.
        scrollBarFullWidth = screenWidth - marginLeft - marginRight;

        viewPagerFullWidth = screenWidth * 4;
    }

    /**
     * Only stores the reference; nothing here notifies the RecyclerView. The open-board grid
     * ignores new data once openBoardIsAdded is set.
     */
    public void setAllData(HomeAllData allData) {
        this.allData = allData;
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // RecylerView Adapter
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Switches on the raw type numbers, which match the HomeViewType constants; 99 and any
        // other value fall through to the header layout. Inflating with the parent and false gives
        // each row the parent's layout params without attaching it.
        switch (viewType){
            case 0: {
                View view = LayoutInflater.from(activity).inflate(R.layout.home_item_recommend_stories, parent, false);
                return new RecommendStoriesViewHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(activity).inflate(R.layout.home_item_guide, parent, false);
                return new GuideViewHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(activity).inflate(R.layout.home_item_banner, parent, false);
                return new BannerViewHolder(view);
            }
            case 3: {
                View view = LayoutInflater.from(activity).inflate(R.layout.home_item_sympathy_story, parent, false);
                return new SympathyStoryHolder(view);
            }
            case 4: {
                View view = LayoutInflater.from(activity).inflate(R.layout.home_item_channels, parent, false);
                return new ChannelViewHolder(view);
            }
            case 5: {
                View view = LayoutInflater.from(activity).inflate(R.layout.home_item_open_boards, parent, false);
                return new OpenBoardsViewHolder(view);
            }


            default: {
                View view = LayoutInflater.from(activity).inflate(R.layout.home_item_header, parent, false);
                return new HeaderViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's type rather than recomputing it from position, so the cast in
        // each case matches the holder built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 0: {
                // Stored on the adapter because the scroll view callbacks need this holder's
                // views.
                recommendStoryViewHolder = (RecommendStoriesViewHolder) holder;
                // Set KSInfinityScrollView
                if (allData != null && recommendStoryViewHolder.infinityScrollView.hasDataSource() == false) {
                    // The story carousel auto-scrolls at 4000, against 7000 for banners, in
                    // KSInfinityScrollView's own interval units.
                    recommendStoryViewHolder.infinityScrollView.autoScrollInterval = 4000;
                    recommendStoryViewHolder.infinityScrollView.setDelegate(this);
                    recommendStoryViewHolder.infinityScrollView.setDataSource(this);
                }
                break;
            }

            case 1: {
                GuideViewHolder vh = (GuideViewHolder) holder;

                // Three outcomes. With derive words present, they are shown unless noStoryUser is
                // set. With no guidance and not logged in, a sign-up prompt appears. Otherwise the
                // row gets blank text and a no-op button.
                if (guidanceWords != null && guidanceWords.getDeriveWords() != null) {
                    if (noStoryUser) {
                        vh.textView.setText("인생락서 가족이 되신걸 환영합니다!\n반갑게 가입인사부터 해볼까요?!");
                        vh.button.setText("인사하러 가기");
                    } else {
                        vh.textView.setText(guidanceWords.getDeriveWords());
                        vh.button.setText("이야기 쓰기");
                    }
                    // The outer listener is read at click time, so onClickCheckWriteCount may be
                    // called after binding. With no listener set, the click does nothing.
                    vh.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClickWriteCountListener != null) {
                                onClickWriteCountListener.onClick(v);
                            }
                        }
                    });
                }
                else if (guidanceWords == null && isNotLogin) {
                    // Built as HTML and rendered with setHtmlText so the bold run and the coloured
                    // phrase keep their markup.
                    String html = "<b>인생\uf95c서</b>" + "를 시작하시고 " +
                            "<font color=\"#ea4335\">다양한 뱃지</font>" + "를 모으세요!";
                    vh.textView.setHtmlText(html);
                    vh.button.setText("회원가입");
                    vh.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent signupIntent = new Intent(activity, GettingStartedActivity.class);
                            // Request code 101 lets the hosting activity recognise the sign-up
                            // result in its onActivityResult.
                            activity.startActivityForResult(signupIntent, 101);
                        }
                    });
                }
                else { // 처리 없음
                    // Blank values and an empty listener overwrite whatever a previous bind of
                    // this recycled holder left behind.
                    vh.textView.setHtmlText("");
                    vh.button.setText("");
                    vh.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

                break;
            }

            case 2: {
                bannerViewHolder = (BannerViewHolder) holder;

                // Set KSInfinityScrollView
                if (allData != null && bannerViewHolder.infinityScrollView.hasDataSource() == false) {
                    bannerViewHolder.infinityScrollView.autoScrollInterval = 7000;
                    bannerViewHolder.infinityScrollView.setDelegate(this);
                    // Same one-time wiring as the story carousel. The page counter is then driven
                    // by willShowCenterViewOnInfinityScrollView.
                    bannerViewHolder.infinityScrollView.setDataSource(this);
                }

                break;
            }

            case 3: {
                SympathyStoryHolder vh = (SympathyStoryHolder) holder;

                // The last story row sits at 3 + size. For example, with 2 stories rows 4 and 5
                // are stories and only row 5 hides its bottom spacer.
                if (position == (3 + allData.mainRecommChannelList2.size())) vh.marginView.setVisibility(View.GONE);
                    else vh.marginView.setVisibility(View.VISIBLE);

                // Stories start after the four fixed rows, so row 4 reads item 0. This branch
                // reads allData without a null check; it is only reached with stories present,
                // since getItemViewType yields no story rows when allData is null.
                RecomTqBox story = allData.mainRecommChannelList2.get(position-4);
                // The title markup bolds the bracketed theme before the question text. imgUrl is
                // the URL prefix followed by the file name.
                String title = String.format("<b>[%s]</b> %s", story.getQestnThema(), story.getQestnCn());
                String imgUrl = String.format("%s%s", story.getQestnImgUrl(), story.getQestnImgNm());

                Log.d("IIIII", imgUrl);

                // A new listener on every bind captures this row's story, so a recycled holder
                // opens the item it currently shows.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, SympathyChannelFeedListActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("shareCateType", "sympa");
                        bundle.putString("TITLE", story.getQestnThema());
                        bundle.putString("QUESTION", story.getQestnCn());
                        bundle.putString("CODE", story.getCateCd());
                        bundle.putInt("Q_NO", story.getQestnNo());
                        // HAS_IMG is only put when both URL parts are non-empty; otherwise the key
                        // is absent and the receiver sees its default.
                        if (!TextUtils.isEmpty(story.getQestnImgUrl()) && !TextUtils.isEmpty(story.getQestnImgNm())) {
                            bundle.putBoolean("HAS_IMG", true);
                        }

                        Log.d("Tag", bundle.toString());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });

                vh.titleTextView.setHtmlText(title);
                vh.countTextView.setText("" + story.getSum());
                vh.tagTextView.setText(story.getChannelNm());

                if (imgUrl != null) {
                    // Glide loads the image asynchronously and centre-crops it to fill the
                    // holder's image view.
                    requestManager.load(imgUrl).apply(RequestOptions.centerCropTransform()).into(vh.imageView);
                }

                break;
            }

            case 4: {
                ChannelViewHolder vh = (ChannelViewHolder) holder;

                // Cleared first because holders are recycled; without this, each bind would append
                // another full set of channel chips.
                vh.flexboxLayout.removeAllViews();

                // Returns straight out of onBindViewHolder, leaving the row empty when there is no
                // data.
                if (allData == null) return;
                for (CateCode item : allData.mainSympaCategoryList) {
                    final ChannelView channelView = new ChannelView(activity);
                    // Each chip wraps its content and is padded above and below by the same
                    // dimension resource.
                    channelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    channelView.setPadding(0, activity.getResources().getDimensionPixelSize(R.dimen.home_channel_view_padding),
                            0, activity.getResources().getDimensionPixelSize(R.dimen.home_channel_view_padding));
                    channelView.setData(item.getCateId(), item.getCodeNm());
                    vh.flexboxLayout.addView(channelView);

                    // The click reads the chip's id and title fields and passes them as CODE and
                    // TITLE, with share type sympa.
                    channelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(activity, SympathyChannelListActivity.class);
                            i.putExtra("shareCateType", "sympa");
                            i.putExtra("CODE", channelView.id);
                            i.putExtra("TITLE", channelView.title);
                            activity.startActivity(i);
                        }
                    });
                }

                break;
            }

            case 5: {
                OpenBoardsViewHolder vh = (OpenBoardsViewHolder) holder;

                // hasOnClickListeners keeps the listener from being attached more than once per
                // holder. The listener carries no row data, so one is enough.
                if (!vh.addButton.hasOnClickListeners()) // 최초 한번만 붙여야 한다
                    vh.addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // #모두 보기 클릭시
                            Bundle bundle = new Bundle();
                            bundle.putString("shareCateType", "open");
                            bundle.putString("TITLE", "모두 보기");
                            bundle.putString("BOARD_ID", "allBoard");
                            Intent intent = new Intent(activity, SympathyPublicListActivity.class);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    });

                // Without data the grid is left untouched and openBoardIsAdded stays false, so a
                // later bind with data still fills it.
                if (allData == null) return;
                // #TOPIC 버튼 추가
                if (!openBoardIsAdded) {
                    // Tiles split the width left after padding into three columns, with height
                    // 1.19 times the width. Example: a 1080 px screen with 60 px padding gives bw
                    // 340 and bh 404.
                    int bw = (screenWidth-activity.getResources().getDimensionPixelSize(R.dimen.home_openboards_padding)) / 3;
                    int bh = (int) (((double)bw) * 1.19);

                    int nn = allData.mainOpenBoardCategoryList.size();
                    Log.d("ASDFQQQ", "" + nn);

                    for(int i = 0; i < allData.mainOpenBoardCategoryList.size(); i++) {
                        // Declared final so the click listener below can capture this board's id
                        // and description.
                        final CateCode2 item2 = allData.mainOpenBoardCategoryList.get(i);
                        String title = "<font color=\"#ff4852\">#</font> " + item2.getBoardDesc();

                        // Inflated against the grid but not attached, then given explicit bw by bh
                        // layout params before addView.
                        OpenBoardItemLayout itemLayout = (OpenBoardItemLayout) LayoutInflater.from(activity).inflate(R.layout.openboard_item, vh.gridLayout, false);
                        itemLayout.setLayoutParams(new ConstraintLayout.LayoutParams(bw, bh));
                        // Board icons are circle-cropped, unlike the centre-cropped story images.
                        requestManager.load(item2.getImgUrl()).apply(RequestOptions.circleCropTransform()).into(itemLayout.imageView);
                        itemLayout.textView.setHtmlText(title);
                        itemLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("shareCateType", "open");
                                bundle.putString("TITLE", item2.getBoardDesc());
                                bundle.putString("BOARD_ID", item2.getBoardId());

                                Intent intent = new Intent(activity, SympathyPublicListActivity.class);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            }
                        });

                        vh.gridLayout.addView(itemLayout);
                    }//for

                    // Set after the loop, so the whole list is added in one pass and later binds
                    // skip straight to break.
                    openBoardIsAdded = true;
                }

                break;
            }

            default: {
                // Header titles by position: 3 heads the story run, and 3 + size + 1 heads the
                // channel row. Any other header position, in practice size + 6, heads the open
                // boards. With 2 stories, rows 3, 6 and 8 get the three titles.
                Log.d("AAAAAA", "" + position);
                HeaderViewHolder vh = (HeaderViewHolder) holder;
                if (position == 3) {
                    vh.textView.setText("추천 우리 이야기");
                } else if (position == 3 + (allData !=null ? allData.mainRecommChannelList2.size() : 0) + 1) {
                    vh.textView.setText("공감 채널");
                } else {
                    vh.textView.setText("열린 공감");
                }
            }
        }

    }

    private void moveScrollIndicator(int currentPage) {
        int offsetX = (int) ((float)(currentPage + 1) / (float)allData.mainRecommStroyList.size() * (float)scrollBarFullWidth);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recommendStoryViewHolder.scrollIndicator.getLayoutParams();
        params.setMargins(offsetX, 0, 0, 0);
        recommendStoryViewHolder.scrollIndicator.requestLayout();
    }

    /**
     * Maps the carousel's horizontal offset to an indicator margin. The offset is divided by the
     * total scroll distance, screenWidth times (items - 1), and scaled to scrollBarFullWidth.
     * Example: with 5 stories, a 1080 px screen and a 651 px track, offset 2160 gives 2160 / 4320
     * * 651 = 325.
     */
    private void onChangedStoryScrollOffsetX(RecommendStoriesViewHolder vh, int x) {
        int offsetX = (int) ((float)x / (float)(screenWidth * (allData.mainRecommStroyList.size() - 1)) * (float)scrollBarFullWidth);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vh.scrollIndicator.getLayoutParams();
        params.setMargins(offsetX, 0, 0, 0);
        vh.scrollIndicator.requestLayout();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed rows 0 to 3 come first, then the story run at 4 through channelSize + 3, then
        // header, channels, header and open boards. With 2 stories: rows 4 and 5 are stories, 6
        // header, 7 channels, 8 header, 9 open boards.
        switch (position) {
            case 0: return HomeViewTypeRecommendStories;    // 처음 시작한 스토리 추천해주기
            case 1: return HomeViewTypeGuide;
            case 2: return HomeViewTypeBanners;
            case 3: return 99; // HEADER
            default: {
                int channelSize = allData != null ? allData.mainRecommChannelList2.size() : 0;
                // position - 3 <= channelSize covers positions up to channelSize + 3. With no data
                // channelSize is 0, and position 4 falls through to the header.
                if (position - 3 <= channelSize)
                    return HomeViewTypeSympathyStories;

                else if (position == channelSize + 4 || position == channelSize + 6) // HEADER
                    return 99;

                else if (position == channelSize + 5)
                    return HomeViewTypeChannels;

                else
                    return HomeViewTypeOpenBoards;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Eight fixed rows (recommend, guide, banners, three headers, channels and open boards)
        // plus one per sympathy story, so 2 stories give 10.
        return (allData != null ? allData.mainRecommChannelList2.size() : 0) + 8;
    }


    // for KSInfinityScrollView
    @Override
    public int numberOfItemsOnInfinityScrollView(KSInfinityScrollView scrollView) {
        // Any scroll view other than the story one is treated as the banner carousel. Both report
        // 0 items while allData is null.
        if (scrollView == recommendStoryViewHolder.infinityScrollView) {
            if (allData != null) return allData.mainRecommStroyList.size();
            else return 0;
        } else {
            if (allData != null) return allData.mainEventBannerList.size();
            else return 0;
        }
    }



    @Override
    public View viewForInfitnityContentViewOnInfinityScrollView(KSInfinityScrollView scrollView, int width) {
        // Each new content view gets the requested width and full height. The adapter registers
        // itself for its clicks, which arrive in the click callbacks below.
        if (scrollView == recommendStoryViewHolder.infinityScrollView) {
            TodayRecommendStoryView todayRecommendStoryView = new TodayRecommendStoryView(activity);
            todayRecommendStoryView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            todayRecommendStoryView.setClickListener(this);
            return  todayRecommendStoryView;
        } else {
            HomeBannersView homeBannersView = new HomeBannersView(activity);
            homeBannersView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            homeBannersView.setClickListener(this);
            return homeBannersView;
        }
    }

    @Override
    public void willDisplayViewOnInfinityScrollView(KSInfinityScrollView scrollView, View contentView, int position) {
        // Positions at or past the list size are clamped to the last item; for example, 3 stories
        // and position 3 shows item 2.
        if (allData == null) return;
        if (scrollView == recommendStoryViewHolder.infinityScrollView) {
            if (allData.mainRecommStroyList.size() > position)
                ((TodayRecommendStoryView)contentView).setStory(allData.mainRecommStroyList.get(position));
            else
                ((TodayRecommendStoryView)contentView).setStory(allData.mainRecommStroyList.get(allData.mainRecommStroyList.size()-1));

        } else {
            // Banners use the same clamp to the last item as stories.
            if (allData.mainEventBannerList.size() > position)
                ((HomeBannersView)contentView).setBanner(allData.mainEventBannerList.get(position));
            else
                ((HomeBannersView)contentView).setBanner(allData.mainEventBannerList.get(allData.mainEventBannerList.size()-1));
        }
    }

    @Override
    public void willShowCenterViewOnInfinityScrollView(KSInfinityScrollView scrollView, int position) {
        if (allData == null) return;
        if (scrollView == recommendStoryViewHolder.infinityScrollView) { // RecommendStoriesViewHolder

            HomeRecommendStory story;
            // A position equal to the list size shows the previous item, so position 3 of 3
            // stories reads item 2.
            if (allData.mainRecommStroyList.size() != position) {
                story = allData.mainRecommStroyList.get(position);
            } else {
                story = allData.mainRecommStroyList.get(position-1);
            }
            String imgUrl = story.getPreviewImageUrl();
            if (imgUrl != null && imgUrl.length() > 0) {
                requestManager.load(imgUrl).apply(RequestOptions.centerCropTransform()).into(recommendStoryViewHolder.bgImageView);

                // The background fades from transparent to opaque over 800 ms, whether the story
                // image or the default drawable is shown.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(800);
                recommendStoryViewHolder.bgImageView.startAnimation(anim);
            }
            else {
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(800);
                // Stories without a preview image fall back to the bundled default drawable.
                recommendStoryViewHolder.bgImageView.setImageResource(R.drawable.main_default);
                recommendStoryViewHolder.bgImageView.startAnimation(anim);
            }
        } else { // BannerViewHolder
            // The counter is one-based, so position 0 of 5 banners reads 1 / 5.
            String counter = (position+1) + " / " + allData.mainEventBannerList.size();
            bannerViewHolder.pageCounterTextView.setText(counter);
        }
    }

    @Override
    public void didSelectedViewOnInfinityScrollView(KSInfinityScrollView scrollView, View contentView, int position) {
    }

    @Override
    public void didScrollOnInfinityScrollView(KSInfinityScrollView scrollView, int offsetX) {
        // Only the story carousel tracks scrolling; banner offsets are ignored.
        if (scrollView == recommendStoryViewHolder.infinityScrollView) {
            onChangedStoryScrollOffsetX(recommendStoryViewHolder, offsetX);
        }
    }

    /**
     * Tapping the card and tapping its content open the story the same way.
     */
    @Override
    public void clickOnTodayRecommendStoryView(TodayRecommendStoryView storyView) {
        openRecommendStory(storyView.getStory());
    }

    @Override
    public void contentClickOnTodayRecommendStoryView(TodayRecommendStoryView storyView) {
        openRecommendStory(storyView.getStory());
    }

    @Override
    public void profilButtonClickOnTodayRecommendStoryView(TodayRecommendStoryView storyView) {
        // Opens the author's story page, passing memNo under the intent.value.userId key.
        HomeRecommendStory story = storyView.getStory();

        Intent intent = new Intent(activity, UserMyStoryActivity.class);
        intent.putExtra("intent.value.userId", story.memNo);
        activity.startActivity(intent);
    }

    private void openRecommendStory(HomeRecommendStory story) {
        // sntncKnd must be non-null because equals is called on it. A05 opens the public board
        // detail; every other kind goes to the editor viewer.
        if (story.sntncKnd.equals("A05")) {
            String boardId = story.boardId;
            // Integer.parseInt throws NumberFormatException if sntncNo is not a decimal integer.
            int articleNo = Integer.parseInt(story.sntncNo);

            Intent intent = new Intent(activity, SympathyPublicDetailActivity.class);
            intent.putExtra("sympaTp", "B");
            intent.putExtra("BOARD_ID", boardId);
            intent.putExtra("articleNo", articleNo);
            intent.putExtra("alarm.list.from", true);

            activity.startActivity(intent);
        } else {
            // contentId carries sntncNo as the raw string, unlike the parsed int used for A05.
            Map<String, Object> params = new HashMap<>();
            params.put("contentId", story.sntncNo);
            if (story.sntncKnd.equals("A01")) {
                params.put("EDIT_MODE", "MY_HISTORY");
            } else if (story.sntncKnd.equals("A04")) {
                params.put("EDIT_MODE", "FAMILY_STORY");
            } else if (story.sntncKnd.equals("A02")) {
                params.put("questingText", "");
                params.put("EDIT_MODE", "TODAY_STORY");
            } else {
                params.put("EDIT_MODE", "MODE_NORMAL");
            }
            // NAME is left out entirely when the nickname is null or empty.
            if (!TextUtils.isEmpty(story.nickName)) {
                params.put("NAME", story.nickName);
            }
            XenixEditor.onEditorViewerStart(activity, params);
        }
    }

    @Override
    public void clickOnHomeBannersView(HomeBannersView view) {
        // Hands the banner's mobileWebViewUrl to WebContentsActivity under the extra_url key.
        Intent intent = new Intent(activity, WebContentsActivity.class);
        intent.putExtra("extra_url", view.getBanner().mobileWebViewUrl);
        activity.startActivity(intent);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // View Holder
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    class RecommendStoriesViewHolder extends RecyclerView.ViewHolder {
        /**
         * These ids and field names match the lookups in this holder's ViewBinding class, which
         * ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.background_image_view) ImageView bgImageView;
        @BindView(R.id.infinityScrollView) KSInfinityScrollView infinityScrollView;
        @BindView(R.id.scroll_bar) RelativeLayout scrollBar;
        @BindView(R.id.scroll_indicator) View scrollIndicator;

        RecommendStoriesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Row height is the dimension resource capped at screen height minus vertical padding.
            // Example: 1500 against 1920 - 200 gives 1500, while a 1400 px screen gives 1200.
            int h = activity.getResources().getDimensionPixelSize(R.dimen.home_recommend_layout_height);
            int vpad = activity.getResources().getDimensionPixelSize(R.dimen.home_vertical_padding);
            int rh = screenHeight - vpad;

            Log.d("DKDKDK", "" + h + " " + rh);

            // getLayoutParams is non-null here because onCreateViewHolder inflates with the
            // parent, so its height can be set in place.
            view.getLayoutParams().height = Math.min(h, rh);
        }
    }

    class GuideViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view) MLTextView textView;
        @BindView(R.id.button) Button button;

        GuideViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the banner carousel. Its scroll view is wired once in onBindViewHolder, and its page
     * counter is rewritten by the centre-view callback.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.infinityScrollView) KSInfinityScrollView infinityScrollView;
        @BindView(R.id.page_counter) MLTextView pageCounterTextView;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class SympathyStoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_text_view) MLTextView titleTextView;
        @BindView(R.id.count_text_view) MLTextView countTextView;
        @BindView(R.id.image_view) ImageView imageView;
        @BindView(R.id.tag_text_view) MLTextView tagTextView;
        @BindView(R.id.margin_view) View marginView;

        SympathyStoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flexbox_layout) FlexboxLayout flexboxLayout;

        ChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The grid keeps the tiles added in onBindViewHolder for the life of this holder, because
     * openBoardIsAdded stops them being added again.
     */
    class OpenBoardsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_button) LinearLayout addButton;
        @BindView(R.id.grid) GridLayout gridLayout;

        OpenBoardsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class SpecificOpenBoardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view) ImageView imageView;

        SpecificOpenBoardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
            view.getLayoutParams().height = (int) Math.ceil(screenWidth * 0.30555555 + margin);

        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * One holder type serves all three section headers; onBindViewHolder picks the text by
     * position.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view)
        MLTextView textView;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // SetClickListener
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    public void onClickCheckWriteCount(View.OnClickListener listener) {
        // Replaces any earlier listener. The guide button reads this field at click time, so the
        // new listener applies without rebinding.
        onClickWriteCountListener = listener;
    }
}
