/*
 * Binds the profile screen's views and click handlers onto a MyProfileInfoActivity, on top of the
 * bindings its parent binding class sets up, and removes them again later. The constructor lets
 * the superclass bind first. It then looks up two required views by id into the activity's fields
 * and attaches click listeners to three more views that forward to myInfoMod, profileMod and
 * leave. The clicked views are kept in fields so unbind can detach their listeners, and unbind may
 * run only once after construction.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTextbtnTitleBar;
import com.belrelor.mls.presentation.component.MyProfileView;

public class MyProfileInfoActivity_ViewBinding extends TemplateCollapsingToolbarActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared, so a second unbind throws.
   */
  private MyProfileInfoActivity target;

  private View viewTvMyinfoMod;
  private View viewTvPorfileMod;
  private View viewVgLeaveAccount;

  public MyProfileInfoActivity_ViewBinding(MyProfileInfoActivity target) {
    // When only the activity is given, its window's decor view is the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileInfoActivity_ViewBinding(final MyProfileInfoActivity target, View source) {
    // Superclass bindings are made first, and unbind mirrors this by calling super.unbind last.
    super(target, source);

    this.target = target;

    target.mMyProfileView = Utils.findRequiredViewAsType(source, R.id.myprofile_view, "field 'mMyProfileView'", MyProfileView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonTextbtnTitleBar.class);
    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_myinfo_mod, "method 'myInfoMod'");
    viewTvMyinfoMod = view;
    // DebouncingOnClickListener filters repeated clicks before calling doClick, so a rapid double
    // tap does not reach the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myInfoMod();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_porfile_mod, "method 'profileMod'");
    viewTvPorfileMod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileMod();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_leave_account, "method 'leave'");
    viewVgLeaveAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leave();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileInfoActivity target = this.target;
    // Stops a second call from touching view fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyProfileView = null;
    target.commonToolbar = null;

    // Listeners are detached before the fields are dropped, so the views no longer hold anonymous
    // listeners that reference target.
    viewTvMyinfoMod.setOnClickListener(null);
    viewTvMyinfoMod = null;
    viewTvPorfileMod.setOnClickListener(null);
    viewTvPorfileMod = null;
    viewVgLeaveAccount.setOnClickListener(null);
    viewVgLeaveAccount = null;

    super.unbind();
  }
}
