/*
 * Wraps a page of sympathy posts: an int count plus a List of nested GetSympaWritng records. Each
 * record carries a type code, board id, article and sentence numbers, question and content text,
 * counters, author display data, file and image URLs and Yn flags. listCount and listData are
 * stored separately and never reconciled. Beyond plain accessors, a record reads its like flag two
 * ways: getLikeYn defaults null to "N", and isLiked tests for exactly "Y". setLikeYn also writes
 * an android.util.Log debug entry on every call.
 */
package com.belrelor.mls.api.model;

import android.util.Log;

import java.util.List;

/**
 * @brief 타임캡슐 내문장 조회결과
 */

public class GetSympaWritngListResult {
    /**
     * 목록 개수
     */
    private int listCount;

    /**
     * 목록 데이터
     */
    private List<GetSympaWritng> listData;


    /**
     * Not derived from listData, so it stays 0 unless set and may differ from the list's size.
     */
    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }


    /**
     * Returns the held reference, which is null until setListData is called.
     */
    public List<GetSympaWritng> getListData() {
        return listData;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes made to that list show through
     * getListData.
     */
    public void setListData(List<GetSympaWritng> listData) {
        this.listData = listData;
    }

    /**
     * Static nested, so a record can be built without an outer instance. It declares no
     * constructor, so every field starts at 0 or null.
     */
    public static class GetSympaWritng {
        /**
         * sympaTp is a type String kept as given, and nothing in this class branches on it.
         */
        private String sympaTp;
        /**
         * 게시판 아이디
         */
        private String boardId;
        /**
         * 게시글번호
         */
        private int articleNo;

        /**
         * 문장번호
         */
        private int sntncNo;

        /**
         * 회원번호
         */
        private int memNo;

        /**
         * 질문번호
         */
        private int qestnNo;

        /**
         * 질문내용
         */
        private String qestnCn;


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
         * Kept beside fileUrl and not derived from it.
         */
        private String fileExt;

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

        /**
         * articleNo and boardId are stored independently of sntncNo, and no method here relates
         * them.
         */
        public int getArticleNo() {
            return articleNo;
        }
        public void setArticleNo(int articleNo) {
            this.articleNo = articleNo;
        }
        public String getBoardId() {
            return boardId;
        }
        public void setBoardId(String boardId) {
            this.boardId = boardId;
        }
        public String getSympaTp() {
            return sympaTp;
        }
        public void setSympaTp(String sympaTp) {
            this.sympaTp = sympaTp;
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

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getReprsntImgYn() {
            return reprsntImgYn;
        }

        public void setReprsntImgYn(String reprsntImgYn) {
            this.reprsntImgYn = reprsntImgYn;
        }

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Returns "N" when the field is null and the stored value otherwise; for example, "Y"
         * stays "Y".
         */
        public String getLikeYn() {
            String likeYn = this.likeYn;
            return likeYn == null ? "N" : likeYn;
        }

        /**
         * Tests the raw field rather than getLikeYn and matches only the exact string "Y". Null
         * gives false, "Y" gives true, and "N" or a lowercase "y" give false. The result is a
         * boxed Boolean but is never null.
         */
        public Boolean isLiked() {
            if(likeYn != null && likeYn.equals("Y"))
                return true;
            return false;
        }

        /**
         * Every call writes one debug-level line through android.util.Log before storing the
         * value, so filling many records logs one line per record.
         */
        public void setLikeYn(String likeYn) {
            Log.d("adsflkjaslkf", "asdfasdf");
            this.likeYn = likeYn;
        }

        /**
         * Separate from fileUrl and imgUrl; no method copies one into another.
         */
        public String getLoadedFileUrl() {
            return loadedFileUrl;
        }

        public void setLoadedFileUrl(String loadedFileUrl) {
            this.loadedFileUrl = loadedFileUrl;
        }

    }
}
