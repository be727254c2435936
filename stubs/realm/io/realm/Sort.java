package io.realm;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): the order of a sorted query.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
