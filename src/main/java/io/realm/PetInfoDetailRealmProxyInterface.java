/*
 * Declares getter and setter pairs for six String fields of a detail object, which PetInfo links
 * as a single object through petDetail.
 */
package io.realm;

public interface PetInfoDetailRealmProxyInterface {
    public String realmGet$vaccinYun();
    public void realmSet$vaccinYun(String value);
    public String realmGet$vaccinType();
    public void realmSet$vaccinType(String value);
    /**
     * weight is a String here, so any numeric check falls to the callers.
     */
    public String realmGet$weight();
    public void realmSet$weight(String value);
    public String realmGet$payrollFeed();
    public void realmSet$payrollFeed(String value);
    public String realmGet$medicalHist();
    public void realmSet$medicalHist(String value);
    public String realmGet$neutYun();
    public void realmSet$neutYun(String value);
}
