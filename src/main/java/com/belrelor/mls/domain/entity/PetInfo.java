/*
 * Persists one pet's profile in Realm: identity and breed fields, a list of color options and a
 * linked PetInfoDetail record with health data. Scalar fields use plain getters and setters with
 * no validation, so int fields read 0 and Strings read null until set. Related objects are held as
 * Realm links, and changing any field on a managed instance needs an open write transaction.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PetInfo extends RealmObject {

    /**
     * petDay, joinStep, petNo and petBreedNo are ints, so an unset value cannot be told apart from
     * a real 0.
     */
    private int petDay;
    private int joinStep;
    private int petNo;
    private String petNm;
    private String petTempNm;
    private String petType;
    private int petBreedNo;
    private String petBreedNm;
    private String petBreedEngNm;
    /**
     * petColorCd is stored separately from petColorList, and nothing in this class ties it to an
     * entry of that list.
     */
    private String petColorCd;
    private String petSex;
    private String petBirth;
    private String petRep;
    /**
     * A RealmList of links to PetColor objects; on a managed PetInfo, adding to the list returned
     * by the getter writes to the database and so must happen inside a write transaction.
     */
    private RealmList<PetColor> petColorList;
    private String imgUrl;
    private String petImgType;
    private String mainAniUrl;
    /**
     * Public and without accessors, unlike every other field here, so code reads and writes it
     * directly.
     */
    public int petBirthPeriod;

    /**
     * One-to-one link to a PetInfoDetail that stays null until set, so callers must check it
     * before reading detail fields.
     */
    private PetInfoDetail petDetail;

    public int getPetDay() {
        return petDay;
    }

    public void setPetDay(int petDay) {
        this.petDay = petDay;
    }

    public int getJoinStep() {
        return joinStep;
    }

    public void setJoinStep(int joinStep) {
        this.joinStep = joinStep;
    }

    public int getPetNo() {
        return petNo;
    }

    public void setPetNo(int petNo) {
        this.petNo = petNo;
    }

    public String getPetNm() {
        return petNm;
    }

    public void setPetNm(String petNm) {
        this.petNm = petNm;
    }

    public String getPetTempNm() {
        return petTempNm;
    }

    public void setPetTempNm(String petTempNm) {
        this.petTempNm = petTempNm;
    }

    public String getPetType() {
        return petType;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public int getPetBreedNo() {
        return petBreedNo;
    }

    public void setPetBreedNo(int petBreedNo) {
        this.petBreedNo = petBreedNo;
    }

    public String getPetBreedNm() {
        return petBreedNm;
    }

    public void setPetBreedNm(String petBreedNm) {
        this.petBreedNm = petBreedNm;
    }

    public String getPetBreedEngNm() {
        return petBreedEngNm;
    }

    public void setPetBreedEngNm(String petBreedEngNm) {
        this.petBreedEngNm = petBreedEngNm;
    }

    public String getPetColorCd() {
        return petColorCd;
    }

    public void setPetColorCd(String petColorCd) {
        this.petColorCd = petColorCd;
    }

    public String getPetSex() {
        return petSex;
    }

    public void setPetSex(String petSex) {
        this.petSex = petSex;
    }

    public String getPetBirth() {
        return petBirth;
    }

    public void setPetBirth(String petBirth) {
        this.petBirth = petBirth;
    }

    public String getPetRep() {
        return petRep;
    }

    public void setPetRep(String petRep) {
        this.petRep = petRep;
    }

    public RealmList<PetColor> getPetColorList() {
        return petColorList;
    }

    public void setPetColorList(RealmList<PetColor> petColorList) {
        this.petColorList = petColorList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPetImgType() {
        return petImgType;
    }

    public void setPetImgType(String petImgType) {
        this.petImgType = petImgType;
    }

    public String getMainAniUrl() {
        return mainAniUrl;
    }

    public void setMainAniUrl(String mainAniUrl) {
        this.mainAniUrl = mainAniUrl;
    }

    public PetInfoDetail getPetDetail() {
        return petDetail;
    }

    public void setPetDetail(PetInfoDetail petDetail) {
        this.petDetail = petDetail;
    }

}
