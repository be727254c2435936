/*
 * Declares getter and setter pairs for a pet's stored fields, which are String and int values. It
 * also declares two links to other records: a list of PetColor and a single PetInfoDetail.
 */
package io.realm;

import com.belrelor.mls.domain.entity.PetColor;
import com.belrelor.mls.domain.entity.PetInfoDetail;

public interface PetInfoRealmProxyInterface {
    /**
     * petNo is an int, the same type QNAPostsTemporary and QNAModTemporary use for their own petNo
     * field.
     */
    public int realmGet$petNo();

    public void realmSet$petNo(int value);

    public String realmGet$petNm();

    public void realmSet$petNm(String value);

    public String realmGet$petSex();

    public void realmSet$petSex(String value);

    public String realmGet$petBirth();

    public void realmSet$petBirth(String value);

    public String realmGet$petType();

    public void realmSet$petType(String value);

    public int realmGet$petBreedNo();

    public void realmSet$petBreedNo(int value);

    public String realmGet$petBreedNm();

    public void realmSet$petBreedNm(String value);

    public String realmGet$petBreedEngNm();

    public void realmSet$petBreedEngNm(String value);

    public String realmGet$petRep();

    public void realmSet$petRep(String value);

    /**
     * petColorCd sits beside petColorList, and PetColor carries a field with the same name and
     * type.
     */
    public String realmGet$petColorCd();

    public void realmSet$petColorCd(String value);

    public String realmGet$imgUrl();

    public void realmSet$imgUrl(String value);

    public String realmGet$petImgType();

    public void realmSet$petImgType(String value);

    public String realmGet$mainAniUrl();

    public void realmSet$mainAniUrl(String value);

    public String realmGet$petTempNm();

    public void realmSet$petTempNm(String value);

    public int realmGet$joinStep();

    public void realmSet$joinStep(int value);

    /**
     * This is a to-many link: the getter returns a RealmList of PetColor objects rather than a
     * single value.
     */
    public RealmList<PetColor> realmGet$petColorList();

    public void realmSet$petColorList(RealmList<PetColor> value);

    /**
     * This is a to-one link to a single PetInfoDetail object, unlike the list above.
     */
    public PetInfoDetail realmGet$petDetail();

    public void realmSet$petDetail(PetInfoDetail value);

    /**
     * petDay and petBirthPeriod are int fields, kept next to the String petBirth.
     */
    public int realmGet$petDay();

    public void realmSet$petDay(int value);

    public int realmGet$petBirthPeriod();

    public void realmSet$petBirthPeriod(int value);
}
