/*
 * Maps the PetInfoDetail model onto a Realm table named class_PetInfoDetail with six nullable
 * string columns. A proxy instance keeps its Realm and Row in ProxyState, and
 * PetInfoDetailColumnInfo turns each field name into a column index, so every getter and setter
 * reads or writes one cell of that row. Static helpers declare or check the table schema, build
 * managed objects from JSON, copy or insert unmanaged objects into a Realm, and make unmanaged
 * copies of managed ones. realm$injectObjectContext has to run before any accessor, because every
 * getter and setter dereferences proxyState and columnInfo, which start out null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belrelor.mls.domain.entity.PetInfoDetail;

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
 * Managed view of a PetInfoDetail: it holds no field values of its own, and each
 * realmGet$/realmSet$ override goes to the bound table row instead of to the superclass state.
 */
public class PetInfoDetailRealmProxy extends PetInfoDetail
    implements RealmObjectProxy, PetInfoDetailRealmProxyInterface {

    /**
     * Holds the column index of each of the six fields, resolved once per table so that accessors
     * can index the row directly instead of looking columns up by name.
     */
    static final class PetInfoDetailColumnInfo extends ColumnInfo {
        /**
         * These six indices are filled in by the table constructor below, or copied from another
         * instance by the copy methods, and each setter and getter of this proxy reads exactly one
         * of them.
         */
        long neutYunIndex;
        long payrollFeedIndex;
        long weightIndex;
        long vaccinYunIndex;
        long vaccinTypeIndex;
        long medicalHistIndex;

        /**
         * super(6) sizes the base for six columns, which matches the six addColumnDetails calls.
         * Each call resolves the column by its field name in the given table, so the stored index
         * is whatever position that column holds in this file.
         */
        PetInfoDetailColumnInfo(SharedRealm realm, Table table) {
            super(6);
            this.neutYunIndex = addColumnDetails(table, "neutYun", RealmFieldType.STRING);
            this.payrollFeedIndex = addColumnDetails(table, "payrollFeed", RealmFieldType.STRING);
            this.weightIndex = addColumnDetails(table, "weight", RealmFieldType.STRING);
            this.vaccinYunIndex = addColumnDetails(table, "vaccinYun", RealmFieldType.STRING);
            this.vaccinTypeIndex = addColumnDetails(table, "vaccinType", RealmFieldType.STRING);
            this.medicalHistIndex = addColumnDetails(table, "medicalHist", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: the base constructor copies the shared state and then copy(src, this)
         * copies the six indices, so the new instance points at the same columns as src.
         */
        PetInfoDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indices, through the copy constructor above. The
         * mutable flag is passed to the base class unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PetInfoDetailColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PetInfoDetailColumnInfo, so passing column info of another
         * model throws ClassCastException. All six indices are copied field by field, and the
         * destination's other state is left alone.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PetInfoDetailColumnInfo src = (PetInfoDetailColumnInfo) rawSrc;
            final PetInfoDetailColumnInfo dst = (PetInfoDetailColumnInfo) rawDst;
            dst.neutYunIndex = src.neutYunIndex;
            dst.payrollFeedIndex = src.payrollFeedIndex;
            dst.weightIndex = src.weightIndex;
            dst.vaccinYunIndex = src.vaccinYunIndex;
            dst.vaccinTypeIndex = src.vaccinTypeIndex;
            dst.medicalHistIndex = src.medicalHistIndex;
        }
    }

    /**
     * Null until realm$injectObjectContext runs. Every accessor uses it to pick a column, so
     * calling one before injection throws NullPointerException.
     */
    private PetInfoDetailColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and Row and records whether it is still under construction and
     * whether default values are accepted. It is set once by realm$injectObjectContext and never
     * replaced after that.
     */
    private ProxyState<PetInfoDetail> proxyState;
    /**
     * Field names in the same order as the columns in PetInfoDetailColumnInfo and the schema. The
     * list is wrapped as unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("neutYun");
        fieldNames.add("payrollFeed");
        fieldNames.add("weight");
        fieldNames.add("vaccinYun");
        fieldNames.add("vaccinType");
        fieldNames.add("medicalHist");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has to be set already when this body runs, otherwise the call throws
     * NullPointerException. The field has no initializer, so a value assigned during the
     * superclass constructor is kept. Marking construction finished switches the setters from
     * default-value mode to normal writes.
     */
    PetInfoDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info, default-value flag and excluded fields from the context
     * that BaseRealm.objectContext currently holds, and copies them into a new ProxyState. The
     * context therefore has to be filled in for this object before it is constructed.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early on a second call, so the first binding wins and a later call cannot move
        // the proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PetInfoDetailColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<PetInfoDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is read, so using the object after its Realm can no longer
     * be used fails there and not with a stale native read. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$neutYun() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.neutYunIndex);
    }

    /**
     * Writes happen in two ways. While the object is still under construction, the value goes
     * straight to the table, and the trailing true marks it as a default value; if default values
     * are not accepted, the write is dropped so that the row keeps what it has. After
     * construction, the Realm is checked and the row is written through Row.
     */
    public void realmSet$neutYun(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value clears the cell. This is allowed because validateTable requires this
            // column to be nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.neutYunIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.neutYunIndex, row.getIndex(), (String) value, true);
            return;
        }
        // The validity check happens only after construction, so the default-value writes above
        // run without it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.neutYunIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.neutYunIndex, (String) value);
    }

    /**
     * Same read path as realmGet$neutYun, on the payrollFeed column.
     */
    @SuppressWarnings("cast")
    public String realmGet$payrollFeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payrollFeedIndex);
    }

    /**
     * Same two-phase write as realmSet$neutYun: during construction it is dropped or stored as a
     * default, afterwards it is a checked write. It targets payrollFeedIndex.
     */
    public void realmSet$payrollFeed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payrollFeedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.payrollFeedIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payrollFeedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.payrollFeedIndex, (String) value);
    }

    /**
     * Reads the weight column as a string, so numeric input arrives as text; for example, JSON 4.5
     * is stored and returned as "4.5".
     */
    @SuppressWarnings("cast")
    public String realmGet$weight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weightIndex);
    }

    /**
     * Same two-phase write as realmSet$neutYun, on weightIndex. Null clears the cell in both
     * phases.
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
            row.getTable().setString(columnInfo.weightIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.weightIndex, (String) value);
    }

    /**
     * Checked read of the vaccinYun column. It returns null when the cell is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$vaccinYun() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vaccinYunIndex);
    }

    /**
     * Same two-phase write as realmSet$neutYun, on vaccinYunIndex.
     */
    public void realmSet$vaccinYun(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vaccinYunIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vaccinYunIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vaccinYunIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vaccinYunIndex, (String) value);
    }

    /**
     * Checked read of the vaccinType column, in the same way as the other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$vaccinType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vaccinTypeIndex);
    }

    /**
     * Same two-phase write as realmSet$neutYun, on vaccinTypeIndex.
     */
    public void realmSet$vaccinType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vaccinTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vaccinTypeIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vaccinTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vaccinTypeIndex, (String) value);
    }

    /**
     * Checked read of the medicalHist column, in the same way as the other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$medicalHist() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.medicalHistIndex);
    }

    /**
     * Same two-phase write as realmSet$neutYun, on medicalHistIndex.
     */
    public void realmSet$medicalHist(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.medicalHistIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.medicalHistIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.medicalHistIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.medicalHistIndex, (String) value);
    }

    /**
     * If the schema already has the class, the existing definition is returned unchanged, with no
     * comparison of its fields. Otherwise the class is created with six string fields, in
     * FIELD_NAMES order.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PetInfoDetail")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PetInfoDetail");
            // The three false flags say the field is not a primary key, not indexed and not
            // required, so it stays nullable, which is the condition that validateTable checks
            // later.
            realmObjectSchema.add("neutYun", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("payrollFeed", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("weight", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("vaccinYun", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("vaccinType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("medicalHist", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("PetInfoDetail");
    }

    /**
     * Checks an existing file against this model in a fixed order: table present, column count, no
     * primary key, and then for each field its presence, string type and nullability. It throws
     * RealmMigrationNeededException at the first mismatch and otherwise returns the resolved
     * column indices.
     */
    public static PetInfoDetailColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PetInfoDetail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PetInfoDetail' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PetInfoDetail");
        final long columnCount = table.getColumnCount();
        // Worked cases: 5 columns always throws. 7 columns only logs a debug message when
        // allowExtraColumns is true and throws otherwise. Exactly 6 skips this block.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // The name-to-type map lets each field be checked by name, whatever position its column
        // has in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the field checks because the nullability checks below need
        // the resolved indices.
        final PetInfoDetailColumnInfo columnInfo = new PetInfoDetailColumnInfo(sharedRealm, table);

        // The model declares no primary key, so any primary key on the table is rejected,
        // whichever column it is on.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // For each field the order is presence, then type, then nullability. The nullability check
        // uses the index from columnInfo, so the field must exist before it can be reached.
        if (!columnTypes.containsKey("neutYun")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'neutYun' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("neutYun") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'neutYun' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.neutYunIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'neutYun' is required. Either set @Required to field 'neutYun' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for payrollFeed.
        if (!columnTypes.containsKey("payrollFeed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'payrollFeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payrollFeed") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'payrollFeed' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.payrollFeedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'payrollFeed' is required. Either set @Required to field 'payrollFeed' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for weight.
        if (!columnTypes.containsKey("weight")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'weight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("weight") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'weight' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.weightIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'weight' is required. Either set @Required to field 'weight' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for vaccinYun.
        if (!columnTypes.containsKey("vaccinYun")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vaccinYun' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vaccinYun") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vaccinYun' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vaccinYunIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vaccinYun' is required. Either set @Required to field 'vaccinYun' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for vaccinType.
        if (!columnTypes.containsKey("vaccinType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vaccinType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vaccinType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vaccinType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vaccinTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vaccinType' is required. Either set @Required to field 'vaccinType' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for medicalHist; after this field passes, all six columns have been
        // checked.
        if (!columnTypes.containsKey("medicalHist")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'medicalHist' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("medicalHist") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'medicalHist' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.medicalHistIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'medicalHist' is required. Either set @Required to field 'medicalHist' or migrate using RealmObjectSchema.setNullable().");
        }

        // At this point all six fields exist, are strings and are nullable, so every index in
        // columnInfo is safe for the accessors to use.
        return columnInfo;
    }

    /**
     * The table name is the class name with the class_ prefix, the same name validateTable looks
     * for.
     */
    public static String getTableName() {
        return "class_PetInfoDetail";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed row and then writes only the keys present in the JSON. An
     * absent key leaves the value the row had after creation, while an explicit JSON null writes
     * null.
     */
    @SuppressWarnings("cast")
    public static PetInfoDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The true flag lets default values pass through the setters while the new object is being
        // set up, and the empty list means no field is excluded.
        PetInfoDetail obj = realm.createObjectInternal(PetInfoDetail.class, true, excludeFields);
        final PetInfoDetailRealmProxyInterface objProxy = (PetInfoDetailRealmProxyInterface) obj;
        if (json.has("neutYun")) {
            if (json.isNull("neutYun")) {
                objProxy.realmSet$neutYun(null);
            } else {
                // JSONObject.getString turns non-string values into text, so {"neutYun": 1} stores
                // "1" and does not fail.
                objProxy.realmSet$neutYun((String) json.getString("neutYun"));
            }
        }
        if (json.has("payrollFeed")) {
            if (json.isNull("payrollFeed")) {
                objProxy.realmSet$payrollFeed(null);
            } else {
                objProxy.realmSet$payrollFeed((String) json.getString("payrollFeed"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                objProxy.realmSet$weight(null);
            } else {
                objProxy.realmSet$weight((String) json.getString("weight"));
            }
        }
        if (json.has("vaccinYun")) {
            if (json.isNull("vaccinYun")) {
                objProxy.realmSet$vaccinYun(null);
            } else {
                objProxy.realmSet$vaccinYun((String) json.getString("vaccinYun"));
            }
        }
        if (json.has("vaccinType")) {
            if (json.isNull("vaccinType")) {
                objProxy.realmSet$vaccinType(null);
            } else {
                objProxy.realmSet$vaccinType((String) json.getString("vaccinType"));
            }
        }
        if (json.has("medicalHist")) {
            if (json.isNull("medicalHist")) {
                objProxy.realmSet$medicalHist(null);
            } else {
                objProxy.realmSet$medicalHist((String) json.getString("medicalHist"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged PetInfoDetail from the stream and only then copies it into the Realm. A
     * parse error therefore throws before any row is created.
     */
    @SuppressWarnings("cast")
    public static PetInfoDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PetInfoDetail obj = new PetInfoDetail();
        final PetInfoDetailRealmProxyInterface objProxy = (PetInfoDetailRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("neutYun")) {
                // A JSON null has to be consumed with skipValue; if it were not, the reader would
                // stay on the null token and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$neutYun(null);
                } else {
                    // nextString also returns numbers in their text form, but a boolean value here
                    // throws IllegalStateException.
                    objProxy.realmSet$neutYun((String) reader.nextString());
                }
            } else if (name.equals("payrollFeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$payrollFeed(null);
                } else {
                    objProxy.realmSet$payrollFeed((String) reader.nextString());
                }
            } else if (name.equals("weight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$weight(null);
                } else {
                    objProxy.realmSet$weight((String) reader.nextString());
                }
            } else if (name.equals("vaccinYun")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vaccinYun(null);
                } else {
                    objProxy.realmSet$vaccinYun((String) reader.nextString());
                }
            } else if (name.equals("vaccinType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vaccinType(null);
                } else {
                    objProxy.realmSet$vaccinType((String) reader.nextString());
                }
            } else if (name.equals("medicalHist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$medicalHist(null);
                } else {
                    objProxy.realmSet$medicalHist((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, value and all, so extra properties in the input do not
                // break the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm makes the managed row, and the result replaces the unmanaged object that was
        // built above.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm on this thread with the same path is returned as it is.
     * A managed object from another thread is rejected. Anything else, including a managed object
     * from a different file on the same thread, goes through the cache and then copy.
     */
    public static PetInfoDetail copyOrUpdate(Realm realm, PetInfoDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so the same source passed twice
        // within one operation yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PetInfoDetail) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies the six values from the source through its getters. The source
     * may be unmanaged or managed by another Realm on this thread.
     */
    public static PetInfoDetail copy(Realm realm, PetInfoDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PetInfoDetail) cachedRealmObject;
        } else {
            // false disables default values, so only the values copied below end up in the new
            // row.
            PetInfoDetail realmObject = realm.createObjectInternal(PetInfoDetail.class, false, Collections.emptyList());
            // The copy is registered before its fields are filled, so a repeated lookup of the
            // same source during this operation finds this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            PetInfoDetailRealmProxyInterface realmObjectSource = (PetInfoDetailRealmProxyInterface) newObject;
            PetInfoDetailRealmProxyInterface realmObjectCopy = (PetInfoDetailRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$neutYun(realmObjectSource.realmGet$neutYun());
            realmObjectCopy.realmSet$payrollFeed(realmObjectSource.realmGet$payrollFeed());
            realmObjectCopy.realmSet$weight(realmObjectSource.realmGet$weight());
            realmObjectCopy.realmSet$vaccinYun(realmObjectSource.realmGet$vaccinYun());
            realmObjectCopy.realmSet$vaccinType(realmObjectSource.realmGet$vaccinType());
            realmObjectCopy.realmSet$medicalHist(realmObjectSource.realmGet$medicalHist());
            return realmObject;
        }
    }

    /**
     * Returns the existing row index for an object already managed by this Realm. Otherwise it
     * creates a row and writes only the non-null fields, so a null field keeps the new row's
     * initial cell value.
     */
    public static long insert(Realm realm, PetInfoDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PetInfoDetail.class);
        // The native pointer lets Table.nativeSetString write cells directly, without going
        // through a Row.
        long tableNativePtr = table.getNativePtr();
        PetInfoDetailColumnInfo columnInfo = (PetInfoDetailColumnInfo) realm.schema.getColumnInfo(PetInfoDetail.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // The source is cached before its fields are written, so a later insert in the same
        // operation can reuse this row index.
        cache.put(object, rowIndex);
        String realmGet$neutYun = ((PetInfoDetailRealmProxyInterface) object).realmGet$neutYun();
        if (realmGet$neutYun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neutYunIndex, rowIndex, realmGet$neutYun, false);
        }
        String realmGet$payrollFeed = ((PetInfoDetailRealmProxyInterface) object).realmGet$payrollFeed();
        if (realmGet$payrollFeed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payrollFeedIndex, rowIndex, realmGet$payrollFeed, false);
        }
        String realmGet$weight = ((PetInfoDetailRealmProxyInterface) object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        }
        String realmGet$vaccinYun = ((PetInfoDetailRealmProxyInterface) object).realmGet$vaccinYun();
        if (realmGet$vaccinYun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccinYunIndex, rowIndex, realmGet$vaccinYun, false);
        }
        String realmGet$vaccinType = ((PetInfoDetailRealmProxyInterface) object).realmGet$vaccinType();
        if (realmGet$vaccinType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccinTypeIndex, rowIndex, realmGet$vaccinType, false);
        }
        String realmGet$medicalHist = ((PetInfoDetailRealmProxyInterface) object).realmGet$medicalHist();
        if (realmGet$medicalHist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicalHistIndex, rowIndex, realmGet$medicalHist, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, its pointer and the column info once for the whole iterator. Objects
     * already in the cache are skipped, so a repeated object is inserted only once, and objects
     * already managed here are just recorded under their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PetInfoDetail.class);
        long tableNativePtr = table.getNativePtr();
        PetInfoDetailColumnInfo columnInfo = (PetInfoDetailColumnInfo) realm.schema.getColumnInfo(PetInfoDetail.class);
        PetInfoDetail object = null;
        while (objects.hasNext()) {
            object = (PetInfoDetail) objects.next();
            // This is the deduplication point: for example, passing the same unmanaged object
            // twice creates one row, because the second time it is found in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each object that is not skipped gets its own new row, whose index is cached
                // before any of its cells are written.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$neutYun = ((PetInfoDetailRealmProxyInterface) object).realmGet$neutYun();
                if (realmGet$neutYun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.neutYunIndex, rowIndex, realmGet$neutYun, false);
                }
                String realmGet$payrollFeed = ((PetInfoDetailRealmProxyInterface) object).realmGet$payrollFeed();
                if (realmGet$payrollFeed != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payrollFeedIndex, rowIndex, realmGet$payrollFeed, false);
                }
                String realmGet$weight = ((PetInfoDetailRealmProxyInterface) object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
                }
                String realmGet$vaccinYun = ((PetInfoDetailRealmProxyInterface) object).realmGet$vaccinYun();
                if (realmGet$vaccinYun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vaccinYunIndex, rowIndex, realmGet$vaccinYun, false);
                }
                String realmGet$vaccinType = ((PetInfoDetailRealmProxyInterface) object).realmGet$vaccinType();
                if (realmGet$vaccinType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vaccinTypeIndex, rowIndex, realmGet$vaccinType, false);
                }
                String realmGet$medicalHist = ((PetInfoDetailRealmProxyInterface) object).realmGet$medicalHist();
                if (realmGet$medicalHist != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medicalHistIndex, rowIndex, realmGet$medicalHist, false);
                }
            }
        }
    }

    /**
     * Like insert, but a null field is written as an explicit null instead of being skipped, so
     * every cell of the new row is set.
     */
    public static long insertOrUpdate(Realm realm, PetInfoDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PetInfoDetail.class);
        long tableNativePtr = table.getNativePtr();
        PetInfoDetailColumnInfo columnInfo = (PetInfoDetailColumnInfo) realm.schema.getColumnInfo(PetInfoDetail.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        String realmGet$neutYun = ((PetInfoDetailRealmProxyInterface) object).realmGet$neutYun();
        if (realmGet$neutYun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.neutYunIndex, rowIndex, realmGet$neutYun, false);
        } else {
            // This explicit null is the only difference from insert: the cell is set to null and
            // not left at its initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.neutYunIndex, rowIndex, false);
        }
        String realmGet$payrollFeed = ((PetInfoDetailRealmProxyInterface) object).realmGet$payrollFeed();
        if (realmGet$payrollFeed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payrollFeedIndex, rowIndex, realmGet$payrollFeed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payrollFeedIndex, rowIndex, false);
        }
        String realmGet$weight = ((PetInfoDetailRealmProxyInterface) object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
        }
        String realmGet$vaccinYun = ((PetInfoDetailRealmProxyInterface) object).realmGet$vaccinYun();
        if (realmGet$vaccinYun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccinYunIndex, rowIndex, realmGet$vaccinYun, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vaccinYunIndex, rowIndex, false);
        }
        String realmGet$vaccinType = ((PetInfoDetailRealmProxyInterface) object).realmGet$vaccinType();
        if (realmGet$vaccinType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vaccinTypeIndex, rowIndex, realmGet$vaccinType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vaccinTypeIndex, rowIndex, false);
        }
        String realmGet$medicalHist = ((PetInfoDetailRealmProxyInterface) object).realmGet$medicalHist();
        if (realmGet$medicalHist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicalHistIndex, rowIndex, realmGet$medicalHist, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medicalHistIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip and the same handling of
     * already-managed objects as the bulk insert, and explicit nulls for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PetInfoDetail.class);
        long tableNativePtr = table.getNativePtr();
        PetInfoDetailColumnInfo columnInfo = (PetInfoDetailColumnInfo) realm.schema.getColumnInfo(PetInfoDetail.class);
        PetInfoDetail object = null;
        while (objects.hasNext()) {
            object = (PetInfoDetail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A row is created for each object that is neither cached nor already managed
                // here, and all six cells are then written, including nulls.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$neutYun = ((PetInfoDetailRealmProxyInterface) object).realmGet$neutYun();
                if (realmGet$neutYun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.neutYunIndex, rowIndex, realmGet$neutYun, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.neutYunIndex, rowIndex, false);
                }
                String realmGet$payrollFeed = ((PetInfoDetailRealmProxyInterface) object).realmGet$payrollFeed();
                if (realmGet$payrollFeed != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payrollFeedIndex, rowIndex, realmGet$payrollFeed, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payrollFeedIndex, rowIndex, false);
                }
                String realmGet$weight = ((PetInfoDetailRealmProxyInterface) object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
                }
                String realmGet$vaccinYun = ((PetInfoDetailRealmProxyInterface) object).realmGet$vaccinYun();
                if (realmGet$vaccinYun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vaccinYunIndex, rowIndex, realmGet$vaccinYun, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vaccinYunIndex, rowIndex, false);
                }
                String realmGet$vaccinType = ((PetInfoDetailRealmProxyInterface) object).realmGet$vaccinType();
                if (realmGet$vaccinType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vaccinTypeIndex, rowIndex, realmGet$vaccinType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vaccinTypeIndex, rowIndex, false);
                }
                String realmGet$medicalHist = ((PetInfoDetailRealmProxyInterface) object).realmGet$medicalHist();
                if (realmGet$medicalHist != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medicalHistIndex, rowIndex, realmGet$medicalHist, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.medicalHistIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged PetInfoDetail holding the same values as the source. It returns null
     * when the source is null or when currentDepth is past maxDepth, so at depth 3 with a maximum
     * of 2 the result is null.
     */
    public static PetInfoDetail createDetachedCopy(PetInfoDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PetInfoDetail unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PetInfoDetail)cachedObject.object;
            } else {
                unmanagedObject = (PetInfoDetail)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A fresh copy is cached at the current depth before its fields are filled.
            unmanagedObject = new PetInfoDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The values are copied through the interface getters and setters; on an unmanaged object
        // these go to the plain fields and not to a row.
        PetInfoDetailRealmProxyInterface unmanagedCopy = (PetInfoDetailRealmProxyInterface) unmanagedObject;
        PetInfoDetailRealmProxyInterface realmSource = (PetInfoDetailRealmProxyInterface) realmObject;

        // Deep copy of neutYun
        unmanagedCopy.realmSet$neutYun(realmSource.realmGet$neutYun());

        // Deep copy of payrollFeed
        unmanagedCopy.realmSet$payrollFeed(realmSource.realmGet$payrollFeed());

        // Deep copy of weight
        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());

        // Deep copy of vaccinYun
        unmanagedCopy.realmSet$vaccinYun(realmSource.realmGet$vaccinYun());

        // Deep copy of vaccinType
        unmanagedCopy.realmSet$vaccinType(realmSource.realmGet$vaccinType());

        // Deep copy of medicalHist
        unmanagedCopy.realmSet$medicalHist(realmSource.realmGet$medicalHist());

        return unmanagedObject;
    }

    /**
     * A detached or deleted object prints "Invalid object" instead of failing. For a valid one,
     * each field is shown in braces and a null prints as "null"; each getter is called twice, once
     * for the null test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PetInfoDetail = proxy[");
        stringBuilder.append("{neutYun:");
        stringBuilder.append(realmGet$neutYun() != null ? realmGet$neutYun() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payrollFeed:");
        stringBuilder.append(realmGet$payrollFeed() != null ? realmGet$payrollFeed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vaccinYun:");
        stringBuilder.append(realmGet$vaccinYun() != null ? realmGet$vaccinYun() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vaccinType:");
        stringBuilder.append(realmGet$vaccinType() != null ? realmGet$vaccinType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medicalHist:");
        stringBuilder.append(realmGet$medicalHist() != null ? realmGet$medicalHist() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext; it is null until then.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, table name and row index, so two proxies on the same
     * row hash alike, which matches equals. A proxy whose Realm or row is not set throws
     * NullPointerException here.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its halves; for example, 5 gives 5,
        // and 2^32 + 1 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row: the same Realm path, the same table name and the same row
     * index, whatever the field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a plain PetInfoDetail never equals a proxy, even if both hold
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        PetInfoDetailRealmProxy aPetInfoDetail = (PetInfoDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPetInfoDetail.proxyState.getRealm$realm().getPath();
        // The paths must be equal, or both null, before the table name and row index are compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPetInfoDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last of the three checks: two proxies with equal paths and table names still differ when
        // their row indices differ.
        if (proxyState.getRow$realm().getIndex() != aPetInfoDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
