// Stand-in for AppMetrica obfuscated jv: a number profile value update.
package com.yandex.metrica.impl.ob;

public class jv implements kd {

    private final String key;
    private final double value;
    private final qi<String> nameTruncation;
    private final jm saveStrategy;

    public jv(String key, double value, qi<String> nameTruncation, jm saveStrategy) {
        this.key = key;
        this.value = value;
        this.nameTruncation = nameTruncation;
        this.saveStrategy = saveStrategy;
    }
}
