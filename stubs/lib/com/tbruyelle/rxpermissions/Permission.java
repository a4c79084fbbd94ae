// Stand-in for RxPermissions 0.9.x Permission: one permission's answer.
package com.tbruyelle.rxpermissions;

public class Permission {
    /** name */
    public final String name;
    /** granted */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
