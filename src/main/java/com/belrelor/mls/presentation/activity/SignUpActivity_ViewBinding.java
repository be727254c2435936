/*
 * Connects SignUpActivity's view fields and click handlers to the views of its layout, and undoes
 * both in unbind. The constructor first fills every activity field by resource id. It then looks
 * up each clickable view again, keeps it in a private field and gives it a debouncing listener
 * that calls one method on the activity. Most checkboxes have a separate wrap view that calls the
 * same method, so either one can be tapped. unbind must run exactly once, and afterwards the
 * activity's fields are null and every listener set here is removed.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonEditTextWithDel;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.util.web.ScrollableWebViewInScrollView;

/**
 * Binds SignUpActivity's fields and click targets ({@code @BindView} / {@code @OnClick}), as
 * ButterKnife's generated binding would: ButterKnife.bind finds this class by name.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  private SignUpActivity target;

  /**
   * Each field below holds a view that was given a click listener, so unbind can reach it again to
   * remove that listener. They are set only in the two-argument constructor and cleared only in
   * unbind.
   */
  private View viewChkAgreeAll;
  private View viewChkAgreeAllWrap;
  private View viewChkAgree1;
  private View viewChkAgree1Wrap;
  private View viewChkAgree2;
  private View viewChkAgree2Wrap;
  private View viewChkAgree4;
  private View viewChkAgree4Wrap;
  private View viewChkAgreeCollectAll;
  private View viewChkAgreeCollectAllWrap;
  private View viewChkAgreeCollect;
  private View viewChkAgreeCollectWrap;
  private View viewChkDisagreeCollect;
  private View viewChkDisagreeCollectWrap;
  private View viewChkMarketing1;
  private View viewChkMarketing1Wrap;
  private View viewChkMarketing2;
  private View viewChkMarketing2Wrap;
  private View viewChkMarketing3;
  private View viewChkMarketing3Wrap;
  private View viewChkMarketing4;
  private View viewChkMarketing4Wrap;
  private View viewLoTerm1;
  private View viewLoTerm2;
  private View viewLoTerm4;
  private View viewTextExpire;
  private View viewBtnDone;
  private View viewTextMail;
  private View viewLlCollectShadow;
  private View viewLlMarketingShadow;

  /**
   * Searches the window's decor view, so any id in the activity's layout can be found. The content
   * view must already be set, or the lookups below find nothing and throw.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws and stops the
   * binding partway, leaving the fields assigned before that point set.
   */
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view cannot
    // be cast to the given class. The quoted text only serves to word that exception's message.
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", CommonEditTextWithDel.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CommonEditTextWithDel.class);
    target.etDomain = Utils.findRequiredViewAsType(source, R.id.etDomain, "field 'etDomain'", CommonEditTextWithDel.class);
    target.textExpire = Utils.findRequiredViewAsType(source, R.id.textExpire, "field 'textExpire'", TextView.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", TextView.class);
    target.textMail = Utils.findRequiredViewAsType(source, R.id.textMail, "field 'textMail'", TextView.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.etBirthday, "field 'etBirthday'", TextView.class);
    // The scroll container is a NestedScrollView, and its class is checked here.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", TextView.class);
    target.textCheckNick = Utils.findRequiredViewAsType(source, R.id.textCheckNick, "field 'textCheckNick'", TextView.class);
    target.textCheckName = Utils.findRequiredViewAsType(source, R.id.textCheckName, "field 'textCheckName'", TextView.class);
    target.textCheckEmail = Utils.findRequiredViewAsType(source, R.id.textCheckEmail, "field 'textCheckEmail'", TextView.class);
    target.textCheckPhoneNo = Utils.findRequiredViewAsType(source, R.id.textCheckPhoneNo, "field 'textCheckPhoneNo'", TextView.class);
    target.textCheckBirthday = Utils.findRequiredViewAsType(source, R.id.textCheckBirthday, "field 'textCheckBirthday'", TextView.class);
    // The three term views use the project's scrollable web view class. Their numbering runs 1, 2
    // and 4, matching the toggle buttons and term layouts bound next.
    target.webTerm1 = Utils.findRequiredViewAsType(source, R.id.webTerm1, "field 'webTerm1'", ScrollableWebViewInScrollView.class);
    target.webTerm2 = Utils.findRequiredViewAsType(source, R.id.webTerm2, "field 'webTerm2'", ScrollableWebViewInScrollView.class);
    target.webTerm4 = Utils.findRequiredViewAsType(source, R.id.webTerm4, "field 'webTerm4'", ScrollableWebViewInScrollView.class);
    target.btnToggleTerm1 = Utils.findRequiredViewAsType(source, R.id.btnToggleTerm1, "field 'btnToggleTerm1'", ImageView.class);
    target.btnToggleTerm2 = Utils.findRequiredViewAsType(source, R.id.btnToggleTerm2, "field 'btnToggleTerm2'", ImageView.class);
    target.btnToggleTerm4 = Utils.findRequiredViewAsType(source, R.id.btnToggleTerm4, "field 'btnToggleTerm4'", ImageView.class);
    target.loTerm1 = Utils.findRequiredViewAsType(source, R.id.loTerm1, "field 'loTerm1'", LinearLayout.class);
    target.loTerm2 = Utils.findRequiredViewAsType(source, R.id.loTerm2, "field 'loTerm2'", LinearLayout.class);
    target.loTerm4 = Utils.findRequiredViewAsType(source, R.id.loTerm4, "field 'loTerm4'", LinearLayout.class);
    // These checks are bound as plain View with no cast, so whatever view class the layout uses
    // for them is accepted.
    target.chkAgreeAll = Utils.findRequiredView(source, R.id.chkAgreeAll, "field 'chkAgreeAll'");
    target.chkAgree1 = Utils.findRequiredView(source, R.id.chkAgree1, "field 'chkAgree1'");
    target.chkAgree2 = Utils.findRequiredView(source, R.id.chkAgree2, "field 'chkAgree2'");
    target.chkAgree4 = Utils.findRequiredView(source, R.id.chkAgree4, "field 'chkAgree4'");
    target.chkAgreeCollectAll = Utils.findRequiredView(source, R.id.chkAgreeCollectAll, "field 'chkAgreeCollectAll'");
    // The collect shadow layout is both a field and a click target further down.
    target.llCollectShadow = Utils.findRequiredViewAsType(source, R.id.llCollectShadow, "field 'llCollectShadow'", LinearLayout.class);
    target.chkDisagreeCollect = Utils.findRequiredView(source, R.id.chkDisagreeCollect, "field 'chkDisagreeCollect'");
    target.chkAgreeCollect = Utils.findRequiredView(source, R.id.chkAgreeCollect, "field 'chkAgreeCollect'");
    target.llMarketingShadow = Utils.findRequiredViewAsType(source, R.id.llMarketingShadow, "field 'llMarketingShadow'", LinearLayout.class);
    target.chkMarketing1 = Utils.findRequiredView(source, R.id.chkMarketing1, "field 'chkMarketing1'");
    target.chkMarketing2 = Utils.findRequiredView(source, R.id.chkMarketing2, "field 'chkMarketing2'");
    target.chkMarketing3 = Utils.findRequiredView(source, R.id.chkMarketing3, "field 'chkMarketing3'");
    target.chkMarketing4 = Utils.findRequiredView(source, R.id.chkMarketing4, "field 'chkMarketing4'");
    // The toolbar field must be a CommonTitlebar, and the cast check enforces that.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonTitlebar.class);
    // One local is reused for every click target. Each target is looked up again by id, even when
    // a field above already holds the same view, and stored in its own private field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.chkAgreeAll, "method 'onAgreeAll'");
    viewChkAgreeAll = view;
    // ButterKnife's debouncing listener ignores further clicks on any debouncing listener until
    // the main thread runs the reset it posts. A fast double tap therefore calls the method only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeAll();
      }
    });
    // The wrap view sends the same call as the check itself, so a tap on either one reaches
    // onAgreeAll.
    view = Utils.findRequiredView(source, R.id.chkAgreeAllWrap, "method 'onAgreeAll'");
    viewChkAgreeAllWrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeAll();
      }
    });
    // Each numbered agreement, 1, 2 and 4, is bound twice, on the check and on its wrap, to the
    // matching onAgree method.
    view = Utils.findRequiredView(source, R.id.chkAgree1, "method 'onAgree1'");
    viewChkAgree1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree1();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkAgree1Wrap, "method 'onAgree1'");
    viewChkAgree1Wrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree1();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkAgree2, "method 'onAgree2'");
    viewChkAgree2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree2();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkAgree2Wrap, "method 'onAgree2'");
    viewChkAgree2Wrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree2();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkAgree4, "method 'onAgree4'");
    viewChkAgree4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree4();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkAgree4Wrap, "method 'onAgree4'");
    viewChkAgree4Wrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree4();
      }
    });
    // The collect-all check and its wrap both call onAgree5, not a method named after collect.
    view = Utils.findRequiredView(source, R.id.chkAgreeCollectAll, "method 'onAgree5'");
    viewChkAgreeCollectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree5();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkAgreeCollectAllWrap, "method 'onAgree5'");
    viewChkAgreeCollectAllWrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree5();
      }
    });
    // The agree and disagree collect checks call separate methods. This binding keeps no state
    // linking the two, so any rule between them lives in the activity.
    view = Utils.findRequiredView(source, R.id.chkAgreeCollect, "method 'onAgreeCollect'");
    viewChkAgreeCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkAgreeCollectWrap, "method 'onAgreeCollect'");
    viewChkAgreeCollectWrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeCollect();
      }
    });
    // The method name is used exactly as spelled in the activity. Renaming it there needs the same
    // change in this call and in the description text.
    view = Utils.findRequiredView(source, R.id.chkDisagreeCollect, "method 'onDisgreeCollect'");
    viewChkDisagreeCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisgreeCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkDisagreeCollectWrap, "method 'onDisgreeCollect'");
    viewChkDisagreeCollectWrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisgreeCollect();
      }
    });
    // Marketing checks 1 to 4 follow the same pattern: the check and its wrap both call the
    // matching onMarketing method.
    view = Utils.findRequiredView(source, R.id.chkMarketing1, "method 'onMarketing1'");
    viewChkMarketing1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketing1();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkMarketing1Wrap, "method 'onMarketing1'");
    viewChkMarketing1Wrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketing1();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkMarketing2, "method 'onMarketing2'");
    viewChkMarketing2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketing2();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkMarketing2Wrap, "method 'onMarketing2'");
    viewChkMarketing2Wrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketing2();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkMarketing3, "method 'onMarketing3'");
    viewChkMarketing3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketing3();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkMarketing3Wrap, "method 'onMarketing3'");
    viewChkMarketing3Wrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketing3();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkMarketing4, "method 'onMarketing4'");
    viewChkMarketing4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketing4();
      }
    });
    view = Utils.findRequiredView(source, R.id.chkMarketing4Wrap, "method 'onMarketing4'");
    viewChkMarketing4Wrap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketing4();
      }
    });
    // Tapping a term layout calls its toggle method. The same layouts were also bound as fields
    // above.
    view = Utils.findRequiredView(source, R.id.loTerm1, "method 'toggleTerm1'");
    viewLoTerm1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleTerm1();
      }
    });
    view = Utils.findRequiredView(source, R.id.loTerm2, "method 'toggleTerm2'");
    viewLoTerm2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleTerm2();
      }
    });
    view = Utils.findRequiredView(source, R.id.loTerm4, "method 'toggleTerm4'");
    viewLoTerm4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleTerm4();
      }
    });
    // textExpire and, below, textMail are fields the activity reads and also click targets that
    // call showDlgExpire and showDlgMail.
    view = Utils.findRequiredView(source, R.id.textExpire, "method 'showDlgExpire'");
    viewTextExpire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDlgExpire();
      }
    });
    // The done button, already bound as a field, calls onDone when clicked.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onDone'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.textMail, "method 'showDlgMail'");
    viewTextMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDlgMail();
      }
    });
    // Clicks on the two shadow layouts go to clickCollectShadow and clickMarketingShadow rather
    // than to the checks beneath them.
    view = Utils.findRequiredView(source, R.id.llCollectShadow, "method 'clickCollectShadow'");
    viewLlCollectShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCollectShadow();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMarketingShadow, "method 'clickMarketingShadow'");
    viewLlMarketingShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMarketingShadow();
      }
    });
  }

  /**
   * Meant to run once, when the activity is finished with its views. A second call throws instead
   * of clearing again.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field itself is
    // nulled.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a repeat call is caught by the check above.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references. Any field added to the constructor needs a matching line here.
    target.et_real_name = null;
    target.etName = null;
    target.etEmail = null;
    target.etDomain = null;
    target.textExpire = null;
    target.etPhoneNo = null;
    target.textMail = null;
    target.etBirthday = null;
    target.scroll = null;
    target.btnDone = null;
    target.textCheckNick = null;
    target.textCheckName = null;
    target.textCheckEmail = null;
    target.textCheckPhoneNo = null;
    target.textCheckBirthday = null;
    target.webTerm1 = null;
    target.webTerm2 = null;
    target.webTerm4 = null;
    target.btnToggleTerm1 = null;
    target.btnToggleTerm2 = null;
    target.btnToggleTerm4 = null;
    target.loTerm1 = null;
    target.loTerm2 = null;
    target.loTerm4 = null;
    target.chkAgreeAll = null;
    target.chkAgree1 = null;
    target.chkAgree2 = null;
    target.chkAgree4 = null;
    target.chkAgreeCollectAll = null;
    target.llCollectShadow = null;
    target.chkDisagreeCollect = null;
    target.chkAgreeCollect = null;
    target.llMarketingShadow = null;
    target.chkMarketing1 = null;
    target.chkMarketing2 = null;
    target.chkMarketing3 = null;
    target.chkMarketing4 = null;
    target.commonToolbar = null;

    // Each saved click target loses its listener, and with it the listener's reference to the
    // activity, before the saved view is dropped. A view that outlives the activity then no longer
    // calls into it.
    viewChkAgreeAll.setOnClickListener(null);
    viewChkAgreeAll = null;
    viewChkAgreeAllWrap.setOnClickListener(null);
    viewChkAgreeAllWrap = null;
    viewChkAgree1.setOnClickListener(null);
    viewChkAgree1 = null;
    viewChkAgree1Wrap.setOnClickListener(null);
    viewChkAgree1Wrap = null;
    viewChkAgree2.setOnClickListener(null);
    viewChkAgree2 = null;
    viewChkAgree2Wrap.setOnClickListener(null);
    viewChkAgree2Wrap = null;
    viewChkAgree4.setOnClickListener(null);
    viewChkAgree4 = null;
    viewChkAgree4Wrap.setOnClickListener(null);
    viewChkAgree4Wrap = null;
    viewChkAgreeCollectAll.setOnClickListener(null);
    viewChkAgreeCollectAll = null;
    viewChkAgreeCollectAllWrap.setOnClickListener(null);
    viewChkAgreeCollectAllWrap = null;
    viewChkAgreeCollect.setOnClickListener(null);
    viewChkAgreeCollect = null;
    viewChkAgreeCollectWrap.setOnClickListener(null);
    viewChkAgreeCollectWrap = null;
    viewChkDisagreeCollect.setOnClickListener(null);
    viewChkDisagreeCollect = null;
    viewChkDisagreeCollectWrap.setOnClickListener(null);
    viewChkDisagreeCollectWrap = null;
    viewChkMarketing1.setOnClickListener(null);
    viewChkMarketing1 = null;
    viewChkMarketing1Wrap.setOnClickListener(null);
    viewChkMarketing1Wrap = null;
    viewChkMarketing2.setOnClickListener(null);
    viewChkMarketing2 = null;
    viewChkMarketing2Wrap.setOnClickListener(null);
    viewChkMarketing2Wrap = null;
    viewChkMarketing3.setOnClickListener(null);
    viewChkMarketing3 = null;
    viewChkMarketing3Wrap.setOnClickListener(null);
    viewChkMarketing3Wrap = null;
    viewChkMarketing4.setOnClickListener(null);
    viewChkMarketing4 = null;
    viewChkMarketing4Wrap.setOnClickListener(null);
    viewChkMarketing4Wrap = null;
    // The term layouts are cleared the same way as the checks.
    viewLoTerm1.setOnClickListener(null);
    viewLoTerm1 = null;
    viewLoTerm2.setOnClickListener(null);
    viewLoTerm2 = null;
    viewLoTerm4.setOnClickListener(null);
    viewLoTerm4 = null;
    viewTextExpire.setOnClickListener(null);
    viewTextExpire = null;
    // The done button loses its listener, so a late tap cannot reach onDone.
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewTextMail.setOnClickListener(null);
    viewTextMail = null;
    // The shadow layouts come last, matching the order in which the constructor bound them.
    viewLlCollectShadow.setOnClickListener(null);
    viewLlCollectShadow = null;
    viewLlMarketingShadow.setOnClickListener(null);
    viewLlMarketingShadow = null;
  }
}
