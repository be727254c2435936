/*
 * Gathers a member number, an int brthdy, a job string and three lists of small entry types into
 * one mutable request object. Each entry type pairs its own memNo with one string value. Nothing
 * keeps those numbers in step with the outer memNo, and no validation happens here. Callers fill
 * the object through the setters or by adding to the lists the getters return.
 */
package com.belrelor.mls.api.model;

import java.util.ArrayList;
import java.util.List;

public class ModProflInfoRequest {
    private int                     memNo  ;
    private int                     brthdy     ;
    private String                  job    ;
    /**
     * The three lists start empty rather than null, so the getters return usable lists until a
     * setter stores null.
     */
    private List<WnpzNm> wnpzNmList  = new ArrayList<>();
    private List<HobbyNo> hobbyNoList   = new ArrayList<>();
    private List<AcdmcrType> acdmcrTypeList   = new ArrayList<>();

    public int getMemNo() {
        return memNo;
    }

    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }

    public int getBrthdy() {
        return brthdy;
    }

    public void setBrthdy(int brthdy) {
        this.brthdy = brthdy;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Returns the stored list itself; adding entries to it changes this request directly.
     */
    public List<WnpzNm> getWnpzNmList() {
        return wnpzNmList;
    }

    public void setWnpzNmList(List<WnpzNm> wnpzNmList) {
        this.wnpzNmList = wnpzNmList;
    }

    public List<HobbyNo> getHobbyNoList() {
        return hobbyNoList;
    }

    public void setHobbyNoList(List<HobbyNo> hobbyNoList) {
        this.hobbyNoList = hobbyNoList;
    }

    public List<AcdmcrType> getAcdmcrTypeList() {
        return acdmcrTypeList;
    }

    public void setAcdmcrTypeList(List<AcdmcrType> acdmcrTypeList) {
        this.acdmcrTypeList = acdmcrTypeList;
    }

    /**
     * Pairs a member number with a wnpzNm string; the caller must set memNo on each entry
     * separately.
     */
    public static class WnpzNm {
        private int memNo ;
        private String wnpzNm ;

        public int getMemNo() {
            return memNo;
        }

        public void setMemNo(int memNo) {
            this.memNo = memNo;
        }

        public String getWnpzNm() {
            return wnpzNm;
        }

        public void setWnpzNm(String wnpzNm) {
            this.wnpzNm = wnpzNm;
        }

    }

    public static class HobbyNo {
        private int memNo ;
        private String hobbyNo ;

        public int getMemNo() {
            return memNo;
        }

        public void setMemNo(int memNo) {
            this.memNo = memNo;
        }

        public String getHobbyNo() {
            return hobbyNo;
        }

        public void setHobbyNo(String hobbyNo) {
            this.hobbyNo = hobbyNo;
        }

    }

    /**
     * Same shape as the other entry types, with schulNo as the string value.
     */
    public static class AcdmcrType {
        private int memNo ;
        private String schulNo ;

        public int getMemNo() {
            return memNo;
        }

        public void setMemNo(int memNo) {
            this.memNo = memNo;
        }

        public String getSchulNo() {
            return schulNo;
        }

        public void setSchulNo(String schulNo) {
            this.schulNo = schulNo;
        }
    }

}
