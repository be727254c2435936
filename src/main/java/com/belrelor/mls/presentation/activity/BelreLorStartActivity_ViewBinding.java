/*
 * Binds BelreLorStartActivity's annotated fields and click handlers to views found under a root
 * view, and removes that binding on unbind. The constructor looks up each required view by id,
 * assigns it to the activity field, and attaches DebouncingOnClickListener instances that forward
 * to chkOnClick and loginOnClick. The chkAgree and loginTxt views are also kept in this object so
 * unbind can detach their listeners after the activity fields are cleared.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLEditText;

public class BelreLorStartActivity_ViewBinding implements Unbinder {
    private BelreLorStartActivity target;

    private View chkAgreeView;
    private View loginTxtView;

    public BelreLorStartActivity_ViewBinding(BelreLorStartActivity target) {
        // The window's decor view is the root, so this must run after setContentView, or the
        // required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BelreLorStartActivity_ViewBinding(final BelreLorStartActivity target, View source) {
        this.target = target;

        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonTitlebar.class);
        target.idEditTxt = Utils.findRequiredViewAsType(source, R.id.idEditTxt, "field 'idEditTxt'", MLEditText.class);
        // One lookup serves both the chkAgree field and its click handler, and the description
        // string names both for the failure message.
        View view = Utils.findRequiredView(source, R.id.chkAgree, "field 'chkAgree' and method 'chkOnClick'");
        target.chkAgree = view;
        chkAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chkOnClick(p0);
            }
        });

        // loginTxt has no activity field. It is kept only in loginTxtView so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.loginTxt, "method 'loginOnClick'");
        loginTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        BelreLorStartActivity target = this.target;
        // target also serves as the bound flag: a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonToolbar = null;
        target.idEditTxt = null;
        target.chkAgree = null;

        chkAgreeView.setOnClickListener(null);
        chkAgreeView = null;
        loginTxtView.setOnClickListener(null);
        loginTxtView = null;
    }
}
