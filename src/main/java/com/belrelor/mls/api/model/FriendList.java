/*
 * Holds a friend list response made of a list count, a pending request count and the Friend rows,
 * and defines the nested Friend bean for one row. listCount and reqCount are set separately from
 * listData, so they need not match its size. Each Friend holds its numbers, name, nickname, image
 * URL, request type and a new-entry count.
 */
package com.belrelor.mls.api.model;

import java.util.List;

/**
 * Get(조회) 친구목록
 * listCount // 목록개수
 * reqCount // 친구요청수
 * listData // 친구목록
 */


public class FriendList {

    private int listCount;
    private int reqCount;
    /**
     * listData is null until setListData runs and is returned as the same list object that was
     * passed in, so changes a caller makes to that list show up here too.
     */
    private List<Friend> listData;


    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public int getReqCount() {
        return reqCount;
    }

    public void setReqCount(int reqCount) {
        this.reqCount = reqCount;
    }

    public List<Friend> getListData() {
        return listData;
    }

    public void setListData(List<Friend> listData) {
        this.listData = listData;
    }

    /**
     * Has the same fields as FamilyList.Family except that there is no relation-name field and the
     * two numbers are named fredNo and fredAgrMemNo. Its int fields start at 0 when never set.
     */
    public static class Friend {
        private int fredNo;
        private int fredAgrMemNo;
        private String name        ;
        private int requstTp     ;
        private int relateRequstNo     ;

        private String nickName    ;
        private String imgUrl     ;
        private int newSntnc     ;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRequstTp() {
            return requstTp;
        }

        public void setRequstTp(int requstTp) {
            this.requstTp = requstTp;
        }


        public int getFredNo() {
            return fredNo;
        }

        public void setFredNo(int fredNo) {
            this.fredNo = fredNo;
        }

        public int getFredAgrMemNo() {
            return fredAgrMemNo;
        }

        public void setFredAgrMemNo(int fredAgrMemNo) {
            this.fredAgrMemNo = fredAgrMemNo;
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

        public int getNewSntnc() {
            return newSntnc;
        }

        public void setNewSntnc(int newSntnc) {
            this.newSntnc = newSntnc;
        }

        public int getRelateRequstNo() {
            return relateRequstNo;
        }

        public void setRelateRequstNo(int relateRequstNo) {
            this.relateRequstNo = relateRequstNo;
        }
    }
}
