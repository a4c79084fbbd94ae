// Stand-in for Realm's OsObject: adds the row of a new object to a Table.
package io.realm.internal;

public class OsObject {

    public static long createRow(Table table) {
        return table.addEmptyRow();
    }
}
