/*
 * Holds an event list response: a count plus GetEventListResultItem rows, each describing an event
 * or notice with its dates, view and entry counts, file and screen URLs and a celebration date.
 * Most item accessors just store or return the field, but setPrzwinNoticeNo also fills eventNo
 * while eventNo is still 0. An item that only receives a positive przwinNoticeNo therefore still
 * gets an eventNo. listCount is set separately and need not match the size of listData.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class GetEventListResult {
    private int listCount;
    private List<GetEventListResultItem> listData;

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public List<GetEventListResultItem> getListData() {
        return listData;
    }

    public void setListData(List<GetEventListResultItem> listData) {
        this.listData = listData;
    }

    public static class GetEventListResultItem {
        private int eventNo;
        private int przwinNoticeNo;
        private String eventSubject;
        /**
         * startDt, closeDt and celeDate are Strings kept as received; no date parsing or range
         * check is done here.
         */
        private String startDt;  //이벤트 시작일자
        private String closeDt;  //이벤트 종료일자
        private int inqireCo;  //조회수
        private int answerCo;  //응모수
        private String fileUrl;  //파일 url
        private String eventType; // e: 이벤트, n: 공지사항
        private String mobileWebViewUrl; // 이벤트 화면 URL
        private String celeDate; //축하일자

        public String getCeleDate() {
            return celeDate;
        }

        public void setCeleDate(String celeDate) {
            this.celeDate = celeDate;
        }

        public String getMobileWebViewUrl() {
            return mobileWebViewUrl;
        }

        public void setMobileWebViewUrl(String mobileWebViewUrl) {
            this.mobileWebViewUrl = mobileWebViewUrl;
        }

        public int getEventNo() {
            return eventNo;
        }

        public void setEventNo(int eventNo) {
            this.eventNo = eventNo;
        }

        public int getPrzwinNoticeNo() {
            return przwinNoticeNo;
        }

        public void setPrzwinNoticeNo(int eventNo) {
            // Copies the value into eventNo only when it is positive and eventNo is still 0. For
            // example, with eventNo 0 and argument 15 both fields end at 15, while with eventNo 7
            // and argument 15 eventNo stays 7. A later setEventNo call overwrites any copied
            // value, so the outcome depends on the order of the two setters.
            if (eventNo > 0 && this.eventNo == 0) {
                this.eventNo = eventNo;
            }
            // przwinNoticeNo is set on every call, including to 0 or a negative value, whether or
            // not the branch above copied it.
            this.przwinNoticeNo = eventNo;
        }

        public String getEventSubject() {
            return eventSubject;
        }

        public void setEventSubject(String eventSubject) {
            this.eventSubject = eventSubject;
        }

        public String getStartDt() {
            return startDt;
        }

        public void setStartDt(String startDt) {
            this.startDt = startDt;
        }

        public String getCloseDt() {
            return closeDt;
        }

        public void setCloseDt(String closeDt) {
            this.closeDt = closeDt;
        }

        public int getInqireCo() {
            return inqireCo;
        }

        public void setInqireCo(int inqireCo) {
            this.inqireCo = inqireCo;
        }

        public int getAnswerCo() {
            return answerCo;
        }

        public void setAnswerCo(int answerCo) {
            this.answerCo = answerCo;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }
    }
}
