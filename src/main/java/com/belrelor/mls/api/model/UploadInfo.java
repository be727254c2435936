package com.belrelor.mls.api.model;

/**
 * Answer of /cloud/get-s3-presigned-upload-url: for the original image and for its thumbnail, a
 * presigned URL to PUT the file to and the public URL it is then read from.
 */
public class UploadInfo {

    private PhoAmznRgPhNm phoAmznRgPhNm;

    public PhoAmznRgPhNm getPhoAmznRgPhNm() {
        return phoAmznRgPhNm;
    }

    public static class PhoAmznRgPhNm {
        private AmznUrl apnOcyImgUrl;   // 원본 이미지
        private AmznUrl apnThmnlUrl;    // 썸네일

        public AmznUrl getApnOcyImgUrl() {
            return apnOcyImgUrl;
        }

        public AmznUrl getApnThmnlUrl() {
            return apnThmnlUrl;
        }
    }

    public static class AmznUrl {
        private String phoAmznRgPrrSignPhNm;    // presigned URL to PUT to
        private String phoAmzFilePublickUrl;    // public URL of the uploaded file

        public String getPhoAmznRgPrrSignPhNm() {
            return phoAmznRgPrrSignPhNm;
        }

        public String getPhoAmzFilePublickUrl() {
            return phoAmzFilePublickUrl;
        }
    }
}
