package io.realm.internal;

/**
 * Part of the in-memory Realm stand-in (see io.realm.Realm): the row a generated proxy reads and
 * writes. The stand-in stores plain model objects and makes no proxies, so it needs no rows.
 */
public interface Row {

    long getIndex();

    Table getTable();

    long getLong(long columnIndex);

    String getString(long columnIndex);

    boolean isNullLink(long columnIndex);

    long getLink(long columnIndex);

    LinkView getLinkList(long columnIndex);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);
}
