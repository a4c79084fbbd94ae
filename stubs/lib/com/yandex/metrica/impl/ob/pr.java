// Stand-in for AppMetrica obfuscated pr: a limit on the number of custom profile attributes.
package com.yandex.metrica.impl.ob;

public class pr {

    private final int limit;

    public pr(int limit) {
        this.limit = limit;
    }
}
