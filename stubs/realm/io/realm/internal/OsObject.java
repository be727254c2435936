package io.realm.internal;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): creates rows of a table.
 */
public final class OsObject {

    private OsObject() {
    }

    /**
     * Stores a new object of the table's class and returns its row index.
     */
    public static long createRow(SharedRealm sharedRealm, Table table) {
        return table.addEmptyRow();
    }
}
