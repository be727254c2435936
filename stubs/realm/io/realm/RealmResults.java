package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.List;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): the stored objects a query found, in
 * its order.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final BaseRealm realm;
    private final Table table;
    private final List<E> rows;

    RealmResults(BaseRealm realm, Table table, List<E> rows) {
        this.realm = realm;
        this.table = table;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    /**
     * Deletes the found objects from the Realm; false when there were none.
     */
    public boolean deleteAllFromRealm() {
        realm.checkIfInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            table.remove(row);
        }
        rows.clear();
        return true;
    }
}
