/*
 * Unlike Realm, opening, using and closing an instance never checks the calling thread, though
 * threadId is recorded.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.List;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): one open instance of a Realm, bound to
 * the store of its configuration's path.
 */
abstract class BaseRealm implements Closeable {

    /**
     * What a generated proxy binds to while it is constructed. The stand-in makes no proxies, so
     * nothing fills it.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    final SharedRealm sharedRealm;
    final RealmSchema schema;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.sharedRealm = SharedRealm.getInstance(configuration.getPath());
        this.schema = new RealmSchema(sharedRealm);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    @Override
    public void close() {
        // Only marks this instance closed, where Realm also releases its native instance.
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        checkIfValid();
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return sharedRealm.getTable(clazz);
    }

    /**
     * The stored object in a row of the class's table.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        // Ignores the last two arguments and gives the stored object, where Realm builds a proxy.
        return (E) getTable(clazz).getObject(rowIndex);
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
