/*
 * View contract for a breed selection popup that receives the list of Breed entities.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.Breed;

import java.util.List;

public interface PopupPetBreedsSelectView extends IViewContract {
    void updatePetBreads(List<Breed> breeds);
}
