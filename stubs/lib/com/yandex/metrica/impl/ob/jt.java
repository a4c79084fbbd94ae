// Stand-in for AppMetrica obfuscated jt: the storage of custom profile attributes, under a count limit.
package com.yandex.metrica.impl.ob;

public class jt implements jl {

    private final pr limit;

    public jt(pr limit) {
        this.limit = limit;
    }
}
