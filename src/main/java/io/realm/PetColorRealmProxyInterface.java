/*
 * Declares getter and setter pairs for five String fields of a color entry. PetInfo holds these
 * entries in petColorList and also has its own petColorCd field.
 */
package io.realm;

public interface PetColorRealmProxyInterface {
    public String realmGet$petColorCd();
    public void realmSet$petColorCd(String value);
    public String realmGet$petColorNm();
    public void realmSet$petColorNm(String value);
    public String realmGet$petImgUrl();
    public void realmSet$petImgUrl(String value);
    public String realmGet$petRepUrl();
    public void realmSet$petRepUrl(String value);
    public String realmGet$petColorUrl();
    public void realmSet$petColorUrl(String value);
}
