package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the in-memory Realm stand-in (see {@link Realm}): the fields of one model class as a
 * generated proxy declares them.
 */
public class RealmObjectSchema {

    private final Map<String, RealmFieldType> fieldTypes = new LinkedHashMap<>();

    public RealmObjectSchema add(String fieldName, RealmFieldType fieldType, boolean primary, boolean indexed,
            boolean required) {
        fieldTypes.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema add(String fieldName, RealmFieldType fieldType, RealmObjectSchema linkedTo) {
        fieldTypes.put(fieldName, fieldType);
        return this;
    }
}
