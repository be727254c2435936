/*
 * Realm-persisted record of seventeen form values, each with a plain getter and setter and no
 * validation. Index and value are stored side by side: petSpinnerSelectIdx beside petNo, and
 * weightIdx beside weight. Callers must set both halves themselves, because nothing syncs them.
 * Its fields are the same as those of QNAModTemporary, but it is a separate Realm table, so schema
 * changes must be made in both.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class QNAPostsTemporary extends RealmObject {
    private String postType;
    private String categorySelection;
    private String neutYn;
    private int petSpinnerSelectIdx;
    private int petNo;
    private String petGender;
    /**
     * petBirthday is a free String, and no date format is enforced.
     */
    private String petBirthday;
    private int weightIdx;
    private String weight;
    /**
     * vaccYn, neutYn and the other Yn fields accept any String, not just two fixed values.
     */
    private String vaccYn;
    /**
     * vaccListName and vaccListCode are independent strings, so updating one does not touch the
     * other.
     */
    private String vaccListName;
    private String vaccListCode;
    private String history;
    private String contents;
    private String attachPath;
    private String attachType;
    /**
     * createTimestamp defaults to 0 until set. Without a primary key, saving another instance adds
     * a row instead of replacing an earlier one.
     */
    private long createTimestamp;

    /**
     * Kept so Realm can create managed instances. Realm requires a public no-argument constructor
     * even if other constructors are added.
     */
    public QNAPostsTemporary() {
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getCategorySelection() {
        return categorySelection;
    }

    public void setCategorySelection(String categorySelection) {
        this.categorySelection = categorySelection;
    }

    public int getPetNo() {
        return petNo;
    }

    public void setPetNo(int petNo) {
        this.petNo = petNo;
    }

    public int getPetSpinnerSelectIdx() {
        return petSpinnerSelectIdx;
    }

    public void setPetSpinnerSelectIdx(int petSpinnerSelectIdx) {
        this.petSpinnerSelectIdx = petSpinnerSelectIdx;
    }

    public String getPetGender() {
        return petGender;
    }

    public void setPetGender(String petGender) {
        this.petGender = petGender;
    }

    public String getPetBirthday() {
        return petBirthday;
    }

    public void setPetBirthday(String petBirthday) {
        this.petBirthday = petBirthday;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getNeutYn() {
        return neutYn;
    }

    public void setNeutYn(String neutYn) {
        this.neutYn = neutYn;
    }

    public int getWeightIdx() {
        return weightIdx;
    }

    public void setWeightIdx(int weightIdx) {
        this.weightIdx = weightIdx;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVaccYn() {
        return vaccYn;
    }

    public void setVaccYn(String vaccYn) {
        this.vaccYn = vaccYn;
    }

    public String getVaccListName() {
        return vaccListName;
    }

    public void setVaccListName(String vaccListName) {
        this.vaccListName = vaccListName;
    }

    public String getVaccListCode() {
        return vaccListCode;
    }

    public void setVaccListCode(String vaccListCode) {
        this.vaccListCode = vaccListCode;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
