/*
 * Finds the fragment's category RecyclerView in a root view and assigns it to the fragment's
 * field; unbind clears that field again.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class ParentStoryFragment_ViewBinding implements Unbinder {
  private ParentStoryFragment target;

  @UiThread
  public ParentStoryFragment_ViewBinding(ParentStoryFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with this id, or if that view is not a RecyclerView.
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentStoryFragment target = this.target;
    // Unbinding a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoryList = null;
  }
}
