package com.belrelor.oauth.manager;

/**
 * body is typed Object in both callbacks, so implementations must check its runtime type before
 * casting.
 */
public interface SCardAuthResponse {

    /**
     *
     * @param reqCode
     *      요청 코드
     * @param body
     *      응답 데이터
     */
    public void SCardAuthResSucc(int reqCode, final Object body);

    /**
     *
     * @param statusCode
     *      요청 결과 상태 코드(이 값이 0|SUCC 이면 성공임)
     * @param body
     *      응답 데이터
     * @param errCode
     *      에러 코드
     * @param errMsg
     *      에러 메시지
     */
    public void SCardAuthResFail(int statusCode, final Object body, int errCode, String errMsg);
}
