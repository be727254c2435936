/*
 * Binds the four views of the recommended-story layout into a TodayRecommendStoryFragment and
 * releases them on unbind. Every lookup is required, so a layout that lacks one of the ids, or
 * holds a view of another type there, fails at bind time instead of leaving a null field. unbind
 * may be called once, and a second call throws.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class TodayRecommendStoryFragment_ViewBinding implements Unbinder {
  private TodayRecommendStoryFragment target;

  public TodayRecommendStoryFragment_ViewBinding(TodayRecommendStoryFragment target,
      View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", ViewGroup.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image_view, "field 'profileImageView'", ImageView.class);
    target.penNameTextView = Utils.findRequiredViewAsType(source, R.id.pen_name_text_view, "field 'penNameTextView'", MLTextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", MLTextView.class);
  }

  @Override
  public void unbind() {
    TodayRecommendStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding the old view tree after unbind.
    target.contentView = null;
    target.profileImageView = null;
    target.penNameTextView = null;
    target.contentTextView = null;
  }
}
