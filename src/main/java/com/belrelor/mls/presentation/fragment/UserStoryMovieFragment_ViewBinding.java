/*
 * Connects rvMovieList of UserStoryMovieFragment to the view with id rv_movie_list and throws if
 * that view is missing or is not a RecyclerView; unbind clears it and can run only once.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class UserStoryMovieFragment_ViewBinding implements Unbinder {
    private UserStoryMovieFragment target;

    public UserStoryMovieFragment_ViewBinding(UserStoryMovieFragment target, View source) {
        this.target = target;

        target.rvMovieList = Utils.findRequiredViewAsType(source, R.id.rv_movie_list, "field 'rvMovieList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserStoryMovieFragment target = this.target;
        // The first unbind nulls the target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMovieList = null;
    }
}
