/*
 * Maps a TodayMyStory entity onto a Realm table row that holds an integer question number, two
 * nullable strings and a list of links to MyStory rows. Static methods build and check the table
 * schema, copy unmanaged objects into a Realm, write rows straight through native table calls,
 * make detached copies down to a depth limit, and read JSON. Each of them hands MyStory elements
 * to MyStoryRealmProxy and passes one identity map through the whole recursion, so a source object
 * met twice in a call tree maps to the row or copy made the first time. Proxy instances read and
 * write their row through column indices cached in a TodayMyStoryColumnInfo, and
 * realm$injectObjectContext must fill proxyState and columnInfo before any accessor runs. Equality
 * and hashing depend only on the Realm path, the table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belrelor.mls.domain.entity.MyStory;
import com.belrelor.mls.domain.entity.TodayMyStory;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayMyStoryRealmProxy extends com.belrelor.mls.domain.entity.TodayMyStory
    implements RealmObjectProxy, TodayMyStoryRealmProxyInterface {

    /**
     * Holds the native column index of each of the four persisted fields. The accessors and the
     * static writers pass these indices to row and table calls instead of looking columns up by
     * name on every access.
     */
    static final class TodayMyStoryColumnInfo extends ColumnInfo {
        long qestnNoIndex;
        long qestnThemaIndex;
        long qestnCnIndex;
        long myStroyListIndex;

        /**
         * Resolves each index by column name and expected type in the given table, so the physical
         * column order in the file need not match the declaration order here; super(4) sizes the
         * base for exactly four columns.
         */
        TodayMyStoryColumnInfo(SharedRealm sharedRealm, Table table) {
            super(4);
            this.qestnNoIndex = addColumnDetails(table, "qestnNo", RealmFieldType.INTEGER);
            this.qestnThemaIndex = addColumnDetails(table, "qestnThema", RealmFieldType.STRING);
            this.qestnCnIndex = addColumnDetails(table, "qestnCn", RealmFieldType.STRING);
            this.myStroyListIndex = addColumnDetails(table, "myStroyList", RealmFieldType.LIST);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor takes the mutability flag
         * and the field-by-field copy below fills in the indices.
         */
        TodayMyStoryColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }

        /**
         * Returns a new column info carrying the same indices, with the requested mutability.
         */
        protected final ColumnInfo copy(boolean mutable) {
            return new TodayMyStoryColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info of any other entity throws
         * ClassCastException.
         */
        protected final void copy(ColumnInfo sourceInfo, ColumnInfo targetInfo) {
            TodayMyStoryColumnInfo source = (TodayMyStoryColumnInfo) sourceInfo;
            TodayMyStoryColumnInfo target = (TodayMyStoryColumnInfo) targetInfo;
            target.qestnNoIndex = source.qestnNoIndex;
            target.qestnThemaIndex = source.qestnThemaIndex;
            target.qestnCnIndex = source.qestnCnIndex;
            target.myStroyListIndex = source.myStroyListIndex;
        }
    }

    /**
     * Set once in the static initializer at the end of the class and never reassigned.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Filled by realm$injectObjectContext; every accessor dereferences it, so it is null until
     * that method has run.
     */
    private TodayMyStoryColumnInfo columnInfo;
    /**
     * Built lazily by realmGet$myStroyList the first time the list is read, then returned on every
     * later read.
     */
    private RealmList<MyStory> myStroyListRealmList;
    /**
     * Carries the owning Realm, the backing row, the accept-default-value flag and the excluded
     * field names that the setters consult while the object is still being constructed.
     */
    private ProxyState<TodayMyStory> proxyState;

    /**
     * Marks construction as finished, so from here on the setters skip their isUnderConstruction
     * branches and write straight to the row after a validity check.
     */
    TodayMyStoryRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Safe to call more than once: when the schema already has TodayMyStory, the existing entry is
     * returned unchanged and none of its fields are compared.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("TodayMyStory")) {
            RealmObjectSchema create = realmSchema.create("TodayMyStory");
            // Only qestnNo gets the last flag set, which matches validateTable requiring a
            // non-nullable qestnNo column and nullable columns for both strings.
            create.add("qestnNo", RealmFieldType.INTEGER, false, false, true);
            create.add("qestnThema", RealmFieldType.STRING, false, false, false);
            create.add("qestnCn", RealmFieldType.STRING, false, false, false);
            // The list field needs its target class in the schema before it can be added, so
            // MyStory is created first when it is absent.
            if (!realmSchema.contains("MyStory")) {
                MyStoryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            create.add("myStroyList", RealmFieldType.LIST, realmSchema.get("MyStory"));
            return create;
        }
        return realmSchema.get("TodayMyStory");
    }

    /**
     * Picks one of three outcomes: throws for an object managed by a Realm on another thread,
     * returns the argument unchanged when it is already managed by a Realm at the same path, and
     * otherwise reuses an entry from the identity map or falls through to copy.
     */
    public static TodayMyStory copyOrUpdate(Realm realm, TodayMyStory todayMyStory, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if ((todayMyStory instanceof RealmObjectProxy)
                && ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            // Compares the thread ids of the two Realm instances; a managed object cannot cross
            // threads, so the copy is refused here, before any row is created.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Objects which belong to Realm instances in other");
            stringBuilder.append(" threads cannot be copied into this Realm instance.");
            throw new IllegalArgumentException(stringBuilder.toString());
        } else if ((todayMyStory instanceof RealmObjectProxy)
                && ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRealm$realm().getPath()
                .equals(realm.getPath())) {
            // Already stored in this Realm file, so nothing is written and the same instance goes
            // back to the caller.
            return todayMyStory;
        } else {
            io.realm.BaseRealm.RealmObjectContext realmObjectContext = (io.realm.BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The map holds objects already copied in the current call tree, keyed by their
            // source; a hit means the copy exists.
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(todayMyStory);
            if (realmObjectProxy != null) {
                return (TodayMyStory) realmObjectProxy;
            }
            return copy(realm, todayMyStory, update, map);
        }
    }

    /**
     * Creates a fresh row with no primary-key value and no excluded fields, then copies the three
     * scalar fields and the list from the source. The update flag is not used for this object and
     * is only passed on to the MyStory copies.
     */
    public static TodayMyStory copy(Realm realm, TodayMyStory todayMyStory, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        TodayMyStory realmObject;
        RealmList targetList;
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(todayMyStory);
        if (realmObjectProxy != null) {
            return (TodayMyStory) realmObjectProxy;
        }
        realmObject = (TodayMyStory) realm.createObjectInternal(TodayMyStory.class, false, Collections.emptyList());
        // Registered in the map before any MyStory is copied, so a reference back to this source
        // reached during the recursion resolves to this new row instead of starting another copy.
        map.put(todayMyStory, (RealmObjectProxy) realmObject);
        ((TodayMyStoryRealmProxyInterface) realmObject).realmSet$qestnNo(((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnNo());
        ((TodayMyStoryRealmProxyInterface) realmObject).realmSet$qestnThema(((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnThema());
        ((TodayMyStoryRealmProxyInterface) realmObject).realmSet$qestnCn(((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnCn());
        // A null source list leaves the new object's list as created; otherwise elements are
        // appended in order, reusing copies already in the map and copying the rest through
        // MyStoryRealmProxy.copyOrUpdate.
        RealmList sourceList = ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$myStroyList();
        if (sourceList != null) {
            targetList = ((TodayMyStoryRealmProxyInterface) realmObject).realmGet$myStroyList();
            for (int i = 0; i < sourceList.size(); i++) {
                MyStory myStory = (MyStory) map.get((MyStory) sourceList.get(i));
                if (myStory != null) {
                    targetList.add(myStory);
                } else {
                    targetList.add(MyStoryRealmProxy.copyOrUpdate(realm, (MyStory) sourceList.get(i), update, map));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes the object as a new row through native table calls without building a managed proxy,
     * and returns the row index. An object already managed by this Realm file is not written
     * again; its existing row index is returned instead.
     */
    public static long insert(Realm realm, TodayMyStory todayMyStory, Map<RealmModel, Long> map) {
        if ((todayMyStory instanceof RealmObjectProxy)
                && ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRealm$realm().getPath()
                .equals(realm.getPath())) {
            return ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TodayMyStory.class);
        // The native table pointer and the column info are fetched once here and reused for every
        // native setter below.
        long nativePtr = table.getNativePtr();
        TodayMyStoryColumnInfo todayMyStoryColumnInfo = (TodayMyStoryColumnInfo) realm.schema.getColumnInfo(TodayMyStory.class);
        long createRow = OsObject.createRow(realm.sharedRealm, table);
        // The new row index goes into the map before the list is walked, so MyStory elements that
        // lead back to this object find it there.
        map.put(todayMyStory, Long.valueOf(createRow));
        // The int field is widened to long because the native setter only takes long values; the
        // trailing false is passed to every native setter in this file.
        Table.nativeSetLong(nativePtr, todayMyStoryColumnInfo.qestnNoIndex, createRow, (long) ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnNo(), false);
        String stringValue = ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnThema();
        // A null string is simply not written, so the column keeps whatever value the newly
        // created row starts with.
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, todayMyStoryColumnInfo.qestnThemaIndex, createRow, stringValue, false);
        }
        stringValue = ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnCn();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, todayMyStoryColumnInfo.qestnCnIndex, createRow, stringValue, false);
        }
        RealmList storyList = ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$myStroyList();
        if (storyList != null) {
            // The link view is opened only for a non-null list; each element becomes a link to an
            // existing or newly inserted MyStory row, in list order.
            long nativeGetLinkView = Table.nativeGetLinkView(nativePtr, todayMyStoryColumnInfo.myStroyListIndex, createRow);
            Iterator it = storyList.iterator();
            while (it.hasNext()) {
                MyStory myStory = (MyStory) it.next();
                // A MyStory already written in this call tree is linked by its recorded row index;
                // any other is inserted first and linked by the index that insert returns.
                Long l = (Long) map.get(myStory);
                if (l == null) {
                    l = Long.valueOf(MyStoryRealmProxy.insert(realm, myStory, map));
                }
                LinkView.nativeAdd(nativeGetLinkView, l.longValue());
            }
        }
        return createRow;
    }

    /**
     * Batch version of insert: the table, pointer and column info are looked up once for the whole
     * iterator. Every element is cast to TodayMyStory, so an element of another model type throws
     * ClassCastException. An object already present in the map is skipped, so the same instance
     * appearing twice in the iterator produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(TodayMyStory.class);
        long nativePtr = table.getNativePtr();
        TodayMyStoryColumnInfo todayMyStoryColumnInfo = (TodayMyStoryColumnInfo) realm.schema.getColumnInfo(TodayMyStory.class);
        while (it.hasNext()) {
            RealmModel realmModel = (TodayMyStory) it.next();
            if (!map.containsKey(realmModel)) {
                if ((realmModel instanceof RealmObjectProxy)
                        && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    // A managed object from this Realm file is only recorded with its existing row
                    // index; nothing is written for it.
                    map.put(realmModel, Long.valueOf(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    // From here on the steps match the single-object insert: create the row,
                    // register it in the map, write non-null fields, then link the list elements.
                    long createRow = OsObject.createRow(realm.sharedRealm, table);
                    map.put(realmModel, Long.valueOf(createRow));
                    Table.nativeSetLong(nativePtr, todayMyStoryColumnInfo.qestnNoIndex, createRow, (long) ((TodayMyStoryRealmProxyInterface) realmModel).realmGet$qestnNo(), false);
                    String stringValue = ((TodayMyStoryRealmProxyInterface) realmModel).realmGet$qestnThema();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, todayMyStoryColumnInfo.qestnThemaIndex, createRow, stringValue, false);
                    }
                    stringValue = ((TodayMyStoryRealmProxyInterface) realmModel).realmGet$qestnCn();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, todayMyStoryColumnInfo.qestnCnIndex, createRow, stringValue, false);
                    }
                    RealmList storyList = ((TodayMyStoryRealmProxyInterface) realmModel).realmGet$myStroyList();
                    if (storyList != null) {
                        long nativeGetLinkView = Table.nativeGetLinkView(nativePtr, todayMyStoryColumnInfo.myStroyListIndex, createRow);
                        Iterator storyIterator = storyList.iterator();
                        while (storyIterator.hasNext()) {
                            MyStory myStory = (MyStory) storyIterator.next();
                            Long l = (Long) map.get(myStory);
                            if (l == null) {
                                l = Long.valueOf(MyStoryRealmProxy.insert(realm, myStory, map));
                            }
                            LinkView.nativeAdd(nativeGetLinkView, l.longValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Differs from insert in writing explicit nulls for null strings and in clearing the link list
     * before refilling it. validateTable rejects any primary key on this table, so there is no
     * existing row to look up and an unmanaged object still gets a new row here.
     */
    public static long insertOrUpdate(Realm realm, TodayMyStory todayMyStory, Map<RealmModel, Long> map) {
        if ((todayMyStory instanceof RealmObjectProxy)
                && ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRealm$realm().getPath()
                .equals(realm.getPath())) {
            return ((RealmObjectProxy) todayMyStory).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TodayMyStory.class);
        long nativePtr = table.getNativePtr();
        TodayMyStoryColumnInfo todayMyStoryColumnInfo = (TodayMyStoryColumnInfo) realm.schema.getColumnInfo(TodayMyStory.class);
        long createRow = OsObject.createRow(realm.sharedRealm, table);
        map.put(todayMyStory, Long.valueOf(createRow));
        Table.nativeSetLong(nativePtr, todayMyStoryColumnInfo.qestnNoIndex, createRow, (long) ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnNo(), false);
        String stringValue = ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnThema();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, todayMyStoryColumnInfo.qestnThemaIndex, createRow, stringValue, false);
        } else {
            // An explicit null is written here, whereas insert would skip the column.
            Table.nativeSetNull(nativePtr, todayMyStoryColumnInfo.qestnThemaIndex, createRow, false);
        }
        stringValue = ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnCn();
        if (stringValue != null) {
            Table.nativeSetString(nativePtr, todayMyStoryColumnInfo.qestnCnIndex, createRow, stringValue, false);
        } else {
            Table.nativeSetNull(nativePtr, todayMyStoryColumnInfo.qestnCnIndex, createRow, false);
        }
        // Opened whatever the source list is and cleared straight away, so a null source list
        // leaves an empty list on the row and a non-null one leaves exactly its elements.
        long nativeGetLinkView = Table.nativeGetLinkView(nativePtr, todayMyStoryColumnInfo.myStroyListIndex, createRow);
        LinkView.nativeClear(nativeGetLinkView);
        RealmList storyList = ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$myStroyList();
        if (storyList != null) {
            Iterator it = storyList.iterator();
            while (it.hasNext()) {
                MyStory myStory = (MyStory) it.next();
                Long l = (Long) map.get(myStory);
                if (l == null) {
                    // List elements go through MyStoryRealmProxy.insertOrUpdate rather than
                    // insert, so the update behaviour carries down to the linked objects.
                    l = Long.valueOf(MyStoryRealmProxy.insertOrUpdate(realm, myStory, map));
                }
                LinkView.nativeAdd(nativeGetLinkView, l.longValue());
            }
        }
        return createRow;
    }

    /**
     * Batch version of insertOrUpdate, sharing one table lookup and one map across all elements;
     * elements already in the map are skipped, as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(TodayMyStory.class);
        long nativePtr = table.getNativePtr();
        TodayMyStoryColumnInfo todayMyStoryColumnInfo = (TodayMyStoryColumnInfo) realm.schema.getColumnInfo(TodayMyStory.class);
        while (it.hasNext()) {
            RealmModel realmModel = (TodayMyStory) it.next();
            if (!map.containsKey(realmModel)) {
                if ((realmModel instanceof RealmObjectProxy)
                        && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    map.put(realmModel, Long.valueOf(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long createRow = OsObject.createRow(realm.sharedRealm, table);
                    map.put(realmModel, Long.valueOf(createRow));
                    Table.nativeSetLong(nativePtr, todayMyStoryColumnInfo.qestnNoIndex, createRow, (long) ((TodayMyStoryRealmProxyInterface) realmModel).realmGet$qestnNo(), false);
                    String stringValue = ((TodayMyStoryRealmProxyInterface) realmModel).realmGet$qestnThema();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, todayMyStoryColumnInfo.qestnThemaIndex, createRow, stringValue, false);
                    } else {
                        Table.nativeSetNull(nativePtr, todayMyStoryColumnInfo.qestnThemaIndex, createRow, false);
                    }
                    stringValue = ((TodayMyStoryRealmProxyInterface) realmModel).realmGet$qestnCn();
                    if (stringValue != null) {
                        Table.nativeSetString(nativePtr, todayMyStoryColumnInfo.qestnCnIndex, createRow, stringValue, false);
                    } else {
                        Table.nativeSetNull(nativePtr, todayMyStoryColumnInfo.qestnCnIndex, createRow, false);
                    }
                    long nativeGetLinkView = Table.nativeGetLinkView(nativePtr, todayMyStoryColumnInfo.myStroyListIndex, createRow);
                    // Cleared before elements are added, as in the single-object version.
                    LinkView.nativeClear(nativeGetLinkView);
                    RealmList storyList = ((TodayMyStoryRealmProxyInterface) realmModel).realmGet$myStroyList();
                    if (storyList != null) {
                        Iterator storyIterator = storyList.iterator();
                        while (storyIterator.hasNext()) {
                            MyStory myStory = (MyStory) storyIterator.next();
                            Long l = (Long) map.get(myStory);
                            if (l == null) {
                                l = Long.valueOf(MyStoryRealmProxy.insertOrUpdate(realm, myStory, map));
                            }
                            LinkView.nativeAdd(nativeGetLinkView, l.longValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged TodayMyStory holding the current field values. Depth counts link hops
     * from the starting object: with maxDepth 0 the scalars are copied and myStroyList is set to
     * null; with maxDepth 1 the list is filled with MyStory copies made at depth 1. A null
     * argument or a depth past maxDepth gives null.
     */
    public static TodayMyStory createDetachedCopy(TodayMyStory todayMyStory, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> map) {
        TodayMyStory unmanagedObject;
        // This null check also covers null elements reached through MyStory lists during the
        // recursion.
        if (currentDepth > maxDepth || todayMyStory == null) {
            return null;
        }
        CacheData cacheData = (CacheData) map.get(todayMyStory);
        if (cacheData != null) {
            // Reuse the cached copy unless it was made at a greater depth than now
            if (currentDepth >= cacheData.minDepth) {
                return (TodayMyStory) cacheData.object;
            }
            // Reached when the object was first copied at a deeper level than now. The same copy
            // is refilled and its minDepth lowered, so more of its links get copied. Example with
            // maxDepth 2: first reached at depth 2, its list was set to null; reached again at
            // depth 1, minDepth becomes 1 and the list is filled with copies made at depth 2.
            unmanagedObject = (TodayMyStory) cacheData.object;
            cacheData.minDepth = currentDepth;
        } else {
            // New copies are cached together with the depth they were made at, so other paths to
            // the same source object reuse them.
            unmanagedObject = new TodayMyStory();
            map.put(todayMyStory, new CacheData(currentDepth, unmanagedObject));
        }
        ((TodayMyStoryRealmProxyInterface) unmanagedObject).realmSet$qestnNo(((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnNo());
        ((TodayMyStoryRealmProxyInterface) unmanagedObject).realmSet$qestnThema(((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnThema());
        ((TodayMyStoryRealmProxyInterface) unmanagedObject).realmSet$qestnCn(((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$qestnCn());
        // At the depth limit the list is set to null rather than to an empty list, so a caller can
        // tell a list that was cut off from one that is really empty.
        if (currentDepth == maxDepth) {
            ((TodayMyStoryRealmProxyInterface) unmanagedObject).realmSet$myStroyList(null);
        } else {
            RealmList sourceList = ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$myStroyList();
            RealmList realmList = new RealmList();
            ((TodayMyStoryRealmProxyInterface) unmanagedObject).realmSet$myStroyList(realmList);
            // Raised once before the loop, so every element of this list is copied at the same
            // depth, one level below this object.
            currentDepth++;
            int size = sourceList.size();
            for (int index = 0; index < size; index++) {
                realmList.add(MyStoryRealmProxy.createDetachedCopy((MyStory) sourceList.get(index), currentDepth, maxDepth, map));
            }
        }
        return unmanagedObject;
    }

    /**
     * Always creates a new object; the update flag is only passed down to the MyStory elements.
     * When the JSON has a myStroyList key, that field is named in the exclude list, so
     * realmSet$myStroyList ignores any default value assigned while the object is being
     * constructed. Keys missing from the JSON leave their fields as construction set them.
     */
    public static TodayMyStory createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean update) throws JSONException {
        ArrayList arrayList = new ArrayList(1);
        if (jsonObject.has("myStroyList")) {
            arrayList.add("myStroyList");
        }
        TodayMyStory todayMyStory = (TodayMyStory) realm.createObjectInternal(TodayMyStory.class, true, arrayList);
        if (jsonObject.has("qestnNo")) {
            // A present but null qestnNo is rejected because the column is not nullable; the
            // object has already been created by this point.
            if (jsonObject.isNull("qestnNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qestnNo' to null.");
            }
            ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnNo(jsonObject.getInt("qestnNo"));
        }
        // The string fields accept an explicit JSON null and store null.
        if (jsonObject.has("qestnThema")) {
            if (jsonObject.isNull("qestnThema")) {
                ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnThema(null);
            } else {
                ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnThema(jsonObject.getString("qestnThema"));
            }
        }
        if (jsonObject.has("qestnCn")) {
            if (jsonObject.isNull("qestnCn")) {
                ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnCn(null);
            } else {
                ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnCn(jsonObject.getString("qestnCn"));
            }
        }
        if (jsonObject.has("myStroyList")) {
            if (jsonObject.isNull("myStroyList")) {
                ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$myStroyList(null);
            } else {
                ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$myStroyList().clear();
                JSONArray jsonArray = jsonObject.getJSONArray("myStroyList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$myStroyList().add(MyStoryRealmProxy.createOrUpdateUsingJsonObject(realm, jsonArray.getJSONObject(i), update));
                }
            }
        }
        return todayMyStory;
    }

    /**
     * Streams one JSON object into an unmanaged TodayMyStory and copies it into the Realm only
     * after the closing brace, so if parsing fails earlier this object is never stored. Each list
     * element is parsed by MyStoryRealmProxy.createUsingJsonStream as it is met.
     */
    public static TodayMyStory createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        TodayMyStory todayMyStory = new TodayMyStory();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("qestnNo")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader
                    // sits after the value when the caller catches it.
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qestnNo' to null.");
                }
                ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnNo(jsonReader.nextInt());
            } else if (nextName.equals("qestnThema")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnThema(null);
                } else {
                    ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnThema(jsonReader.nextString());
                }
            } else if (nextName.equals("qestnCn")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnCn(null);
                } else {
                    ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$qestnCn(jsonReader.nextString());
                }
            } else if (nextName.equals("myStroyList")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$myStroyList(null);
                } else {
                    ((TodayMyStoryRealmProxyInterface) todayMyStory).realmSet$myStroyList(new RealmList());
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        ((TodayMyStoryRealmProxyInterface) todayMyStory).realmGet$myStroyList().add(MyStoryRealmProxy.createUsingJsonStream(realm, jsonReader));
                    }
                    jsonReader.endArray();
                }
            } else {
                // Unknown keys have their values skipped whole, so extra properties in the input
                // do not stop parsing.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The completed unmanaged object is copied into the Realm and the managed copy is
        // returned, not the local instance.
        return (TodayMyStory) realm.copyToRealm(todayMyStory);
    }

    /**
     * The table name is the class name prefixed with class_, the same form validateTable looks up.
     */
    public static String getTableName() {
        return "class_TodayMyStory";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Checks an existing table against this class and returns its column indices, or throws
     * RealmMigrationNeededException naming the first mismatch. Order of checks: table present,
     * column count, no primary key, then qestnNo, qestnThema, qestnCn and myStroyList for
     * presence, type and nullability, and last the link target. Example: 3 columns always throws;
     * 5 columns only logs when allowExtraColumns is true and checking continues.
     */
    public static TodayMyStoryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_TodayMyStory")) {
            Table table = sharedRealm.getTable("class_TodayMyStory");
            long columnCount = table.getColumnCount();
            StringBuilder stringBuilder;
            if (columnCount != 4) {
                if (columnCount < 4) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Field count is less than expected - expected 4 but was ");
                    stringBuilder.append(columnCount);
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder.toString());
                } else if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", Long.valueOf(columnCount));
                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Field count is more than expected - expected 4 but was ");
                    stringBuilder.append(columnCount);
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), stringBuilder.toString());
                }
            }
            // Maps each column name to its type so the presence and type checks below are name
            // lookups, independent of column position.
            Map hashMap = new HashMap();
            for (long columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                hashMap.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
            }
            TodayMyStoryColumnInfo todayMyStoryColumnInfo = new TodayMyStoryColumnInfo(sharedRealm, table);
            // The class declares no primary key, so a table that has one is treated as needing
            // migration.
            if (table.hasPrimaryKey()) {
                StringBuilder primaryKeyMessage = new StringBuilder();
                primaryKeyMessage.append("Primary Key defined for field ");
                primaryKeyMessage.append(table.getColumnName(table.getPrimaryKey()));
                primaryKeyMessage.append(" was removed.");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), primaryKeyMessage.toString());
            } else if (!hashMap.containsKey("qestnNo")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qestnNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("qestnNo") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'qestnNo' in existing Realm file.");
            } else if (table.isColumnNullable(todayMyStoryColumnInfo.qestnNoIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qestnNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'qestnNo' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("qestnThema")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qestnThema' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("qestnThema") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qestnThema' in existing Realm file.");
            } else if (!table.isColumnNullable(todayMyStoryColumnInfo.qestnThemaIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qestnThema' is required. Either set @Required to field 'qestnThema' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("qestnCn")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qestnCn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("qestnCn") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qestnCn' in existing Realm file.");
            } else if (!table.isColumnNullable(todayMyStoryColumnInfo.qestnCnIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qestnCn' is required. Either set @Required to field 'qestnCn' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("myStroyList")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'myStroyList'");
            } else if (hashMap.get("myStroyList") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MyStory' for field 'myStroyList'");
            } else if (sharedRealm.hasTable("class_MyStory")) {
                Table linkedTable = sharedRealm.getTable("class_MyStory");
                if (table.getLinkTarget(todayMyStoryColumnInfo.myStroyListIndex).hasSameSchema(linkedTable)) {
                    return todayMyStoryColumnInfo;
                }
                StringBuilder linkMessage = new StringBuilder();
                linkMessage.append("Invalid RealmList type for field 'myStroyList': '");
                linkMessage.append(table.getLinkTarget(todayMyStoryColumnInfo.myStroyListIndex).getName());
                linkMessage.append("' expected - was '");
                linkMessage.append(linkedTable.getName());
                linkMessage.append("'");
                throw new RealmMigrationNeededException(sharedRealm.getPath(), linkMessage.toString());
            } else {
                // Reached when the list column exists but the MyStory table it should link to does
                // not.
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MyStory' for field 'myStroyList'");
            }
        }
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TodayMyStory' class is missing from the schema for this Realm.");
    }

    /**
     * Exposes the proxy state that the static helpers read to find an object's Realm and row.
     */
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Acts only on the first call; later calls leave the state alone. It pulls the Realm, row,
     * column info, default-value flag and excluded fields from the thread-local object context, so
     * that context must be filled for this object when it is called.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            io.realm.BaseRealm.RealmObjectContext realmObjectContext = (io.realm.BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (TodayMyStoryColumnInfo) realmObjectContext.getColumnInfo();
            this.proxyState = new ProxyState(this);
            this.proxyState.setRealm$realm(realmObjectContext.getRealm());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    /**
     * Checks that the Realm is still valid, then narrows the stored long to int; a value outside
     * int range keeps only its low 32 bits, so a stored 4294967297 reads back as 1.
     */
    public int realmGet$qestnNo() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.qestnNoIndex);
    }

    /**
     * While the object is under construction, the value is written only when default values are
     * accepted, using the table-level setter with its default flag true; otherwise it is dropped.
     * After construction it is written directly once the Realm is checked valid.
     */
    public void realmSet$qestnNo(int i) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setLong(this.columnInfo.qestnNoIndex, row.getIndex(), (long) i, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.qestnNoIndex, (long) i);
    }

    public String realmGet$qestnThema() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.qestnThemaIndex);
    }

    /**
     * Same construction rules as realmSet$qestnNo; null is written as an explicit null because the
     * column is nullable.
     */
    public void realmSet$qestnThema(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.qestnThemaIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.qestnThemaIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.qestnThemaIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.qestnThemaIndex, str);
        }
    }

    public String realmGet$qestnCn() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.qestnCnIndex);
    }

    /**
     * Follows the same construction and null handling as realmSet$qestnThema, for the qestnCn
     * column.
     */
    public void realmSet$qestnCn(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.qestnCnIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.qestnCnIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.qestnCnIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.qestnCnIndex, str);
        }
    }

    /**
     * Wraps the row's link list in a managed RealmList on first use and caches it, so repeated
     * calls on this proxy return the same list instance.
     */
    public RealmList<MyStory> realmGet$myStroyList() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.myStroyListRealmList != null) {
            return this.myStroyListRealmList;
        }
        LinkView linkList = this.proxyState.getRow$realm().getLinkList(this.columnInfo.myStroyListIndex);
        this.myStroyListRealmList = new RealmList(MyStory.class, linkList, this.proxyState.getRealm$realm());
        return this.myStroyListRealmList;
    }

    /**
     * Replaces the whole linked list. During construction the value is dropped when defaults are
     * not accepted or the field is excluded, and otherwise unmanaged MyStory elements are first
     * copied into the Realm. After that, every element must be a valid managed object of this same
     * Realm instance, or IllegalArgumentException is thrown. A null argument leaves the list
     * empty.
     */
    public void realmSet$myStroyList(RealmList realmList) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("myStroyList")) {
                return;
            }
            // Unmanaged elements are copied into the Realm before linking
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList managedList = new RealmList();
                Iterator it = realmList.iterator();
                while (it.hasNext()) {
                    MyStory myStory = (MyStory) it.next();
                    // Null and already managed elements are kept as they are; only unmanaged ones
                    // are copied in.
                    if (myStory == null || RealmObject.isManaged(myStory)) {
                        managedList.add(myStory);
                    } else {
                        managedList.add(realm.copyToRealm(myStory));
                    }
                }
                realmList = managedList;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        LinkView linkList = this.proxyState.getRow$realm().getLinkList(this.columnInfo.myStroyListIndex);
        // Cleared before the elements are checked, so an element that fails partway leaves the
        // list holding only the elements before it.
        linkList.clear();
        if (realmList != null) {
            Iterator modelIterator = realmList.iterator();
            while (modelIterator.hasNext()) {
                RealmModel realmModel = (MyStory) modelIterator.next();
                if (RealmObject.isManaged(realmModel) && RealmObject.isValid(realmModel)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmModel;
                    // Compares Realm instances by reference, so an object from another instance of
                    // the same file is still rejected.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != this.proxyState.getRealm$realm()) {
                        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                    }
                    linkList.add(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                }
            }
        }
    }

    /**
     * Returns Invalid object for a deleted or closed row. Otherwise it prints the three scalar
     * fields and only the size of the list, for example TodayMyStory =
     * proxy[{qestnNo:3},{qestnThema:null},{qestnCn:null},{myStroyList:RealmList<MyStory>[2]}].
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TodayMyStory = proxy[");
        stringBuilder.append("{qestnNo:");
        stringBuilder.append(realmGet$qestnNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qestnThema:");
        stringBuilder.append(realmGet$qestnThema() != null ? realmGet$qestnThema() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qestnCn:");
        stringBuilder.append(realmGet$qestnCn() != null ? realmGet$qestnCn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myStroyList:");
        stringBuilder.append("RealmList<MyStory>[");
        stringBuilder.append(realmGet$myStroyList().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines path, table name and row index as 17 then 31 times each step, which is where 527
     * comes from; the index is folded to int by XOR of its high and low halves. Two proxies of the
     * same row therefore hash equally, which agrees with equals.
     */
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31)
                + (name != null ? name.hashCode() : 0)) * 31)
                + ((int) (index ^ (index >>> 32)));
    }

    /**
     * Two proxies are equal only if they are of the same class and share Realm path, table name
     * and row index, so separate proxy instances for one row compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TodayMyStoryRealmProxy todayMyStoryRealmProxy = (TodayMyStoryRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = todayMyStoryRealmProxy.proxyState.getRealm$realm().getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String otherName = todayMyStoryRealmProxy.proxyState.getRow$realm().getTable().getName();
        if ((name == null ? otherName == null : name.equals(otherName))) {
            return this.proxyState.getRow$realm().getIndex() == todayMyStoryRealmProxy.proxyState.getRow$realm().getIndex();
        } else {
            return false;
        }
    }

    static {
        // Listed in the same order the fields are added in createRealmObjectSchema.
        List arrayList = new ArrayList();
        arrayList.add("qestnNo");
        arrayList.add("qestnThema");
        arrayList.add("qestnCn");
        arrayList.add("myStroyList");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }
}
