package com.belrelor.mls.domain.entity.response;

/**
 * Answer of the certification number check: the person's CI.
 */
public class CertNumberResponse extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String ci;

        public String getCi() {
            return ci;
        }
    }
}
