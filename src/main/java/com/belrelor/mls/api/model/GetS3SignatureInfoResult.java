/*
 * Holds S3 signature info as three Strings (a secret key, an access key and a bucket name), stored
 * and returned unchanged.
 */
package com.belrelor.mls.api.model;

/**
 * @brief S3 서명정보 조회결과
 */

public class GetS3SignatureInfoResult {
    /**
     * The field names start with capitals, and the accessors keep that spelling, including
     * getAccesskey with a lowercase k.
     */
    private String SecretKey;
    private String Accesskey;
    private String BucketName;

    public String getSecretKey() {
        return SecretKey;
    }
    public void setSecretKey(String SecretKey) {
        this.SecretKey = SecretKey;
    }


    public String getAccesskey() {
        return Accesskey;
    }

    public void setAccesskey(String Accesskey) {
        this.Accesskey = Accesskey;
    }

    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String BucketName) {
        this.BucketName = BucketName;
    }


}
