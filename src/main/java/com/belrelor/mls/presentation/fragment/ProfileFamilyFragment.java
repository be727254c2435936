/*
 * Supplies the family parts of ProfileRelationListFragment: the adapter, the family list request,
 * each row's request type, the label rows and how the grouped rows reach the adapter. The listener
 * methods turn row taps into FamilyApi calls that all pass the base class's reloadHandler.
 * Agreeing, cancelling and deleting first ask through confirm; refusing is sent at once.
 */
package com.belrelor.mls.presentation.fragment;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelor.mls.R;
import com.belrelor.mls.api.Api;
import com.belrelor.mls.api.impl.FamilyApi;
import com.belrelor.mls.api.model.FamilyList;
import com.belrelor.mls.presentation.adapter.ProfileFamilyListAdapter;

import java.util.List;

/**
 * [가족] tab of FriendActivity: the signed-in member's family, grouped like the friends tab as
 * requests received, requests sent and family members, each with the relation name.
 */
public class ProfileFamilyFragment extends ProfileRelationListFragment<FamilyList.Family> implements ProfileFamilyListAdapter.Listener {

    /**
     * A single adapter lives as long as the fragment; getAdapter hands out this same instance.
     */
    private final ProfileFamilyListAdapter adapter = new ProfileFamilyListAdapter();

    public static ProfileFamilyFragment newInstance(int position) {
        ProfileFamilyFragment f = new ProfileFamilyFragment();
        // The tab position goes into the arguments through the base class's positionArgs.
        f.setArguments(positionArgs(position));
        return f;
    }

    @Override
    protected RecyclerView.Adapter<?> getAdapter() {
        // The listener is set again on each call and returns to this fragment.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void requestList() {
        showLoading(null);
        // Asks for the first LIST_COUNT rows from offset 0; this fragment requests no further
        // pages.
        FamilyApi.getInstance(getActivity()).getFamilyList(0, LIST_COUNT, new Api.ApiHandler<FamilyList>() {
            @Override
            public void onApiSuccess(FamilyList result) {
                // A null result passes a null list to showRows.
                showRows(result != null ? result.getListData() : null);
            }

            @Override
            public boolean onApiError(Exception e) {
                // On error only the loading indicator is hidden; the rows shown stay as they are.
                hideLoading();
                return false;
            }
        });
    }

    @Override
    protected int getRequstTp(FamilyList.Family row) {
        return row.getRequstTp();
    }

    @Override
    protected FamilyList.Family newLabel(String text) {
        FamilyList.Family label = new FamilyList.Family();
        // Label rows carry request type 99, apart from the real types 1, 2 and 3, with the label
        // text as the nickname.
        label.setRequstTp(99);
        label.setNickName(text);
        return label;
    }

    @Override
    protected int getLabelId(ProfileFriendsFragment.ProfileFriendType type) {
        // Only the member group gets a family label; the two request groups reuse the friends'
        // labels.
        return type == ProfileFriendsFragment.ProfileFriendType.NORMAL ? R.string.family_list_label_family : type.labelId;
    }

    @Override
    protected void setRows(List<FamilyList.Family> rows) {
        adapter.setFriendList(rows);
    }

    @Override
    public void familyListClicked(FamilyList.Family familyData) {
        // Opens the story page of the member in the relation.
        openStory(familyData.getFamilyAgrMemNo());
    }

    @Override
    public void familyReqRefused(FamilyList.Family familyData) {
        // A refusal sends "N" for the request number without asking first.
        FamilyApi.getInstance(getActivity()).setFamilyAgrYnInfo(familyData.getRelateRequstNo(), "N", reloadHandler);
    }

    @Override
    public void familyReqAgreed(final FamilyList.Family familyData) {
        confirm(R.string.profile_family_agree_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only after the confirm dialog's button.
                FamilyApi.getInstance(getActivity()).setFamilyAgrYnInfo(familyData.getRelateRequstNo(), "Y", reloadHandler);
            }
        });
    }

    @Override
    public void familyReqCancel(final FamilyList.Family familyData) {
        confirm(R.string.profile_family_cancel_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling is keyed by the member number, not by the request number.
                FamilyApi.getInstance(getActivity()).setFamilyReqstCancle(familyData.getFamilyAgrMemNo(), reloadHandler);
            }
        });
    }

    @Override
    public void familyManagement(final FamilyList.Family familyData) {
        confirm(R.string.profile_family_del_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deleting a family member is also keyed by the member number.
                FamilyApi.getInstance(getActivity()).setFamilyDelInfo(familyData.getFamilyAgrMemNo(), reloadHandler);
            }
        });
    }
}
