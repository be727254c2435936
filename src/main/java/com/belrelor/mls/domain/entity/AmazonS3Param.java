/*
 * Groups two immutable parameter holders for storage calls: Upload carries a bucket name, a local
 * cache path, a local file path and a file type, and Delete carries a bucket name and a file name.
 * Each is set once through its constructor and offers only getters, so changing any value means
 * building a new instance.
 */
package com.belrelor.mls.domain.entity;

public class AmazonS3Param {

    public static class Upload {

        /**
         * Arguments are stored as given, with no null or empty checks.
         */
        public Upload(String awsBucketName, String localCachePath, String localFilePath, String fileType) {

            this.awsBucketName = awsBucketName;
            this.localCachePath = localCachePath;
            this.localFilePath = localFilePath;
            this.fileType = fileType;
        }

        private final String awsBucketName;
        private final String localCachePath;
        private final String localFilePath;
        private final String fileType;

        public String getAwsBucketName() {
            return awsBucketName;
        }

        public String getLocalCachePath() {
            return localCachePath;
        }

        public String getLocalFilePath() {
            return localFilePath;
        }

        public String getFileType() {
            return fileType;
        }
    }

    public static class Delete {

        public Delete(String awsBucketName, String awsFileName) {

            this.awsBucketName = awsBucketName;
            this.awsFileName = awsFileName;
        }

        private final String awsBucketName;
        private final String awsFileName;

        public String getAwsBucketName() {
            return awsBucketName;
        }

        public String getAwsFileName() {
            return awsFileName;
        }
    }
}
