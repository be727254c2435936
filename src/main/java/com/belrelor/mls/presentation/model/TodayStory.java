/*
 * Holder for a text content and a long timsStamp value, each with its own getter and setter.
 */
package com.belrelor.mls.presentation.model;

public class TodayStory {

    public TodayStory() {}

    /**
     * Primitive long, so it reads 0 until set.
     */
    private long timsStamp;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimsStamp() {
        return timsStamp;
    }

    public void setTimsStamp(long timsStamp) {
        this.timsStamp = timsStamp;
    }

}
