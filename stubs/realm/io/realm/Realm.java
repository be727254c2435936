package io.realm;

import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Realm, the object database (the Realm Java 3 API as this app and its generated
 * proxies call it), kept in memory: no Realm build can load its native library on a JVM. Each
 * configuration's file path names one store that lives as long as the process, with one table of
 * plain model objects a class. Queries return the stored objects themselves, so a managed object's
 * setters write to the store; copyToRealm and insert store copies, copyFromRealm hands out detached
 * copies. Linked objects and lists are stored in their own classes' tables.
 */
public class Realm extends BaseRealm {

    private static volatile RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * Makes the default configuration: default.realm in the app's files directory.
     */
    public static void init(Context context) {
        defaultConfiguration = new RealmConfiguration(context.getFilesDir(), RealmConfiguration.DEFAULT_REALM_NAME);
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, getTable(clazz));
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        getTable(clazz).clear();
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfInTransaction();
        Map<RealmModel, RealmModel> copies = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            copy(object, sharedRealm, copies);
        }
    }

    /**
     * Stores a copy of an object, and of the objects it links to, and returns the stored copy. An
     * object this Realm already stores is returned as it is.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkIfInTransaction();
        return copy(object, sharedRealm, new IdentityHashMap<>());
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfInTransaction();
        return get(clazz, getTable(clazz).addEmptyRow(), acceptDefaultValue, excludeFields);
    }

    /**
     * Unmanaged copies of stored objects and of everything they link to.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        Map<RealmModel, RealmModel> cache = new IdentityHashMap<>();
        for (E object : realmObjects) {
            copies.add(copy(object, null, cache));
        }
        return copies;
    }

    /**
     * Copies an object field by field into a new object stored in target, or into an unmanaged one
     * when target is null, linked objects and lists included; an object met twice is copied once.
     * An object that target already stores is kept as it is.
     */
    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E copy(E object, SharedRealm target, Map<RealmModel, RealmModel> copies) {
        if (object == null) {
            return null;
        }
        Table table = target != null ? target.getTable(object.getClass()) : Table.tableOf(object);
        if (table == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        if (target != null && table.indexOf(object) != Table.NO_MATCH) {
            return object;
        }
        E copy = (E) copies.get(object);
        if (copy != null) {
            return copy;
        }
        copy = (E) (target != null ? table.getObject(table.addEmptyRow()) : table.newObject());
        copies.put(object, copy);
        for (long column = 0; column < table.getColumnCount(); column++) {
            Object value = table.get(object, column);
            if (value instanceof RealmModel) {
                value = copy((RealmModel) value, target, copies);
            } else if (table.getColumnType(column) == RealmFieldType.LIST) {
                RealmList<RealmModel> list = new RealmList<>(new ArrayList<>(), target != null);
                if (value != null) {
                    for (Object item : (List<?>) value) {
                        list.add(copy((RealmModel) item, target, copies));
                    }
                }
                value = list;
            }
            table.set(copy, column, value);
        }
        return copy;
    }

    /*
     * For the statics of the generated proxies of models with plain columns only.
     */

    /**
     * Stores an object whose columns are set from the keys of a JSON object that name them; a
     * string column takes the text of any value.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) throws JSONException {
        Table table = getTable(clazz);
        E object = (E) table.newObject();
        for (long column = 0; column < table.getColumnCount(); column++) {
            String name = table.getColumnName(column);
            if (json.has(name)) {
                table.set(object, column, json.isNull(name) ? null
                        : table.getColumnType(column) == RealmFieldType.STRING ? json.getString(name) : json.get(name));
            }
        }
        return copyToRealm(object);
    }

    /**
     * The same for the next object of a JSON stream; keys that name no column are skipped.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JsonReader reader) throws IOException {
        Table table = getTable(clazz);
        E object = (E) table.newObject();
        reader.beginObject();
        while (reader.hasNext()) {
            long column = table.getColumnIndex(reader.nextName());
            if (column == Table.NO_MATCH || reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                if (column != Table.NO_MATCH) {
                    table.set(object, column, null);
                }
            } else {
                RealmFieldType type = table.getColumnType(column);
                table.set(object, column, type == RealmFieldType.STRING ? reader.nextString()
                        : type == RealmFieldType.BOOLEAN ? (Object) reader.nextBoolean()
                        : type == RealmFieldType.INTEGER ? (Object) reader.nextLong() : (Object) reader.nextDouble());
            }
        }
        reader.endObject();
        return copyToRealm(object);
    }

    /**
     * Stores a copy of an object unless the cache holds it, and returns the stored row's index.
     */
    long insert(RealmModel object, Map<RealmModel, Long> cache) {
        Long rowIndex = cache.get(object);
        if (rowIndex == null) {
            rowIndex = getTable(object.getClass()).indexOf(copyToRealm(object));
            cache.put(object, rowIndex);
        }
        return rowIndex;
    }

    /**
     * An unmanaged copy of a stored object, or null past maxDepth; the cache keeps one copy of
     * each object.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            cachedObject = new CacheData<>(currentDepth, copy(realmObject, null, new IdentityHashMap<>()));
            cache.put(realmObject, cachedObject);
        }
        return (E) cachedObject.object;
    }
}
