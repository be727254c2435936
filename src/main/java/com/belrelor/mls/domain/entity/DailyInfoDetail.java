/*
 * Describes one mission together with its execution record and extends ApiResponse, so it can be
 * read as a server reply. Besides counters and a status, it holds three nested parts: a list of
 * ExecInfo entries, a list of FileInfo images and one DailyCertDetail. getMissionCount derives a
 * count from the ExecInfo list rather than from any stored counter field.
 */
package com.belrelor.mls.domain.entity;

import com.belrelor.mls.domain.entity.response.ApiResponse;

import java.util.List;

/**
 * 데일리 미션 수행 정보
 */
public class DailyInfoDetail extends ApiResponse {
    // 미션 번호
    private int missionNo;

    private String missionNm;

    private String missionExp;

    private String fileUrl;

    /**
     * completeCnt, joinCnt and myCompleteCnt are separate stored numbers; none is computed from
     * the lists, so they can differ from getMissionCount.
     */
    private int completeCnt;


    private int joinCnt;

    private int myCompleteCnt;

    /**
     * The status is a raw string, and this class does not interpret it.
     */
    private String missionStatus;

    // 좋아요 횟수
    private int likeCnt;

    // 좋아요 유무
    private String likeYn;

    // 댓글 횟수
    private int commentCnt;

    // 미션 수행 정보
    private List<ExecInfo> execInfo;

    // 미션 수행 데이터 (이미지 정보)
    private List<FileInfo> fileInfo;

    // 미션 인증 정보
    private DailyCertDetail certInfo;

    public int getMissionNo() {
        return missionNo;
    }

    public void setMissionNo(int missionNo) {
        this.missionNo = missionNo;
    }

    public String getMissionNm() {
        return missionNm;
    }

    public void setMissionNm(String missionNm) {
        this.missionNm = missionNm;
    }

    public String getMissionExp() {
        return missionExp;
    }

    public void setMissionExp(String missionExp) {
        this.missionExp = missionExp;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getCompleteCnt() {
        return completeCnt;
    }

    public void setCompleteCnt(int completeCnt) {
        this.completeCnt = completeCnt;
    }

    public int getJoinCnt() {
        return joinCnt;
    }

    public void setJoinCnt(int joinCnt) {
        this.joinCnt = joinCnt;
    }

    public int getMyCompleteCnt() {
        return myCompleteCnt;
    }

    public void setMyCompleteCnt(int myCompleteCnt) {
        this.myCompleteCnt = myCompleteCnt;
    }

    public String getMissionStatus() {
        return missionStatus;
    }

    public void setMissionStatus(String missionStatus) {
        this.missionStatus = missionStatus;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public String getLikeYn() {
        return likeYn;
    }

    public void setLikeYn(String likeYn) {
        this.likeYn = likeYn;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    /**
     * Returns the stored list itself, or null when the reply had none; getMissionCount relies on
     * this getter.
     */
    public List<ExecInfo> getExecInfo() {
        return execInfo;
    }

    public void setExecInfo(List<ExecInfo> execInfo) {
        this.execInfo = execInfo;
    }

    /**
     * fileInfo is a separate list from execInfo, and nothing here pairs an image with an execution
     * entry.
     */
    public List<FileInfo> getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(List<FileInfo> fileInfo) {
        this.fileInfo = fileInfo;
    }

    public DailyCertDetail getCertInfo() {
        return certInfo;
    }

    public void setCertInfo(DailyCertDetail certInfo) {
        this.certInfo = certInfo;
    }

    /**
     * Counts the ExecInfo entries and treats a null list as empty: null gives 0, and a list of
     * three entries gives 3.
     */
    public int getMissionCount() {
        return getExecInfo() == null ? 0 : getExecInfo().size();
    }

    /**
     * 미션 수행 정보
     */
    public class ExecInfo {

        /**
         * number is an int that reads 0 when unset. ExecInfo is an inner, non-static class, so
         * creating one needs an enclosing DailyInfoDetail instance.
         */
        private int number;

        // 미션 수행 일시
        private String executeDt;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getExecuteDt() {
            return executeDt;
        }

        public void setExecuteDt(String executeDt) {
            this.executeDt = executeDt;
        }

    }
}
