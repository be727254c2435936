/*
 * View contract that receives the list of HomeBottomSheetMenu items for a bottom sheet tab.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.HomeBottomSheetMenu;

import java.util.List;

public interface HomeBottomSheetTabView extends IViewContract {
    void updateMenus(List<HomeBottomSheetMenu> menuList);
}
