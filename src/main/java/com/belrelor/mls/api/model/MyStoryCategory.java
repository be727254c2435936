/*
 * Holds a code string and a paired string behind plain getters and setters; nothing validates or
 * links the two.
 */
package com.belrelor.mls.api.model;

public class MyStoryCategory {

    public String getTimeCapsuleCd() {
        return timeCapsuleCd;
    }

    public void setTimeCapsuleCd(String timeCapsuleCd) {
        this.timeCapsuleCd = timeCapsuleCd;
    }

    public String getTimeCapsule() {
        return timeCapsule;
    }

    public void setTimeCapsule(String timeCapsule) {
        this.timeCapsule = timeCapsule;
    }

    private String timeCapsuleCd;
    private String timeCapsule;
}
