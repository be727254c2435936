package com.belrelor.mls.domain.entity.response;

/**
 * Answer of the home popup check: isExist "Y" when there is a popup to show.
 */
public class PopupInfoResponse extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String isExist;

        public String getIsExist() {
            return isExist;
        }
    }
}
