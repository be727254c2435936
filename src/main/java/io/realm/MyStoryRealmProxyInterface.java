/*
 * Declares a getter and setter for each stored field of a story entry. TodayMyStory holds these
 * entries as a list in myStroyList.
 */
package io.realm;

public interface MyStoryRealmProxyInterface {
    public int realmGet$sntncNo();
    public void realmSet$sntncNo(int value);
    public int realmGet$memNo();
    public void realmSet$memNo(int value);
    public String realmGet$nickName();
    public void realmSet$nickName(String value);
    public String realmGet$sntncCn();
    public void realmSet$sntncCn(String value);
    public String realmGet$sntncCnText();
    public void realmSet$sntncCnText(String value);
    /**
     * CRET_DT is a long, unlike vetCretDt in VetInfo, which is a String.
     */
    public long realmGet$CRET_DT();
    public void realmSet$CRET_DT(long value);
}
