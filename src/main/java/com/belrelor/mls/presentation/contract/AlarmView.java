/*
 * View contract that receives the list of Push entities to show.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.Push;

import java.util.List;

public interface AlarmView extends IViewContract {
    void setAlarmList(List<Push> mPushMessages);
}
