/*
 * Describes one question together with the sentences written under it. The outer type carries the
 * question's number, category code, theme, content, origin, image name and URL, channel name, a
 * sentence count and an auth flag. It also holds a list of SympaQeustnSntnc entries, one per
 * sentence, each with its number, author, text, counters, creation time and file fields. Every
 * accessor passes its value through unchanged except getLikeYn, which returns "N" in place of a
 * missing value.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class SympaQeustnSntncList {

    private int qestnNo;
    private String sntncCateCd;
    private String qestnThema;
    private String qestnCn;
    private String dtaOrigin;
    private String qestnImgNm;
    private String qestnImgUrl;
    private String channelNm;
    /**
     * This is set independently of sympaQeustnSntncList. Nothing here keeps it equal to the list's
     * size, so a value of 10 can sit beside a list of 3 entries.
     */
    private int sntncCount;
    private String authYN;
    /**
     * It is null until set. The getter returns this same list object, so a caller that adds or
     * removes entries changes this instance's contents.
     */
    private List<SympaQeustnSntnc> sympaQeustnSntncList;

    public int getQestnNo() {
        return qestnNo;
    }

    public void setQestnNo(int qestnNo) {
        this.qestnNo = qestnNo;
    }

    public String getSntncCateCd() {
        return sntncCateCd;
    }

    public void setSntncCateCd(String sntncCateCd) {
        this.sntncCateCd = sntncCateCd;
    }

    public String getQestnThema() {
        return qestnThema;
    }

    public void setQestnThema(String qestnThema) {
        this.qestnThema = qestnThema;
    }

    public String getQestnCn() {
        return qestnCn;
    }

    public void setQestnCn(String qestnCn) {
        this.qestnCn = qestnCn;
    }

    public String getDtaOrigin() {
        return dtaOrigin;
    }

    public void setDtaOrigin(String dtaOrigin) {
        this.dtaOrigin = dtaOrigin;
    }

    public String getQestnImgNm() {
        return qestnImgNm;
    }

    public void setQestnImgNm(String qestnImgNm) {
        this.qestnImgNm = qestnImgNm;
    }

    public String getQestnImgUrl() {
        return qestnImgUrl;
    }

    public void setQestnImgUrl(String qestnImgUrl) {
        this.qestnImgUrl = qestnImgUrl;
    }

    public String getChannelNm() {
        return channelNm;
    }

    public void setChannelNm(String channelNm) {
        this.channelNm = channelNm;
    }

    public int getSntncCount() {
        return sntncCount;
    }

    public void setSntncCount(int sntncCount) {
        this.sntncCount = sntncCount;
    }

    public String getAuthYN() {
        return authYN;
    }

    public void setAuthYN(String authYN) {
        this.authYN = authYN;
    }

    public List<SympaQeustnSntnc> getSympaQeustnSntncList() {
        return sympaQeustnSntncList;
    }

    public void setSympaQeustnSntncList(List<SympaQeustnSntnc> sympaQeustnSntncList) {
        this.sympaQeustnSntncList = sympaQeustnSntncList;
    }

    /**
     * This is a static nested type, so entries can be created without an outer instance. Each
     * entry carries its own qestnNo, which is never checked against the outer qestnNo.
     */
    public static class SympaQeustnSntnc{

        private int sntncNo;
        private int qestnNo;
        private int memNo;
        private String nickName;
        private String imgUrl;
        private String sntncCn;
        private String sntncCnText;
        /**
         * The counters inqireCo, likeCo, cnrsCo and answerCo are ints, so unset ones read as 0 and
         * none of them can be null.
         */
        private int inqireCo;
        private int likeCo;
        private int cnrsCo;
        private int answerCo;
        /**
         * The creation time is a String, so no date format, parsing or time zone is applied here.
         */
        private String cretDtTime;
        /**
         * The flag Strings in this entry (onlyFileYn, likeYn, reprsntImgYn) have no enforced range
         * of values; of these, only likeYn gets a default, and only when it is read.
         */
        private String onlyFileYn;
        private String fileUrl;
        private String title;
        /**
         * fileNo is a String here, while SympaSntncDetail.SntncFileInfo keeps its fileNo as an
         * int, so copying between the two needs a conversion.
         */
        private String fileNo;
        /**
         * The raw value is stored here and may be null; reads go through getLikeYn, which supplies
         * the default.
         */
        private String likeYn;
        private String loadedFileUrl;
        private String fileExt;
        private String reprsntImgYn;

        public String getReprsntImgYn() {
            return reprsntImgYn;
        }

        public void setReprsntImgYn(String reprsntImgYn) {
            this.reprsntImgYn = reprsntImgYn;
        }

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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getQestnNo() {
            return qestnNo;
        }

        public void setQestnNo(int qestnNo) {
            this.qestnNo = qestnNo;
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

        public int getCnrsCo() {
            return cnrsCo;
        }

        public void setCnrsCo(int cnrsCo) {
            this.cnrsCo = cnrsCo;
        }

        public int getAnswerCo() {
            return answerCo;
        }

        public void setAnswerCo(int answerCo) {
            this.answerCo = answerCo;
        }

        public String getCretDtTime() {
            return cretDtTime;
        }

        public void setCretDtTime(String cretDtTime) {
            this.cretDtTime = cretDtTime;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFileNo() {
            return fileNo;
        }

        public void setFileNo(String fileNo) {
            this.fileNo = fileNo;
        }

        /**
         * Returns "N" when no like flag is held, otherwise the stored value as it is. With no
         * setLikeYn call or after setLikeYn(null) it returns "N", and after setLikeYn("Y") it
         * returns "Y". An empty string is not null, so after setLikeYn("") it returns "".
         */
        public String getLikeYn() {
            return likeYn == null ? "N":likeYn;
        }

        /**
         * Null is accepted and stored. The defaulting happens only on read in getLikeYn, so the
         * field itself can still hold null.
         */
        public void setLikeYn(String likeYn) {
            this.likeYn = likeYn;
        }

        public String getLoadedFileUrl() {
            return loadedFileUrl;
        }

        public void setLoadedFileUrl(String loadedFileUrl) {
            this.loadedFileUrl = loadedFileUrl;
        }
    }
}
