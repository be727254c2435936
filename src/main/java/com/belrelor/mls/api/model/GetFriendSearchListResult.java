/*
 * Read-only holder for a member search answer: the outer object pairs the server's total with one
 * page, and each nested GetFriendSearch is one found member. No setter or constructor assigns any
 * field, so all values come from parsing the answer.
 */
package com.belrelor.mls.api.model;

import java.util.ArrayList;

/**
 * 친구 검색 결과: listCount is the server's total, listData one page of members.
 */
public class GetFriendSearchListResult {
    private int listCount;
    /**
     * Holds one page only, so its size can be smaller than listCount.
     */
    private ArrayList<GetFriendSearch> listData;

    public int getListCount() {
        return listCount;
    }

    public ArrayList<GetFriendSearch> getListData() {
        return listData;
    }

    public static class GetFriendSearch {
        private int memNo;
        private int requstTp;
        private String nickName;
        private String imgUrl;
        private String name;
        private String schulNm;

        public int getMemNo() {
            return memNo;
        }

        public int getRequstTp() {
            return requstTp;
        }

        public String getNickName() {
            return nickName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getSchulNm() {
            return schulNm;
        }
    }
}
