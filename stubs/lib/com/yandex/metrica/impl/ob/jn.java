// Stand-in for AppMetrica obfuscated jn: a boolean profile value update.
package com.yandex.metrica.impl.ob;

public class jn implements kd {

    private final String key;
    private final boolean value;
    private final qi<String> nameTruncation;
    private final jm saveStrategy;

    public jn(String key, boolean value, qi<String> nameTruncation, jm saveStrategy) {
        this.key = key;
        this.value = value;
        this.nameTruncation = nameTruncation;
        this.saveStrategy = saveStrategy;
    }
}
