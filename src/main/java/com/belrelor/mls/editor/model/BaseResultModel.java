package com.belrelor.mls.editor.model;

/**
 * The editor's server result, handed back to the calling screen as the Serializable extra
 * EXTRA_RESPONSE_MODEL together with the raw response body.
 */
public class BaseResultModel extends com.belrelor.mls.message.http.model.BaseResultModel {

    private String responseBody;

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }
}
