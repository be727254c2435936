package com.belrelor.mls.domain.entity.response;

/**
 * Answer of the SMS certification request: the person as the carrier knows them and the code
 * (ctfNatvC) to send back with the received number.
 */
public class CertSmsResponse extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String ctfNatvC;
        private String name;
        private String brthdy;
        private String hp;

        public String getCtfNatvC() {
            return ctfNatvC;
        }

        public String getName() {
            return name;
        }

        public String getBrthdy() {
            return brthdy;
        }

        public String getHp() {
            return hp;
        }
    }
}
