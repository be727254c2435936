/*
 * View contract for account info. It reports MoreAccount load and update results, with update
 * split into separate error and fail callbacks, plus the outcomes of signing out.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.MoreAccount;

public interface MyInfoView extends IViewContract {

    void onLoadSuccess(MoreAccount data);
    void onLoadFail(String message);

    void onUpdateSuccess(MoreAccount data);
    void onUpdateError(String message);
    void onUpdateFail(String message);

    void onSignOut();
    void onSignOutFail(String message);

}
