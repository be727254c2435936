package com.belrelor.mls.domain.entity.response;

import java.util.List;

/**
 * The member's SNS accounts: for each socialType ("K", "N", "F", "S") whether it is linked.
 */
public class SocialListResponse extends ApiResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String socialType;
        private String socialYn;

        public String getSocialType() {
            return socialType;
        }

        public String getSocialYn() {
            return socialYn;
        }
    }
}
