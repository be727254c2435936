/*
 * Declares getter and setter pairs for a push entry: an int id, String texts and codes, a long
 * receiveDate and a boolean read.
 */
package io.realm;

public interface PushRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$callTypeCd();
    public void realmSet$callTypeCd(String value);
    public long realmGet$receiveDate();
    public void realmSet$receiveDate(long value);
    /**
     * read is the only boolean field across these interfaces.
     */
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public String realmGet$callUrl();
    public void realmSet$callUrl(String value);
}
