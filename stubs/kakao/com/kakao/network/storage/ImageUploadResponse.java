// Stand-in for the Kakao SDK's image upload answer: where the uploaded original can be found.
package com.kakao.network.storage;

public class ImageUploadResponse {

    private final ImageInfo original;

    public ImageUploadResponse(String originalUrl) {
        this.original = new ImageInfo(originalUrl);
    }

    public ImageInfo getOriginal() {
        return original;
    }

    public static class ImageInfo {

        private final String url;

        ImageInfo(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
