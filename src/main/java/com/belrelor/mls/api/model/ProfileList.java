/*
 * Holds one member's profile: memNo, nickname, brthdy, job, and two lists of ProfileAcdmc and
 * ProfileHobby entries. A third nested type, ProfileWnpz, has the same number, memNo and name
 * shape. All values move through plain getters and setters, and nothing checks or derives them.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class ProfileList {
    private int memNo;      //멤버 번호
    private String nickname;
    /**
     * brthdy is a plain int. Nothing here splits or validates it, and an unset value reads as 0.
     */
    private int brthdy;
    private String job;
    /**
     * Both list setters keep the caller's list object, so changes made through either reference
     * show up in the other. A list that was never set returns null.
     */
    private List<ProfileAcdmc> profileAcdmcList;
    private List<ProfileHobby> profileHobbyList;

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

    public List<ProfileAcdmc> getProfileAcdmcList() {
        return profileAcdmcList;
    }

    public void setProfileAcdmcList(List<ProfileAcdmc> profileAcdmcList) {
        this.profileAcdmcList = profileAcdmcList;
    }

    public List<ProfileHobby> getProfileHobbyList() {
        return profileHobbyList;
    }

    public void setProfileHobbyList(List<ProfileHobby> profileHobbyList) {
        this.profileHobbyList = profileHobbyList;
    }

    /**
     * Each nested entry carries its own memNo, and nothing ties it to the outer memNo. Copying
     * entries between profiles keeps their old number unless it is reset.
     */
    public static class ProfileWnpz {
        private int wnpzNo;
        private int memNo;
        private String wnpzNm;

        public int getWnpzNo() {
            return wnpzNo;
        }

        public void setWnpzNo(int wnpzNo) {
            this.wnpzNo = wnpzNo;
        }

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

    // 프로필 취미정보
    public static class ProfileHobby {
        private int hobbyNo;
        private int memNo;
        private String hobbyNm;     //취미명

        public int getHobbyNo() {
            return hobbyNo;
        }

        public void setHobbyNo(int hobbyNo) {
            this.hobbyNo = hobbyNo;
        }

        public String getHobbyNm() {
            return hobbyNm;
        }

        public void setHobbyNm(String hobbyNm) {
            this.hobbyNm = hobbyNm;
        }

        public int getMemNo() {
            return memNo;
        }

        public void setMemNo(int memNo) {
            this.memNo = memNo;
        }
    }

    // 프로필 학력 정보
    public static class ProfileAcdmc {
        /**
         * schulNo and schulNm are independent fields, so setting the number does not look up or
         * change the name.
         */
        private int schulNo;
        private int memNo;
        private String acdmcrType; //학교 유형

        private String schulNm;

        public String getAcdmcrType() {
            return acdmcrType;
        }

        public void setAcdmcrType(String acdmcrType) {
            this.acdmcrType = acdmcrType;
        }

        public int getSchulNo() {
            return schulNo;
        }

        public void setSchulNo(int schulNo) {
            this.schulNo = schulNo;
        }

        public String getSchulNm() {
            return schulNm;
        }

        public void setSchulNm(String schulNm) {
            this.schulNm = schulNm;
        }

        public int getMemNo() {
            return memNo;
        }

        public void setMemNo(int memNo) {
            this.memNo = memNo;
        }
    }
}
