/*
 * Maps the PetInfo model onto the Realm table class_PetInfo. The proxy subclass reads and writes
 * every field directly through a native Row, using the column indices held in PetInfoColumnInfo
 * rather than Java fields. Static helpers define the schema and check an existing table against
 * it. Others build managed objects from a JSONObject or a JsonReader stream, copy unmanaged object
 * graphs into a Realm, write rows through native table pointers, and make detached copies down to
 * a depth limit. Links to PetColor (a list) and PetInfoDetail (a single object) are delegated to
 * PetColorRealmProxy and PetInfoDetailRealmProxy, with a shared identity cache so a shared or
 * cyclic reference becomes one row. A proxy needs realm$injectObjectContext to fill columnInfo and
 * proxyState before its constructor body runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belrelor.mls.domain.entity.PetColor;
import com.belrelor.mls.domain.entity.PetInfo;
import com.belrelor.mls.domain.entity.PetInfoDetail;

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

/**
 * Managed view of one class_PetInfo row: every realmGet$/realmSet$ call goes to the underlying Row
 * rather than to PetInfo's own fields, and equality and hashing are based on realm path, table
 * name and row index rather than field values.
 */
public class PetInfoRealmProxy extends PetInfo
        implements RealmObjectProxy, PetInfoRealmProxyInterface {

    /**
     * Holds the native column index of each of the 19 PetInfo fields. Indices are looked up by
     * column name, so the accessors keep working whatever order the columns have in the file, as
     * long as the names and types match.
     */
    static final class PetInfoColumnInfo extends ColumnInfo {

        /**
         * One index per field, all of type long because native column indices are passed as long;
         * every accessor, insert and validation step reads them from here instead of hard-coding
         * positions.
         */
        long petDayIndex;
        long joinStepIndex;
        long petNoIndex;
        long petNmIndex;
        long petTempNmIndex;
        long petTypeIndex;
        long petBreedNoIndex;
        long petBreedNmIndex;
        long petBreedEngNmIndex;
        long petColorCdIndex;
        long petSexIndex;
        long petBirthIndex;
        long petBirthPeriodIndex;
        long petRepIndex;
        /**
         * Column of type LIST: the cell holds an ordered list of row links into the PetColor
         * table, read through a LinkView rather than as a value.
         */
        long petColorListIndex;
        long mainAniUrlIndex;
        long petImgTypeIndex;
        long imgUrlIndex;
        /**
         * Column of type OBJECT: the cell holds a single row link into the PetInfoDetail table, or
         * a null link.
         */
        long petDetailIndex;

        /**
         * Resolves each column by name on the given table. super(19) sizes the base class for 19
         * entries, which has to equal the number of addColumnDetails calls below; adding a field
         * means raising this count as well as the 19 checked in validateTable.
         */
        PetInfoColumnInfo(SharedRealm realm, Table table) {
            super(19);
            // addColumnDetails looks the name up in the table, records the expected RealmFieldType
            // alongside it, and returns the index stored in the field; the call order mirrors
            // FIELD_NAMES.
            this.petDayIndex = addColumnDetails(table, "petDay", RealmFieldType.INTEGER);
            this.joinStepIndex = addColumnDetails(table, "joinStep", RealmFieldType.INTEGER);
            this.petNoIndex = addColumnDetails(table, "petNo", RealmFieldType.INTEGER);
            this.petNmIndex = addColumnDetails(table, "petNm", RealmFieldType.STRING);
            this.petTempNmIndex = addColumnDetails(table, "petTempNm", RealmFieldType.STRING);
            this.petTypeIndex = addColumnDetails(table, "petType", RealmFieldType.STRING);
            this.petBreedNoIndex = addColumnDetails(table, "petBreedNo", RealmFieldType.INTEGER);
            this.petBreedNmIndex = addColumnDetails(table, "petBreedNm", RealmFieldType.STRING);
            this.petBreedEngNmIndex = addColumnDetails(table, "petBreedEngNm", RealmFieldType.STRING);
            this.petColorCdIndex = addColumnDetails(table, "petColorCd", RealmFieldType.STRING);
            this.petSexIndex = addColumnDetails(table, "petSex", RealmFieldType.STRING);
            this.petBirthIndex = addColumnDetails(table, "petBirth", RealmFieldType.STRING);
            this.petBirthPeriodIndex = addColumnDetails(table, "petBirthPeriod", RealmFieldType.INTEGER);
            this.petRepIndex = addColumnDetails(table, "petRep", RealmFieldType.STRING);
            // The LIST and OBJECT entries are recorded with their link types so they can be told
            // apart from value columns by the base class.
            this.petColorListIndex = addColumnDetails(table, "petColorList", RealmFieldType.LIST);
            this.mainAniUrlIndex = addColumnDetails(table, "mainAniUrl", RealmFieldType.STRING);
            this.petImgTypeIndex = addColumnDetails(table, "petImgType", RealmFieldType.STRING);
            this.imgUrlIndex = addColumnDetails(table, "imgUrl", RealmFieldType.STRING);
            this.petDetailIndex = addColumnDetails(table, "petDetail", RealmFieldType.OBJECT);
        }

        /**
         * Copy constructor: hands src and the mutable flag to the base class, then copies the 19
         * indices over with copy(src, this), so the new instance points at exactly the same
         * columns.
         */
        PetInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh PetInfoColumnInfo with the same indices and the requested
            // mutability, going through the copy constructor above.
            return new PetInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass, so callers must pass PetInfoColumnInfo on both sides.
            final PetInfoColumnInfo src = (PetInfoColumnInfo) rawSrc;
            final PetInfoColumnInfo dst = (PetInfoColumnInfo) rawDst;
            // Every index field has to appear in this list; a field added to the class but left
            // out here would keep its default value 0 in copies and make its accessors hit column
            // 0 instead.
            dst.petDayIndex = src.petDayIndex;
            dst.joinStepIndex = src.joinStepIndex;
            dst.petNoIndex = src.petNoIndex;
            dst.petNmIndex = src.petNmIndex;
            dst.petTempNmIndex = src.petTempNmIndex;
            dst.petTypeIndex = src.petTypeIndex;
            dst.petBreedNoIndex = src.petBreedNoIndex;
            dst.petBreedNmIndex = src.petBreedNmIndex;
            dst.petBreedEngNmIndex = src.petBreedEngNmIndex;
            dst.petColorCdIndex = src.petColorCdIndex;
            dst.petSexIndex = src.petSexIndex;
            dst.petBirthIndex = src.petBirthIndex;
            dst.petBirthPeriodIndex = src.petBirthPeriodIndex;
            dst.petRepIndex = src.petRepIndex;
            dst.petColorListIndex = src.petColorListIndex;
            dst.mainAniUrlIndex = src.mainAniUrlIndex;
            dst.petImgTypeIndex = src.petImgTypeIndex;
            dst.imgUrlIndex = src.imgUrlIndex;
            dst.petDetailIndex = src.petDetailIndex;
        }
    }

    /**
     * Column indices for this object's table, assigned once by realm$injectObjectContext and read
     * by every accessor.
     */
    private PetInfoColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and Row and carries the construction-time flags (accept default
     * values, excluded fields) that the setters consult while the object is still being built.
     */
    private ProxyState<PetInfo> proxyState;
    /**
     * RealmList wrapper around the petColorList LinkView, created on the first getter call and
     * then reused, so repeated calls return the same list instance.
     */
    private RealmList<PetColor> petColorListRealmList;
    /**
     * Field names in schema order, exposed through getFieldNames. Adding a field means updating
     * this list together with PetInfoColumnInfo, createRealmObjectSchema, validateTable, toString
     * and the copy, insert and JSON methods.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("petDay");
        fieldNames.add("joinStep");
        fieldNames.add("petNo");
        fieldNames.add("petNm");
        fieldNames.add("petTempNm");
        fieldNames.add("petType");
        fieldNames.add("petBreedNo");
        fieldNames.add("petBreedNm");
        fieldNames.add("petBreedEngNm");
        fieldNames.add("petColorCd");
        fieldNames.add("petSex");
        fieldNames.add("petBirth");
        fieldNames.add("petBirthPeriod");
        fieldNames.add("petRep");
        fieldNames.add("petColorList");
        fieldNames.add("mainAniUrl");
        fieldNames.add("petImgType");
        fieldNames.add("imgUrl");
        fieldNames.add("petDetail");
        // The unmodifiable wrapper stops callers of getFieldNames from changing the one shared
        // static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is only assigned in realm$injectObjectContext, so it must already be set when
     * this line runs; otherwise this call throws NullPointerException. Marking construction
     * finished switches every setter from the construction path to the normal write path.
     */
    PetInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and the construction flags from BaseRealm.objectContext into
     * this proxy. The early return keeps a second call from replacing state that is already set,
     * so only the first context seen is used.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The creator of the proxy must have filled this context with the realm, row and flags for
        // the PetInfo row before the proxy is constructed; nothing here checks that the row
        // belongs to class_PetInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set up for the PetInfo table; a context carrying
        // another ColumnInfo subclass throws ClassCastException here.
        this.columnInfo = (PetInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PetInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values only matter while construction is in progress: setters drop writes when
        // acceptDefaultValue is false, and the link setters also skip any field named in
        // excludeFields.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm before touching the row, then reads the INTEGER column as long and narrows
     * it to int. The cast keeps the low 32 bits, so a stored 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$petDay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.petDayIndex);
    }

    /**
     * Two paths. While the proxy is under construction, writes go through the Table with a
     * trailing true flag, and are discarded when acceptDefaultValue is false. Once construction is
     * finished, the Realm is checked and the row is written directly.
     */
    public void realmSet$petDay(int value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value without error, so a value assigned during
            // construction is silently lost when the creator did not ask for defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction path writes by table, column and row index and skips checkIfValid,
            // since the object is still being built inside the creating call.
            row.getTable().setLong(columnInfo.petDayIndex, row.getIndex(), value, true);
            return;
        }
        // The normal path checks the Realm first; writing outside a write transaction is expected
        // to fail inside the Row call rather than here.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.petDayIndex, value);
    }

    /**
     * Same read pattern as realmGet$petDay: check the Realm, read the long, narrow to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$joinStep() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.joinStepIndex);
    }

    /**
     * Same two-path write as realmSet$petDay; the int widens to long losslessly, so any int
     * round-trips through the column unchanged.
     */
    public void realmSet$joinStep(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.joinStepIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.joinStepIndex, value);
    }

    /**
     * Reads the non-nullable INTEGER column; there is no null case, so a fresh row yields whatever
     * the table stores by default.
     */
    @SuppressWarnings("cast")
    public int realmGet$petNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.petNoIndex);
    }

    /**
     * Construction-time writes are kept only if acceptDefaultValue is set; afterwards, writes go
     * straight to the row.
     */
    public void realmSet$petNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.petNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.petNoIndex, value);
    }

    /**
     * Returns null when the cell is null, which is allowed because createRealmObjectSchema
     * declares the STRING columns as not required.
     */
    @SuppressWarnings("cast")
    public String realmGet$petNm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petNmIndex);
    }

    /**
     * Nullable STRING setter. Both paths test for null first: null becomes an explicit null cell
     * via setNull, and any other string is stored with setString. During construction the usual
     * acceptDefaultValue rule applies.
     */
    public void realmSet$petNm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction path needs its own null branch because Table.setString is not used
            // for null; setNull with the default flag marks the cell empty instead.
            if (value == null) {
                row.getTable().setNull(columnInfo.petNmIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petNmIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, null is written with Row.setNull, so reading it back returns null
        // rather than an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petNmIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petNmIndex, value);
    }

    /**
     * Reads the nullable petTempNm cell; null means no value was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$petTempNm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petTempNmIndex);
    }

    /**
     * Same null-aware two-path write as realmSet$petNm, targeting the petTempNm column.
     */
    public void realmSet$petTempNm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petTempNmIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petTempNmIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petTempNmIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petTempNmIndex, value);
    }

    /**
     * Reads the nullable petType string from the row after the Realm check.
     */
    @SuppressWarnings("cast")
    public String realmGet$petType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petTypeIndex);
    }

    /**
     * Null-aware setter for petType, following the construction versus normal split described for
     * realmSet$petDay.
     */
    public void realmSet$petType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petTypeIndex, value);
    }

    /**
     * Reads the non-nullable petBreedNo integer and narrows it to int as in the other int getters.
     */
    @SuppressWarnings("cast")
    public int realmGet$petBreedNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.petBreedNoIndex);
    }

    /**
     * Integer setter for petBreedNo; there is no null branch because the column is declared
     * required.
     */
    public void realmSet$petBreedNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.petBreedNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.petBreedNoIndex, value);
    }

    /**
     * Reads the nullable petBreedNm string.
     */
    @SuppressWarnings("cast")
    public String realmGet$petBreedNm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petBreedNmIndex);
    }

    /**
     * Null-aware setter for petBreedNm; construction-time values are dropped unless
     * acceptDefaultValue is true.
     */
    public void realmSet$petBreedNm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petBreedNmIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petBreedNmIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petBreedNmIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petBreedNmIndex, value);
    }

    /**
     * Reads the nullable petBreedEngNm string.
     */
    @SuppressWarnings("cast")
    public String realmGet$petBreedEngNm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petBreedEngNmIndex);
    }

    /**
     * Null-aware setter for petBreedEngNm, with the same two paths as the other string setters.
     */
    public void realmSet$petBreedEngNm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petBreedEngNmIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petBreedEngNmIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petBreedEngNmIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petBreedEngNmIndex, value);
    }

    /**
     * Reads the nullable petColorCd string, a plain value column separate from the petColorList
     * links.
     */
    @SuppressWarnings("cast")
    public String realmGet$petColorCd() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petColorCdIndex);
    }

    /**
     * Null-aware setter for petColorCd; it does not touch petColorList.
     */
    public void realmSet$petColorCd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petColorCdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petColorCdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petColorCdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petColorCdIndex, value);
    }

    /**
     * Reads the nullable petSex string as stored, with no mapping of values.
     */
    @SuppressWarnings("cast")
    public String realmGet$petSex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petSexIndex);
    }

    /**
     * Null-aware setter for petSex; any string, including an empty one, is stored unchanged.
     */
    public void realmSet$petSex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petSexIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petSexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petSexIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petSexIndex, value);
    }

    /**
     * Reads petBirth as a nullable string; the value is not parsed or checked as a date anywhere
     * in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$petBirth() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petBirthIndex);
    }

    /**
     * Null-aware setter for petBirth; the string is stored as given, with no format check.
     */
    public void realmSet$petBirth(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petBirthIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petBirthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petBirthIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petBirthIndex, value);
    }

    /**
     * Reads the non-nullable petBirthPeriod integer, narrowing from long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$petBirthPeriod() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.petBirthPeriodIndex);
    }

    /**
     * Integer setter for petBirthPeriod with the usual construction-time gate.
     */
    public void realmSet$petBirthPeriod(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.petBirthPeriodIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.petBirthPeriodIndex, value);
    }

    /**
     * Reads the nullable petRep string.
     */
    @SuppressWarnings("cast")
    public String realmGet$petRep() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petRepIndex);
    }

    /**
     * Null-aware setter for petRep, same pattern as the other string setters.
     */
    public void realmSet$petRep(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petRepIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petRepIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petRepIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petRepIndex, value);
    }

    /**
     * Returns a live list backed by the row's link list, so adds and removes on it change the
     * stored links directly. The wrapper is built from the LinkView on the first call and cached
     * in petColorListRealmList.
     */
    public RealmList<PetColor> realmGet$petColorList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (petColorListRealmList != null) {
            return petColorListRealmList;
        } else {
            // getLinkList returns the LinkView for this row's LIST column; the RealmList built on
            // it is tied to this proxy's Realm for resolving PetColor rows.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.petColorListIndex);
            petColorListRealmList = new RealmList<PetColor>(PetColor.class, linkView, proxyState.getRealm$realm());
            return petColorListRealmList;
        }
    }

    /**
     * Replaces the whole link list. During construction, an unmanaged list is first rebuilt with
     * its unmanaged elements copied into the Realm; then, in both cases, the stored links are
     * cleared and refilled from value. There is no return at the end of the construction block, so
     * it falls through to the shared write below.
     */
    public void realmSet$petColorList(RealmList<PetColor> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When this field is excluded, as createOrUpdateUsingJsonObject does for keys present
            // in the JSON, any value assigned during construction is dropped so no PetColor
            // objects are copied only to be replaced.
            if (proxyState.getExcludeFields$realm().contains("petColorList")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed RealmList passes through unchanged to
            // the link-writing code below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PetColor> original = value;
                value = new RealmList<PetColor>();
                for (PetColor item: original) {
                    // Null elements and already managed elements are kept as they are; others
                    // become managed copies through copyToRealm, each adding a new PetColor row.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared write path: after the check, the existing links are removed before any element of
        // value is examined.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.petColorListIndex);
        // Clearing first means a null value leaves an empty list rather than the old links.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must already be a managed, valid object of this same Realm; elements are
        // appended in iteration order, and repeated elements produce repeated links.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Outside construction nothing is copied for the caller, so passing an unmanaged
            // PetColor here throws IllegalArgumentException.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by identity, so an object from another Realm instance is
            // rejected even if that Realm opens the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link list stores row indices, so the element's own row index is appended rather
            // than the object itself.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mainAniUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mainAniUrlIndex);
    }

    public void realmSet$mainAniUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mainAniUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mainAniUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mainAniUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mainAniUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$petImgType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.petImgTypeIndex);
    }

    public void realmSet$petImgType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.petImgTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.petImgTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.petImgTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.petImgTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$imgUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imgUrlIndex);
    }

    public void realmSet$imgUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imgUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imgUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgUrlIndex, value);
    }

    /**
     * Returns null for a null link; otherwise asks the Realm for a PetInfoDetail object bound to
     * the linked row. A new object is requested on every call rather than cached, unlike
     * petColorList.
     */
    public PetInfoDetail realmGet$petDetail() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink tests the OBJECT column without following it, which avoids asking for a row
        // when no link is stored.
        if (proxyState.getRow$realm().isNullLink(columnInfo.petDetailIndex)) {
            return null;
        }
        // getLink yields the target row index; the false argument and empty exclusion list are
        // passed as the construction flags for the returned object.
        return proxyState.getRealm$realm().get(PetInfoDetail.class, proxyState.getRow$realm().getLink(columnInfo.petDetailIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single petDetail link. During construction an unmanaged value is copied
     * into the Realm first; afterwards, value must already be managed, valid and from this Realm
     * instance, or IllegalArgumentException is thrown.
     */
    public void realmSet$petDetail(PetInfoDetail value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips construction-time assignment when the JSON importer will set petDetail itself,
            // which avoids copying a default PetInfoDetail that would be replaced.
            if (proxyState.getExcludeFields$realm().contains("petDetail")) {
                return;
            }
            // copyToRealm adds a new PetInfoDetail row for an unmanaged value; a managed value is
            // linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            // A null value clears the link instead of pointing it at a row.
            if (value == null) {
                row.nullifyLink(columnInfo.petDetailIndex);
                return;
            }
            // Even a freshly copied value goes through the validity and same-Realm checks before
            // the link is written.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link is written by row index with the trailing true flag, as the other
            // construction-time writes do.
            row.getTable().setLink(columnInfo.petDetailIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Normal path: check the Realm, then clear the link for null or validate and link a
        // managed object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.petDetailIndex);
            return;
        }
        // Unlike construction, no copy is made here, so an unmanaged PetInfoDetail is rejected.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in the OBJECT column of this row.
        proxyState.getRow$realm().setLink(columnInfo.petDetailIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the PetInfo object schema only if it is not there yet, adding the PetColor and
     * PetInfoDetail schemas first when they are missing so that the link fields have a target to
     * reference. It returns the new or existing schema.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PetInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PetInfo");
            // The three booleans after the type are primary key, indexed and required; integer
            // fields are required and string fields are not, which is the nullability that
            // validateTable later checks.
            realmObjectSchema.add("petDay", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("joinStep", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("petNo", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("petNm", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petTempNm", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petBreedNo", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("petBreedNm", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petBreedEngNm", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petColorCd", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petSex", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petBirth", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petBirthPeriod", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("petRep", RealmFieldType.STRING, false, false, false);
            // The linked class must exist before realmSchema.get("PetColor") is used as the list's
            // target below.
            if (!realmSchema.contains("PetColor")) {
                PetColorRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // A LIST field takes the target object schema instead of the three flags.
            realmObjectSchema.add("petColorList", RealmFieldType.LIST, realmSchema.get("PetColor"));
            realmObjectSchema.add("mainAniUrl", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("petImgType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("imgUrl", RealmFieldType.STRING, false, false, false);
            // Same ordering rule for the single link: create PetInfoDetail first if it is missing.
            if (!realmSchema.contains("PetInfoDetail")) {
                PetInfoDetailRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The OBJECT field links to PetInfoDetail, whose schema was created or confirmed just
            // above.
            realmObjectSchema.add("petDetail", RealmFieldType.OBJECT, realmSchema.get("PetInfoDetail"));
            return realmObjectSchema;
        }
        // Reached when PetInfo is already defined; its fields are not compared here, that is
        // validateTable's job.
        return realmSchema.get("PetInfo");
    }

    /**
     * Checks that an existing class_PetInfo table matches this class and returns its column
     * indices, throwing RealmMigrationNeededException at the first mismatch. The checks cover
     * table presence, column count, primary key, and each field's existence, type and nullability,
     * plus the link target tables for the two link fields.
     */
    public static PetInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PetInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PetInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PetInfo");
        // Exactly 19 columns are expected. Fewer always fails. More fails unless allowExtraColumns
        // is true, in which case, for example, 21 columns just logs a debug message and validation
        // continues.
        final long columnCount = table.getColumnCount();
        if (columnCount != 19) {
            if (columnCount < 19) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 19 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 19 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 19 but was " + columnCount);
            }
        }
        // Maps every column name to its type once, so the per-field checks below look up names
        // rather than positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved by name here, before the per-field checks, which then use them for
        // the nullability and link-target tests.
        final PetInfoColumnInfo columnInfo = new PetInfoColumnInfo(sharedRealm, table);

        // PetInfo declares no primary key, so a table that has one is treated as out of date.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // For each field, the order of checks is presence, then type, then nullability; the first
        // failing check's message is reported.
        if (!columnTypes.containsKey("petDay")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petDay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Integer fields must be INTEGER columns; a column with the right name but another type
        // fails here.
        if (columnTypes.get("petDay") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'petDay' in existing Realm file.");
        }
        // Primitive int fields cannot hold null, so a nullable integer column is rejected.
        if (table.isColumnNullable(columnInfo.petDayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petDay' does support null values in the existing Realm file. Use corresponding boxed type for field 'petDay' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("joinStep")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'joinStep' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("joinStep") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'joinStep' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.joinStepIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'joinStep' does support null values in the existing Realm file. Use corresponding boxed type for field 'joinStep' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'petNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.petNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'petNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petNm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petNm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petNm") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petNm' in existing Realm file.");
        }
        // String fields are expected to be nullable, so a required (non-nullable) string column is
        // rejected, the reverse of the integer check.
        if (!table.isColumnNullable(columnInfo.petNmIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petNm' is required. Either set @Required to field 'petNm' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petTempNm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petTempNm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petTempNm") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petTempNm' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petTempNmIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petTempNm' is required. Either set @Required to field 'petTempNm' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petType' is required. Either set @Required to field 'petType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petBreedNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petBreedNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petBreedNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'petBreedNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.petBreedNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petBreedNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'petBreedNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petBreedNm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petBreedNm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petBreedNm") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petBreedNm' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petBreedNmIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petBreedNm' is required. Either set @Required to field 'petBreedNm' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petBreedEngNm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petBreedEngNm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petBreedEngNm") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petBreedEngNm' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petBreedEngNmIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petBreedEngNm' is required. Either set @Required to field 'petBreedEngNm' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petColorCd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petColorCd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petColorCd") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petColorCd' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petColorCdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petColorCd' is required. Either set @Required to field 'petColorCd' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petSex")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petSex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petSex") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petSex' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petSexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petSex' is required. Either set @Required to field 'petSex' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petBirth")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petBirth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petBirth") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petBirth' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petBirthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petBirth' is required. Either set @Required to field 'petBirth' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petBirthPeriod")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petBirthPeriod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petBirthPeriod") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'petBirthPeriod' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.petBirthPeriodIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petBirthPeriod' does support null values in the existing Realm file. Use corresponding boxed type for field 'petBirthPeriod' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petRep")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petRep' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petRep") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petRep' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petRepIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petRep' is required. Either set @Required to field 'petRep' or migrate using RealmObjectSchema.setNullable().");
        }
        // The link fields carry shorter messages but follow the same presence and type checks,
        // plus a check of the target table.
        if (!columnTypes.containsKey("petColorList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petColorList'");
        }
        if (columnTypes.get("petColorList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PetColor' for field 'petColorList'");
        }
        // The target table must exist for the LIST column to resolve its links.
        if (!sharedRealm.hasTable("class_PetColor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PetColor' for field 'petColorList'");
        }
        Table table_2 = sharedRealm.getTable("class_PetColor");
        // Compares the table the column actually links to with class_PetColor; a list pointing at
        // any table with a different schema fails.
        if (!table.getLinkTarget(columnInfo.petColorListIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'petColorList': '" + table.getLinkTarget(columnInfo.petColorListIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("mainAniUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mainAniUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mainAniUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mainAniUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mainAniUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mainAniUrl' is required. Either set @Required to field 'mainAniUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petImgType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petImgType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petImgType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'petImgType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.petImgTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'petImgType' is required. Either set @Required to field 'petImgType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imgUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'imgUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imgUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'imgUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'imgUrl' is required. Either set @Required to field 'imgUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("petDetail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'petDetail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("petDetail") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PetInfoDetail' for field 'petDetail'");
        }
        // The single link needs class_PetInfoDetail to exist, checked the same way as for
        // petColorList.
        if (!sharedRealm.hasTable("class_PetInfoDetail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PetInfoDetail' for field 'petDetail'");
        }
        Table table_6 = sharedRealm.getTable("class_PetInfoDetail");
        // Confirms the OBJECT column targets a table whose schema equals class_PetInfoDetail.
        if (!table.getLinkTarget(columnInfo.petDetailIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'petDetail': '" + table.getLinkTarget(columnInfo.petDetailIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        // Only reached when every check passed; the returned indices are what the accessors use.
        return columnInfo;
    }

    /**
     * Table names carry a class_ prefix on the model name; this one must match the name used in
     * validateTable and createRealmObjectSchema.
     */
    public static String getTableName() {
        return "class_PetInfo";
    }

    /**
     * Returns the shared read-only list built in the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed PetInfo and then applies only the keys present in the JSON; absent
     * keys keep whatever the new row holds. The update flag is passed on to the nested PetColor
     * and PetInfoDetail imports, and no existing PetInfo row is looked up.
     */
    @SuppressWarnings("cast")
    public static PetInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields that the JSON will supply are excluded from construction-time assignment, so
        // defaults for them are not copied into the Realm only to be overwritten below.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("petColorList")) {
            excludeFields.add("petColorList");
        }
        if (json.has("petDetail")) {
            excludeFields.add("petDetail");
        }
        // Creates the managed row first, so every realmSet$ call that follows writes straight to
        // that row after construction has finished.
        PetInfo obj = realm.createObjectInternal(PetInfo.class, true, excludeFields);
        // A key present with an explicit JSON null for an int field throws
        // IllegalArgumentException; the row created above has already been added by then.
        if (json.has("petDay")) {
            if (json.isNull("petDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'petDay' to null.");
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petDay((int) json.getInt("petDay"));
            }
        }
        if (json.has("joinStep")) {
            if (json.isNull("joinStep")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'joinStep' to null.");
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$joinStep((int) json.getInt("joinStep"));
            }
        }
        if (json.has("petNo")) {
            if (json.isNull("petNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'petNo' to null.");
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petNo((int) json.getInt("petNo"));
            }
        }
        // For string fields, an explicit JSON null stores null, while a missing key leaves the
        // field untouched.
        if (json.has("petNm")) {
            if (json.isNull("petNm")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petNm(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petNm((String) json.getString("petNm"));
            }
        }
        if (json.has("petTempNm")) {
            if (json.isNull("petTempNm")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petTempNm(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petTempNm((String) json.getString("petTempNm"));
            }
        }
        if (json.has("petType")) {
            if (json.isNull("petType")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petType(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petType((String) json.getString("petType"));
            }
        }
        if (json.has("petBreedNo")) {
            if (json.isNull("petBreedNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'petBreedNo' to null.");
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petBreedNo((int) json.getInt("petBreedNo"));
            }
        }
        if (json.has("petBreedNm")) {
            if (json.isNull("petBreedNm")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petBreedNm(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petBreedNm((String) json.getString("petBreedNm"));
            }
        }
        if (json.has("petBreedEngNm")) {
            if (json.isNull("petBreedEngNm")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petBreedEngNm(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petBreedEngNm((String) json.getString("petBreedEngNm"));
            }
        }
        if (json.has("petColorCd")) {
            if (json.isNull("petColorCd")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petColorCd(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petColorCd((String) json.getString("petColorCd"));
            }
        }
        if (json.has("petSex")) {
            if (json.isNull("petSex")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petSex(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petSex((String) json.getString("petSex"));
            }
        }
        if (json.has("petBirth")) {
            if (json.isNull("petBirth")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petBirth(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petBirth((String) json.getString("petBirth"));
            }
        }
        if (json.has("petBirthPeriod")) {
            if (json.isNull("petBirthPeriod")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'petBirthPeriod' to null.");
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petBirthPeriod((int) json.getInt("petBirthPeriod"));
            }
        }
        if (json.has("petRep")) {
            if (json.isNull("petRep")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petRep(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petRep((String) json.getString("petRep"));
            }
        }
        // A JSON null clears the list through realmSet$petColorList(null); an array replaces the
        // current contents in array order.
        if (json.has("petColorList")) {
            if (json.isNull("petColorList")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petColorList(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmGet$petColorList().clear();
                // getJSONArray throws JSONException if the value is neither an array nor null.
                JSONArray array = json.getJSONArray("petColorList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported through PetColorRealmProxy with the same realm and
                    // update flag, then appended; an array of three objects adds three links.
                    PetColor item = PetColorRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((PetInfoRealmProxyInterface) obj).realmGet$petColorList().add(item);
                }
            }
        }
        if (json.has("mainAniUrl")) {
            if (json.isNull("mainAniUrl")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$mainAniUrl(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$mainAniUrl((String) json.getString("mainAniUrl"));
            }
        }
        if (json.has("petImgType")) {
            if (json.isNull("petImgType")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petImgType(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$petImgType((String) json.getString("petImgType"));
            }
        }
        if (json.has("imgUrl")) {
            if (json.isNull("imgUrl")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$imgUrl(null);
            } else {
                ((PetInfoRealmProxyInterface) obj).realmSet$imgUrl((String) json.getString("imgUrl"));
            }
        }
        // Same rule for the single link: null clears it, an object is imported and linked.
        if (json.has("petDetail")) {
            if (json.isNull("petDetail")) {
                ((PetInfoRealmProxyInterface) obj).realmSet$petDetail(null);
            } else {
                // getJSONObject throws JSONException when petDetail is not an object; the nested
                // import happens before linking.
                PetInfoDetail petDetailObj = PetInfoDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("petDetail"), update);
                ((PetInfoRealmProxyInterface) obj).realmSet$petDetail(petDetailObj);
            }
        }
        // The returned object is the managed proxy created at the start, not a detached copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged PetInfo, then copies the finished
     * object into the Realm. Unlike the JSONObject variant, nothing is written to the Realm until
     * the whole object has been read, apart from whatever the nested PetColorRealmProxy and
     * PetInfoDetailRealmProxy stream calls do.
     */
    public static PetInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance collects the values; its realmSet$ calls go through
        // PetInfoRealmProxyInterface like the managed ones.
        PetInfo obj = new PetInfo();
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("petDay")) {
                // The null token is consumed before throwing, leaving the reader past the value,
                // though the import still fails with IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'petDay' to null.");
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petDay((int) reader.nextInt());
                }
            } else if (name.equals("joinStep")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'joinStep' to null.");
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$joinStep((int) reader.nextInt());
                }
            } else if (name.equals("petNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'petNo' to null.");
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petNo((int) reader.nextInt());
                }
            } else if (name.equals("petNm")) {
                // For nullable strings, the null token is consumed and null stored; otherwise
                // nextString reads the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petNm(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petNm((String) reader.nextString());
                }
            } else if (name.equals("petTempNm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petTempNm(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petTempNm((String) reader.nextString());
                }
            } else if (name.equals("petType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petType(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petType((String) reader.nextString());
                }
            } else if (name.equals("petBreedNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'petBreedNo' to null.");
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petBreedNo((int) reader.nextInt());
                }
            } else if (name.equals("petBreedNm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petBreedNm(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petBreedNm((String) reader.nextString());
                }
            } else if (name.equals("petBreedEngNm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petBreedEngNm(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petBreedEngNm((String) reader.nextString());
                }
            } else if (name.equals("petColorCd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petColorCd(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petColorCd((String) reader.nextString());
                }
            } else if (name.equals("petSex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petSex(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petSex((String) reader.nextString());
                }
            } else if (name.equals("petBirth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petBirth(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petBirth((String) reader.nextString());
                }
            } else if (name.equals("petBirthPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'petBirthPeriod' to null.");
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petBirthPeriod((int) reader.nextInt());
                }
            } else if (name.equals("petRep")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petRep(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petRep((String) reader.nextString());
                }
            } else if (name.equals("petColorList")) {
                // A JSON null sets the list to null on the unmanaged object; otherwise a new empty
                // list is set and filled from the array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petColorList(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petColorList(new RealmList<PetColor>());
                    // The value must be an array here; beginArray throws on any other token.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a PetColor from the same reader, which
                        // must leave the reader just after that element's object.
                        PetColor item = PetColorRealmProxy.createUsingJsonStream(realm, reader);
                        ((PetInfoRealmProxyInterface) obj).realmGet$petColorList().add(item);
                    }
                    // Consumes the closing bracket so the outer loop can read the next field name.
                    reader.endArray();
                }
            } else if (name.equals("mainAniUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$mainAniUrl(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$mainAniUrl((String) reader.nextString());
                }
            } else if (name.equals("petImgType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petImgType(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$petImgType((String) reader.nextString());
                }
            } else if (name.equals("imgUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$imgUrl(null);
                } else {
                    ((PetInfoRealmProxyInterface) obj).realmSet$imgUrl((String) reader.nextString());
                }
            } else if (name.equals("petDetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PetInfoRealmProxyInterface) obj).realmSet$petDetail(null);
                } else {
                    // The nested object is read in place from the same stream and then set as the
                    // link.
                    PetInfoDetail petDetailObj = PetInfoDetailRealmProxy.createUsingJsonStream(realm, reader);
                    ((PetInfoRealmProxyInterface) obj).realmSet$petDetail(petDetailObj);
                }
            } else {
                // Unknown field names are skipped with their whole value, nested arrays and
                // objects included, so extra keys don't stop the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the caller's reader then sits just after this object.
        reader.endObject();
        // copyToRealm turns the unmanaged graph into managed rows and returns the managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a PetInfo into realm: it rejects objects from another thread,
     * returns objects already in a Realm at the same path, returns a cached copy if one exists,
     * and otherwise delegates to copy. The update flag is passed through unchanged.
     */
    public static PetInfo copyOrUpdate(Realm realm, PetInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose Realm has a different threadId than this realm is rejected with
        // IllegalArgumentException before anything is read from it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this Realm's file, so it is returned
        // without copying; proxies from a Realm at another path fall through and are copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PetInfo) cachedRealmObject;
        }
        // copy repeats the cache check and then creates the new row.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed PetInfo row and copies every field from newObject into it, recursing
     * into linked objects through the shared cache. Nothing in this method uses update itself; it
     * is passed to the linked objects' copyOrUpdate calls.
     */
    public static PetInfo copy(Realm realm, PetInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Repeats the cache lookup, so copy can also be called directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PetInfo) cachedRealmObject;
        } else {
            // Created with false and no exclusions, which is the same pair of flags the setters
            // see during construction; values set while the object is built are then dropped in
            // favour of the copied ones below.
            PetInfo realmObject = realm.createObjectInternal(PetInfo.class, false, Collections.<String>emptyList());
            // The new object is cached before any link is followed, so a cycle that leads back to
            // newObject resolves to this same row instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petDay(((PetInfoRealmProxyInterface) newObject).realmGet$petDay());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$joinStep(((PetInfoRealmProxyInterface) newObject).realmGet$joinStep());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petNo(((PetInfoRealmProxyInterface) newObject).realmGet$petNo());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petNm(((PetInfoRealmProxyInterface) newObject).realmGet$petNm());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petTempNm(((PetInfoRealmProxyInterface) newObject).realmGet$petTempNm());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petType(((PetInfoRealmProxyInterface) newObject).realmGet$petType());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petBreedNo(((PetInfoRealmProxyInterface) newObject).realmGet$petBreedNo());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petBreedNm(((PetInfoRealmProxyInterface) newObject).realmGet$petBreedNm());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petBreedEngNm(((PetInfoRealmProxyInterface) newObject).realmGet$petBreedEngNm());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petColorCd(((PetInfoRealmProxyInterface) newObject).realmGet$petColorCd());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petSex(((PetInfoRealmProxyInterface) newObject).realmGet$petSex());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petBirth(((PetInfoRealmProxyInterface) newObject).realmGet$petBirth());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petBirthPeriod(((PetInfoRealmProxyInterface) newObject).realmGet$petBirthPeriod());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petRep(((PetInfoRealmProxyInterface) newObject).realmGet$petRep());

            // The source list may be null on an unmanaged object; in that case the new row's list
            // is left as created.
            RealmList<PetColor> petColorListList = ((PetInfoRealmProxyInterface) newObject).realmGet$petColorList();
            if (petColorListList != null) {
                // realmGet$petColorList on the managed copy returns its live link list, so each
                // add below writes a link at once.
                RealmList<PetColor> petColorListRealmList = ((PetInfoRealmProxyInterface) realmObject).realmGet$petColorList();
                for (int i = 0; i < petColorListList.size(); i++) {
                    PetColor petColorListItem = petColorListList.get(i);
                    // Items already copied in this call are linked to their existing copy, which
                    // keeps shared elements and duplicates pointing at one row; a list holding the
                    // same PetColor twice gets two links to one row.
                    PetColor cachepetColorList = (PetColor) cache.get(petColorListItem);
                    if (cachepetColorList != null) {
                        petColorListRealmList.add((PetColor) cachepetColorList);
                    } else {
                        // Uncached items go through PetColorRealmProxy.copyOrUpdate, which adds
                        // them to the cache for later references.
                        petColorListRealmList.add(PetColorRealmProxy.copyOrUpdate(realm, (PetColor) petColorListList.get(i), update, cache));
                    }
                }
            }
            ((PetInfoRealmProxyInterface) realmObject).realmSet$mainAniUrl(((PetInfoRealmProxyInterface) newObject).realmGet$mainAniUrl());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$petImgType(((PetInfoRealmProxyInterface) newObject).realmGet$petImgType());
            ((PetInfoRealmProxyInterface) realmObject).realmSet$imgUrl(((PetInfoRealmProxyInterface) newObject).realmGet$imgUrl());
            // A null source link is written as null explicitly; otherwise the linked PetInfoDetail
            // is reused from the cache or copied.
            PetInfoDetail petDetailObj = ((PetInfoRealmProxyInterface) newObject).realmGet$petDetail();
            if (petDetailObj != null) {
                PetInfoDetail cachepetDetail = (PetInfoDetail) cache.get(petDetailObj);
                if (cachepetDetail != null) {
                    ((PetInfoRealmProxyInterface) realmObject).realmSet$petDetail(cachepetDetail);
                } else {
                    ((PetInfoRealmProxyInterface) realmObject).realmSet$petDetail(PetInfoDetailRealmProxy.copyOrUpdate(realm, petDetailObj, update, cache));
                }
            } else {
                ((PetInfoRealmProxyInterface) realmObject).realmSet$petDetail(null);
            }
            // Returns the managed copy that was also stored in the cache.
            return realmObject;
        }
    }

    /**
     * Writes one PetInfo as a new row through native table calls, without creating a proxy for it,
     * and returns the row index. Linked PetColor and PetInfoDetail objects are inserted through
     * their own insert methods unless the cache already holds their row indices.
     */
    public static long insert(Realm realm, PetInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not inserted again; its
        // existing row index is returned and nothing is added to the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PetInfo.class);
        // The native pointer and column indices are read once and reused for every write to this
        // row.
        long tableNativePtr = table.getNativePtr();
        PetInfoColumnInfo columnInfo = (PetInfoColumnInfo) realm.schema.getColumnInfo(PetInfo.class);
        // OsObject.createRow adds a new, empty row to the table and returns its index.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // The row index is cached before the links are followed, so a cycle that comes back to
        // this object links to this row instead of inserting another one.
        cache.put(object, rowIndex);
        // Integer fields are written unconditionally; the trailing false passes the flag that the
        // construction-time setters set to true.
        Table.nativeSetLong(tableNativePtr, columnInfo.petDayIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.joinStepIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$joinStep(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.petNoIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petNo(), false);
        java.lang.String realmGet$petNm = ((PetInfoRealmProxyInterface)object).realmGet$petNm();
        // A null string is not written at all, leaving the freshly created row's cell as the table
        // initialises it; insertOrUpdate instead writes an explicit null.
        if (realmGet$petNm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petNmIndex, rowIndex, realmGet$petNm, false);
        }
        java.lang.String realmGet$petTempNm = ((PetInfoRealmProxyInterface)object).realmGet$petTempNm();
        if (realmGet$petTempNm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petTempNmIndex, rowIndex, realmGet$petTempNm, false);
        }
        java.lang.String realmGet$petType = ((PetInfoRealmProxyInterface)object).realmGet$petType();
        if (realmGet$petType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petTypeIndex, rowIndex, realmGet$petType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.petBreedNoIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petBreedNo(), false);
        java.lang.String realmGet$petBreedNm = ((PetInfoRealmProxyInterface)object).realmGet$petBreedNm();
        if (realmGet$petBreedNm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petBreedNmIndex, rowIndex, realmGet$petBreedNm, false);
        }
        java.lang.String realmGet$petBreedEngNm = ((PetInfoRealmProxyInterface)object).realmGet$petBreedEngNm();
        if (realmGet$petBreedEngNm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petBreedEngNmIndex, rowIndex, realmGet$petBreedEngNm, false);
        }
        java.lang.String realmGet$petColorCd = ((PetInfoRealmProxyInterface)object).realmGet$petColorCd();
        if (realmGet$petColorCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petColorCdIndex, rowIndex, realmGet$petColorCd, false);
        }
        java.lang.String realmGet$petSex = ((PetInfoRealmProxyInterface)object).realmGet$petSex();
        if (realmGet$petSex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petSexIndex, rowIndex, realmGet$petSex, false);
        }
        java.lang.String realmGet$petBirth = ((PetInfoRealmProxyInterface)object).realmGet$petBirth();
        if (realmGet$petBirth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petBirthIndex, rowIndex, realmGet$petBirth, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.petBirthPeriodIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petBirthPeriod(), false);
        java.lang.String realmGet$petRep = ((PetInfoRealmProxyInterface)object).realmGet$petRep();
        if (realmGet$petRep != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petRepIndex, rowIndex, realmGet$petRep, false);
        }

        // With a null list, no links are written; otherwise each item is linked in order.
        RealmList<PetColor> petColorListList = ((PetInfoRealmProxyInterface) object).realmGet$petColorList();
        if (petColorListList != null) {
            // nativeGetLinkView gives a native handle to this row's link list, to which row
            // indices are appended directly.
            long petColorListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.petColorListIndex, rowIndex);
            for (PetColor petColorListItem : petColorListList) {
                // A cache hit means the item was already inserted during this operation, so only a
                // link to that row is added.
                Long cacheItemIndexpetColorList = cache.get(petColorListItem);
                if (cacheItemIndexpetColorList == null) {
                    cacheItemIndexpetColorList = PetColorRealmProxy.insert(realm, petColorListItem, cache);
                }
                // Appends the PetColor row index; the same item twice in the list yields two links
                // to one row.
                LinkView.nativeAdd(petColorListNativeLinkViewPtr, cacheItemIndexpetColorList);
            }
        }

        java.lang.String realmGet$mainAniUrl = ((PetInfoRealmProxyInterface)object).realmGet$mainAniUrl();
        if (realmGet$mainAniUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainAniUrlIndex, rowIndex, realmGet$mainAniUrl, false);
        }
        java.lang.String realmGet$petImgType = ((PetInfoRealmProxyInterface)object).realmGet$petImgType();
        if (realmGet$petImgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petImgTypeIndex, rowIndex, realmGet$petImgType, false);
        }
        java.lang.String realmGet$imgUrl = ((PetInfoRealmProxyInterface)object).realmGet$imgUrl();
        if (realmGet$imgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
        }

        // A null petDetail leaves the link unset; a non-null one is inserted if needed and then
        // linked.
        PetInfoDetail petDetailObj = ((PetInfoRealmProxyInterface)object).realmGet$petDetail();
        if (petDetailObj != null) {
            Long cachepetDetail = cache.get(petDetailObj);
            if (cachepetDetail == null) {
                cachepetDetail = PetInfoDetailRealmProxy.insert(realm, petDetailObj, cache);
            }
            // Writes the PetInfoDetail row index into the OBJECT column of the new row.
            Table.nativeSetLink(tableNativePtr, columnInfo.petDetailIndex, rowIndex, cachepetDetail, false);
        }
        // Returns the index of the new row, which is also the value cached for object.
        return rowIndex;
    }

    /**
     * Batch form of insert: looks the table and column indices up once, then writes each object
     * not yet in the cache as a new row. Objects already managed by a Realm at the same path are
     * only recorded in the cache with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PetInfo.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the Realm's schema cache, and are the same ones validateTable
        // produced for this table.
        PetInfoColumnInfo columnInfo = (PetInfoColumnInfo) realm.schema.getColumnInfo(PetInfo.class);
        PetInfo object = null;
        while (objects.hasNext()) {
            object = (PetInfo) objects.next();
            // Objects already in the cache, such as ones reached earlier as links or listed twice
            // in the iterator, are skipped, so each object yields at most one row per call.
            if(!cache.containsKey(object)) {
                // Unlike the single-object insert, an object already managed by a Realm at the
                // same path is added to the cache here with its own row index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a new row, whose index is cached before fields and
                // links are written, matching the single-object insert.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.petDayIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.joinStepIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$joinStep(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.petNoIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petNo(), false);
                java.lang.String realmGet$petNm = ((PetInfoRealmProxyInterface)object).realmGet$petNm();
                if (realmGet$petNm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petNmIndex, rowIndex, realmGet$petNm, false);
                }
                java.lang.String realmGet$petTempNm = ((PetInfoRealmProxyInterface)object).realmGet$petTempNm();
                if (realmGet$petTempNm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petTempNmIndex, rowIndex, realmGet$petTempNm, false);
                }
                java.lang.String realmGet$petType = ((PetInfoRealmProxyInterface)object).realmGet$petType();
                if (realmGet$petType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petTypeIndex, rowIndex, realmGet$petType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.petBreedNoIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petBreedNo(), false);
                java.lang.String realmGet$petBreedNm = ((PetInfoRealmProxyInterface)object).realmGet$petBreedNm();
                if (realmGet$petBreedNm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petBreedNmIndex, rowIndex, realmGet$petBreedNm, false);
                }
                java.lang.String realmGet$petBreedEngNm = ((PetInfoRealmProxyInterface)object).realmGet$petBreedEngNm();
                if (realmGet$petBreedEngNm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petBreedEngNmIndex, rowIndex, realmGet$petBreedEngNm, false);
                }
                java.lang.String realmGet$petColorCd = ((PetInfoRealmProxyInterface)object).realmGet$petColorCd();
                if (realmGet$petColorCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petColorCdIndex, rowIndex, realmGet$petColorCd, false);
                }
                java.lang.String realmGet$petSex = ((PetInfoRealmProxyInterface)object).realmGet$petSex();
                if (realmGet$petSex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petSexIndex, rowIndex, realmGet$petSex, false);
                }
                java.lang.String realmGet$petBirth = ((PetInfoRealmProxyInterface)object).realmGet$petBirth();
                if (realmGet$petBirth != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petBirthIndex, rowIndex, realmGet$petBirth, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.petBirthPeriodIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petBirthPeriod(), false);
                java.lang.String realmGet$petRep = ((PetInfoRealmProxyInterface)object).realmGet$petRep();
                if (realmGet$petRep != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petRepIndex, rowIndex, realmGet$petRep, false);
                }

                // Same list handling as the single-object insert: look up the native link list,
                // then append cached or newly inserted PetColor row indices.
                RealmList<PetColor> petColorListList = ((PetInfoRealmProxyInterface) object).realmGet$petColorList();
                if (petColorListList != null) {
                    long petColorListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.petColorListIndex, rowIndex);
                    for (PetColor petColorListItem : petColorListList) {
                        Long cacheItemIndexpetColorList = cache.get(petColorListItem);
                        if (cacheItemIndexpetColorList == null) {
                            cacheItemIndexpetColorList = PetColorRealmProxy.insert(realm, petColorListItem, cache);
                        }
                        LinkView.nativeAdd(petColorListNativeLinkViewPtr, cacheItemIndexpetColorList);
                    }
                }

                java.lang.String realmGet$mainAniUrl = ((PetInfoRealmProxyInterface)object).realmGet$mainAniUrl();
                if (realmGet$mainAniUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mainAniUrlIndex, rowIndex, realmGet$mainAniUrl, false);
                }
                java.lang.String realmGet$petImgType = ((PetInfoRealmProxyInterface)object).realmGet$petImgType();
                if (realmGet$petImgType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petImgTypeIndex, rowIndex, realmGet$petImgType, false);
                }
                java.lang.String realmGet$imgUrl = ((PetInfoRealmProxyInterface)object).realmGet$imgUrl();
                if (realmGet$imgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
                }

                PetInfoDetail petDetailObj = ((PetInfoRealmProxyInterface)object).realmGet$petDetail();
                if (petDetailObj != null) {
                    Long cachepetDetail = cache.get(petDetailObj);
                    if (cachepetDetail == null) {
                        cachepetDetail = PetInfoDetailRealmProxy.insert(realm, petDetailObj, cache);
                    }
                    // The link is written through the Table wrapper with the row index of the
                    // cached or newly inserted PetInfoDetail.
                    table.setLink(columnInfo.petDetailIndex, rowIndex, cachepetDetail, false);
                }
            }
        }
    }

    /**
     * Like insert, but writes every column explicitly: null strings become null cells, the link
     * list is cleared before refilling, and a null petDetail clears the link. PetInfo has no
     * primary key, and validateTable rejects a table that has one, so there is no existing row to
     * look up and a new row is created each time.
     */
    public static long insertOrUpdate(Realm realm, PetInfo object, Map<RealmModel, Long> cache) {
        // An object already in a Realm at the same path is left as is, and its row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PetInfo.class);
        long tableNativePtr = table.getNativePtr();
        PetInfoColumnInfo columnInfo = (PetInfoColumnInfo) realm.schema.getColumnInfo(PetInfo.class);
        // A new row is created unconditionally, as there is no key to find an existing one by.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.petDayIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.joinStepIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$joinStep(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.petNoIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petNo(), false);
        java.lang.String realmGet$petNm = ((PetInfoRealmProxyInterface)object).realmGet$petNm();
        if (realmGet$petNm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petNmIndex, rowIndex, realmGet$petNm, false);
        } else {
            // Writing null explicitly means the cell reads back as null no matter how the table
            // initialises new rows.
            Table.nativeSetNull(tableNativePtr, columnInfo.petNmIndex, rowIndex, false);
        }
        java.lang.String realmGet$petTempNm = ((PetInfoRealmProxyInterface)object).realmGet$petTempNm();
        if (realmGet$petTempNm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petTempNmIndex, rowIndex, realmGet$petTempNm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petTempNmIndex, rowIndex, false);
        }
        java.lang.String realmGet$petType = ((PetInfoRealmProxyInterface)object).realmGet$petType();
        if (realmGet$petType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petTypeIndex, rowIndex, realmGet$petType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.petBreedNoIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petBreedNo(), false);
        java.lang.String realmGet$petBreedNm = ((PetInfoRealmProxyInterface)object).realmGet$petBreedNm();
        if (realmGet$petBreedNm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petBreedNmIndex, rowIndex, realmGet$petBreedNm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petBreedNmIndex, rowIndex, false);
        }
        java.lang.String realmGet$petBreedEngNm = ((PetInfoRealmProxyInterface)object).realmGet$petBreedEngNm();
        if (realmGet$petBreedEngNm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petBreedEngNmIndex, rowIndex, realmGet$petBreedEngNm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petBreedEngNmIndex, rowIndex, false);
        }
        java.lang.String realmGet$petColorCd = ((PetInfoRealmProxyInterface)object).realmGet$petColorCd();
        if (realmGet$petColorCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petColorCdIndex, rowIndex, realmGet$petColorCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petColorCdIndex, rowIndex, false);
        }
        java.lang.String realmGet$petSex = ((PetInfoRealmProxyInterface)object).realmGet$petSex();
        if (realmGet$petSex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petSexIndex, rowIndex, realmGet$petSex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petSexIndex, rowIndex, false);
        }
        java.lang.String realmGet$petBirth = ((PetInfoRealmProxyInterface)object).realmGet$petBirth();
        if (realmGet$petBirth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petBirthIndex, rowIndex, realmGet$petBirth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petBirthIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.petBirthPeriodIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petBirthPeriod(), false);
        java.lang.String realmGet$petRep = ((PetInfoRealmProxyInterface)object).realmGet$petRep();
        if (realmGet$petRep != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petRepIndex, rowIndex, realmGet$petRep, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petRepIndex, rowIndex, false);
        }

        // The link list is obtained and cleared before items are added, so the result holds
        // exactly the items of the source list.
        long petColorListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.petColorListIndex, rowIndex);
        // With a null source list, the cleared list is left empty.
        LinkView.nativeClear(petColorListNativeLinkViewPtr);
        RealmList<PetColor> petColorListList = ((PetInfoRealmProxyInterface) object).realmGet$petColorList();
        if (petColorListList != null) {
            for (PetColor petColorListItem : petColorListList) {
                Long cacheItemIndexpetColorList = cache.get(petColorListItem);
                if (cacheItemIndexpetColorList == null) {
                    // Nested PetColor items go through PetColorRealmProxy.insertOrUpdate rather
                    // than insert, keeping the same mode down the graph.
                    cacheItemIndexpetColorList = PetColorRealmProxy.insertOrUpdate(realm, petColorListItem, cache);
                }
                LinkView.nativeAdd(petColorListNativeLinkViewPtr, cacheItemIndexpetColorList);
            }
        }

        java.lang.String realmGet$mainAniUrl = ((PetInfoRealmProxyInterface)object).realmGet$mainAniUrl();
        if (realmGet$mainAniUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainAniUrlIndex, rowIndex, realmGet$mainAniUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mainAniUrlIndex, rowIndex, false);
        }
        java.lang.String realmGet$petImgType = ((PetInfoRealmProxyInterface)object).realmGet$petImgType();
        if (realmGet$petImgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.petImgTypeIndex, rowIndex, realmGet$petImgType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.petImgTypeIndex, rowIndex, false);
        }
        java.lang.String realmGet$imgUrl = ((PetInfoRealmProxyInterface)object).realmGet$imgUrl();
        if (realmGet$imgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, false);
        }

        PetInfoDetail petDetailObj = ((PetInfoRealmProxyInterface)object).realmGet$petDetail();
        if (petDetailObj != null) {
            Long cachepetDetail = cache.get(petDetailObj);
            if (cachepetDetail == null) {
                cachepetDetail = PetInfoDetailRealmProxy.insertOrUpdate(realm, petDetailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.petDetailIndex, rowIndex, cachepetDetail, false);
        } else {
            // A null petDetail clears the link explicitly, where insert just leaves it unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.petDetailIndex, rowIndex);
        }
        // Returns the index of the row that was written.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: for each object not yet in the cache it applies the
     * single-object rules, writing every column explicitly into a new row. Managed objects from a
     * Realm at the same path are only cached with their current row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PetInfo.class);
        long tableNativePtr = table.getNativePtr();
        PetInfoColumnInfo columnInfo = (PetInfoColumnInfo) realm.schema.getColumnInfo(PetInfo.class);
        PetInfo object = null;
        while (objects.hasNext()) {
            object = (PetInfo) objects.next();
            // Objects seen before in this call, directly or as links, are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is created and cached before its fields are written, as in the
                // single-object form.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.petDayIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.joinStepIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$joinStep(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.petNoIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petNo(), false);
                java.lang.String realmGet$petNm = ((PetInfoRealmProxyInterface)object).realmGet$petNm();
                if (realmGet$petNm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petNmIndex, rowIndex, realmGet$petNm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petNmIndex, rowIndex, false);
                }
                java.lang.String realmGet$petTempNm = ((PetInfoRealmProxyInterface)object).realmGet$petTempNm();
                if (realmGet$petTempNm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petTempNmIndex, rowIndex, realmGet$petTempNm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petTempNmIndex, rowIndex, false);
                }
                java.lang.String realmGet$petType = ((PetInfoRealmProxyInterface)object).realmGet$petType();
                if (realmGet$petType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petTypeIndex, rowIndex, realmGet$petType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.petBreedNoIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petBreedNo(), false);
                java.lang.String realmGet$petBreedNm = ((PetInfoRealmProxyInterface)object).realmGet$petBreedNm();
                if (realmGet$petBreedNm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petBreedNmIndex, rowIndex, realmGet$petBreedNm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petBreedNmIndex, rowIndex, false);
                }
                java.lang.String realmGet$petBreedEngNm = ((PetInfoRealmProxyInterface)object).realmGet$petBreedEngNm();
                if (realmGet$petBreedEngNm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petBreedEngNmIndex, rowIndex, realmGet$petBreedEngNm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petBreedEngNmIndex, rowIndex, false);
                }
                java.lang.String realmGet$petColorCd = ((PetInfoRealmProxyInterface)object).realmGet$petColorCd();
                if (realmGet$petColorCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petColorCdIndex, rowIndex, realmGet$petColorCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petColorCdIndex, rowIndex, false);
                }
                java.lang.String realmGet$petSex = ((PetInfoRealmProxyInterface)object).realmGet$petSex();
                if (realmGet$petSex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petSexIndex, rowIndex, realmGet$petSex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petSexIndex, rowIndex, false);
                }
                java.lang.String realmGet$petBirth = ((PetInfoRealmProxyInterface)object).realmGet$petBirth();
                if (realmGet$petBirth != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petBirthIndex, rowIndex, realmGet$petBirth, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petBirthIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.petBirthPeriodIndex, rowIndex, ((PetInfoRealmProxyInterface)object).realmGet$petBirthPeriod(), false);
                java.lang.String realmGet$petRep = ((PetInfoRealmProxyInterface)object).realmGet$petRep();
                if (realmGet$petRep != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petRepIndex, rowIndex, realmGet$petRep, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petRepIndex, rowIndex, false);
                }

                // The link list is cleared and refilled from the source list in order; a null
                // source leaves it empty.
                long petColorListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.petColorListIndex, rowIndex);
                LinkView.nativeClear(petColorListNativeLinkViewPtr);
                RealmList<PetColor> petColorListList = ((PetInfoRealmProxyInterface) object).realmGet$petColorList();
                if (petColorListList != null) {
                    for (PetColor petColorListItem : petColorListList) {
                        Long cacheItemIndexpetColorList = cache.get(petColorListItem);
                        if (cacheItemIndexpetColorList == null) {
                            cacheItemIndexpetColorList = PetColorRealmProxy.insertOrUpdate(realm, petColorListItem, cache);
                        }
                        LinkView.nativeAdd(petColorListNativeLinkViewPtr, cacheItemIndexpetColorList);
                    }
                }

                java.lang.String realmGet$mainAniUrl = ((PetInfoRealmProxyInterface)object).realmGet$mainAniUrl();
                if (realmGet$mainAniUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mainAniUrlIndex, rowIndex, realmGet$mainAniUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mainAniUrlIndex, rowIndex, false);
                }
                java.lang.String realmGet$petImgType = ((PetInfoRealmProxyInterface)object).realmGet$petImgType();
                if (realmGet$petImgType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.petImgTypeIndex, rowIndex, realmGet$petImgType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.petImgTypeIndex, rowIndex, false);
                }
                java.lang.String realmGet$imgUrl = ((PetInfoRealmProxyInterface)object).realmGet$imgUrl();
                if (realmGet$imgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, false);
                }

                PetInfoDetail petDetailObj = ((PetInfoRealmProxyInterface)object).realmGet$petDetail();
                if (petDetailObj != null) {
                    Long cachepetDetail = cache.get(petDetailObj);
                    if (cachepetDetail == null) {
                        cachepetDetail = PetInfoDetailRealmProxy.insertOrUpdate(realm, petDetailObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.petDetailIndex, rowIndex, cachepetDetail, false);
                } else {
                    // A null petDetail is written as a cleared link rather than left unset.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.petDetailIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed PetInfo, following links down to maxDepth. Scalar
     * fields are copied at any depth within the limit. At currentDepth == maxDepth the list is set
     * to null, while petDetail is still requested at currentDepth + 1 and PetInfoDetailRealmProxy
     * decides what to return. With maxDepth 1 and currentDepth 0, PetColor items are copied at
     * depth 1.
     */
    public static PetInfo createDetachedCopy(PetInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, null is returned, which is how a parent's
        // link ends up null in the detached copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the shallowest depth at
        // which it was built.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PetInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at the same or a shallower depth is reused; its copy
                // already reaches at least as far down the graph.
                return (PetInfo)cachedObject.object;
            }
            // Seen before only at a deeper level, for example first at depth 2 and now at 1: the
            // same instance is refilled from this depth so that more of its links get copied.
            unmanagedObject = (PetInfo)cachedObject.object;
            // Recording the shallower depth stops a later visit at depth 1 or more from refilling
            // the object again.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new PetInfo();
            // The copy is cached before its links are followed, so a cycle back to this object
            // returns this instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petDay(((PetInfoRealmProxyInterface) realmObject).realmGet$petDay());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$joinStep(((PetInfoRealmProxyInterface) realmObject).realmGet$joinStep());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petNo(((PetInfoRealmProxyInterface) realmObject).realmGet$petNo());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petNm(((PetInfoRealmProxyInterface) realmObject).realmGet$petNm());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petTempNm(((PetInfoRealmProxyInterface) realmObject).realmGet$petTempNm());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petType(((PetInfoRealmProxyInterface) realmObject).realmGet$petType());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petBreedNo(((PetInfoRealmProxyInterface) realmObject).realmGet$petBreedNo());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petBreedNm(((PetInfoRealmProxyInterface) realmObject).realmGet$petBreedNm());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petBreedEngNm(((PetInfoRealmProxyInterface) realmObject).realmGet$petBreedEngNm());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petColorCd(((PetInfoRealmProxyInterface) realmObject).realmGet$petColorCd());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petSex(((PetInfoRealmProxyInterface) realmObject).realmGet$petSex());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petBirth(((PetInfoRealmProxyInterface) realmObject).realmGet$petBirth());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petBirthPeriod(((PetInfoRealmProxyInterface) realmObject).realmGet$petBirthPeriod());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petRep(((PetInfoRealmProxyInterface) realmObject).realmGet$petRep());

        // Deep copy of petColorList
        if (currentDepth == maxDepth) {
            ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petColorList(null);
        } else {
            // The managed list is read from the proxy and its items copied one by one into a new
            // unmanaged list.
            RealmList<PetColor> managedpetColorListList = ((PetInfoRealmProxyInterface) realmObject).realmGet$petColorList();
            RealmList<PetColor> unmanagedpetColorListList = new RealmList<PetColor>();
            ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petColorList(unmanagedpetColorListList);
            // List items sit one level below this object, so they are copied at currentDepth + 1
            // against the same maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedpetColorListList.size();
            for (int i = 0; i < size; i++) {
                // An item past the limit comes back null and is still added, so the unmanaged list
                // keeps the managed list's size.
                PetColor item = PetColorRealmProxy.createDetachedCopy(managedpetColorListList.get(i), nextDepth, maxDepth, cache);
                unmanagedpetColorListList.add(item);
            }
        }

        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$mainAniUrl(((PetInfoRealmProxyInterface) realmObject).realmGet$mainAniUrl());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petImgType(((PetInfoRealmProxyInterface) realmObject).realmGet$petImgType());
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$imgUrl(((PetInfoRealmProxyInterface) realmObject).realmGet$imgUrl());

        // Deep copy of petDetail
        ((PetInfoRealmProxyInterface) unmanagedObject).realmSet$petDetail(PetInfoDetailRealmProxy.createDetachedCopy(((PetInfoRealmProxyInterface) realmObject).realmGet$petDetail(), currentDepth + 1, maxDepth, cache));

        // Returns the unmanaged instance, which is the same one stored in the cache.
        return unmanagedObject;
    }

    /**
     * Lists each field as {name:value} inside "PetInfo = proxy[...]". Null strings show as null,
     * the link list shows only its size, and petDetail shows only the class name, so linked
     * objects are not printed recursively.
     */
    @Override
    public String toString() {
        // A deleted or otherwise invalid object prints "Invalid object" instead of reading columns
        // that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields are appended in schema order, matching FIELD_NAMES.
        StringBuilder stringBuilder = new StringBuilder("PetInfo = proxy[");
        stringBuilder.append("{petDay:");
        stringBuilder.append(realmGet$petDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinStep:");
        stringBuilder.append(realmGet$joinStep());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petNo:");
        stringBuilder.append(realmGet$petNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petNm:");
        stringBuilder.append(realmGet$petNm() != null ? realmGet$petNm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petTempNm:");
        stringBuilder.append(realmGet$petTempNm() != null ? realmGet$petTempNm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petType:");
        stringBuilder.append(realmGet$petType() != null ? realmGet$petType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petBreedNo:");
        stringBuilder.append(realmGet$petBreedNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petBreedNm:");
        stringBuilder.append(realmGet$petBreedNm() != null ? realmGet$petBreedNm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petBreedEngNm:");
        stringBuilder.append(realmGet$petBreedEngNm() != null ? realmGet$petBreedEngNm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petColorCd:");
        stringBuilder.append(realmGet$petColorCd() != null ? realmGet$petColorCd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petSex:");
        stringBuilder.append(realmGet$petSex() != null ? realmGet$petSex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petBirth:");
        stringBuilder.append(realmGet$petBirth() != null ? realmGet$petBirth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petBirthPeriod:");
        stringBuilder.append(realmGet$petBirthPeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petRep:");
        stringBuilder.append(realmGet$petRep() != null ? realmGet$petRep() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petColorList:");
        // Prints the list size only, for instance RealmList<PetColor>[3] for three links, rather
        // than the items themselves.
        stringBuilder.append("RealmList<PetColor>[").append(realmGet$petColorList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainAniUrl:");
        stringBuilder.append(realmGet$mainAniUrl() != null ? realmGet$mainAniUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petImgType:");
        stringBuilder.append(realmGet$petImgType() != null ? realmGet$petImgType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgUrl:");
        stringBuilder.append(realmGet$imgUrl() != null ? realmGet$imgUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{petDetail:");
        // Shows the type name when a link is set, so printing cannot recurse into PetInfoDetail.
        stringBuilder.append(realmGet$petDetail() != null ? "PetInfoDetail" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and the static helpers access to this object's Realm and Row, for
     * example for the same-Realm checks and for reading row indices.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of realm path, table name and row index, combined with the usual 17 and 31 multipliers,
     * so it is consistent with equals. It depends on where the row is, not on the field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Null path or table name parts contribute 0, matching the null handling in equals.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; row index 5
        // contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are both PetInfoRealmProxy instances and refer to the same
     * row index of the same-named table in a Realm with the same path, even if they are different
     * Java objects or come from different Realm instances on that file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an unmanaged PetInfo never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        PetInfoRealmProxy aPetInfo = (PetInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPetInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPetInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path and table are not enough; the row indices must match as well.
        if (proxyState.getRow$realm().getIndex() != aPetInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
