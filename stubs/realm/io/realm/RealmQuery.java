package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): a query over the stored objects of one
 * class. Each condition keeps the objects whose field matches it.
 */
public class RealmQuery<E extends RealmModel> {

    private final BaseRealm realm;
    private final Table table;
    private final List<E> rows;

    @SuppressWarnings("unchecked")
    RealmQuery(BaseRealm realm, Table table) {
        this.realm = realm;
        this.table = table;
        this.rows = new ArrayList<>((List<E>) table.getRows());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, fieldValue -> Objects.equals(integral(fieldValue), integral(value)));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return filter(fieldName, fieldValue -> fieldValue != null && ((Number) fieldValue).longValue() < value);
    }

    /**
     * Both ends are included.
     */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        return filter(fieldName, fieldValue -> fieldValue != null && ((Number) fieldValue).longValue() >= from
                && ((Number) fieldValue).longValue() <= to);
    }

    public long count() {
        return rows.size();
    }

    /**
     * The largest value of a numeric field (a Long for whole numbers), or null when nothing matches.
     */
    public Number max(String fieldName) {
        long column = column(fieldName);
        Number max = null;
        for (E row : rows) {
            Number value = (Number) table.get(row, column);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return (Number) integral(max);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, table, new ArrayList<>(rows));
    }

    /**
     * Sorted by one field, nulls first when ascending; objects with equal values keep their order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        long column = column(fieldName);
        Comparator<E> order = Comparator.comparing(row -> (Comparable) table.get(row, column),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return findAll();
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> filter(String fieldName, Predicate<Object> condition) {
        long column = column(fieldName);
        rows.removeIf(row -> !condition.test(table.get(row, column)));
        return this;
    }

    private long column(String fieldName) {
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + table.getName());
        }
        return column;
    }

    /**
     * Whole numbers as Long, so that int and long fields compare alike.
     */
    private static Object integral(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }
}
