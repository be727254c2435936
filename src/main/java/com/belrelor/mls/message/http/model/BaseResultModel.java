/*
 * Read-only holder for a server reply's result code and message; nothing in this class sets the
 * fields.
 */
package com.belrelor.mls.message.http.model;

import java.io.Serializable;

/**
 * 서버 호출 응답 모델.
 */
public class BaseResultModel implements Serializable {
    public String getResultCode() {
        return resultCode;
    }
    public String getMessage() {
        return message;
    }

    private String resultCode;
    private String message;
}
