/*
 * Wraps a single integer count of written entries, which is 0 until setAllWriteCount is called.
 */
package com.belrelor.mls.api.model;

public class AllStoryCount {
    private int allWriteCount;

    public int getAllWriteCount() {
        return allWriteCount;
    }

    public void setAllWriteCount(int allWriteCount) {
        this.allWriteCount = allWriteCount;
    }
}
