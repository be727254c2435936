package com.belrelor.mls.api.model;

/**
 * CI정보 조회 결과 (get-ci-info): the CI number for an auth code, or the card server's error.
 */
public class GetCiInfoResult {
    private GetCiInfoData data;

    public GetCiInfoData getData() {
        return data;
    }

    public static class GetCiInfoData {
        private String ciNumber;
        private String errorCode;
        private String error;

        public String getCiNumber() {
            return ciNumber;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getError() {
            return error;
        }
    }
}
