/*
 * View contract with the same callback set as MyInfoView. It covers MoreAccount load and update
 * results, with update split into error and fail callbacks, plus the outcomes of signing out.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.MoreAccount;

public interface ProFileEditView extends IViewContract {

    void onLoadSuccess(MoreAccount data);
    void onLoadFail(String message);

    void onUpdateSuccess(MoreAccount data);
    void onUpdateError(String message);
    void onUpdateFail(String message);

    void onSignOut();
    void onSignOutFail(String message);

}
