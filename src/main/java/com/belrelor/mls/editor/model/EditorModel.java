/*
 * Carries the editor's launch settings as plain Serializable fields with getters and setters, with
 * no checks between them. EditorActivity reads them in onCreate to set up the screen, and again
 * when it builds the load and publish bodies. Codes such as sympaTp, sntncKnd and sntncCateCd are
 * passed through to the server unchanged.
 */
package com.belrelor.mls.editor.model;

import java.io.Serializable;

/**
 * What the editor screen is opened for, handed to it as the Serializable extra "model": the kind
 * of writing (sympaTp; "B" is a board article with boardId, the others a sentence), the content
 * being modified, and the editor options.
 */
public class EditorModel implements Serializable {

    /**
     * How writing starts, sent as the sentence's sntncWritngMth.
     */
    public enum START_INPUT_MODE {
        /**
         * EditorActivity.startInput compares these codes with sntncWritngMth. Only PHOTO, VIDEO
         * and SPEECH open an input there; TEXT and AUDIO start none.
         */
        TEXT("T"), PHOTO("P"), VIDEO("V"), AUDIO("A"), SPEECH("S");

        private final String code;

        START_INPUT_MODE(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Compared with EDIT_MODE.MODIFY's code; any other value opens a new text.
     */
    private String enterType;
    private String sympaTp;
    private String boardId;
    /**
     * Sent as articleNo when sympaTp is "B", otherwise as sntncNo, both for loading and for
     * modifying.
     */
    private Integer contentId;
    private String sntncKnd;
    private Integer qestnNo;
    /**
     * When this is null during a modification, the editor shows the stored question text as its
     * title.
     */
    private String titleText;
    private String sampleText;
    private String sntncCateCd;
    private String sntncWritngMth;
    /**
     * Sent unchanged as regQestnYn, for both new and modified texts.
     */
    private String regQestnYn;
    /**
     * draftOff makes the back dialog only confirm leaving; speechOff hides both speech buttons;
     * publishTypeAll offers the everyone choice and makes it a new text's default.
     */
    private boolean draftOff;
    private boolean speechOff;
    private boolean publishTypeAll;

    public String getEnterType() {
        return enterType;
    }

    public void setEnterType(String enterType) {
        this.enterType = enterType;
    }

    public String getSympaTp() {
        return sympaTp;
    }

    public void setSympaTp(String sympaTp) {
        this.sympaTp = sympaTp;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getSntncKnd() {
        return sntncKnd;
    }

    public void setSntncKnd(String sntncKnd) {
        this.sntncKnd = sntncKnd;
    }

    public Integer getQestnNo() {
        return qestnNo;
    }

    public void setQestnNo(Integer qestnNo) {
        this.qestnNo = qestnNo;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getSampleText() {
        return sampleText;
    }

    public void setSampleText(String sampleText) {
        this.sampleText = sampleText;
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

    public String getRegQestnYn() {
        return regQestnYn;
    }

    public void setRegQestnYn(String regQestnYn) {
        this.regQestnYn = regQestnYn;
    }

    public boolean isDraftOff() {
        return draftOff;
    }

    public void setDraftOff(boolean draftOff) {
        this.draftOff = draftOff;
    }

    public boolean isSpeechOff() {
        return speechOff;
    }

    public void setSpeechOff(boolean speechOff) {
        this.speechOff = speechOff;
    }

    public boolean isPublishTypeAll() {
        return publishTypeAll;
    }

    public void setPublishTypeAll(boolean publishTypeAll) {
        this.publishTypeAll = publishTypeAll;
    }
}
