package com.belrelor.mls.message.http.model;

import com.belrelor.mls.api.ApiResponse;

/**
 * The message module's name for the app's result envelope (resultCode, message and typed data).
 */
public class ResultModel<T> extends ApiResponse<T> {
}
