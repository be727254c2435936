/*
 * Connects SearchStoryActivity's fields to the views with matching ids in a source view and sends
 * their clicks to its handler methods; unbind undoes all of it. The one-argument constructor uses
 * the activity's decor view as the source, and the super constructor binds the base activity's
 * fields first. Each required lookup fails with an exception naming the field or method if the id
 * is missing. Every clickable view is also kept in a field of this class so unbind can detach its
 * listener. The DebouncingOnClickListener wrappers drop rapid repeat taps before calling the
 * handler.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTitlebar;

public class SearchStoryActivity_ViewBinding extends SympathyBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchStoryActivity target;

  private View btnClearView;
  private View textOrderView;
  private View icOrderView;
  private View radioWriterView;
  private View radioContentView;
  private View btnSearchView;
  private View btnScrollTopView;

  public SearchStoryActivity_ViewBinding(SearchStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchStoryActivity_ViewBinding(final SearchStoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonTitlebar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // btnClear is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClear'");
    target.btnClear = view;
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    target.textCountStory = Utils.findRequiredViewAsType(source, R.id.textCountStory, "field 'textCountStory'", TextView.class);
    // textOrder and icOrder both call onOrder, so either one opens the sort dialog.
    view = Utils.findRequiredView(source, R.id.textOrder, "field 'textOrder' and method 'onOrder'");
    target.textOrder = Utils.castView(view, R.id.textOrder, "field 'textOrder'", TextView.class);
    textOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder();
      }
    });
    target.loCount = Utils.findRequiredViewAsType(source, R.id.loCount, "field 'loCount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icOrder, "field 'icOrder' and method 'onOrder'");
    target.icOrder = Utils.castView(view, R.id.icOrder, "field 'icOrder'", RelativeLayout.class);
    icOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder();
      }
    });
    target.listSearch = Utils.findRequiredViewAsType(source, R.id.listSearch, "field 'listSearch'", RecyclerView.class);
    target.loNoResult = Utils.findRequiredViewAsType(source, R.id.loNoResult, "field 'loNoResult'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.radioWriter, "field 'radioWriter' and method 'onWrite'");
    target.radioWriter = Utils.castView(view, R.id.radioWriter, "field 'radioWriter'", RadioButton.class);
    radioWriterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrite();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioContent, "field 'radioContent' and method 'onContent'");
    target.radioContent = Utils.castView(view, R.id.radioContent, "field 'radioContent'", RadioButton.class);
    radioContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContent();
      }
    });
    // btnSearch and btnScrollTop only trigger methods; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScrollTop, "method 'onScroll'");
    btnScrollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScroll();
      }
    });
  }

  @Override
  public void unbind() {
    SearchStoryActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.etSearch = null;
    target.btnClear = null;
    target.textCountStory = null;
    target.textOrder = null;
    target.loCount = null;
    target.icOrder = null;
    target.listSearch = null;
    target.loNoResult = null;
    target.radioWriter = null;
    target.radioContent = null;

    // Listeners are removed from the views kept here, which stay reachable after the target's
    // fields are nulled.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    textOrderView.setOnClickListener(null);
    textOrderView = null;
    icOrderView.setOnClickListener(null);
    icOrderView = null;
    radioWriterView.setOnClickListener(null);
    radioWriterView = null;
    radioContentView.setOnClickListener(null);
    radioContentView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnScrollTopView.setOnClickListener(null);
    btnScrollTopView = null;

    // The base activity's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
