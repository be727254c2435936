package com.belrelor.mls.domain.constant;

/**
 * Result codes are four-character strings, so compare them with equals; as ints they would lose
 * the leading zero.
 */
public interface ApiConstant {
    String RESULT_CODE_SUCCESS                  = "0000";
    String RESULT_CODE_REQUEST_FAIL             = "0400";
    String RESULT_CODE_AUTH_FAIL                = "0401";
    String RESULT_CODE_NO_PERMISSION            = "0403";
    String RESULT_CODE_NOT_EXIST                = "0404";
    String RESULT_CODE_WRONG_HTTP_METHOD        = "0405";
    String RESULT_CODE_NOT_SUPPORT_MEDIA_TYPE   = "0415";
    String RESULT_CODE_SERVER_ERROR             = "0500";
    String RESULT_CODE_PROCESS_ERROR            = "0900";

    /**
     * API keys are plain ints, and each value must stay unique so the keys can be told apart.
     */
    int API_KEY_APP_META = 1000;
    int API_KEY_GET_MEMBER_JOIN = 1001;             // 회원가입시 데이터 받기
    int API_KEY_GET_MEMBER_NICK = 1002;             // 사용가능 닉네임 여부 확인
    int API_KEY_SET_MEMBER_JOIN = 1003;             // 회원가입 정보 보내기
    int API_KEY_MOD_MEMBER_JOIN = 1004;             // 회원정보 수정하기
    int API_KEY_SET_MEMBER_LEAVE = 1005;            // 회원 탈퇴
    int API_KEY_GET_MEMBER_LOGIN = 1006;            // 로그인
    int API_KEY_GET_MEMBER_LOGOUT = 1007;           // 로그아웃
    int API_KEY_GET_PET_BREED_LIST = 1008;          // 품종 리스트 조회
    int API_KEY_GET_PET_BREED_IMAGE = 1009;         // 펫이미지 조회
    int API_KEY_GET_PET_INFO = 1010;                // 펫정보 조회
    int API_KEY_RMV_PET_INFO = 1011;                // 펫 정보 삭제
    int API_KEY_SET_PET_INFO = 1012;                // 펫 정보 수정
    int API_KEY_SET_MARKETING_AGREE = 1013;         // 마케팅 수신 동의 정보 변경
    int API_KEY_SET_PUSH_INFO = 1014;               // 푸시 설정 정보 변경
    int API_KEY_GET_PET_MESSAGE = 1015;             // 펫 메시지 정보 조회


    /**
     * Social login keys sit in their own 2000 range, apart from the 1000-range member and pet
     * keys.
     */
    int API_KEY_NAVER_LOGIN = 2000;                 // 네이버 로그인
    int API_KEY_KAKAO_LOGIN = 2001;                 // 카카오톡 로그인
    int API_KEY_FACEBOOK_LOGIN = 2002;              // 페이스북 로그인
    int API_KEY_BELRELOR_LOGIN = 2003;           // 삼성카드 로그인
    int API_KEY_SAMSUNGAPPCARD_LOGIN = 2004;        // 삼성APPCARD 로그인
}
