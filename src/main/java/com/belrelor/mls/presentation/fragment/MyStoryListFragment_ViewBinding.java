/*
 * Binds rvMyStory from the inflated layout and fails with an error naming the field if rv_my_story
 * is missing. unbind clears the field and throws if it is called a second time.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyStoryListFragment_ViewBinding implements Unbinder {
    private MyStoryListFragment target;

    public MyStoryListFragment_ViewBinding(MyStoryListFragment target, View source) {
        this.target = target;

        target.rvMyStory = Utils.findRequiredViewAsType(source, R.id.rv_my_story, "field 'rvMyStory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyStoryListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyStory = null;
    }
}
