/*
 * Holds a family list response made of a list count, a request count and the list of Family rows,
 * and defines the nested Family bean for one row. The two counts are stored apart from listData,
 * so nothing keeps listCount equal to listData.size(). Each Family holds its relation numbers,
 * relation name, name, nickname, image URL, request type and a new-entry count as plain
 * properties.
 */
package com.belrelor.mls.api.model;

import java.util.List;

/**
    [조회]
    목록개수
    출력명[전문필드명] - listCount[listCount]

    가족 요청수
    출력명[전문필드명] - reqCount[reqCount]

    가족요청리스트
    출력명[전문필드명] - listData[listData]
 */
public class FamilyList {
    private int listCount;
    private int reqCount;
    /**
     * listData stays null until setListData runs, and the setter keeps the same list object it is
     * given, so callers must check for null before iterating and will see later changes made to
     * that list.
     */
    private List<Family> listData;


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

    public List<Family> getListData() {
        return listData;
    }

    public void setListData(List<Family> listData) {
        this.listData = listData;
    }

    /**
     * Being static, a Family can be created without any FamilyList instance, which lets a mapper
     * build rows on their own before they are put into listData.
     */
    public static class Family {
        private int familyNo;
        private String familyCdNm;
        private int familyAgrMemNo;
        private String name        ;
        /**
         * requstTp and relateRequstNo are ints, so a value that was never set reads as 0, the same
         * as an explicit 0.
         */
        private int requstTp     ;
        private int relateRequstNo     ;

        private String nickName    ;
        private String imgUrl     ;
        private int newSntnc     ;


        public String getFamilyCdNm() {
            return familyCdNm;
        }

        public void setFamilyCdNm(String familyCdNm) {
            this.familyCdNm = familyCdNm;
        }


        public int getFamilyNo() {
            return familyNo;
        }

        public void setFamilyNo(int familyNo) {
            this.familyNo = familyNo;
        }

        public int getFamilyAgrMemNo() {
            return familyAgrMemNo;
        }

        public void setFamilyAgrMemNo(int familyAgrMemNo) {
            this.familyAgrMemNo = familyAgrMemNo;
        }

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
