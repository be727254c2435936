/*
 * Maps the NotiConfInfo entity onto a Realm table named class_NotiConfInfo, whose thirteen string
 * columns must all be nullable and are read and written through a row. NotiConfInfoColumnInfo
 * resolves each field name to a column index once, and the accessors and the insert routines then
 * use those indices instead of looking columns up by name. A proxy instance gets its realm, row
 * and column info from realm$injectObjectContext, which has to run before its constructor body or
 * any accessor. Static routines build or check the schema, turn JSON into stored objects, copy
 * objects into a Realm, bulk-insert them by row index and make depth-bounded detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belrelor.mls.domain.entity.NotiConfInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for NotiConfInfo when an instance is backed by a Realm row. Each realmGet$/realmSet$
 * pair reads or writes one column of that row rather than a Java field. Two proxies are equal when
 * they share Realm path, table name and row index, so separately obtained proxies for one row
 * compare equal. The static members take a Realm plus NotiConfInfo instances, which may be stored
 * or plain, and are called without a proxy instance.
 */
public class NotiConfInfoRealmProxy extends NotiConfInfo
        implements RealmObjectProxy, NotiConfInfoRealmProxyInterface {

    /**
     * Holds the column index of every persisted field for one table. Accessors and insert routines
     * read these longs directly, so the indices must match the table the row belongs to; an index
     * taken from one table and used on another would address the wrong column.
     */
    static final class NotiConfInfoColumnInfo extends ColumnInfo {
        /**
         * One index per field, set either by resolving names against a live table in the first
         * constructor or by copying from another instance. They are not final because
         * copy(ColumnInfo, ColumnInfo) overwrites them in place.
         */
        long notiYnIndex;
        long articleYnIndex;
        long messageYnIndex;
        long answerYnIndex;
        long fredReqYnIndex;
        long friendNewPostYnIndex;
        long privacySelectYnIndex;
        long privateCollectYnIndex;
        long privateNotiYnIndex;
        long privateEmailYnIndex;
        long privateHpYnIndex;
        long privateSmsYnIndex;
        /**
         * Last of the thirteen indices; the count matches the super(13) call, the thirteen names
         * in FIELD_NAMES and the column count that validateTable expects.
         */
        long agreeDtIndex;

        /**
         * Builds the index set from an existing table: each addColumnDetails call looks the field
         * name up in the table and records the index it finds together with the expected STRING
         * type. validateTable calls this before it has checked that every name is present.
         */
        NotiConfInfoColumnInfo(SharedRealm realm, Table table) {
            // Thirteen is the number of column details registered below; raising the field count
            // means changing this argument, the list of addColumnDetails calls and the literal 13
            // in validateTable together.
            super(13);
            // The name strings here must be spelled exactly as in createRealmObjectSchema,
            // FIELD_NAMES and the JSON readers, because the column is found by name in the table.
            this.notiYnIndex = this.addColumnDetails(table, "notiYn", RealmFieldType.STRING);
            this.articleYnIndex = this.addColumnDetails(table, "articleYn", RealmFieldType.STRING);
            this.messageYnIndex = this.addColumnDetails(table, "messageYn", RealmFieldType.STRING);
            this.answerYnIndex = this.addColumnDetails(table, "answerYn", RealmFieldType.STRING);
            this.fredReqYnIndex = this.addColumnDetails(table, "fredReqYn", RealmFieldType.STRING);
            this.friendNewPostYnIndex = this.addColumnDetails(table, "friendNewPostYn", RealmFieldType.STRING);
            this.privacySelectYnIndex = this.addColumnDetails(table, "privacySelectYn", RealmFieldType.STRING);
            this.privateCollectYnIndex = this.addColumnDetails(table, "privateCollectYn", RealmFieldType.STRING);
            this.privateNotiYnIndex = this.addColumnDetails(table, "privateNotiYn", RealmFieldType.STRING);
            this.privateEmailYnIndex = this.addColumnDetails(table, "privateEmailYn", RealmFieldType.STRING);
            this.privateHpYnIndex = this.addColumnDetails(table, "privateHpYn", RealmFieldType.STRING);
            this.privateSmsYnIndex = this.addColumnDetails(table, "privateSmsYn", RealmFieldType.STRING);
            this.agreeDtIndex = this.addColumnDetails(table, "agreeDt", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: the base class takes the mutability flag and whatever it keeps from
         * src, then copy(src, this) fills the thirteen subclass indices, which the base class does
         * not know about.
         */
        NotiConfInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every index at zero, so every accessor
            // using it would hit the first column.
            this.copy(src, this);
        }

        /**
         * Returns a fresh instance carrying the same indices, with the given mutability flag; it
         * goes through the copy constructor, so the index fields are copied by the method below.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NotiConfInfoColumnInfo(this, mutable);
        }

        /**
         * Copies all thirteen indices from one instance to another. Both arguments are cast to
         * NotiConfInfoColumnInfo, so passing column info of another class throws
         * ClassCastException before any field is written.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts happen up front, so a wrong argument fails before dst is partly
            // overwritten.
            final NotiConfInfoColumnInfo src = (NotiConfInfoColumnInfo)rawSrc;
            final NotiConfInfoColumnInfo dst = (NotiConfInfoColumnInfo)rawDst;
            dst.notiYnIndex = src.notiYnIndex;
            dst.articleYnIndex = src.articleYnIndex;
            dst.messageYnIndex = src.messageYnIndex;
            dst.answerYnIndex = src.answerYnIndex;
            dst.fredReqYnIndex = src.fredReqYnIndex;
            dst.friendNewPostYnIndex = src.friendNewPostYnIndex;
            dst.privacySelectYnIndex = src.privacySelectYnIndex;
            dst.privateCollectYnIndex = src.privateCollectYnIndex;
            dst.privateNotiYnIndex = src.privateNotiYnIndex;
            dst.privateEmailYnIndex = src.privateEmailYnIndex;
            dst.privateHpYnIndex = src.privateHpYnIndex;
            dst.privateSmsYnIndex = src.privateSmsYnIndex;
            dst.agreeDtIndex = src.agreeDtIndex;
        }
    }

    /**
     * Column indices used by this instance's accessors; set once by realm$injectObjectContext from
     * the object context and not changed afterwards in this class.
     */
    private NotiConfInfoColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance. It stays
     * null until realm$injectObjectContext runs, and every accessor, hashCode and equals
     * dereference it, so using a proxy before injection throws NullPointerException.
     */
    private ProxyState<NotiConfInfo> proxyState;
    /**
     * Persisted field names in declaration order, built once at class load and exposed through
     * getFieldNames. The list is wrapped unmodifiable so callers cannot add or remove names from
     * the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("notiYn");
        fieldNames.add("articleYn");
        fieldNames.add("messageYn");
        fieldNames.add("answerYn");
        fieldNames.add("fredReqYn");
        fieldNames.add("friendNewPostYn");
        fieldNames.add("privacySelectYn");
        fieldNames.add("privateCollectYn");
        fieldNames.add("privateNotiYn");
        fieldNames.add("privateEmailYn");
        fieldNames.add("privateHpYn");
        fieldNames.add("privateSmsYn");
        fieldNames.add("agreeDt");
        // Wrapping means add or remove on the returned list throws UnsupportedOperationException,
        // not that the names can be changed later.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so instances are made only from within io.realm. The body reads proxyState,
     * so realm$injectObjectContext must already have run for this instance when it executes; once
     * construction is marked finished, the setters stop taking their under-construction branch and
     * write through the row.
     */
    NotiConfInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from BaseRealm.objectContext, which must hold the realm,
     * row, column info and flags for the object being built. Calling it again has no effect, so
     * the context read the first time stays attached to this instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // The null check makes the method idempotent: a second call returns at once instead of
        // replacing the realm and row already bound to this proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been set up for this object before this call; the column info it
        // carries is cast to this class's ColumnInfo subtype, so a context prepared for another
        // class fails here with ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NotiConfInfoColumnInfo) context.getColumnInfo();
        // A new ProxyState starts with construction unfinished, which is what routes setter calls
        // made before the constructor body into the default-value branch.
        this.proxyState = new ProxyState<NotiConfInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag copied here decides whether setter calls during construction are
        // written or dropped; copy passes false and the JSON-object path passes true when creating
        // the object.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the notiYn column of the bound row. The Realm validity check runs first so a read
     * through a closed or otherwise invalid Realm is rejected before the row is touched; a null
     * column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$notiYn() {
        // Each getter repeats this check, so even a loop of reads stays guarded individually.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notiYnIndex);
    }

    /**
     * Two write paths. While the object is still being built, the value is written through the
     * table with a trailing true flag, or dropped entirely when the context does not accept
     * default values. After construction, the Realm is checked for validity and the value goes
     * through the row. Null is written with setNull in both paths, never passed to setString.
     */
    public void realmSet$notiYn(String value) {
        // Construction is unfinished only between injection and the constructor's
        // setConstructionFinished call, so this branch handles assignments made while the object
        // is being built.
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused, for example in copy, which creates the object with false,
            // the value is discarded and the column keeps what the row already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level call takes an explicit row index because during construction the
            // write goes to the table directly; the final true flag is what sets this path apart
            // from the row-level setters below.
            if (value == null) {
                row.getTable().setNull(columnInfo.notiYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notiYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        // This validity check is skipped in the construction branch above; only writes after
        // construction are guarded by it.
        proxyState.getRealm$realm().checkIfValid();
        // Null goes to setNull because the column is nullable; createRealmObjectSchema and
        // validateTable both keep it that way.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notiYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notiYnIndex, value);
        }
    }

    /**
     * Reads articleYn from the bound row after the same validity check as the other getters; null
     * in the column is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$articleYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.articleYnIndex);
    }

    /**
     * Writes articleYn by the same two-path rule as realmSet$notiYn: table-level write flagged
     * true or dropped during construction, validity-checked row write afterwards, with null going
     * to setNull.
     */
    public void realmSet$articleYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.articleYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.articleYnIndex, value);
        }
    }

    /**
     * Reads messageYn through columnInfo.messageYnIndex after checking the Realm is valid.
     */
    @SuppressWarnings("cast")
    public String realmGet$messageYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageYnIndex);
    }

    /**
     * Writes messageYn; while under construction, a false accept-default flag makes the call a
     * no-op, otherwise null and non-null values go to setNull and setString respectively.
     */
    public void realmSet$messageYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.messageYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageYnIndex, value);
        }
    }

    /**
     * Reads answerYn from the bound row; fails on an invalid Realm rather than returning stale
     * data.
     */
    @SuppressWarnings("cast")
    public String realmGet$answerYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.answerYnIndex);
    }

    /**
     * Writes answerYn with the construction-time and normal paths described for realmSet$notiYn;
     * the column index comes from the shared columnInfo, not from a name lookup.
     */
    public void realmSet$answerYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.answerYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.answerYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.answerYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.answerYnIndex, value);
        }
    }

    /**
     * Reads fredReqYn, the fifth column registered in NotiConfInfoColumnInfo, after the validity
     * check.
     */
    @SuppressWarnings("cast")
    public String realmGet$fredReqYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fredReqYnIndex);
    }

    /**
     * Writes fredReqYn; null clears the column through setNull, any other string, including an
     * empty one, is stored through setString.
     */
    public void realmSet$fredReqYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fredReqYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fredReqYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fredReqYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fredReqYnIndex, value);
        }
    }

    /**
     * Reads friendNewPostYn from the bound row through its stored column index.
     */
    @SuppressWarnings("cast")
    public String realmGet$friendNewPostYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.friendNewPostYnIndex);
    }

    /**
     * Writes friendNewPostYn; during construction the write is dropped when defaults are not
     * accepted, after construction it is checked against the Realm's validity first.
     */
    public void realmSet$friendNewPostYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.friendNewPostYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.friendNewPostYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.friendNewPostYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.friendNewPostYnIndex, value);
        }
    }

    /**
     * Reads privacySelectYn after the Realm validity check; a null column yields null.
     */
    @SuppressWarnings("cast")
    public String realmGet$privacySelectYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacySelectYnIndex);
    }

    /**
     * Writes privacySelectYn by the same rule as the other setters, keeping null distinct from an
     * empty string.
     */
    public void realmSet$privacySelectYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacySelectYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privacySelectYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacySelectYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privacySelectYnIndex, value);
        }
    }

    /**
     * Reads privateCollectYn through columnInfo.privateCollectYnIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$privateCollectYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privateCollectYnIndex);
    }

    /**
     * Writes privateCollectYn; the construction branch writes at the row's index through the
     * table, the later branch writes through the row itself.
     */
    public void realmSet$privateCollectYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privateCollectYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privateCollectYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privateCollectYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privateCollectYnIndex, value);
        }
    }

    /**
     * Reads privateNotiYn from the bound row after confirming the Realm is still valid.
     */
    @SuppressWarnings("cast")
    public String realmGet$privateNotiYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privateNotiYnIndex);
    }

    /**
     * Writes privateNotiYn using the two-path rule; null always becomes setNull, whichever path is
     * taken.
     */
    public void realmSet$privateNotiYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privateNotiYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privateNotiYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privateNotiYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privateNotiYnIndex, value);
        }
    }

    /**
     * Reads privateEmailYn through its stored column index after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$privateEmailYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privateEmailYnIndex);
    }

    /**
     * Writes privateEmailYn; a call made during construction with defaults refused leaves the
     * column as the new row had it.
     */
    public void realmSet$privateEmailYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privateEmailYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privateEmailYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privateEmailYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privateEmailYnIndex, value);
        }
    }

    /**
     * Reads privateHpYn from the bound row; an invalid Realm makes the check throw before the
     * read.
     */
    @SuppressWarnings("cast")
    public String realmGet$privateHpYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privateHpYnIndex);
    }

    /**
     * Writes privateHpYn by the same construction-aware rule as the other twelve setters.
     */
    public void realmSet$privateHpYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privateHpYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privateHpYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privateHpYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privateHpYnIndex, value);
        }
    }

    /**
     * Reads privateSmsYn through columnInfo.privateSmsYnIndex after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$privateSmsYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privateSmsYnIndex);
    }

    /**
     * Writes privateSmsYn; null is stored through setNull, other values through setString, in
     * either path.
     */
    public void realmSet$privateSmsYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privateSmsYnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privateSmsYnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privateSmsYnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privateSmsYnIndex, value);
        }
    }

    /**
     * Reads agreeDt, stored as a string column like the other twelve fields, after the Realm
     * validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$agreeDt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.agreeDtIndex);
    }

    /**
     * Writes agreeDt with the same two-path rule; the column keeps whatever string it is given
     * without parsing it.
     */
    public void realmSet$agreeDt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agreeDtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.agreeDtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agreeDtIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.agreeDtIndex, value);
        }
    }

    /**
     * Returns the NotiConfInfo entry of the schema, creating it with all thirteen string fields
     * when it is absent. If an entry with that name already exists it is returned as is, without
     * checking or adding fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("NotiConfInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("NotiConfInfo");
            // Each field is added with three false flags, so none is marked as primary key,
            // indexed or required; validateTable correspondingly rejects a table that has a
            // primary key or a non-nullable column.
            realmObjectSchema.add("notiYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("articleYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("messageYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("answerYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("fredReqYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("friendNewPostYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privacySelectYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privateCollectYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privateNotiYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privateEmailYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privateHpYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privateSmsYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("agreeDt", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Reached when the class is already in the schema, for instance on a second call; the
        // existing entry is returned, so this method is safe to call repeatedly.
        return realmSchema.get("NotiConfInfo");
    }

    /**
     * Checks an existing table against this class and returns its column indices, throwing
     * RealmMigrationNeededException on the first mismatch. The checks run in order: table present,
     * column count, primary key absent, then for each field in turn its presence, STRING type and
     * nullability.
     */
    public static NotiConfInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name here is the same literal returned by getTableName.
        if (!sharedRealm.hasTable("class_NotiConfInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'NotiConfInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_NotiConfInfo");
        final long columnCount = table.getColumnCount();
        // Column count rules with thirteen expected: 12 columns throws at once; 13 passes
        // silently; 15 columns with allowExtraColumns true only logs a debug message and
        // continues, while 15 with it false throws. Extra columns are otherwise ignored, since
        // only the thirteen known names are checked below.
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            // Extra columns are tolerated only when the caller allows it; a smaller count is
            // rejected whatever the flag says.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Maps every actual column name to its type so each expected field can be checked by name
        // rather than by position; with extra columns allowed, the map also holds names this class
        // never reads.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved by name here, so the returned column info reflects the positions in
        // this table even if columns are ordered differently from the schema declaration.
        final NotiConfInfoColumnInfo columnInfo = new NotiConfInfoColumnInfo(sharedRealm, table);

        // This class declares no primary key, so any primary key on the table counts as a
        // mismatch; the message names the column the key is on.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Presence is checked through the name-to-type map built above, before the type and
        // nullability checks that depend on the column existing.
        if (!columnTypes.containsKey("notiYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notiYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column of the right name but another type, for example an integer column, is rejected
        // here.
        if (columnTypes.get("notiYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'notiYn' in existing Realm file.");
        }
        // Nullability is tested through the resolved index, not the name; a required column fails
        // because the setters write null through setNull.
        if (!table.isColumnNullable(columnInfo.notiYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'notiYn' is required. Either set @Required to field 'notiYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("articleYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'articleYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("articleYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'articleYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.articleYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'articleYn' is required. Either set @Required to field 'articleYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("messageYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageYn' is required. Either set @Required to field 'messageYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("answerYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'answerYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("answerYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'answerYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.answerYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'answerYn' is required. Either set @Required to field 'answerYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("fredReqYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fredReqYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fredReqYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fredReqYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fredReqYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fredReqYn' is required. Either set @Required to field 'fredReqYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("friendNewPostYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'friendNewPostYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("friendNewPostYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'friendNewPostYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.friendNewPostYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'friendNewPostYn' is required. Either set @Required to field 'friendNewPostYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("privacySelectYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privacySelectYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privacySelectYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privacySelectYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privacySelectYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privacySelectYn' is required. Either set @Required to field 'privacySelectYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("privateCollectYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privateCollectYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateCollectYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privateCollectYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privateCollectYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privateCollectYn' is required. Either set @Required to field 'privateCollectYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("privateNotiYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privateNotiYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateNotiYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privateNotiYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privateNotiYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privateNotiYn' is required. Either set @Required to field 'privateNotiYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("privateEmailYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privateEmailYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateEmailYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privateEmailYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privateEmailYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privateEmailYn' is required. Either set @Required to field 'privateEmailYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("privateHpYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privateHpYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateHpYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privateHpYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privateHpYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privateHpYn' is required. Either set @Required to field 'privateHpYn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("privateSmsYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privateSmsYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateSmsYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privateSmsYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privateSmsYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privateSmsYn' is required. Either set @Required to field 'privateSmsYn' or migrate using RealmObjectSchema.setNullable().");
        }

        // The thirteenth and last field; once its three checks pass, every expected column is
        // known to exist with the right type and nullability.
        if (!columnTypes.containsKey("agreeDt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'agreeDt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("agreeDt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'agreeDt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.agreeDtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'agreeDt' is required. Either set @Required to field 'agreeDt' or migrate using RealmObjectSchema.setNullable().");
        }

        // The returned instance is the one built from this table, so its indices can be used
        // directly by accessors on rows of it.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list of persisted field names in declaration order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new stored object and copies JSON values into it. For each of the thirteen keys:
     * a missing key leaves the column as the new object has it, an explicit JSON null writes null,
     * and any other value is written as the string from json.getString. Keys not listed here are
     * ignored. A new object is created on every call, whatever update is set to.
     */
    @SuppressWarnings("cast")
    public static NotiConfInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Created with true for accepting default values and an empty exclude list, so any
        // assignments made while the object is being built are written to the row.
        NotiConfInfo obj = realm.createObjectInternal(NotiConfInfo.class, true, Collections.<String>emptyList());

        final NotiConfInfoRealmProxyInterface objProxy = (NotiConfInfoRealmProxyInterface) obj;
        // has() distinguishes an absent key from one present with a null value; only the second
        // case clears the column.
        if (json.has("notiYn")) {
            // isNull is checked before getString so an explicit null is stored as null instead of
            // being read as a string.
            if (json.isNull("notiYn")) {
                objProxy.realmSet$notiYn(null);
            } else {
                objProxy.realmSet$notiYn((String) json.getString("notiYn"));
            }
        }
        if (json.has("articleYn")) {
            if (json.isNull("articleYn")) {
                objProxy.realmSet$articleYn(null);
            } else {
                objProxy.realmSet$articleYn((String) json.getString("articleYn"));
            }
        }
        if (json.has("messageYn")) {
            if (json.isNull("messageYn")) {
                objProxy.realmSet$messageYn(null);
            } else {
                objProxy.realmSet$messageYn((String) json.getString("messageYn"));
            }
        }
        if (json.has("answerYn")) {
            if (json.isNull("answerYn")) {
                objProxy.realmSet$answerYn(null);
            } else {
                objProxy.realmSet$answerYn((String) json.getString("answerYn"));
            }
        }
        if (json.has("fredReqYn")) {
            if (json.isNull("fredReqYn")) {
                objProxy.realmSet$fredReqYn(null);
            } else {
                objProxy.realmSet$fredReqYn((String) json.getString("fredReqYn"));
            }
        }
        if (json.has("friendNewPostYn")) {
            if (json.isNull("friendNewPostYn")) {
                objProxy.realmSet$friendNewPostYn(null);
            } else {
                objProxy.realmSet$friendNewPostYn((String) json.getString("friendNewPostYn"));
            }
        }
        if (json.has("privacySelectYn")) {
            if (json.isNull("privacySelectYn")) {
                objProxy.realmSet$privacySelectYn(null);
            } else {
                objProxy.realmSet$privacySelectYn((String) json.getString("privacySelectYn"));
            }
        }
        if (json.has("privateCollectYn")) {
            if (json.isNull("privateCollectYn")) {
                objProxy.realmSet$privateCollectYn(null);
            } else {
                objProxy.realmSet$privateCollectYn((String) json.getString("privateCollectYn"));
            }
        }
        if (json.has("privateNotiYn")) {
            if (json.isNull("privateNotiYn")) {
                objProxy.realmSet$privateNotiYn(null);
            } else {
                objProxy.realmSet$privateNotiYn((String) json.getString("privateNotiYn"));
            }
        }
        if (json.has("privateEmailYn")) {
            if (json.isNull("privateEmailYn")) {
                objProxy.realmSet$privateEmailYn(null);
            } else {
                objProxy.realmSet$privateEmailYn((String) json.getString("privateEmailYn"));
            }
        }
        if (json.has("privateHpYn")) {
            if (json.isNull("privateHpYn")) {
                objProxy.realmSet$privateHpYn(null);
            } else {
                objProxy.realmSet$privateHpYn((String) json.getString("privateHpYn"));
            }
        }
        if (json.has("privateSmsYn")) {
            if (json.isNull("privateSmsYn")) {
                objProxy.realmSet$privateSmsYn(null);
            } else {
                objProxy.realmSet$privateSmsYn((String) json.getString("privateSmsYn"));
            }
        }
        // The last key handled; after it the object returned already lives in the Realm, so no
        // further copy step is needed.
        if (json.has("agreeDt")) {
            if (json.isNull("agreeDt")) {
                objProxy.realmSet$agreeDt(null);
            } else {
                objProxy.realmSet$agreeDt((String) json.getString("agreeDt"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain NotiConfInfo and then copies it into the Realm. Names
     * are matched one by one against the thirteen fields; unknown names have their values skipped,
     * and a repeated name overwrites the earlier value. The reader must be positioned at the start
     * of an object, and it is left just past that object's end.
     */
    @SuppressWarnings("cast")
    public static NotiConfInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance collects the values first, so nothing is written to the Realm until the
        // whole object has been read successfully.
        final NotiConfInfo obj = new NotiConfInfo();
        final NotiConfInfoRealmProxyInterface objProxy = (NotiConfInfoRealmProxyInterface) obj;
        // Throws if the next token is not the start of an object, before any field is touched.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("notiYn")) {
                // A JSON null has to be consumed with skipValue before setting null; otherwise the
                // reader would still be on the null token and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notiYn(null);
                } else {
                    objProxy.realmSet$notiYn((String) reader.nextString());
                }
            } else if (name.equals("articleYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$articleYn(null);
                } else {
                    objProxy.realmSet$articleYn((String) reader.nextString());
                }
            } else if (name.equals("messageYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$messageYn(null);
                } else {
                    objProxy.realmSet$messageYn((String) reader.nextString());
                }
            } else if (name.equals("answerYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$answerYn(null);
                } else {
                    objProxy.realmSet$answerYn((String) reader.nextString());
                }
            } else if (name.equals("fredReqYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fredReqYn(null);
                } else {
                    objProxy.realmSet$fredReqYn((String) reader.nextString());
                }
            } else if (name.equals("friendNewPostYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$friendNewPostYn(null);
                } else {
                    objProxy.realmSet$friendNewPostYn((String) reader.nextString());
                }
            } else if (name.equals("privacySelectYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privacySelectYn(null);
                } else {
                    objProxy.realmSet$privacySelectYn((String) reader.nextString());
                }
            } else if (name.equals("privateCollectYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privateCollectYn(null);
                } else {
                    objProxy.realmSet$privateCollectYn((String) reader.nextString());
                }
            } else if (name.equals("privateNotiYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privateNotiYn(null);
                } else {
                    objProxy.realmSet$privateNotiYn((String) reader.nextString());
                }
            } else if (name.equals("privateEmailYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privateEmailYn(null);
                } else {
                    objProxy.realmSet$privateEmailYn((String) reader.nextString());
                }
            } else if (name.equals("privateHpYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privateHpYn(null);
                } else {
                    objProxy.realmSet$privateHpYn((String) reader.nextString());
                }
            } else if (name.equals("privateSmsYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privateSmsYn(null);
                } else {
                    objProxy.realmSet$privateSmsYn((String) reader.nextString());
                }
            } else if (name.equals("agreeDt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agreeDt(null);
                } else {
                    objProxy.realmSet$agreeDt((String) reader.nextString());
                }
            } else {
                // Skipping the value keeps the reader aligned for unknown names, including ones
                // whose value is a nested object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject();
        // The Realm stores the collected values and the stored object is returned; the plain
        // instance built above is not itself managed.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a stored object for the given one. An object owned by a Realm on another thread is
     * rejected; one already in a Realm with this path is returned unchanged; one already copied
     * during this operation is looked up in the cache; anything else goes to copy.
     */
    public static NotiConfInfo copyOrUpdate(Realm realm, NotiConfInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes before the same-path check, so an object from a Realm with this
        // path but opened on another thread throws instead of being returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means same file, so no copy is needed and the caller gets back the very object
        // it passed in.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies within one copy operation, so the same
        // source passed twice yields one stored object, not two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotiConfInfo) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with default values refused and copies all thirteen fields from the source
     * through its getters. A cache hit returns the earlier copy without creating another row.
     */
    public static NotiConfInfo copy(Realm realm, NotiConfInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotiConfInfo) cachedRealmObject;
        } else {
            // rejecting default values
            NotiConfInfo realmObject = realm.createObjectInternal(NotiConfInfo.class, false, Collections.<String>emptyList());
            // The copy is cached before its fields are filled, so a lookup of the same source made
            // while copying finds this object rather than starting a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            NotiConfInfoRealmProxyInterface realmObjectSource = (NotiConfInfoRealmProxyInterface) newObject;
            NotiConfInfoRealmProxyInterface realmObjectCopy = (NotiConfInfoRealmProxyInterface) realmObject;

            // The new object has finished construction, so these setters take the validity-checked
            // row path; null source values become nulls in the row.
            realmObjectCopy.realmSet$notiYn(realmObjectSource.realmGet$notiYn());
            realmObjectCopy.realmSet$articleYn(realmObjectSource.realmGet$articleYn());
            realmObjectCopy.realmSet$messageYn(realmObjectSource.realmGet$messageYn());
            realmObjectCopy.realmSet$answerYn(realmObjectSource.realmGet$answerYn());
            realmObjectCopy.realmSet$fredReqYn(realmObjectSource.realmGet$fredReqYn());
            realmObjectCopy.realmSet$friendNewPostYn(realmObjectSource.realmGet$friendNewPostYn());
            realmObjectCopy.realmSet$privacySelectYn(realmObjectSource.realmGet$privacySelectYn());
            realmObjectCopy.realmSet$privateCollectYn(realmObjectSource.realmGet$privateCollectYn());
            realmObjectCopy.realmSet$privateNotiYn(realmObjectSource.realmGet$privateNotiYn());
            realmObjectCopy.realmSet$privateEmailYn(realmObjectSource.realmGet$privateEmailYn());
            realmObjectCopy.realmSet$privateHpYn(realmObjectSource.realmGet$privateHpYn());
            realmObjectCopy.realmSet$privateSmsYn(realmObjectSource.realmGet$privateSmsYn());
            realmObjectCopy.realmSet$agreeDt(realmObjectSource.realmGet$agreeDt());
            return realmObject;
        }
    }

    /**
     * Adds one object as a new row by writing directly to the table, skipping the proxy setters,
     * and returns the row index. An object already in a Realm with this path is not re-inserted;
     * its existing row index is returned instead. Only non-null fields are written.
     */
    public static long insert(Realm realm, NotiConfInfo object, Map<RealmModel, Long> cache) {
        // For a managed object with the same path, the result is its current row index and the
        // cache is not updated.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NotiConfInfo.class);
        long tableNativePtr = table.getNativePtr();
        NotiConfInfoColumnInfo columnInfo = (NotiConfInfoColumnInfo) realm.schema.getColumnInfo(NotiConfInfo.class);
        // The row is created before any value is written, so the row index recorded in the cache
        // is valid even if a later write throws.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // Caching the index lets batch callers detect an object they have already inserted.
        cache.put(object, rowIndex);
        String realmGet$notiYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$notiYn();
        // Null fields are skipped rather than written; insertOrUpdate below writes nulls
        // explicitly instead.
        if (realmGet$notiYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notiYnIndex, rowIndex, realmGet$notiYn, false);
        }
        String realmGet$articleYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$articleYn();
        if (realmGet$articleYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleYnIndex, rowIndex, realmGet$articleYn, false);
        }
        String realmGet$messageYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$messageYn();
        if (realmGet$messageYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageYnIndex, rowIndex, realmGet$messageYn, false);
        }
        String realmGet$answerYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$answerYn();
        if (realmGet$answerYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerYnIndex, rowIndex, realmGet$answerYn, false);
        }
        String realmGet$fredReqYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$fredReqYn();
        if (realmGet$fredReqYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fredReqYnIndex, rowIndex, realmGet$fredReqYn, false);
        }
        String realmGet$friendNewPostYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$friendNewPostYn();
        if (realmGet$friendNewPostYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.friendNewPostYnIndex, rowIndex, realmGet$friendNewPostYn, false);
        }
        String realmGet$privacySelectYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privacySelectYn();
        if (realmGet$privacySelectYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, realmGet$privacySelectYn, false);
        }
        String realmGet$privateCollectYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateCollectYn();
        if (realmGet$privateCollectYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, realmGet$privateCollectYn, false);
        }
        String realmGet$privateNotiYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateNotiYn();
        if (realmGet$privateNotiYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateNotiYnIndex, rowIndex, realmGet$privateNotiYn, false);
        }
        String realmGet$privateEmailYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateEmailYn();
        if (realmGet$privateEmailYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateEmailYnIndex, rowIndex, realmGet$privateEmailYn, false);
        }
        String realmGet$privateHpYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateHpYn();
        if (realmGet$privateHpYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateHpYnIndex, rowIndex, realmGet$privateHpYn, false);
        }
        String realmGet$privateSmsYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateSmsYn();
        if (realmGet$privateSmsYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateSmsYnIndex, rowIndex, realmGet$privateSmsYn, false);
        }
        String realmGet$agreeDt = ((NotiConfInfoRealmProxyInterface) object).realmGet$agreeDt();
        if (realmGet$agreeDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agreeDtIndex, rowIndex, realmGet$agreeDt, false);
        }
        // Callers receive the index of the row just created, which is also the value stored in the
        // cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once and
     * reused for every object. Objects already in the cache are skipped, so an object appearing
     * twice in the iterator yields only one row. Nothing is returned; the cache holds each
     * object's row index afterwards.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NotiConfInfo.class);
        long tableNativePtr = table.getNativePtr();
        NotiConfInfoColumnInfo columnInfo = (NotiConfInfoColumnInfo) realm.schema.getColumnInfo(NotiConfInfo.class);
        NotiConfInfo object = null;
        while (objects.hasNext()) {
            object = (NotiConfInfo) objects.next();
            // The cache check comes before the managed-object test, so a skipped object keeps
            // whatever index was recorded first.
            if(!cache.containsKey(object)) {
                // Objects already stored in a Realm with this path get their existing row index
                // cached and no new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets its own new row; values are then written by the same
                // non-null-only rule as the single insert.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$notiYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$notiYn();
                if (realmGet$notiYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notiYnIndex, rowIndex, realmGet$notiYn, false);
                }
                String realmGet$articleYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$articleYn();
                if (realmGet$articleYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleYnIndex, rowIndex, realmGet$articleYn, false);
                }
                String realmGet$messageYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$messageYn();
                if (realmGet$messageYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageYnIndex, rowIndex, realmGet$messageYn, false);
                }
                String realmGet$answerYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$answerYn();
                if (realmGet$answerYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answerYnIndex, rowIndex, realmGet$answerYn, false);
                }
                String realmGet$fredReqYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$fredReqYn();
                if (realmGet$fredReqYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fredReqYnIndex, rowIndex, realmGet$fredReqYn, false);
                }
                String realmGet$friendNewPostYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$friendNewPostYn();
                if (realmGet$friendNewPostYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.friendNewPostYnIndex, rowIndex, realmGet$friendNewPostYn, false);
                }
                String realmGet$privacySelectYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privacySelectYn();
                if (realmGet$privacySelectYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, realmGet$privacySelectYn, false);
                }
                String realmGet$privateCollectYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateCollectYn();
                if (realmGet$privateCollectYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, realmGet$privateCollectYn, false);
                }
                String realmGet$privateNotiYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateNotiYn();
                if (realmGet$privateNotiYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateNotiYnIndex, rowIndex, realmGet$privateNotiYn, false);
                }
                String realmGet$privateEmailYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateEmailYn();
                if (realmGet$privateEmailYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateEmailYnIndex, rowIndex, realmGet$privateEmailYn, false);
                }
                String realmGet$privateHpYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateHpYn();
                if (realmGet$privateHpYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateHpYnIndex, rowIndex, realmGet$privateHpYn, false);
                }
                String realmGet$privateSmsYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateSmsYn();
                if (realmGet$privateSmsYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateSmsYnIndex, rowIndex, realmGet$privateSmsYn, false);
                }
                String realmGet$agreeDt = ((NotiConfInfoRealmProxyInterface) object).realmGet$agreeDt();
                if (realmGet$agreeDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agreeDtIndex, rowIndex, realmGet$agreeDt, false);
                }
            }
        }
    }

    /**
     * Same steps as insert, except that every one of the thirteen columns is written: null fields
     * are set to null explicitly instead of being skipped. No existing row is looked up, as the
     * table has no primary key to match on, so each object not already stored here gets a new row.
     */
    public static long insertOrUpdate(Realm realm, NotiConfInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NotiConfInfo.class);
        long tableNativePtr = table.getNativePtr();
        NotiConfInfoColumnInfo columnInfo = (NotiConfInfoColumnInfo) realm.schema.getColumnInfo(NotiConfInfo.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        String realmGet$notiYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$notiYn();
        if (realmGet$notiYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notiYnIndex, rowIndex, realmGet$notiYn, false);
        } else {
            // Writing null explicitly, instead of skipping it as insert does, means the row holds
            // null for this field whatever the new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.notiYnIndex, rowIndex, false);
        }
        String realmGet$articleYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$articleYn();
        if (realmGet$articleYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleYnIndex, rowIndex, realmGet$articleYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleYnIndex, rowIndex, false);
        }
        String realmGet$messageYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$messageYn();
        if (realmGet$messageYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageYnIndex, rowIndex, realmGet$messageYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageYnIndex, rowIndex, false);
        }
        String realmGet$answerYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$answerYn();
        if (realmGet$answerYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerYnIndex, rowIndex, realmGet$answerYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.answerYnIndex, rowIndex, false);
        }
        String realmGet$fredReqYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$fredReqYn();
        if (realmGet$fredReqYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fredReqYnIndex, rowIndex, realmGet$fredReqYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fredReqYnIndex, rowIndex, false);
        }
        String realmGet$friendNewPostYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$friendNewPostYn();
        if (realmGet$friendNewPostYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.friendNewPostYnIndex, rowIndex, realmGet$friendNewPostYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.friendNewPostYnIndex, rowIndex, false);
        }
        String realmGet$privacySelectYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privacySelectYn();
        if (realmGet$privacySelectYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, realmGet$privacySelectYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, false);
        }
        String realmGet$privateCollectYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateCollectYn();
        if (realmGet$privateCollectYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, realmGet$privateCollectYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, false);
        }
        String realmGet$privateNotiYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateNotiYn();
        if (realmGet$privateNotiYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateNotiYnIndex, rowIndex, realmGet$privateNotiYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privateNotiYnIndex, rowIndex, false);
        }
        String realmGet$privateEmailYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateEmailYn();
        if (realmGet$privateEmailYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateEmailYnIndex, rowIndex, realmGet$privateEmailYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privateEmailYnIndex, rowIndex, false);
        }
        String realmGet$privateHpYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateHpYn();
        if (realmGet$privateHpYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateHpYnIndex, rowIndex, realmGet$privateHpYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privateHpYnIndex, rowIndex, false);
        }
        String realmGet$privateSmsYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateSmsYn();
        if (realmGet$privateSmsYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateSmsYnIndex, rowIndex, realmGet$privateSmsYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privateSmsYnIndex, rowIndex, false);
        }
        String realmGet$agreeDt = ((NotiConfInfoRealmProxyInterface) object).realmGet$agreeDt();
        if (realmGet$agreeDt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agreeDtIndex, rowIndex, realmGet$agreeDt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agreeDtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: fetches table, pointer and column info once, skips objects
     * already in the cache, records existing rows for objects stored in a Realm with this path,
     * and otherwise creates a row and writes all thirteen columns, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NotiConfInfo.class);
        long tableNativePtr = table.getNativePtr();
        NotiConfInfoColumnInfo columnInfo = (NotiConfInfoColumnInfo) realm.schema.getColumnInfo(NotiConfInfo.class);
        NotiConfInfo object = null;
        while (objects.hasNext()) {
            object = (NotiConfInfo) objects.next();
            // Because of this check, an object repeated in the iterator produces a single row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$notiYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$notiYn();
                if (realmGet$notiYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notiYnIndex, rowIndex, realmGet$notiYn, false);
                } else {
                    // Nulls are written in the batch form too, matching the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.notiYnIndex, rowIndex, false);
                }
                String realmGet$articleYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$articleYn();
                if (realmGet$articleYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleYnIndex, rowIndex, realmGet$articleYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.articleYnIndex, rowIndex, false);
                }
                String realmGet$messageYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$messageYn();
                if (realmGet$messageYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageYnIndex, rowIndex, realmGet$messageYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageYnIndex, rowIndex, false);
                }
                String realmGet$answerYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$answerYn();
                if (realmGet$answerYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answerYnIndex, rowIndex, realmGet$answerYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.answerYnIndex, rowIndex, false);
                }
                String realmGet$fredReqYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$fredReqYn();
                if (realmGet$fredReqYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fredReqYnIndex, rowIndex, realmGet$fredReqYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fredReqYnIndex, rowIndex, false);
                }
                String realmGet$friendNewPostYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$friendNewPostYn();
                if (realmGet$friendNewPostYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.friendNewPostYnIndex, rowIndex, realmGet$friendNewPostYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.friendNewPostYnIndex, rowIndex, false);
                }
                String realmGet$privacySelectYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privacySelectYn();
                if (realmGet$privacySelectYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, realmGet$privacySelectYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, false);
                }
                String realmGet$privateCollectYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateCollectYn();
                if (realmGet$privateCollectYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, realmGet$privateCollectYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, false);
                }
                String realmGet$privateNotiYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateNotiYn();
                if (realmGet$privateNotiYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateNotiYnIndex, rowIndex, realmGet$privateNotiYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privateNotiYnIndex, rowIndex, false);
                }
                String realmGet$privateEmailYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateEmailYn();
                if (realmGet$privateEmailYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateEmailYnIndex, rowIndex, realmGet$privateEmailYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privateEmailYnIndex, rowIndex, false);
                }
                String realmGet$privateHpYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateHpYn();
                if (realmGet$privateHpYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateHpYnIndex, rowIndex, realmGet$privateHpYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privateHpYnIndex, rowIndex, false);
                }
                String realmGet$privateSmsYn = ((NotiConfInfoRealmProxyInterface) object).realmGet$privateSmsYn();
                if (realmGet$privateSmsYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateSmsYnIndex, rowIndex, realmGet$privateSmsYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privateSmsYnIndex, rowIndex, false);
                }
                String realmGet$agreeDt = ((NotiConfInfoRealmProxyInterface) object).realmGet$agreeDt();
                if (realmGet$agreeDt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agreeDtIndex, rowIndex, realmGet$agreeDt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.agreeDtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain copy of a stored object, reusing copies through the cache keyed by source
     * object. Null is returned when the source is null or when currentDepth exceeds maxDepth. All
     * thirteen fields are strings, so depth only controls whether a copy is made and how the cache
     * entry is reused.
     */
    public static NotiConfInfo createDetachedCopy(NotiConfInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth example: with maxDepth 0, a call at currentDepth 0 makes a copy, while a call at
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NotiConfInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NotiConfInfo)cachedObject.object;
            }
            // Reached when the object was first copied at a greater depth than now, for example
            // minDepth 2 and currentDepth 1: the same instance is kept, its recorded depth drops
            // to 1 and its fields are copied again below.
            unmanagedObject = (NotiConfInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new plain instance is cached with the current depth before its fields
            // are copied, so a later lookup of this object finds it.
            unmanagedObject = new NotiConfInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        NotiConfInfoRealmProxyInterface unmanagedCopy = (NotiConfInfoRealmProxyInterface) unmanagedObject;
        NotiConfInfoRealmProxyInterface realmSource = (NotiConfInfoRealmProxyInterface) realmObject;
        // Each getter checks the source Realm's validity, so copying from a closed Realm throws
        // partway through, leaving the cached copy partly filled.
        unmanagedCopy.realmSet$notiYn(realmSource.realmGet$notiYn());
        unmanagedCopy.realmSet$articleYn(realmSource.realmGet$articleYn());
        unmanagedCopy.realmSet$messageYn(realmSource.realmGet$messageYn());
        unmanagedCopy.realmSet$answerYn(realmSource.realmGet$answerYn());
        unmanagedCopy.realmSet$fredReqYn(realmSource.realmGet$fredReqYn());
        unmanagedCopy.realmSet$friendNewPostYn(realmSource.realmGet$friendNewPostYn());
        unmanagedCopy.realmSet$privacySelectYn(realmSource.realmGet$privacySelectYn());
        unmanagedCopy.realmSet$privateCollectYn(realmSource.realmGet$privateCollectYn());
        unmanagedCopy.realmSet$privateNotiYn(realmSource.realmGet$privateNotiYn());
        unmanagedCopy.realmSet$privateEmailYn(realmSource.realmGet$privateEmailYn());
        unmanagedCopy.realmSet$privateHpYn(realmSource.realmGet$privateHpYn());
        unmanagedCopy.realmSet$privateSmsYn(realmSource.realmGet$privateSmsYn());
        unmanagedCopy.realmSet$agreeDt(realmSource.realmGet$agreeDt());

        return unmanagedObject;
    }

    /**
     * Describes the stored values, or returns "Invalid object" when the proxy is no longer valid.
     * With every field holding x the result starts NotiConfInfo = proxy[{notiYn:x},{articleYn:x},
     * and goes on for all thirteen fields; null fields print as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first because each getter below would throw on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NotiConfInfo = proxy[");
        stringBuilder.append("{notiYn:");
        // The getter is called twice for a non-null value, once for the test and once for the
        // append; each call reads the row again.
        stringBuilder.append(realmGet$notiYn() != null ? realmGet$notiYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articleYn:");
        stringBuilder.append(realmGet$articleYn() != null ? realmGet$articleYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageYn:");
        stringBuilder.append(realmGet$messageYn() != null ? realmGet$messageYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answerYn:");
        stringBuilder.append(realmGet$answerYn() != null ? realmGet$answerYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fredReqYn:");
        stringBuilder.append(realmGet$fredReqYn() != null ? realmGet$fredReqYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{friendNewPostYn:");
        stringBuilder.append(realmGet$friendNewPostYn() != null ? realmGet$friendNewPostYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacySelectYn:");
        stringBuilder.append(realmGet$privacySelectYn() != null ? realmGet$privacySelectYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateCollectYn:");
        stringBuilder.append(realmGet$privateCollectYn() != null ? realmGet$privateCollectYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateNotiYn:");
        stringBuilder.append(realmGet$privateNotiYn() != null ? realmGet$privateNotiYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateEmailYn:");
        stringBuilder.append(realmGet$privateEmailYn() != null ? realmGet$privateEmailYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateHpYn:");
        stringBuilder.append(realmGet$privateHpYn() != null ? realmGet$privateHpYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateSmsYn:");
        stringBuilder.append(realmGet$privateSmsYn() != null ? realmGet$privateSmsYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agreeDt:");
        stringBuilder.append(realmGet$agreeDt() != null ? realmGet$agreeDt() : "null");
        stringBuilder.append("}");
        // Fields are separated by commas inside the brackets, with no comma after the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null if that has not run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its values: Realm path, table name and row index, combined
     * with the usual 17 and 31 multipliers. Two proxies equal under equals therefore hash alike,
     * and changing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // A null path or table name contributes 0 rather than throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves: index 5 gives
        // 5 ^ 0 = 5, while index 4294967299 (2^32 + 3) gives (2^32 + 3) ^ 1 = 2^32 + 2, which
        // casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of exactly this class and share Realm path, table name
     * and row index; field values are not compared. A plain NotiConfInfo is never equal to a
     * proxy, because the class test fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so only instances of this exact class can
        // compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        NotiConfInfoRealmProxy aNotiConfInfo = (NotiConfInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNotiConfInfo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: both paths null counts as equal, and exactly one null as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNotiConfInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the cheaper path and table checks have passed.
        if (proxyState.getRow$realm().getIndex() != aNotiConfInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that validateTable looks up; the class_ prefix sits in front of
     * the entity name.
     */
    public static String getTableName() {
        return "class_NotiConfInfo";
    }
}
