/*
 * Declares paired get and set accessors for three String properties, eventType, createTime and
 * eventName, and no other members.
 */
package io.realm;

public interface RecordCountEventRealmProxyInterface {
    public String realmGet$eventType();
    public void realmSet$eventType(String value);

    public String realmGet$createTime();
    public void realmSet$createTime(String value);

    public String realmGet$eventName();
    public void realmSet$eventName(String value);
}
