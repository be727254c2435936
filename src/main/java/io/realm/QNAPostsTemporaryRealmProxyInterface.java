/*
 * Declares the same seventeen getter and setter pairs as QNAModTemporary, with the same names,
 * types and order. A field added to one interface is absent from the other unless it is added
 * there too.
 */
package io.realm;

public interface QNAPostsTemporaryRealmProxyInterface {
    public String realmGet$postType();

    public void realmSet$postType(String value);

    public String realmGet$contents();

    public void realmSet$contents(String value);

    /**
     * petSpinnerSelectIdx and weightIdx are ints, stored apart from the String fields around them.
     */
    public int realmGet$petSpinnerSelectIdx();

    public void realmSet$petSpinnerSelectIdx(int value);

    public String realmGet$petBirthday();

    public void realmSet$petBirthday(String value);

    public String realmGet$petGender();

    public void realmSet$petGender(String value);

    /**
     * neutYn here is spelled differently from neutYun in PetInfoDetail, so values copied between
     * the two must be mapped by name.
     */
    public String realmGet$neutYn();

    public void realmSet$neutYn(String value);

    public String realmGet$weight();

    public void realmSet$weight(String value);

    public int realmGet$weightIdx();

    public void realmSet$weightIdx(int value);

    /**
     * vaccListCode and vaccListName are two separate Strings; no type here ties a code to its
     * name.
     */
    public String realmGet$vaccListCode();

    public void realmSet$vaccListCode(String value);

    public String realmGet$vaccListName();

    public void realmSet$vaccListName(String value);

    public String realmGet$vaccYn();

    public void realmSet$vaccYn(String value);

    public String realmGet$history();

    public void realmSet$history(String value);

    public String realmGet$categorySelection();

    public void realmSet$categorySelection(String value);

    public String realmGet$attachType();

    public void realmSet$attachType(String value);

    public String realmGet$attachPath();

    public void realmSet$attachPath(String value);

    public int realmGet$petNo();

    public void realmSet$petNo(int value);

    /**
     * createTimestamp is a long, as it is in PostsTemporary and QNAModTemporary.
     */
    public long realmGet$createTimestamp();

    public void realmSet$createTimestamp(long value);
}
