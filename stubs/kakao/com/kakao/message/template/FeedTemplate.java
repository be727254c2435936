// Stand-in for the Kakao SDK's feed message: one content block and its buttons. toString gives
// the message as JSON text, which is what the stand-in link service reports as sent.
package com.kakao.message.template;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FeedTemplate {

    private final ContentObject content;
    private final List<ButtonObject> buttons;

    private FeedTemplate(ContentObject content, List<ButtonObject> buttons) {
        this.content = content;
        this.buttons = buttons;
    }

    public static Builder newBuilder(ContentObject content) {
        return new Builder(content);
    }

    @Override
    public String toString() {
        try {
            JSONArray buttonArray = new JSONArray();
            for (ButtonObject button : buttons) {
                buttonArray.put(button.toJson());
            }
            return new JSONObject()
                    .put("object_type", "feed")
                    .put("content", content.toJson())
                    .put("buttons", buttonArray)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {

        private final ContentObject content;
        private final List<ButtonObject> buttons = new ArrayList<>();

        Builder(ContentObject content) {
            this.content = content;
        }

        public Builder addButton(ButtonObject button) {
            buttons.add(button);
            return this;
        }

        public FeedTemplate build() {
            return new FeedTemplate(content, new ArrayList<>(buttons));
        }
    }
}
