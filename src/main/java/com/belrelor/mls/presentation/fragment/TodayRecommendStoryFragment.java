/*
 * Shows one recommended story as a pen name, a sentence text and a round profile image, and passes
 * taps on the content area or the image to a listener. The story must be set before onCreateView,
 * because that is the only place it is read into the views. The listener may be set at any time,
 * since each tap reads it when it happens. Null fields of the story are skipped, which leaves the
 * layout's own defaults in place.
 */
package com.belrelor.mls.presentation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrelor.mls.R;
import com.belrelor.mls.api.model.HomeRecommendStory;
import com.belrelor.mls.message.manager.ImageDisplayManager;
import com.belrelor.mls.presentation.component.MLTextView;

public class TodayRecommendStoryFragment extends Fragment {

    @BindView(R.id.content) ViewGroup contentView;
    @BindView(R.id.profile_image_view) ImageView profileImageView;
    @BindView(R.id.pen_name_text_view) MLTextView penNameTextView;
    @BindView(R.id.content_text_view) MLTextView contentTextView;

    public interface OnRecommendStoryFragmentClickListener {
        void contentClick(HomeRecommendStory story);

        void profileButtonClick(HomeRecommendStory story);
    }

    private HomeRecommendStory story;
    /**
     * Read when a tap happens, so while it is null, taps on the content or the image do nothing.
     */
    private OnRecommendStoryFragmentClickListener clickListener;

    public void setClickListener(OnRecommendStoryFragmentClickListener listener) {
        this.clickListener = listener;
    }

    public void setStory(HomeRecommendStory story) {
        this.story = story;
    }


    public TodayRecommendStoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_today_recommend_story, container, false);
        ButterKnife.bind(this, view);

        // Attached even when story is null, in which case the listener receives null.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.contentClick(story);
                }
            }
        });

        // With no story, none of the texts, the image or the image tap handler are touched.
        if (story != null) {
            if (story.nickName != null) {
                penNameTextView.setText(story.nickName);
            }

            if (story.sntncCnText != null) {
                contentTextView.setText(story.sntncCnText);
            }

            if (story.imgUrl != null) {
                Log.d("asdfasdf", story.imgUrl + "");

                // Posting to the main looper defers the image load to a later pass of the main
                // thread's message queue, after onCreateView has returned. The load is skipped
                // entirely if the shared ImageLoader has not been initialised.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(ImageLoader.getInstance().isInited()){
                            // getActivity() is read when the runnable runs, so the fragment must
                            // still be attached at that moment. The avatar is drawn round at the
                            // HOME_AVATAR_IMAGE_SIZE dimension in pixels.
                            ImageDisplayManager.getInstance().displayImageLoadRound(story.imgUrl, profileImageView, getActivity().getResources().getDimensionPixelSize(R.dimen.HOME_AVATAR_IMAGE_SIZE));
                        }
                    }
                });
            } else {
                // Clears any image already in the view, so a story without an image URL shows
                // nothing there.
                profileImageView.setImageResource(android.R.color.transparent);
            }

            // Registered only when a story exists.
            profileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.profileButtonClick(story);
                    }
                }
            });
        }

        Log.d("asdfasdf", "called");

        return view;
    }

}
