// Stand-in for Realm's ColumnInfo: the base of a generated proxy's column indices (e.g. StatisEventColumnInfo).
package io.realm.internal;

public abstract class ColumnInfo {

    /** mapSize is the number of columns the subclass adds with addColumnDetails. */
    protected ColumnInfo(int mapSize) {
    }

    /** The subclass copies src's indices itself, with copy(src, this). */
    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getColumnIndex(columnName);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
