package io.realm.internal;

import io.realm.RealmModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): the store of one Realm file path, its
 * tables and its write lock. A store lives as long as the process.
 */
public final class SharedRealm {

    private static final Map<String, SharedRealm> INSTANCES = new HashMap<>();

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();

    private SharedRealm(String path) {
        this.path = path;
    }

    public static SharedRealm getInstance(String path) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(path, SharedRealm::new);
        }
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        return tables.get(name);
    }

    /**
     * The table of a model class, made empty on first use.
     */
    public synchronized Table getTable(Class<? extends RealmModel> clazz) {
        Table table = tables.get("class_" + clazz.getSimpleName());
        if (table == null) {
            table = new Table(this, clazz);
            tables.put(table.getName(), table);
        }
        return table;
    }

    /**
     * Waits for other threads' write transactions; one thread cannot open two.
     */
    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
    }

    public void commitTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }
}
