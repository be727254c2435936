package com.belrelor.mls.api;

/**
 * The server's result envelope with a typed data payload, parsed by Gson through a TypeToken of
 * ApiResponse&lt;T&gt;.
 */
public class ApiResponse<T> extends com.belrelor.mls.domain.entity.response.ApiResponse {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
