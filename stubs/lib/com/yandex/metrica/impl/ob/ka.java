// Stand-in for AppMetrica obfuscated ka: a string profile value update, with its value validation.
package com.yandex.metrica.impl.ob;

public class ka implements kd {

    private final String key;
    private final String value;
    private final pz<String> valueValidator;
    private final qi<String> nameTruncation;
    private final jm saveStrategy;

    public ka(String key, String value, pz<String> valueValidator, qi<String> nameTruncation, jm saveStrategy) {
        this.key = key;
        this.value = value;
        this.valueValidator = valueValidator;
        this.nameTruncation = nameTruncation;
        this.saveStrategy = saveStrategy;
    }
}
