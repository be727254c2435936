/*
 * Binds the views of SympathyPublicListActivity's layout onto its public fields and wires two
 * click handlers, after the parent binding has bound the collapsing-toolbar views. The constructor
 * looks up each view by id and stores it on the activity. It keeps the write button and the
 * optional scroll-to-top button itself, so that unbind can detach their listeners. unbind must run
 * once, after construction: it nulls every field it set, removes the listeners, then lets the
 * parent clear its own fields.
 */
package com.belrelor.mls.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLEditText;

/**
 * Extends the collapsing-toolbar binding, so the appbar, collapsing toolbar and bottom tab fields
 * are bound by the same call.
 */
public class SympathyPublicListActivity_ViewBinding extends TemplateCollapsingToolbarActivity_ViewBinding {
    private SympathyPublicListActivity target;
    /**
     * Holds the write button so that unbind can clear its click listener.
     */
    private View view;
    private View btnScrollTopView;

    public SympathyPublicListActivity_ViewBinding(SympathyPublicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SympathyPublicListActivity_ViewBinding(SympathyPublicListActivity target, View source) {
        // The parent binds first; its lookups are optional, so a missing appbar or bottom tab
        // leaves those fields null rather than failing here.
        super(target, source);

        this.target = target;

        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", CommonTitlebar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.textCountStory = Utils.findRequiredViewAsType(source, R.id.textCountStory, "field 'textCountStory'", TextView.class);
        target.textOrder = Utils.findRequiredViewAsType(source, R.id.textOrder, "field 'textOrder'", TextView.class);
        target.icOrder = Utils.findRequiredViewAsType(source, R.id.icOrder, "field 'icOrder'", RelativeLayout.class);
        // findRequiredView throws, naming the field and method, if the id is absent, so the layout
        // must contain btnWrite.
        view = Utils.findRequiredView(source, R.id.btnWrite, "field 'btnWrite' and method 'onWrite'");
        target.btnWrite = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onWrite once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWrite();
            }
        });
        target.layout_tempty = Utils.findRequiredView(source, R.id.layout_tempty, "field 'layout_tempty'");
        target.search_layout = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
        target.radioWriter = Utils.findRequiredViewAsType(source, R.id.radioWriter, "field 'radioWriter'", RadioButton.class);
        target.radioContent = Utils.findRequiredViewAsType(source, R.id.radioContent, "field 'radioContent'", RadioButton.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", MLEditText.class);
        target.btnClear = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear'");
        target.btnSearch = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch'");
        target.iv_tempy = Utils.findRequiredViewAsType(source, R.id.iv_tempy, "field 'iv_tempy'", ImageView.class);
        target.tv_tempy = Utils.findRequiredViewAsType(source, R.id.tv_tempy, "field 'tv_tempy'", TextView.class);
        // The scroll-to-top button is looked up with plain findViewById, so layouts without it
        // still bind and the field stays null; unbind checks for that.
        View scrollTopView = source.findViewById(R.id.btnScrollTop);
        if (scrollTopView != null) {
            this.btnScrollTopView = scrollTopView;
            scrollTopView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onScrollTop();
                }
            });
        }
    }

    @Override
    public void unbind() {
        SympathyPublicListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonToolbar = null;
        target.list = null;
        target.textCountStory = null;
        target.textOrder = null;
        target.icOrder = null;
        target.btnWrite = null;
        target.layout_tempty = null;
        target.search_layout = null;
        target.radioWriter = null;
        target.radioContent = null;
        target.etSearch = null;
        target.btnClear = null;
        target.btnSearch = null;
        target.iv_tempy = null;
        target.tv_tempy = null;

        view.setOnClickListener(null);
        view = null;
        if (btnScrollTopView != null) {
            btnScrollTopView.setOnClickListener(null);
            btnScrollTopView = null;
        }

        // The parent unbind runs last and clears its three fields.
        super.unbind();
    }
}
