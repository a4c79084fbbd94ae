// Stand-in for AppMetrica obfuscated jo: the save strategy of the profile setValue calls.
package com.yandex.metrica.impl.ob;

public class jo implements jm {

    private final jl storage;

    public jo(jl storage) {
        this.storage = storage;
    }
}
