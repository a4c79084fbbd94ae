// Stand-in for Realm's RealmFieldType: the column types (the generated proxy declares STRING columns).
package io.realm;

public enum RealmFieldType {
    STRING
}
