/*
 * Holds the addresses the app uses to reach its backend: two storage values, one private base
 * domain, and public fields for server actions and web pages, grouped by feature under the banner
 * comments. Most fields are built by joining API_DOMAIN to a relative path while the class is
 * being initialized, so they share one host and stay fixed strings after that. A few page fields
 * are full addresses that do not use API_DOMAIN. There are no methods, and callers read the static
 * fields directly.
 */
package com.belrelor.mls.domain.constant;

/**
 * Has only static fields and no methods. Every field is public except API_DOMAIN, so other classes
 * reach the base domain only through the composed fields.
 */
public class URLConstant {
    /**
     * The bucket name and the endpoint below are kept apart from API_DOMAIN. The endpoint is a
     * bare host name with no scheme, so code that needs a full URL has to add one itself.
     */
    public static String AWS_BUCKET_NAME = "pet-dev-contents-s3";
    public static String AWS_END_POINT = "s3.ap-northeast-2.amazonaws.com";
    /**
     * This field must stay above every field that uses it, because Java runs static initializers
     * in textual order and does not allow a simple-name forward reference inside an initializer.
     * The trailing slash is the only separator between host and path, since none of the relative
     * paths starts with a slash. For example, API_DOMAIN + "get-meta-info" gives the domain
     * followed directly by get-meta-info. Each composed value is fixed once at class
     * initialization, so a later change to this field would not reach them.
     */
    private static String API_DOMAIN = "https://mystory.card-app.example/";

    /********************************************************************
     * 메타관련
     ********************************************************************/
    public static String API_APP_META = API_DOMAIN + "get-meta-info";

    /********************************************************************
     * 회원관련
     ********************************************************************/
    public static String API_GET_MEMBER_JOIN = API_DOMAIN + "get-member-join";
    public static String API_GET_MEMBER_NICK = API_DOMAIN + "get-member-nick";
    public static String API_SET_MEMBER_JOIN = API_DOMAIN + "set-member-join";
    public static String API_MOD_MEMBER_JOIN = API_DOMAIN + "mod-member-join";
    /**
     * The request uses the path exactly as written here, including the capitals in
     * "get-Mem-Leave", unlike the lowercase paths around it.
     */
    public static String API_GET_MEM_LEAVE = API_DOMAIN + "get-Mem-Leave";
    public static String API_GET_MEMBER_LOGIN = API_DOMAIN + "get-member-login";
    public static String API_GET_MEMBER_LOGOUT = API_DOMAIN + "get-member-logout";
    public static String API_SET_PUSH_INFO = API_DOMAIN + "set-push-info";


    /********************************************************************
     * 홈관련 
     ********************************************************************/
    public static String API_GET_HOME_INFO = API_DOMAIN + "get-home-info";
    public static String API_GET_POPUP_INFO = API_DOMAIN + "get-popup-info";
    

    /********************************************************************
     * 버킷 관련 
     ********************************************************************/
    public static String API_GET_BUCKET_LIST = API_DOMAIN + "get-bucket-list";
    public static String API_GET_BUCKET_INFO = API_DOMAIN + "get-bucket-info";
    public static String API_SET_BUCKET_LIKE = API_DOMAIN + "set-bucket-like";

    /********************************************************************
     * 버킷 조인 관련 
     ********************************************************************/    
    public static String API_GET_BUCKET_JOIN_LIST = API_DOMAIN + "get-bucket-join-list";
    /**
     * Within a group, the verb at the start of the path (get-, set-, mod- or rmv-) tells what the
     * server is asked to do. The bucket-join entries use all four.
     */
    public static String API_SET_BUCKET_JOIN_INFO = API_DOMAIN + "set-bucket-join-info";
    public static String API_MOD_BUCKET_JOIN_INFO = API_DOMAIN + "mod-bucket-join-info";
    public static String API_RMV_BUCKET_JOIN_INFO = API_DOMAIN + "rmv-bucket-join-info";
    public static String API_GET_BUCKET_JOIN_INFO = API_DOMAIN + "get-bucket-join-info";
    public static String API_SET_BUCKET_JOIN_LIKE = API_DOMAIN + "set-bucket-join-like";
    public static String API_SET_BUCKET_JOIN_REPORT = API_DOMAIN + "set-bucket-join-report";

