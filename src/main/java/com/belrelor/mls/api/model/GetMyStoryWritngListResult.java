/*
 * Wraps a page of my-story sentences: an int count alongside a List of nested GetMyStoryWritng
 * records. Each record is a flat bundle of ids, question and sentence content, counters, author
 * display data, file and image URLs and Yn flags. The outer listCount and listData are set
 * separately and never cross-checked. The only logic is getLikeYn, which turns an unset like flag
 * into "N"; every other accessor stores or returns its field unchanged.
 */
package com.belrelor.mls.api.model;

import java.util.List;

/**
 * @brief 타임캡슐 내문장 조회결과
 */

public class GetMyStoryWritngListResult {

    /**
     * 목록 개수
     */
    private int listCount;

    /**
     * 목록 데이터
     */
    private List<GetMyStoryWritng> listData;


    /**
     * listCount is kept on its own and not derived from listData, so it stays 0 if never set and
     * may differ from listData.size().
     */
    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }


    /**
     * Returns the list reference held, which is null until setListData is called, so callers
     * iterating it should handle that case.
     */
    public List<GetMyStoryWritng> getListData() {
        return listData;
    }

    /**
     * Stores the given list reference itself, so later changes made to that list are visible
     * through getListData.
     */
    public void setListData(List<GetMyStoryWritng> listData) {
        this.listData = listData;
    }

    /**
     * Static nested, so instances can be created without an outer GetMyStoryWritngListResult. It
     * declares no constructor, so every field starts at 0 or null.
     */
    public static class GetMyStoryWritng {
        /**
         * 문장번호
         */
        private int sntncNo;

        /**
         * 회원번호
         */
        private int memNo;

        /**
         * 문장종류
         */
        private String sntncKnd;

        /**
         * 질문번호
         */
        private int qestnNo;

        /**
         * 질문내용
         */
        private String qestnCn;

        /**
         * 문장작성방법
         */
        private String sntncWritngMth;

        /**
         * 문장내용
         */
        private String sntncCn;

        /**
         * 문장내용텍스트
         */
        private String sntncCnText;

        /**
         * 조회수
         */
        private int inqireCo;

        /**
         * 좋아요수
         */
        private int likeCo;

        /**
         * 답변수
         */
        private int answerCo;

        /**
         * 공유수
         */
        private int cnrsCo;

        /**
         * 작성일시
         */
        private String cretDt;

        /**
         * 닉네임
         */
        private String nickname;

        /**
         * 이미지 url
         */
        private String imgUrl;

        /**
         * 대표이미지여부
         */
        private String reprsntImgYn;

        /**
         * 내게시글여부
         */
        private String selfYn;

        /**
         * 파일만 올린 게시물 여부
         */
        private String onlyFileYn;

        /**
         * 파일url
         */
        private String fileUrl;

        /**
         * The file extension String is kept beside fileUrl; nothing here derives it from the URL.
         */
        private String fileExt;

        /**
         * 외부게시판코드
         */
        private String othbcEstbsCd;

        /**
         * 좋아요여부
         */
        private String likeYn;

        /**
         * 불러온 이미지 url
         */
        private String loadedFileUrl;

        public String getFileExt() {
            return fileExt;
        }

        public void setFileExt(String fileExt) {
            this.fileExt = fileExt;
        }

        public int getSntncNo() {
            return sntncNo;
        }

        public void setSntncNo(int sntncNo) {
            this.sntncNo = sntncNo;
        }

        public int getMemNo() {
            return memNo;
        }

        public void setMemNo(int memNo) {
            this.memNo = memNo;
        }

        public String getSntncKnd() {
            return sntncKnd;
        }

        public void setSntncKnd(String sntncKnd) {
            this.sntncKnd = sntncKnd;
        }

        public int getQestnNo() {
            return qestnNo;
        }

        public void setQestnNo(int qestnNo) {
            this.qestnNo = qestnNo;
        }

        public String getQestnCn() {
            return qestnCn;
        }

        public void setQestnCn(String qestnCn) {
            this.qestnCn = qestnCn;
        }

        public String getSntncWritngMth() {
            return sntncWritngMth;
        }

        public void setSntncWritngMth(String sntncWritngMth) {
            this.sntncWritngMth = sntncWritngMth;
        }

        public String getSntncCn() {
            return sntncCn;
        }

        public void setSntncCn(String sntncCn) {
            this.sntncCn = sntncCn;
        }

        public String getSntncCnText() {
            return sntncCnText;
        }

        public void setSntncCnText(String sntncCnText) {
            this.sntncCnText = sntncCnText;
        }

        public int getInqireCo() {
            return inqireCo;
        }

        public void setInqireCo(int inqireCo) {
            this.inqireCo = inqireCo;
        }

        public int getLikeCo() {
            return likeCo;
        }

        public void setLikeCo(int likeCo) {
            this.likeCo = likeCo;
        }

        public int getAnswerCo() {
            return answerCo;
        }

        public void setAnswerCo(int answerCo) {
            this.answerCo = answerCo;
        }

        public int getCnrsCo() {
            return cnrsCo;
        }

        public void setCnrsCo(int cnrsCo) {
            this.cnrsCo = cnrsCo;
        }

        /**
         * cretDt is a String returned as stored, with no date parsing.
         */
        public String getCretDt() {
            return cretDt;
        }

        public void setCretDt(String cretDt) {
            this.cretDt = cretDt;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getReprsntImgYn() {
            return reprsntImgYn;
        }

        public void setReprsntImgYn(String reprsntImgYn) {
            this.reprsntImgYn = reprsntImgYn;
        }

        /**
         * selfYn, onlyFileYn and reprsntImgYn are Yn Strings returned raw; unlike likeYn, none of
         * them gets a default when null.
         */
        public String getSelfYn() {
            return selfYn;
        }

        public void setSelfYn(String selfYn) {
            this.selfYn = selfYn;
        }

        public String getOnlyFileYn() {
            return onlyFileYn;
        }

        public void setOnlyFileYn(String onlyFileYn) {
            this.onlyFileYn = onlyFileYn;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getOthbcEstbsCd() {
            return othbcEstbsCd;
        }

        public void setOthbcEstbsCd(String othbcEstbsCd) {
            this.othbcEstbsCd = othbcEstbsCd;
        }

        /**
         * Reads the field once into a local and returns "N" when it is null, so a record whose
         * flag was never set reports "N". Any non-null value, such as "Y", is returned unchanged.
         */
        public String getLikeYn() {
            String likeYn = this.likeYn;
            return likeYn == null ? "N" : likeYn;
        }

        /**
         * Stores the argument raw, including null, which getLikeYn later reports as "N".
         */
        public void setLikeYn(String likeYn) {
            this.likeYn = likeYn;
        }

        /**
         * loadedFileUrl is separate from fileUrl and imgUrl, and this class never copies a value
         * between them.
         */
        public String getLoadedFileUrl() {
            return loadedFileUrl;
        }

        public void setLoadedFileUrl(String loadedFileUrl) {
            this.loadedFileUrl = loadedFileUrl;
        }
    }
}
