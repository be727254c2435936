// Stand-in for jaychang SimpleRecyclerView's view holder: a RecyclerView holder of a cell's view.
package com.jaychang.srv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
