/*
 * Holds one page of the open board's article list and the total the server reports for all pages.
 * The nested item is Serializable so a single article can be handed to another screen. Every field
 * it holds is a String or an int, so it serializes with no extra work. Only articleNo, likeCo and
 * likeYn can be changed after parsing.
 */
package com.belrelor.mls.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * 열린 게시판 글 목록 조회 결과: listCount is the server's total, listData one page of articles.
 */
public class GetOpenboardListResult {
    private int listCount;
    /**
     * One page only; listCount can be larger than this list's size.
     */
    private List<GetOpenboardListItem> listData;

    public int getListCount() {
        return listCount;
    }

    public List<GetOpenboardListItem> getListData() {
        return listData;
    }

    /**
     * One article of the list. It travels between screens as the Serializable extra "ITEM"; the
     * counts arrive as text and are shown as they are.
     */
    public static class GetOpenboardListItem implements Serializable {
        private String boardId;
        private int articleNo;
        private int memNo;
        private String nickname;
        private String imgUrl;
        private String subject;
        private String contents;
        private String contentsText;
        private String fileUrl;
        private String reprsntImgYn;
        private String cretDt;
        /**
         * The counts are text, so a local like toggle must parse likeCo, change it and write it
         * back as text through setLikeCo. An item changed this way and then passed on as an extra
         * carries the changed values.
         */
        private String likeCo;
        private String answerCo;
        private String inqireCo;
        /**
         * likeYn goes with likeCo; when either one is set, keep both in step.
         */
        private String likeYn;

        public String getBoardId() {
            return boardId;
        }

        public int getArticleNo() {
            return articleNo;
        }

        public void setArticleNo(int articleNo) {
            this.articleNo = articleNo;
        }

        public int getMemNo() {
            return memNo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSubject() {
            return subject;
        }

        public String getContents() {
            return contents;
        }

        public String getContentsText() {
            return contentsText;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getReprsntImgYn() {
            return reprsntImgYn;
        }

        public String getCretDt() {
            return cretDt;
        }

        public String getLikeCo() {
            return likeCo;
        }

        public void setLikeCo(String likeCo) {
            this.likeCo = likeCo;
        }

        public String getAnswerCo() {
            return answerCo;
        }

        public String getInqireCo() {
            return inqireCo;
        }

        public String getLikeYn() {
            return likeYn;
        }

        public void setLikeYn(String likeYn) {
            this.likeYn = likeYn;
        }
    }
}
