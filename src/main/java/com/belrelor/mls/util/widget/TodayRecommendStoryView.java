/*
 * Builds one recommended-story page from the fragment_today_recommend_story layout, inflated into
 * itself, and routes taps to a single listener. initialize runs from both constructors, so the tap
 * hooks exist before any story is set. setStory fills in the pen name, text and avatar, and keeps
 * the story so a listener can read it back through getStory from the view it is handed. The
 * listener can be set or replaced at any time; while none is set, taps are dropped.
 */
package com.belrelor.mls.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.HomeRecommendStory;

/**
 * Page of the recommended story strip: the writer's round avatar, pen name and story text, laid
 * out like TodayRecommendStoryFragment. A tap on the content area, on the avatar or elsewhere on
 * the page reports this view to the listener.
 */
public class TodayRecommendStoryView extends RelativeLayout {
    /**
     * Each method receives this view itself, so one listener can serve many pages and find the
     * story through getStory.
     */
    public interface TodayRecommendStoryViewClickListener {
        void clickOnTodayRecommendStoryView(TodayRecommendStoryView storyView);

        void contentClickOnTodayRecommendStoryView(TodayRecommendStoryView storyView);

        void profilButtonClickOnTodayRecommendStoryView(TodayRecommendStoryView storyView);
    }

    /**
     * Made with Glide.with on this view's context, and shared by every avatar load of the page.
     */
    private RequestManager requestManager;
    private TodayRecommendStoryViewClickListener clickListener;
    private HomeRecommendStory story;

    public void setClickListener(TodayRecommendStoryViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TodayRecommendStoryView(Context context) {
        super(context);
        initialize();
    }

    public TodayRecommendStoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        requestManager = Glide.with(getContext());
        // Inflating with this view as root attaches the layout's views as children, so the
        // findViewById calls below and in setStory find them.
        inflate(getContext(), R.layout.fragment_today_recommend_story, this);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickOnTodayRecommendStoryView(TodayRecommendStoryView.this);
                }
            }
        });
        // Content and avatar get their own listeners, so a tap on them reports the content or
        // profile callback instead of the page callback.
        findViewById(R.id.content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.contentClickOnTodayRecommendStoryView(TodayRecommendStoryView.this);
                }
            }
        });
        findViewById(R.id.profile_image_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.profilButtonClickOnTodayRecommendStoryView(TodayRecommendStoryView.this);
                }
            }
        });
    }

    /**
     * Pages are reused, so every view is set, a missing value as empty.
     */
    public void setStory(HomeRecommendStory story) {
        // story must not be null, because its fields are read right below.
        this.story = story;

        ((TextView) findViewById(R.id.pen_name_text_view)).setText(story.nickName != null ? story.nickName : "");
        ((TextView) findViewById(R.id.content_text_view)).setText(story.sntncCnText != null ? story.sntncCnText : "");

        ImageView profileImageView = findViewById(R.id.profile_image_view);
        // Glide crops the avatar to a circle.
        if (story.imgUrl != null && story.imgUrl.length() > 0) {
            requestManager.load(story.imgUrl).apply(RequestOptions.circleCropTransform()).into(profileImageView);
        } else {
            // A missing or empty URL clears the image, so the avatar of a story shown earlier on
            // this page does not stay.
            profileImageView.setImageResource(android.R.color.transparent);
        }
    }

    /**
     * Returns the story last given to setStory, or null before any.
     */
    public HomeRecommendStory getStory() {
        return story;
    }
}
