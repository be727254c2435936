/*
 * Holds a pet's health details for Realm, referenced from PetInfo through its petDetail link: six
 * String fields with plain getters and setters, no checks, and null allowed.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class PetInfoDetail extends RealmObject {

    private String neutYun;
    private String payrollFeed;
    /**
     * weight is text, not a number, so any unit handling or numeric parsing falls to the caller
     * and may fail on free-form input.
     */
    private String weight;
    private String vaccinYun;
    private String vaccinType;
    private String medicalHist;

    public String getNeutYun() {
        return neutYun;
    }

    public void setNeutYun(String neutYun) {
        this.neutYun = neutYun;
    }

    public String getPayrollFeed() {
        return payrollFeed;
    }

    public void setPayrollFeed(String payrollFeed) {
        this.payrollFeed = payrollFeed;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVaccinYun() {
        return vaccinYun;
    }

    public void setVaccinYun(String vaccinYun) {
        this.vaccinYun = vaccinYun;
    }

    public String getVaccinType() {
        return vaccinType;
    }

    public void setVaccinType(String vaccinType) {
        this.vaccinType = vaccinType;
    }

    public String getMedicalHist() {
        return medicalHist;
    }

    public void setMedicalHist(String medicalHist) {
        this.medicalHist = medicalHist;
    }

}
