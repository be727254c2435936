/*
 * Carries the full detail of one story: its sntncCn text in two forms, qestn fields, counters,
 * status strings, memNo and nickname. It also holds two nested lists, answers as AnswerList items
 * and report codes as AnswerReportCodeList items. Every field is private with a plain getter and
 * setter, and no method checks a value or derives one value from another. No constructor is
 * declared, so a new instance holds null strings and lists and 0 counts until the setters run.
 * Both nested classes are static, so they can be created without an enclosing MyStoryInfo.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class MyStoryInfo {
    private String sntncCateCd;     //문장 카테고리 코드
    private String sntncCn;    //문장 내용

    /**
     * Kept as a String, so any value passed to setRegQestnYn is stored unchanged. No method here
     * interprets it.
     */
    private String regQestnYn;
    private String status;

    /**
     * Stored apart from sntncCn, so setting one never updates the other.
     */
    private String sntncCnText;
    private String selfSttemntYn; // "Y" : 일반 답변 등록, "N" : 답변작성
    private String sntcKnd;     //문장 종류
    private String qestn;       //Question
    private String qestnCn;       //Question Content
    private String imgUrl;
    /**
     * The list reference itself is held: setAnswerList stores the caller's list and getAnswerList
     * hands back that same object. Adding to the list from either side changes what this object
     * reports.
     */
    private List<AnswerList> answerList; //답변 리스트
    private String selfLikeYn;
    private List<AnswerReportCodeList> answerReportCodeList; // 답변 신고사유 code 리스트
    private String selfYn;
    /**
     * Counts are plain ints, so an unset count reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int cnrsCo;
    private String othbcEstbsCd;
    private String writngSttusCode;
    private String cretDt;
    private int likeCo;
    private int memNo;
    private int sntncNo;
    /**
     * Held as a String here, while MyStoryListItem declares qestnNo as an int. Moving a value
     * between the two classes needs a parse or a conversion to text.
     */
    private String qestnNo;
    private String shareImgUrl;
    private String sntncWritngMth;
    private String nickname;

    public String getRegQestnYn() {
        return regQestnYn;
    }

    public void setRegQestnYn(String regQestnYn) {
        this.regQestnYn = regQestnYn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Declared among the methods rather than with the other fields. Its position has no effect: it
     * is an ordinary instance field that defaults to 0, like inqireCo further down.
     */
    private int answerCo;

    public String getSelfSttemntYn() {
        return selfSttemntYn;
    }

    public void setSelfSttemntYn(String selfSttemntYn) {
        this.selfSttemntYn = selfSttemntYn;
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

    public String getSntcKnd() {
        return sntcKnd;
    }

    public void setSntcKnd(String sntcKnd) {
        this.sntcKnd = sntcKnd;
    }

    public String getQestnNo() {
        return qestnNo;
    }

    public void setQestnNo(String qestnNo) {
        this.qestnNo = qestnNo;
    }

    public String getQestn() {
        return qestn;
    }

    public void setQestn(String qestn) {
        this.qestn = qestn;
    }

    public String getQestnCn() {
        return qestnCn;
    }

    public void setQestnCn(String qestnCn) {
        this.qestnCn = qestnCn;
    }

    public String getSntncCateCd() {
        return sntncCateCd;
    }

    public void setSntncCateCd(String sntncCateCd) {
        this.sntncCateCd = sntncCateCd;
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

    public String getSelfLikeYn() {
        return selfLikeYn;
    }

    public void setSelfLikeYn(String selfLikeYn) {
        this.selfLikeYn = selfLikeYn;
    }

    public String getSelfYn() {
        return selfYn;
    }

    public void setSelfYn(String selfYn) {
        this.selfYn = selfYn;
    }

    public int getLikeCo() {
        return likeCo;
    }

    public void setLikeCo(int likeCo) {
        this.likeCo = likeCo;
    }

    /**
     * Reads inqireCo, a field declared after this getter. Java lets methods use instance fields
     * declared anywhere in the class.
     */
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

    private int inqireCo;

    public int getCnrsCo() {
        return cnrsCo;
    }

    public void setCnrsCo(int cnrsCo) {
        this.cnrsCo = cnrsCo;
    }

    public String getOthbcEstbsCd() {
        return othbcEstbsCd;
    }

    public void setOthbcEstbsCd(String othbcEstbsCd) {
        this.othbcEstbsCd = othbcEstbsCd;
    }

    public String getWritngSttusCode() {
        return writngSttusCode;
    }

    public void setWritngSttusCode(String writngSttusCode) {
        this.writngSttusCode = writngSttusCode;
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

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public List<AnswerList> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerList> answerList) {
        this.answerList = answerList;
    }

    public List<AnswerReportCodeList> getAnswerReportCodeList() {
        return answerReportCodeList;
    }

    /**
     * Stores the given list as it is. Passing null leaves getAnswerReportCodeList returning null,
     * so code that iterates the result has to check first.
     */
    public void setAnswerReportCodeList(List<AnswerReportCodeList> answerReportCodeList) {
        this.answerReportCodeList = answerReportCodeList;
    }

    /**
     * One answer on the story, with its own memNo, nickname and imgUrl. hgrAnswerNo is a second
     * int kept beside answerNo, and this class never compares or links the two.
     */
    public static class AnswerList {
        private int memNo;
        private int answerNo;
        private int hgrAnswerNo;
        private String authYn;
        private String cretDt;
        private String nickname;
        private String imgUrl;
        /**
         * answerCn and answerText are separate fields with separate setters, so updating one
         * leaves the other as it was.
         */
        private String answerCn;
        private String reportYn;
        private String answerText;

        public int getAnswerNo() {
            return answerNo;
        }

        public void setAnswerNo(int answerNo) {
            this.answerNo = answerNo;
        }

        public int getHgrAnswerNo() {
            return hgrAnswerNo;
        }

        public void setHgrAnswerNo(int hgrAnswerNo) {
            this.hgrAnswerNo = hgrAnswerNo;
        }

        public String getAnswerCn() {
            return answerCn;
        }

        public void setAnswerCn(String answerCn) {
            this.answerCn = answerCn;
        }

        public int getMemNo() {
            return memNo;
        }

        public void setMemNo(int memNo) {
            this.memNo = memNo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReportYn() {
            return reportYn;
        }

        public void setReportYn(String reportYn) {
            this.reportYn = reportYn;
        }

        public String getAuthYn() {
            return authYn;
        }

        public void setAuthYn(String authYn) {
            this.authYn = authYn;
        }

        public String getCretDt() {
            return cretDt;
        }

        public void setCretDt(String cretDt) {
            this.cretDt = cretDt;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAnswerText() {
            return answerText;
        }

        public void setAnswerText(String answerText) {
            this.answerText = answerText;
        }
    }

    /**
     * A codeId and codeNm pair. Lists of these arrive through setAnswerReportCodeList and are read
     * back unchanged; no lookup from codeId to codeNm happens here.
     */
    public static class AnswerReportCodeList {
        private String codeId;
        private String codeNm;

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getCodeNm() {
            return codeNm;
        }

        public void setCodeNm(String codeNm) {
            this.codeNm = codeNm;
        }
    }
}
