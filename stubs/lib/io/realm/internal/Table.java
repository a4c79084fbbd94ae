// Stand-in for Realm's Table: the rows of one model class, each a map of column index to value.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table {

    /** Every table made, indexed by its native pointer. */
    private static final List<Table> TABLES = new ArrayList<Table>();

    private final String name;
    /**
     * A position in the static TABLES list rather than a native address as in Realm. Tables are
     * never removed from that list.
     */
    private final long nativePtr;
    private final List<Map<Long, Object>> rows = new ArrayList<Map<Long, Object>>();

    public Table(String name) {
        this.name = name;
        synchronized (TABLES) {
            this.nativePtr = TABLES.size();
            TABLES.add(this);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    synchronized long addEmptyRow() {
        rows.add(new HashMap<Long, Object>());
        return rows.size() - 1;
    }

    synchronized String getString(long columnIndex, long rowIndex) {
        return (String) rows.get((int) rowIndex).get(columnIndex);
    }

    /**
     * isDefault is ignored here.
     */
    public synchronized void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        rows.get((int) rowIndex).put(columnIndex, value);
    }

    public synchronized void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        rows.get((int) rowIndex).put(columnIndex, null);
    }

    private static Table forPointer(long nativeTablePtr) {
        synchronized (TABLES) {
            return TABLES.get((int) nativeTablePtr);
        }
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        forPointer(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        forPointer(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }
}
