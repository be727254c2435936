/*
 * Holds the result of listing every story: a count plus GetEveryStory rows. Each row describes one
 * written entry with its member, question and entry numbers, writer nickname and image, file URLs
 * and extension, body text, counters and flags. Two getters do more than return their field:
 * getSntncCnText shortens the stored text to at most 200 chars, and getLikeYn reports "N" when no
 * value was set. listCount is stored apart from listData and need not equal its size.
 */
package com.belrelor.mls.api.model;

import java.util.List;

/**
 * 모든 글 조회 결과
 */
public class GetEveryStoryListResult {
    private int listCount;
    /**
     * listData is null until setListData is called, and the getter returns the very list that was
     * stored.
     */
    private List<GetEveryStory> listData;

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public List<GetEveryStory> getListData() {
        return listData;
    }

    public void setListData(List<GetEveryStory> listData) {
        this.listData = listData;
    }

    /**
     * Static nested row bean; its int counters inqireCo, likeCo, answerCnt and cnrsCo start at 0,
     * and every String starts at null until set.
     */
    public static class GetEveryStory {
        private int memNo;
        private int qestnNo;
        private int sntncNo;
        private String sntncWritngMth;
        private String sntncKnd;

        private String onlyFileYn;
        private String nickname;
        private String imgUrl;
        private String fileUrl;
        /**
         * fileUrl and loadedFileUrl are separate fields, and neither getter falls back to the
         * other when its own value is null.
         */
        private String loadedFileUrl;
        private String fileExt;




        /**
         * sntncCn and sntncCnText are stored independently; only sntncCnText is shortened by its
         * getter, while sntncCn is always returned in full.
         */
        private String sntncCn;
        private String sntncCnText;
        private int inqireCo;
        private String likeYn;
        private int likeCo;
        private int answerCnt;
        private int cnrsCo;
        private String cretDt;
        private String selfYn;

        private String qestnCn;

        /**
         * reprsntImgYn, selfYn and onlyFileYn have no fallback value, unlike likeYn, so an unset
         * flag is returned as null.
         */
        private String reprsntImgYn ;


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

        // 본문 미리보기는 200자까지만 유지
        public String getSntncCnText() {
            // The cut is written back into the field, so after the first read the text beyond 200
            // chars is gone for every later read. A 250-char value becomes its first 200 chars,
            // indices 0 to 199, while a value of 200 chars or fewer and null pass through
            // unchanged. The limit counts Java char units, as String.length does.
            if( sntncCnText != null && sntncCnText.length() > 200 ) {
                sntncCnText = sntncCnText.substring(0, 200);
            }
            return sntncCnText;
        }

        /**
         * Stores the full text as given; shortening happens only when getSntncCnText is read.
         */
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

        public String getLikeYn() {
            // A null likeYn is reported as "N" while the field itself stays null; any non-null
            // value is returned as stored.
            return likeYn == null ? "N" : likeYn;
        }

        public void setLikeYn(String likeYn) {
            this.likeYn = likeYn;
        }

        public int getAnswerCnt() {
            return answerCnt;
        }

        public void setAnswerCnt(int answerCnt) {
            this.answerCnt = answerCnt;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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

        public String getLoadedFileUrl() {
            return loadedFileUrl;
        }

        public void setLoadedFileUrl(String loadedFileUrl) {
            this.loadedFileUrl = loadedFileUrl;
        }
    }

}
