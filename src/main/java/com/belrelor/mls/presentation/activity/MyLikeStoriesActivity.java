/*
 * Sets the activity_my_like_stories layout in onCreate and adds no behaviour of its own; whatever
 * the screen shows comes from that layout.
 */
package com.belrelor.mls.presentation.activity;

import android.os.Bundle;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.fragment.StoryListFragment;

public class MyLikeStoriesActivity extends SuperActivity {

    private StoryListFragment storyListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like_stories);
    }
}
