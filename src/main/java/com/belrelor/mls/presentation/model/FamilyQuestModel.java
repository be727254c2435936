/*
 * Mutable holder for a quest title, two timeCapsule strings and two content counts. It is filled
 * through setters after the no-argument constructor and read back through matching getters, and
 * nothing here validates or links the fields to each other.
 */
package com.belrelor.mls.presentation.model;

public class FamilyQuestModel {

    private String timeCapsule;
    private String timeCapsuleCd;
    private String questTitle;
    /**
     * Both counts are primitive ints, so they read 0 until set, and the class does not check that
     * either is non-negative.
     */
    private int cntMyContent;
    private int cntRemainContent;

    public FamilyQuestModel() {
    }

    public String getTimeCapsule() {
        return timeCapsule;
    }

    public void setTimeCapsule(String timeCapsule) {
        this.timeCapsule = timeCapsule;
    }

    public String getTimeCapsuleCd() {
        return timeCapsuleCd;
    }

    public void setTimeCapsuleCd(String timeCapsuleCd) {
        this.timeCapsuleCd = timeCapsuleCd;
    }

    public String getQuestTitle() {
        return questTitle;
    }

    public void setQuestTitle(String questTitle) {
        this.questTitle = questTitle;
    }

    public int getCntMyContent() {
        return cntMyContent;
    }

    public void setCntMyContent(int cntMyContent) {
        this.cntMyContent = cntMyContent;
    }

    public int getCntRemainContent() {
        return cntRemainContent;
    }

    public void setCntRemainContent(int cntRemainContent) {
        this.cntRemainContent = cntRemainContent;
    }
}
