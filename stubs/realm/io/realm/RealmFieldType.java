package io.realm;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): the kinds of column a model field
 * gives.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST
}
