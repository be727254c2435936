// Stand-in for the Kakao SDK's message content: title, image, description and link.
package com.kakao.message.template;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContentObject {

    private final Map<String, Object> fields;

    private ContentObject(Map<String, Object> fields) {
        this.fields = fields;
    }

    public static Builder newBuilder(String title, String imageUrl, LinkObject link) {
        return new Builder(title, imageUrl, link);
    }

    JSONObject toJson() {
        return new JSONObject(fields);
    }

    public static class Builder {

        private final Map<String, Object> fields = new LinkedHashMap<>();

        Builder(String title, String imageUrl, LinkObject link) {
            fields.put("title", title);
            fields.put("image_url", imageUrl);
            fields.put("link", link.toJson());
        }

        public Builder setDescrption(String description) {
            fields.put("description", description);
            return this;
        }

        public ContentObject build() {
            return new ContentObject(new LinkedHashMap<>(fields));
        }
    }
}
