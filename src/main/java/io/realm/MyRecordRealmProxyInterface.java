/*
 * Declares a getter and setter for each stored field of a record. Realm's proxy implements these
 * methods so that reads and writes of managed objects go through the database. Every field is a
 * String except themaNo.
 */
package io.realm;

public interface MyRecordRealmProxyInterface {
    public String realmGet$writeYn();
    public void realmSet$writeYn(String value);
    public String realmGet$lineType();
    public void realmSet$lineType(String value);
    /**
     * qestnNo and sntncNo are String here but int in RecomTqBox and MyStory.
     */
    public String realmGet$qestnNo();
    public void realmSet$qestnNo(String value);
    public String realmGet$sntncNo();
    public void realmSet$sntncNo(String value);
    public String realmGet$qestn();
    public void realmSet$qestn(String value);
    public String realmGet$expectAnswer();
    public void realmSet$expectAnswer(String value);
    public String realmGet$timeCapsule();
    public void realmSet$timeCapsule(String value);
    public String realmGet$timeCapsuleCd();
    public void realmSet$timeCapsuleCd(String value);
    public int realmGet$themaNo();
    public void realmSet$themaNo(int value);
    public String realmGet$thema();
    public void realmSet$thema(String value);
}
