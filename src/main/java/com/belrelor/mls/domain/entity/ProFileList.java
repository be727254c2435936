/*
 * Carries a user's profile entries as Java-serializable data rather than a Realm object: birth
 * year, job, four schooling levels, and lists of awards and hobbies. Setter and getter names do
 * not always match the field they touch, so setWriteBirthday fills mPF_birthYear, which
 * getWriteBirthYear reads back.
 */
package com.belrelor.mls.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields breaks reading data serialized before the change.
 */
public class ProFileList implements Serializable{
    private String mPF_birthYear; // 기본 출생연도
    private String mPF_work; // 기본 직업
    private String mPF_education_elementary; // 기본 학력 초등
    private String mPF_education_middle; // 기본 학력 중등
    private String mPF_education_high; // 기본 학력 고등
    private String mPF_education_university; // 기본 학력 대학

    public void setWriteBirthday(String query) {
        this.mPF_birthYear = query;
    }

    public String getWriteBirthYear() {
        return mPF_birthYear;
    }

    public void setWriteWork(String query) {
        this.mPF_work = query;
    }

    public String getWriteWork() {
        return mPF_work;
    }

    public void setWriteEducation_elementar(String query) {
        this.mPF_education_elementary = query;
    }

    public String getWriteEducation_elementar() {
        return mPF_education_elementary;
    }

    public void setWriteEducation_middle(String query) {
        this.mPF_education_middle = query;
    }

    public String getWriteEducation_middle() {
        return mPF_education_middle;
    }

    public void setWriteEducation_high(String query) {
        this.mPF_education_high = query;
    }

    public String getWriteEducation_highy() {
        return mPF_education_high;
    }

    public void setWriteEducation_university(String query) {
        this.mPF_education_university = query;
    }

    public String getWriteEducation_university() {
        return mPF_education_university;
    }

    // 수상내역
    private ArrayList<String> mPF_awards;
    /**
     * Stores the caller's list reference itself, so later changes to that list show up here too;
     * the same holds for the hobby list below.
     */
    public void setWriteAwardsList(ArrayList<String> query){    this.mPF_awards = query; }
    public ArrayList<String> getWriteAwardsList(){    return mPF_awards; }

    // 취미
    private ArrayList<String> mPF_hobby;
    public void setWriteHobbyList(ArrayList<String> query){    this.mPF_hobby = query; }
    public ArrayList<String> getWriteHobbyList(){    return mPF_hobby; }
}
