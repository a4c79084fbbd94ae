// Stand-in for RxPermissions 0.9.x Permission (ProGuard name b): one permission's answer.
package com.tbruyelle.rxpermissions;

public class b {
    /** name */
    public final String a;
    /** granted */
    public final boolean b;

    public b(String name, boolean granted) {
        this.a = name;
        this.b = granted;
    }
}
