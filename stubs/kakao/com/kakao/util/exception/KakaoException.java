// Stand-in for the Kakao SDK's exception type, handed to a failed session open.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {

    public KakaoException(String message) {
        super(message);
    }
}
