/*
 * Holds the full view of a single sentence: its identifiers, author, text, counters, status and
 * flags, the neighbouring sentence numbers, and the parent question's theme, content and image. It
 * also holds three lists of nested records, for attached files, answers and report codes, and each
 * nested type is a static holder of its own fields. Every accessor returns or stores the field as
 * it is. Lists are null until a setter supplies one, the getters hand back that same list object,
 * and int fields read 0 when unset.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class SympaSntncDetail {

    /** 문장 번호 **/
    private int sntncNo;

    /** 질문 번호 **/
    private int qestnNo;

    /** 회원번호 **/
    private int memNo;

    /** 회원 닉네임 **/
    private String nickName;

    /** 프로필 사진 URL **/
    private String imgUrl;

    /** 문장 카테고리 코드 **/
    private String sntncCateCd;

    /** 문장내용 **/
    private String sntncCn;

    /** 문장내용 텍스트 **/
    private String sntncCnText;

    /** 문장작성방법 **/
    private String sntncWritngMth;

    /** 조회수 **/
    private int inqireCo;

    /** 좋아요 수 **/
    private int likeCo;

    /** 답변 수 **/
    private int answerCo;

    /** 문장 첨부 파일 목록 **/
    private List<SntncFileInfo> sntncFileInfoList;

    /** 답변 목록 **/
    private List<Answer> answerList;

    /** 등록시간 **/
    private String cretDt;

    /** 상태 **/
    private String status;

    /** 본인 좋아요 여부 **/
    private String selfLikeYn;

    /** 신고 코드 목록 리스트 **/
    private List<AnswerReportCode> answerReportCodeList;

    /** 공유 이미지 URL*/
    private String shareImgUrl;

    /** 신고 메시지 **/
    private String reportMsg;

    /**
     * authYn and the other Yn fields below are plain Strings, so no set of allowed values is
     * enforced here.
     */
    private String authYn;

    /**
     * prevSntncNo and nextSntncNo are Strings while sntncNo is an int, so stepping to a neighbour
     * needs a conversion. For example, Integer.parseInt("42") gives 42, and parseInt throws
     * NumberFormatException on null or empty input.
     */
    private String prevSntncNo;

    private String sympaImg;

    private String nextSntncNo;


    private String selfSttemntYn;

    private String sntncCateNm;

    private String qestnThema;

    private String qestnCn;

    private String dtaOrigin;

    private String qestnImgUrl;

    /**
     * This field is spelled qestnImgFilenm with a lower-case n, unlike qestnImgFileNm in
     * SympaChanlThema, and its accessors follow the same spelling.
     */
    private String qestnImgFilenm;

    /**
     * imgYn is not derived from qestnImgUrl or qestnImgFilenm; each of the three is set on its
     * own.
     */
    private String imgYn;

    public String getPrevSntncNo() {
        return prevSntncNo;
    }

    public void setPrevSntncNo(String prevSntncNo) {
        this.prevSntncNo = prevSntncNo;
    }

    public String getNextSntncNo() {
        return nextSntncNo;
    }

    public void setNextSntncNo(String nextSntncNo) {
        this.nextSntncNo = nextSntncNo;
    }

    /**
     * status is a free String, and nothing here restricts or checks its value.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSntncNo() {
        return sntncNo;
    }

    public void setSntncNo(int sntncNo) {
        this.sntncNo = sntncNo;
    }

    public int getQestnNo() {
        return qestnNo;
    }

    public void setQestnNo(int qestnNo) {
        this.qestnNo = qestnNo;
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

    public String getSntncCateCd() {
        return sntncCateCd;
    }

    public void setSntncCateCd(String sntncCateCd) {
        this.sntncCateCd = sntncCateCd;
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

    public String getSntncWritngMth() {
        return sntncWritngMth;
    }

    public void setSntncWritngMth(String sntncWritngMth) {
        this.sntncWritngMth = sntncWritngMth;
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

    /**
     * answerCo is set separately from answerList, so it can differ from answerList.size(); storing
     * a list of 3 answers does not make this read 3.
     */
    public int getAnswerCo() {
        return answerCo;
    }

    public void setAnswerCo(int answerCo) {
        this.answerCo = answerCo;
    }

    public String getCretDt() {
        return cretDt;
    }

    public void setCretDt(String cretDt) {
        this.cretDt = cretDt;
    }

    /**
     * Returns the value as stored, with no default, so an unset value reads null, unlike getLikeYn
     * in SympaQeustnSntncList, which returns "N".
     */
    public String getSelfLikeYn() {
        return selfLikeYn;
    }

    public void setSelfLikeYn(String selfLikeYn) {
        this.selfLikeYn = selfLikeYn;
    }

    public String getReportMsg() {
        return reportMsg;
    }

    public void setReportMsg(String reportMsg) {
        this.reportMsg = reportMsg;
    }

    public String getAuthYn() {
        return authYn;
    }

    public void setAuthYn(String authYn) {
        this.authYn = authYn;
    }

    public String getSympaImg() {
        return sympaImg;
    }

    public void setSympaImg(String sympaImg) {
        this.sympaImg = sympaImg;
    }

    public String getSelfSttemntYn() {
        return selfSttemntYn;
    }

    public void setSelfSttemntYn(String selfSttemntYn) {
        this.selfSttemntYn = selfSttemntYn;
    }

    public String getSntncCateNm() {
        return sntncCateNm;
    }

    public void setSntncCateNm(String sntncCateNm) {
        this.sntncCateNm = sntncCateNm;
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

    public String getQestnImgUrl() {
        return qestnImgUrl;
    }

    public void setQestnImgUrl(String qestnImgUrl) {
        this.qestnImgUrl = qestnImgUrl;
    }

    public String getQestnImgFilenm() {
        return qestnImgFilenm;
    }

    public void setQestnImgFilenm(String qestnImgFilenm) {
        this.qestnImgFilenm = qestnImgFilenm;
    }

    public String getImgYn() {
        return imgYn;
    }

    public void setImgYn(String imgYn) {
        this.imgYn = imgYn;
    }

    /**
     * Returns the stored list itself, or null if none was set, so appending to it changes this
     * object's attachments.
     */
    public List<SntncFileInfo> getSntncFileInfoList() {
        return sntncFileInfoList;
    }

    public void setSntncFileInfoList(List<SntncFileInfo> sntncFileInfoList) {
        this.sntncFileInfoList = sntncFileInfoList;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public void setAnswerList(List<Answer> answerList) {
        this.answerList = answerList;
    }

    public List<AnswerReportCode> getAnswerReportCodeList() {
        return answerReportCodeList;
    }

    public void setAnswerReportCodeList(List<AnswerReportCode> answerReportCodeList) {
        this.answerReportCodeList = answerReportCodeList;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    /**
     * This is a static nested file record. It carries its own sntncNo, which nothing here checks
     * against the enclosing detail's sntncNo.
     */
    public static class SntncFileInfo{

        private int sntncNo;
        /**
         * fileNo is an int here but a String in SympaQeustnSntncList.SympaQeustnSntnc, so copying
         * between the two needs a conversion.
         */
        private int fileNo;
        private String fileUrl;
        private String reprsntImgYn;

        public int getFileNo() {
            return fileNo;
        }

        public void setFileNo(int fileNo) {
            this.fileNo = fileNo;
        }

        public int getSntncNo() {
            return sntncNo;
        }

        public void setSntncNo(int sntncNo) {
            this.sntncNo = sntncNo;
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
    }

    /**
     * This is a static nested answer record held in answerList. It keeps its own memNo, imgUrl and
     * cretDt, separate from the sentence's fields of the same names.
     */
    public static class Answer{

        private int answerNo;
        /**
         * This is an int, so an unset value reads 0, and nothing in this type relates it to the
         * answerNo of other entries.
         */
        private int hgrAnswerNo;
        /**
         * answerCn and answerText are separate fields with no link enforced between them here, in
         * the same way as sntncCn and sntncCnText on the sentence.
         */
        private String answerCn;
        private int memNo;
        /**
         * The field is named nickname in lower case, while the outer type uses nickName, so the
         * accessors here are getNickname and setNickname.
         */
        private String nickname;
        /**
         * reportYn and authYn are String flags set per answer, separate from the detail's own
         * authYn.
         */
        private String reportYn;
        private String authYn;
        private String cretDt;
        private String imgUrl;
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
     * This is a static nested pair of a code id and its name, held in answerReportCodeList.
     */
    public static class AnswerReportCode{

        /**
         * Both fields are Strings with no validation, so an entry with a null codeNm is stored as
         * it is.
         */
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
