/*
 * View contract that refreshes the logo, name, email and a PetInfo list, with one refreshFail
 * callback for failure.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.PetInfo;

import java.util.List;

public interface MyPetView extends IViewContract {
    void refreshLogo();

    void refreshName(String name);

    void refreshEmail(String email);

    void refreshMyPetInfo(List<PetInfo> datas);

    void refreshFail();
}
