package com.belrelor.mls.util.aws;

import com.belrelor.mls.domain.constant.URLConstant;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Amazon S3관련 유틸
 */
public class AmazonS3Util {

    private String bucketUrl;

    /**
     * The instance is created on the first getInstance call, and class initialization makes this
     * thread-safe.
     */
    private static class LazyHolder {
        private static final AmazonS3Util INSTANCE = new AmazonS3Util();
    }

    private AmazonS3Util() {
    }

    public static AmazonS3Util getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * AWS Bucket 이름 가져오기 처리
     *
     * @param affCode  제휴사 구분자
     * @return        AWS Bucket 이름
     */
    public static String getBucketName(String affCode) {
        // For example, a null affCode gives the constant followed by "null".
        return String.format("%s%s", URLConstant.AWS_BUCKET_NAME, affCode);
    }

    /**
     * bucketUrl을 설정한다
     * @param bucketUrl 버킷주소
     */
    public void setBucketUrl(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    /**
     * bucketUrl을 포함하는 AWS S3.Bucket endpoint를 이미지 크기가 포함된 S3 웹사이트 endpoint로 변환한다.
     *
     * 변환된 endpoint는 (http://{경로}.s3-website.ap-northeast-2.amazonaws.com/{width}x{height}{bucketUrl 이후 경로}) 형태다.
     *
     * @param endpoint AWS S3.Bucket endpoint
     * @param width 출력될 이미지 너비
     * @param height 출력될 이미지 높이
     * @return 변환된 endpoint, URL이 잘못된 경우 null
     */
    public String correctEndpoint(String endpoint, int width, int height) {
        if (endpoint == null) {
            return null;
        }
        // bucketUrl must be set first, or contains throws a NullPointerException. Endpoints
        // without it are returned unchanged.
        if (endpoint.contains(bucketUrl)) {
            URL uendpoint = null;
            try {
                uendpoint = new URL(endpoint);
                String path = uendpoint.getPath();
                // substring(1) drops the leading slash, e.g. path "/abc" gives "abc"; an empty
                // path is used as is.
                String bucketName = "http://" + (path.contains("/") ? path.substring(1) : path) + ".s3-website.ap-northeast-2.amazonaws.com";
                // This assumes endpoint starts with bucketUrl, since contains does not check the
                // position.
                endpoint = bucketName + "/" + width + "x" + height + endpoint.substring(bucketUrl.length());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
        }
        return endpoint;
    }
}
