// Stand-in for Realm's RealmSchema: the column layout of each model class, taken from its generated proxy.
package io.realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class RealmSchema {

    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<Class<?>, ColumnInfo>();

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            try {
                // Columns come from the generated proxy's static schema methods by reflection and
                // are cached per RealmSchema. Realm reads them from the opened file instead.
                Class<?> proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
                OsObjectSchemaInfo info = (OsObjectSchemaInfo) proxy.getMethod("getExpectedObjectSchemaInfo").invoke(null);
                columnInfo = (ColumnInfo) proxy.getMethod("createColumnInfo", OsSchemaInfo.class)
                        .invoke(null, new OsSchemaInfo(Collections.singletonList(info)));
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.", e);
            }
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }
}
