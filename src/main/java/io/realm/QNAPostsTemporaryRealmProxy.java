/*
 * Binds the QNAPostsTemporary model to a Realm table named class_QNAPostsTemporary with seventeen
 * columns: thirteen nullable strings and four non-nullable integers. A nested ColumnInfo holds
 * each field's column index. realm$injectObjectContext fills that info and a ProxyState from the
 * context held in BaseRealm.objectContext, and every realmGet$/realmSet$ accessor then reads or
 * writes the bound Row through those indexes. Static helpers cover the rest of the lifecycle:
 * createRealmObjectSchema and validateTable define or check the table layout, the JSON methods and
 * copy/copyOrUpdate turn outside data into managed rows, and insert/insertOrUpdate write rows
 * through native table calls while keeping a cache of row indexes. createDetachedCopy reads a
 * managed row back into a plain object, and equals and hashCode identify a proxy by realm path,
 * table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belrelor.mls.domain.entity.QNAPostsTemporary;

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
 * Subclass returned for managed QNAPostsTemporary objects. It overrides each field accessor so
 * that reads and writes go to the bound database row, and it also implements RealmObjectProxy so
 * the realm can reach its ProxyState.
 */
@SuppressWarnings("all")
public class QNAPostsTemporaryRealmProxy extends QNAPostsTemporary
    implements RealmObjectProxy, QNAPostsTemporaryRealmProxyInterface {

    /**
     * Caches the column index of each of the seventeen fields so accessors do not have to resolve
     * columns by name on every call. A new field needs three things: an index field here, an
     * addColumnDetails line in the first constructor and an assignment in copy(ColumnInfo,
     * ColumnInfo). Without the assignment, a copied instance keeps the Java default of 0 for that
     * index.
     */
    static final class QNAPostsTemporaryColumnInfo extends ColumnInfo {
        /**
         * Each long below is a column position inside the table, not a stored value. Accessors
         * pass it to Row or Table calls, so each index must match the column whose name and type
         * it was resolved with.
         */
        long postTypeIndex;
        long categorySelectionIndex;
        long petNoIndex;
        long petSpinnerSelectIdxIndex;
        long petGenderIndex;
        long petBirthdayIndex;
        long contentsIndex;
        long attachPathIndex;
        long attachTypeIndex;
        long createTimestampIndex;
        long neutYnIndex;
        long weightIdxIndex;
        long weightIndex;
        long vaccYnIndex;
        long vaccListNameIndex;
        long vaccListCodeIndex;
        long historyIndex;

        /**
         * Resolves every field's index against an actual table, as validateTable does once per
         * check, and records the expected RealmFieldType next to each name.
         */
        QNAPostsTemporaryColumnInfo(SharedRealm sharedRealm, Table table) {
            // Sizes the superclass for the 17 entries added below. This number must agree with the
            // count of addColumnDetails calls and with the column count validateTable demands.
            super(17);
            // addColumnDetails returns the index for this field name. Because each lookup goes by
            // name, these lines do not have to follow the physical column order of the table.
            this.postTypeIndex = addColumnDetails(table, "postType", RealmFieldType.STRING);
            this.categorySelectionIndex = addColumnDetails(table, "categorySelection", RealmFieldType.STRING);
            this.petNoIndex = addColumnDetails(table, "petNo", RealmFieldType.INTEGER);
            this.petSpinnerSelectIdxIndex = addColumnDetails(table, "petSpinnerSelectIdx", RealmFieldType.INTEGER);
            this.petGenderIndex = addColumnDetails(table, "petGender", RealmFieldType.STRING);
            this.petBirthdayIndex = addColumnDetails(table, "petBirthday", RealmFieldType.STRING);
            this.contentsIndex = addColumnDetails(table, "contents", RealmFieldType.STRING);
            this.attachPathIndex = addColumnDetails(table, "attachPath", RealmFieldType.STRING);
            this.attachTypeIndex = addColumnDetails(table, "attachType", RealmFieldType.STRING);
            this.createTimestampIndex = addColumnDetails(table, "createTimestamp", RealmFieldType.INTEGER);
            this.neutYnIndex = addColumnDetails(table, "neutYn", RealmFieldType.STRING);
            this.weightIdxIndex = addColumnDetails(table, "weightIdx", RealmFieldType.INTEGER);
            this.weightIndex = addColumnDetails(table, "weight", RealmFieldType.STRING);
            this.vaccYnIndex = addColumnDetails(table, "vaccYn", RealmFieldType.STRING);
            this.vaccListNameIndex = addColumnDetails(table, "vaccListName", RealmFieldType.STRING);
            this.vaccListCodeIndex = addColumnDetails(table, "vaccListCode", RealmFieldType.STRING);
            this.historyIndex = addColumnDetails(table, "history", RealmFieldType.STRING);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass receives the source and the
         * mutable flag, and the typed copy below then transfers every index field.
         */
        QNAPostsTemporaryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would hold 0 for every index, pointing each
            // accessor at the first column.
            copy(src, this);
        }

        /**
         * Produces a separate ColumnInfo holding the same seventeen indexes, with the given
         * mutable flag passed on to the superclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QNAPostsTemporaryColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in rawDst with the matching one from rawSrc. Both arguments must
         * be QNAPostsTemporaryColumnInfo, or the casts below throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QNAPostsTemporaryColumnInfo src = (QNAPostsTemporaryColumnInfo) rawSrc;
            final QNAPostsTemporaryColumnInfo dst = (QNAPostsTemporaryColumnInfo) rawDst;
            // One assignment per column, seventeen in all, in the same order as the fields are
            // declared above.
            dst.postTypeIndex = src.postTypeIndex;
            dst.categorySelectionIndex = src.categorySelectionIndex;
            dst.petNoIndex = src.petNoIndex;
            dst.petSpinnerSelectIdxIndex = src.petSpinnerSelectIdxIndex;
            dst.petGenderIndex = src.petGenderIndex;
            dst.petBirthdayIndex = src.petBirthdayIndex;
            dst.contentsIndex = src.contentsIndex;
            dst.attachPathIndex = src.attachPathIndex;
            dst.attachTypeIndex = src.attachTypeIndex;
            dst.createTimestampIndex = src.createTimestampIndex;
            dst.neutYnIndex = src.neutYnIndex;
            dst.weightIdxIndex = src.weightIdxIndex;
            dst.weightIndex = src.weightIndex;
            dst.vaccYnIndex = src.vaccYnIndex;
            dst.vaccListNameIndex = src.vaccListNameIndex;
            dst.vaccListCodeIndex = src.vaccListCodeIndex;
            dst.historyIndex = src.historyIndex;
        }
    }

    /**
     * Assigned in realm$injectObjectContext. Every accessor indexes the row through it, so it must
     * be set before any realmGet$ or realmSet$ call.
     */
    private QNAPostsTemporaryColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance. It is null
     * until realm$injectObjectContext runs, and that method uses the null to tell a first call
     * from a repeated one.
     */
    private ProxyState<QNAPostsTemporary> proxyState;
    /**
     * Field names in declaration order, exposed by getFieldNames. The list is wrapped as
     * unmodifiable, so callers sharing it cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built once when the class is loaded. The same field order appears in ColumnInfo,
        // createRealmObjectSchema, validateTable and toString.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("postType");
        fieldNames.add("categorySelection");
        fieldNames.add("petNo");
        fieldNames.add("petSpinnerSelectIdx");
        fieldNames.add("petGender");
        fieldNames.add("petBirthday");
        fieldNames.add("contents");
        fieldNames.add("attachPath");
        fieldNames.add("attachType");
        fieldNames.add("createTimestamp");
        fieldNames.add("neutYn");
        fieldNames.add("weightIdx");
        fieldNames.add("weight");
        fieldNames.add("vaccYn");
        fieldNames.add("vaccListName");
        fieldNames.add("vaccListCode");
        fieldNames.add("history");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private constructor. proxyState must already be set by realm$injectObjectContext
     * when this body runs, or setConstructionFinished throws NullPointerException.
     */
    QNAPostsTemporaryRealmProxy() {
        // Ends the construction phase. From here on, realmSet$ calls no longer take the
        // default-value branch; they write as ordinary updates after a validity check.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default flag and excluded fields held in
     * BaseRealm.objectContext. The early return means a repeated call keeps the first binding and
     * never replaces it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must hold column info of type QNAPostsTemporaryColumnInfo, or the cast on
        // the next line throws ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QNAPostsTemporaryColumnInfo) context.getColumnInfo();
        // ProxyState is created here, before the constructor body calls setConstructionFinished.
        // Setters called in between therefore take their construction-phase branch.
        this.proxyState = new ProxyState<QNAPostsTemporary>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies whether values assigned during construction may be written as column defaults.
        // createObjectInternal receives true from createOrUpdateUsingJsonObject and false from
        // copy.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names are kept for the library. Both createObjectInternal calls in this
        // class pass an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads postType from the bound row, which may return null. checkIfValid runs first, so the
     * read is refused once the realm can no longer be used from this thread.
     */
    @SuppressWarnings("cast")
    public String realmGet$postType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postTypeIndex);
    }

    /**
     * Writes postType in one of two modes. While the object is still being constructed, the value
     * is stored as a column default, and only if the context accepts defaults. Afterwards it is
     * written as a normal change after a validity check. In both modes a null argument clears the
     * nullable column through setNull.
     */
    public void realmSet$postType(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, assignments made during construction are dropped and the row
            // keeps what it had. copy sets its fields only after creation, so its values still
            // reach the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes go through the Table together with the row index rather
            // than through Row. The trailing true marks the value as a default.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.postTypeIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, every write checks the realm first. A write to a closed realm, or
        // one from another thread, raises an exception instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is routed to setNull because setString here is only ever given a non-null
            // value.
            proxyState.getRow$realm().setNull(columnInfo.postTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.postTypeIndex, value);
    }

    /**
     * Reads categorySelection, which may be null, after the same validity check as every getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$categorySelection() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categorySelectionIndex);
    }

    /**
     * Same two-phase write as realmSet$postType, aimed at categorySelectionIndex. Null takes the
     * setNull path in both phases.
     */
    public void realmSet$categorySelection(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction a null is still stored as a default, not skipped, as long as
            // defaults are accepted.
            if (value == null) {
                row.getTable().setNull(columnInfo.categorySelectionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categorySelectionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categorySelectionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categorySelectionIndex, value);
    }

    /**
     * Reads petNo as a long and narrows it to int. A stored value outside int range keeps only its
     * low 32 bits; for example, 4294967297 reads back as 1.
     */
    public int realmGet$petNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.petNoIndex);
    }

    /**
     * petNo is a non-nullable integer column, so this setter has no null branch. During
     * construction the value is stored as a default only if defaults are accepted.
     */
    public void realmSet$petNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int widens to long for setLong, and true marks the value as a default.
            row.getTable().setLong(columnInfo.petNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A checked write after construction; 0 and negative numbers are stored like any other
        // value.
        proxyState.getRow$realm().setLong(columnInfo.petNoIndex, value);
    }

    /**
     * Same narrowing as petNo: the long stored in petSpinnerSelectIdx is cast to int.
     */
    public int realmGet$petSpinnerSelectIdx() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.petSpinnerSelectIdxIndex);
    }

    /**
     * Mirrors realmSet$petNo for petSpinnerSelectIdx. Since the column cannot hold null, there is
     * nothing to clear, only values to write.
     */
    public void realmSet$petSpinnerSelectIdx(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.petSpinnerSelectIdxIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.petSpinnerSelectIdxIndex, value);
    }

    /**
     * Reads petGender, which may be null, after the usual validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$petGender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petGenderIndex);
    }

    /**
     * Two-phase write for petGender: a default write during construction when allowed, a checked
     * write afterwards, and null mapped to setNull.
     */
    public void realmSet$petGender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petGenderIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petGenderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petGenderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petGenderIndex, value);
    }

    /**
     * Reads petBirthday as the stored text. No parsing or conversion takes place here.
     */
    @SuppressWarnings("cast")
    public String realmGet$petBirthday() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petBirthdayIndex);
    }

    /**
     * Two-phase write for petBirthday. The string is stored exactly as given, and null clears the
     * column.
     */
    public void realmSet$petBirthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petBirthdayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petBirthdayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petBirthdayIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petBirthdayIndex, value);
    }

    /**
     * Reads contents, which may be null, through the contentsIndex column.
     */
    @SuppressWarnings("cast")
    public String realmGet$contents() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentsIndex);
    }

    /**
     * Two-phase write for contents, following the same pattern as the other string setters. An
     * empty string is stored as an empty string, not as null.
     */
    public void realmSet$contents(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentsIndex, value);
    }

    /**
     * Reads attachPath, which may be null, after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$attachPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachPathIndex);
    }

    /**
     * Two-phase write for attachPath. The path text is stored unchanged; nothing here checks that
     * it refers to anything.
     */
    public void realmSet$attachPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachPathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.attachPathIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attachPathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attachPathIndex, value);
    }

    /**
     * Reads attachType, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$attachType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachTypeIndex);
    }

    /**
     * Two-phase write for attachType, with null mapped to setNull in both phases.
     */
    public void realmSet$attachType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.attachTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attachTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attachTypeIndex, value);
    }

    /**
     * createTimestamp is the only long field, so the full 64-bit value is returned with nothing
     * narrowed, unlike the int fields.
     */
    public long realmGet$createTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimestampIndex);
    }

    /**
     * Writes all 64 bits of createTimestamp. Like the int fields, it has no null path.
     */
    public void realmSet$createTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimestampIndex, value);
    }

    /**
     * Reads neutYn, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$neutYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.neutYnIndex);
    }

    /**
     * Two-phase write for neutYn. Any string is accepted; the setter does not restrict the stored
     * values.
     */
    public void realmSet$neutYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.neutYnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.neutYnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.neutYnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.neutYnIndex, value);
    }

    /**
     * Reads weightIdx, narrowing the stored long to int in the same way as petNo.
     */
    public int realmGet$weightIdx() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.weightIdxIndex);
    }

    /**
     * Writes weightIdx as a non-nullable integer, with no null handling.
     */
    public void realmSet$weightIdx(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.weightIdxIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.weightIdxIndex, value);
    }

    /**
     * Reads weight from its own string column, which is separate from the integer weightIdx.
     * Nothing here converts between the two.
     */
    @SuppressWarnings("cast")
    public String realmGet$weight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weightIndex);
    }

    /**
     * Two-phase write for the weight string, with null clearing the column.
     */
    public void realmSet$weight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weightIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.weightIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.weightIndex, value);
    }

    /**
     * Reads vaccYn, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$vaccYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vaccYnIndex);
    }

    /**
     * Two-phase write for vaccYn, using the same default and checked paths as the other string
     * setters.
     */
    public void realmSet$vaccYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vaccYnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vaccYnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vaccYnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vaccYnIndex, value);
    }

    /**
     * Reads vaccListName as a single string column. Any list structure lives inside the text
     * itself.
     */
    @SuppressWarnings("cast")
    public String realmGet$vaccListName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vaccListNameIndex);
    }

    /**
     * Two-phase write for vaccListName. The whole string replaces the previous value.
     */
    public void realmSet$vaccListName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vaccListNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vaccListNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vaccListNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vaccListNameIndex, value);
    }

    /**
     * Reads vaccListCode, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$vaccListCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vaccListCodeIndex);
    }

    /**
     * Two-phase write for vaccListCode, with null mapped to setNull.
     */
    public void realmSet$vaccListCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vaccListCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vaccListCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vaccListCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vaccListCodeIndex, value);
    }

    /**
     * Reads history, the last of the seventeen columns, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$history() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.historyIndex);
    }

    /**
     * Two-phase write for history, following the same pattern as every other string setter above.
     */
    public void realmSet$history(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.historyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.historyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.historyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.historyIndex, value);
    }

    /**
     * Adds the QNAPostsTemporary class to the given schema when it is absent and returns it. If
     * the schema already contains the class, the existing definition is returned untouched, so a
     * second call does not add the fields again.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("QNAPostsTemporary")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("QNAPostsTemporary");
            // Each add call gives the field name and type followed by three flags. For every
            // string field all three flags are false.
            realmObjectSchema.add("postType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("categorySelection", RealmFieldType.STRING, false, false, false);
            // For the four integer fields (petNo, petSpinnerSelectIdx, createTimestamp and
            // weightIdx) the last flag is true. This matches validateTable's demand that these
            // columns be non-nullable while the string columns stay nullable.
            realmObjectSchema.add("petNo", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("petSpinnerSelectIdx", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("petGender", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petBirthday", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("contents", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("attachPath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("attachType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("createTimestamp", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("neutYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("weightIdx", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("weight", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("vaccYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("vaccListName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("vaccListCode", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("history", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // The existing definition is returned without being compared to the fields above; checking
        // a stored layout is validateTable's job.
        return realmSchema.get("QNAPostsTemporary");
    }

    /**
     * Checks the class_QNAPostsTemporary table of an existing file against this model and returns
     * the resolved column indexes. Each mismatch throws RealmMigrationNeededException with the
     * file path. The mismatches are: a missing table, too few columns, extra columns without
     * allowExtraColumns, a primary key, or any field that is absent, of the wrong type or of the
     * wrong nullability.
     */
    public static QNAPostsTemporaryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The internal table name is the class name with the class_ prefix, the same string that
        // getTableName returns.
        if (!sharedRealm.hasTable("class_QNAPostsTemporary")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'QNAPostsTemporary' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_QNAPostsTemporary");
        // For example, a table with 16 columns fails immediately. A table with 18 columns passes
        // only when allowExtraColumns is set, and then the count is only logged at debug level. A
        // table with exactly 17 columns skips this block.
        final long columnCount = table.getColumnCount();
        if (columnCount != 17) {
            if (columnCount < 17) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so the field checks below
        // look columns up by name regardless of their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indexes are resolved here, before the presence checks, because the nullability checks
        // below read through these indexes.
        final QNAPostsTemporaryColumnInfo columnInfo = new QNAPostsTemporaryColumnInfo(sharedRealm, table);

        // The model declares no primary key, so a primary key on the stored table means the file
        // and the model disagree.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // From here on, each of the seventeen fields gets three checks in turn: it must be
        // present, it must have the expected type, and it must have the expected nullability.
        if (!columnTypes.containsKey("postType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'postType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'postType' in existing Realm file.");
        }
        // String columns must accept null, because the string setters can write null through
        // setNull. A non-nullable stored column fails here.
        if (!table.isColumnNullable(columnInfo.postTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'postType' is required. Either set @Required to field 'postType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categorySelection")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categorySelection' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categorySelection") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'categorySelection' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categorySelectionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categorySelection' is required. Either set @Required to field 'categorySelection' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'petNo' in existing Realm file.");
        }
        // Integer columns follow the opposite rule: a nullable stored column fails, because a Java
        // int field cannot represent null.
        if (table.isColumnNullable(columnInfo.petNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'petNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petSpinnerSelectIdx")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petSpinnerSelectIdx' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petSpinnerSelectIdx") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'petSpinnerSelectIdx' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.petSpinnerSelectIdxIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petSpinnerSelectIdx' does support null values in the existing Realm file. Use corresponding boxed type for field 'petSpinnerSelectIdx' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petGender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petGender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petGender") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petGender' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petGenderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petGender' is required. Either set @Required to field 'petGender' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petBirthday")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petBirthday' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petBirthday") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petBirthday' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petBirthdayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petBirthday' is required. Either set @Required to field 'petBirthday' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("contents")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'contents' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contents") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'contents' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'contents' is required. Either set @Required to field 'contents' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("attachPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'attachPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attachPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'attachPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.attachPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'attachPath' is required. Either set @Required to field 'attachPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("attachType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'attachType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attachType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'attachType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.attachTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'attachType' is required. Either set @Required to field 'attachType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // createTimestamp is stored as INTEGER, like the int fields. The wider Java long makes no
        // difference to this type check.
        if (columnTypes.get("createTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'createTimestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTimestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("neutYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'neutYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("neutYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'neutYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.neutYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'neutYn' is required. Either set @Required to field 'neutYn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("weightIdx")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'weightIdx' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("weightIdx") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'weightIdx' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.weightIdxIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'weightIdx' does support null values in the existing Realm file. Use corresponding boxed type for field 'weightIdx' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("weight")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'weight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("weight") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'weight' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.weightIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'weight' is required. Either set @Required to field 'weight' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vaccYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vaccYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vaccYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vaccYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vaccYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vaccYn' is required. Either set @Required to field 'vaccYn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vaccListName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vaccListName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vaccListName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vaccListName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vaccListNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vaccListName' is required. Either set @Required to field 'vaccListName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vaccListCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vaccListCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vaccListCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vaccListCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vaccListCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vaccListCode' is required. Either set @Required to field 'vaccListCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("history")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'history' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("history") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'history' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.historyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'history' is required. Either set @Required to field 'history' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all seventeen fields have passed. The returned info supplies the
        // indexes that every proxy accessor uses.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block; no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed row and fills it from the keys present in json. The row is created
     * with defaults accepted, so values assigned while the model object is constructed become
     * column defaults. Each key found then overwrites its field, and absent keys leave the row as
     * it was created. With no primary key, no existing row is looked up, so every call adds a row.
     */
    public static QNAPostsTemporary createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The empty list means no field is excluded when the row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row exists as soon as this call returns. A later exception leaves it in place,
        // holding only the fields set before the failure.
        QNAPostsTemporary obj = realm.createObjectInternal(QNAPostsTemporary.class, true, excludeFields);
        // has separates an absent key, which keeps the current value, from an explicit JSON null,
        // which clears a string column.
        if (json.has("postType")) {
            if (json.isNull("postType")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$postType(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$postType((String) json.getString("postType"));
            }
        }
        if (json.has("categorySelection")) {
            if (json.isNull("categorySelection")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$categorySelection(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$categorySelection((String) json.getString("categorySelection"));
            }
        }
        // Integer fields need a value that getInt can read. Otherwise json.getInt throws
        // JSONException, which propagates to the caller.
        if (json.has("petNo")) {
            if (json.isNull("petNo")) {
                // An explicit null for a non-nullable field is rejected with
                // IllegalArgumentException. postType and categorySelection, if already set above,
                // remain in the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'petNo' to null.");
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petNo((int) json.getInt("petNo"));
            }
        }
        if (json.has("petSpinnerSelectIdx")) {
            if (json.isNull("petSpinnerSelectIdx")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'petSpinnerSelectIdx' to null.");
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petSpinnerSelectIdx((int) json.getInt("petSpinnerSelectIdx"));
            }
        }
        if (json.has("petGender")) {
            if (json.isNull("petGender")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petGender(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petGender((String) json.getString("petGender"));
            }
        }
        if (json.has("petBirthday")) {
            if (json.isNull("petBirthday")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petBirthday(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petBirthday((String) json.getString("petBirthday"));
            }
        }
        if (json.has("contents")) {
            if (json.isNull("contents")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$contents(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$contents((String) json.getString("contents"));
            }
        }
        if (json.has("attachPath")) {
            if (json.isNull("attachPath")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$attachPath(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$attachPath((String) json.getString("attachPath"));
            }
        }
        if (json.has("attachType")) {
            if (json.isNull("attachType")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$attachType(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$attachType((String) json.getString("attachType"));
            }
        }
        // createTimestamp uses getLong, so values beyond the int range keep all 64 bits.
        if (json.has("createTimestamp")) {
            if (json.isNull("createTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTimestamp' to null.");
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$createTimestamp((long) json.getLong("createTimestamp"));
            }
        }
        if (json.has("neutYn")) {
            if (json.isNull("neutYn")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$neutYn(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$neutYn((String) json.getString("neutYn"));
            }
        }
        // weightIdx follows the same null rejection as petNo and petSpinnerSelectIdx, and reads
        // its value with getInt.
        if (json.has("weightIdx")) {
            if (json.isNull("weightIdx")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weightIdx' to null.");
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$weightIdx((int) json.getInt("weightIdx"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$weight(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$weight((String) json.getString("weight"));
            }
        }
        if (json.has("vaccYn")) {
            if (json.isNull("vaccYn")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccYn(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccYn((String) json.getString("vaccYn"));
            }
        }
        if (json.has("vaccListName")) {
            if (json.isNull("vaccListName")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccListName(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccListName((String) json.getString("vaccListName"));
            }
        }
        if (json.has("vaccListCode")) {
            if (json.isNull("vaccListCode")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccListCode(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccListCode((String) json.getString("vaccListCode"));
            }
        }
        if (json.has("history")) {
            if (json.isNull("history")) {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$history(null);
            } else {
                ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$history((String) json.getString("history"));
            }
        }
        // The returned object is the managed proxy created at the start, not an unmanaged copy.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged instance, then copies it into the realm, so
     * nothing is written until the whole object has been read. For example,
     * {"postType":"Q","petNo":3,"extra":1} sets postType and petNo, skips extra, and leaves every
     * other field as the constructor left it.
     */
    @SuppressWarnings("cast")
    public static QNAPostsTemporary createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain object that is not yet bound to any row. It is only handed to the realm at the
        // end by copyToRealm.
        QNAPostsTemporary obj = new QNAPostsTemporary();
        // The reader must be positioned at the start of an object; beginObject fails on any other
        // token.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly and case-sensitively. A repeated key is applied again, so
            // its last occurrence wins.
            String name = reader.nextName();
            if (name.equals("postType")) {
                // A JSON null must be consumed with skipValue before moving on. Otherwise the next
                // nextName call would meet a value token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$postType(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$postType((String) reader.nextString());
                }
            } else if (name.equals("categorySelection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$categorySelection(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$categorySelection((String) reader.nextString());
                }
            } else if (name.equals("petNo")) {
                // petNo is an int, so a null token cannot be stored and leads to the exception
                // below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token has already been consumed, but the exception leaves the
                    // stream in the middle of the object. No row is written, because copyToRealm
                    // is never reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'petNo' to null.");
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petNo((int) reader.nextInt());
                }
            } else if (name.equals("petSpinnerSelectIdx")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'petSpinnerSelectIdx' to null.");
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petSpinnerSelectIdx((int) reader.nextInt());
                }
            } else if (name.equals("petGender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petGender(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petGender((String) reader.nextString());
                }
            } else if (name.equals("petBirthday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petBirthday(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$petBirthday((String) reader.nextString());
                }
            } else if (name.equals("contents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$contents(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$contents((String) reader.nextString());
                }
            } else if (name.equals("attachPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$attachPath(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$attachPath((String) reader.nextString());
                }
            } else if (name.equals("attachType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$attachType(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$attachType((String) reader.nextString());
                }
            } else if (name.equals("createTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTimestamp' to null.");
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$createTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("neutYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$neutYn(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$neutYn((String) reader.nextString());
                }
            } else if (name.equals("weightIdx")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'weightIdx' to null.");
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$weightIdx((int) reader.nextInt());
                }
            } else if (name.equals("weight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$weight(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$weight((String) reader.nextString());
                }
            } else if (name.equals("vaccYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccYn(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccYn((String) reader.nextString());
                }
            } else if (name.equals("vaccListName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccListName(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccListName((String) reader.nextString());
                }
            } else if (name.equals("vaccListCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccListCode(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$vaccListCode((String) reader.nextString());
                }
            } else if (name.equals("history")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$history(null);
                } else {
                    ((QNAPostsTemporaryRealmProxyInterface) obj).realmSet$history((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader ends up just after this object.
        reader.endObject();
        // Copies the filled plain object into the realm and returns the managed result; the plain
        // instance itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for object inside realm, and the order of the checks matters. A
     * proxy from another thread is rejected first. A proxy already in a realm with the same path
     * is returned as it is. An object copied earlier in this operation returns its cached copy.
     * Only then does copy create a new row.
     */
    public static QNAPostsTemporary copyOrUpdate(Realm realm, QNAPostsTemporary object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm proxyRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            // The threadId comparison rejects managed objects that belong to another thread. A
            // proxy whose realm is null skips this check.
            if (proxyRealm != null && proxyRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                " threads cannot be copied into this Realm instance.");
            }
        }

        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm proxyRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            // The same file path means the object already lives in this realm, so no copy is made.
            if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed copies made earlier in the same operation, so
        // an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QNAPostsTemporary) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies all seventeen fields from newObject through its realmGet$
     * accessors. The same code serves plain objects and proxies from a realm with another path.
     */
    public static QNAPostsTemporary copy(Realm realm, QNAPostsTemporary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QNAPostsTemporary) cachedRealmObject;
        } else {
            // Default values are not applied; every field is copied from the source object.
            final List<String> excludeFields = Collections.<String> emptyList();
            // The proxy returned here has already finished construction, so the setters below take
            // the checked write path, not the default branch.
            QNAPostsTemporary realmObject = realm.createObjectInternal(QNAPostsTemporary.class, false, excludeFields);
            // Registered before the fields are filled, so newObject maps to this row for the rest
            // of the operation.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$postType(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$postType());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$categorySelection(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$categorySelection());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$petNo(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$petNo());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$petSpinnerSelectIdx(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$petSpinnerSelectIdx());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$petGender(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$petGender());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$petBirthday(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$petBirthday());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$contents(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$contents());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$attachPath(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$attachPath());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$attachType(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$attachType());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$createTimestamp(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$createTimestamp());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$neutYn(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$neutYn());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$weightIdx(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$weightIdx());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$weight(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$weight());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$vaccYn(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$vaccYn());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$vaccListName(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$vaccListName());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$vaccListCode(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$vaccListCode());
            ((QNAPostsTemporaryRealmProxyInterface) realmObject).realmSet$history(((QNAPostsTemporaryRealmProxyInterface) newObject).realmGet$history());
            // The new proxy is returned; newObject itself is left as it was.
            return realmObject;
        }
    }

    /**
     * Adds one row for object using raw table calls, records the row index in cache and returns
     * it. A proxy already in a realm with the same path is not copied: its existing row index is
     * returned and cache is left unchanged.
     */
    public static long insert(Realm realm, QNAPostsTemporary object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched once per call. The static
        // Table.nativeSet methods take the native pointer rather than the Table.
        Table table = realm.getTable(QNAPostsTemporary.class);
        long tableNativePtr = table.getNativePtr();
        QNAPostsTemporaryColumnInfo columnInfo = (QNAPostsTemporaryColumnInfo) realm.schema.getColumnInfo(QNAPostsTemporary.class);
        // Creates an empty row in the table; every field below is written at this row index.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // Recorded before any field is written, so callers sharing this cache see the object as
        // already inserted.
        cache.put(object, rowIndex);
        String realmGet$postType = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$postType();
        // Null strings are skipped rather than written, so those columns keep the value the new
        // row started with. insertOrUpdate writes an explicit null here instead.
        if (realmGet$postType != null) {
            // The final false writes the value as a normal change, not as a default.
            Table.nativeSetString(tableNativePtr, columnInfo.postTypeIndex, rowIndex, realmGet$postType, false);
        }
        String realmGet$categorySelection = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$categorySelection();
        if (realmGet$categorySelection != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categorySelectionIndex, rowIndex, realmGet$categorySelection, false);
        }
        // Integer fields have no null case and are always written; a 0 in the object is stored as
        // 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.petNoIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.petSpinnerSelectIdxIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petSpinnerSelectIdx(), false);
        String realmGet$petGender = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petGender();
        if (realmGet$petGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petGenderIndex, rowIndex, realmGet$petGender, false);
        }
        String realmGet$petBirthday = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petBirthday();
        if (realmGet$petBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petBirthdayIndex, rowIndex, realmGet$petBirthday, false);
        }
        String realmGet$contents = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$contents();
        if (realmGet$contents != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentsIndex, rowIndex, realmGet$contents, false);
        }
        String realmGet$attachPath = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$attachPath();
        if (realmGet$attachPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachPathIndex, rowIndex, realmGet$attachPath, false);
        }
        String realmGet$attachType = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$attachType();
        if (realmGet$attachType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachTypeIndex, rowIndex, realmGet$attachType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimestampIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$createTimestamp(), false);
        String realmGet$neutYn = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$neutYn();
        if (realmGet$neutYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neutYnIndex, rowIndex, realmGet$neutYn, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weightIdxIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$weightIdx(), false);
        String realmGet$weight = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        }
        String realmGet$vaccYn = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccYn();
        if (realmGet$vaccYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccYnIndex, rowIndex, realmGet$vaccYn, false);
        }
        String realmGet$vaccListName = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccListName();
        if (realmGet$vaccListName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccListNameIndex, rowIndex, realmGet$vaccListName, false);
        }
        String realmGet$vaccListCode = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccListCode();
        if (realmGet$vaccListCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccListCodeIndex, rowIndex, realmGet$vaccListCode, false);
        }
        String realmGet$history = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$history();
        if (realmGet$history != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.historyIndex, rowIndex, realmGet$history, false);
        }
        // The new row's index is returned, the same value stored in cache above.
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table and column info once, then walks the iterator. An
     * object already in cache is skipped, so a repeated object yields only one row. A managed
     * object from the same realm path only has its existing row index recorded. Every other object
     * gets a new row, filled as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(QNAPostsTemporary.class);
        long tableNativePtr = table.getNativePtr();
        QNAPostsTemporaryColumnInfo columnInfo = (QNAPostsTemporaryColumnInfo) realm.schema.getColumnInfo(QNAPostsTemporary.class);
        QNAPostsTemporary object = null;
        while (objects.hasNext()) {
            object = (QNAPostsTemporary) objects.next();
            // For example, an iterator yielding A, B, A creates two rows; the second A is skipped
            // here.
            if(cache.containsKey(object)) {
                continue;
            }
            // Unlike the single-object insert, this branch stores the existing row index in cache
            // before moving on.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // One new row for each remaining object. Its fields follow, with null strings skipped
            // as in insert.
            long rowIndex = OsObject.createRow(realm.sharedRealm, table);
            cache.put(object, rowIndex);
            String realmGet$postType = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$postType();
            if (realmGet$postType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postTypeIndex, rowIndex, realmGet$postType, false);
            }
            String realmGet$categorySelection = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$categorySelection();
            if (realmGet$categorySelection != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categorySelectionIndex, rowIndex, realmGet$categorySelection, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.petNoIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petNo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.petSpinnerSelectIdxIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petSpinnerSelectIdx(), false);
            String realmGet$petGender = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petGender();
            if (realmGet$petGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.petGenderIndex, rowIndex, realmGet$petGender, false);
            }
            String realmGet$petBirthday = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petBirthday();
            if (realmGet$petBirthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.petBirthdayIndex, rowIndex, realmGet$petBirthday, false);
            }
            String realmGet$contents = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$contents();
            if (realmGet$contents != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentsIndex, rowIndex, realmGet$contents, false);
            }
            String realmGet$attachPath = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$attachPath();
            if (realmGet$attachPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachPathIndex, rowIndex, realmGet$attachPath, false);
            }
            String realmGet$attachType = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$attachType();
            if (realmGet$attachType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachTypeIndex, rowIndex, realmGet$attachType, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimestampIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$createTimestamp(), false);
            String realmGet$neutYn = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$neutYn();
            if (realmGet$neutYn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.neutYnIndex, rowIndex, realmGet$neutYn, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIdxIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$weightIdx(), false);
            String realmGet$weight = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$weight();
            if (realmGet$weight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
            }
            String realmGet$vaccYn = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccYn();
            if (realmGet$vaccYn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vaccYnIndex, rowIndex, realmGet$vaccYn, false);
            }
            String realmGet$vaccListName = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccListName();
            if (realmGet$vaccListName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vaccListNameIndex, rowIndex, realmGet$vaccListName, false);
            }
            String realmGet$vaccListCode = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccListCode();
            if (realmGet$vaccListCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vaccListCodeIndex, rowIndex, realmGet$vaccListCode, false);
            }
            String realmGet$history = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$history();
            if (realmGet$history != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.historyIndex, rowIndex, realmGet$history, false);
            }
        }
    }

    /**
     * Same flow as insert, except that every nullable string column is written explicitly, so a
     * null field becomes a stored null instead of being skipped. The table has no primary key to
     * match against, so each unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, QNAPostsTemporary object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(QNAPostsTemporary.class);
        long tableNativePtr = table.getNativePtr();
        QNAPostsTemporaryColumnInfo columnInfo = (QNAPostsTemporaryColumnInfo) realm.schema.getColumnInfo(QNAPostsTemporary.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        // As in insert, the row index is cached before any field is written.
        String realmGet$postType = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$postType();
        if (realmGet$postType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postTypeIndex, rowIndex, realmGet$postType, false);
        } else {
            // The null is written explicitly, with the default flag false, so the column holds
            // null after this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.postTypeIndex, rowIndex, false);
        }
        String realmGet$categorySelection = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$categorySelection();
        if (realmGet$categorySelection != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categorySelectionIndex, rowIndex, realmGet$categorySelection, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categorySelectionIndex, rowIndex, false);
        }
        // Integer fields are written exactly as in insert, since they have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.petNoIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.petSpinnerSelectIdxIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petSpinnerSelectIdx(), false);
        String realmGet$petGender = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petGender();
        if (realmGet$petGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petGenderIndex, rowIndex, realmGet$petGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petGenderIndex, rowIndex, false);
        }
        String realmGet$petBirthday = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petBirthday();
        if (realmGet$petBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petBirthdayIndex, rowIndex, realmGet$petBirthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petBirthdayIndex, rowIndex, false);
        }
        String realmGet$contents = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$contents();
        if (realmGet$contents != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentsIndex, rowIndex, realmGet$contents, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentsIndex, rowIndex, false);
        }
        String realmGet$attachPath = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$attachPath();
        if (realmGet$attachPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachPathIndex, rowIndex, realmGet$attachPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachPathIndex, rowIndex, false);
        }
        String realmGet$attachType = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$attachType();
        if (realmGet$attachType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachTypeIndex, rowIndex, realmGet$attachType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimestampIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$createTimestamp(), false);
        String realmGet$neutYn = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$neutYn();
        if (realmGet$neutYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neutYnIndex, rowIndex, realmGet$neutYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.neutYnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.weightIdxIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$weightIdx(), false);
        String realmGet$weight = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
        }
        String realmGet$vaccYn = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccYn();
        if (realmGet$vaccYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccYnIndex, rowIndex, realmGet$vaccYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vaccYnIndex, rowIndex, false);
        }
        String realmGet$vaccListName = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccListName();
        if (realmGet$vaccListName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccListNameIndex, rowIndex, realmGet$vaccListName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vaccListNameIndex, rowIndex, false);
        }
        String realmGet$vaccListCode = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccListCode();
        if (realmGet$vaccListCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccListCodeIndex, rowIndex, realmGet$vaccListCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vaccListCodeIndex, rowIndex, false);
        }
        String realmGet$history = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$history();
        if (realmGet$history != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.historyIndex, rowIndex, realmGet$history, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.historyIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already in cache, records the row index of
     * managed objects from the same realm path, and creates one new row per remaining object,
     * writing nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(QNAPostsTemporary.class);
        long tableNativePtr = table.getNativePtr();
        QNAPostsTemporaryColumnInfo columnInfo = (QNAPostsTemporaryColumnInfo) realm.schema.getColumnInfo(QNAPostsTemporary.class);
        QNAPostsTemporary object = null;
        while (objects.hasNext()) {
            object = (QNAPostsTemporary) objects.next();
            // For example, with objects A then A, the first creates and caches a row and the
            // second stops here.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm are not rewritten; only their row index goes into
            // cache.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets a new row, filled with the same explicit-null writes as
            // the single-object insertOrUpdate.
            long rowIndex = OsObject.createRow(realm.sharedRealm, table);
            cache.put(object, rowIndex);
            String realmGet$postType = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$postType();
            if (realmGet$postType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postTypeIndex, rowIndex, realmGet$postType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postTypeIndex, rowIndex, false);
            }
            String realmGet$categorySelection = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$categorySelection();
            if (realmGet$categorySelection != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categorySelectionIndex, rowIndex, realmGet$categorySelection, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categorySelectionIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.petNoIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petNo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.petSpinnerSelectIdxIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petSpinnerSelectIdx(), false);
            String realmGet$petGender = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petGender();
            if (realmGet$petGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.petGenderIndex, rowIndex, realmGet$petGender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.petGenderIndex, rowIndex, false);
            }
            String realmGet$petBirthday = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$petBirthday();
            if (realmGet$petBirthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.petBirthdayIndex, rowIndex, realmGet$petBirthday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.petBirthdayIndex, rowIndex, false);
            }
            String realmGet$contents = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$contents();
            if (realmGet$contents != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentsIndex, rowIndex, realmGet$contents, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentsIndex, rowIndex, false);
            }
            String realmGet$attachPath = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$attachPath();
            if (realmGet$attachPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachPathIndex, rowIndex, realmGet$attachPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachPathIndex, rowIndex, false);
            }
            String realmGet$attachType = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$attachType();
            if (realmGet$attachType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachTypeIndex, rowIndex, realmGet$attachType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachTypeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimestampIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$createTimestamp(), false);
            String realmGet$neutYn = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$neutYn();
            if (realmGet$neutYn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.neutYnIndex, rowIndex, realmGet$neutYn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.neutYnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIdxIndex, rowIndex, ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$weightIdx(), false);
            String realmGet$weight = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$weight();
            if (realmGet$weight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
            }
            String realmGet$vaccYn = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccYn();
            if (realmGet$vaccYn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vaccYnIndex, rowIndex, realmGet$vaccYn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vaccYnIndex, rowIndex, false);
            }
            String realmGet$vaccListName = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccListName();
            if (realmGet$vaccListName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vaccListNameIndex, rowIndex, realmGet$vaccListName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vaccListNameIndex, rowIndex, false);
            }
            String realmGet$vaccListCode = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$vaccListCode();
            if (realmGet$vaccListCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vaccListCodeIndex, rowIndex, realmGet$vaccListCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vaccListCodeIndex, rowIndex, false);
            }
            String realmGet$history = ((QNAPostsTemporaryRealmProxyInterface)object).realmGet$history();
            if (realmGet$history != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.historyIndex, rowIndex, realmGet$history, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.historyIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object's fields into a new unmanaged QNAPostsTemporary, bounded by depth.
     * It returns null when realmObject is null or currentDepth exceeds maxDepth. For example, with
     * maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. cache keeps one
     * unmanaged copy per managed object, together with the smallest depth at which it was reached.
     */
    public static QNAPostsTemporary createDetachedCopy(QNAPostsTemporary realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The lookup is keyed by the managed object, so one row reached through different paths
        // maps to a single unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QNAPostsTemporary unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth. For example, a copy cached at
                // depth 1 and met again at depth 3 is returned without copying again.
                return (QNAPostsTemporary)cachedObject.object;
            }
            // Met at a shallower depth, for example cached at depth 2 and now reached at depth 1.
            // The same instance is refilled below and its minDepth is lowered, so every holder of
            // that instance sees the refreshed values.
            unmanagedObject = (QNAPostsTemporary)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a fresh plain object is created and cached with the current depth
            // before its fields are filled.
            unmanagedObject = new QNAPostsTemporary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$postType(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$postType());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$categorySelection(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$categorySelection());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$petNo(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$petNo());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$petSpinnerSelectIdx(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$petSpinnerSelectIdx());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$petGender(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$petGender());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$petBirthday(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$petBirthday());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$contents(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$contents());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$attachPath(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$attachPath());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$attachType(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$attachType());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$createTimestamp(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$createTimestamp());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$neutYn(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$neutYn());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$weightIdx(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$weightIdx());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$weight(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$weight());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$vaccYn(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$vaccYn());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$vaccListName(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$vaccListName());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$vaccListCode(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$vaccListCode());
        ((QNAPostsTemporaryRealmProxyInterface) unmanagedObject).realmSet$history(((QNAPostsTemporaryRealmProxyInterface) realmObject).realmGet$history());
        // All seventeen fields are copied on every path that reaches this line. None of them links
        // to another object, so depth only affects the null cut-off and the cache bookkeeping.
        return unmanagedObject;
    }

    /**
     * Builds a readable dump of every field in declaration order, reading each one through the
     * row-backed getters.
     */
    @Override
    public String toString() {
        // Checked first, so a deleted row or a closed realm yields fixed text instead of an
        // exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output takes the form QNAPostsTemporary =
        // proxy[{postType:...},{categorySelection:...},...,{history:...}], with entries separated
        // by commas and no spaces.
        StringBuilder stringBuilder = new StringBuilder("QNAPostsTemporary = proxy[");
        stringBuilder.append("{postType:");
        // A null string prints as the word null. Each string getter is called twice, once to test
        // for null and once to append.
        stringBuilder.append(realmGet$postType() != null ? realmGet$postType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categorySelection:");
        stringBuilder.append(realmGet$categorySelection() != null ? realmGet$categorySelection() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petNo:");
        // Integer fields cannot be null, so they are appended directly as numbers.
        stringBuilder.append(realmGet$petNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petSpinnerSelectIdx:");
        stringBuilder.append(realmGet$petSpinnerSelectIdx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petGender:");
        stringBuilder.append(realmGet$petGender() != null ? realmGet$petGender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petBirthday:");
        stringBuilder.append(realmGet$petBirthday() != null ? realmGet$petBirthday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contents:");
        stringBuilder.append(realmGet$contents() != null ? realmGet$contents() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachPath:");
        stringBuilder.append(realmGet$attachPath() != null ? realmGet$attachPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachType:");
        stringBuilder.append(realmGet$attachType() != null ? realmGet$attachType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimestamp:");
        stringBuilder.append(realmGet$createTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neutYn:");
        stringBuilder.append(realmGet$neutYn() != null ? realmGet$neutYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weightIdx:");
        stringBuilder.append(realmGet$weightIdx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vaccYn:");
        stringBuilder.append(realmGet$vaccYn() != null ? realmGet$vaccYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vaccListName:");
        stringBuilder.append(realmGet$vaccListName() != null ? realmGet$vaccListName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vaccListCode:");
        stringBuilder.append(realmGet$vaccListCode() != null ? realmGet$vaccListCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{history:");
        stringBuilder.append(realmGet$history() != null ? realmGet$history() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix; the last field gets no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that copyOrUpdate, insert and insertOrUpdate inspect to learn which realm
     * and row an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values that equals compares,
     * so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        // All three inputs come from proxyState, so this works only on a proxy that has been bound
        // through realm$injectObjectContext.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 17 and 31 combination: start at 17, then for each part multiply by 31 and add
        // the part's hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its two halves. For example, row 5
        // gives 5, and row 4294967297 gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have exactly this class and point at the same row index of
     * the same table, in a realm with the same path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so a plain QNAPostsTemporary never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        QNAPostsTemporaryRealmProxy aQNAPostsTemporary = (QNAPostsTemporaryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQNAPostsTemporary.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQNAPostsTemporary.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last. Rows in the same path and table with different indexes are
        // different objects.
        if (proxyState.getRow$realm().getIndex() != aQNAPostsTemporary.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The internal table name, with the class_ prefix that validateTable also looks for.
     */
    public static String getTableName() {
        return "class_QNAPostsTemporary";
    }
}
