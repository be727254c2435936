/*
 * Maps the MyRecord model onto the "class_MyRecord" table of a Realm file, so that reads and
 * writes on a managed MyRecord go straight to a table row instead of to Java fields.
 * MyRecordColumnInfo resolves each of the ten field names to a column index once. The
 * realmGet$/realmSet$ accessors then use those indices through the shared ProxyState, which holds
 * the owning Realm and Row. The static helpers build or check the schema, create rows from JSON or
 * from unmanaged objects, and make unmanaged copies back out. Every accessor depends on
 * realm$injectObjectContext having filled columnInfo and proxyState first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belrelor.mls.domain.entity.MyRecord;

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
 * Stands in for a MyRecord that lives in a Realm: it keeps no field values of its own, only a
 * pointer to a row, so two instances that point at the same row see the same data.
 */
public class MyRecordRealmProxy extends MyRecord
    implements RealmObjectProxy, MyRecordRealmProxyInterface {

    /**
     * Holds the column index of each MyRecord field in one particular table, looked up by name, so
     * accessors never search for a column by name on each read or write.
     */
    static final class MyRecordColumnInfo extends ColumnInfo {
        /**
         * Each index is a column position in the table this info was built from; they are
         * meaningful only for that table and are copied, never recomputed, by the copy paths
         * below.
         */
        long lineTypeIndex;
        long themaNoIndex;
        long timeCapsuleCdIndex;
        long timeCapsuleIndex;
        long themaIndex;
        long qestnNoIndex;
        long qestnIndex;
        long writeYnIndex;
        long sntncNoIndex;
        long expectAnswerIndex;

        /**
         * Resolves all ten columns by name against the given table; the type passed with each name
         * must agree with what validateTable checks, STRING for every field except themaNo, which
         * is INTEGER.
         */
        MyRecordColumnInfo(SharedRealm realm, Table table) {
            // Ten matches the number of addColumnDetails calls below and the column count that
            // validateTable requires.
            super(10);
            this.lineTypeIndex = addColumnDetails(table, "lineType", RealmFieldType.STRING);
            this.themaNoIndex = addColumnDetails(table, "themaNo", RealmFieldType.INTEGER);
            this.timeCapsuleCdIndex = addColumnDetails(table, "timeCapsuleCd", RealmFieldType.STRING);
            this.timeCapsuleIndex = addColumnDetails(table, "timeCapsule", RealmFieldType.STRING);
            this.themaIndex = addColumnDetails(table, "thema", RealmFieldType.STRING);
            this.qestnNoIndex = addColumnDetails(table, "qestnNo", RealmFieldType.STRING);
            this.qestnIndex = addColumnDetails(table, "qestn", RealmFieldType.STRING);
            this.writeYnIndex = addColumnDetails(table, "writeYn", RealmFieldType.STRING);
            this.sntncNoIndex = addColumnDetails(table, "sntncNo", RealmFieldType.STRING);
            this.expectAnswerIndex = addColumnDetails(table, "expectAnswer", RealmFieldType.STRING);
        }

        /**
         * Builds a snapshot of another info object; the superclass receives the mutability flag
         * and the body then copies the ten indices across.
         */
        MyRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep the Java default of 0 for every index,
            // so all ten accessors would read and write the first column.
            copy(src, this);
        }

        /**
         * Returns a new info object that carries the same indices, with the requested mutability
         * passed on to the superclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyRecordColumnInfo(this, mutable);
        }

        /**
         * Copies the indices field by field; when a field is added to the model, its index has to
         * be added here as well, or copies would keep 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be MyRecordColumnInfo; passing column info for another
            // model fails here with a ClassCastException.
            final MyRecordColumnInfo src = (MyRecordColumnInfo) rawSrc;
            final MyRecordColumnInfo dst = (MyRecordColumnInfo) rawDst;
            dst.lineTypeIndex = src.lineTypeIndex;
            dst.themaNoIndex = src.themaNoIndex;
            dst.timeCapsuleCdIndex = src.timeCapsuleCdIndex;
            dst.timeCapsuleIndex = src.timeCapsuleIndex;
            dst.themaIndex = src.themaIndex;
            dst.qestnNoIndex = src.qestnNoIndex;
            dst.qestnIndex = src.qestnIndex;
            dst.writeYnIndex = src.writeYnIndex;
            dst.sntncNoIndex = src.sntncNoIndex;
            dst.expectAnswerIndex = src.expectAnswerIndex;
        }
    }

    /**
     * Index lookup for this object's table, taken from the object context in
     * realm$injectObjectContext; every accessor reads it, so it must be set before any of them
     * runs.
     */
    private MyRecordColumnInfo columnInfo;
    /**
     * Carries the Realm, the Row and the construction flags for this object; it stays null until
     * realm$injectObjectContext runs, and hashCode, equals and all accessors dereference it.
     */
    private ProxyState<MyRecord> proxyState;
    /**
     * The model's field names in schema order; the wrapper makes the list read-only, so callers of
     * getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the order of columns in MyRecordColumnInfo and
        // createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("lineType");
        fieldNames.add("themaNo");
        fieldNames.add("timeCapsuleCd");
        fieldNames.add("timeCapsule");
        fieldNames.add("thema");
        fieldNames.add("qestnNo");
        fieldNames.add("qestn");
        fieldNames.add("writeYn");
        fieldNames.add("sntncNo");
        fieldNames.add("expectAnswer");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so instances are made only from inside io.realm.
     */
    MyRecordRealmProxy() {
        // proxyState has to be non-null by this point or this line throws a NullPointerException;
        // realm$injectObjectContext is the only method here that assigns it. Until this call the
        // setters take their under-construction branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this object to the Realm, row and column info held by BaseRealm.objectContext; it must
     * run before the constructor body above and before any accessor.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so running it twice never rebinds the object to a
        // different row.
        if (this.proxyState != null) {
            return;
        }
        // The context object is read once and every piece of state below comes from it, so all of
        // it refers to the same Realm and row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled for a MyRecord table; column info for any other
        // model would fail here.
        this.columnInfo = (MyRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made during construction are stored
        // or dropped, and the exclude list is passed on with the same context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads lineType straight from the row, so the value reflects the database at the moment of
     * the call rather than a value cached in Java.
     */
    @SuppressWarnings("cast")
    public String realmGet$lineType() {
        // Checks the owning Realm is still usable before touching the row; on a closed Realm the
        // read fails here instead of reaching native code.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lineTypeIndex);
    }

    /**
     * Writes lineType to the row; null is stored as a database null because the column is
     * nullable, as validateTable requires.
     */
    public void realmSet$lineType(String value) {
        // While the object is still being built, for example when MyRecord's own initialisers call
        // a setter, the write goes through the Table with the default-value flag instead of
        // through the Row.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, the value is dropped without any
            // error and the column keeps what it had.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level calls need the row's index, so the Row is read once and both its
            // table and index come from it.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lineTypeIndex, row.getIndex(), true);
                return;
            }
            // The trailing true marks this write as a default value rather than an ordinary
            // change.
            row.getTable().setString(columnInfo.lineTypeIndex, row.getIndex(), value, true);
            return;
        }
        // Past construction, every write first checks that the owning Realm is still usable.
        proxyState.getRealm$realm().checkIfValid();
        // Null takes its own path because the Row has a separate call for storing a null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lineTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lineTypeIndex, value);
    }

    /**
     * Reads themaNo as a long from the row and narrows it to int; a stored value outside int range
     * wraps, so 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$themaNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.themaNoIndex);
    }

    /**
     * Writes themaNo; unlike the string setters there is no null branch, because an int cannot be
     * null and the column is non-nullable.
     */
    public void realmSet$themaNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the int is widened to long and stored with the default-value
            // flag, under the same accept-default rule as lineType.
            row.getTable().setLong(columnInfo.themaNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The widening cast from int to long is lossless, so any int written here reads back
        // unchanged through realmGet$themaNo.
        proxyState.getRow$realm().setLong(columnInfo.themaNoIndex, (long) value);
    }

    /**
     * Reads timeCapsuleCd from the row in the same way as realmGet$lineType, including the
     * validity check first.
     */
    @SuppressWarnings("cast")
    public String realmGet$timeCapsuleCd() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeCapsuleCdIndex);
    }

    /**
     * Writes timeCapsuleCd, following the same construction, default-value and null rules as
     * realmSet$lineType.
     */
    public void realmSet$timeCapsuleCd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeCapsuleCdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeCapsuleCdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeCapsuleCdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeCapsuleCdIndex, value);
    }

    /**
     * Reads timeCapsule from the row after checking that the Realm is still usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$timeCapsule() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeCapsuleIndex);
    }

    /**
     * Writes timeCapsule; during construction the write is dropped unless default values are
     * accepted, and null becomes a database null.
     */
    public void realmSet$timeCapsule(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeCapsuleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeCapsuleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeCapsuleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeCapsuleIndex, value);
    }

    /**
     * Reads thema from its column through the index resolved in MyRecordColumnInfo.
     */
    @SuppressWarnings("cast")
    public String realmGet$thema() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.themaIndex);
    }

    /**
     * Writes thema with the same under-construction and null handling as the other string setters.
     */
    public void realmSet$thema(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.themaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.themaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.themaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.themaIndex, value);
    }

    /**
     * Reads qestnNo as a string; the column is STRING even though the name ends in No, unlike
     * themaNo, which is INTEGER.
     */
    @SuppressWarnings("cast")
    public String realmGet$qestnNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qestnNoIndex);
    }

    /**
     * Writes qestnNo; any string is stored as given, and nothing here checks that it holds a
     * number.
     */
    public void realmSet$qestnNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qestnNoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.qestnNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qestnNoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qestnNoIndex, value);
    }

    /**
     * Reads qestn from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$qestn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qestnIndex);
    }

    /**
     * Writes qestn, routed through the Table during construction and through the Row afterwards.
     */
    public void realmSet$qestn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qestnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.qestnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qestnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qestnIndex, value);
    }

    /**
     * Reads writeYn as a free string; nothing here limits the values it can hold.
     */
    @SuppressWarnings("cast")
    public String realmGet$writeYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.writeYnIndex);
    }

    /**
     * Writes writeYn; null is stored as a database null, and any string is accepted unchanged.
     */
    public void realmSet$writeYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.writeYnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.writeYnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.writeYnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.writeYnIndex, value);
    }

    /**
     * Reads sntncNo, a STRING column, from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$sntncNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sntncNoIndex);
    }

    /**
     * Writes sntncNo with the same construction and null rules as the other string setters.
     */
    public void realmSet$sntncNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sntncNoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sntncNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sntncNoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sntncNoIndex, value);
    }

    /**
     * Reads expectAnswer, the last of the ten columns, from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$expectAnswer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expectAnswerIndex);
    }

    /**
     * Writes expectAnswer; as with every setter here, a call made during construction is dropped
     * when default values are not accepted.
     */
    public void realmSet$expectAnswer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expectAnswerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.expectAnswerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expectAnswerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expectAnswerIndex, value);
    }

    /**
     * Returns the schema entry for MyRecord and creates it the first time; calling it again
     * returns the existing entry unchanged instead of adding fields twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The check is on the class name "MyRecord"; the table name with its "class_" prefix is
        // used only by validateTable and getTableName.
        if (!realmSchema.contains("MyRecord")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MyRecord");
            realmObjectSchema.add("lineType", RealmFieldType.STRING, false, false, false);
            // Only themaNo gets a true last flag, which agrees with validateTable requiring its
            // column to be non-nullable while all nine string columns must stay nullable.
            realmObjectSchema.add("themaNo", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("timeCapsuleCd", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("timeCapsule", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("thema", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("qestnNo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("qestn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("writeYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sntncNo", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("expectAnswer", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // An existing entry is returned as it is, so fields that differ from the ten above are
        // neither added nor fixed here.
        return realmSchema.get("MyRecord");
    }

    /**
     * Checks an open Realm file against the MyRecord model and returns the column indices to use;
     * any mismatch throws RealmMigrationNeededException with the file path, so callers must
     * migrate before using the table.
     */
    public static MyRecordRealmProxy.MyRecordColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table is reported first, before any column is read.
        if (!sharedRealm.hasTable("class_MyRecord")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MyRecord' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_MyRecord");
        // The count check runs before name checks: 9 columns always throws, while 11 columns
        // throws unless allowExtraColumns is true.
        final long columnCount = table.getColumnCount();
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            // With extra columns allowed, the surplus is only logged; since every later check is
            // by name, an eleventh column is simply ignored.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column actually present, so each expected field below
        // can be checked for presence and type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the field checks, because the nullability checks
        // below need them.
        final MyRecordColumnInfo columnInfo = new MyRecordColumnInfo(sharedRealm, table);

        // A table with any primary key is rejected; this model has none, which is why
        // insertOrUpdate always creates new rows.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked in three steps: present, then of the right type, then of the right
        // nullability, and the first failure throws.
        if (!columnTypes.containsKey("lineType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lineType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lineType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lineType' in existing Realm file.");
        }
        // String columns must be nullable; a column that forbids null would reject the null that
        // these setters write.
        if (!table.isColumnNullable(columnInfo.lineTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lineType' is required. Either set @Required to field 'lineType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("themaNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'themaNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("themaNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'themaNo' in existing Realm file.");
        }
        // The int column is checked the opposite way, since a nullable column would allow values
        // that realmGet$themaNo could not return as an int.
        if (table.isColumnNullable(columnInfo.themaNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'themaNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'themaNo' or migrate using RealmObjectSchema.setNullable().");
        }
        // The remaining eight string fields repeat the lineType checks in schema order.
        if (!columnTypes.containsKey("timeCapsuleCd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeCapsuleCd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeCapsuleCd") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timeCapsuleCd' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.timeCapsuleCdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeCapsuleCd' is required. Either set @Required to field 'timeCapsuleCd' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("timeCapsule")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timeCapsule' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeCapsule") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timeCapsule' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.timeCapsuleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timeCapsule' is required. Either set @Required to field 'timeCapsule' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("thema")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'thema' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thema") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'thema' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.themaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'thema' is required. Either set @Required to field 'thema' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("qestnNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qestnNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qestnNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qestnNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.qestnNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qestnNo' is required. Either set @Required to field 'qestnNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("qestn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qestn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qestn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qestn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.qestnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qestn' is required. Either set @Required to field 'qestn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("writeYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'writeYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("writeYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'writeYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.writeYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'writeYn' is required. Either set @Required to field 'writeYn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sntncNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sntncNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sntncNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sntncNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sntncNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sntncNo' is required. Either set @Required to field 'sntncNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expectAnswer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expectAnswer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expectAnswer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'expectAnswer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.expectAnswerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expectAnswer' is required. Either set @Required to field 'expectAnswer' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all ten fields passed every check, so the returned indices are the
        // ones the accessors will use.
        return columnInfo;
    }

    /**
     * The table name is the class name with a "class_" prefix, the same string validateTable
     * opens.
     */
    public static String getTableName() {
        return "class_MyRecord";
    }

    /**
     * Returns the shared read-only list, not a new copy, so each call hands back the same object.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed row and fills it from a JSONObject; keys that are missing leave
     * their column untouched, and keys present with a JSON null set the column to null.
     */
    @SuppressWarnings("cast")
    public static MyRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so no field of the new object is excluded.
        final List<String> excludeFields = Collections.emptyList();
        // The row exists before any key is read; if a later key throws, the columns written before
        // it are already set on that row.
        MyRecord obj = realm.createObjectInternal(MyRecord.class, true, excludeFields);
        // has() is checked before isNull() so that a missing key and an explicit null are treated
        // differently.
        if (json.has("lineType")) {
            if (json.isNull("lineType")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$lineType(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$lineType((String) json.getString("lineType"));
            }
        }
        // themaNo is read with getInt, which also accepts numeric strings and drops a fraction, so
        // both "7" and 7.9 store 7.
        if (json.has("themaNo")) {
            if (json.isNull("themaNo")) {
                // An explicit null for themaNo throws instead of storing 0, because the column
                // cannot hold null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'themaNo' to null.");
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$themaNo((int) json.getInt("themaNo"));
            }
        }
        // The string fields repeat the lineType pattern; getString turns a JSON number into its
        // text, so 12 stores "12".
        if (json.has("timeCapsuleCd")) {
            if (json.isNull("timeCapsuleCd")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$timeCapsuleCd(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$timeCapsuleCd((String) json.getString("timeCapsuleCd"));
            }
        }
        if (json.has("timeCapsule")) {
            if (json.isNull("timeCapsule")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$timeCapsule(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$timeCapsule((String) json.getString("timeCapsule"));
            }
        }
        if (json.has("thema")) {
            if (json.isNull("thema")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$thema(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$thema((String) json.getString("thema"));
            }
        }
        if (json.has("qestnNo")) {
            if (json.isNull("qestnNo")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$qestnNo(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$qestnNo((String) json.getString("qestnNo"));
            }
        }
        if (json.has("qestn")) {
            if (json.isNull("qestn")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$qestn(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$qestn((String) json.getString("qestn"));
            }
        }
        if (json.has("writeYn")) {
            if (json.isNull("writeYn")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$writeYn(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$writeYn((String) json.getString("writeYn"));
            }
        }
        if (json.has("sntncNo")) {
            if (json.isNull("sntncNo")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$sntncNo(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$sntncNo((String) json.getString("sntncNo"));
            }
        }
        if (json.has("expectAnswer")) {
            if (json.isNull("expectAnswer")) {
                ((MyRecordRealmProxyInterface) obj).realmSet$expectAnswer(null);
            } else {
                ((MyRecordRealmProxyInterface) obj).realmSet$expectAnswer((String) json.getString("expectAnswer"));
            }
        }
        // The returned object is the managed one, so later setter calls on it write to the
        // database directly.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged MyRecord and then copies it into the
     * Realm in one step; names it does not know are skipped.
     */
    @SuppressWarnings("cast")
    public static MyRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain MyRecord, not this proxy class, so nothing reaches the database until
        // copyToRealm at the end.
        MyRecord obj = new MyRecord();
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly, so "LineType" or any other spelling falls through to the
            // skip branch.
            String name = reader.nextName();
            if (name.equals("lineType")) {
                // A JSON null has to be consumed with skipValue before moving on, or the next
                // nextName call would find a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$lineType(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$lineType((String) reader.nextString());
                }
            } else if (name.equals("themaNo")) {
                // For themaNo the null is consumed first, so the reader is past the value when the
                // exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The object built so far is discarded when this throws, because copyToRealm
                    // is never reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'themaNo' to null.");
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$themaNo((int) reader.nextInt());
                }
            } else if (name.equals("timeCapsuleCd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$timeCapsuleCd(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$timeCapsuleCd((String) reader.nextString());
                }
            } else if (name.equals("timeCapsule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$timeCapsule(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$timeCapsule((String) reader.nextString());
                }
            } else if (name.equals("thema")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$thema(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$thema((String) reader.nextString());
                }
            } else if (name.equals("qestnNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$qestnNo(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$qestnNo((String) reader.nextString());
                }
            } else if (name.equals("qestn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$qestn(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$qestn((String) reader.nextString());
                }
            } else if (name.equals("writeYn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$writeYn(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$writeYn((String) reader.nextString());
                }
            } else if (name.equals("sntncNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$sntncNo(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$sntncNo((String) reader.nextString());
                }
            } else if (name.equals("expectAnswer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MyRecordRealmProxyInterface) obj).realmSet$expectAnswer(null);
                } else {
                    ((MyRecordRealmProxyInterface) obj).realmSet$expectAnswer((String) reader.nextString());
                }
            } else {
                // Unknown fields, nested objects and arrays included, are skipped whole, so extra
                // data in the stream does not stop the read.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left just after it, ready for whatever the caller
        // reads next.
        reader.endObject();
        // Returns the managed copy, not obj; changes made to obj afterwards do not reach the
        // database.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed MyRecord for the given object, reusing it when it already belongs to this
     * Realm file and copying it otherwise.
     */
    public static MyRecord copyOrUpdate(Realm realm, MyRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Managed objects from a Realm on another thread are rejected first, before the same-file
        // check can return them unchanged.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                // Thread ids are compared, not paths, so an object from the same file opened on
                // another thread is still rejected.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        // An object already managed by a Realm for the same file path is returned as it is, with
        // no new row made.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to rows already made during this call chain, so the same
        // source is never copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyRecord) cachedRealmObject;
        }
        // Only unmanaged objects, or managed ones from another file on this thread, reach the
        // field copy.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies all ten fields into it from newObject, reading them through
     * newObject's getters.
     */
    public static MyRecord copy(Realm realm, MyRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The cache is checked again because copy can also be called directly, without passing
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyRecord) cachedRealmObject;
        }

        // The new row is created with default values not accepted and no excluded fields, and
        // every column is then written explicitly below.
        MyRecord realmObject = realm.createObjectInternal(MyRecord.class, false, Collections.<String>emptyList());
        // The new object is cached before its fields are copied, so a reference back to newObject
        // met during the copy would find this row instead of making another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MyRecordRealmProxyInterface) realmObject).realmSet$lineType(((MyRecordRealmProxyInterface) newObject).realmGet$lineType());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$themaNo(((MyRecordRealmProxyInterface) newObject).realmGet$themaNo());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$timeCapsuleCd(((MyRecordRealmProxyInterface) newObject).realmGet$timeCapsuleCd());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$timeCapsule(((MyRecordRealmProxyInterface) newObject).realmGet$timeCapsule());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$thema(((MyRecordRealmProxyInterface) newObject).realmGet$thema());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$qestnNo(((MyRecordRealmProxyInterface) newObject).realmGet$qestnNo());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$qestn(((MyRecordRealmProxyInterface) newObject).realmGet$qestn());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$writeYn(((MyRecordRealmProxyInterface) newObject).realmGet$writeYn());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$sntncNo(((MyRecordRealmProxyInterface) newObject).realmGet$sntncNo());
        ((MyRecordRealmProxyInterface) realmObject).realmSet$expectAnswer(((MyRecordRealmProxyInterface) newObject).realmGet$expectAnswer());
        // The result is the managed object; newObject itself is left unmanaged and unchanged.
        return realmObject;
    }

    /**
     * Adds one object as a new row through low-level table calls and returns the row index;
     * nothing is returned as a Java object.
     */
    public static long insert(Realm realm, MyRecord object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm for this file path is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyRecord.class);
        long tableNativePtr = table.getNativePtr();
        MyRecordColumnInfo columnInfo = (MyRecordColumnInfo) realm.schema.getColumnInfo(MyRecord.class);
        // A new row is created for every object that passes the check, so inserting the same
        // unmanaged object twice without a shared cache gives two rows.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // The new index is cached by source object, so callers handling lists of objects can tell
        // which have been written.
        cache.put(object, rowIndex);
        String realmGet$lineType = ((MyRecordRealmProxyInterface)object).realmGet$lineType();
        // Null strings are skipped here rather than written, leaving the column at the fresh row's
        // initial value.
        if (realmGet$lineType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lineTypeIndex, rowIndex, realmGet$lineType, false);
        }
        // themaNo is always written, since an int has no null case; the trailing false marks it as
        // an ordinary write, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.themaNoIndex, rowIndex, ((MyRecordRealmProxyInterface)object).realmGet$themaNo(), false);
        String realmGet$timeCapsuleCd = ((MyRecordRealmProxyInterface)object).realmGet$timeCapsuleCd();
        if (realmGet$timeCapsuleCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeCapsuleCdIndex, rowIndex, realmGet$timeCapsuleCd, false);
        }
        String realmGet$timeCapsule = ((MyRecordRealmProxyInterface)object).realmGet$timeCapsule();
        if (realmGet$timeCapsule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeCapsuleIndex, rowIndex, realmGet$timeCapsule, false);
        }
        String realmGet$thema = ((MyRecordRealmProxyInterface)object).realmGet$thema();
        if (realmGet$thema != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.themaIndex, rowIndex, realmGet$thema, false);
        }
        String realmGet$qestnNo = ((MyRecordRealmProxyInterface)object).realmGet$qestnNo();
        if (realmGet$qestnNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qestnNoIndex, rowIndex, realmGet$qestnNo, false);
        }
        String realmGet$qestn = ((MyRecordRealmProxyInterface)object).realmGet$qestn();
        if (realmGet$qestn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qestnIndex, rowIndex, realmGet$qestn, false);
        }
        String realmGet$writeYn = ((MyRecordRealmProxyInterface)object).realmGet$writeYn();
        if (realmGet$writeYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.writeYnIndex, rowIndex, realmGet$writeYn, false);
        }
        String realmGet$sntncNo = ((MyRecordRealmProxyInterface)object).realmGet$sntncNo();
        if (realmGet$sntncNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sntncNoIndex, rowIndex, realmGet$sntncNo, false);
        }
        String realmGet$expectAnswer = ((MyRecordRealmProxyInterface)object).realmGet$expectAnswer();
        if (realmGet$expectAnswer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expectAnswerIndex, rowIndex, realmGet$expectAnswer, false);
        }
        // The index is that of the new row; rows removed later can make it stale.
        return rowIndex;
    }

    /**
     * Inserts many objects in one pass; the table, its native pointer and the column info are
     * looked up once, not once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyRecord.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from the schema, not from any of the objects, so all objects are
        // written with the same indices.
        MyRecordColumnInfo columnInfo = (MyRecordColumnInfo) realm.schema.getColumnInfo(MyRecord.class);
        MyRecord object = null;
        while (objects.hasNext()) {
            object = (MyRecord) objects.next();
            // Objects already in the cache are skipped entirely, so duplicates in the iterator
            // produce only one row.
            if(!cache.containsKey(object)) {
                // A managed object from this file is recorded under its current row index and no
                // new row is made for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here each object follows the same steps as the single-object insert, with
                // null strings left unwritten.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$lineType = ((MyRecordRealmProxyInterface)object).realmGet$lineType();
                if (realmGet$lineType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lineTypeIndex, rowIndex, realmGet$lineType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.themaNoIndex, rowIndex, ((MyRecordRealmProxyInterface)object).realmGet$themaNo(), false);
                String realmGet$timeCapsuleCd = ((MyRecordRealmProxyInterface)object).realmGet$timeCapsuleCd();
                if (realmGet$timeCapsuleCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeCapsuleCdIndex, rowIndex, realmGet$timeCapsuleCd, false);
                }
                String realmGet$timeCapsule = ((MyRecordRealmProxyInterface)object).realmGet$timeCapsule();
                if (realmGet$timeCapsule != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeCapsuleIndex, rowIndex, realmGet$timeCapsule, false);
                }
                String realmGet$thema = ((MyRecordRealmProxyInterface)object).realmGet$thema();
                if (realmGet$thema != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.themaIndex, rowIndex, realmGet$thema, false);
                }
                String realmGet$qestnNo = ((MyRecordRealmProxyInterface)object).realmGet$qestnNo();
                if (realmGet$qestnNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qestnNoIndex, rowIndex, realmGet$qestnNo, false);
                }
                String realmGet$qestn = ((MyRecordRealmProxyInterface)object).realmGet$qestn();
                if (realmGet$qestn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qestnIndex, rowIndex, realmGet$qestn, false);
                }
                String realmGet$writeYn = ((MyRecordRealmProxyInterface)object).realmGet$writeYn();
                if (realmGet$writeYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.writeYnIndex, rowIndex, realmGet$writeYn, false);
                }
                String realmGet$sntncNo = ((MyRecordRealmProxyInterface)object).realmGet$sntncNo();
                if (realmGet$sntncNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sntncNoIndex, rowIndex, realmGet$sntncNo, false);
                }
                String realmGet$expectAnswer = ((MyRecordRealmProxyInterface)object).realmGet$expectAnswer();
                if (realmGet$expectAnswer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expectAnswerIndex, rowIndex, realmGet$expectAnswer, false);
                }
            }
        }
    }

    /**
     * Like insert, but every null string is written as an explicit database null; because the
     * table has no primary key, a new row is always created instead of one being matched.
     */
    public static long insertOrUpdate(Realm realm, MyRecord object, Map<RealmModel,Long> cache) {
        // Objects already managed in this file return their own row index and are not written
        // again.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MyRecord.class);
        long tableNativePtr = table.getNativePtr();
        MyRecordColumnInfo columnInfo = (MyRecordColumnInfo) realm.schema.getColumnInfo(MyRecord.class);
        // The row is created and cached before any column is set, the same order that insert uses.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        String realmGet$lineType = ((MyRecordRealmProxyInterface)object).realmGet$lineType();
        if (realmGet$lineType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lineTypeIndex, rowIndex, realmGet$lineType, false);
        } else {
            // The explicit null is where this method differs from insert: each column is written
            // whatever its value.
            Table.nativeSetNull(tableNativePtr, columnInfo.lineTypeIndex, rowIndex, false);
        }
        // themaNo is written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.themaNoIndex, rowIndex, ((MyRecordRealmProxyInterface)object).realmGet$themaNo(), false);
        String realmGet$timeCapsuleCd = ((MyRecordRealmProxyInterface)object).realmGet$timeCapsuleCd();
        if (realmGet$timeCapsuleCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeCapsuleCdIndex, rowIndex, realmGet$timeCapsuleCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeCapsuleCdIndex, rowIndex, false);
        }
        String realmGet$timeCapsule = ((MyRecordRealmProxyInterface)object).realmGet$timeCapsule();
        if (realmGet$timeCapsule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeCapsuleIndex, rowIndex, realmGet$timeCapsule, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeCapsuleIndex, rowIndex, false);
        }
        String realmGet$thema = ((MyRecordRealmProxyInterface)object).realmGet$thema();
        if (realmGet$thema != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.themaIndex, rowIndex, realmGet$thema, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.themaIndex, rowIndex, false);
        }
        String realmGet$qestnNo = ((MyRecordRealmProxyInterface)object).realmGet$qestnNo();
        if (realmGet$qestnNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qestnNoIndex, rowIndex, realmGet$qestnNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qestnNoIndex, rowIndex, false);
        }
        String realmGet$qestn = ((MyRecordRealmProxyInterface)object).realmGet$qestn();
        if (realmGet$qestn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qestnIndex, rowIndex, realmGet$qestn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qestnIndex, rowIndex, false);
        }
        String realmGet$writeYn = ((MyRecordRealmProxyInterface)object).realmGet$writeYn();
        if (realmGet$writeYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.writeYnIndex, rowIndex, realmGet$writeYn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.writeYnIndex, rowIndex, false);
        }
        String realmGet$sntncNo = ((MyRecordRealmProxyInterface)object).realmGet$sntncNo();
        if (realmGet$sntncNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sntncNoIndex, rowIndex, realmGet$sntncNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sntncNoIndex, rowIndex, false);
        }
        String realmGet$expectAnswer = ((MyRecordRealmProxyInterface)object).realmGet$expectAnswer();
        if (realmGet$expectAnswer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expectAnswerIndex, rowIndex, realmGet$expectAnswer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expectAnswerIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: a cache check, the same-file shortcut, then a new row with
     * every column written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyRecord.class);
        long tableNativePtr = table.getNativePtr();
        MyRecordColumnInfo columnInfo = (MyRecordColumnInfo) realm.schema.getColumnInfo(MyRecord.class);
        MyRecord object = null;
        while (objects.hasNext()) {
            object = (MyRecord) objects.next();
            // Duplicate objects within the iterator or already in the cache are written only once.
            if(!cache.containsKey(object)) {
                // Managed objects from this file are cached under their own row index and left as
                // they are.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$lineType = ((MyRecordRealmProxyInterface)object).realmGet$lineType();
                if (realmGet$lineType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lineTypeIndex, rowIndex, realmGet$lineType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lineTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.themaNoIndex, rowIndex, ((MyRecordRealmProxyInterface)object).realmGet$themaNo(), false);
                String realmGet$timeCapsuleCd = ((MyRecordRealmProxyInterface)object).realmGet$timeCapsuleCd();
                if (realmGet$timeCapsuleCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeCapsuleCdIndex, rowIndex, realmGet$timeCapsuleCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeCapsuleCdIndex, rowIndex, false);
                }
                String realmGet$timeCapsule = ((MyRecordRealmProxyInterface)object).realmGet$timeCapsule();
                if (realmGet$timeCapsule != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeCapsuleIndex, rowIndex, realmGet$timeCapsule, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeCapsuleIndex, rowIndex, false);
                }
                String realmGet$thema = ((MyRecordRealmProxyInterface)object).realmGet$thema();
                if (realmGet$thema != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.themaIndex, rowIndex, realmGet$thema, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.themaIndex, rowIndex, false);
                }
                String realmGet$qestnNo = ((MyRecordRealmProxyInterface)object).realmGet$qestnNo();
                if (realmGet$qestnNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qestnNoIndex, rowIndex, realmGet$qestnNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qestnNoIndex, rowIndex, false);
                }
                String realmGet$qestn = ((MyRecordRealmProxyInterface)object).realmGet$qestn();
                if (realmGet$qestn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qestnIndex, rowIndex, realmGet$qestn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qestnIndex, rowIndex, false);
                }
                String realmGet$writeYn = ((MyRecordRealmProxyInterface)object).realmGet$writeYn();
                if (realmGet$writeYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.writeYnIndex, rowIndex, realmGet$writeYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.writeYnIndex, rowIndex, false);
                }
                String realmGet$sntncNo = ((MyRecordRealmProxyInterface)object).realmGet$sntncNo();
                if (realmGet$sntncNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sntncNoIndex, rowIndex, realmGet$sntncNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sntncNoIndex, rowIndex, false);
                }
                String realmGet$expectAnswer = ((MyRecordRealmProxyInterface)object).realmGet$expectAnswer();
                if (realmGet$expectAnswer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expectAnswerIndex, rowIndex, realmGet$expectAnswer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expectAnswerIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MyRecord holding the current values of a managed one, reusing copies
     * already made at an equal or shallower depth in the same cache.
     */
    public static MyRecord createDetachedCopy(MyRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, no copy is made: with maxDepth 0 a call at depth 0
        // copies while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds each copy together with the shallowest depth at which it was made.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyRecord unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at depth 3 after being copied at depth 2, the object is returned as
                // cached, with no fields read.
                return (MyRecord)cachedObject.object;
            } else {
                // Met at depth 1 after being copied at depth 2, the same unmanaged instance is
                // kept, its depth is lowered and its fields are filled again below.
                unmanagedObject = (MyRecord)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first visit makes a new unmanaged object and caches it before its fields are set.
            unmanagedObject = new MyRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$lineType(((MyRecordRealmProxyInterface) realmObject).realmGet$lineType());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$themaNo(((MyRecordRealmProxyInterface) realmObject).realmGet$themaNo());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$timeCapsuleCd(((MyRecordRealmProxyInterface) realmObject).realmGet$timeCapsuleCd());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$timeCapsule(((MyRecordRealmProxyInterface) realmObject).realmGet$timeCapsule());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$thema(((MyRecordRealmProxyInterface) realmObject).realmGet$thema());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$qestnNo(((MyRecordRealmProxyInterface) realmObject).realmGet$qestnNo());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$qestn(((MyRecordRealmProxyInterface) realmObject).realmGet$qestn());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$writeYn(((MyRecordRealmProxyInterface) realmObject).realmGet$writeYn());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$sntncNo(((MyRecordRealmProxyInterface) realmObject).realmGet$sntncNo());
        ((MyRecordRealmProxyInterface) unmanagedObject).realmSet$expectAnswer(((MyRecordRealmProxyInterface) realmObject).realmGet$expectAnswer());
        // The copy is detached: later changes to the row do not reach it, and changes to it do not
        // reach the row.
        return unmanagedObject;
    }

     /**
      * Renders every field in schema order, for example MyRecord =
      * proxy[{lineType:A},{themaNo:3},...]; a null string prints as the word null.
      */
     @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row or Realm is no longer valid gets a fixed text instead of a failed
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each non-null string field is read twice, once for the null test and once to append it,
        // so each read reaches the row separately.
        StringBuilder stringBuilder = new StringBuilder("MyRecord = proxy[");
        stringBuilder.append("{lineType:");
        stringBuilder.append(realmGet$lineType() != null ? realmGet$lineType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themaNo:");
        stringBuilder.append(realmGet$themaNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeCapsuleCd:");
        stringBuilder.append(realmGet$timeCapsuleCd() != null ? realmGet$timeCapsuleCd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeCapsule:");
        stringBuilder.append(realmGet$timeCapsule() != null ? realmGet$timeCapsule() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thema:");
        stringBuilder.append(realmGet$thema() != null ? realmGet$thema() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qestnNo:");
        stringBuilder.append(realmGet$qestnNo() != null ? realmGet$qestnNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qestn:");
        stringBuilder.append(realmGet$qestn() != null ? realmGet$qestn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{writeYn:");
        stringBuilder.append(realmGet$writeYn() != null ? realmGet$writeYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sntncNo:");
        stringBuilder.append(realmGet$sntncNo() != null ? realmGet$sntncNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expectAnswer:");
        stringBuilder.append(realmGet$expectAnswer() != null ? realmGet$expectAnswer() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // The text holds the values as read at call time, so two calls can differ if the row has
        // changed in between.
        return stringBuilder.toString();
    }

    /**
     * Exposes this object's ProxyState to the static helpers above, which use it to find the
     * owning Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's location, not its values: the file path, the table name and the row
     * index, the same three things equals compares.
     */
    @Override
    public int hashCode() {
        // proxyState must be set, since each of the three reads dereferences it.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Each part is folded in by multiplying by 31 and adding; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by xoring its halves, so row index 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * even if they are distinct Java objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain unmanaged MyRecord is never equal to a proxy,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        MyRecordRealmProxy aMyRecord = (MyRecordRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMyRecord.proxyState.getRealm$realm().getPath();
        // Paths are compared with null allowed on either side; they are equal only if both are
        // null or both hold the same text.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aMyRecord.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
