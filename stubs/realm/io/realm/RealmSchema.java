package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): the model classes of a Realm as the
 * generated proxies declare them, and their proxies' column indices.
 */
public class RealmSchema {

    private final SharedRealm sharedRealm;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema();
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /**
     * The column indices that the class's generated proxy (io.realm.&lt;Class&gt;RealmProxy) finds
     * when it checks the class's table.
     */
    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            sharedRealm.getTable(clazz);
            try {
                columnInfo = (ColumnInfo) Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy")
                        .getMethod("validateTable", SharedRealm.class, boolean.class)
                        .invoke(null, sharedRealm, false);
            } catch (InvocationTargetException e) {
                throw (RuntimeException) e.getCause();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(clazz.getName() + " has no generated proxy", e);
            }
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }
}