    public static String API_GET_BUCKET_JOIN_COMMENT = API_DOMAIN + "get-bucket-join-comment";
    public static String API_SET_BUCKET_JOIN_COMMENT = API_DOMAIN + "set-bucket-join-comment";
    public static String API_SET_BUCKET_JOIN_COMMENT_REPORT = API_DOMAIN + "set-bucket-join-comment-report";



    /********************************************************************
     * 상담 관련 
     ********************************************************************/
    public static String API_GET_COUNSEL_LIST = API_DOMAIN + "get-counsel-list";
    public static String API_GET_COUNSEL_INFO = API_DOMAIN + "get-counsel-info";

    public static String API_SET_COUNSEL_INFO = API_DOMAIN + "set-counsel-info";
    public static String API_MOD_COUNSEL_INFO = API_DOMAIN + "mod-counsel-info";
    public static String API_RMV_COUNSEL_INFO = API_DOMAIN + "rmv-counsel-info";

    public static String API_SET_COUNSEL_LIKE = API_DOMAIN + "set-counsel-like";
    public static String API_SET_COUNSEL_REPORT = API_DOMAIN + "set-counsel-report";

    /********************************************************************
     * 건강 관련 
     ********************************************************************/
    public static String API_GET_DAILY_INFO = API_DOMAIN +"get-daily-info";
    public static String API_SET_DAILY_CHECK = API_DOMAIN +"set-daily-check";
    public static String API_SET_DAILY_RESET = API_DOMAIN +"set-daily-reset";
    public static String API_SET_DAILY_LIKE = API_DOMAIN + "set-daily-like";

    public static String API_GET_DAILY_COMMENTS = API_DOMAIN + "get-daily-comments";
    @Deprecated
    public static String API_SET_DAILY_COMMENT = API_DOMAIN + "set-daily-comment";
    @Deprecated
    public static String API_SET_DAILY_COMMENT_REPORT = API_DOMAIN + "set-daily-comment-report";



    public static String API_GET_DAILY_CERT_LIST = API_DOMAIN +"get-daily-cert-list";
    public static String API_GET_DAILY_CERT = API_DOMAIN + "get-daily-cert" ;

    /********************************************************************
     * FAQ 
     ********************************************************************/
    public static String API_GET_FAQ_LIST = API_DOMAIN +"get-faq-list";
    /**
     * The field name says GET, but its path begins with set-. The string is what gets requested,
     * not the name.
     */
    public static String API_GET_FAQ_SATISFACTIONGB = API_DOMAIN +"set-faq-satisfaction";

    /********************************************************************
     * 소셜 관련 
     ********************************************************************/
    public static String API_GET_SOCIAL = API_DOMAIN +"get-social";
    public static String API_SET_SOCIAL = API_DOMAIN +"set-social";
    public static String API_SET_SOCIAL_PERISTAL = API_DOMAIN +"set-social-peristal";

    /********************************************************************
     * 설정 관련 
     ********************************************************************/
    public static String API_GET_MEMBER_MORE = API_DOMAIN +"get-member-more";
    public static String API_MOD_MEMBER_MORE = API_DOMAIN +"mod-member-more";

    /********************************************************************
     * 친구 추가 
     ********************************************************************/
    public static String API_SET_RECOMMEND = API_DOMAIN +"set-recommend";
    public static String API_GET_RECOMMEND = API_DOMAIN +"get-Invit";

    public static String API_SET_NOTI = API_DOMAIN +"set-noti";

    //기본 약관 정보
    public static String WEB_PAGE_PRIVACY_POLICY = "https://www.card-company.example/personal/customer-service/privacy/UHPPCC0378M0.jsp?click=gnb_customer_privacy&useAppTitle=Y";
    /**
     * The user agreement and license pages are static html files under API_DOMAIN's mApp path. The
     * privacy policy above, by contrast, is a complete address on a different host.
     */
    public static String WEB_PAGE_USER_AGREEMENT = API_DOMAIN + "mApp/personal/privacy/terms.html";
    public static String WEB_PAGE_LICENSE = API_DOMAIN + "mApp/license/open.html";

