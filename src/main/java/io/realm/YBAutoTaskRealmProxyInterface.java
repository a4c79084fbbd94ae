/*
 * Declares paired accessors for three int properties, taskType, count and status, and one String
 * property, createTime.
 */
package io.realm;

public interface YBAutoTaskRealmProxyInterface {
    public int realmGet$taskType();
    public void realmSet$taskType(int value);
    public int realmGet$count();
    public void realmSet$count(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
}
