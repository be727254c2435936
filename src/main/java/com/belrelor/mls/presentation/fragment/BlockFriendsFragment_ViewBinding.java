/*
 * Connects BlockFriendsFragment's three view fields to views found by id in the given root and
 * clears them again on unbind. Each lookup is required, so a layout missing one of the ids fails
 * during construction rather than later on use. unbind can run only once: a second call throws
 * because the target reference is already cleared.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class BlockFriendsFragment_ViewBinding implements Unbinder {
  private BlockFriendsFragment target;

  public BlockFriendsFragment_ViewBinding(BlockFriendsFragment target, View source) {
    this.target = target;

    target.rvBlockMember = Utils.findRequiredViewAsType(source, R.id.rv_block_member, "field 'rvBlockMember'", RecyclerView.class);
    target.notFoundLayer = Utils.findRequiredView(source, R.id.not_found_layer, "field 'notFoundLayer'");
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", MLTextView.class);
  }

  @Override
  public void unbind() {
    BlockFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBlockMember = null;
    target.notFoundLayer = null;
    target.tvMemberCount = null;
  }
}
