/*
 * Columns follow the order in which reflection lists each class's fields, superclass first, where
 * Realm takes them from the table stored in the file; the static native methods reach a table
 * through its index in a process-wide list rather than through native memory.
 */
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): the stored objects of one model class.
 * A row is a plain instance of the class and its columns are the class's stored fields (all but
 * static, transient and @Ignore ones), so writing a managed object's field writes the row. The
 * native pointer is the table's number in this process.
 */
public class Table {

    public static final long NO_MATCH = -1;

    private static final List<Table> TABLES = new ArrayList<>();
    /** The table that stores each managed object; deleted objects keep theirs. */
    private static final Map<RealmModel, Table> OWNERS = Collections.synchronizedMap(new WeakHashMap<>());

    private final SharedRealm sharedRealm;
    private final Class<? extends RealmModel> clazz;
    private final List<Field> columns = new ArrayList<>();
    private final List<RealmModel> rows = new CopyOnWriteArrayList<>();
    private final long nativePtr;

    Table(SharedRealm sharedRealm, Class<? extends RealmModel> clazz) {
        this.sharedRealm = sharedRealm;
        this.clazz = clazz;
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        synchronized (TABLES) {
            TABLES.add(this);
            nativePtr = TABLES.size() - 1;
        }
    }

    public static Table tableOf(RealmModel object) {
        return OWNERS.get(object);
    }

    private static Table fromPointer(long nativePtr) {
        synchronized (TABLES) {
            return TABLES.get((int) nativePtr);
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return "class_" + clazz.getSimpleName();
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).getName();
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getName().equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    /**
     * Any field type not matched below, such as int, long or an unrelated class, falls back to
     * INTEGER, whereas Realm reports the type stored for the column.
     */
    public RealmFieldType getColumnType(long columnIndex) {
        Class<?> type = columns.get((int) columnIndex).getType();
        if (type == String.class) {
            return RealmFieldType.STRING;
        } else if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        } else if (type == float.class || type == Float.class) {
            return RealmFieldType.FLOAT;
        } else if (type == double.class || type == Double.class) {
            return RealmFieldType.DOUBLE;
        } else if (type == Date.class) {
            return RealmFieldType.DATE;
        } else if (type == byte[].class) {
            return RealmFieldType.BINARY;
        } else if (RealmModel.class.isAssignableFrom(type)) {
            return RealmFieldType.OBJECT;
        } else if (type == RealmList.class) {
            return RealmFieldType.LIST;
        }
        return RealmFieldType.INTEGER;
    }

    public boolean isColumnNullable(long columnIndex) {
        return !columns.get((int) columnIndex).getType().isPrimitive()
                && getColumnType(columnIndex) != RealmFieldType.LIST;
    }

    public long getPrimaryKey() {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).isAnnotationPresent(PrimaryKey.class)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public boolean hasPrimaryKey() {
        return getPrimaryKey() != NO_MATCH;
    }

    /**
     * The table of the class that an object or list column links to.
     */
    @SuppressWarnings("unchecked")
    public Table getLinkTarget(long columnIndex) {
        Field field = columns.get((int) columnIndex);
        Class<?> target = field.getType() == RealmList.class
                ? (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]
                : field.getType();
        return sharedRealm.getTable((Class<? extends RealmModel>) target);
    }

    /**
     * Compares model classes rather than column layouts as Realm does, so two tables of one class
     * match even when they come from different Realm paths.
     */
    public boolean hasSameSchema(Table table) {
        return clazz == table.clazz;
    }

    public List<RealmModel> getRows() {
        return rows;
    }

    public RealmModel getObject(long rowIndex) {
        return rows.get((int) rowIndex);
    }

    /**
     * The row index of a stored object (compared by identity), or NO_MATCH.
     */
    public long indexOf(RealmModel object) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                return i;
            }
        }
        return NO_MATCH;
    }

    /**
     * A new, unstored object of this table's class, made by its no-argument constructor.
     */
    public RealmModel newObject() {
        try {
            java.lang.reflect.Constructor<? extends RealmModel> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + clazz.getName(), e);
        }
    }

    /**
     * Stores a new object as the last row and returns its index.
     */
    public long addEmptyRow() {
        RealmModel object = newObject();
        OWNERS.put(object, this);
        rows.add(object);
        return rows.size() - 1;
    }

    public void remove(RealmModel object) {
        rows.removeIf(row -> row == object);
    }

    public void clear() {
        rows.clear();
    }

    public Object get(RealmModel object, long columnIndex) {
        try {
            return columns.get((int) columnIndex).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets a column of an object; a number is converted to the field's numeric type.
     */
    public void set(RealmModel object, long columnIndex, Object value) {
        Field field = columns.get((int) columnIndex);
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                value = number.intValue();
            } else if (type == long.class || type == Long.class) {
                value = number.longValue();
            } else if (type == short.class || type == Short.class) {
                value = number.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                value = number.byteValue();
            } else if (type == float.class || type == Float.class) {
                value = number.floatValue();
            } else if (type == double.class || type == Double.class) {
                value = number.doubleValue();
            }
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(getObject(rowIndex), columnIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(getObject(rowIndex), columnIndex, null);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(getObject(rowIndex), columnIndex, value);
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(getObject(rowIndex), columnIndex, getLinkTarget(columnIndex).getObject(value));
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        fromPointer(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        fromPointer(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        fromPointer(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        fromPointer(nativeTablePtr).setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        fromPointer(nativeTablePtr).setNull(columnIndex, rowIndex, false);
    }

    /**
     * The native pointer of the link list in a list column of a row; an empty list is stored when
     * the field holds none.
     */
    @SuppressWarnings("unchecked")
    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        Table table = fromPointer(nativeTablePtr);
        RealmModel object = table.getObject(rowIndex);
        List<RealmModel> links = (List<RealmModel>) table.get(object, columnIndex);
        if (links == null) {
            links = new RealmList<>();
            table.set(object, columnIndex, links);
        }
        return new LinkView(table.getLinkTarget(columnIndex), links).getNativePtr();
    }
}
