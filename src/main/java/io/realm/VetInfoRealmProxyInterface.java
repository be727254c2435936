/*
 * Declares getter and setter pairs for a VetInfo entry: answerNo and likeCount are ints, and the
 * other fields are Strings.
 */
package io.realm;

public interface VetInfoRealmProxyInterface {
    public int realmGet$answerNo();
    public void realmSet$answerNo(int value);
    public String realmGet$vetNm();
    public void realmSet$vetNm(String value);
    public String realmGet$vetImgUrl();
    public void realmSet$vetImgUrl(String value);
    public String realmGet$vetCretDt();
    public void realmSet$vetCretDt(String value);
    /**
     * likeCount and likeYn are stored apart, so changing one leaves the other as it was.
     */
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public String realmGet$answer();
    public void realmSet$answer(String value);
    public String realmGet$likeYn();
    public void realmSet$likeYn(String value);
}
