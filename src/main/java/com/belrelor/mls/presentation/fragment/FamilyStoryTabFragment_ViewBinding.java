/*
 * Connects the views of FamilyStoryTabFragment's layout to its public fields for ButterKnife. The
 * constructor lets the base binding bind the inherited views first, then looks up each id in
 * source and assigns the result. The required lookups throw when a view is missing, and the
 * message names the field. unbind clears the same fields and then the base bindings.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.CommonTitlebar;
import com.belrelor.mls.presentation.component.MLTextView;
import com.belrelor.mls.presentation.widget.PagingEnableViewPager;

public class FamilyStoryTabFragment_ViewBinding extends TemplateCollapsingToolbarFragment_ViewBinding
{
    private FamilyStoryTabFragment target;

    public FamilyStoryTabFragment_ViewBinding(FamilyStoryTabFragment target, View source)
    {
        super(target, source);

        this.target = target;

        // Each lookup casts to the declared field type; btn_top stays a plain View.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mSlidingTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", PagingEnableViewPager.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.my_story_toolbar, "field 'commonToolbar'", CommonTitlebar.class);
        target.btn_top = Utils.findRequiredView(source, R.id.btnScrollTop, "field 'btn_top'");
        target.tvViewStory = Utils.findRequiredViewAsType(source, R.id.tv_view_story, "field 'tvViewStory'", MLTextView.class);
        target.tvWriteStory = Utils.findRequiredViewAsType(source, R.id.tv_write_story, "field 'tvWriteStory'", MLTextView.class);
    }

    @Override
    public void unbind()
    {
        FamilyStoryTabFragment target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mViewPager = null;
        target.commonToolbar = null;
        target.btn_top = null;
        target.tvViewStory = null;
        target.tvWriteStory = null;

        super.unbind();
    }
}
