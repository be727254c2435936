/*
 * ButterKnife binding for EditProfileDetailActivity, layered on the template collapsing toolbar
 * binding. The constructor lets the parent bind its views first, then binds the scroll view and
 * main layout and wires the scroll-to-top button to onScrollTop. unbind clears this class's
 * references before handing off to the parent.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class EditProfileDetailActivity_ViewBinding extends TemplateCollapsingToolbarActivity_ViewBinding {
  private EditProfileDetailActivity target;

  private View btnScrollTopView;

  public EditProfileDetailActivity_ViewBinding(EditProfileDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileDetailActivity_ViewBinding(final EditProfileDetailActivity target,
      View source) {
    // The parent binding runs first, so its fields are available before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", NestedScrollView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnScrollTop, "method 'onScrollTop'");
    // Kept so unbind can detach the click listener later.
    btnScrollTopView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps gives one
    // onScrollTop call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScrollTop();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView2 = null;
    target.llMain = null;

    // Removing the listener releases the anonymous class that captured the activity.
    btnScrollTopView.setOnClickListener(null);
    btnScrollTopView = null;

    // The parent is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
