/*
 * Holds one story-question record: flag, theme, time-capsule, question, sentence, expected-answer
 * and status fields, each private with a public getter and setter that store and return the value
 * unchanged. Nothing validates or derives values, so an instance holds exactly what the last
 * setter calls put in. Unset String fields read as null and the int theme number reads as 0. No
 * constructor is declared, so an instance starts empty and is filled only through its setters.
 */
package com.belrelor.mls.api.model;

/**
 * 스토리 질문 데이터 모델
 */
public class StoryQuestnModel {

    private String lineType;            // 라인 유형
    /**
     * The Yn and Cd fields are plain Strings, not booleans or enums, so no range of values is
     * enforced here; any string, including null or empty, is stored as given.
     */
    private String hideYn;              // 숨김 여부
    private String regQestnYn;          // 질문 등록 여부
    /**
     * This is the one primitive field, so it can never be null, and an unset theme number reads as
     * 0, which cannot be told apart from a real 0.
     */
    private int themaNo;				//테마 번호
    private String timeCapsuleCd;       // 타임캡슐 코드
    private String timeCapsule;         // 타임캡슐
    private String thema;               // 테마
    private String qestn;               // 질문
    /**
     * sntncNo here and qestnNo below are Strings, while SympaChanlThema, SympaSntncDetail and
     * TodayMyStory keep qestnNo as an int. Moving values between them needs a conversion, such as
     * Integer.parseInt("12") giving 12, and parseInt throws NumberFormatException on null or empty
     * input.
     */
    private String sntncNo;             // 문장 번호
    private String sntncCnText;         // 문장 내용 텍스트
    private String expectAnswer;        // 기대 답변
    private String othbcEstbsCd;        // 공개 설정 코드
    private String writngSttusCode;     // 글 작성 상태 코드
    private String onlyFileYn;          // 파일만 있는지 여부
    private String qestnNo;             // 질문 번호

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getHideYn() {
        return hideYn;
    }

    public void setHideYn(String hideYn) {
        this.hideYn = hideYn;
    }

    public String getRegQestnYn() {
        return regQestnYn;
    }

    public void setRegQestnYn(String regQestnYn) {
        this.regQestnYn = regQestnYn;
    }

    public int getThemaNo() {
        return themaNo;
    }

    public void setThemaNo(int themaNo) {
        this.themaNo = themaNo;
    }

    public String getTimeCapsuleCd() {
        return timeCapsuleCd;
    }

    public void setTimeCapsuleCd(String timeCapsuleCd) {
        this.timeCapsuleCd = timeCapsuleCd;
    }

    public String getTimeCapsule() {
        return timeCapsule;
    }

    public void setTimeCapsule(String timeCapsule) {
        this.timeCapsule = timeCapsule;
    }

    public String getThema() {
        return thema;
    }

    public void setThema(String thema) {
        this.thema = thema;
    }

    public String getQestn() {
        return qestn;
    }

    public void setQestn(String qestn) {
        this.qestn = qestn;
    }

    public String getSntncNo() {
        return sntncNo;
    }

    public void setSntncNo(String sntncNo) {
        this.sntncNo = sntncNo;
    }

    public String getSntncCnText() {
        return sntncCnText;
    }

    public void setSntncCnText(String sntncCnText) {
        this.sntncCnText = sntncCnText;
    }

    public String getExpectAnswer() {
        return expectAnswer;
    }

    public void setExpectAnswer(String expectAnswer) {
        this.expectAnswer = expectAnswer;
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

    public String getOnlyFileYn() {
        return onlyFileYn;
    }

    public void setOnlyFileYn(String onlyFileYn) {
        this.onlyFileYn = onlyFileYn;
    }

    public String getQestnNo() {
        return qestnNo;
    }

    public void setQestnNo(String qestnNo) {
        this.qestnNo = qestnNo;
    }
}
