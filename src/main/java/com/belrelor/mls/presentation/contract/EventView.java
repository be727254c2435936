/*
 * View contract that receives a list of promotion Events, plus Event coupon lists delivered by
 * page with a total count.
 */
package com.belrelor.mls.presentation.contract;

import com.belrelor.mls.domain.entity.Event;

import java.util.List;

public interface EventView extends IViewContract {
    void setEventPromotion(List<Event> list);
    void setEventCouponList(int page, int totalCount, List<Event> list);
    void addEventCouponList(int page, int totalCount, List<Event> list);
}
