/*
 * Declares paired String get and set accessors for ten properties: member number and type,
 * previous and current page code, access time, activity and video ids, acid, uuid and acidContent.
 * Each setter takes the same String type its getter returns, and the interface holds no other
 * members.
 */
package io.realm;

public interface StatisEventRealmProxyInterface {

    public String realmGet$memberNo();
    public void realmSet$memberNo(String value);

    public String realmGet$memberType();
    public void realmSet$memberType(String value);

    public String realmGet$prePageCode();
    public void realmSet$prePageCode(String value);

    public String realmGet$pageCode();
    public void realmSet$pageCode(String value);

    public String realmGet$accessTime();
    public void realmSet$accessTime(String value);

    public String realmGet$activityId();
    public void realmSet$activityId(String value);

    public String realmGet$videoId();
    public void realmSet$videoId(String value);

    public String realmGet$acid();
    public void realmSet$acid(String value);

    public String realmGet$uuid();
    public void realmSet$uuid(String value);

    public String realmGet$acidContent();
    public void realmSet$acidContent(String value);
}
