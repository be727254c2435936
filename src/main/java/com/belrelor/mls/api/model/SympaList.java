/*
 * Groups two lists that travel together: channel entries and open-board entries, each built from
 * its own static nested type. The outer class only holds the two list references. Its getters
 * return the same list objects the setters received, so a change made through one reference is
 * seen through the other. Both lists are null until set, so code that iterates them must check for
 * null first.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class SympaList {

    private List<SympaChanl> sympaChanlList;
    private List<OpenBoard> openBoardList;

    public List<SympaChanl> getSympaChanlList() { return sympaChanlList; }

    public void setSympaChanlList(List<SympaChanl> sympaChanlList) { this.sympaChanlList = sympaChanlList; }

    public List<OpenBoard> getOpenBoardList() {
        return openBoardList;
    }

    public void setOpenBoardList(List<OpenBoard> openBoardList) {
        this.openBoardList = openBoardList;
    }

    /**
     * This is a static nested type, so it can be created without a SympaList instance; it holds
     * only Strings and has no logic.
     */
    public static class OpenBoard{

        private String boardId;
        private String boardDesc;
        private String printDesc;
        private String newYn;

        public String getBoardId() {
            return boardId;
        }

        public void setBoardId(String boardId) {
            this.boardId = boardId;
        }

        public String getBoardDesc() {
            return boardDesc;
        }

        public void setBoardDesc(String boardDesc) {
            this.boardDesc = boardDesc;
        }

        public String getPrintDesc() {
            return printDesc;
        }

        public void setPrintDesc(String printDesc) {
            this.printDesc = printDesc;
        }

        public String getNewYn() {
            return newYn;
        }

        public void setNewYn(String newYn) {
            this.newYn = newYn;
        }
    }

    /**
     * It is static nested like OpenBoard, so a channel entry can be built on its own and then
     * placed in sympaChanlList.
     */
    public static class SympaChanl {

        private String codeId;
        private String channelNm;
        private String channelImgUrl;
        private String codeDesc;
        /**
         * The counts are kept as Strings in this type, whereas SympaQeustnSntncList keeps
         * sntncCount as an int. Any arithmetic on them needs parsing first, for example
         * Integer.parseInt("5") gives 5.
         */
        private String qestnCount;
        private String sntncCount;

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getChannelNm() {
            return channelNm;
        }

        public void setChannelNm(String channelNm) {
            this.channelNm = channelNm;
        }

        public String getChannelImgUrl() {
            return channelImgUrl;
        }

        public void setGchannelImgUrl(String channelImgUrl) {
            this.channelImgUrl = channelImgUrl;
        }

        public String getCodeDesc() {
            return codeDesc;
        }

        public void setCodeDesc(String codeDesc) {
            this.codeDesc = codeDesc;
        }

        public String getQestnCount() {
            return qestnCount;
        }

        public void setQestnCount(String qestnCount) {
            this.qestnCount = qestnCount;
        }

        public String getSntncCount() {
            return sntncCount;
        }

        public void setSntncCount(String sntncCount) {
            this.sntncCount = sntncCount;
        }
    }
}
