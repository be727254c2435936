/*
 * Binds the fragment's rvMovieList field to the RecyclerView with id rv_movie_list inside the
 * given view, and unbind clears that field so the fragment no longer holds the view.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class MyStoryMovieFragment_ViewBinding implements Unbinder {
    private MyStoryMovieFragment target;

    public MyStoryMovieFragment_ViewBinding(MyStoryMovieFragment target, View source) {
        this.target = target;

        target.rvMovieList = Utils.findRequiredViewAsType(source, R.id.rv_movie_list, "field 'rvMovieList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyStoryMovieFragment target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMovieList = null;
    }
}
