package com.belrelor.mls.domain.entity.response;

import com.belrelor.mls.domain.entity.PmsMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The push SDK's message box, gathered from its "msgs" answer; data is there from the start so
 * that messages can be added one by one.
 */
public class PmsMessageResponse extends ApiResponse {

    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PmsMessage> messageList = new ArrayList<>();

        public void addMessage(PmsMessage message) {
            messageList.add(message);
        }

        public List<PmsMessage> getMessageList() {
            return messageList;
        }
    }
}
