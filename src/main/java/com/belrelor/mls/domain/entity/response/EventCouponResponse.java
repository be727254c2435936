/*
 * Nests the event page and its paginator under data, beside the inherited result code and message.
 */
package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.Event;
import com.belrelor.mls.domain.entity.Paging;

import java.util.List;

/**
 * One page of coupon events with the server's paginator.
 */
public class EventCouponResponse extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The paginator gives the page number (from 1) and the total row count. A caller can tell
         * whether more pages follow by comparing the rows loaded so far with getTotalCnt.
         */
        private Paging paginator;
        private List<Event> eventList;

        public Paging getPaginator() {
            return paginator;
        }

        public void setPaginator(Paging paginator) {
            this.paginator = paginator;
        }

        public List<Event> getEventList() {
            return eventList;
        }

        public void setEventList(List<Event> eventList) {
            this.eventList = eventList;
        }
    }
}
