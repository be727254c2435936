/*
 * Static helpers that define the PetColor table in a Realm schema and create, copy, insert or
 * detach PetColor objects. The schema method works on the RealmSchema, and every object method
 * passes its work to the Realm. Building, copying or inserting a managed object needs an open
 * write transaction on that Realm.
 */
package io.realm;

import android.util.JsonReader;

import com.belrelor.mls.domain.entity.PetColor;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The statics of the PetColor proxy that PetInfoRealmProxy calls. PetColor has plain columns
 * only, so each works on them through the Realm.
 */
public class PetColorRealmProxy {

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The table is created only if the schema lacks it, so a second call returns the existing
        // definition instead of adding the columns again.
        if (!realmSchema.contains("PetColor")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PetColor");
            // The flags are primary key, indexed and required. All five columns are optional
            // strings that may hold null, and none is a key or indexed.
            realmObjectSchema.add("petColorCd", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petColorNm", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petColorUrl", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petRepUrl", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petImgUrl", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("PetColor");
    }

    public static PetColor createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Builds a new managed PetColor from the JSON object's fields and returns it. It throws
        // JSONException when the JSON does not fit the columns.
        return realm.createObjectFromJson(PetColor.class, json);
    }

    public static PetColor createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Same as the JSONObject version, but it reads the object from a stream and reports read
        // failures as IOException.
        return realm.createObjectFromJson(PetColor.class, reader);
    }

    public static PetColor copyOrUpdate(Realm realm, PetColor object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the managed copy that the Realm makes, not the object passed in. Later edits to
        // the caller's object do not reach the stored row.
        return realm.copyToRealm(object);
    }

    public static long insert(Realm realm, PetColor object, Map<RealmModel, Long> cache) {
        // Returns the long that the Realm's insert gives back, and passes it the cache of objects
        // already inserted.
        return realm.insert(object, cache);
    }

    /**
     * PetColor has no primary key, so this inserts like insert.
     */
    public static long insertOrUpdate(Realm realm, PetColor object, Map<RealmModel, Long> cache) {
        return realm.insert(object, cache);
    }

    public static PetColor createDetachedCopy(PetColor realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Passes the depth bounds and the cache through unchanged. The copy it returns is
        // unmanaged, so edits to it stay out of the Realm.
        return Realm.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
