/*
 * Pairs a count with a list of MessageModel entries; neither field has a setter.
 */
package com.belrelor.mls.message.model;

import java.util.ArrayList;
import java.util.List;

public class MessageListResultModel {
    private int listCount;
    /**
     * Initialised empty, not null.
     */
    private List<MessageModel> listData = new ArrayList<>();

    public int getListCount() {
        return listCount;
    }

    public List<MessageModel> getModels() {
        return listData;
    }
}
