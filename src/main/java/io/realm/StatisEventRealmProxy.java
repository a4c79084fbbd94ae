/*
 * Binds a StatisEvent to a row of the Realm table named StatisEvent, whose ten nullable string
 * columns hold its fields. StatisEventColumnInfo resolves each field name to a column index
 * against a live schema, realm$injectObjectContext hands a proxy its Realm, row and column info,
 * and the accessors then read or write that row. The static methods move data in and out: JSON
 * objects and streams become managed objects, copy and copyOrUpdate turn unmanaged objects into
 * managed ones through the setters, insert and insertOrUpdate write rows straight through the
 * native table, and createDetachedCopy builds an unmanaged snapshot. Most of them share a
 * caller-supplied identity map, so an object met twice in one operation maps to a single row or
 * copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.valrebex.app.bean.statistics.StatisEvent;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RealmProxy 类
 */
public class StatisEventRealmProxy extends StatisEvent
        implements RealmObjectProxy, StatisEventRealmProxyInterface {

    /**
     * Holds the column index of each of the ten fields in the StatisEvent table, resolved by name
     * from the schema, so that the accessors never look columns up by name. The proxy reads these
     * indices through its columnInfo field. copy(boolean) makes a new instance that carries the
     * same indices.
     */
    static final class StatisEventColumnInfo extends ColumnInfo {
        /**
         * Each field below is the table column index for the field of the same name. The
         * constructor fills all ten, and copy fills all ten.
         */
        long memberNoIndex;
        long accessTimeIndex;
        long uuidIndex;
        long pageCodeIndex;
        long prePageCodeIndex;
        long acidIndex;
        long acidContentIndex;
        long activityIdIndex;
        long videoIdIndex;
        long memberTypeIndex;

        StatisEventColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class map for the ten columns registered below.
            super(10);
            // The lookup key must match the class name used in createExpectedObjectSchemaInfo and
            // getSimpleClassName. With a different name, no object schema would be found for this
            // table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StatisEvent");
            // addColumnDetails records the name-to-index mapping in the base class and returns the
            // index, so each field agrees with the base map.
            this.memberNoIndex = addColumnDetails("memberNo", objectSchemaInfo);
            this.accessTimeIndex = addColumnDetails("accessTime", objectSchemaInfo);
            this.uuidIndex = addColumnDetails("uuid", objectSchemaInfo);
            this.pageCodeIndex = addColumnDetails("pageCode", objectSchemaInfo);
            this.prePageCodeIndex = addColumnDetails("prePageCode", objectSchemaInfo);
            this.acidIndex = addColumnDetails("acid", objectSchemaInfo);
            this.acidContentIndex = addColumnDetails("acidContent", objectSchemaInfo);
            this.activityIdIndex = addColumnDetails("activityId", objectSchemaInfo);
            this.videoIdIndex = addColumnDetails("videoId", objectSchemaInfo);
            this.memberTypeIndex = addColumnDetails("memberType", objectSchemaInfo);
        }

        /**
         * The base constructor takes src and the mutable flag. copy(src, this) then fills the ten
         * index fields, which the base class does not know about.
         */
        StatisEventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new StatisEventColumnInfo with the same indices and the requested mutability,
         * built through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StatisEventColumnInfo(this, mutable);
        }

        /**
         * Copies all ten indices from one instance to another. Both arguments must really be
         * StatisEventColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StatisEventColumnInfo src = (StatisEventColumnInfo) rawSrc;
            final StatisEventColumnInfo dst = (StatisEventColumnInfo) rawDst;
            dst.memberNoIndex = src.memberNoIndex;
            dst.accessTimeIndex = src.accessTimeIndex;
            dst.uuidIndex = src.uuidIndex;
            dst.pageCodeIndex = src.pageCodeIndex;
            dst.prePageCodeIndex = src.prePageCodeIndex;
            dst.acidIndex = src.acidIndex;
            dst.acidContentIndex = src.acidContentIndex;
            dst.activityIdIndex = src.activityIdIndex;
            dst.videoIdIndex = src.videoIdIndex;
            dst.memberTypeIndex = src.memberTypeIndex;
        }
    }

    /**
     * Column indices for this proxy's table. realm$injectObjectContext sets them once, and every
     * accessor reads them.
     */
    private StatisEventColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction state. The field has no initializer, so a
     * value assigned by realm$injectObjectContext while the superclass constructor runs is not
     * reset afterward.
     */
    private ProxyState<StatisEvent> proxyState;
    /**
     * Field names in the same order as the schema properties and the column info, handed out
     * read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("memberNo");
        fieldNames.add("accessTime");
        fieldNames.add("uuid");
        fieldNames.add("pageCode");
        fieldNames.add("prePageCode");
        fieldNames.add("acid");
        fieldNames.add("acidContent");
        fieldNames.add("activityId");
        fieldNames.add("videoId");
        fieldNames.add("memberType");
        // The list is wrapped as unmodifiable, so callers of getFieldNames cannot change the
        // shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Runs after the StatisEvent constructor. proxyState must already have been set by
     * realm$injectObjectContext by then, or this line throws NullPointerException. Marking
     * construction finished switches the setters from the default-value path to normal row writes.
     */
    StatisEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, the row, the column info and the default-value settings from
     * BaseRealm.objectContext onto this proxy. It has to run before the constructor body, because
     * both the constructor and every accessor dereference proxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so the state from the first call is never replaced.
        if (this.proxyState != null) {
            return;
        }
        // Everything the proxy needs comes from this one context, so the context must describe the
        // StatisEvent row being wrapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for the StatisEvent table. Column info for
        // another table would throw ClassCastException here.
        this.columnInfo = (StatisEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StatisEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the memberNo column of the backing row. The column is nullable, so null comes back
     * when null was stored. checkIfValid runs first, so a Realm that is no longer usable fails
     * before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$memberNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberNoIndex);
    }

    /**
     * Writes memberNo to the backing row. While the StatisEvent constructor is still running, the
     * value is dropped unless default values are accepted; if they are, it is written through the
     * table with the final true argument marking it as a default. After construction the write
     * goes through the row, and null becomes a column null rather than a stored string.
     */
    public void realmSet$memberNo(String value) {
        if (proxyState.isUnderConstruction()) {
            // copy creates its object with default values rejected, so values set inside the
            // StatisEvent constructor are not written when an unmanaged object is copied in.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the Realm validity check is skipped, and the table is written
            // directly at the row's index.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.memberNoIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Validity is checked only on the path after construction.
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a column null, which realmGet$memberNo reads back as null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memberNoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.memberNoIndex, value);
        }
    }

    /**
     * Reads accessTime the same way realmGet$memberNo reads its column, returning null for a null
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$accessTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.accessTimeIndex);
    }

    /**
     * Same construction-phase and null handling as realmSet$memberNo, applied to the accessTime
     * column.
     */
    public void realmSet$accessTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accessTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.accessTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accessTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.accessTimeIndex, value);
        }
    }

    /**
     * Returns the uuid column. Nothing in the schema marks uuid as a key or index, so duplicates
     * and nulls are both allowed.
     */
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    /**
     * Writes uuid. During construction it is written only when default values are accepted, and
     * afterward only after checkIfValid passes.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.uuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uuidIndex, value);
        }
    }

    /**
     * Reads pageCode from the backing row after the validity check. The result may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$pageCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pageCodeIndex);
    }

    /**
     * Stores pageCode with the same rules as the other setters: the construction-phase write is
     * marked as a default, and the later write goes through the row.
     */
    public void realmSet$pageCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pageCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pageCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pageCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pageCodeIndex, value);
        }
    }

    /**
     * Reads prePageCode from its own column index. This index is independent of the pageCode
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$prePageCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prePageCodeIndex);
    }

    /**
     * Writes prePageCode. Passing null clears the column rather than storing an empty string.
     */
    public void realmSet$prePageCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prePageCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prePageCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prePageCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prePageCodeIndex, value);
        }
    }

    /**
     * Reads the acid column of the backing row, returning null where null was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$acid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.acidIndex);
    }

    /**
     * Writes acid with the same default-value gate and null handling as realmSet$memberNo.
     */
    public void realmSet$acid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.acidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.acidIndex, value);
        }
    }

    /**
     * Reads acidContent. It is a separate nullable string column, so it can be set or null
     * regardless of acid.
     */
    @SuppressWarnings("cast")
    public String realmGet$acidContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.acidContentIndex);
    }

    /**
     * Writes acidContent. During construction the call is ignored unless the proxy accepts default
     * values.
     */
    public void realmSet$acidContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acidContentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.acidContentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acidContentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.acidContentIndex, value);
        }
    }

    /**
     * Reads activityId from the backing row after checkIfValid.
     */
    @SuppressWarnings("cast")
    public String realmGet$activityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activityIdIndex);
    }

    /**
     * Writes activityId. A null value becomes a column null on both the construction path and the
     * normal path.
     */
    public void realmSet$activityId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activityIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.activityIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activityIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.activityIdIndex, value);
        }
    }

    /**
     * Reads videoId. A Realm that is no longer usable makes this call fail rather than return
     * stale data.
     */
    @SuppressWarnings("cast")
    public String realmGet$videoId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoIdIndex);
    }

    /**
     * Writes videoId with the same two-phase logic as the other setters.
     */
    public void realmSet$videoId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoIdIndex, value);
        }
    }

    /**
     * Reads memberType, the last of the ten columns registered by StatisEventColumnInfo.
     */
    @SuppressWarnings("cast")
    public String realmGet$memberType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberTypeIndex);
    }

    /**
     * Writes memberType. This and the other nine setters are the only places where a proxy changes
     * its row.
     */
    public void realmSet$memberType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.memberTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memberTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.memberTypeIndex, value);
        }
    }

    /**
     * Describes the table this class expects: class StatisEvent with ten string properties. The
     * three false flags on each property mean not a primary key, not indexed and not required.
     * That is why every column accepts null, and why no row can be found by key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 10 must equal the number of addPersistedProperty calls below. The 0 is the capacity
        // for computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StatisEvent", 10, 0);
        builder.addPersistedProperty("memberNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("accessTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pageCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("prePageCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("acid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("acidContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("activityId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("memberType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads, and shared by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against a concrete schema, which must already contain the
     * StatisEvent object schema.
     */
    public static StatisEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StatisEventColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared unmodifiable list. Its order matches the order in which the columns are
     * registered.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed StatisEvent and sets only the fields whose keys appear in json. Absent
     * keys keep whatever the StatisEvent constructor wrote, and a key mapped to JSON null stores a
     * column null. For example, {uuid: a1, pageCode: null} sets uuid to a1 and pageCode to null,
     * and leaves the other eight fields untouched. Keys outside the ten names are ignored.
     */
    public static StatisEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The true argument accepts default values, so setter calls made during construction reach
        // the new row. The empty list excludes no fields.
        StatisEvent obj = realm.createObjectInternal(StatisEvent.class, true, excludeFields);
        final StatisEventRealmProxyInterface objProxy = (StatisEventRealmProxyInterface) obj;
        if (json.has("memberNo")) {
            // isNull is tested before getString, so an explicit JSON null is stored as a real
            // null.
            if (json.isNull("memberNo")) {
                objProxy.realmSet$memberNo(null);
            } else {
                objProxy.realmSet$memberNo((String) json.getString("memberNo"));
            }
        }
        if (json.has("accessTime")) {
            if (json.isNull("accessTime")) {
                objProxy.realmSet$accessTime(null);
            } else {
                objProxy.realmSet$accessTime((String) json.getString("accessTime"));
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("pageCode")) {
            if (json.isNull("pageCode")) {
                objProxy.realmSet$pageCode(null);
            } else {
                objProxy.realmSet$pageCode((String) json.getString("pageCode"));
            }
        }
        if (json.has("prePageCode")) {
            if (json.isNull("prePageCode")) {
                objProxy.realmSet$prePageCode(null);
            } else {
                objProxy.realmSet$prePageCode((String) json.getString("prePageCode"));
            }
        }
        if (json.has("acid")) {
            if (json.isNull("acid")) {
                objProxy.realmSet$acid(null);
            } else {
                objProxy.realmSet$acid((String) json.getString("acid"));
            }
        }
        if (json.has("acidContent")) {
            if (json.isNull("acidContent")) {
                objProxy.realmSet$acidContent(null);
            } else {
                objProxy.realmSet$acidContent((String) json.getString("acidContent"));
            }
        }
        if (json.has("activityId")) {
            if (json.isNull("activityId")) {
                objProxy.realmSet$activityId(null);
            } else {
                objProxy.realmSet$activityId((String) json.getString("activityId"));
            }
        }
        if (json.has("videoId")) {
            if (json.isNull("videoId")) {
                objProxy.realmSet$videoId(null);
            } else {
                objProxy.realmSet$videoId((String) json.getString("videoId"));
            }
        }
        if (json.has("memberType")) {
            if (json.isNull("memberType")) {
                objProxy.realmSet$memberType(null);
            } else {
                objProxy.realmSet$memberType((String) json.getString("memberType"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into an unmanaged StatisEvent, then copies it into the
     * Realm with copyToRealm and returns the managed copy. The reader must be positioned at the
     * start of an object, and it is left just past that object's end. android.util.JsonReader
     * exists from API level 11, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static StatisEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are filled on a plain object first, so the Realm is not touched until the whole
        // object has been read.
        StatisEvent obj = new StatisEvent();
        final StatisEventRealmProxyInterface objProxy = (StatisEventRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("memberNo")) {
                // A null token is consumed with skipValue before null is stored, because the
                // reader has to advance past every value before the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memberNo(null);
                } else {
                    objProxy.realmSet$memberNo((String) reader.nextString());
                }
            } else if (name.equals("accessTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accessTime(null);
                } else {
                    objProxy.realmSet$accessTime((String) reader.nextString());
                }
            } else if (name.equals("uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                } else {
                    objProxy.realmSet$uuid((String) reader.nextString());
                }
            } else if (name.equals("pageCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pageCode(null);
                } else {
                    objProxy.realmSet$pageCode((String) reader.nextString());
                }
            } else if (name.equals("prePageCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$prePageCode(null);
                } else {
                    objProxy.realmSet$prePageCode((String) reader.nextString());
                }
            } else if (name.equals("acid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$acid(null);
                } else {
                    objProxy.realmSet$acid((String) reader.nextString());
                }
            } else if (name.equals("acidContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$acidContent(null);
                } else {
                    objProxy.realmSet$acidContent((String) reader.nextString());
                }
            } else if (name.equals("activityId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activityId(null);
                } else {
                    objProxy.realmSet$activityId((String) reader.nextString());
                }
            } else if (name.equals("videoId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoId(null);
                } else {
                    objProxy.realmSet$videoId((String) reader.nextString());
                }
            } else if (name.equals("memberType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memberType(null);
                } else {
                    objProxy.realmSet$memberType((String) reader.nextString());
                }
            } else {
                // For a name outside the ten fields, skips its whole value, including any nested
                // object or array, so unexpected keys do not derail the stream.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm makes the managed copy. The unmanaged obj itself is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed StatisEvent for object. A proxy attached to a Realm on another thread is
     * rejected with IllegalArgumentException, and one attached to a Realm with the same path is
     * returned unchanged. Anything else is first looked up in cache, so an object copied earlier
     * in the same operation yields the same managed instance. Only otherwise is it copied.
     */
    public static StatisEvent copyOrUpdate(Realm realm, StatisEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no Realm skips the thread and path checks and is treated like an
            // unmanaged object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from the same
                // file is refused if it belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A managed object from another file on the same thread falls through and is
                // copied into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is consulted only after the managed-object checks, so a managed object from
        // the same path never reaches it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StatisEvent) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies all ten fields from newObject into it through the managed
     * setters. The new proxy goes into cache before the fields are copied, so later lookups for
     * newObject in the same operation return this row instead of making another.
     */
    public static StatisEvent copy(Realm realm, StatisEvent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StatisEvent) cachedRealmObject;
        } else {
            // rejecting default values
            StatisEvent realmObject = realm.createObjectInternal(StatisEvent.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final StatisEventRealmProxyInterface realmObjectSource = (StatisEventRealmProxyInterface) newObject;
            final StatisEventRealmProxyInterface realmObjectCopy = (StatisEventRealmProxyInterface) realmObject;
            // Construction is already finished here, so each setter takes the normal path,
            // checking validity and writing through the row. The getters on newObject read either
            // plain fields or another Realm's row, depending on what newObject is.
            realmObjectCopy.realmSet$memberNo(realmObjectSource.realmGet$memberNo());
            realmObjectCopy.realmSet$accessTime(realmObjectSource.realmGet$accessTime());
            realmObjectCopy.realmSet$uuid(realmObjectSource.realmGet$uuid());
            realmObjectCopy.realmSet$pageCode(realmObjectSource.realmGet$pageCode());
            realmObjectCopy.realmSet$prePageCode(realmObjectSource.realmGet$prePageCode());
            realmObjectCopy.realmSet$acid(realmObjectSource.realmGet$acid());
            realmObjectCopy.realmSet$acidContent(realmObjectSource.realmGet$acidContent());
            realmObjectCopy.realmSet$activityId(realmObjectSource.realmGet$activityId());
            realmObjectCopy.realmSet$videoId(realmObjectSource.realmGet$videoId());
            realmObjectCopy.realmSet$memberType(realmObjectSource.realmGet$memberType());
            return realmObject;
        }
    }

    /**
     * Adds object as a new row and returns its row index, writing values straight to the native
     * table with no proxy involved. A proxy already in a Realm with the same path returns its
     * existing index, and no row is created. Null fields are skipped, which leaves those columns
     * of the fresh row null. The final false argument marks each write as an ordinary value, not a
     * default.
     */
    public static long insert(Realm realm, StatisEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(StatisEvent.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the Realm's schema rather than from a proxy, because object may
        // be unmanaged.
        StatisEventColumnInfo columnInfo = (StatisEventColumnInfo) realm.getSchema().getColumnInfo(StatisEvent.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry maps the source object to its new row index before any field is written.
        cache.put(object, rowIndex);
        String realmGet$memberNo = ((StatisEventRealmProxyInterface) object).realmGet$memberNo();
        if (realmGet$memberNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberNoIndex, rowIndex, realmGet$memberNo, false);
        }
        String realmGet$accessTime = ((StatisEventRealmProxyInterface) object).realmGet$accessTime();
        if (realmGet$accessTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTimeIndex, rowIndex, realmGet$accessTime, false);
        }
        String realmGet$uuid = ((StatisEventRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        }
        String realmGet$pageCode = ((StatisEventRealmProxyInterface) object).realmGet$pageCode();
        if (realmGet$pageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageCodeIndex, rowIndex, realmGet$pageCode, false);
        }
        String realmGet$prePageCode = ((StatisEventRealmProxyInterface) object).realmGet$prePageCode();
        if (realmGet$prePageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prePageCodeIndex, rowIndex, realmGet$prePageCode, false);
        }
        String realmGet$acid = ((StatisEventRealmProxyInterface) object).realmGet$acid();
        if (realmGet$acid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acidIndex, rowIndex, realmGet$acid, false);
        }
        String realmGet$acidContent = ((StatisEventRealmProxyInterface) object).realmGet$acidContent();
        if (realmGet$acidContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acidContentIndex, rowIndex, realmGet$acidContent, false);
        }
        String realmGet$activityId = ((StatisEventRealmProxyInterface) object).realmGet$activityId();
        if (realmGet$activityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityIdIndex, rowIndex, realmGet$activityId, false);
        }
        String realmGet$videoId = ((StatisEventRealmProxyInterface) object).realmGet$videoId();
        if (realmGet$videoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoIdIndex, rowIndex, realmGet$videoId, false);
        }
        String realmGet$memberType = ((StatisEventRealmProxyInterface) object).realmGet$memberType();
        if (realmGet$memberType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, realmGet$memberType, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once and reused
     * for every object. An object already in cache, such as the same instance appearing twice in
     * the iterator, is written only once. A proxy from a Realm with the same path is recorded with
     * its existing index and gets no new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StatisEvent.class);
        long tableNativePtr = table.getNativePtr();
        StatisEventColumnInfo columnInfo = (StatisEventColumnInfo) realm.getSchema().getColumnInfo(StatisEvent.class);
        StatisEvent object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (StatisEvent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // continue skips both row creation and the field writes for this object.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$memberNo = ((StatisEventRealmProxyInterface) object).realmGet$memberNo();
                if (realmGet$memberNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberNoIndex, rowIndex, realmGet$memberNo, false);
                }
                String realmGet$accessTime = ((StatisEventRealmProxyInterface) object).realmGet$accessTime();
                if (realmGet$accessTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTimeIndex, rowIndex, realmGet$accessTime, false);
                }
                String realmGet$uuid = ((StatisEventRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                }
                String realmGet$pageCode = ((StatisEventRealmProxyInterface) object).realmGet$pageCode();
                if (realmGet$pageCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageCodeIndex, rowIndex, realmGet$pageCode, false);
                }
                String realmGet$prePageCode = ((StatisEventRealmProxyInterface) object).realmGet$prePageCode();
                if (realmGet$prePageCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prePageCodeIndex, rowIndex, realmGet$prePageCode, false);
                }
                String realmGet$acid = ((StatisEventRealmProxyInterface) object).realmGet$acid();
                if (realmGet$acid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acidIndex, rowIndex, realmGet$acid, false);
                }
                String realmGet$acidContent = ((StatisEventRealmProxyInterface) object).realmGet$acidContent();
                if (realmGet$acidContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acidContentIndex, rowIndex, realmGet$acidContent, false);
                }
                String realmGet$activityId = ((StatisEventRealmProxyInterface) object).realmGet$activityId();
                if (realmGet$activityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.activityIdIndex, rowIndex, realmGet$activityId, false);
                }
                String realmGet$videoId = ((StatisEventRealmProxyInterface) object).realmGet$videoId();
                if (realmGet$videoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoIdIndex, rowIndex, realmGet$videoId, false);
                }
                String realmGet$memberType = ((StatisEventRealmProxyInterface) object).realmGet$memberType();
                if (realmGet$memberType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, realmGet$memberType, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, except that every field is written, using nativeSetNull for
     * null values. The schema has no primary key, so no existing row is searched for. Any object
     * not already in a Realm with the same path always gets a new row, and the cache maps it to
     * that index.
     */
    public static long insertOrUpdate(Realm realm, StatisEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(StatisEvent.class);
        long tableNativePtr = table.getNativePtr();
        StatisEventColumnInfo columnInfo = (StatisEventColumnInfo) realm.getSchema().getColumnInfo(StatisEvent.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$memberNo = ((StatisEventRealmProxyInterface) object).realmGet$memberNo();
        if (realmGet$memberNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberNoIndex, rowIndex, realmGet$memberNo, false);
        } else {
            // Null is written explicitly, so the new row ends up holding exactly the object's ten
            // values.
            Table.nativeSetNull(tableNativePtr, columnInfo.memberNoIndex, rowIndex, false);
        }
        String realmGet$accessTime = ((StatisEventRealmProxyInterface) object).realmGet$accessTime();
        if (realmGet$accessTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTimeIndex, rowIndex, realmGet$accessTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessTimeIndex, rowIndex, false);
        }
        String realmGet$uuid = ((StatisEventRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
        }
        String realmGet$pageCode = ((StatisEventRealmProxyInterface) object).realmGet$pageCode();
        if (realmGet$pageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageCodeIndex, rowIndex, realmGet$pageCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pageCodeIndex, rowIndex, false);
        }
        String realmGet$prePageCode = ((StatisEventRealmProxyInterface) object).realmGet$prePageCode();
        if (realmGet$prePageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prePageCodeIndex, rowIndex, realmGet$prePageCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prePageCodeIndex, rowIndex, false);
        }
        String realmGet$acid = ((StatisEventRealmProxyInterface) object).realmGet$acid();
        if (realmGet$acid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acidIndex, rowIndex, realmGet$acid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acidIndex, rowIndex, false);
        }
        String realmGet$acidContent = ((StatisEventRealmProxyInterface) object).realmGet$acidContent();
        if (realmGet$acidContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acidContentIndex, rowIndex, realmGet$acidContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acidContentIndex, rowIndex, false);
        }
        String realmGet$activityId = ((StatisEventRealmProxyInterface) object).realmGet$activityId();
        if (realmGet$activityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityIdIndex, rowIndex, realmGet$activityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activityIdIndex, rowIndex, false);
        }
        String realmGet$videoId = ((StatisEventRealmProxyInterface) object).realmGet$videoId();
        if (realmGet$videoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoIdIndex, rowIndex, realmGet$videoId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoIdIndex, rowIndex, false);
        }
        String realmGet$memberType = ((StatisEventRealmProxyInterface) object).realmGet$memberType();
        if (realmGet$memberType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, realmGet$memberType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It follows the same cache and same-path rules as the bulk
     * insert and differs only in writing explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StatisEvent.class);
        long tableNativePtr = table.getNativePtr();
        StatisEventColumnInfo columnInfo = (StatisEventColumnInfo) realm.getSchema().getColumnInfo(StatisEvent.class);
        StatisEvent object = null;
        while (objects.hasNext()) {
            object = (StatisEvent) objects.next();
            // Objects already mapped in cache, whether by an earlier call or earlier in this
            // iterator, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$memberNo = ((StatisEventRealmProxyInterface) object).realmGet$memberNo();
                if (realmGet$memberNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberNoIndex, rowIndex, realmGet$memberNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memberNoIndex, rowIndex, false);
                }
                String realmGet$accessTime = ((StatisEventRealmProxyInterface) object).realmGet$accessTime();
                if (realmGet$accessTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTimeIndex, rowIndex, realmGet$accessTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessTimeIndex, rowIndex, false);
                }
                String realmGet$uuid = ((StatisEventRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
                }
                String realmGet$pageCode = ((StatisEventRealmProxyInterface) object).realmGet$pageCode();
                if (realmGet$pageCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageCodeIndex, rowIndex, realmGet$pageCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pageCodeIndex, rowIndex, false);
                }
                String realmGet$prePageCode = ((StatisEventRealmProxyInterface) object).realmGet$prePageCode();
                if (realmGet$prePageCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prePageCodeIndex, rowIndex, realmGet$prePageCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prePageCodeIndex, rowIndex, false);
                }
                String realmGet$acid = ((StatisEventRealmProxyInterface) object).realmGet$acid();
                if (realmGet$acid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acidIndex, rowIndex, realmGet$acid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acidIndex, rowIndex, false);
                }
                String realmGet$acidContent = ((StatisEventRealmProxyInterface) object).realmGet$acidContent();
                if (realmGet$acidContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acidContentIndex, rowIndex, realmGet$acidContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acidContentIndex, rowIndex, false);
                }
                String realmGet$activityId = ((StatisEventRealmProxyInterface) object).realmGet$activityId();
                if (realmGet$activityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.activityIdIndex, rowIndex, realmGet$activityId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.activityIdIndex, rowIndex, false);
                }
                String realmGet$videoId = ((StatisEventRealmProxyInterface) object).realmGet$videoId();
                if (realmGet$videoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoIdIndex, rowIndex, realmGet$videoId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoIdIndex, rowIndex, false);
                }
                String realmGet$memberType = ((StatisEventRealmProxyInterface) object).realmGet$memberType();
                if (realmGet$memberType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, realmGet$memberType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memberTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged StatisEvent holding the current values of realmObject. cache maps each
     * source to its copy and to the shallowest depth it was copied at. A null source, or a
     * currentDepth beyond maxDepth, yields null; for example, maxDepth 0 with currentDepth 1
     * returns null.
     */
    public static StatisEvent createDetachedCopy(StatisEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StatisEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StatisEvent();
            // On a first encounter the new copy is recorded together with the depth it was made
            // at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StatisEvent)cachedObject.object;
            }
            // Reached only when currentDepth is below the recorded depth. For example, an object
            // recorded at depth 2 and seen again at depth 1 reuses the same instance, lowers its
            // depth to 1 and copies its fields again. Seen at depth 3 instead, it would have been
            // returned above unchanged.
            unmanagedObject = (StatisEvent)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final StatisEventRealmProxyInterface unmanagedCopy = (StatisEventRealmProxyInterface) unmanagedObject;
        final StatisEventRealmProxyInterface realmSource = (StatisEventRealmProxyInterface) realmObject;
        // Each getter on realmSource checks that its Realm is valid, so the copy must be made
        // while that Realm is still usable.
        unmanagedCopy.realmSet$memberNo(realmSource.realmGet$memberNo());
        unmanagedCopy.realmSet$accessTime(realmSource.realmGet$accessTime());
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$pageCode(realmSource.realmGet$pageCode());
        unmanagedCopy.realmSet$prePageCode(realmSource.realmGet$prePageCode());
        unmanagedCopy.realmSet$acid(realmSource.realmGet$acid());
        unmanagedCopy.realmSet$acidContent(realmSource.realmGet$acidContent());
        unmanagedCopy.realmSet$activityId(realmSource.realmGet$activityId());
        unmanagedCopy.realmSet$videoId(realmSource.realmGet$videoId());
        unmanagedCopy.realmSet$memberType(realmSource.realmGet$memberType());

        return unmanagedObject;
    }

    /**
     * Gives the static helpers access to this proxy's Realm and row, which they use to recognise
     * managed objects and find their row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: the Realm path, the table name and the row
     * index, combined with the 17/31 scheme. The row index is folded into an int by xoring its
     * high and low halves. Row 5 contributes 5, while row 4294967297 (2^32 plus 1) gives 2^32,
     * which casts to 0, the same as row 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in a Realm with the same path, regardless of field values; this matches hashCode.
     * Comparing with an unmanaged StatisEvent is always false, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StatisEventRealmProxy aStatisEvent = (StatisEventRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStatisEvent.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStatisEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aStatisEvent.proxyState.getRow$realm().getIndex();
    }

    /**
     * Returns the class name used as the schema key. It matches the name used in
     * StatisEventColumnInfo and in the expected schema.
     */
    public static String getSimpleClassName() {
        return "StatisEvent";
    }
}
