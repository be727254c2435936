/*
 * Declares getter and setter pairs for the five fields of a box entry. qestnNo, qestnThema and
 * qestnCn match TodayMyStory's fields in name and type.
 */
package io.realm;

public interface RecomTqBoxRealmProxyInterface {
    public int realmGet$qestnNo();

    public void realmSet$qestnNo(int value);

    public String realmGet$qestnThema();

    public void realmSet$qestnThema(String value);

    public String realmGet$qestnCn();

    public void realmSet$qestnCn(String value);

    /**
     * sum is a long, one of only two fields here that are not a String.
     */
    public long realmGet$sum();

    public void realmSet$sum(long value);

    public String realmGet$cateCd();

    public void realmSet$cateCd(String value);
}
