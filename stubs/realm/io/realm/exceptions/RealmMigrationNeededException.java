package io.realm.exceptions;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): a stored schema that does not match
 * the model classes of the Realm at canonicalRealmPath.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
