package io.realm;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): marks a class whose objects a Realm
 * stores.
 */
public interface RealmModel {
}
