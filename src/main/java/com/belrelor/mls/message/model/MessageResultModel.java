/*
 * Pairs a count with a single MessageModel; neither field has a setter.
 */
package com.belrelor.mls.message.model;

public class MessageResultModel{
    private int listCount;
    private MessageModel model;

    public int getListCount() {
        return listCount;
    }

    public MessageModel getModel() {
        return model;
    }
}
