/*
 * Declares a getter and setter for each of thirteen String fields of a settings object, which
 * UserInfo links through notiConfInfo. Every field here is a String, including agreeDt, so the
 * type does not check flag values or formats.
 */
package io.realm;

public interface NotiConfInfoRealmProxyInterface {
    public String realmGet$notiYn();
    public void realmSet$notiYn(String value);
    public String realmGet$privacySelectYn();
    public void realmSet$privacySelectYn(String value);
    public String realmGet$privateNotiYn();
    public void realmSet$privateNotiYn(String value);
    public String realmGet$articleYn();
    public void realmSet$articleYn(String value);
    public String realmGet$messageYn();
    public void realmSet$messageYn(String value);
    public String realmGet$friendNewPostYn();
    public void realmSet$friendNewPostYn(String value);
    public String realmGet$fredReqYn();
    public void realmSet$fredReqYn(String value);
    public String realmGet$answerYn();
    public void realmSet$answerYn(String value);
    public String realmGet$privateCollectYn();
    public void realmSet$privateCollectYn(String value);
    public String realmGet$privateSmsYn();
    public void realmSet$privateSmsYn(String value);
    public String realmGet$privateEmailYn();
    public void realmSet$privateEmailYn(String value);
    public String realmGet$privateHpYn();
    public void realmSet$privateHpYn(String value);
    /**
     * agreeDt is the only field without the Yn suffix, and because it is a String, no date format
     * is enforced here.
     */
    public String realmGet$agreeDt();
    public void realmSet$agreeDt(String value);
}
