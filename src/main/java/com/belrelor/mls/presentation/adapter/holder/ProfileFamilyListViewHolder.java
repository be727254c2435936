/*
 * Binds one family row and passes its taps to a FamilyListListener, reusing
 * ProfileFriendsListViewHolder's static initRow and bindRow for the buttons and the views. The
 * constructor shows the buttons for the row's request type, bind stores the row and fills it, and
 * onClick sends the tapped button, or the row itself, to the listener.
 */
package com.belrelor.mls.presentation.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.model.FamilyList;

/**
 * One family row of profile_friend_list_item, laid out like a friend row, with the relation name
 * as the second line. The view type is the row's request type (see ProfileFriendsListViewHolder).
 */
public class ProfileFamilyListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Each method receives the row's family entry, as bound at the time of the tap.
     */
    public interface FamilyListListener {
        void familyListClicked(FamilyList.Family familyData);
        void familyReqRefused(FamilyList.Family familyData);
        void familyReqAgreed(FamilyList.Family familyData);
        void familyReqCancel(FamilyList.Family familyData);
        void familyManagement(FamilyList.Family familyData);
    }

    private FamilyList.Family family;
    private FamilyListListener listListener;

    public ProfileFamilyListViewHolder(View itemView, int viewType) {
        super(itemView);
        // The row itself and every button send their taps to this holder's onClick.
        ProfileFriendsListViewHolder.initRow(itemView, viewType, this);
    }

    public void bind(FamilyList.Family family) {
        this.family = family;
        // The relation name fills the second line, which is hidden when that name is empty.
        ProfileFriendsListViewHolder.bindRow(itemView, family.getImgUrl(), family.getNickName(), family.getFamilyCdNm());
    }

    public void setListListener(FamilyListListener listListener) {
        this.listListener = listListener;
    }

    @Override
    public void onClick(View view) {
        // A tap before bind or before a listener has been set does nothing.
        if (listListener == null || family == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_agree:
                listListener.familyReqAgreed(family);
                break;
            case R.id.btn_refuse:
                listListener.familyReqRefused(family);
                break;
            case R.id.btn_cancel_request:
                listListener.familyReqCancel(family);
                break;
            case R.id.btn_manage:
                listListener.familyManagement(family);
                break;
            // Any view other than the four buttons, the row included, counts as a tap on the row.
            default:
                listListener.familyListClicked(family);
                break;
        }
    }
}
