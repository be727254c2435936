/*
 * Connects the three @BindView fields of UserProfileFriendsFragment to views found by id under the
 * given root. Each lookup throws with the field's name if its view is missing or has the wrong
 * type. unbind sets the fields back to null and can run only once per binding.
 */
package com.belrelor.mls.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelor.mls.R;
import com.belrelor.mls.presentation.component.MLTextView;

public class UserProfileFriendsFragment_ViewBinding implements Unbinder {
    private UserProfileFriendsFragment target;

    public UserProfileFriendsFragment_ViewBinding(UserProfileFriendsFragment target, View source) {
        this.target = target;

        target.rv_friends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rv_friends'", RecyclerView.class);
        target.not_found_layer = Utils.findRequiredView(source, R.id.not_found_layer, "field 'not_found_layer'");
        target.tv_list_count = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tv_list_count'", MLTextView.class);
    }

    @Override
    public void unbind() {
        UserProfileFriendsFragment target = this.target;
        // The target reference is cleared on the first call, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_friends = null;
        target.not_found_layer = null;
        target.tv_list_count = null;
    }
}
