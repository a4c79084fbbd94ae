// Stand-in for AppMetrica obfuscated jr: a profile attribute, its key with its name truncation and storage.
package com.yandex.metrica.impl.ob;

public class jr {

    private final String key;
    private final qi<String> nameTruncation;
    private final jl storage;

    public jr(String key, qi<String> nameTruncation, jl storage) {
        this.key = key;
        this.nameTruncation = nameTruncation;
        this.storage = storage;
    }

    public String a() {
        return key;
    }

    public jl b() {
        return storage;
    }

    public qi<String> c() {
        return nameTruncation;
    }
}
