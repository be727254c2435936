/*
 * Holds ButterKnife's binding for SignUpStepView: it fills tv_step from a view tree and clears it
 * again on unbind.
 */
package com.belrelor.mls.presentation.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;

public class SignUpStepView_ViewBinding implements Unbinder {
  private SignUpStepView target;

  public SignUpStepView_ViewBinding(SignUpStepView target) {
    // The one-argument form searches the target's own children.
    this(target, target);
  }

  public SignUpStepView_ViewBinding(SignUpStepView target, View source) {
    this.target = target;

    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpStepView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
  }
}
