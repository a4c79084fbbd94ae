// Stand-in for AppMetrica obfuscated jy: the save strategy of the profile setValueOverwrite calls.
package com.yandex.metrica.impl.ob;

public class jy implements jm {

    private final jl storage;

    public jy(jl storage) {
        this.storage = storage;
    }
}
