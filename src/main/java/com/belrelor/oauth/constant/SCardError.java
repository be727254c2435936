package com.belrelor.oauth.constant;

/**
 * Codes are grouped by range: 0 is success, 1xx and 2xx come after App Card runs, 801 to 806 flag
 * a missing required parameter, 807 is the default error response, and 999 is an error before App
 * Card runs.
 */
public class SCardError {
    /**
     *  App Card 에서 동작한 이후 결과를 사용자가 보는 시점에서의 에러 및 성공값
     */
    public static final int SUCC = 0; //App Card 정상 수행
    public static final int ERR_100 = 100; //처리중 내부 서버 에러(App Card)
    public static final int ERR_101 = 101; //로그인 사용자 존재하지 않음
    public static final int ERR_102 = 102; //권한 최초 상실일시로부터 경과일수 초과
    public static final int ERR_103 = 103; //인증 에러
    public static final int ERR_104 = 104; //상태값이 이전 요청시의 상태값과 불일치
    public static final int ERR_110 = 110; //미동의 서비스 오류

    public static final int ERR_201 = 201; //App Card 로그인 필요
    public static final int ERR_202 = 202; //App Card 최초 사용자 처리
    public static final int ERR_203 = 203;

    /**
     *  App Card Oauth Shceme 호출시 필수 파라미터 누락 에러
     */
    public static final int ERR_801 = 801; //비정상요청_callbackscheme 값 누락
    public static final int ERR_802 = 802; //비정상요청_clientid 값 누락
    public static final int ERR_803 = 803; //비정상요청_clientsecret 값 누락
    public static final int ERR_804 = 804; //비정상요청_null 값 누락
    public static final int ERR_805 = 805; //비정상요청_Oauth 타입 값 누락
    public static final int ERR_806 = 806; //비정상요청_deviceid 값 누락

    /**
     *  App Card 에서 동작하기 전 결과를 사용자가 보는 시점에서의 에러 및 성공값
     */
    public static final int ERR_999 = 999; //처리중 오류

    /**
     *  App Card Oauth Shceme 호출시 차후 파라미터 추가 대응에 대한 하위호환성 예외 처리
     *  ex1) 파라미터가 다 정상적으로 전달되어도 App Card 자체 버전이 낮아 에러 리턴
     *  ex2) 파라미터가 부족하하더라도 예외처리를 하는 에러 코드
     */
    public static final int ERR_807 = 807; //기본 오류 응답 처리


}
