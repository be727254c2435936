/*
 * Maps the MemberInfo model onto a Realm table named "class_MemberInfo" with twenty columns: two
 * int columns (memNo, joinStep) and eighteen nullable string columns. MemberInfoColumnInfo
 * resolves each field name to a column index once per table. Every managed getter and setter on
 * the proxy goes through those indexes and through the row held in proxyState. The static methods
 * cover the other ways data enters or leaves the table: creating and validating the schema,
 * building objects from JSON, copying objects in, bulk native inserts, and detached copies back
 * out. Columns appear in the same order in the column info, FIELD_NAMES, the schema and the
 * validator, and a proxy needs proxyState assigned before its own constructor body runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belrelor.mls.domain.entity.MemberInfo;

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
 * A managed MemberInfo whose field accessors read and write a database row instead of Java fields.
 * Its instance methods only work once columnInfo and proxyState have been set by
 * realm$injectObjectContext. The static methods accept any MemberInfo, managed or not, and decide
 * per object whether a row already exists.
 */
public class MemberInfoRealmProxy extends MemberInfo
    implements RealmObjectProxy, MemberInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the twenty MemberInfo fields for one table. Accessors can
     * then address the row by index instead of looking a column name up on every read or write.
     */
    static final class MemberInfoColumnInfo extends ColumnInfo {
        /**
         * Each index below is filled by a name lookup in the first constructor. The value is the
         * column's position as the table reports it, which need not match the order of this list.
         */
        long memNoIndex;
        long nameIndex;
        long nicknameIndex;
        long emailIndex;
        long hpIndex;
        long brthdyIndex;
        long dormancyPeriodIndex;
        long acceptTermsIndex;
        long privacyAgrIndex;
        long privacyUseIndex;
        long privateCollectYnIndex;
        long privacySelectYnIndex;
        long joinStepIndex;
        long socialTypeIndex;
        long socialNameIndex;
        long dirCdIndex;
        long useYnIndex;
        long alertMsgIndex;
        long statusCdIndex;
        long confirmYnIndex;

        /**
         * Looks up every field in the given table by name and records the type it is expected to
         * have. super(20) sizes the base details for exactly the twenty columns added here, so a
         * new field needs both a higher count and a matching lookup line.
         */
        MemberInfoColumnInfo(SharedRealm realm, Table table) {
            super(20);
            this.memNoIndex = addColumnDetails(table, "memNo", RealmFieldType.INTEGER);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.nicknameIndex = addColumnDetails(table, "nickname", RealmFieldType.STRING);
            this.emailIndex = addColumnDetails(table, "email", RealmFieldType.STRING);
            this.hpIndex = addColumnDetails(table, "hp", RealmFieldType.STRING);
            this.brthdyIndex = addColumnDetails(table, "brthdy", RealmFieldType.STRING);
            this.dormancyPeriodIndex = addColumnDetails(table, "dormancyPeriod", RealmFieldType.STRING);
            this.acceptTermsIndex = addColumnDetails(table, "acceptTerms", RealmFieldType.STRING);
            this.privacyAgrIndex = addColumnDetails(table, "privacyAgr", RealmFieldType.STRING);
            this.privacyUseIndex = addColumnDetails(table, "privacyUse", RealmFieldType.STRING);
            this.privateCollectYnIndex = addColumnDetails(table, "privateCollectYn", RealmFieldType.STRING);
            this.privacySelectYnIndex = addColumnDetails(table, "privacySelectYn", RealmFieldType.STRING);
            this.joinStepIndex = addColumnDetails(table, "joinStep", RealmFieldType.INTEGER);
            this.socialTypeIndex = addColumnDetails(table, "socialType", RealmFieldType.STRING);
            this.socialNameIndex = addColumnDetails(table, "socialName", RealmFieldType.STRING);
            this.dirCdIndex = addColumnDetails(table, "dirCd", RealmFieldType.STRING);
            this.useYnIndex = addColumnDetails(table, "useYn", RealmFieldType.STRING);
            this.alertMsgIndex = addColumnDetails(table, "alertMsg", RealmFieldType.STRING);
            this.statusCdIndex = addColumnDetails(table, "statusCd", RealmFieldType.STRING);
            this.confirmYnIndex = addColumnDetails(table, "confirmYn", RealmFieldType.STRING);
        }

        /**
         * Builds a copy of an existing column info, mutable or not according to the flag. The base
         * constructor copies only the base details, which is why copy(src, this) must follow to
         * carry the twenty index values across.
         */
        MemberInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this column info without knowing its subtype, by delegating to
         * the copying constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MemberInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be MemberInfoColumnInfo instances, or the casts throw
         * ClassCastException. Each index is copied by name, so a field added without a line here
         * keeps its old index in the destination, which is zero for a freshly constructed copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MemberInfoColumnInfo src = (MemberInfoColumnInfo) rawSrc;
            final MemberInfoColumnInfo dst = (MemberInfoColumnInfo) rawDst;
            dst.memNoIndex = src.memNoIndex;
            dst.nameIndex = src.nameIndex;
            dst.nicknameIndex = src.nicknameIndex;
            dst.emailIndex = src.emailIndex;
            dst.hpIndex = src.hpIndex;
            dst.brthdyIndex = src.brthdyIndex;
            dst.dormancyPeriodIndex = src.dormancyPeriodIndex;
            dst.acceptTermsIndex = src.acceptTermsIndex;
            dst.privacyAgrIndex = src.privacyAgrIndex;
            dst.privacyUseIndex = src.privacyUseIndex;
            dst.privateCollectYnIndex = src.privateCollectYnIndex;
            dst.privacySelectYnIndex = src.privacySelectYnIndex;
            dst.joinStepIndex = src.joinStepIndex;
            dst.socialTypeIndex = src.socialTypeIndex;
            dst.socialNameIndex = src.socialNameIndex;
            dst.dirCdIndex = src.dirCdIndex;
            dst.useYnIndex = src.useYnIndex;
            dst.alertMsgIndex = src.alertMsgIndex;
            dst.statusCdIndex = src.statusCdIndex;
            dst.confirmYnIndex = src.confirmYnIndex;
        }
    }

    /**
     * Set once by realm$injectObjectContext from the thread's object context. Every accessor reads
     * its column index from here.
     */
    private MemberInfoColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this proxy. It
     * is null until realm$injectObjectContext runs.
     */
    private ProxyState<MemberInfo> proxyState;
    /**
     * Field names in the same order as the column info and the schema. The list is wrapped
     * unmodifiable so callers of getFieldNames cannot change the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("memNo");
        fieldNames.add("name");
        fieldNames.add("nickname");
        fieldNames.add("email");
        fieldNames.add("hp");
        fieldNames.add("brthdy");
        fieldNames.add("dormancyPeriod");
        fieldNames.add("acceptTerms");
        fieldNames.add("privacyAgr");
        fieldNames.add("privacyUse");
        fieldNames.add("privateCollectYn");
        fieldNames.add("privacySelectYn");
        fieldNames.add("joinStep");
        fieldNames.add("socialType");
        fieldNames.add("socialName");
        fieldNames.add("dirCd");
        fieldNames.add("useYn");
        fieldNames.add("alertMsg");
        fieldNames.add("statusCd");
        fieldNames.add("confirmYn");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Needs proxyState to have been assigned before this body runs. Because the field has no
     * initializer, a value set while the superclass constructor ran is kept; without one this line
     * throws NullPointerException. Marking construction finished switches every setter from the
     * default-value path to the normal row write.
     */
    MemberInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the per-thread context exposed by
     * BaseRealm.objectContext. The caller must have prepared that context for the row being
     * wrapped before the object is built.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op. The context is therefore read at most once per proxy, and
        // later changes to the thread's context never rebind an existing proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context supplies four things: the realm, the row, whether values assigned during
        // construction should be written, and which fields to exclude. All four are copied into
        // the new ProxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MemberInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MemberInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first checks that the realm can still be used, then reads the column from the
     * live row. memNo is stored as a long and narrowed to int, so a stored 4294967297 would come
     * back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$memNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.memNoIndex);
    }

    /**
     * Setters follow one of two paths. While proxyState reports construction in progress (before
     * the constructor above finishes), the value is dropped unless default values were accepted,
     * and otherwise written through the table with true as the last argument, marking it a
     * default. After construction, the realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$memNo(int value) {
        // Holds only until the proxy constructor calls setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table using the row's index, rather than through the row, so the
            // default flag can be passed.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.memNoIndex, row.getIndex(), value, true);
            return;
        }

        // An int widens to long without loss, so every int value round-trips through
        // realmGet$memNo unchanged.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.memNoIndex, (long) value);
    }

    /**
     * Returns null when the column holds null. This is possible because validateTable insists
     * every string column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-path shape as realmSet$memNo. A null value is stored as an explicit null on both
     * paths instead of being rejected, because the string columns are nullable.
     */
    @Override
    public void realmSet$name(String value) {
        // During construction, a name assigned while the object is being built reaches the row
        // only when the context accepted default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null needs its own table call, because setString is not used for null values on
            // either path.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, the write goes straight to the row and becomes visible to other
        // readers of this row.
        proxyState.getRealm$realm().checkIfValid();
        // Null is checked before setString so the column ends up holding null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the nickname column live from the row each call. Nothing is cached in the proxy, so a
     * value changed elsewhere in the same realm shows up on the next call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nicknameIndex);
    }

    /**
     * During construction the write is marked default. Afterwards it is a plain row write. Null
     * maps to setNull in both cases.
     */
    @Override
    public void realmSet$nickname(String value) {
        // A false accept-default flag means construction-time assignments to nickname are
        // discarded and the row keeps its prior value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nicknameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nicknameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nicknameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nicknameIndex, value);
    }

    /**
     * Reads email through the same validity check as every other getter, so it throws rather than
     * returning stale data once the realm is unusable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    /**
     * Stores email, with null written as an explicit null. Assignments made during construction
     * are written only if the context accepted default values.
     */
    @Override
    public void realmSet$email(String value) {
        // The construction branch returns early in every case, so checkIfValid is skipped during
        // construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
    }

    /**
     * Returns the hp column as text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$hp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hpIndex);
    }

    /**
     * Writes hp following the same null and construction rules as the other string setters.
     */
    @Override
    public void realmSet$hp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null during construction is stored as a default null, not skipped.
            if (value == null) {
                row.getTable().setNull(columnInfo.hpIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.hpIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hpIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hpIndex, value);
    }

    /**
     * Returns brthdy exactly as stored, with no parsing or conversion applied.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$brthdy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brthdyIndex);
    }

    /**
     * Stores brthdy as plain text. The value is not checked against any date format.
     */
    @Override
    public void realmSet$brthdy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brthdyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.brthdyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brthdyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brthdyIndex, value);
    }

    /**
     * Returns dormancyPeriod as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dormancyPeriod() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dormancyPeriodIndex);
    }

    /**
     * Writes dormancyPeriod. A null clears the column, whether during construction (when defaults
     * are accepted) or afterwards.
     */
    @Override
    public void realmSet$dormancyPeriod(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dormancyPeriodIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dormancyPeriodIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dormancyPeriodIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dormancyPeriodIndex, value);
    }

    /**
     * Returns acceptTerms as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$acceptTerms() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.acceptTermsIndex);
    }

    /**
     * Writes acceptTerms. The string is stored verbatim with no check on its content.
     */
    @Override
    public void realmSet$acceptTerms(String value) {
        // Assignments made while the object is still under construction are subject to the
        // accept-default flag like every other field.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acceptTermsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.acceptTermsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acceptTermsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.acceptTermsIndex, value);
    }

    /**
     * Returns privacyAgr as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$privacyAgr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyAgrIndex);
    }

    /**
     * Writes privacyAgr. A null becomes setNull on both paths.
     */
    @Override
    public void realmSet$privacyAgr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyAgrIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.privacyAgrIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacyAgrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.privacyAgrIndex, value);
    }

    /**
     * Returns privacyUse as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$privacyUse() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyUseIndex);
    }

    /**
     * Writes privacyUse through the table during construction and through the row afterwards.
     */
    @Override
    public void realmSet$privacyUse(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyUseIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.privacyUseIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacyUseIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.privacyUseIndex, value);
    }

    /**
     * Returns privateCollectYn as stored text, or null. Any string is possible, not only a fixed
     * set of values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$privateCollectYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privateCollectYnIndex);
    }

    /**
     * Writes privateCollectYn. The value is stored as given, with no restriction on its content.
     */
    @Override
    public void realmSet$privateCollectYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privateCollectYnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.privateCollectYnIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privateCollectYnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.privateCollectYnIndex, value);
    }

    /**
     * Returns privacySelectYn as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$privacySelectYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacySelectYnIndex);
    }

    /**
     * Writes privacySelectYn following the shared two-path rule.
     */
    @Override
    public void realmSet$privacySelectYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacySelectYnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.privacySelectYnIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacySelectYnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.privacySelectYnIndex, value);
    }

    /**
     * joinStep is narrowed from long to int, the same as memNo. Only int values are ever written
     * by this class, so values it wrote come back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$joinStep() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.joinStepIndex);
    }

    /**
     * Primitive int setter: there is no null branch because the value can never be null. During
     * construction it is written as a default only when accepted.
     */
    @Override
    public void realmSet$joinStep(int value) {
        // An ignored construction-time value leaves joinStep as the row already had it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.joinStepIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.joinStepIndex, (long) value);
    }

    /**
     * Returns socialType as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.socialTypeIndex);
    }

    /**
     * Writes socialType. A null clears the column.
     */
    @Override
    public void realmSet$socialType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.socialTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.socialTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.socialTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.socialTypeIndex, value);
    }

    /**
     * Returns socialName as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.socialNameIndex);
    }

    /**
     * Writes socialName following the shared two-path rule.
     */
    @Override
    public void realmSet$socialName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.socialNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.socialNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.socialNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.socialNameIndex, value);
    }

    /**
     * Returns dirCd as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dirCd() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dirCdIndex);
    }

    /**
     * Writes dirCd. The string is stored verbatim.
     */
    @Override
    public void realmSet$dirCd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dirCdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dirCdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dirCdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dirCdIndex, value);
    }

    /**
     * Returns useYn as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$useYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.useYnIndex);
    }

    /**
     * Writes useYn. A null is stored as null rather than as any default text.
     */
    @Override
    public void realmSet$useYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useYnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.useYnIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useYnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.useYnIndex, value);
    }

    /**
     * Returns alertMsg as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$alertMsg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alertMsgIndex);
    }

    /**
     * Writes alertMsg. The text is stored as given, with no length or content check in this code.
     */
    @Override
    public void realmSet$alertMsg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alertMsgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.alertMsgIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alertMsgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alertMsgIndex, value);
    }

    /**
     * Returns statusCd as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$statusCd() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusCdIndex);
    }

    /**
     * Writes statusCd following the shared two-path rule.
     */
    @Override
    public void realmSet$statusCd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusCdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusCdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusCdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusCdIndex, value);
    }

    /**
     * Returns confirmYn as stored text, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$confirmYn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.confirmYnIndex);
    }

    /**
     * Writes confirmYn, the last of the twenty fields. Its column index is the final one filled in
     * the column info constructor.
     */
    @Override
    public void realmSet$confirmYn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.confirmYnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.confirmYnIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.confirmYnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.confirmYnIndex, value);
    }

    /**
     * Returns the MemberInfo entry in the given schema, first adding it with all twenty fields
     * when it is absent. An existing entry is returned as it is, without comparing its fields to
     * the list below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("MemberInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MemberInfo");
            // The three flags are false, false, true here and for joinStep, while every string
            // field gets false, false, false. This matches validateTable, which requires the two
            // int columns to be non-nullable and every string column to be nullable.
            realmObjectSchema.add("memNo", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("nickname", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("email", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("hp", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("brthdy", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("dormancyPeriod", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("acceptTerms", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privacyAgr", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privacyUse", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privateCollectYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("privacySelectYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("joinStep", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("socialType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("socialName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("dirCd", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("useYn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("alertMsg", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("statusCd", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("confirmYn", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Reached when the class already exists, so calling this twice adds nothing the second
        // time.
        return realmSchema.get("MemberInfo");
    }

    /**
     * Checks that an existing file's table matches what the accessors expect, and returns column
     * info built from that table. Any mismatch throws RealmMigrationNeededException carrying the
     * file path, so the file must be migrated before this class can use it.
     */
    public static MemberInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name is the class name with a "class_" prefix, the same string getTableName
        // returns.
        if (!sharedRealm.hasTable("class_MemberInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MemberInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_MemberInfo");
        final long columnCount = table.getColumnCount();
        // Exactly twenty columns passes silently, and fewer always fails. More passes only with
        // allowExtraColumns, which logs the count: with 22 columns and the flag true it logs and
        // continues, and with the flag false it throws.
        if (columnCount != 20) {
            if (columnCount < 20) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 20 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 20 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 20 but was " + columnCount);
            }
        }
        // Maps every column name to its type, so each field below can be checked by name no matter
        // where its column sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so the nullability tests can address columns by index.
        // Each field's containsKey check runs before that field's index is used.
        final MemberInfoColumnInfo columnInfo = new MemberInfoColumnInfo(sharedRealm, table);

        // MemberInfo declares no primary key, so a primary key found in the file counts as a
        // schema difference and needs migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // memNo must exist, be INTEGER and be non-nullable, matching the primitive int accessors.
        // A nullable column is rejected because an int field cannot represent null.
        if (!columnTypes.containsKey("memNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'memNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'memNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.memNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'memNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'memNo' or migrate using RealmObjectSchema.setNullable().");
        }

        // Every string field gets three checks: it must exist, be STRING, and be nullable. A
        // non-nullable column is rejected because the setters store null for null values.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The test is inverted compared with memNo: here nullability is required, not forbidden.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        // nickname is checked for presence, type and nullability, in the same order as name.
        if (!columnTypes.containsKey("nickname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nickname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nickname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nickname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nicknameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nickname' is required. Either set @Required to field 'nickname' or migrate using RealmObjectSchema.setNullable().");
        }

        // email gets the same three checks, and each failure gives its own message naming the
        // field.
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }

        // hp gets the same three checks.
        if (!columnTypes.containsKey("hp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hp") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'hp' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.hpIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hp' is required. Either set @Required to field 'hp' or migrate using RealmObjectSchema.setNullable().");
        }

        // brthdy gets the same three checks.
        if (!columnTypes.containsKey("brthdy")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'brthdy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("brthdy") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'brthdy' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.brthdyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'brthdy' is required. Either set @Required to field 'brthdy' or migrate using RealmObjectSchema.setNullable().");
        }

        // dormancyPeriod gets the same three checks.
        if (!columnTypes.containsKey("dormancyPeriod")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dormancyPeriod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dormancyPeriod") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dormancyPeriod' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dormancyPeriodIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dormancyPeriod' is required. Either set @Required to field 'dormancyPeriod' or migrate using RealmObjectSchema.setNullable().");
        }

        // acceptTerms gets the same three checks.
        if (!columnTypes.containsKey("acceptTerms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'acceptTerms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("acceptTerms") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'acceptTerms' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.acceptTermsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'acceptTerms' is required. Either set @Required to field 'acceptTerms' or migrate using RealmObjectSchema.setNullable().");
        }

        // privacyAgr gets the same three checks.
        if (!columnTypes.containsKey("privacyAgr")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privacyAgr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privacyAgr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privacyAgr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privacyAgrIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privacyAgr' is required. Either set @Required to field 'privacyAgr' or migrate using RealmObjectSchema.setNullable().");
        }

        // privacyUse gets the same three checks.
        if (!columnTypes.containsKey("privacyUse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privacyUse' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privacyUse") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privacyUse' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privacyUseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privacyUse' is required. Either set @Required to field 'privacyUse' or migrate using RealmObjectSchema.setNullable().");
        }

        // privateCollectYn gets the same three checks.
        if (!columnTypes.containsKey("privateCollectYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privateCollectYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateCollectYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privateCollectYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privateCollectYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privateCollectYn' is required. Either set @Required to field 'privateCollectYn' or migrate using RealmObjectSchema.setNullable().");
        }

        // privacySelectYn gets the same three checks.
        if (!columnTypes.containsKey("privacySelectYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privacySelectYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privacySelectYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'privacySelectYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.privacySelectYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privacySelectYn' is required. Either set @Required to field 'privacySelectYn' or migrate using RealmObjectSchema.setNullable().");
        }

        // joinStep follows the memNo rule instead: it must be INTEGER and must not be nullable.
        if (!columnTypes.containsKey("joinStep")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'joinStep' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("joinStep") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'joinStep' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.joinStepIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'joinStep' does support null values in the existing Realm file. Use corresponding boxed type for field 'joinStep' or migrate using RealmObjectSchema.setNullable().");
        }

        // socialType is a nullable STRING again, like the fields before joinStep.
        if (!columnTypes.containsKey("socialType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'socialType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'socialType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'socialType' is required. Either set @Required to field 'socialType' or migrate using RealmObjectSchema.setNullable().");
        }

        // socialName gets the three string checks.
        if (!columnTypes.containsKey("socialName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'socialName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'socialName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'socialName' is required. Either set @Required to field 'socialName' or migrate using RealmObjectSchema.setNullable().");
        }

        // dirCd gets the three string checks.
        if (!columnTypes.containsKey("dirCd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dirCd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dirCd") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dirCd' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dirCdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dirCd' is required. Either set @Required to field 'dirCd' or migrate using RealmObjectSchema.setNullable().");
        }

        // useYn gets the three string checks.
        if (!columnTypes.containsKey("useYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'useYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("useYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'useYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.useYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'useYn' is required. Either set @Required to field 'useYn' or migrate using RealmObjectSchema.setNullable().");
        }

        // alertMsg gets the three string checks.
        if (!columnTypes.containsKey("alertMsg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'alertMsg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alertMsg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'alertMsg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.alertMsgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'alertMsg' is required. Either set @Required to field 'alertMsg' or migrate using RealmObjectSchema.setNullable().");
        }

        // statusCd gets the three string checks.
        if (!columnTypes.containsKey("statusCd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'statusCd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusCd") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'statusCd' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.statusCdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'statusCd' is required. Either set @Required to field 'statusCd' or migrate using RealmObjectSchema.setNullable().");
        }

        // confirmYn gets the three string checks. This is the last field, so passing here means
        // every field has passed.
        if (!columnTypes.containsKey("confirmYn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'confirmYn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("confirmYn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'confirmYn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.confirmYnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'confirmYn' is required. Either set @Required to field 'confirmYn' or migrate using RealmObjectSchema.setNullable().");
        }

        // Returned only when every check has passed. Callers use these indexes for every accessor
        // on the table.
        return columnInfo;
    }

    /**
     * Returns the same unmodifiable list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Must stay equal to the name validateTable looks up, or validation and table access would
     * point at different tables.
     */
    public static String getTableName() {
        return "class_MemberInfo";
    }

    /**
     * Creates a new managed MemberInfo, then copies into it each of the twenty keys present in the
     * JSON, using the proxy setters. Keys that are absent leave that column as the new object was
     * created, and any other keys are ignored because only these twenty names are looked up.
     */
    @SuppressWarnings("cast")
    public static MemberInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object exists in the realm before any JSON is read. If an exception is thrown below,
        // the object stays with whatever fields were set up to that point.
        final MemberInfo obj = realm.createObjectInternal(MemberInfo.class, true, Collections.<String>emptyList());
        // A JSON null for memNo throws IllegalArgumentException, since the column cannot hold
        // null. Otherwise getInt converts the value, so "7" becomes 7 and 3.9 becomes 3, and a
        // non-numeric value throws JSONException.
        if (json.has("memNo")) {
            if (json.isNull("memNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memNo' to null.");
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$memNo((int) json.getInt("memNo"));
            }
        }
        // has separates an absent key from an explicit null. Absent leaves name alone, null stores
        // null, and anything else goes through getString, which turns non-string values into their
        // text, so 42 is stored as "42".
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // nickname follows the name rule: absent is skipped, null clears the column, and other
        // values are stored as text.
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$nickname(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$nickname((String) json.getString("nickname"));
            }
        }
        // email follows the same absent, null and text rule.
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        // hp follows the same absent, null and text rule.
        if (json.has("hp")) {
            if (json.isNull("hp")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$hp(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$hp((String) json.getString("hp"));
            }
        }
        // brthdy follows the same rule, and the text is stored without any date parsing.
        if (json.has("brthdy")) {
            if (json.isNull("brthdy")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$brthdy(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$brthdy((String) json.getString("brthdy"));
            }
        }
        // dormancyPeriod follows the same absent, null and text rule.
        if (json.has("dormancyPeriod")) {
            if (json.isNull("dormancyPeriod")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$dormancyPeriod(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$dormancyPeriod((String) json.getString("dormancyPeriod"));
            }
        }
        // acceptTerms follows the same rule. A JSON boolean true would be stored as the text
        // "true".
        if (json.has("acceptTerms")) {
            if (json.isNull("acceptTerms")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$acceptTerms(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$acceptTerms((String) json.getString("acceptTerms"));
            }
        }
        // privacyAgr follows the same absent, null and text rule.
        if (json.has("privacyAgr")) {
            if (json.isNull("privacyAgr")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$privacyAgr(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$privacyAgr((String) json.getString("privacyAgr"));
            }
        }
        // privacyUse follows the same absent, null and text rule.
        if (json.has("privacyUse")) {
            if (json.isNull("privacyUse")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$privacyUse(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$privacyUse((String) json.getString("privacyUse"));
            }
        }
        // privateCollectYn follows the same absent, null and text rule.
        if (json.has("privateCollectYn")) {
            if (json.isNull("privateCollectYn")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$privateCollectYn(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$privateCollectYn((String) json.getString("privateCollectYn"));
            }
        }
        // privacySelectYn follows the same absent, null and text rule.
        if (json.has("privacySelectYn")) {
            if (json.isNull("privacySelectYn")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$privacySelectYn(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$privacySelectYn((String) json.getString("privacySelectYn"));
            }
        }
        // joinStep follows the memNo rule: null throws, and other values are converted by getInt.
        if (json.has("joinStep")) {
            if (json.isNull("joinStep")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'joinStep' to null.");
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$joinStep((int) json.getInt("joinStep"));
            }
        }
        // socialType follows the string rule again.
        if (json.has("socialType")) {
            if (json.isNull("socialType")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$socialType(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$socialType((String) json.getString("socialType"));
            }
        }
        // socialName follows the string rule.
        if (json.has("socialName")) {
            if (json.isNull("socialName")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$socialName(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$socialName((String) json.getString("socialName"));
            }
        }
        // dirCd follows the string rule.
        if (json.has("dirCd")) {
            if (json.isNull("dirCd")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$dirCd(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$dirCd((String) json.getString("dirCd"));
            }
        }
        // useYn follows the string rule.
        if (json.has("useYn")) {
            if (json.isNull("useYn")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$useYn(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$useYn((String) json.getString("useYn"));
            }
        }
        // alertMsg follows the string rule.
        if (json.has("alertMsg")) {
            if (json.isNull("alertMsg")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$alertMsg(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$alertMsg((String) json.getString("alertMsg"));
            }
        }
        // statusCd follows the string rule.
        if (json.has("statusCd")) {
            if (json.isNull("statusCd")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$statusCd(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$statusCd((String) json.getString("statusCd"));
            }
        }
        // confirmYn follows the string rule. It is the last key this method looks at.
        if (json.has("confirmYn")) {
            if (json.isNull("confirmYn")) {
                ((MemberInfoRealmProxyInterface) obj).realmSet$confirmYn(null);
            } else {
                ((MemberInfoRealmProxyInterface) obj).realmSet$confirmYn((String) json.getString("confirmYn"));
            }
        }
        // Returns the managed proxy created at the start, not an unmanaged copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a MemberInfo that has no row, then copies it into
     * the realm in one step. Unlike the JSONObject variant, nothing reaches the realm until the
     * whole object has been read, so a failure part way through adds no object.
     */
    @SuppressWarnings("cast")
    public static MemberInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain MemberInfo with no row behind it. The realm is first touched by copyToRealm at
        // the end of the method.
        final MemberInfo obj = new MemberInfo();
        // Throws if the next token is not the start of an object.
        reader.beginObject();
        // Names are handled in whatever order they appear. A repeated key is applied again, so its
        // last occurrence wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("memNo")) {
                // The null token is consumed before throwing, so the reader is left positioned
                // after the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memNo' to null.");
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$memNo((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                // A null token has to be consumed with skipValue, because nextString does not
                // accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("nickname")) {
                // nickname follows the same null-skip-then-set pattern as name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$nickname(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$nickname((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                // email follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("hp")) {
                // hp follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$hp(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$hp((String) reader.nextString());
                }
            } else if (name.equals("brthdy")) {
                // brthdy follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$brthdy(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$brthdy((String) reader.nextString());
                }
            } else if (name.equals("dormancyPeriod")) {
                // dormancyPeriod follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$dormancyPeriod(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$dormancyPeriod((String) reader.nextString());
                }
            } else if (name.equals("acceptTerms")) {
                // acceptTerms follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$acceptTerms(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$acceptTerms((String) reader.nextString());
                }
            } else if (name.equals("privacyAgr")) {
                // privacyAgr follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$privacyAgr(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$privacyAgr((String) reader.nextString());
                }
            } else if (name.equals("privacyUse")) {
                // privacyUse follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$privacyUse(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$privacyUse((String) reader.nextString());
                }
            } else if (name.equals("privateCollectYn")) {
                // privateCollectYn follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$privateCollectYn(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$privateCollectYn((String) reader.nextString());
                }
            } else if (name.equals("privacySelectYn")) {
                // privacySelectYn follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$privacySelectYn(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$privacySelectYn((String) reader.nextString());
                }
            } else if (name.equals("joinStep")) {
                // As with memNo, a null joinStep is consumed and then rejected. Any other value
                // must be readable by nextInt, so a value like 1.5 makes it throw
                // NumberFormatException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'joinStep' to null.");
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$joinStep((int) reader.nextInt());
                }
            } else if (name.equals("socialType")) {
                // socialType follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$socialType(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$socialType((String) reader.nextString());
                }
            } else if (name.equals("socialName")) {
                // socialName follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$socialName(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$socialName((String) reader.nextString());
                }
            } else if (name.equals("dirCd")) {
                // dirCd follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$dirCd(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$dirCd((String) reader.nextString());
                }
            } else if (name.equals("useYn")) {
                // useYn follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$useYn(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$useYn((String) reader.nextString());
                }
            } else if (name.equals("alertMsg")) {
                // alertMsg follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$alertMsg(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$alertMsg((String) reader.nextString());
                }
            } else if (name.equals("statusCd")) {
                // statusCd follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$statusCd(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$statusCd((String) reader.nextString());
                }
            } else if (name.equals("confirmYn")) {
                // confirmYn follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoRealmProxyInterface) obj).realmSet$confirmYn(null);
                } else {
                    ((MemberInfoRealmProxyInterface) obj).realmSet$confirmYn((String) reader.nextString());
                }
            } else {
                // The value of an unknown name is skipped whole, including any nested object or
                // array, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the stream is left after this object.
        reader.endObject();
        // Returns the managed copy produced by copyToRealm, not the unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed MemberInfo for the given object. It reuses one that already exists where
     * it can, and copies into a new row otherwise.
     */
    public static MemberInfo copyOrUpdate(Realm realm, MemberInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a realm instance on another thread is rejected first, before the
        // path comparison, even when it lives in the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm at the same path is returned unchanged, so nothing
        // is copied twice.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation, so the same
        // source passed twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MemberInfo) cachedRealmObject;
        }

        // copy repeats the cache check before it creates any row.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and fills all twenty fields from the source's getters. The source
     * may be unmanaged or managed by a realm at another path.
     */
    public static MemberInfo copy(Realm realm, MemberInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MemberInfo) cachedRealmObject;
        }

        // Created with false as the second argument and no excluded fields.
        MemberInfo realmObject = realm.createObjectInternal(MemberInfo.class, false, Collections.<String>emptyList());
        // Registered in the cache before the fields are copied, so any later lookup of this source
        // object in the same operation returns this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$memNo(((MemberInfoRealmProxyInterface) newObject).realmGet$memNo());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$name(((MemberInfoRealmProxyInterface) newObject).realmGet$name());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$nickname(((MemberInfoRealmProxyInterface) newObject).realmGet$nickname());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$email(((MemberInfoRealmProxyInterface) newObject).realmGet$email());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$hp(((MemberInfoRealmProxyInterface) newObject).realmGet$hp());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$brthdy(((MemberInfoRealmProxyInterface) newObject).realmGet$brthdy());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$dormancyPeriod(((MemberInfoRealmProxyInterface) newObject).realmGet$dormancyPeriod());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$acceptTerms(((MemberInfoRealmProxyInterface) newObject).realmGet$acceptTerms());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$privacyAgr(((MemberInfoRealmProxyInterface) newObject).realmGet$privacyAgr());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$privacyUse(((MemberInfoRealmProxyInterface) newObject).realmGet$privacyUse());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$privateCollectYn(((MemberInfoRealmProxyInterface) newObject).realmGet$privateCollectYn());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$privacySelectYn(((MemberInfoRealmProxyInterface) newObject).realmGet$privacySelectYn());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$joinStep(((MemberInfoRealmProxyInterface) newObject).realmGet$joinStep());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$socialType(((MemberInfoRealmProxyInterface) newObject).realmGet$socialType());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$socialName(((MemberInfoRealmProxyInterface) newObject).realmGet$socialName());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$dirCd(((MemberInfoRealmProxyInterface) newObject).realmGet$dirCd());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$useYn(((MemberInfoRealmProxyInterface) newObject).realmGet$useYn());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$alertMsg(((MemberInfoRealmProxyInterface) newObject).realmGet$alertMsg());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$statusCd(((MemberInfoRealmProxyInterface) newObject).realmGet$statusCd());
        ((MemberInfoRealmProxyInterface) realmObject).realmSet$confirmYn(((MemberInfoRealmProxyInterface) newObject).realmGet$confirmYn());
        // Returns the new managed proxy. The source object is not modified.
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls and returns the row index, without
     * building a proxy. The caller therefore gets no managed object back.
     */
    public static long insert(Realm realm, MemberInfo object, Map<RealmModel, Long> cache) {
        // An object already managed in this realm's file returns its existing row index and
        // nothing is written. The cache is neither read nor updated in this case.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched once and reused for every column write
        // below.
        Table table = realm.getTable(MemberInfo.class);
        long tableNativePtr = table.getNativePtr();
        MemberInfoColumnInfo columnInfo = (MemberInfoColumnInfo) realm.schema.getColumnInfo(MemberInfo.class);
        // Creates the row first and receives its index, which every native write below needs.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // The source object is mapped to its row index before any column is written.
        cache.put(object, Long.valueOf(rowIndex));
        // Int fields are always written. The final false marks these as ordinary writes, not
        // defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.memNoIndex, rowIndex, ((MemberInfoRealmProxyInterface)object).realmGet$memNo(), false);
        String realmGet$name = ((MemberInfoRealmProxyInterface)object).realmGet$name();
        // A null string is skipped rather than written, so that column keeps whatever value the
        // new row was created with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$nickname = ((MemberInfoRealmProxyInterface)object).realmGet$nickname();
        // nickname is skipped when null, like name.
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname, false);
        }
        String realmGet$email = ((MemberInfoRealmProxyInterface)object).realmGet$email();
        // email is skipped when null.
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$hp = ((MemberInfoRealmProxyInterface)object).realmGet$hp();
        // hp is skipped when null.
        if (realmGet$hp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hpIndex, rowIndex, realmGet$hp, false);
        }
        String realmGet$brthdy = ((MemberInfoRealmProxyInterface)object).realmGet$brthdy();
        // brthdy is skipped when null.
        if (realmGet$brthdy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brthdyIndex, rowIndex, realmGet$brthdy, false);
        }
        String realmGet$dormancyPeriod = ((MemberInfoRealmProxyInterface)object).realmGet$dormancyPeriod();
        // dormancyPeriod is skipped when null.
        if (realmGet$dormancyPeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dormancyPeriodIndex, rowIndex, realmGet$dormancyPeriod, false);
        }
        String realmGet$acceptTerms = ((MemberInfoRealmProxyInterface)object).realmGet$acceptTerms();
        // acceptTerms is skipped when null.
        if (realmGet$acceptTerms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acceptTermsIndex, rowIndex, realmGet$acceptTerms, false);
        }
        String realmGet$privacyAgr = ((MemberInfoRealmProxyInterface)object).realmGet$privacyAgr();
        // privacyAgr is skipped when null.
        if (realmGet$privacyAgr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyAgrIndex, rowIndex, realmGet$privacyAgr, false);
        }
        String realmGet$privacyUse = ((MemberInfoRealmProxyInterface)object).realmGet$privacyUse();
        // privacyUse is skipped when null.
        if (realmGet$privacyUse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyUseIndex, rowIndex, realmGet$privacyUse, false);
        }
        String realmGet$privateCollectYn = ((MemberInfoRealmProxyInterface)object).realmGet$privateCollectYn();
        // privateCollectYn is skipped when null.
        if (realmGet$privateCollectYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, realmGet$privateCollectYn, false);
        }
        String realmGet$privacySelectYn = ((MemberInfoRealmProxyInterface)object).realmGet$privacySelectYn();
        // privacySelectYn is skipped when null.
        if (realmGet$privacySelectYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, realmGet$privacySelectYn, false);
        }
        // joinStep is written unconditionally, like memNo, because an int has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.joinStepIndex, rowIndex, ((MemberInfoRealmProxyInterface)object).realmGet$joinStep(), false);
        String realmGet$socialType = ((MemberInfoRealmProxyInterface)object).realmGet$socialType();
        // socialType is skipped when null.
        if (realmGet$socialType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialTypeIndex, rowIndex, realmGet$socialType, false);
        }
        String realmGet$socialName = ((MemberInfoRealmProxyInterface)object).realmGet$socialName();
        // socialName is skipped when null.
        if (realmGet$socialName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialNameIndex, rowIndex, realmGet$socialName, false);
        }
        String realmGet$dirCd = ((MemberInfoRealmProxyInterface)object).realmGet$dirCd();
        // dirCd is skipped when null.
        if (realmGet$dirCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dirCdIndex, rowIndex, realmGet$dirCd, false);
        }
        String realmGet$useYn = ((MemberInfoRealmProxyInterface)object).realmGet$useYn();
        // useYn is skipped when null.
        if (realmGet$useYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useYnIndex, rowIndex, realmGet$useYn, false);
        }
        String realmGet$alertMsg = ((MemberInfoRealmProxyInterface)object).realmGet$alertMsg();
        // alertMsg is skipped when null.
        if (realmGet$alertMsg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alertMsgIndex, rowIndex, realmGet$alertMsg, false);
        }
        String realmGet$statusCd = ((MemberInfoRealmProxyInterface)object).realmGet$statusCd();
        // statusCd is skipped when null.
        if (realmGet$statusCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusCdIndex, rowIndex, realmGet$statusCd, false);
        }
        String realmGet$confirmYn = ((MemberInfoRealmProxyInterface)object).realmGet$confirmYn();
        // confirmYn is skipped when null.
        if (realmGet$confirmYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmYnIndex, rowIndex, realmGet$confirmYn, false);
        }
        // Returns the index of the row created above.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are fetched once for the whole
     * iterator. Every element must be a MemberInfo, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MemberInfo.class);
        long tableNativePtr = table.getNativePtr();
        MemberInfoColumnInfo columnInfo = (MemberInfoColumnInfo) realm.schema.getColumnInfo(MemberInfo.class);
        // Declared outside the loop and reassigned for each element.
        MemberInfo object = null;
        while (objects.hasNext()) {
            object = (MemberInfo) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator is written
            // only once.
            if(!cache.containsKey(object)) {
                // An object managed in this realm's file is recorded with its existing row index
                // and is not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on, the writes for each object match the single-object insert,
                // including skipping null strings.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, Long.valueOf(rowIndex));
                // memNo is written for every new row.
                Table.nativeSetLong(tableNativePtr, columnInfo.memNoIndex, rowIndex, ((MemberInfoRealmProxyInterface)object).realmGet$memNo(), false);
                String realmGet$name = ((MemberInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$nickname = ((MemberInfoRealmProxyInterface)object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname, false);
                }
                String realmGet$email = ((MemberInfoRealmProxyInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                }
                String realmGet$hp = ((MemberInfoRealmProxyInterface)object).realmGet$hp();
                if (realmGet$hp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hpIndex, rowIndex, realmGet$hp, false);
                }
                String realmGet$brthdy = ((MemberInfoRealmProxyInterface)object).realmGet$brthdy();
                if (realmGet$brthdy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brthdyIndex, rowIndex, realmGet$brthdy, false);
                }
                String realmGet$dormancyPeriod = ((MemberInfoRealmProxyInterface)object).realmGet$dormancyPeriod();
                if (realmGet$dormancyPeriod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dormancyPeriodIndex, rowIndex, realmGet$dormancyPeriod, false);
                }
                String realmGet$acceptTerms = ((MemberInfoRealmProxyInterface)object).realmGet$acceptTerms();
                if (realmGet$acceptTerms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acceptTermsIndex, rowIndex, realmGet$acceptTerms, false);
                }
                String realmGet$privacyAgr = ((MemberInfoRealmProxyInterface)object).realmGet$privacyAgr();
                if (realmGet$privacyAgr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyAgrIndex, rowIndex, realmGet$privacyAgr, false);
                }
                String realmGet$privacyUse = ((MemberInfoRealmProxyInterface)object).realmGet$privacyUse();
                if (realmGet$privacyUse != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyUseIndex, rowIndex, realmGet$privacyUse, false);
                }
                String realmGet$privateCollectYn = ((MemberInfoRealmProxyInterface)object).realmGet$privateCollectYn();
                if (realmGet$privateCollectYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, realmGet$privateCollectYn, false);
                }
                String realmGet$privacySelectYn = ((MemberInfoRealmProxyInterface)object).realmGet$privacySelectYn();
                if (realmGet$privacySelectYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, realmGet$privacySelectYn, false);
                }
                // joinStep is written for every new row.
                Table.nativeSetLong(tableNativePtr, columnInfo.joinStepIndex, rowIndex, ((MemberInfoRealmProxyInterface)object).realmGet$joinStep(), false);
                String realmGet$socialType = ((MemberInfoRealmProxyInterface)object).realmGet$socialType();
                if (realmGet$socialType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialTypeIndex, rowIndex, realmGet$socialType, false);
                }
                String realmGet$socialName = ((MemberInfoRealmProxyInterface)object).realmGet$socialName();
                if (realmGet$socialName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialNameIndex, rowIndex, realmGet$socialName, false);
                }
                String realmGet$dirCd = ((MemberInfoRealmProxyInterface)object).realmGet$dirCd();
                if (realmGet$dirCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dirCdIndex, rowIndex, realmGet$dirCd, false);
                }
                String realmGet$useYn = ((MemberInfoRealmProxyInterface)object).realmGet$useYn();
                if (realmGet$useYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useYnIndex, rowIndex, realmGet$useYn, false);
                }
                String realmGet$alertMsg = ((MemberInfoRealmProxyInterface)object).realmGet$alertMsg();
                if (realmGet$alertMsg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alertMsgIndex, rowIndex, realmGet$alertMsg, false);
                }
                String realmGet$statusCd = ((MemberInfoRealmProxyInterface)object).realmGet$statusCd();
                if (realmGet$statusCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusCdIndex, rowIndex, realmGet$statusCd, false);
                }
                String realmGet$confirmYn = ((MemberInfoRealmProxyInterface)object).realmGet$confirmYn();
                if (realmGet$confirmYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmYnIndex, rowIndex, realmGet$confirmYn, false);
                }
            }
        }
    }

    /**
     * Like insert, this creates a row for any object not already managed in this realm's file. The
     * difference is that every string column is written, with an explicit null wherever the getter
     * returns null.
     */
    public static long insertOrUpdate(Realm realm, MemberInfo object, Map<RealmModel, Long> cache) {
        // A same-file managed object returns its current row index without any writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MemberInfo.class);
        long tableNativePtr = table.getNativePtr();
        MemberInfoColumnInfo columnInfo = (MemberInfoColumnInfo) realm.schema.getColumnInfo(MemberInfo.class);
        // As in insert, the row comes from OsObject.createRow.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // Cached before writing, like insert.
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.memNoIndex, rowIndex, ((MemberInfoRealmProxyInterface)object).realmGet$memNo(), false);
        String realmGet$name = ((MemberInfoRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writes an explicit null instead of skipping, so the stored value does not depend on
            // how the row was created.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$nickname = ((MemberInfoRealmProxyInterface)object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname, false);
        } else {
            // nickname is set to null explicitly when absent.
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameIndex, rowIndex, false);
        }
        String realmGet$email = ((MemberInfoRealmProxyInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            // email is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$hp = ((MemberInfoRealmProxyInterface)object).realmGet$hp();
        if (realmGet$hp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hpIndex, rowIndex, realmGet$hp, false);
        } else {
            // hp is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.hpIndex, rowIndex, false);
        }
        String realmGet$brthdy = ((MemberInfoRealmProxyInterface)object).realmGet$brthdy();
        if (realmGet$brthdy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brthdyIndex, rowIndex, realmGet$brthdy, false);
        } else {
            // brthdy is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.brthdyIndex, rowIndex, false);
        }
        String realmGet$dormancyPeriod = ((MemberInfoRealmProxyInterface)object).realmGet$dormancyPeriod();
        if (realmGet$dormancyPeriod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dormancyPeriodIndex, rowIndex, realmGet$dormancyPeriod, false);
        } else {
            // dormancyPeriod is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.dormancyPeriodIndex, rowIndex, false);
        }
        String realmGet$acceptTerms = ((MemberInfoRealmProxyInterface)object).realmGet$acceptTerms();
        if (realmGet$acceptTerms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acceptTermsIndex, rowIndex, realmGet$acceptTerms, false);
        } else {
            // acceptTerms is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.acceptTermsIndex, rowIndex, false);
        }
        String realmGet$privacyAgr = ((MemberInfoRealmProxyInterface)object).realmGet$privacyAgr();
        if (realmGet$privacyAgr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyAgrIndex, rowIndex, realmGet$privacyAgr, false);
        } else {
            // privacyAgr is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyAgrIndex, rowIndex, false);
        }
        String realmGet$privacyUse = ((MemberInfoRealmProxyInterface)object).realmGet$privacyUse();
        if (realmGet$privacyUse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyUseIndex, rowIndex, realmGet$privacyUse, false);
        } else {
            // privacyUse is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyUseIndex, rowIndex, false);
        }
        String realmGet$privateCollectYn = ((MemberInfoRealmProxyInterface)object).realmGet$privateCollectYn();
        if (realmGet$privateCollectYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, realmGet$privateCollectYn, false);
        } else {
            // privateCollectYn is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, false);
        }
        String realmGet$privacySelectYn = ((MemberInfoRealmProxyInterface)object).realmGet$privacySelectYn();
        if (realmGet$privacySelectYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, realmGet$privacySelectYn, false);
        } else {
            // privacySelectYn is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, false);
        }
        // joinStep is written as given, with no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.joinStepIndex, rowIndex, ((MemberInfoRealmProxyInterface)object).realmGet$joinStep(), false);
        String realmGet$socialType = ((MemberInfoRealmProxyInterface)object).realmGet$socialType();
        if (realmGet$socialType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialTypeIndex, rowIndex, realmGet$socialType, false);
        } else {
            // socialType is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.socialTypeIndex, rowIndex, false);
        }
        String realmGet$socialName = ((MemberInfoRealmProxyInterface)object).realmGet$socialName();
        if (realmGet$socialName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialNameIndex, rowIndex, realmGet$socialName, false);
        } else {
            // socialName is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.socialNameIndex, rowIndex, false);
        }
        String realmGet$dirCd = ((MemberInfoRealmProxyInterface)object).realmGet$dirCd();
        if (realmGet$dirCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dirCdIndex, rowIndex, realmGet$dirCd, false);
        } else {
            // dirCd is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.dirCdIndex, rowIndex, false);
        }
        String realmGet$useYn = ((MemberInfoRealmProxyInterface)object).realmGet$useYn();
        if (realmGet$useYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useYnIndex, rowIndex, realmGet$useYn, false);
        } else {
            // useYn is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.useYnIndex, rowIndex, false);
        }
        String realmGet$alertMsg = ((MemberInfoRealmProxyInterface)object).realmGet$alertMsg();
        if (realmGet$alertMsg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alertMsgIndex, rowIndex, realmGet$alertMsg, false);
        } else {
            // alertMsg is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.alertMsgIndex, rowIndex, false);
        }
        String realmGet$statusCd = ((MemberInfoRealmProxyInterface)object).realmGet$statusCd();
        if (realmGet$statusCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusCdIndex, rowIndex, realmGet$statusCd, false);
        } else {
            // statusCd is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.statusCdIndex, rowIndex, false);
        }
        String realmGet$confirmYn = ((MemberInfoRealmProxyInterface)object).realmGet$confirmYn();
        if (realmGet$confirmYn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmYnIndex, rowIndex, realmGet$confirmYn, false);
        } else {
            // confirmYn is set to null explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmYnIndex, rowIndex, false);
        }
        // Returns the index of the row written above.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It keeps the same cache and same-file rules as the bulk insert,
     * and writes explicit nulls like the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MemberInfo.class);
        long tableNativePtr = table.getNativePtr();
        MemberInfoColumnInfo columnInfo = (MemberInfoColumnInfo) realm.schema.getColumnInfo(MemberInfo.class);
        MemberInfo object = null;
        while (objects.hasNext()) {
            object = (MemberInfo) objects.next();
            // An element already in the cache is skipped, so it is written at most once per call.
            if(!cache.containsKey(object)) {
                // A same-file managed object is recorded under its existing index and left
                // unchanged.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object gets a fresh row before its columns are written.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, Long.valueOf(rowIndex));
                Table.nativeSetLong(tableNativePtr, columnInfo.memNoIndex, rowIndex, ((MemberInfoRealmProxyInterface)object).realmGet$memNo(), false);
                String realmGet$name = ((MemberInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    // A null string is written as null, as in the single-object form.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$nickname = ((MemberInfoRealmProxyInterface)object).realmGet$nickname();
                if (realmGet$nickname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nicknameIndex, rowIndex, realmGet$nickname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nicknameIndex, rowIndex, false);
                }
                String realmGet$email = ((MemberInfoRealmProxyInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                }
                String realmGet$hp = ((MemberInfoRealmProxyInterface)object).realmGet$hp();
                if (realmGet$hp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hpIndex, rowIndex, realmGet$hp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hpIndex, rowIndex, false);
                }
                String realmGet$brthdy = ((MemberInfoRealmProxyInterface)object).realmGet$brthdy();
                if (realmGet$brthdy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brthdyIndex, rowIndex, realmGet$brthdy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brthdyIndex, rowIndex, false);
                }
                String realmGet$dormancyPeriod = ((MemberInfoRealmProxyInterface)object).realmGet$dormancyPeriod();
                if (realmGet$dormancyPeriod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dormancyPeriodIndex, rowIndex, realmGet$dormancyPeriod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dormancyPeriodIndex, rowIndex, false);
                }
                String realmGet$acceptTerms = ((MemberInfoRealmProxyInterface)object).realmGet$acceptTerms();
                if (realmGet$acceptTerms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acceptTermsIndex, rowIndex, realmGet$acceptTerms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acceptTermsIndex, rowIndex, false);
                }
                String realmGet$privacyAgr = ((MemberInfoRealmProxyInterface)object).realmGet$privacyAgr();
                if (realmGet$privacyAgr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyAgrIndex, rowIndex, realmGet$privacyAgr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacyAgrIndex, rowIndex, false);
                }
                String realmGet$privacyUse = ((MemberInfoRealmProxyInterface)object).realmGet$privacyUse();
                if (realmGet$privacyUse != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyUseIndex, rowIndex, realmGet$privacyUse, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacyUseIndex, rowIndex, false);
                }
                String realmGet$privateCollectYn = ((MemberInfoRealmProxyInterface)object).realmGet$privateCollectYn();
                if (realmGet$privateCollectYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, realmGet$privateCollectYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privateCollectYnIndex, rowIndex, false);
                }
                String realmGet$privacySelectYn = ((MemberInfoRealmProxyInterface)object).realmGet$privacySelectYn();
                if (realmGet$privacySelectYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, realmGet$privacySelectYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacySelectYnIndex, rowIndex, false);
                }
                // joinStep is written for every new row.
                Table.nativeSetLong(tableNativePtr, columnInfo.joinStepIndex, rowIndex, ((MemberInfoRealmProxyInterface)object).realmGet$joinStep(), false);
                String realmGet$socialType = ((MemberInfoRealmProxyInterface)object).realmGet$socialType();
                if (realmGet$socialType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialTypeIndex, rowIndex, realmGet$socialType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.socialTypeIndex, rowIndex, false);
                }
                String realmGet$socialName = ((MemberInfoRealmProxyInterface)object).realmGet$socialName();
                if (realmGet$socialName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialNameIndex, rowIndex, realmGet$socialName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.socialNameIndex, rowIndex, false);
                }
                String realmGet$dirCd = ((MemberInfoRealmProxyInterface)object).realmGet$dirCd();
                if (realmGet$dirCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dirCdIndex, rowIndex, realmGet$dirCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dirCdIndex, rowIndex, false);
                }
                String realmGet$useYn = ((MemberInfoRealmProxyInterface)object).realmGet$useYn();
                if (realmGet$useYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useYnIndex, rowIndex, realmGet$useYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.useYnIndex, rowIndex, false);
                }
                String realmGet$alertMsg = ((MemberInfoRealmProxyInterface)object).realmGet$alertMsg();
                if (realmGet$alertMsg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alertMsgIndex, rowIndex, realmGet$alertMsg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alertMsgIndex, rowIndex, false);
                }
                String realmGet$statusCd = ((MemberInfoRealmProxyInterface)object).realmGet$statusCd();
                if (realmGet$statusCd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusCdIndex, rowIndex, realmGet$statusCd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusCdIndex, rowIndex, false);
                }
                String realmGet$confirmYn = ((MemberInfoRealmProxyInterface)object).realmGet$confirmYn();
                if (realmGet$confirmYn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmYnIndex, rowIndex, realmGet$confirmYn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.confirmYnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged MemberInfo holding the row's current values. The cache ensures one
     * copy per source object, and the depth limit decides whether a copy is made at all.
     */
    public static MemberInfo createDetachedCopy(MemberInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. With maxDepth 0, a call
        // at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MemberInfo unmanagedObject;
        // On first encounter, a new unmanaged object is cached together with the depth at which it
        // was seen.
        if (cachedObject == null) {
            unmanagedObject = new MemberInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or shallower, the cached copy is returned as it is.
                // Cached at depth 1 and met again at depth 2, it is returned without being
                // refilled.
                return (MemberInfo)cachedObject.object;
            }
            // Seen before only at a deeper level, the same object is refilled below and its
            // recorded depth is lowered, for example from 3 to 1.
            unmanagedObject = (MemberInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of all fields.
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$memNo(((MemberInfoRealmProxyInterface) realmObject).realmGet$memNo());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$name(((MemberInfoRealmProxyInterface) realmObject).realmGet$name());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$nickname(((MemberInfoRealmProxyInterface) realmObject).realmGet$nickname());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$email(((MemberInfoRealmProxyInterface) realmObject).realmGet$email());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$hp(((MemberInfoRealmProxyInterface) realmObject).realmGet$hp());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$brthdy(((MemberInfoRealmProxyInterface) realmObject).realmGet$brthdy());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$dormancyPeriod(((MemberInfoRealmProxyInterface) realmObject).realmGet$dormancyPeriod());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$acceptTerms(((MemberInfoRealmProxyInterface) realmObject).realmGet$acceptTerms());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$privacyAgr(((MemberInfoRealmProxyInterface) realmObject).realmGet$privacyAgr());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$privacyUse(((MemberInfoRealmProxyInterface) realmObject).realmGet$privacyUse());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$privateCollectYn(((MemberInfoRealmProxyInterface) realmObject).realmGet$privateCollectYn());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$privacySelectYn(((MemberInfoRealmProxyInterface) realmObject).realmGet$privacySelectYn());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$joinStep(((MemberInfoRealmProxyInterface) realmObject).realmGet$joinStep());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$socialType(((MemberInfoRealmProxyInterface) realmObject).realmGet$socialType());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$socialName(((MemberInfoRealmProxyInterface) realmObject).realmGet$socialName());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$dirCd(((MemberInfoRealmProxyInterface) realmObject).realmGet$dirCd());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$useYn(((MemberInfoRealmProxyInterface) realmObject).realmGet$useYn());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$alertMsg(((MemberInfoRealmProxyInterface) realmObject).realmGet$alertMsg());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$statusCd(((MemberInfoRealmProxyInterface) realmObject).realmGet$statusCd());
        ((MemberInfoRealmProxyInterface) unmanagedObject).realmSet$confirmYn(((MemberInfoRealmProxyInterface) realmObject).realmGet$confirmYn());

        // The returned object has no row behind it, so later changes to the managed row do not
        // show up in it.
        return unmanagedObject;
    }

    /**
     * Checks validity first, so a deleted or unusable object prints "Invalid object" instead of
     * throwing from a getter. Otherwise the output looks like MemberInfo =
     * proxy[{memNo:5},{name:null},...], with braces around each field and null strings shown as
     * the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix opens the bracket that the final append closes.
        StringBuilder stringBuilder = new StringBuilder("MemberInfo = proxy[");
        stringBuilder.append("{memNo:");
        stringBuilder.append(realmGet$memNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each string getter is called twice, once for the null test and once for the value, and
        // each call reads the row again.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hp:");
        stringBuilder.append(realmGet$hp() != null ? realmGet$hp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brthdy:");
        stringBuilder.append(realmGet$brthdy() != null ? realmGet$brthdy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dormancyPeriod:");
        stringBuilder.append(realmGet$dormancyPeriod() != null ? realmGet$dormancyPeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acceptTerms:");
        stringBuilder.append(realmGet$acceptTerms() != null ? realmGet$acceptTerms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyAgr:");
        stringBuilder.append(realmGet$privacyAgr() != null ? realmGet$privacyAgr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyUse:");
        stringBuilder.append(realmGet$privacyUse() != null ? realmGet$privacyUse() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateCollectYn:");
        stringBuilder.append(realmGet$privateCollectYn() != null ? realmGet$privateCollectYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacySelectYn:");
        stringBuilder.append(realmGet$privacySelectYn() != null ? realmGet$privacySelectYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinStep:");
        // joinStep is an int, so it is appended without a null test.
        stringBuilder.append(realmGet$joinStep());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialType:");
        stringBuilder.append(realmGet$socialType() != null ? realmGet$socialType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialName:");
        stringBuilder.append(realmGet$socialName() != null ? realmGet$socialName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dirCd:");
        stringBuilder.append(realmGet$dirCd() != null ? realmGet$dirCd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useYn:");
        stringBuilder.append(realmGet$useYn() != null ? realmGet$useYn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alertMsg:");
        stringBuilder.append(realmGet$alertMsg() != null ? realmGet$alertMsg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusCd:");
        stringBuilder.append(realmGet$statusCd() != null ? realmGet$statusCd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmYn:");
        stringBuilder.append(realmGet$confirmYn() != null ? realmGet$confirmYn() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by the prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so the static helpers can find this object's realm and row. It
     * returns null before realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash uses the same three values equals compares: realm path, table name and row index,
     * so equal proxies hash alike. Field values play no part, so changing a field does not change
     * the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17 and 31 combination, where a null path or name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR with its upper half. For index 5 the
        // upper half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged MemberInfo is never equal to a proxy, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        MemberInfoRealmProxy aMemberInfo = (MemberInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMemberInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMemberInfo.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file and table with a different row index means different objects.
        if (proxyState.getRow$realm().getIndex() != aMemberInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
