/*
 * Adds a stored item count to shared media data for one group.
 */
package com.belrelor.mls.picker.media;

public class MediaGroup extends BaseMediaData {
	private int mItemCount;

	public int getItemCount() {
		return mItemCount;
	}

	public void setItemCount(int itemCount) {
		mItemCount = itemCount;
	}

}
