/*
 * Shared constants for the app: preference keys, intent extra keys, an HTTP header pair, path
 * prefixes, social login settings, and short codes for ordering, sharing, pet, social, file and
 * inquiry types. Nothing here computes anything. Interface fields are compile-time constants, so
 * they are inlined wherever they are used, and changing one means recompiling the classes that use
 * it.
 */
package com.belrelor.mls.domain.constant;

public interface CommonConstant {
    // Preference
    String SP_KEY_LOGIN_TOKEN = "login_token";
    /**
     * These two keys name separate stored entries, so renaming either one leaves values saved
     * under the old key unreachable.
     */
    String SP_KEY_USER_INFO = "user_info";

    // Intent Extra
    String EXTRA_URL = "extra_url";
    String EXTRA_PARAM = "extra_param";
    String EXTRA_RESULT = "extra_result";
    String EXTRA_ID = "extra_id";
    String EXTRA_REMOVE = "extra_remove";
    /**
     * Unlike the keys above, these last three have no extra_ prefix.
     */
    String EXTRA_USER_AGENT = "user_agent";
    String EXTRA_JAVASCRIPT_INTERFACE_NAME = "javascript_interface_name";
    String EXTRA_JAVASCRIPT_INTERFACE_OBJECT = "javascript_interface_object";

    /**
     * From here on the modifiers change nothing, since interface fields are already public static
     * final.
     */
    public static final String DEFAULT_TAG = "MYLIFESTORY";

    // HTTP
    public static final String HEADER_KEY = "Content-type";
    /**
     * This is the value for the HEADER_KEY header name: a JSON body encoded as UTF-8.
     */
    public static final String HEADER_VALUE = "application/json;charset=utf-8";

    public static final String AWS_PERFIX_BUCKET_PATH = "/bucket/join";
    public static final String AWS_PERFIX_QNA_PATH = "/vet/counsel";
    /**
     * Each prefix starts with a slash and has no trailing slash.
     */
    public static final String AWS_PREFIX_PET_MANAGE_PATH = "/pet";


    // Social login
    public static final String SAMSUNG_CLIENT_ID = "YOUR_SAMSUNG_CLIENT_ID";
    public static final String SAMSUNG_CLIENT_SECRET = "YOUR_SAMSUNG_CLIENT_SECRET";
    public static final String SAMSUNG_REDIRECTURL = "http://localhost:8080/test";
    public static final String SAMSUNG_DEVICEINFO = "qwerasdf1234";
    public static final String NAVER_CLIENT_NAME = "네이버 아이디로 로그인";

    public static final int FACEBOOK = 13;
    public static final int KAKAO = 11;
    public static final int NAVER = 12;
    public static final int BELRELOR = 14;

    public static final int TOTAL_STAMP_COUNT = 7;

    /**
     * Order codes are single letters, and ORDER_TYPE_NEWEST holds the same "N" as N and
     * SOCIAL_TYPE_NAVER, so a bare string comparison cannot tell these groups apart.
     */
    public static final String ORDER_TYPE_NEWEST = "N";
    public static final String ORDER_TYPE_LIKE = "L";
    public static final String ORDER_TYPE_PARTICIPATION = "J";
    public static final String ORDER_TYPE_HOTEST = "P";
    public static final String ORDER_TYPE_CLOSE = "C";
    /**
     * This is Korean display text, not a one-letter code like the order types above it.
     */
    public static final String EVENT_STATUS_CLOSE = "종료";

    public static final String Y = "Y";
    public static final String N = "N";

    public static final String SHARE_MYSTORY = "myStory";
    public static final String SHARE_SYMPA = "sympa";
    public static final String SHARE_OPEN = "open";
    public static final String SHARE_MOBILE_WEB_URL = "https://share.example/app/share/sharePage";

    public static final String SHARE_FAMILY_STORY = "family";
    public static final String SHARE_TODAY_STORY = "toDayStory";

    public static final int DEFAULT_ROW = 20;
    public static final String DOG_TYPE = "D";
    public static final String CAT_TYPE = "C";
    public static final String SHARE_NUM = "shareNum";
    public static final String SHARE_CATE_TYPE = "shareCateType";

    public static final String THUM_SIZE = "800x9999";
    public static final String API_TOKEN = "apiToken";
    public static final String ANDROID = "A";

    public static final String SOCIAL_TYPE_NAVER = "N";
    public static final String SOCIAL_TYPE_KAKAO = "K";
    public static final String SOCIAL_TYPE_FACEBOOK = "F";
    /**
     * SOCIAL_TYPE_SAMSUNG_APPCARD has the same "A" as ANDROID, so each code is only unambiguous
     * within its own group.
     */
    public static final String SOCIAL_TYPE_SAMSUNG = "S";
    public static final String SOCIAL_TYPE_SAMSUNG_APPCARD = "A";

    public static final String FILE_TYPE_IMAGE = "I";
    public static final String FILE_TYPE_VIDEO = "M";
    public static final String FILE_TYPE_EVENT_IMAGE = "T";


    /**
     * The six inquiry codes share a prefix and differ only in their last three digits, 001 through
     * 006.
     */
    public static final String QNA_TYPE_1 = "CUS001";
    public static final String QNA_TYPE_2 = "CUS002";
    public static final String QNA_TYPE_3 = "CUS003";
    public static final String QNA_TYPE_4 = "CUS004";
    public static final String QNA_TYPE_5 = "CUS005";
    public static final String QNA_TYPE_6 = "CUS006";

}
