package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): a generated proxy's column indices,
 * found by column name in the table.
 */
public abstract class ColumnInfo {

    protected ColumnInfo(int mapSize) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        return table.getColumnIndex(columnName);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
