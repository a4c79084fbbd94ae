// Stand-in for AppMetrica obfuscated jq: a profile counter update (adds a delta).
package com.yandex.metrica.impl.ob;

public class jq implements kd {

    private final String key;
    private final double delta;

    public jq(String key, double delta) {
        this.key = key;
        this.delta = delta;
    }
}
