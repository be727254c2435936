package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.Event;

import java.util.List;

/**
 * The event promotions, as one list.
 */
public class EventPromotionResponse extends ApiResponse {

    private List<Event> data;

    public List<Event> getData() {
        return data;
    }
}
