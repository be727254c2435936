// Stand-in for the Kakao SDK's message link: where a tap on a shared message leads.
package com.kakao.message.template;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class LinkObject {

    private final Map<String, Object> fields;

    private LinkObject(Map<String, Object> fields) {
        this.fields = fields;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    JSONObject toJson() {
        return new JSONObject(fields);
    }

    public static class Builder {

        private final Map<String, Object> fields = new LinkedHashMap<>();

        public Builder setWebUrl(String webUrl) {
            fields.put("web_url", webUrl);
            return this;
        }

        public Builder setMobileWebUrl(String mobileWebUrl) {
            fields.put("mobile_web_url", mobileWebUrl);
            return this;
        }

        public Builder setAndroidExecutionParams(String params) {
            fields.put("android_execution_params", params);
            return this;
        }

        public Builder setIosExecutionParams(String params) {
            fields.put("ios_execution_params", params);
            return this;
        }

        public LinkObject build() {
            return new LinkObject(new LinkedHashMap<>(fields));
        }
    }
}
