/*
 * Connects SympathyChannelListActivity's annotated fields and its optional scroll-to-top click to
 * views in the layout, and undoes that in unbind. The base binding runs first, so the parent
 * activity's views are set before this class's own.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SympathyChannelListActivity_ViewBinding extends SympathyBaseActivity_ViewBinding {
  private SympathyChannelListActivity target;

  private View btnScrollTopView;

  @UiThread
  public SympathyChannelListActivity_ViewBinding(SympathyChannelListActivity target) {
    // Uses the window's decor view as the root under which views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SympathyChannelListActivity_ViewBinding(final SympathyChannelListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // btnScrollTop is looked up without the required-view check, so a layout lacking it just gets
    // no listener; the view is kept only so unbind can detach it.
    view = source.findViewById(R.id.btnScrollTop);
    if (view != null) {
      btnScrollTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onScrollTop();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SympathyChannelListActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.list = null;

    if (btnScrollTopView != null) {
      btnScrollTopView.setOnClickListener(null);
      btnScrollTopView = null;
    }

    super.unbind();
  }
}
