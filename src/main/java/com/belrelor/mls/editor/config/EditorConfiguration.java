/*
 * Editor settings object that offers only getters and can be created only through the nested
 * Builder. The Builder rejects a null or empty baseUrl at build time. apiToken, memNo and the
 * thumbnail base address are optional: memNo stays 0 when unset, and a null thumbnail base is
 * replaced on read by a fixed development address.
 */
package com.belrelor.mls.editor.config;

import java.io.Serializable;

public class EditorConfiguration implements Serializable {

    private String baseUrl;
    private String apiToken;
    private int memNo;
    private String thumbnailApiBaseUrl;

    /**
     * Copies the builder's values, so setters called on the builder afterwards do not change this
     * instance.
     */
    private EditorConfiguration(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.apiToken = builder.apiToken;
        this.memNo = builder.memNo;

        this.thumbnailApiBaseUrl = builder.thumbnailApiBaseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiToken() {
    	return apiToken;
    }

    public int getMemNo() {
        return memNo;
    }

    public String getThumbnailApiBaseUrl() {
        // Only null triggers the fallback; an empty string set through the builder is returned
        // unchanged.
        if (null == thumbnailApiBaseUrl) {
            // dev
            return "https://thumbnail-api.example/img_resize_dev";
        } else {
            return thumbnailApiBaseUrl;
        }
    }

    public static class Builder {
    	private String baseUrl;
        private String apiToken;
        private String thumbnailApiBaseUrl;
        private int memNo;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

    	public Builder setApiToken(String apiToken) {
    		this.apiToken = apiToken;
    		return this;
    	}

        public Builder setMemNo(int memNo) {
            this.memNo = memNo;
            return this;
        }

        public Builder setThumbnailAPIBaseUrl(String thumbnailAPIBaseUrl) {
            this.thumbnailApiBaseUrl = thumbnailAPIBaseUrl;
            return this;
        }

        public EditorConfiguration build() {
            checkEmptyFields();
            return new EditorConfiguration(this);
        }

        /**
         * baseUrl is the only field checked; for example, a builder given a token but no baseUrl
         * throws IllegalArgumentException from build().
         */
        private void checkEmptyFields() {
            if (baseUrl == null || baseUrl.isEmpty()) {
                throw new IllegalArgumentException(String.format("Wrong arguments were passed to Configuration:Check %1$s field","[baseUrl]"));
            }
        }
    }
}
