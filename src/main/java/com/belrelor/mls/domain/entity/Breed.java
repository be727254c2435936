/*
 * Realm-persisted breed record with order, type and name fields plus a list of PetColor values. A
 * display name in the form "name (english name)" lives in a field marked @Ignore, so Realm does
 * not store it. Both name setters rebuild it, and getPetBreedFullNm builds it on demand while it
 * is still empty, as on an object read back from Realm.
 */
package com.belrelor.mls.domain.entity;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Breed extends RealmObject {

    @Ignore
    private String petBreedFullNm;

    private int tagViewOrder;

    private String petType;

    private String characterYn;

    private String petBreedNm;

    private String petBreedEngNm;

    private int petBreedNo;

    private RealmList<PetColor> petColorList;

    public int getTagViewOrder() {
        return tagViewOrder;
    }

    public void setTagViewOrder(int tagViewOrder) {
        this.tagViewOrder = tagViewOrder;
    }

    public String getPetType() {
        return petType;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public String getCharacterYn() {
        return characterYn;
    }

    public void setCharacterYn(String characterYn) {
        this.characterYn = characterYn;
    }

    public String getPetBreedNm() {
        return petBreedNm;
    }

    public void setPetBreedNm(String petBreedNm) {
        this.petBreedNm = petBreedNm;
        createPetBreedFullNm();
    }

    public String getPetBreedEngNm() {
        return petBreedEngNm;
    }

    public void setPetBreedEngNm(String petBreedEngNm) {
        this.petBreedEngNm = petBreedEngNm;
        createPetBreedFullNm();
    }

    public int getPetBreedNo() {
        return petBreedNo;
    }

    public void setPetBreedNo(int petBreedNo) {
        this.petBreedNo = petBreedNo;
    }

    public RealmList<PetColor> getPetColorList() {
        return petColorList;
    }

    public void setPetColorList(RealmList<PetColor> petColorList) {
        this.petColorList = petColorList;
    }

    /**
     * String.format writes a null part as "null": with only petBreedNm set to "Poodle", the result
     * is "Poodle (null)".
     */
    private void createPetBreedFullNm() {

        this.petBreedFullNm = String.format("%s (%s)", getPetBreedNm(), getPetBreedEngNm());
    }

    public String getPetBreedFullNm() {

        // Rebuilds only when the value is null or zero-length, so a name built before the second
        // name was set stays until a name setter runs again.
        if (TextUtils.isEmpty(petBreedFullNm)) {
            createPetBreedFullNm();
        }

        return petBreedFullNm;
    }
}
