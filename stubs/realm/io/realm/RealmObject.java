package io.realm;

import io.realm.internal.Table;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): the base class of stored models. An
 * object is managed once a Realm stores it; it stays managed, but turns invalid, when deleted.
 */
public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Table.tableOf(object) != null;
    }

    /**
     * Unmanaged objects are always valid; a managed one until it is deleted from its Realm.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        Table table = Table.tableOf(object);
        return table == null || table.indexOf(object) >= 0;
    }
}
