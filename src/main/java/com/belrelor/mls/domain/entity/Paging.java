package com.belrelor.mls.domain.entity;

/**
 * The server's paginator: the page this answer holds (from 1) and the total row count.
 */
public class Paging {
    private int pageNo;
    private int totalCnt;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalCnt() {
        return totalCnt;
    }
}
