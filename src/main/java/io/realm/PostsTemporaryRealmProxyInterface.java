/*
 * Declares getter and setter pairs for a temporary post's four String fields and its long
 * createTimestamp. QNAPostsTemporary and QNAModTemporary use all five of these field names too.
 */
package io.realm;

public interface PostsTemporaryRealmProxyInterface {
    public String realmGet$postType();
    public void realmSet$postType(String value);
    public String realmGet$contents();
    public void realmSet$contents(String value);
    public String realmGet$attachType();
    public void realmSet$attachType(String value);
    public String realmGet$attachPath();
    public void realmSet$attachPath(String value);
    public long realmGet$createTimestamp();
    public void realmSet$createTimestamp(long value);
}
