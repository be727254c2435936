/*
 * Groups a RealmList of PetInfo, a RealmList of DailyInfo and one ToolTip into a single Realm
 * object, set and read through plain accessors.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class HomeInfo extends RealmObject {
    private RealmList<PetInfo> petInfo;
    private RealmList<DailyInfo> dailyInfo;
    private ToolTip tooltip;

    /**
     * Realm requires this public no-argument constructor; both lists stay null until they are set.
     */
    public HomeInfo() {
    }

    public RealmList<PetInfo> getPetInfo() {
        return petInfo;
    }

    public void setPetInfo(RealmList<PetInfo> petInfo) {
        this.petInfo = petInfo;
    }

    public RealmList<DailyInfo> getDailyInfo() {
        return dailyInfo;
    }

    public void setDailyInfo(RealmList<DailyInfo> dailyInfo) {
        this.dailyInfo = dailyInfo;
    }

    public ToolTip getTooltip() {
        return tooltip;
    }

    public void setTooltip(ToolTip tooltip) {
        this.tooltip = tooltip;
    }
}
