/*
 * Holds a bucket name and a file name for a stored object, and optionally a local file path; every
 * field can be changed later through its setter. The two-argument constructor leaves the local
 * path null, and isValidAmazonS3Path checks only the bucket and file names, so an object with no
 * local path can still count as valid.
 */
package com.belrelor.mls.domain.entity;

import android.text.TextUtils;

public class AmazonS3File {

    private String awsBucketName;

    private String awsFileName;

    private String localFilePath;

    public AmazonS3File(String awsBucketName, String awsFileName) {
        this.awsBucketName = awsBucketName;
        this.awsFileName = awsFileName;
    }

    public AmazonS3File(String awsBucketName, String awsFileName,
            String localFilePath) {
        this.awsBucketName = awsBucketName;
        this.awsFileName = awsFileName;
        this.localFilePath = localFilePath;
    }

    public String getAwsBucketName() {
        return awsBucketName;
    }

    public void setAwsBucketName(String awsBucketName) {
        this.awsBucketName = awsBucketName;
    }

    public String getAwsFileName() {
        return awsFileName;
    }

    public void setAwsFileName(String awsFileName) {
        this.awsFileName = awsFileName;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    /**
     * Returns false when either the bucket name or the file name is null or zero-length, as
     * TextUtils.isEmpty reports; the local path is not looked at.
     */
    public boolean isValidAmazonS3Path() {
        return (!TextUtils.isEmpty(awsBucketName) && !TextUtils.isEmpty(awsFileName));
    }
}
