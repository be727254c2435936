/*
 * Declares getter and setter pairs for a channel entry: five String fields and three int fields,
 * namely seq, qestnCount and sntncCount.
 */
package io.realm;

public interface SympathyChannelInfoRealmProxyInterface {
    public String realmGet$codeId();
    public void realmSet$codeId(String value);
    public String realmGet$codeNm();
    public void realmSet$codeNm(String value);
    /**
     * IMAGE_URL keeps its upper-case name, as CRET_DT does in MyStory, because accessor names
     * follow the field names exactly.
     */
    public String realmGet$IMAGE_URL();
    public void realmSet$IMAGE_URL(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$seq();
    public void realmSet$seq(int value);
    public int realmGet$qestnCount();
    public void realmSet$qestnCount(int value);
    public int realmGet$sntncCount();
    public void realmSet$sntncCount(int value);
}
