/*
 * Describes one board entry with its id, description, printed description and image URL, each a
 * String field behind a plain getter and setter.
 */
package com.belrelor.mls.api.model;

public class CateCode2 {
    private String boardId; //카테코리

    private String boardDesc; //카테코리 명

    private String printDesc;  //주제

    /**
     * imgUrl has no default, so a board whose image was never set returns null from getImgUrl.
     */
    private String imgUrl;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
