/*
 * Pairs an id with a list position; an unset position reads 0, the same as the first row.
 */
package com.valrebex.app.bean.mevent;

public class FollowEvent {
    private String id;
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
