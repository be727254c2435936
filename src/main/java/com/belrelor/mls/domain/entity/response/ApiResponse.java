package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.message.http.model.BaseResultModel;

/**
 * Envelope of every server answer: resultCode and message, read as BaseResultModel holds them.
 * Subclasses add their own data payload. "0000" is the one success code.
 */
public class ApiResponse extends BaseResultModel {

    public boolean isSuccess() {
        return "0000".equals(getResultCode());
    }
}
