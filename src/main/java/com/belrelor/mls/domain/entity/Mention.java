package com.belrelor.mls.domain.entity;

/**
 * A mentioned name in a text: the range [startIndex, endIndex) and the name it holds.
 */
public class Mention {
    private int startIndex;
    private int endIndex;
    private String name;

    public Mention(int startIndex, int endIndex, String name) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.name = name;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getName() {
        return name;
    }
}
