/*
 * The getter and setter pair that a Realm proxy gives for the single profile string.
 */
package io.realm;

public interface VetProfileRealmProxyInterface {
    public String realmGet$profile();
    public void realmSet$profile(String value);
}