    public static String WEB_PAGE_JOIN_CONTACT = API_DOMAIN + "app/support/join/contact";
    public static String WEB_PAGE_USER_CONTACT = API_DOMAIN + "app/support/user/contact";
    public static String WEB_PAGE_NOTICE = API_DOMAIN + "app/board/notice";
    public static String WEB_PAGE_MARKETING = API_DOMAIN + "mApp/rounge/benefit.html";


    /********************************************************************
     * 기획전 SERVER (EVENT)
     ********************************************************************/
    public static String API_GET_EVENT_PROMOTION = API_DOMAIN + "get-event-promotion";
    public static String API_GET_EVENT_COUPON = API_DOMAIN + "get-event-coupon";


    /**
     * This value ends with a slash, as WEB_PAGE_FAMILY does, so text appended to either lands as a
     * further path segment. The other page fields do not end in a slash.
     */
    public static String WEB_PAGE_EVENT = API_DOMAIN + "app/event/eventMobileWebViewFirstPage/";
    /**
     * The name begins with WEB_, but the value is a get- path on the API host, built the same way
     * as the API fields.
     */
    public static String WEB_POPUP_VIEW = API_DOMAIN + "get-popup-view";

    /********************************************************************
     * SHARE INFO 
     ********************************************************************/
    public static String SHARE_FACEBOOK  = API_DOMAIN +"set-share-info"; 

    /********************************************************************
     * 마이스토리 관련 
     ********************************************************************/
    public static String API_GET_TODAY_MYSTORY = API_DOMAIN + "get-today-mystory"; // 마이스토리 메인
    /**
     * The requested path is the string as written, including its capital G. It is not derived from
     * the field name, whose spelling differs.
     */
    public static String API_GET_WRT_GUIDEANCE_WORDS = API_DOMAIN + "get-wrt-Guidance-words";
    public static String API_GET_RECOM_TQ_BOX = API_DOMAIN + "get-recom-tq-box";
    public static String API_GET_CATE_CODE = API_DOMAIN + "get-cate-code";
    public static String API_GET_MYSTORY_CATEGORY_COUNT = API_DOMAIN + "get-my-story-category-count";
    public static String API_GET_MYSTORY_QUESTN_LIST = API_DOMAIN + "get-my-story-questn-list"; //상세 정보
    public static String API_GET_MAIN_QUESTION = API_DOMAIN  + "get-main-question";  //오늘의 질문
    public static String API_GET_MYSTORY_PROFILE   = API_DOMAIN  +"get-mystory-profl";

    /**
     * A second privacy-policy address, on a plain http host with an explicit port. Nothing in this
     * class chooses between it and WEB_PAGE_PRIVACY_POLICY, so that choice belongs to the caller.
     */
    public static String WEB_PAGE_PRIVACY_POLICY_DEV = "http://203.0.113.31:8011/personal/customer-service/privacy/UHPPCC0378M0.jsp?click=gnb_customer_privacy&useAppTitle=Y";
    public static String WEB_PAGE_FAMILY   = API_DOMAIN + "app/family/mobileWebWiew/";
    public static String WEB_PAGE_MYSTORY_BOOK_SERVICE = API_DOMAIN + "mApp/book/pbinfo.html";
    public static String API_GET_STORY_DETAIL = API_DOMAIN  +"get-my-story-info";



    // 전체 쿠폰목록
    public static String API_GET_COUPON_LIST = API_DOMAIN + "get-coupon-list";

    // 나의 쿠폰함 상세
    public static String API_GET_COUPON_DETAIL = API_DOMAIN + "get-coupon-list-sel";

    /**
     * The coupon list, detail and use fields are three distinct paths. The detail field's path,
     * get-coupon-list-sel, begins with the same text as the list path.
     */
    public static String API_SET_COUPON_USE = API_DOMAIN + "set-my-coupon-use-yn";

    // SNS 아이디 변경
    public static String API_MOD_SNS_ID = API_DOMAIN + "mod-social";



}
