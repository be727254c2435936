/*
 * Static helpers that define the MyStory table in a Realm schema and create, copy, insert or
 * detach MyStory objects. The schema method works on the RealmSchema, and every object method
 * passes its work to the Realm. Building, copying or inserting a managed object needs an open
 * write transaction on that Realm.
 */
package io.realm;

import android.util.JsonReader;

import com.belrelor.mls.domain.entity.MyStory;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The statics of the MyStory proxy that TodayMyStoryRealmProxy calls. MyStory has plain columns
 * only, so each works on them through the Realm.
 */
public class MyStoryRealmProxy {

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The table is created only if the schema lacks it, so a second call returns the existing
        // definition instead of adding the columns again.
        if (!realmSchema.contains("MyStory")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MyStory");
            // The flags are primary key, indexed and required. The three integer columns are
            // required, so they cannot hold null, while the three string columns may. No column is
            // a key or indexed.
            realmObjectSchema.add("CRET_DT", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("memNo", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("nickName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sntncNo", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("sntncCn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sntncCnText", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("MyStory");
    }

    public static MyStory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Builds a new managed MyStory from the JSON object's fields and returns it. It throws
        // JSONException when the JSON does not fit the columns.
        return realm.createObjectFromJson(MyStory.class, json);
    }

    public static MyStory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Same as the JSONObject version, but it reads the object from a stream and reports read
        // failures as IOException.
        return realm.createObjectFromJson(MyStory.class, reader);
    }

    public static MyStory copyOrUpdate(Realm realm, MyStory object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the managed copy that the Realm makes, not the object passed in. Later edits to
        // the caller's object do not reach the stored row.
        return realm.copyToRealm(object);
    }

    public static long insert(Realm realm, MyStory object, Map<RealmModel, Long> cache) {
        // Returns the long that the Realm's insert gives back, and passes it the cache of objects
        // already inserted.
        return realm.insert(object, cache);
    }

    /**
     * MyStory has no primary key, so this inserts like insert.
     */
    public static long insertOrUpdate(Realm realm, MyStory object, Map<RealmModel, Long> cache) {
        return realm.insert(object, cache);
    }

    public static MyStory createDetachedCopy(MyStory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Passes the depth bounds and the cache through unchanged. The copy it returns is
        // unmanaged, so edits to it stay out of the Realm.
        return Realm.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
