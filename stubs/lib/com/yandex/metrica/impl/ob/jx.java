// Stand-in for AppMetrica obfuscated jx: a profile attribute reset; type tells the value type (0 string, 1 number, 3 boolean).
package com.yandex.metrica.impl.ob;

public class jx implements kd {

    private final int type;
    private final String key;
    private final qi<String> nameTruncation;
    private final jl storage;

    public jx(int type, String key, qi<String> nameTruncation, jl storage) {
        this.type = type;
        this.key = key;
        this.nameTruncation = nameTruncation;
        this.storage = storage;
    }
}
